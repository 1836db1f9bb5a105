// Stand-in for Play services base internal ResultHolder: only the members version/CallbackDispatcher.java calls.
package result;

public class ResultHolder {
    public com.google.android.gms.internal.measurement.z1_2 registrar;
}
