/*
 * Client-side binder proxy for the remote service interface; the constructor passes binder,
 * descriptor and revision straight to BinderProxy.
 */
package app.binder;

import android.os.IBinder;

import app.ipc.BinderProxy;

/**
 * RemoteService的本地代理
 */
public final class RemoteServiceProxy extends BinderProxy
    implements RemoteServiceInterface {
  public RemoteServiceProxy(IBinder binder, String descriptor, int revision) {
    super(binder, descriptor, revision);
  }
}
