/*
 * Shows the detail of one scanned scratch ticket. onCreateView parses the ticket from the
 * BUNDLE_KEY_LOTTO_NOTE argument into a ScanRecord and finds its VolumeInfo in LottoNoteStore. It
 * then binds the required views, loads the volume's image and fills the title and scan-time texts.
 * Finally it styles the LotteryDetailCardView from the scan result: the code-five case shows
 * title, prize and redeem deadline in the highlight style, code four and a missing result show a
 * fixed text in the plain style, and other details show only the deadline in the pending style.
 */
package com.midero.newmobileselect.ui.lotterynote;

import app.core.LottoNoteStore;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.jackpot.InputBinding;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import app.net.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import app.lottery.model.VolumeInfo;
import app.lottery.model.ScanRecord;
import app.lottery.model.ResultSummary;
import app.lottery.model.ResultDetail;

import views.ViewFinder;

public class LotteryScratchDetailFragment extends BaseFragment
{
    public InputBinding binding = null;
    /**
     * Parsed from the arguments; onCreateView dereferences it for the title and result without a
     * check, so the argument must be present and non-empty.
     */
    public ScanRecord lotteryNote = null;
    /**
     * Volume that matches lotteryNote; when it is null, no image is loaded.
     */
    public VolumeInfo scratchVolume = null;

    /* =========================================================
     *
     *                      Lifecycle
     *
     * ========================================================= */

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        // With saved state no view is built and null is returned, so binding stays unset for this
        // call.
        if (savedInstanceState != null)
        {
            return null;
        }

        // Get data from arguments
        String dataStr;
        BaseBundle argData;

        argData = getArguments();
        // Only a non-empty note string is parsed; otherwise lotteryNote and scratchVolume stay
        // null.
        if (argData != null)
        {
            dataStr = argData.getString("BUNDLE_KEY_LOTTO_NOTE", "");
            if (!TextUtils.isEmpty(dataStr))
            {
                lotteryNote = new ScanRecord(dataStr);
                scratchVolume = LottoNoteStore.getInstance().findScratchVolume(lotteryNote);

                AppUtils.logDebug("lotto note " + lotteryNote.toString());
                AppUtils.logDebug("scratch vol detail " + ((scratchVolume == null) ? "" : scratchVolume.toString()));
            }
        }

        View view = inflater.inflate(2131492947, container, false);

        // look up the required child views
        LotteryDetailCardView cardView = (LotteryDetailCardView) ViewFinder.findChildViewById(view, 2131296500);
        if (cardView == null)
        {
            throw missingView(view, 2131296500);
        }
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131296662);
        if (imageView == null)
        {
            throw missingView(view, 2131296662);
        }
        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297138);
        if (toolbar == null)
        {
            throw missingView(view, 2131297138);
        }
        TextView scanTimeView = (TextView) ViewFinder.findChildViewById(view, 2131297177);
        if (scanTimeView == null)
        {
            throw missingView(view, 2131297177);
        }
        TextView titleView = (TextView) ViewFinder.findChildViewById(view, 2131297185);
        if (titleView == null)
        {
            throw missingView(view, 2131297185);
        }
        // This text view is only checked for presence and is not passed to InputBinding.
        if ((TextView) ViewFinder.findChildViewById(view, 2131297252) == null)
        {
            throw missingView(view, 2131297252);
        }
        binding = new InputBinding((RelativeLayout) view, cardView, imageView, toolbar, scanTimeView, titleView, 10);

        bindToolbar(toolbar, 6);

        setTitle(getString(2131821103));
        setToolbarLeftIcon(1);

        // scratch image url --------------------------------
            if (scratchVolume != null)
            {
                // imgUrl stays null when imageUrl is absent or JSON null, and only a non-empty URL
                // starts an ImageLoader load; jDetails itself is read without a null check.
                String imgUrl = null;
                JSONObject jDetails = scratchVolume.data;

                if (!jDetails.isNull("imageUrl"))
                {
                    imgUrl = jDetails.optString("imageUrl");
                }

                if (!TextUtils.isEmpty(imgUrl))
                {
                    ImageLoader.getInstance().displayImage(imgUrl, (ImageView) binding.imageView);
                }
            }
        // -------------------------------------------------

        String dateStr;
        String periodStr;
        String temp;

        // ticket basic info --------------------------------
            periodStr = lotteryNote.getPeriod();
            // The title is formatted with the period first and then the display date, and each
            // becomes empty text when empty.
            dateStr = lotteryNote.getDisplayDate();
            temp = String.format(Locale.getDefault(), getString(2131821102), (TextUtils.isEmpty(periodStr) ? "" : periodStr), (TextUtils.isEmpty(dateStr) ? "" : dateStr));
            ((TextView) binding.titleText).setText(temp);

            dateStr = lotteryNote.getCreateDate();
            // The creation date is reformatted with formatRocYear style 1 before it goes into the
            // scan-time text.
            dateStr = AppUtils.formatRocYear(dateStr, 1);
            temp = String.format(Locale.getDefault(), getString(2131821044), dateStr);
            ((TextView) binding.scanTimeText).setText(temp);
        // -------------------------------------------------

        ResultSummary result = lotteryNote.getScanResult();
        // The card is filled only when the result has exactly one non-null detail; zero or several
        // details leave it untouched, while a null result takes the else branch with the fixed
        // status text.
        if (result != null)
        {
            ArrayList<ResultDetail> resDetails = result.getResultDetails();
            if ((resDetails != null) && (resDetails.size() == 1))
            {
                ResultDetail detail = resDetails.get(0);
                if (detail != null)
                {
                    JSONObject jDetail;
                    LotteryDetailCardView vv = (LotteryDetailCardView) binding.cardView;
                    // A code-nine detail, like a detail that is neither code five nor code four,
                    // gets only the redeem deadline and the pending style.
                    boolean noHit = detail.isCodeNine();

                    if (!noHit)
                    {
                        if (detail.isCodeFive())
                        {
                            String dateStart;
                            String prizeTitle = result.getResultTitle();

                            jDetail = detail.json;
                            // prizeAmt comes from the detail JSON; an absent or JSON-null value
                            // becomes null before parseIntSafe converts it.
                            String prizeAmtStr = ((jDetail != null) && !jDetail.isNull("prizeAmt")) ? jDetail.optString("prizeAmt") : null;
                            int prizeAmt = AppUtils.parseIntSafe(prizeAmtStr);
                            // Amounts of 50000 or more show a fixed string resource instead of a
                            // formatted currency; for example 49999 is formatted, while 50000 is
                            // not.
                            String prizeAmtText = (prizeAmt >= 50000) ? vv.context.getString(2131821048) : AppUtils.formatCurrency(prizeAmt);
                            String prizeText = String.format(Locale.getDefault(), vv.context.getString(2131821050), prizeAmtText);

                            // The redeem end date is reformatted with formatRocYear style 2, and
                            // an empty result becomes empty text in the validity line.
                            dateStart = detail.getRedeemEndDate();
                            dateStart = AppUtils.formatRocYear(dateStart, 2);
                            String validText = String.format(Locale.getDefault(), vv.context.getString(2131821052), (TextUtils.isEmpty(dateStart) ? "" : dateStart));

                            vv.binding.titleText.setText(TextUtils.isEmpty(prizeTitle) ? "" : prizeTitle);
                            vv.binding.titleText.setVisibility(View.VISIBLE);

                            vv.binding.prizeText.setText(TextUtils.isEmpty(prizeText) ? "" : prizeText);
                            vv.binding.prizeText.setVisibility(View.VISIBLE);

                            vv.binding.dateText.setText(validText);
                            vv.binding.dateText.setVisibility(View.VISIBLE);
                            // The highlight style is applied after the title, prize and date texts
                            // are set and made visible.
                            vv.applyHighlightStyle();
                        }
                        else if (detail.isCodeFour())
                        {
                            String statusText;
                            statusText = vv.context.getString(2131821073);

                            vv.binding.titleText.setText(statusText);
                            vv.binding.titleText.setVisibility(View.VISIBLE);
                            // Code four shows the same fixed status text as a missing scan result,
                            // with the plain style.
                            vv.applyPlainStyle();
                        }
                        else
                        {
                            String statusText;
                            String dateClose;
                            dateClose = detail.getRedeemEndDate();
                            dateClose = AppUtils.formatRocYear(dateClose, 2);
                            statusText = String.format(Locale.getDefault(), vv.context.getString(2131821052), (TextUtils.isEmpty(dateClose) ? "" : dateClose));

                            vv.binding.dateText.setText(statusText);
                            vv.binding.dateText.setVisibility(View.VISIBLE);
                            vv.applyPendingStyle();
                        }
                    }
                    else
                    {
                        String statusText;
                        String dateClose;
                        dateClose = detail.getRedeemEndDate();
                        dateClose = AppUtils.formatRocYear(dateClose, 2);
                        statusText = String.format(Locale.getDefault(), vv.context.getString(2131821052), (TextUtils.isEmpty(dateClose) ? "" : dateClose));

                        vv.binding.dateText.setText(statusText);
                        vv.binding.dateText.setVisibility(View.VISIBLE);
                        vv.applyPendingStyle();
                    }
                }
            }
        }
        else
        {
            // no scan result
            String statusText;

            // With no scan result, the card shows only the fixed status title in the plain style.
            LotteryDetailCardView vv = (LotteryDetailCardView) binding.cardView;
            statusText = vv.context.getString(2131821073);

            vv.binding.titleText.setText(statusText);
            vv.binding.titleText.setVisibility(View.VISIBLE);
            vv.applyPlainStyle();
        }

        return (RelativeLayout) binding.root;
    }

    /**
     * Builds the exception for a missing child view by resolving the id to its resource name;
     * getResourceName itself throws if the id is not a resource.
     */
    private static NullPointerException missingView(View view, int id)
    {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /* =========================================================
     *
     *                  User Event Handlers
     *
     * ========================================================= */

    @Override
    public final void onClick(View v)
    {
        v.getId();
    }// end of onClick

}// end of LotteryScratchDetailFragment
