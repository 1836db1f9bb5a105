// Stand-in for Play services Tasks internal NextDrawDates: only the members app/dispatch3/ExecutorCallback.java calls.
package app.dispatch3;

public class NextDrawDates {
}
