// Stand-in for library internal OnTaskSuccessListener: only the members app/home/listeners/TaggedDelegate.java calls.
package app.dispatch3;

public interface OnTaskSuccessListener {
    void onComplete(Object p0);
}
