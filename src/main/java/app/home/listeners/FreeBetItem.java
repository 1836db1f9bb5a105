package app.home.listeners;

/** A tagged reference handed to a dialog or callback; target is what the receiver works on. */
public final class FreeBetItem {
    public final int kind;
    public final Object target;

    public FreeBetItem(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
