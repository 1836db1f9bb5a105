package core;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Views of a list screen layout (news, notifications), kept in lookup order after the root.
 * kind tells which layout filled it.
 */
public final class FragmentLayoutBinding {
    public final RelativeLayout root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View sixth;
    public final int kind;

    public FragmentLayoutBinding(RelativeLayout root, View first, View second, View third, View fourth,
                                 View fifth, View sixth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.kind = kind;
    }
}
