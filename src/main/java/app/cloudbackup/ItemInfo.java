/*
 * A plain mutable holder for one list entry's type, position, label and selection state.
 */
package app.cloudbackup;

public final class ItemInfo {
    public int type;
    public int position;
    public String label;
    public boolean selected;
}
