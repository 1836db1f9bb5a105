package app.widget;

/** A pair of results (first, second); kind tells which pair it is (1: handshake key and reply). */
public final class EditTextHolder {
    public final Object first;
    public final int kind;
    public final Object second;

    public EditTextHolder(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }
}
