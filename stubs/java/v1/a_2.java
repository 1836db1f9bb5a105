// Stand-in for Play services base internal a_2: only the members app/home/listeners/EventAdapter.java calls.
package v1;

public class a_2 {
}
