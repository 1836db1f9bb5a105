// Stand-in for AndroidX emoji2 internal f_2: only the members version/CallbackDispatcher.java calls.
package androidx.emoji2.text;

public class f_2 {
    public Object b;
}
