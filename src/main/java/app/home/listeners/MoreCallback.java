package app.home.listeners;

/** Told when a picked entry of the home-menu picker is tapped: it goes back to the other entries. */
public interface MoreCallback {
    void deselectItem(int i);
}
