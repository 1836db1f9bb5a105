// Stand-in for AndroidX core internal ContentInfoSource: only the members app/home/listeners/TaggedDelegate.java calls.
package viewcompat;

public interface ContentInfoSource {
    android.content.ClipData getClip2();
    android.view.ContentInfo getContentInfo();
    int getFlags2();
    int getSource2();
}
