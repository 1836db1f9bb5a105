// Stand-in for Mobile Vision internal ScanController: only the members app/measurement/task/MeasurementTask.java calls.
package camera;

public class ScanController {
}
