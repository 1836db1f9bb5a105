// Stand-in for Firebase Messaging internal preferences helper: only the members app/cloudbackup/CloudBackupDialogListener.java and app/dispatch2/TaggedPayload.java call.
package com.google.android.gms.internal.measurement;

public class X1_2 {
    public static android.graphics.drawable.Drawable h(android.content.Context p0, int p1) {
        return null;
    }

    public static android.content.SharedPreferences i(android.content.Context p0) {
        return null;
    }
}
