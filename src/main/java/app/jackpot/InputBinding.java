package app.jackpot;

import android.view.View;

/**
 * View holder shared by several layouts, told apart by kind; views are kept untyped and readers
 * cast them. Kinds: 9 event done (btnBack, btnRecord, toolbar, attendTimeText, webView), 10
 * scratch-note detail (cardView, imageView, toolbar, scanTimeText, titleText), 13 input row
 * (editText, clearButton, labelView, linkView, titleView), 14 attendance card (card, image,
 * titleText, codeText, messageText). Without a kind: change-password screen (actionButton,
 * oldPwdInput, newPwdInput, confirmPwdInput, toolbar).
 */
public final class InputBinding {
    public final int kind;
    public final View root;
    public final Object first, second, third, fourth, fifth;
    public Object btnBack, btnRecord, toolbar, attendTimeText, webView;
    public Object cardView, imageView, scanTimeText, titleText;
    public Object editText, clearButton, labelView, linkView, titleView;
    public Object card, image, codeText, messageText;
    public Object actionButton, oldPwdInput, newPwdInput, confirmPwdInput;

    public InputBinding(View root, View first, View second, View third, View fourth, View fifth, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        switch (kind) {
            case 9:
                btnBack = first;
                btnRecord = second;
                toolbar = third;
                attendTimeText = fourth;
                webView = fifth;
                break;
            case 10:
                cardView = first;
                imageView = second;
                toolbar = third;
                scanTimeText = fourth;
                titleText = fifth;
                break;
            case 13:
                editText = first;
                clearButton = second;
                labelView = third;
                linkView = fourth;
                titleView = fifth;
                break;
            case 14:
                card = first;
                image = second;
                titleText = third;
                codeText = fourth;
                messageText = fifth;
                break;
            default:
                break;
        }
    }

    public InputBinding(View root, View actionButton, View oldPwdInput, View newPwdInput, View confirmPwdInput,
                        View toolbar) {
        this.kind = 0;
        this.root = root;
        this.first = this.actionButton = actionButton;
        this.second = this.oldPwdInput = oldPwdInput;
        this.third = this.newPwdInput = newPwdInput;
        this.fourth = this.confirmPwdInput = confirmPwdInput;
        this.fifth = this.toolbar = toolbar;
    }
}
