/*
 * Callback taking an icon index; IconItemView stores one on each bind.
 */
package app.picker;

public interface IconClickListener {

	void onIconClicked(int index);
}
