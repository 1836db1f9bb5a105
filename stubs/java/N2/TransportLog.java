// Stand-in for Google datatransport internal TransportLog: only the members app/dispatch2/TaggedPayload.java calls.
package N2;

public class TransportLog {
    public static java.util.logging.Logger LOGGER;
}
