// Stand-in for Firebase Installations internal AuthToken: only the members app/dispatch2/TaggedPayload.java calls.
package H3;

public class AuthToken {
    public AuthToken(String p0, Long p1, int p2) {
    }
}
