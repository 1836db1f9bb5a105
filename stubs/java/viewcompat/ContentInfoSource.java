// Stand-in for library internal ContentInfoSource: only the members app/home/listeners/TaggedDelegate.java calls.
package viewcompat;

public class ContentInfoSource {
}
