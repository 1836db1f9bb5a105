/*
 * Each public method here passes its arguments on to setupLayoutManager. That method sets a new
 * LinearLayoutManager built from the list's own context, so each call replaces any manager set
 * before instead of reusing it. The orientation is passed to LinearLayoutManager without any
 * check, and the third argument false means items are never laid out in reverse. setupGrid also
 * gives a linear list, not a grid.
 */
package recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a list a linear layout manager in the given orientation (0 horizontal, 1 vertical). The
 * several names are the ones the screens use; they all do the same.
 */
public final class RecyclerUtils {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private RecyclerUtils() {
    }

    public static void setupLayoutManager(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    public static void setupLayout(int orientation, RecyclerView recyclerView) {
        setupLayoutManager(orientation, recyclerView);
    }

    public static void setupLinearLayout(int orientation, RecyclerView recyclerView) {
        setupLayoutManager(orientation, recyclerView);
    }

    public static void setupGrid(int orientation, RecyclerView recyclerView) {
        setupLayoutManager(orientation, recyclerView);
    }

    public static void setLinearLayoutManager(int orientation, RecyclerView recyclerView) {
        setupLayoutManager(orientation, recyclerView);
    }

    public static void setLinearLayout(int orientation, RecyclerView recyclerView) {
        setupLayoutManager(orientation, recyclerView);
    }

    public static void configureLayout(int orientation, RecyclerView recyclerView) {
        setupLayoutManager(orientation, recyclerView);
    }

    public static void applyLinearLayout(int orientation, RecyclerView recyclerView) {
        setupLayoutManager(orientation, recyclerView);
    }

    public static void applyLayoutManager(int orientation, RecyclerView recyclerView) {
        setupLayoutManager(orientation, recyclerView);
    }
}
