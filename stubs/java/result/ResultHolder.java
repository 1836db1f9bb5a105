// Stand-in for Play services base internal ResultHolder: only the members version/CallbackDispatcher.java calls.
package result;

public class ResultHolder {
    public app.home.HomeMenuManager registrar;
}
