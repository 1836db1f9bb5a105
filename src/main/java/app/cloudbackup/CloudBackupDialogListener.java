/*
 * A callback object whose behaviour depends on the type it is built with. As a dialog callback it
 * starts a Drive backup or restore for a CloudBackupFragment; as a success listener it writes a
 * boolean preference. Type 0 checks that the chosen data set is not empty, shows a progress dialog
 * and starts an upload CloudFileTask on a new thread. Any other type starts a download
 * CloudFileTask the same way. Both dialog paths dismiss the dialog first and stop there when no
 * Google account is set. The flag picks records when true and notes when false.
 */
package app.cloudbackup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.core.LottoNoteStore;
import app.core.LogEventBuilder;
import com.google.android.gms.tasks.OnSuccessListener;
import app.net.AppUtils;
import app.net.DialogCallback;

import com.google.android.gms.internal.measurement.X1_2;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.more.CloudBackupFragment;

import java.util.ArrayList;
import java.util.Locale;

public final class CloudBackupDialogListener implements DialogCallback, OnSuccessListener {
    public final int type;
    public final boolean flag;
    /**
     * Must be a CloudBackupFragment for onDialogAction but a Context for onSuccess. The casts
     * throw ClassCastException if the wrong kind of object is passed.
     */
    public final Object target;

    public CloudBackupDialogListener(Object target, boolean flag, int type) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override // app.net.DialogCallback
    public void onDialogAction(DialogInterface dialogInterface, Object obj) {
        boolean flag = this.flag;
        switch (this.type) {
            case 0:
                CloudBackupFragment cloudBackupFragment = (CloudBackupFragment) this.target;
                dialogInterface.dismiss();
                if (cloudBackupFragment.googleAccount != null) {
                    if (flag) {
                        ArrayList records = (ArrayList) LogEventBuilder.getInstance().records;
                        // A null or empty record list ends here with a message naming the record
                        // tab, so no progress dialog or thread is started. The note check below
                        // does the same for the note tab.
                        if (records == null || records.size() <= 0) {
                            String message = String.format(Locale.getDefault(), cloudBackupFragment.getString(R.string.cloudBackupEmptyContent), cloudBackupFragment.getString(R.string.cloudBackupRecordTab));
                            AppUtils.showMessageDialog(cloudBackupFragment.requireActivity(), message);
                            return;
                        }
                    }
                    if (!flag) {
                        ArrayList noteList = (ArrayList) LottoNoteStore.getInstance().noteList;
                        if (noteList == null || noteList.size() <= 0) {
                            String message2 = String.format(Locale.getDefault(), cloudBackupFragment.getString(R.string.cloudBackupEmptyContent), cloudBackupFragment.getString(R.string.cloudBackupNoteTab));
                            AppUtils.showMessageDialog(cloudBackupFragment.requireActivity(), message2);
                            return;
                        }
                    }
                    cloudBackupFragment.showProgressDialog(flag, true);
                    // Runs off the main thread because the Drive requests block. CloudFileTask
                    // type 1 takes its upload branch.
                    new Thread(new CloudFileTask(cloudBackupFragment, flag, 1)).start();
                }
                return;
            default:
                CloudBackupFragment cloudBackupFragment2 = (CloudBackupFragment) this.target;
                dialogInterface.dismiss();
                if (cloudBackupFragment2.googleAccount != null) {
                    cloudBackupFragment2.showProgressDialog(flag, false);
                    // CloudFileTask type 0 downloads the backup chosen by flag and restores it.
                    new Thread(new CloudFileTask(cloudBackupFragment2, flag, 0)).start();
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        SharedPreferences.Editor edit = X1_2.i((Context) this.target).edit();
        // Stores flag under the key proxy_retention. apply writes it asynchronously.
        edit.putBoolean("proxy_retention", this.flag);
        edit.apply();
    }
}
