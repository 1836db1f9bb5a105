// Stand-in for Firebase Analytics (measurement) internal X1_2: only the members app/dispatch2/TaggedPayload.java calls.
package com.google.android.gms.internal.measurement;

public class X1_2 {
    public static android.graphics.drawable.Drawable h(android.content.Context p0, int p1) {
        return null;
    }
}
