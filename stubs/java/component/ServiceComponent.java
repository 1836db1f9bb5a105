// Stand-in for library internal ServiceComponent: only the members app/home/listeners/TaggedDelegate.java calls.
package component;

public class ServiceComponent {
    public Object services;
}
