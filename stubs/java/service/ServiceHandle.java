// Stand-in for Play services base internal ServiceHandle: only the members app/home/listeners/TaggedDelegate.java calls.
package service;

public class ServiceHandle {
}
