// Stand-in for library internal Method: only the members stubs/java/compat/RecreateHelper.java calls.
package reflect;

public class Method {
}
