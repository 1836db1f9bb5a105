/*
 * Marker binder interface for remote callbacks; it adds no methods to IInterface.
 */
package app.binder;

import android.os.IInterface;

public interface RemoteCallbackInterface extends IInterface {}
