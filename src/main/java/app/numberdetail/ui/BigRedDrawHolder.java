/*
 * Builds and fills one draw row inside this RelativeLayout. The constructor inflates the row
 * layout and looks up thirteen views one after another. It throws a NullPointerException naming
 * the first one missing, otherwise it keeps the row's views and empties the row. setData stores
 * the position and game, clears the row through reset, writes the title and sets the grid width
 * from the game code. It then adds one number cell per drawn number or digit and, when asked,
 * shows each extra section that has text. Cells take their side from size, and scheduleRefresh
 * keeps posting a retry while size is 0.
 */
package app.numberdetail.ui;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.gridlayout.widget.GridLayout;

import app.dispatch3.TaskRunnable;
import app.lottery.model.LotteryResult;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.common.CustomNumberView;

import java.util.ArrayList;
import java.util.Arrays;

import ui.binding.NumberGridBinding;

import views.ViewFinder;

/**
 * One draw row: a title line, a number grid, and the special, big/small and odd/even sections.
 * Used by the draw history lists and by the record comparison result, which fills it itself.
 * binding holds the row views for outside code; the fields below keep the same views for this
 * class.
 */
public final class BigRedDrawHolder extends RelativeLayout {
    /**
     * Holds a NumberGridBinding only once every view has been found. It is typed Object, so
     * outside code casts it.
     */
    public Object binding = null;
    /**
     * -1 until the first setData call stores a game code.
     */
    public int gameType = -1;
    /**
     * The position passed to the last setData call, stored even when its result was null.
     */
    public int index = 0;
    public Object slip = null;
    public int state = 0;
    /**
     * The cell side in pixels. 0 means not yet known; newNumberView then falls back to a dimension
     * resource, and scheduleRefresh keeps retrying.
     */
    public int size = 0;
    public Context context;
    public TextView titleText;
    public GridLayout numberGrid;
    public TextView prizeText;
    public TextView noteText;
    public RelativeLayout specialLayout;
    public CustomNumberView specialView;
    public RelativeLayout bigSmallLayout;
    public CustomNumberView bigSmallView;
    public RelativeLayout oddEvenLayout;
    public CustomNumberView oddEvenView;

    public BigRedDrawHolder(Context context) {
        super(context);
        this.context = context;
        // Inflated with no parent and attached later by addView, so the layout root's own layout
        // params are not applied against this view.
        View view = LayoutInflater.from(context).inflate(2131493098, null, false);
        // Always holds the id currently being looked up, so when a lookup returns null, the
        // exception below names exactly that view.
        int missingId = 2131296353;
        CustomNumberView bigSmallView = (CustomNumberView) ViewFinder.findChildViewById(view, 2131296353);
        if (bigSmallView != null) {
            missingId = 2131296482;
            // The card, and the linear layout at the fourth step, are only checked to exist;
            // neither is kept.
            if ((CardView) ViewFinder.findChildViewById(view, 2131296482) != null) {
                missingId = 2131296567;
                GridLayout numberGrid = (GridLayout) ViewFinder.findChildViewById(view, 2131296567);
                if (numberGrid != null) {
                    missingId = 2131296738;
                    if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296738) != null) {
                        missingId = 2131296871;
                        CustomNumberView oddEvenView = (CustomNumberView) ViewFinder.findChildViewById(view, 2131296871);
                        if (oddEvenView != null) {
                            missingId = 2131296921;
                            RelativeLayout bigSmallLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296921);
                            if (bigSmallLayout != null) {
                                missingId = 2131296962;
                                RelativeLayout oddEvenLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296962);
                                if (oddEvenLayout != null) {
                                    missingId = 2131296969;
                                    RelativeLayout titleLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296969);
                                    if (titleLayout != null) {
                                        missingId = 2131296981;
                                        RelativeLayout specialLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296981);
                                        if (specialLayout != null) {
                                            missingId = 2131297091;
                                            CustomNumberView specialView = (CustomNumberView) ViewFinder.findChildViewById(view, 2131297091);
                                            if (specialView != null) {
                                                missingId = 2131297228;
                                                TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131297228);
                                                if (titleText != null) {
                                                    missingId = 2131297230;
                                                    TextView prizeText = (TextView) ViewFinder.findChildViewById(view, 2131297230);
                                                    if (prizeText != null) {
                                                        missingId = 2131297232;
                                                        TextView noteText = (TextView) ViewFinder.findChildViewById(view, 2131297232);
                                                        if (noteText != null) {
                                                            // The inflated layout's root must be a
                                                            // RelativeLayout, or this cast throws
                                                            // ClassCastException.
                                                            RelativeLayout root = (RelativeLayout) view;
                                                            binding = new NumberGridBinding(root, bigSmallView, numberGrid, oddEvenView,
                                                                    bigSmallLayout, oddEvenLayout, titleLayout, specialLayout,
                                                                    specialView, titleText, prizeText, noteText);
                                                            this.titleText = titleText;
                                                            this.numberGrid = numberGrid;
                                                            this.prizeText = prizeText;
                                                            this.noteText = noteText;
                                                            this.specialLayout = specialLayout;
                                                            this.specialView = specialView;
                                                            this.bigSmallLayout = bigSmallLayout;
                                                            this.bigSmallView = bigSmallView;
                                                            this.oddEvenLayout = oddEvenLayout;
                                                            this.oddEvenView = oddEvenView;
                                                            addView(root);
                                                            // Runs last, so a new row starts with no title and
                                                            // every section hidden, whatever the layout itself
                                                            // declares.
                                                            reset();
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed. getResourceName turns missingId into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Empties the row: no title, no numbers, and every optional section hidden.
     */
    public final void reset() {
        BigRedDrawHolder views = this;
        views.titleText.setText("");
        // Removing the old cells lets one holder show another draw without leftover numbers.
        views.numberGrid.removeAllViews();
        views.prizeText.setVisibility(GONE);
        views.noteText.setVisibility(GONE);
        // Only the special section's layout is hidden here, not specialView, so hiding the layout
        // is what hides the special number.
        views.specialLayout.setVisibility(GONE);
        views.bigSmallLayout.setVisibility(GONE);
        views.oddEvenLayout.setVisibility(GONE);
    }

    /**
     * A square cell, sized to a seventh of the grid once known, else to custom_number_height.
     */
    public final CustomNumberView newNumberView() {
        CustomNumberView view = new CustomNumberView(context);
        // Example: with size 120, each cell is 120 by 120 pixels. With size 0, the
        // custom_number_height dimension is used for both sides. Cells made before size is known
        // keep that default size.
        int side = size > 0 ? size : getResources().getDimensionPixelSize(R.dimen.custom_number_height);
        view.setLayoutParams(new ViewGroup.LayoutParams(side, side));
        return view;
    }

    /**
     * Sizes the cells once the grid has a width; retried every 100 ms until then.
     */
    public final void scheduleRefresh() {
        // Once size is nonzero, calls post nothing.
        if (size == 0) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new TaskRunnable(2, this), 100L);
        }
    }

    /**
     * Shows one draw of game gameType: draw number and date as title, the drawn numbers, and with
     * showExtras the special number and the big/small and odd/even results the draw has. A null
     * result leaves the row empty.
     */
    public final void setData(int position, int gameType, LotteryResult result, boolean showExtras) {
        // Stored before reset and before the null check, so even an empty row remembers its
        // position and game.
        this.index = position;
        this.gameType = gameType;
        reset();
        if (result == null) {
            return;
        }
        BigRedDrawHolder views = this;
        String drawNo = result.getDrawNo();
        String drawDate = result.getDrawDate();
        // Example: drawNo "101" with drawDate "D" gives "101 D". With drawDate empty it gives
        // "101". An empty drawNo with a date leaves a leading space.
        views.titleText.setText((TextUtils.isEmpty(drawNo) ? "" : drawNo)
                + (TextUtils.isEmpty(drawDate) ? "" : " " + drawDate));

        // 2108 gets three columns, 2109 gets four, and every other game gets seven.
        if (gameType == 2108) {
            views.numberGrid.setColumnCount(3);
        } else if (gameType == 2109) {
            views.numberGrid.setColumnCount(4);
        } else {
            views.numberGrid.setColumnCount(7);
        }
        ArrayList<String> numbers = result.getLotNumbers();
        // A digit game's draw is one entry holding all its digits ("482"): one cell per digit.
        if ((gameType == 2108 || gameType == 2109) && numbers != null && !numbers.isEmpty()) {
            // Only the first entry is split. Example: "482" becomes "4", "8", "2", which fill one
            // row of the three-column grid. Any further entries are dropped.
            numbers = new ArrayList<>(Arrays.asList(numbers.get(0).split("")));
        }
        // A null number list leaves the grid empty, but the title is still shown.
        if (numbers != null) {
            for (int i = 0; i < numbers.size(); i++) {
                CustomNumberView numberView = newNumberView();
                // gameType is passed on so the cell can draw the number in that game's style.
                numberView.setNumber(numbers.get(i), gameType);
                views.numberGrid.addView(numberView);
            }
        }

        if (showExtras) {
            String special = result.getLotSpecial();
            // Each extra section is shown only when its string is non-empty; otherwise it stays
            // hidden from reset.
            if (!TextUtils.isEmpty(special)) {
                views.specialView.setSpecialNumber(special);
                // specialView is set visible as well as its layout, because reset only hides the
                // layout.
                views.specialView.setVisibility(VISIBLE);
                views.specialLayout.setVisibility(VISIBLE);
            }
            String bigSmall = result.getLotBigSmall();
            if (!TextUtils.isEmpty(bigSmall)) {
                views.bigSmallView.setBigSmallNumber(bigSmall);
                views.bigSmallLayout.setVisibility(VISIBLE);
            }
            String oddEven = result.getLotOddEven();
            if (!TextUtils.isEmpty(oddEven)) {
                views.oddEvenView.setOddEvenNumber(oddEven);
                views.oddEvenLayout.setVisibility(VISIBLE);
            }
        }
        // Runs after the cells are added, so when size is still 0 they already carry the default
        // size.
        scheduleRefresh();
    }
}
