package scancomp;

import android.text.style.ClickableSpan;
import android.view.View;

import com.midero.newmobileselect.ui.home.scan.ScanCompFragment;

/**
 * Link on a scan result message (kind 0 result panel, 1 notice, 2 alternate panel): opens the
 * result page in the in-app web view.
 */
public final class LinkClickListener extends ClickableSpan {
    public final ScanCompFragment fragment;
    public final String link;
    public final int kind;

    public LinkClickListener(ScanCompFragment fragment, String link, int kind) {
        this.fragment = fragment;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public final void onClick(View widget) {
        ScanCompFragment.openWebContent(fragment, link);
    }
}
