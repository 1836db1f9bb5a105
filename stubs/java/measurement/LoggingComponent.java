// Stand-in for Firebase Analytics (measurement) internal LoggingComponent: only the members app/home/listeners/TaggedDelegate.java calls.
package measurement;

public class LoggingComponent extends component.ServiceComponent {
}
