/*
 * Dismisses the dialog and asks the home fragment to open the live URL held in RefDataManager's
 * reference data. liveUrl stays null when no reference data exists, its JSON is null, or the key
 * is missing or JSON null.
 */
package app.home.listeners;

import app.core.RefDataManager;

import android.content.DialogInterface;

import com.midero.newmobileselect.ui.home.home.HomeFragment;

import org.json.JSONObject;

import app.net.DialogCallback;

public final class LiveUrlDialogListener implements DialogCallback {

   public final HomeFragment homeFragment;

   public LiveUrlDialogListener(HomeFragment f) {
      this.homeFragment = f;
   }

   @Override
   public void onDialogAction(DialogInterface dialog, Object result) {
      dialog.dismiss();
      RefDataManager refCenter = RefDataManager.getInstance();
      String liveUrl = null;
      if (refCenter.hasRefData()) {
         JSONObject jsonObject = refCenter.refData.json;
         // isNull is true for both a missing key and an explicit JSON null, so optString only runs
         // on a present value; optString turns a non-string value into its string form.
         if (jsonObject != null && !jsonObject.isNull("liveUrl")) {
            liveUrl = jsonObject.optString("liveUrl");
         }
      }
      // Called with null in each of the cases above.
      this.homeFragment.openUrlInBrowser(liveUrl);
   }
}
