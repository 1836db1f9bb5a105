// Stand-in for the maker's RealtimeBlurView: a plain View that holds the blur view's place in layouts.
package com.midero.realtimeblurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    public RealtimeBlurView(Context context) {
        super(context);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
