/*
 * Callback taking a value string, a checked flag and an order number.
 */
package app.picker;

public interface EntryChangeListener {

	void onValueChanged(String value, boolean checked, int order);
}
