/*
 * Keeps the views of the member info layout together as final fields, filled once by the
 * constructor and never reassigned. It does no lookup or checking of its own; it takes views
 * already found and stores each reference as given.
 */
package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomInputView;
import com.midero.newmobileselect.ui.common.CustomSelectView;

// View holder for MemberInfoFragment.java (one per layout: the root and the child views the screen reads).
public final class MemberInfoBinding {

    public final RelativeLayout root;
    public final CustomActionBtn saveButton;
    /**
     * Three input views of one type follow, and only their argument positions decide which is
     * account, uid and name.
     */
    public final CustomInputView accountInput;
    public final CustomInputView uidInput;
    public final CustomInputView nameInput;
    /**
     * The three select views work the same way, so a swap between birthday, city and region would
     * compile and go unnoticed.
     */
    public final CustomSelectView birthdaySelect;
    public final CustomSelectView citySelect;
    public final CustomSelectView regionSelect;
    /**
     * The gender choice is split across two icon fields and two layout fields, female before male
     * in each pair, in the fields and in the arguments.
     */
    public final ImageView femaleIcon;
    public final ImageView maleIcon;
    public final RelativeLayout femaleLayout;
    public final RelativeLayout maleLayout;
    public final ScrollView scrollView;
    public final Toolbar toolbar;

    public MemberInfoBinding(RelativeLayout root, CustomActionBtn saveButton, CustomInputView accountInput, CustomInputView uidInput, CustomInputView nameInput, CustomSelectView birthdaySelect, CustomSelectView citySelect, CustomSelectView regionSelect, ImageView femaleIcon, ImageView maleIcon, RelativeLayout femaleLayout, RelativeLayout maleLayout, ScrollView scrollView, Toolbar toolbar) {
        // A null argument is kept as null, so an absent view fails only where the screen reads it.
        this.root = root;
        this.saveButton = saveButton;
        this.accountInput = accountInput;
        this.uidInput = uidInput;
        this.nameInput = nameInput;
        this.birthdaySelect = birthdaySelect;
        this.citySelect = citySelect;
        this.regionSelect = regionSelect;
        this.femaleIcon = femaleIcon;
        this.maleIcon = maleIcon;
        this.femaleLayout = femaleLayout;
        this.maleLayout = maleLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}

