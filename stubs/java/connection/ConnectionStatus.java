// Stand-in for Play services base internal ConnectionStatus: only the members app/measurement/task/MeasurementTask.java calls.
package connection;

public class ConnectionStatus {
    public int errorCode;
}
