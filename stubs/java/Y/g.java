// Stand-in for an unidentified library's internal g: only the members app/home/listeners/EventAdapter.java calls.
package Y;

public class g {
}
