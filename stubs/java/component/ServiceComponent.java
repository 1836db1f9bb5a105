// Stand-in for Firebase Analytics (measurement) internal ServiceComponent: only the members app/home/listeners/TaggedDelegate.java calls.
package component;

public class ServiceComponent {
    public Object services;
}
