/*
 * Holds sixteen views of the registration form in final fields. The constructor copies each
 * argument into the field of the same name, in declaration order and with no checks. The holder is
 * therefore fixed once built, and any null passed in stays null.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomInputView;
import com.midero.newmobileselect.ui.common.CustomSelectView;

/**
 * Views of the registration form layout.
 */
public final class RegisterProfileBinding {
    public final RelativeLayout root;
    public final CustomActionBtn submitButton;
    /**
     * Five CustomInputView fields in a row, which the constructor takes in this order; swapping,
     * say, password and confirm still compiles.
     */
    public final CustomInputView emailInput;
    public final CustomInputView passwordInput;
    public final CustomInputView confirmInput;
    public final CustomInputView idNumberInput;
    public final CustomInputView nameInput;
    /**
     * Three CustomSelectView fields, which are likewise order-sensitive in the constructor.
     */
    public final CustomSelectView birthdaySelect;
    public final CustomSelectView citySelect;
    public final CustomSelectView districtSelect;
    /**
     * The gender choices come in pairs, female before male, for both the icons and their layouts;
     * the constructor keeps that order.
     */
    public final ImageView femaleIcon;
    public final ImageView maleIcon;
    public final RelativeLayout femaleLayout;
    public final RelativeLayout maleLayout;
    public final ScrollView fieldsView;
    public final Toolbar toolbar;

    /**
     * Arguments must follow the field order exactly, because several neighbouring parameters share
     * a type.
     */
    public RegisterProfileBinding(RelativeLayout root, CustomActionBtn submitButton, CustomInputView emailInput,
                                  CustomInputView passwordInput, CustomInputView confirmInput,
                                  CustomInputView idNumberInput, CustomInputView nameInput,
                                  CustomSelectView birthdaySelect, CustomSelectView citySelect,
                                  CustomSelectView districtSelect, ImageView femaleIcon, ImageView maleIcon,
                                  RelativeLayout femaleLayout, RelativeLayout maleLayout, ScrollView fieldsView,
                                  Toolbar toolbar) {
        this.root = root;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.idNumberInput = idNumberInput;
        this.nameInput = nameInput;
        this.birthdaySelect = birthdaySelect;
        this.citySelect = citySelect;
        this.districtSelect = districtSelect;
        this.femaleIcon = femaleIcon;
        this.maleIcon = maleIcon;
        this.femaleLayout = femaleLayout;
        this.maleLayout = maleLayout;
        this.fieldsView = fieldsView;
        this.toolbar = toolbar;
    }
}
