package app.base;

/** Receiver of the tab bar's tab switches (the hosting activity). */
public interface TabCallback {
}
