/*
 * Holds the views of two different screens in one class, the ticket-scan screen and the
 * cloud-backup screen, with one constructor for each. Each constructor fills only its own screen's
 * fields plus root and toolbar, so the other screen's fields stay null on that instance. Code
 * holding a binding built by one constructor must read only that screen's group.
 */
package ui.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;

/**
 * View holder shared by the ticket-scan screen and the cloud-backup screen; each constructor
 * fills the fields of its layout.
 */
public final class ScanCompBinding {
    /**
     * root is the only final field; toolbar is also set by both constructors, but stays
     * reassignable like the rest.
     */
    public final RelativeLayout root;
    public Toolbar toolbar;

    // ticket scan
    public Button scanButton, lotteryNoteButton;
    public ImageButton helpButton, flashButton, soundButton;
    public SurfaceView previewSurface;
    public View promptLayout, noticeLayout, resultAltLayout, resultLayout;
    public TextView noticeMessage, noticeTitle, resultMessage, resultTitle, extraText, resultAltMessage, resultAltTitle;

    // cloud backup
    public CustomActionBtn firstActionButton, secondActionButton, thirdActionButton, fourthActionButton;
    public View firstAccountView, secondAccountView, thirdAccountView, fourthAccountView, hintView;
    public TextView emailText, headerEmailText, logoutLink, logoutText, noteDriveTimeText, noteSyncTimeText,
            recordDriveTimeText, recordSyncTimeText;

    /**
     * Ticket-scan constructor: every cloud-backup field is left null.
     */
    public ScanCompBinding(RelativeLayout root, Button scanButton, Button noteButton, ImageButton helpButton,
                           ImageButton flashButton, ImageButton soundButton, ImageView imageView, RelativeLayout firstLayout,
                           RelativeLayout secondLayout, RelativeLayout thirdLayout, SurfaceView surfaceView, Toolbar toolbar,
                           TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
                           TextView sixthText, TextView seventhText) {
        this.root = root;
        this.scanButton = scanButton;
        this.lotteryNoteButton = noteButton;
        this.helpButton = helpButton;
        this.flashButton = flashButton;
        this.soundButton = soundButton;
        // The prompt is an ImageView but is stored only as a View.
        this.promptLayout = imageView;
        this.noticeLayout = firstLayout;
        // The second and third layouts are crossed here: thirdLayout becomes resultAltLayout and
        // secondLayout becomes resultLayout, so a caller must pass them in this order or the two
        // result panels are swapped.
        this.resultAltLayout = thirdLayout;
        this.resultLayout = secondLayout;
        this.previewSurface = surfaceView;
        this.toolbar = toolbar;
        // The seven texts map by position: notice message, notice title, result message, result
        // title, extra text, alternate result message, alternate result title.
        this.noticeMessage = firstText;
        this.noticeTitle = secondText;
        this.resultMessage = thirdText;
        this.resultTitle = fourthText;
        this.extraText = fifthText;
        this.resultAltMessage = sixthText;
        this.resultAltTitle = seventhText;
    }

    /**
     * Cloud-backup constructor: every ticket-scan field is left null.
     */
    public ScanCompBinding(RelativeLayout root, CustomActionBtn firstActionButton, CustomActionBtn secondActionButton,
                           CustomActionBtn thirdActionButton, CustomActionBtn fourthActionButton, ImageView firstIcon,
                           ImageView secondIcon, RelativeLayout firstLayout, RelativeLayout secondLayout,
                           RelativeLayout thirdLayout, Toolbar toolbar, TextView emailText, TextView headerEmailText,
                           TextView noteSyncTimeText, TextView recordSyncTimeText, TextView noteDriveTimeText, TextView logoutLink,
                           TextView recordDriveTimeText, TextView logoutText) {
        this.root = root;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
        this.fourthActionButton = fourthActionButton;
        // The four account views are built from two ImageViews and two RelativeLayouts, all held
        // as plain Views; the third layout becomes hintView.
        this.firstAccountView = firstIcon;
        this.secondAccountView = secondIcon;
        this.thirdAccountView = firstLayout;
        this.fourthAccountView = secondLayout;
        this.hintView = thirdLayout;
        this.toolbar = toolbar;
        this.emailText = emailText;
        this.headerEmailText = headerEmailText;
        this.logoutLink = logoutLink;
        this.logoutText = logoutText;
        // The time texts and logout views are matched by name, but their parameter order
        // (noteSync, recordSync, noteDrive, logoutLink, recordDrive, logoutText) differs from the
        // field order, so positional callers must follow the signature.
        this.noteDriveTimeText = noteDriveTimeText;
        this.noteSyncTimeText = noteSyncTimeText;
        this.recordDriveTimeText = recordDriveTimeText;
        this.recordSyncTimeText = recordSyncTimeText;
    }
}
