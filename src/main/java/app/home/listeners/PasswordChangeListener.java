/*
 * Serves the home fragment in two roles. As a dialog callback it starts ChangePwdActivity from the
 * fragment's activity. As a swipe-to-refresh listener it requests home data with true and turns
 * the refresh spinner off as soon as requestHomeData returns.
 */
package app.home.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midero.newmobileselect.ui.home.home.HomeFragment;
import com.midero.newmobileselect.ui.more.ChangePwdActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import app.net.DialogCallback;

public final class PasswordChangeListener implements OnRefreshListener, DialogCallback {

   public final HomeFragment homeFragment;

   public PasswordChangeListener(HomeFragment f) {
      this.homeFragment = f;
   }

   @Override
   public void onDialogAction(DialogInterface dialog, Object result) {
      // The dialog and result are ignored here; the dialog is not dismissed by this method.
      Fragment frag = this.homeFragment;
      frag.startActivity(new Intent(frag.requireActivity(), ChangePwdActivity.class));
   }

   @Override
   public void onRefresh() {
      HomeFragment frag = this.homeFragment;
      frag.requestHomeData(true);
      ((SwipeRefreshLayout) frag.binding.swipeRefreshLayout).setRefreshing(false);
   }
}
