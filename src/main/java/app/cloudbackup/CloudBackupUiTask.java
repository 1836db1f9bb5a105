/*
 * A Runnable whose type selects either a UI step or, for any type outside 0 to 6, a background
 * lookup of backup files on Drive. Types 0 to 6 touch views and are posted to the main thread by
 * CloudFileTask or by this class. They refresh views, close the progress dialog, report a finished
 * restore, flash a hint after an upload, or offer the update link when the token is invalid. The
 * default branch executes a Drive request, so it must run off the main thread. It stores the
 * matching files on the fragment and then posts type 0 to refresh the views.
 */
package app.cloudbackup;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.more.CloudBackupFragment;

import java.util.List;

public final class CloudBackupUiTask implements Runnable {

    public final int type;
    public final CloudBackupFragment fragment;

    public CloudBackupUiTask(CloudBackupFragment cloudBackupFragment, int i) {
        this.type = i;
        this.fragment = cloudBackupFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String recordName;
        switch (this.type) {
            case 0:
                this.fragment.updateViews();
                return;
            case 1:
                this.fragment.dismissProgressDialog2();
                return;
            case 2:
                CloudBackupFragment cloudBackupFragment = this.fragment;
                cloudBackupFragment.dismissProgressDialog2();
                cloudBackupFragment.updateViews();
                AppUtils.showMessageDialog(cloudBackupFragment.requireActivity(), cloudBackupFragment.getString(R.string.cloudBackupRestoreSuccess));
                return;
            case 3:
                this.fragment.dismissProgressDialog2();
                return;
            case 4:
                CloudBackupFragment cloudBackupFragment2 = this.fragment;
                cloudBackupFragment2.dismissProgressDialog2();
                // After an upload the hint becomes visible (0 is View.VISIBLE). Type 5 hides it
                // again after 2000 ms, and a type 7 thread re-lists the Drive folder so the
                // fragment caches any newly created file.
                cloudBackupFragment2.binding.hintView.setVisibility(0);
                cloudBackupFragment2.binding.hintView.postDelayed(new CloudBackupUiTask(cloudBackupFragment2, 5), 2000);
                new Thread(new CloudBackupUiTask(cloudBackupFragment2, 7)).start();
                cloudBackupFragment2.updateViews();
                return;
            case 5:
                // 8 is View.GONE, so the hint also gives up its layout space.
                this.fragment.binding.hintView.setVisibility(8);
                return;
            case 6:
                CloudBackupFragment cloudBackupFragment3 = this.fragment;
                cloudBackupFragment3.dismissProgressDialog2();
                String t = cloudBackupFragment3.getString(R.string.cloudBackupInvalidToken);
                // The OK button runs CloudBackupSignInClickListener type 1, which opens the
                // download link from AppUpdateManager when one is known.
                AppUtils.showDialogWithMessage(cloudBackupFragment3.requireActivity(), t, new DialogClickAdapter(new CloudBackupSignInClickListener(cloudBackupFragment3, 1), null), cloudBackupFragment3.getString(R.string.ok));
                return;
            default:
                // Looks up the existing backup files in the Drive app data folder.
                CloudBackupFragment cloudBackupFragment4 = this.fragment;
                try {
                    Drive drive = cloudBackupFragment4.createDriveService();
                    if (drive != null) {
                        // Lists only the app data folder and asks only for the fields used or
                        // logged here.
                        FileList fileList = (FileList) drive.files().list().setSpaces("appDataFolder").setFields("files(id, name, kind, size, createdTime, modifiedTime)").execute();
                        if (fileList != null) {
                            List<File> files = fileList.getFiles();
                            int size = files.size();
                            // The names to look for depend on the package: the main package uses
                            // the _u names and any other package the _p names. Each name is passed
                            // through AppUtils.hexDigest before comparing.
                            if (AppUtils.isMainPackage(cloudBackupFragment4.requireActivity())) {
                                recordName = AppUtils.hexDigest("recordBackup_u");
                            } else {
                                recordName = AppUtils.hexDigest("recordBackup_p");
                            }
                            String noteName = AppUtils.hexDigest(AppUtils.isMainPackage(cloudBackupFragment4.requireActivity()) ? "noteBackup_u" : "noteBackup_p");
                            AppUtils.logDebug("browsing appDataFolder, file size = " + size);
                            // Files with other names are ignored. If several files match, the last
                            // one listed wins, and a field that finds no match keeps its earlier
                            // value.
                            for (int i = 0; i < size; i++) {
                                File file = files.get(i);
                                String name = file.getName();
                                // A name equal to the record digest, ignoring case, is stored in
                                // noteBackupFile, and a note match is stored in recordBackupFile.
                                // CloudFileTask reads these fields with the same pairing, so both
                                // classes must change together.
                                if (name.compareToIgnoreCase(recordName) == 0) {
                                    cloudBackupFragment4.noteBackupFile = file;
                                    AppUtils.logDebug("lotto record " + file.toPrettyString());
                                } else if (name.compareToIgnoreCase(noteName) == 0) {
                                    cloudBackupFragment4.recordBackupFile = file;
                                    AppUtils.logDebug("lotto note " + file.toPrettyString());
                                }
                            }
                            cloudBackupFragment4.requireActivity().runOnUiThread(new CloudBackupUiTask(cloudBackupFragment4, 0));
                        }
                    }
                } catch (Exception e) {
                    // Failures are only printed, and the views are not refreshed in that case.
                    e.printStackTrace();
                }
                return;
        }
    }
}
