/*
 * Immutable pair of a library name and a version string, compared by both fields so that hash sets
 * hold each pair once.
 */
package version;

/**
 * 值物件 (Value Object) 或 資料載體 (DTO, Data Transfer Object)
 */
public final class LibraryVersion {
    public final String libraryName;
    public final String version;
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is checked; a null version fails construction with NullPointerException.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) obj;
            return this.libraryName.equals(that.libraryName)
                    && this.version.equals(that.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        // Multiplying by 1000003 before each XOR mixes both fields into the hash, keeping it
        // consistent with equals.
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }
}
