// Stand-in for Material Components internal SideSheetBehavior: only the members app/dispatch2/SideSheetSettleRunnable.java calls.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public java.lang.ref.WeakReference o;

    public void u(android.view.View p0, int p1, boolean p2) {
    }
}
