// Stand-in for AndroidX core internal ContentInfoCompat.BuilderCompat: only the members app/home/listeners/EventAdapter.java calls.
package O;

public interface d {
    g d();
    void g(android.net.Uri p0);
    void i(int p0);
    void setExtras(android.os.Bundle p0);
}
