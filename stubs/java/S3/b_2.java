// Stand-in for library internal b_2: only the members app/home/listeners/EventAdapter.java calls.
package S3;

public interface b_2 {
    Object get();
}
