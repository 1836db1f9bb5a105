/*
 * Client-side binder proxy for the remote callback interface; the constructor passes binder,
 * descriptor and revision straight to BinderProxy.
 */
package app.binder;

import android.os.IBinder;

import app.ipc.BinderProxy;

/**
 * RemoteCallback的本地代理
 */
public final class RemoteCallbackProxy extends BinderProxy
    implements RemoteCallbackInterface {
  public RemoteCallbackProxy(IBinder binder, String descriptor, int revision) {
    super(binder, descriptor, revision);
  }
}
