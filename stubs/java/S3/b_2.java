// Stand-in for Dagger internal Factory: only the members app/home/listeners/EventAdapter.java calls.
package S3;

public interface b_2 {
    Object get();
}
