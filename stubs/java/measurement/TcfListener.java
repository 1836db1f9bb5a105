// Stand-in for Firebase Analytics (measurement) internal TcfListener: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class TcfListener {
    public TcfListener(measurement.MeasurementFrontend p0) {
    }
}
