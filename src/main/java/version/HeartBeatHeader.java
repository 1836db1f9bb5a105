/*
 * Formats library versions as name/version tokens separated by single spaces. The set passed to
 * the constructor is formatted once, and getUserAgent appends the dispatcher's current set on each
 * call.
 */
package version;

import java.util.Iterator;
import java.util.Set;

/**
 * 從 CallbackDispatcher 取得函式庫版本集合，並組成最終的版本字串。
 */
public final class HeartBeatHeader {
    public final String versionsString;
    public final CallbackDispatcher info;

    public HeartBeatHeader(Set<LibraryVersion> versions, CallbackDispatcher info) {
        this.versionsString = joinVersions(versions);
        this.info = info;
    }

    public static String joinVersions(Set<LibraryVersion> versions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion version = iterator.next();
            // Token order follows the set's iteration order; names a and b with versions 1 and 2
            // give "a/1 b/2", and an empty set gives "".
            builder.append(version.libraryName).append('/').append(version.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String getUserAgent() {
        Set<LibraryVersion> heartBeats=info.snapshotSet();
        boolean isEmpty = heartBeats.isEmpty();
        String platformVersion = this.versionsString;
        // An empty snapshot returns the base string alone, with no trailing space.
        if (isEmpty) {
            return platformVersion;
        }
        return platformVersion + " " + joinVersions(heartBeats);
    }
}
