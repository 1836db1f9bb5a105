// Stand-in for Play services Tasks internal OnTokenCompleteListener: only the members app/home/listeners/TaggedDelegate.java calls.
package app.dispatch3;

public interface OnTokenCompleteListener {
    void onTaskComplete(TokenTask p0);
}
