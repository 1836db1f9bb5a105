package app.base;

/** Receiver of the toolbar's button clicks (the screen that bound the toolbar). */
public interface ToolbarCallback {
}
