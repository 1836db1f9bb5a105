// Stand-in for library internal ScanController: only the members app/measurement/task/MeasurementTask.java calls.
package camera;

public class ScanController {
}
