/*
 * Interface with no members of its own that extends k5.a_2.
 */
package provider;

public interface Provider extends k5.a_2 {
}
