/*
 * Abstract server-side base for remote callbacks; it passes 0 to BinderStub and exposes
 * DEFAULT_CODE as 0.
 */
package app.binder;

import app.ipc.BinderStub;

/**
 * RemoteCallback存根抽象类
 */
public abstract class RemoteCallbackStub extends BinderStub
    implements RemoteCallbackInterface {
  public static final int DEFAULT_CODE = 0;

  protected RemoteCallbackStub() {
    super(0);
  }
}
