/*
 * A RelativeLayout that shows one draw result as a seven-column grid of number balls, plus an
 * optional special number with its label. The constructor inflates and checks the child layout,
 * then starts with both sections hidden. setBigRedLastNumber fills the grid through setRedNumbers
 * and the special number through setSpecialNumber2. Ball size comes from itemSize, with a
 * dimension resource used while itemSize is not positive, and scheduleRefresh posts a delayed task
 * while itemSize is still zero.
 */
package com.midero.newmobileselect.ui.numberdetail;

import app.core.ChooseBetBinding;

import app.dispatch3.TaskRunnable;

import app.lottery.model.LotteryResult;

import views.ViewFinder;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.gridlayout.widget.GridLayout;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.common.CustomNumberView;

import java.util.ArrayList;

public class NumberDetailBigRedLastNumberView extends RelativeLayout
{
    public ChooseBetBinding views = null;
    /**
     * Side length in pixels of each ball. While it is zero, setRedNumbers uses the
     * custom_number_height dimension and scheduleRefresh posts its delayed task.
     */
    public int itemSize = 0;

    public final Context context;

    public NumberDetailBigRedLastNumberView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's own layout_ attributes are not applied; addView
        // below attaches it with default parameters.
        View view = inflater.inflate(R.layout.layout_number_detail_bigred_last, null, false);

        // Every required view must exist, otherwise the exception below names the missing one
        int missingId;
        bind:
        {
            missingId = R.id.vwCard;
            if ((CardView) ViewFinder.findChildViewById(view, R.id.vwCard) == null)
            {
                break bind;
            }
            missingId = R.id.pnButtons;
            GridLayout numberGrid = (GridLayout) ViewFinder.findChildViewById(view, R.id.pnButtons);
            if (numberGrid == null)
            {
                break bind;
            }
            missingId = R.id.btingSpecialNum;
            CustomNumberView specialNumberView = (CustomNumberView) ViewFinder.findChildViewById(view, R.id.btingSpecialNum);
            if (specialNumberView == null)
            {
                break bind;
            }
            missingId = 2131296966;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296966) == null)
            {
                break bind;
            }
            missingId = 2131296969;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296969) == null)
            {
                break bind;
            }
            missingId = 2131297185;
            if ((TextView) ViewFinder.findChildViewById(view, 2131297185) == null)
            {
                break bind;
            }
            missingId = R.id.tvSpecialNum;
            TextView specialNumberText = (TextView) ViewFinder.findChildViewById(view, R.id.tvSpecialNum);
            if (specialNumberText == null)
            {
                break bind;
            }

            RelativeLayout root = (RelativeLayout) view;
            this.views = new ChooseBetBinding(root, numberGrid, specialNumberView, specialNumberText, 28);

            this.addView(root);
            // Null hides both the grid and the special number, so the view starts blank.
            this.setRedNumbers(null);
            this.setSpecialNumber2(null);

            this.scheduleRefresh();
            return;
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void scheduleRefresh()
    {
        // The task is posted only while itemSize is zero. new Handler() binds to the calling
        // thread's Looper, so this must run on a thread that has one, such as the UI thread.
        if (this.itemSize == 0)
        {
            Handler h = new Handler();
            h.postDelayed(new TaskRunnable(1, this), 100);
        }
    }

    public final void setRedNumbers(ArrayList<String> numbers)
    {
        // Null or empty input only hides the grid; the old balls stay attached until the next
        // non-empty call clears them.
        if (numbers == null || numbers.size() <= 0)
        {
            ((GridLayout) this.views.numberGrid).setVisibility(GONE);
            return;
        }

        ((GridLayout) this.views.numberGrid).removeAllViews();

        // The size is resolved once per call: when itemSize is not positive, the dimension
        // resource is read for the first ball and reused for the rest.
        int height = this.itemSize;

        ((GridLayout) this.views.numberGrid).setColumnCount(7);
        for (int i = 0; i < numbers.size(); ++i)
        {
            String number = numbers.get(i);
            CustomNumberView v;


            ViewGroup.LayoutParams params;
            v = new CustomNumberView(this.context);
            if (height <= 0)
            {
                height = this.getResources().getDimensionPixelSize(R.dimen.custom_number_height);
            }
            params = new ViewGroup.LayoutParams(height, height);
            v.setLayoutParams(params);
            v.setNumber(number, 9999);
            ((GridLayout) this.views.numberGrid).addView(v);
        }

        ((GridLayout) this.views.numberGrid).setVisibility(VISIBLE);
    }

    public final void setSpecialNumber2(String number)
    {
        // The label and the special ball are shown or hidden together; null and empty strings both
        // hide them.
        if (!TextUtils.isEmpty(number))
        {
            ((TextView) this.views.specialNumberText).setVisibility(VISIBLE);
            ((CustomNumberView) this.views.specialNumberView).setVisibility(VISIBLE);
            ((CustomNumberView) this.views.specialNumberView).setSpecialNumber(number);
        }
        else
        {
            ((TextView) this.views.specialNumberText).setVisibility(GONE);
            ((CustomNumberView) this.views.specialNumberView).setVisibility(GONE);
        }
    }

    public void setBigRedLastNumber(LotteryResult detail)
    {
        // A null result is ignored, leaving the numbers shown before.
        if (detail != null)
        {
            ArrayList<String> reds = detail.getLotNumbers();
            this.setRedNumbers(reds);

            String special = detail.getLotSpecial();
            this.setSpecialNumber2(special);

            this.scheduleRefresh();
        }
    }
}
