// Stand-in for library internal GameInfo: only the members version/CallbackDispatcher.java calls.
package app.core;

public class GameInfo {
}
