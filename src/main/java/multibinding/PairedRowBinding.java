package multibinding;

import android.view.View;

/**
 * Views of a five-child row, told apart by kind: 12 the meal row (four options, then the icon),
 * 15 the point-history row (divider, time, title, point, tag). Kept untyped; readers cast them.
 */
public final class PairedRowBinding {
    public final int kind;
    public final View root;
    public final Object firstView, secondView, thirdView, fourthView, fifthView;

    public PairedRowBinding(View root, View firstView, View secondView, View thirdView, View fourthView,
                            View fifthView, int kind) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }
}
