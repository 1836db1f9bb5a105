// Stand-in for library internal ServiceHandle: only the members app/home/listeners/TaggedDelegate.java calls.
package service;

public class ServiceHandle {
}
