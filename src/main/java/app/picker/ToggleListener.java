/*
 * Two callbacks: one reports a tab index and active flag, the other takes a first-tab flag and
 * returns a boolean.
 */
package app.picker;

/**
 * 切换监听器
 */
public interface ToggleListener {
  void onStateChanged(int tabIndex, boolean isActive);

  boolean onToggleRequested(boolean isFirstTab);
}
