// Stand-in for Firebase Analytics (measurement) internal MeasurementService: only the members app/home/listeners/EventAdapter.java calls.
package com.google.android.gms.internal.measurement;

public class MeasurementService {
    public void registerOnMeasurementEventListener(h0_2 p0) throws android.os.RemoteException {
    }
}
