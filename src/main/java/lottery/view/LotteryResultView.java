/*
 * Displays one lottery game's latest draw, jackpot and next draw date, plus a logo image for game
 * type 9999, inside a RelativeLayout whose child views come from the binding field. bind is the
 * entry point. It hands each argument to a private setter, which pulls fields out of the model or
 * JSON and passes plain strings to a public setter that shows or hides the matching views. The
 * gameType field chooses formats and branches throughout. setNumbers must run before
 * setExtraNumber, because it clears the shared number grid that the extra number is appended to.
 */
package lottery.view;

import app.core.PrefStore;
import app.core.TaskRunnable;
import app.home.listeners.TaggedDelegate;
import image.ImageLoader;
import app.lottery.model.BetSlip;
import app.lottery.model.JsonWrapper;
import app.lottery.model.LotteryResult;
import app.lottery.model.RawData;
import app.net.AppUtils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;

import com.midero.newmobileselect.ui.common.CustomNumberView;

import java.util.ArrayList;
import java.util.Locale;

import ui.binding.FreeBetNumberViews;

public final class LotteryResultView extends RelativeLayout {

    /**
     * Every setter writes straight into these views, so binding must be assigned before bind or
     * any setter is called.
     */
    public FreeBetNumberViews binding;
    public TaggedDelegate listener;
    /**
     * Selects branches in the setters; the values checked here are 1102, 2108, 2109, 5118, 5134
     * and 9999, and any other value takes the default paths.
     */
    public int gameType;
    /**
     * A value of zero also makes scheduleSizeRefresh post its delayed task.
     */
    public int cellSize;
    /**
     * Used to build number views and to read string resources.
     */
    public FragmentActivity context;
    /**
     * Overwritten by setLastNumber on every call, including with null.
     */
    public LotteryResult lastResult;

    /**
     * Each call builds a new square view; a cellSize of zero or less falls back to the
     * dimension resource.
     */
    public final CustomNumberView createNumberView() {
        CustomNumberView numberView = new CustomNumberView(this.context);
        int size = this.cellSize > 0 ? this.cellSize : this.getResources().getDimensionPixelSize(2131166268);

        numberView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return numberView;
    }

    /**
     * Reads drawDate from the JSON, splits it with AppUtils.formatDatePart and joins the parts:
     * game 1102 gives three parts as first(second)third, every other game gives two parts as
     * first(second). A null wrapper passes null on, which setDrawDate shows as the dash
     * placeholder.
     */
    private void setNextDrawDate(JsonWrapper nextDraw) {
        String nextDrawDate = null;
        if (null != nextDraw) {
            if (null != nextDraw.json && !nextDraw.json.isNull("drawDate")) {
                nextDrawDate = nextDraw.json.optString("drawDate");
            }
            if (this.gameType == 1102) {
                String year = AppUtils.formatDatePart(nextDrawDate, 41, 22);
                String month = AppUtils.formatDatePart(nextDrawDate, 41, 32);
                String day = AppUtils.formatDatePart(nextDrawDate, 41, 42);

                nextDrawDate = String.format(Locale.getDefault(), "%s(%s)%s", year, month, day);
            } else {
                String month = AppUtils.formatDatePart(nextDrawDate, 11, 22);
                String day = AppUtils.formatDatePart(nextDrawDate, 11, 32);

                nextDrawDate = String.format(Locale.getDefault(), "%s(%s)", month, day);
            }
        }
        this.setDrawDate(nextDrawDate);
    }

    /**
     * Null or empty text becomes "- -". For game 9999, a closed draw in the stored BetSlip
     * replaces any text, including that placeholder, with a fixed string resource.
     */
    public final void setDrawDate(String drawDate) {
        if (TextUtils.isEmpty(drawDate)) {
            drawDate = "- -";
        }
        if (this.gameType == 9999) {
            BetSlip store = PrefStore.getInstance().store;

            if (null != store && store.isDrawClosed()) {
                drawDate = context.getString(2131821535);
            }
        }
        this.binding.nextDrawText.setText(drawDate);
    }

    /**
     * A missing wrapper, missing JSON or a JSON null jackpot value all reach setJackpotText as
     * null, which hides the jackpot.
     */
    private void setJackPot(RawData jackpot) {
        String jackpotText = null;

        if (null != jackpot && null != jackpot.json && !jackpot.json.isNull("jackpot")) {
            jackpotText = jackpot.json.optString("jackpot");
        }
        this.setJackpotText(jackpotText);
    }

    /**
     * Label and value are shown or hidden together, so the label never appears without its amount.
     */
    public final void setJackpotText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.binding.jackpotLabel.setVisibility(View.VISIBLE);
            this.binding.jackpotText.setVisibility(View.VISIBLE);
            this.binding.jackpotText.setText(text);
        } else {
            this.binding.jackpotLabel.setVisibility(View.GONE);
            this.binding.jackpotText.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the seven-column grid only when the list has entries; a null or empty list just
     * hides the grid and leaves its existing children in place.
     */
    public final void setNumbers(String special, ArrayList<String> numbers) {
        if (null != numbers && numbers.size() > 0) {
            ((GridLayout) this.binding.numberGrid).removeAllViews();
            ((GridLayout) this.binding.numberGrid).setColumnCount(7);
            String num;
            CustomNumberView numberView;

            // Games 2108 and 2109 show single digits; every other game shows whole entries.
            if (this.gameType != 2108 && this.gameType != 2109) {
                int i;

                if (this.gameType == 1102) {
                    for (i = 0; i < numbers.size(); i++) {
                        num = numbers.get(i);
                        numberView = createNumberView();
                        // In game 1102 the entry matching the special value is highlighted; both
                        // sides go through AppUtils.parseIntSafe before comparing, so the match is
                        // not a plain string comparison.
                        if (AppUtils.parseIntSafe(special) == AppUtils.parseIntSafe(num)) {
                            numberView.setSpecialNumber(num);
                        } else {
                            numberView.setNumber(num, this.gameType);
                        }
                        ((GridLayout) this.binding.numberGrid).addView(numberView);
                    }
                } else {
                    for (i = 0; i < numbers.size(); i++) {
                        num = numbers.get(i);
                        numberView = createNumberView();
                        numberView.setNumber(num, this.gameType);
                        ((GridLayout) this.binding.numberGrid).addView(numberView);
                    }
                }
            } else {
                // One view per digit of the first entry
                num = numbers.get(0);
                // For example, a first entry "385" gives three views, "3", "8" and "5"; entries
                // after the first are not shown.
                for (int i = 0; i < num.length(); i++) {
                    numberView = createNumberView();
                    numberView.setNumber(Character.toString(num.charAt(i)), this.gameType);
                    ((GridLayout) this.binding.numberGrid).addView(numberView);
                }
            }
            ((GridLayout) this.binding.numberGrid).setVisibility(View.VISIBLE);
        } else {
            ((GridLayout) this.binding.numberGrid).setVisibility(View.GONE);
        }
    }

    /**
     * Uses the fixed bonus view from the binding rather than a new grid cell.
     */
    public final void setBonusNumber(String number) {
        if (!TextUtils.isEmpty(number)) {
            ((RelativeLayout) this.binding.bonusLayout).setVisibility(View.VISIBLE);
            CustomNumberView numberView = (CustomNumberView) this.binding.bonusNumberView;
            numberView.setSpecialNumber(number);
        } else {
            ((RelativeLayout) this.binding.bonusLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Appends one highlighted cell after the numbers already in the grid, so it relies on
     * setNumbers having cleared the grid first. When the number is empty, the label is hidden but
     * its text is kept.
     */
    public final void setExtraNumber(String label, String number) {
        if (!TextUtils.isEmpty(number)) {
            this.binding.extraLabelText.setVisibility(View.VISIBLE);
            this.binding.extraLabelText.setText(label);

            CustomNumberView numberView = this.createNumberView();

            numberView.setSpecialNumber(number);
            ((GridLayout) this.binding.numberGrid).addView(numberView);
        } else {
            this.binding.extraLabelText.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the three parts is shown only when its own string is non-empty, independently of the
     * other two.
     */
    public final void setNumberGroups(String specialGroup, String bigSmall, String oddEven) {
        if (!TextUtils.isEmpty(specialGroup)) {
            ((RelativeLayout) this.binding.specialLayout).setVisibility(View.VISIBLE);

            CustomNumberView numberView = (CustomNumberView) this.binding.specialNumberView;
            numberView.setSpecialNumber(specialGroup);
        } else {
            ((RelativeLayout) this.binding.specialLayout).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bigSmall)) {
            this.binding.bigSmallLayout.setVisibility(View.VISIBLE);
            CustomNumberView numberView = (CustomNumberView) this.binding.bigSmallNumberView;
            numberView.setBigSmallNumber(bigSmall);
        } else {
            this.binding.bigSmallLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(oddEven)) {
            ((RelativeLayout) this.binding.oddEvenLayout).setVisibility(View.VISIBLE);
            CustomNumberView numberView = (CustomNumberView) this.binding.oddEvenNumberView;
            numberView.setOddEvenNumber(oddEven);
        } else {
            ((RelativeLayout) this.binding.oddEvenLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Every display value starts as a null local and is filled only by the game's branch. All four
     * display setters are then always called, so parts the game lacks are hidden, and a null
     * result blanks the title and hides the numbers.
     */
    private void setLastNumber(LotteryResult result) {
        String date = null;
        String special = null;
        ArrayList<String> numbers = null;
        String extraLabel = null;
        String extraData = null;
        String redGroup = null;
        String bigsmall = null;
        String oddEven = null;
        String bonus = null;

        this.lastResult = result;
        if (null != result) {
            String drawNo = result.getDrawNo();
            // The draw number is placed into a format string resource; an empty or null draw
            // number is passed as an empty string.
            String drawTitle = String.format(Locale.getDefault(), this.context.getString(2131821534), TextUtils.isEmpty(drawNo) ? "" : drawNo);
            if (this.gameType == 1102) {
                date = AppUtils.formatRocDateFull(this.lastResult.getDrawDate()) + " " + drawTitle;
                numbers = this.lastResult.getLotNumbers();
                special = this.lastResult.getLotSpecial();
                // Game 1102 uses the special value twice: to highlight a matching number and as
                // the special group.
                redGroup = this.lastResult.getLotSpecial();
                bigsmall = this.lastResult.getLotBigSmall();
                oddEven = this.lastResult.getLotOddEven();
            } else if (this.gameType == 9999) {
                // For game 9999, a non-empty red group leaves every value null, so the title is
                // cleared and the grid, bonus and groups are hidden.
                if (TextUtils.isEmpty(this.lastResult.getLotRedGroup())) {
                    date = AppUtils.formatRocDateTime(this.lastResult.getDrawDate(), 11) + " " + drawTitle;
                    numbers = this.lastResult.getLotNumbers();
                    bonus = this.lastResult.getLotSpecial();
                }
            } else {
                date = AppUtils.formatRocDateTime(this.lastResult.getDrawDate(), 11) + " " + drawTitle;
                numbers = this.lastResult.getLotNumbers();
            }
            // Games 5118 and 5134 also take the default branch above, then add the special value
            // as an extra cell with a game-specific label.
            if (this.gameType == 5118) {
                extraLabel = this.context.getString(2131821542);
                extraData = this.lastResult.getLotSpecial();
            } else if (this.gameType == 5134) {
                extraLabel = this.context.getString(2131821541);
                extraData = this.lastResult.getLotSpecial();
            }
        }

        if (!TextUtils.isEmpty(date)) {
            this.binding.drawTitleText.setText(date);
        } else {
            this.binding.drawTitleText.setText("");
        }
        // Order matters: setNumbers clears the grid before setExtraNumber appends to it.
        this.setNumbers(special, numbers);
        this.setExtraNumber(extraLabel, extraData);
        this.setNumberGroups(redGroup, bigsmall, oddEven);
        this.setBonusNumber(bonus);
    }

    public final void scheduleSizeRefresh() {
        // Runs only while cellSize is 0; the task is posted 100 ms later on the calling
        // thread's Looper.
        if (this.cellSize == 0) {
            new Handler().postDelayed(new TaskRunnable(24, this), 100L);
        }
    }

    private void setImageURL(String url) {
        // Only game 9999 loads a logo; for any other game the image view is left untouched.
        if (this.gameType == 9999) {
            ImageLoader.getInstance().load(url, this.binding.logoImage, new TaggedDelegate(17, this));
        }
    }

    /**
     * Refreshes every part of the view from one set of data, and null arguments hide or blank
     * their parts. The size refresh is queued last, after all content is set, and each call posts
     * another task while cellSize is still zero.
     */
    public final void bind(String url, RawData jackpot, LotteryResult lastResult, JsonWrapper nextDraw) {

        this.setImageURL(url);
        this.setJackPot(jackpot);
        this.setLastNumber(lastResult);
        this.setNextDrawDate(nextDraw);
        this.scheduleSizeRefresh();
    }

    public LotteryResultView(Context context) {
        super(context);
    }

}
