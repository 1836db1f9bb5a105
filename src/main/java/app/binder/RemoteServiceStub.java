/*
 * Abstract server-side base for the remote service; it passes 0 to BinderStub and exposes
 * DEFAULT_CODE as 0.
 */
package app.binder;

import app.ipc.BinderStub;

/**
 * RemoteService存根抽象类
 */
public abstract class RemoteServiceStub extends BinderStub
    implements RemoteServiceInterface {
  public static final int DEFAULT_CODE = 0;

  protected RemoteServiceStub() {
    super(0);
  }
}
