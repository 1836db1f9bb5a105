// Stand-in for library internal FragmentRunnable: only the members app/core/TaskRunnable.java calls.
package numberpad;

public class FragmentRunnable {
    public Object fragment;
}
