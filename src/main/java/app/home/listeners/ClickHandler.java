/*
 * Handles the home menu's clicks in one of two ways, chosen by mode. Mode 0 flips the owner's
 * custom-menu flag, stores it in PrefStore, redraws the mode and gives the home fragment a new
 * ResultList built from the HomeMenuManager singleton's list. Then it refreshes the owner's
 * adapter. Any other mode opens a non-cancelable PickerDialog whose listener is a FreeBetItem
 * wrapping this handler, then logs the picker-open analytics event.
 */
package app.home.listeners;

import app.sellatix.MultiTypeAdapter;
import app.picker.PickerDialog;
import app.core.PrefStore;
import app.lottery.model.ResultList;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.home.HomeMenuManager;
import com.midero.newmobileselect.ui.home.home.HomeFragment;

import java.util.ArrayList;

import app.net.AppUtils;

public final class ClickHandler implements View.OnClickListener {

   public final int mode; // 0 toggles the custom menu mode, any other value opens the menu picker
   /**
    * Its first field is cast to HomeFragment and its second to MultiTypeAdapter, so both must hold
    * those types before a click arrives.
    */
   public final HomeMenuManager owner;

   public ClickHandler(HomeMenuManager owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            HomeMenuManager owner = this.owner;
            owner.flag = !owner.flag;
            // Written after the flip, so the stored value is the mode now showing.
            PrefStore.getInstance().putBoolean("SP_KEY_HOME_MENU_CUSTOM_MODE", owner.flag);
            owner.showMode();
            // A new ResultList is parsed from the singleton's string form, so the fragment holds a
            // separate object from the singleton's.
            String jsonStr = ((ResultList) HomeMenuManager.getInstance().first).toString();
            ResultList resultList = new ResultList(jsonStr);
            ((HomeFragment) owner.first).appMenuItems = resultList;
            ((MultiTypeAdapter) owner.second).notifyDataSetChanged();
            break;
         default:
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            FragmentActivity context = ((HomeFragment) this.owner.first).requireActivity();
            FreeBetItem listener = new FreeBetItem(0, this);
            PickerDialog picker = new PickerDialog(context, 2131886409);
            picker.title = null;
            picker.binding = null;
            picker.listener = null;
            picker.dateOrAdapter = null;
            // The selected and other lists start empty each time the picker opens.
            picker.minOrSelected = new ArrayList<>();
            picker.maxOrOthers = new ArrayList<>();
            // The activity is kept in the title field; the picker's selection callback reads it
            // back to show its limit message.
            picker.title = context;
            picker.listener = listener;
            picker.setCancelable(false);
            picker.show();
            // Logged only after show() has been called.
            AppUtils.logAnalyticsTriple(AppUtils.pickerOpenEvent);
            break;
      }
   }
}
