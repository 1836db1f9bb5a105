package menu;

/**
 * One entry of the member-area grid menu or settings list. id tells what the entry opens or does;
 * icon is a drawable id (-1 for none), value an optional detail text, checked the switch state.
 */
public final class MenuItem2 {
    public final String title;
    public final int id;
    public final int icon;
    public final String value;
    public final boolean checked;

    public MenuItem2(int id, int icon, String title, String value, boolean checked) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.value = value;
        this.checked = checked;
    }

    public MenuItem2(String title, int id, int icon) {
        this(id, icon, title, null, false);
    }

    public MenuItem2(String title, int id) {
        this(id, -1, title, null, false);
    }
}
