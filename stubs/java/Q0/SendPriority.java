// Stand-in for Google datatransport internal SendPriority: only the members app/dispatch2/TaskRunnable.java calls.
package Q0;

public class SendPriority {
    public static SendPriority HIGHEST;
}
