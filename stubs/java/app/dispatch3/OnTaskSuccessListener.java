// Stand-in for Play services Tasks internal OnTaskSuccessListener: only the members app/home/listeners/TaggedDelegate.java calls.
package app.dispatch3;

public interface OnTaskSuccessListener {
    void onComplete(Object p0);
}
