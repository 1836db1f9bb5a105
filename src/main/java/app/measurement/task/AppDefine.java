package app.measurement.task;

/**
 * App-wide settings and session secrets. BaseActivity fills the server address and switches from
 * string resources; HandshakeManager fills the AES key and IV of the session and of the cloud
 * backup. Each value is read under several names, and the writers set every name at once.
 */
public final class AppDefine {
    public static final String logTag = "newmobileselect";

    public static boolean loggingEnabled;
    public static String appKey;
    public static String serverUrl;
    public static String apiBaseUrl;

    public static String aesKey;
    public static String aesIv;
    public static String key;
    public static String iv;

    public static String backupAesKey;
    public static String backupAesIv;
    public static String backupKey;
    public static String backupIv;
    public static String CIPHER_KEY;
    public static String CIPHER_IV;

    private AppDefine() {
    }
}
