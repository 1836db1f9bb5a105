package app.base;

/** Reference to the current activity, handed to the tab bar and the update check. */
public final class AppConfig implements TabCallback {
    public final BaseActivity host;
    public final BaseActivity activity;

    public AppConfig(BaseActivity host) {
        this.host = host;
        this.activity = host;
    }
}
