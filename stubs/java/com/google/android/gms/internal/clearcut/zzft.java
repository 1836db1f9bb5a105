// Stand-in for Play services clearcut internal CodedOutputStream.OutOfSpaceException: only the members app/ui/ListenerAdapter.java calls.
package com.google.android.gms.internal.clearcut;

public class zzft extends java.io.IOException {
    public zzft(int p0, int p1) {
    }

    public void initCause(java.nio.BufferOverflowException p0) {
    }
}
