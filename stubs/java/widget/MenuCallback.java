// Stand-in for AppCompat internal MenuCallback: only the members app/dispatch3/TaskRunnable.java calls.
package widget;

public class MenuCallback {
}
