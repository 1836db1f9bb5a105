package databinding;

import android.view.View;

/**
 * View holder shared by two layouts with a root and seven views, kept untyped (readers cast):
 * the verification-code screen (resendButton, confirmButton, verifyCodeEditText, toolbar,
 * noticeTextView, resendMsgTextView, noticeTimerTextView) and the scratch demo (actionButton,
 * loadingImage, scratchLayout, alternateLayout, scratchView, toolbar, resultText). Which names
 * are filled depends on the screen; the first slot's view tells them apart only to the reader.
 */
public final class FragmentVerifyCodeBinding {
    public final View root, rootView;
    public final Object first, second, third, fourth, fifth, sixth, seventh;
    public final Object resendButton, confirmButton, verifyCodeEditText, toolbar, noticeTextView, resendMsgTextView,
            noticeTimerTextView;
    public final Object actionButton, loadingImage, scratchLayout, alternateLayout, scratchView, resultText;

    public FragmentVerifyCodeBinding(View root, View first, View second, View third, View fourth, View fifth,
                                     View sixth, View seventh) {
        this.root = this.rootView = root;
        this.first = this.resendButton = this.actionButton = first;
        this.second = this.confirmButton = this.loadingImage = second;
        this.third = this.verifyCodeEditText = this.scratchLayout = third;
        this.fourth = this.alternateLayout = fourth;
        this.fifth = this.noticeTextView = this.scratchView = fifth;
        this.sixth = this.resendMsgTextView = sixth;
        this.seventh = this.noticeTimerTextView = this.resultText = seventh;
        this.toolbar = fourth instanceof com.midero.newmobileselect.ui.base.Toolbar ? fourth : sixth;
    }
}
