// Stand-in for library internal d: only the members app/home/listeners/EventAdapter.java calls.
package O;

public interface d {
    g d();
    void g(android.net.Uri p0);
    void i(int p0);
    void setExtras(android.os.Bundle p0);
}
