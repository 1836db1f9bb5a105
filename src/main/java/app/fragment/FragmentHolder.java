package app.fragment;

import com.midero.newmobileselect.ui.base.BaseFragment;

/** Holds the screen a dialog reports back to. */
public class FragmentHolder {
    public final BaseFragment fragment;

    public FragmentHolder(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
