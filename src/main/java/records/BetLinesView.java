/*
 * Builds a vertical block with a hidden label over a container of text lines. Each add or setBall
 * call appends one line below the earlier ones, so lines pile up in call order and nothing here
 * removes them. Each line's name is looked up in the registry entry for game 1102 at the moment of
 * the call. The setBall methods and the add methods are two sets of entry points that all end in
 * addLine.
 */
package records;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.SelectableItem;

import java.util.ArrayList;

/**
 * The extra bets of a bingo (1102) record: one line per chosen big/small or odd/even option with
 * its price, and a "multiple" label the screen shows when more than one option was chosen.
 */
public final class BetLinesView extends LinearLayout {

    /** The views of this block (the label is read as multipleLabel and as countLabel). */
    public static final class Holder {
        public final LinearLayout root;
        public final TextView multipleLabel;
        public final TextView countLabel;
        public final LinearLayout lines;

        public Holder(LinearLayout root, TextView multipleLabel, LinearLayout lines) {
            this.root = root;
            this.multipleLabel = multipleLabel;
            this.countLabel = multipleLabel;
            this.lines = lines;
        }
    }

    /**
     * binding and holder point to the same Holder, so a screen may read either one.
     */
    public final Holder binding;
    public final Holder holder;

    public BetLinesView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The label starts with placeholder text and stays GONE until the screen sets its text and
        // shows it.
        TextView label = new TextView(context);
        label.setText("x");
        label.setVisibility(View.GONE);
        LinearLayout lines = new LinearLayout(context);
        lines.setOrientation(VERTICAL);
        addView(label);
        addView(lines);
        // The LinearLayout itself is the Holder root; the label and lines are its only two
        // children, added in that order.
        this.binding = new Holder(this, label, lines);
        this.holder = this.binding;
    }

    // Adds "option name  price" for the given option code of the big/small (size) or odd/even
    // (order) options of game 1102.
    public final void addLine(boolean sizeOption, String code, String price) {
        String name = code;
        // If the registry has no entry for game 1102, or no option id matches, the raw code is
        // shown. For example, addLine(true, "10", "50") with no match gives "10  50".
        GameInfo game = GameRegistry.getInstance().getGame(1102);
        ArrayList options = game == null ? null : (sizeOption ? game.sizeOptions : game.orderOptions);
        if (options != null) {
            // The loop does not stop at the first hit, so when several option ids match the code
            // the last one's name is used.
            for (Object option : options) {
                // The ids are compared ignoring case, so an id that differs from the code only in
                // letter case still counts as a match.
                if (((SelectableItem) option).getId().compareToIgnoreCase(code) == 0)
                    name = ((SelectableItem) option).getName();
            }
        }
        TextView line = new TextView(getContext());
        line.setText(name + "  " + price);
        this.binding.lines.addView(line);
    }

    /**
     * Each fixed-code method below passes its own code to addLine, so the screen does not pass the
     * option code itself.
     */
    public final void addBigSmallPrice10(String price) {
        addLine(true, "10", price);
    }

    public final void addBigSmallPrice01(String price) {
        addLine(true, "01", price);
    }

    public final void addOddEvenPrice10000(String price) {
        addLine(false, "10000", price);
    }

    public final void addOddEvenPrice01000(String price) {
        addLine(false, "01000", price);
    }

    public final void addOddEvenPrice00100(String price) {
        addLine(false, "00100", price);
    }

    public final void addOddEvenPrice00010(String price) {
        addLine(false, "00010", price);
    }

    public final void addOddEvenPrice00001(String price) {
        addLine(false, "00001", price);
    }

    /**
     * The setBall methods just forward to the matching add methods and give the same lines.
     */
    public final void setBall10(String price) {
        addBigSmallPrice10(price);
    }

    public final void setBall01(String price) {
        addBigSmallPrice01(price);
    }

    public final void setBall10000(String price) {
        addOddEvenPrice10000(price);
    }

    public final void setBall01000(String price) {
        addOddEvenPrice01000(price);
    }

    public final void setBall00100(String price) {
        addOddEvenPrice00100(price);
    }

    public final void setBall00010(String price) {
        addOddEvenPrice00010(price);
    }

    public final void setBall00001(String price) {
        addOddEvenPrice00001(price);
    }
}
