package app.config;

/** Three values read from a configuration file (kind 1: obfuscated_key.json's xorKey, encryptedSlices, realOrder). */
public final class ConfigHolder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public ConfigHolder(int kind) {
        this.kind = kind;
    }
}
