/*
 * Chrome client that serves one of three fragment classes, with the type choosing which class the
 * callbacks cast to. Load progress drives that fragment's progress bar. For type 2, new-window
 * requests get a child WebView whose FragmentWebViewClient (type 6) points back here to reach the
 * WebContentFragment.
 */
package app.event.ui;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.event.EventDetailFragment;
import com.midero.newmobileselect.ui.event.EventWebViewFragment;
import com.midero.newmobileselect.ui.webview.WebContentFragment;

public final class FragmentChromeClient extends WebChromeClient {
    /**
     * 0 means EventDetailFragment, 1 EventWebViewFragment, and anything else WebContentFragment; a
     * mismatched fragment throws ClassCastException on the first callback.
     */
    public final int type;
    public final BaseFragment fragment;

    public FragmentChromeClient(BaseFragment fragment, int i) {
        super();
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Other types keep the default, which opens no window.
        if (this.type != 2) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        WebView newWebView = new WebView(((WebContentFragment)this.fragment).requireActivity());
        view.addView(newWebView);
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
        // The child WebView must be in the transport before the message is sent, because sending
        // it delivers that WebView to the one that asked for the window.
        resultMsg.sendToTarget();
        // Type 6 sends every link in the pop-up to an outside app.
        newWebView.setWebViewClient(new FragmentWebViewClient(6, this));
        return true;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        switch (this.type) {
            case 0:
                EventDetailFragment eventDetailFragment = (EventDetailFragment) this.fragment;
                // At 100 the bar is hidden (8 is View.GONE) and its progress is left unchanged.
                // Below 100 a hidden bar is shown again (0 is View.VISIBLE), so progress 40 after
                // a finished load reshows the bar at 40.
                if (progress == 100) {
                    ((ProgressBar) eventDetailFragment.binding.progressBar).setVisibility(8);
                    return;
                }
                if (((ProgressBar) eventDetailFragment.binding.progressBar).getVisibility() == 8) {
                    ((ProgressBar) eventDetailFragment.binding.progressBar).setVisibility(0);
                }
                ((ProgressBar) eventDetailFragment.binding.progressBar).setProgress(progress);
                return;
            case 1:
                EventWebViewFragment eventWebViewFragment = (EventWebViewFragment) this.fragment;
                if (progress == 100) {
                    ((ProgressBar) eventWebViewFragment.binding.pageProgressBar).setVisibility(8);
                    return;
                }
                if (((ProgressBar) eventWebViewFragment.binding.pageProgressBar).getVisibility() == 8) {
                    ((ProgressBar) eventWebViewFragment.binding.pageProgressBar).setVisibility(0);
                }
                ((ProgressBar) eventWebViewFragment.binding.pageProgressBar).setProgress(progress);
                return;
            default:
                WebContentFragment webcontentFragment = (WebContentFragment) this.fragment;
                if (progress == 100) {
                    ((ProgressBar) webcontentFragment.binding.pageProgressBar).setVisibility(8);
                    return;
                }
                if (((ProgressBar) webcontentFragment.binding.pageProgressBar).getVisibility() == 8) {
                    ((ProgressBar) webcontentFragment.binding.pageProgressBar).setVisibility(0);
                }
                ((ProgressBar) webcontentFragment.binding.pageProgressBar).setProgress(progress);
                return;
        }
    }
}
