// Stand-in for AndroidX lifecycle internal CreationExtras: only the members app/ui/ListenerAdapter.java calls.
package m0;

public class c_2 {
}
