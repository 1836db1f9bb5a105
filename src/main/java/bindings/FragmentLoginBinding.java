/*
 * Holds the login layout's views as final fields, each set once in the constructor and never
 * reassigned, so readers always see the views passed at creation.
 */
package bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomInputView;

/**
 * Views of the login layout that the login screen reads.
 */
public final class FragmentLoginBinding {
    public final RelativeLayout root;
    public final CustomActionBtn btn;
    /**
     * Account and password inputs are the same type and sit next to each other in the arguments,
     * so swapping them would still compile.
     */
    public final CustomInputView accountInput;
    public final CustomInputView passwordInput;
    /**
     * The two icons are also one type, with remember passed before keep-login.
     */
    public final ImageView rememberIcon;
    public final ImageView keepLoginIcon;
    public final Toolbar toolbar;
    /**
     * statementLink and deviceAuthHint are likewise told apart only by their position among the
     * arguments.
     */
    public final TextView statementLink;
    public final TextView deviceAuthHint;

    public FragmentLoginBinding(RelativeLayout root, CustomActionBtn btn, CustomInputView accountInput,
                                CustomInputView passwordInput, ImageView rememberIcon, ImageView keepLoginIcon,
                                Toolbar toolbar, TextView statementLink, TextView deviceAuthHint) {
        this.root = root;
        this.btn = btn;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.rememberIcon = rememberIcon;
        this.keepLoginIcon = keepLoginIcon;
        this.toolbar = toolbar;
        this.statementLink = statementLink;
        this.deviceAuthHint = deviceAuthHint;
    }
}
