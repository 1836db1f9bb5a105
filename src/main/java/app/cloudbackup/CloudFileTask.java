/*
 * A background job that moves one backup between the device and the Drive app data folder, run on
 * its own thread. Type 0 downloads the selected Drive file, decrypts its text with
 * AppUtils.decryptAesGcm using AppDefine's key and IV, and hands the plain text to the fragment's
 * restore method. Any other type asks the fragment to build a local backup file and uploads it,
 * creating or updating the Drive copy. isRecord picks records over notes on both paths. Results
 * reach the screen as CloudBackupUiTask steps posted to the main thread, or through
 * fragment.showMessage.
 */
package app.cloudbackup;

import android.text.TextUtils;

import com.google.api.client.http.FileContent;
import app.measurement.task.AppDefine;
import app.net.AppUtils;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.more.CloudBackupFragment;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

public final class CloudFileTask implements Runnable {
    public final int type;
    public final CloudBackupFragment fragment;
    public final boolean isRecord;

    public CloudFileTask(CloudBackupFragment cloudBackupFragment, boolean isRecord, int i) {
        this.type = i;
        this.fragment = cloudBackupFragment;
        this.isRecord = isRecord;
    }

    @Override
    public final void run() {
        Throwable error;
        switch (this.type) {
            case 0:
                CloudBackupFragment cloudBackupFragment = this.fragment;
                try {
                    // A null service posts type 1, which closes the progress dialog without any
                    // message.
                    Drive drive = cloudBackupFragment.createDriveService();
                    if (drive != null) {
                        boolean record = this.isRecord;
                        try {
                            // Uses the same pairing as CloudBackupUiTask, where records are read
                            // from noteBackupFile. If the chosen field is null, getId throws and
                            // the catch below shows the exception text.
                            File file = record ? cloudBackupFragment.noteBackupFile : cloudBackupFragment.recordBackupFile;
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // The whole file body is buffered in memory before it is decoded.
                            drive.files().get(file.getId()).executeMediaAndDownloadTo(byteArrayOutputStream);
                            // ByteArrayOutputStream.toString decodes the bytes with the platform
                            // default charset.
                            String downloaded = byteArrayOutputStream.toString();
                            // An empty download stops with the restore-failed text for records or
                            // for notes. An empty decrypt result below is handled the same way.
                            if (TextUtils.isEmpty(downloaded)) {
                                cloudBackupFragment.showMessage(record ? cloudBackupFragment.getString(R.string.cloudBackupRestoreFailed_r) : cloudBackupFragment.getString(R.string.cloudBackupRestoreFailed_n));
                                return;
                            }
                            AppUtils.logDebug("download file successfully " + downloaded);
                            String decoded = AppUtils.decryptAesGcm(AppDefine.backupKey, AppDefine.backupIv, downloaded);
                            if (TextUtils.isEmpty(decoded)) {
                                cloudBackupFragment.showMessage(record ? cloudBackupFragment.getString(R.string.cloudBackupRestoreFailed_r) : cloudBackupFragment.getString(R.string.cloudBackupRestoreFailed_n));
                                return;
                            }
                            AppUtils.logDebug("file decoded " + decoded);
                            // Only a true result from restoreRecords or restoreNotes posts type 2,
                            // which closes the progress dialog, refreshes the views and shows the
                            // success message. A false result posts nothing from here.
                            if (record) {
                                if (cloudBackupFragment.restoreRecords(decoded)) {
                                    cloudBackupFragment.requireActivity().runOnUiThread(new CloudBackupUiTask(cloudBackupFragment, 2));
                                }
                            } else if (cloudBackupFragment.restoreNotes(decoded)) {
                                cloudBackupFragment.requireActivity().runOnUiThread(new CloudBackupUiTask(cloudBackupFragment, 2));
                            }
                        } catch (Exception e) {
                            // This inner catch covers the download, the decrypt and the restore.
                            // The outer catch covers createDriveService. Both print the exception,
                            // log it and show its text.
                            error = e;
                            error.printStackTrace();
                            AppUtils.logDebug("download file exception occurred " + error.toString());
                            cloudBackupFragment.showMessage(error.toString());
                        }
                    } else {
                        cloudBackupFragment.requireActivity().runOnUiThread(new CloudBackupUiTask(cloudBackupFragment, 1));
                    }
                } catch (Exception e2) {
                    error = e2;
                    error.printStackTrace();
                    AppUtils.logDebug("download file exception occurred " + error.toString());
                    cloudBackupFragment.showMessage(error.toString());
                }
                return;
            default:
                CloudBackupFragment cloudBackupFragment2 = this.fragment;
                try {
                    Drive drive2 = cloudBackupFragment2.createDriveService();
                    if (drive2 != null) {
                        boolean record2 = this.isRecord;
                        try {
                            java.io.File file2 = null;
                            if (record2) {
                                // A null result from either builder ends with the "Failed to save
                                // file locally" message and nothing is sent.
                                file2 = cloudBackupFragment2.buildRecordBackupFile();
                            } else {
                                file2 = cloudBackupFragment2.buildNoteBackupFile();
                            }
                            if (file2 != null) {
                                File file3 = new File();
                                // The Drive file takes the local file's name. That name has to
                                // equal the digest names CloudBackupUiTask searches for, or later
                                // lookups will not find the file.
                                file3.setName(file2.getName());
                                file3.setMimeType("application/json");
                                FileContent fileContent = new FileContent("application/json", file2);
                                File file4 = record2 ? cloudBackupFragment2.noteBackupFile : cloudBackupFragment2.recordBackupFile;
                                File file5 = null;
                                // A new file is created in the app data folder unless one already exists.
                                if (file4 == null) {
                                    file3.setParents(Collections.singletonList("appDataFolder"));
                                    file5 = (File) drive2.files().create(file3, fileContent).setFields("id").execute();
                                } else {
                                    // Updating by the cached id replaces the content of that file,
                                    // so repeated uploads keep a single Drive file.
                                    file5 = (File) drive2.files().update(file4.getId(), file3, fileContent).execute();
                                }
                                if (file5 != null) {
                                    AppUtils.logDebug("upload file successfully " + file5.getId());
                                    // Type 4 closes the progress dialog, flashes the hint and
                                    // re-lists the folder, so a newly created file is cached for
                                    // the next update or restore.
                                    cloudBackupFragment2.requireActivity().runOnUiThread(new CloudBackupUiTask(cloudBackupFragment2, 4));
                                } else {
                                    cloudBackupFragment2.showMessage("Upload failed");
                                }
                            } else {
                                cloudBackupFragment2.showMessage("Failed to save file locally");
                            }
                        } catch (Exception e3) {
                            error = e3;
                            error.printStackTrace();
                            AppUtils.logDebug("upload file exception occurred " + error.toString());
                            cloudBackupFragment2.showMessage(error.toString());
                        }
                    } else {
                        // Type 3 only closes the progress dialog when no Drive service could be
                        // created.
                        cloudBackupFragment2.requireActivity().runOnUiThread(new CloudBackupUiTask(cloudBackupFragment2, 3));
                    }
                } catch (Exception e4) {
                    error = e4;
                    error.printStackTrace();
                    AppUtils.logDebug("upload file exception occurred " + error.toString());
                    cloudBackupFragment2.showMessage(error.toString());
                }
                return;
        }
    }
}
