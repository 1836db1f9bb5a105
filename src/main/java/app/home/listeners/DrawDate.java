package app.home.listeners;

/** Told when one of the other entries of the home-menu picker is tapped: it becomes picked. */
public interface DrawDate {
    void selectItem(int itemPosition);
}
