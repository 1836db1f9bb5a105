/*
 * Builds and fills list rows for the attendance fragment in one of three layouts picked by the
 * mode fixed at construction, all reading records from the fragment's eventRecordPage.
 * onCreateViewHolder inflates the mode's layout, checks that each required child view exists,
 * wraps them in a binding kept on a new ItemContainer, blanks the texts, wires the card click and
 * returns the mode's holder. onBindViewHolder casts the holder back to that type and fills it from
 * the record at the position. The scratch mode also joins each record, by volume, to entries in
 * the page JSON and in the fragment's scratchDetail.
 */
package app.event.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.jackpot.InputBinding;
import app.lottery.model.VolumeInfo2;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.GameRecord;
import app.lottery.model.ResultList;
import app.lottery.model.VolumeInfo;
import app.ui.click.ClickHandler;

import listener.ClickTargetB;
import callback.ClickTarget;
import shape.ClickTargetC;

import com.midero.newmobileselect.ui.event.EventAttendanceFragment;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Locale;

import layout.FragmentLayoutBinding;

import media.ImageLoadRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import recycler.LayoutHelper;
import recycler.ViewHolderBase;

import views.ViewFinder;

public final class AttendanceAdapter extends LayoutHelper {
    /**
     * Chooses layout, binding and holder class: 0, 1, or any other value for the scratch rows.
     * onCreateViewHolder and onBindViewHolder switch on the same value, which keeps bind's holder
     * casts matching what create returned.
     */
    public final int mode;
    /**
     * Supplies eventRecordPage, scratchDetail and, through requireActivity, the activity that
     * inflates rows, so rows can only be created while the fragment is attached.
     */
    public final EventAttendanceFragment fragment;

    public AttendanceAdapter(EventAttendanceFragment eventAttendanceFragment, int itemType) {
        this.mode = itemType;
        this.fragment = eventAttendanceFragment;
    }

    /**
     * Every mode reports the loaded page's item count, and 0 while eventRecordPage is still null,
     * so the list stays empty until the fragment sets a page.
     */
    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                GameRecord gameRecord = this.fragment.eventRecordPage;
                if (gameRecord == null) {
                    return 0;
                }
                return gameRecord.getItemCount();

            case 1:
                GameRecord gameRecord2 = this.fragment.eventRecordPage;
                if (gameRecord2 == null) {
                    return 0;
                }
                return gameRecord2.getItemCount();

            default:
                GameRecord gameRecord3 = this.fragment.eventRecordPage;
                return gameRecord3 == null ? 0 : gameRecord3.getItemCount();
        }
    }

    /**
     * Refreshes a reused row: the container on the holder gets the new position, record and a
     * fresh click target, then each text is set from the record, with null or empty values shown
     * as an empty string so old text is cleared.
     */
    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        EventAttendanceFragment eventAttendanceFragment = this.fragment;
        switch (mode) {
            case 0:
                // This cast holds because onCreateViewHolder returns a GameInfoHolder for mode 0;
                // the record is read by position from the same page that getItemCount counts.
                GameInfoHolder hold = (GameInfoHolder) holder;
                VolumeInfo2 listItem = eventAttendanceFragment.eventRecordPage.getListItem(position);
                ItemContainer container = hold.container;
                ClickTarget simpleClickListener = new ClickTarget(6);
                // The container outlives each bind, so position, item and callback are overwritten
                // here every time a row is reused for another record.
                container.position = position;
                container.item = listItem;
                container.callback = simpleClickListener;

                // With a null record only the container fields change; the row's views keep
                // whatever they showed before.
                if (listItem != null) {
                    String vol = listItem.getVol();
                    JSONObject jSONObject = listItem.json;
                    // isNull covers both a missing key and JSON null, leaving optString null,
                    // which the isEmpty checks below treat like an empty string.
                    String optString = jSONObject.isNull("multi") ? null : jSONObject.optString("multi");
                    JSONObject jSONObject2 = listItem.json;
                    String optString2 = jSONObject2.isNull("sn") ? null : jSONObject2.optString("sn");
                    String updateTime = listItem.getUpdateTime();
                    // A non-empty multi value turns the title into a string resource formatted
                    // with the volume and multi as its two arguments, e.g. vol "12" and multi "3"
                    // are both passed in; otherwise the bare volume is shown.
                    if (!TextUtils.isEmpty(optString)) {
                        vol = String.format(Locale.getDefault(), container.activity.getString(2131820740), vol, optString);
                    }
                    JSONObject jSONObject3 = listItem.json;
                    // A missing or null gameCode is passed to getGame() as -1. A null result and an
                    // iconResId of -1 both end in the default image.
                    int optInt = jSONObject3.isNull("gameCode") ? -1 : jSONObject3.optInt("gameCode");
                    GameInfo gameInfo = GameRegistry.getInstance().getGame(optInt);
                    int i = gameInfo != null ? gameInfo.iconResId : -1;
                    // Fall back to the default image when the game has no icon
                    if (i == -1) {
                        i = 2131231184;
                    }
                    // The update time gets the same resource-based wrapping in all three modes,
                    // and only when it is non-empty, so a blank time stays blank instead of
                    // producing a format with an empty argument.
                    if (!TextUtils.isEmpty(updateTime)) {
                        updateTime = String.format(Locale.getDefault(), container.activity.getString(2131820742), updateTime);
                    }
                    TextView textView = (TextView) ((InputBinding) container.binding).titleText;
                    // TextUtils.isEmpty counts null as empty, so a null volume is shown as "".
                    if (TextUtils.isEmpty(vol)) {
                        vol = "";
                    }
                    // Title, the sn value, the update time and the chosen icon fill the row's four
                    // views.
                    textView.setText(vol);
                    ((TextView) ((InputBinding) container.binding).codeText).setText(TextUtils.isEmpty(optString2) ? "" : optString2);
                    ((TextView) ((InputBinding) container.binding).messageText).setText(TextUtils.isEmpty(updateTime) ? "" : updateTime);
                    ((ImageView) ((InputBinding) container.binding).image).setImageResource(i);
                    return;
                }
                return;

            case 1:
                // Mode 1 rows bind only the update time text.
                TitleHolder hold2 = (TitleHolder) holder;
                VolumeInfo2 listItem2 = eventAttendanceFragment.eventRecordPage.getListItem(position);
                ItemContainer container2 = hold2.container;
                ClickTargetB simpleClickListener2 = new ClickTargetB(6);
                container2.position = position;
                container2.item = listItem2;
                container2.callback = simpleClickListener2;
                String updateTime2 = listItem2.getUpdateTime();
                if (!TextUtils.isEmpty(updateTime2)) {
                    updateTime2 = String.format(Locale.getDefault(), container2.activity.getString(2131820742), updateTime2);
                }
                TextView textView2 = (TextView) ((ImageLoadRequest) container2.binding).messageText;
                if (TextUtils.isEmpty(updateTime2)) {
                    updateTime2 = "";
                }
                textView2.setText(updateTime2);
                return;

            default:
                // Scratch rows: the record's volume is the key for both lookups below, and only
                // the first matching entry in each array is used.
                ScratchInfoHolder hold3 = (ScratchInfoHolder) holder;
                VolumeInfo2 listItem3 = eventAttendanceFragment.eventRecordPage.getListItem(position);
                String vol2 = listItem3.getVol();
                // The scratchInfo array lives on the page JSON, not on the record, so every row
                // searches the same array.
                JSONObject jSONObject4 = eventAttendanceFragment.eventRecordPage.json;
                BetSlip betSlip = null;
                // Find the scratch info entry of this record's volume
                if (jSONObject4 != null) {
                    if (!jSONObject4.isNull("scratchInfo")) {
                        JSONArray optJSONArray = jSONObject4.optJSONArray("scratchInfo");
                        // A missing, null or empty scratchInfo array leaves betSlip null, which
                        // later shows times as 0.
                        if (optJSONArray != null && optJSONArray.length() != 0) {
                            int i2 = 0;
                            while (true) {
                                if (i2 >= optJSONArray.length()) {
                                    break;
                                }
                                JSONObject optJSONObject = optJSONArray.optJSONObject(i2);
                                if (optJSONObject != null) {
                                    // Each entry is wrapped only to carry its JSON; the match
                                    // compares vol ignoring case, so "a12" in the array matches a
                                    // record volume of "A12", and the loop stops at the first hit.
                                    BetSlip betSlip2 = new BetSlip(8, (byte) 0);
                                    betSlip2.json = optJSONObject;
                                    String optString3 = optJSONObject.isNull("vol") ? null : optJSONObject.optString("vol");
                                    if (optString3 != null && optString3.compareToIgnoreCase(vol2) == 0) {
                                        betSlip = betSlip2;
                                        break;
                                    }
                                }
                                i2++;
                            }
                        }
                    }
                }
                // Same first-match search over the fragment's scratchDetail list, wrapped as
                // VolumeInfo; a null detail or a null or empty list leaves volumeInfo null.
                ResultList resultList = eventAttendanceFragment.scratchDetail;
                VolumeInfo volumeInfo = null;
                if (resultList != null) {
                    JSONArray jSONArray = resultList.list;
                    if ((jSONArray == null ? 0 : jSONArray.length()) != 0) {
                        int i3 = 0;
                        while (true) {
                            JSONArray jSONArray2 = resultList.list;
                            if (i3 >= jSONArray2.length()) {
                                break;
                            }
                            JSONObject optJSONObject2 = jSONArray2.optJSONObject(i3);
                            if (optJSONObject2 != null) {
                                VolumeInfo volumeInfo2 = new VolumeInfo(optJSONObject2);
                                if (volumeInfo2.getVol() != null && volumeInfo2.getVol().compareToIgnoreCase(vol2) == 0) {
                                    volumeInfo = volumeInfo2;
                                    break;
                                }
                            }
                            i3++;
                        }
                    }
                }
                ItemContainer container3 = hold3.container;
                // The click target is rebuilt on each bind, as in the other modes.
                ClickTargetC simpleClickListener3 = new ClickTargetC(6);
                container3.position = position;
                container3.item = listItem3;
                container3.callback = simpleClickListener3;
                // The default title is the volume in brackets, e.g. vol "12" gives "(12)".
                String str = "(" + listItem3.getVol() + ")";
                JSONObject jSONObject5 = listItem3.json;
                String optString4 = jSONObject5.isNull("sn") ? null : jSONObject5.optString("sn");
                String updateTime3 = listItem3.getUpdateTime();
                // Only the matched entry's JSON is read; with no match it is null.
                JSONObject jSONObject6 = betSlip == null ? null : betSlip.json;
                // A missing scratch info entry or a missing or null times field is formatted as 0.
                String format = String.format(Locale.getDefault(), container3.activity.getString(2131820737),
                        Integer.valueOf(jSONObject6 == null || jSONObject6.isNull("times") ? 0 : jSONObject6.optInt("times")));
                // str2 stays null without a detail match, which selects the fallback image below.
                String str2 = null;
                String str3 = str;
                // A detail match replaces the title with name plus volume when it has a name, and
                // supplies the image URL.
                if (volumeInfo != null) {
                    JSONObject jSONObject7 = volumeInfo.data;
                    // With scratchName "Star" and volume "12" the title becomes "Star(12)"; the
                    // bracketed volume comes from the detail entry, which matches the record's
                    // only up to case.
                    str3 = jSONObject7.isNull("scratchName") ? str : jSONObject7.optString("scratchName") + "(" + volumeInfo.getVol() + ")";
                    JSONObject jSONObject8 = volumeInfo.data;
                    str2 = jSONObject8.isNull("imageUrl") ? null : jSONObject8.optString("imageUrl");
                }
                if (!TextUtils.isEmpty(updateTime3)) {
                    updateTime3 = String.format(Locale.getDefault(), container3.activity.getString(2131820742), updateTime3);
                }
                TextView textView3 = (TextView) ((FragmentLayoutBinding) container3.binding).titleText;
                if (TextUtils.isEmpty(str3)) {
                    str3 = "";
                }
                textView3.setText(str3);
                ((TextView) ((FragmentLayoutBinding) container3.binding).codeText).setText(TextUtils.isEmpty(optString4) ? "" : optString4);
                ((TextView) ((FragmentLayoutBinding) container3.binding).timesText).setText(TextUtils.isEmpty(format) ? "" : format);
                ((TextView) ((FragmentLayoutBinding) container3.binding).messageText).setText(TextUtils.isEmpty(updateTime3) ? "" : updateTime3);
                // An image URL from the detail entry is loaded through ImageLoader with a
                // ClickTarget as its listener; without one the row shows the fallback drawable.
                if (!TextUtils.isEmpty(str2)) {
                    ImageLoader.getInstance().displayImage(str2, (ImageView) ((FragmentLayoutBinding) container3.binding).image, new ClickTarget(7));
                    return;
                } else {
                    ((ImageView) ((FragmentLayoutBinding) container3.binding).image).setImageResource(2131231184);
                    return;
                }
        }
    }

    /**
     * Builds the row for the adapter's mode. Each branch inflates its layout with no parent, then
     * checks the required child ids one after another, storing the id under test first, so the
     * first missing view ends the nested checks and the throw below names that id's resource. Some
     * views, such as the RelativeLayouts, are only checked for presence and not kept.
     */
    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        int missingId;
        String resourceName;
        switch (this.mode) {
            case 0:
                FragmentActivity activity = this.fragment.requireActivity();
                ItemContainer container = new ItemContainer(activity);
                // A new container starts with no binding, record or callback and position 0; bind
                // fills those later.
                container.binding = null;
                container.position = 0;
                container.item = null;
                container.callback = null;
                container.activity = activity;
                // Inflated with a null parent and attachToRoot false, so the row root is attached
                // only by addView below.
                View inflate = LayoutInflater.from(activity).inflate(2131493062, (ViewGroup) null, false);
                int viewId = 2131296482;
                CardView cardView = (CardView) ViewFinder.findChildViewById(inflate, 2131296482);
                if (cardView != null) {
                    viewId = 2131296663;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131296663);
                    if (imageView != null) {
                        viewId = 2131296964;
                        if ((RelativeLayout) ViewFinder.findChildViewById(inflate, 2131296964) != null) {
                            viewId = 2131296969;
                            if ((RelativeLayout) ViewFinder.findChildViewById(inflate, 2131296969) != null) {
                                viewId = 2131297228;
                                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131297228);
                                if (textView != null) {
                                    viewId = 2131297229;
                                    if ((TextView) ViewFinder.findChildViewById(inflate, 2131297229) != null) {
                                        viewId = 2131297230;
                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131297230);
                                        if (textView2 != null) {
                                            viewId = 2131297231;
                                            if ((TextView) ViewFinder.findChildViewById(inflate, 2131297231) != null) {
                                                viewId = 2131297351;
                                                TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, 2131297351);
                                                if (textView3 != null) {
                                                    // The layout root must be a RelativeLayout for this
                                                    // cast; it is added as the container's child, making
                                                    // the container the holder's item view.
                                                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                    // The binding keeps the card, the image and three of
                                                    // the five checked text views.
                                                    InputBinding inputBinding = new InputBinding(relativeLayout, cardView, imageView, textView, textView2, textView3, 14);
                                                    container.binding = inputBinding;
                                                    // Texts start blank and the card gets a click
                                                    // handler holding this container; the image is left
                                                    // as the layout set it until bind.
                                                    container.addView(relativeLayout);
                                                    ((TextView) ((InputBinding) container.binding).messageText).setText("");
                                                    ((TextView) ((InputBinding) container.binding).titleText).setText("");
                                                    ((TextView) ((InputBinding) container.binding).codeText).setText("");
                                                    ((CardView) ((InputBinding) container.binding).card).setOnClickListener(new ClickHandler(7, container));
                                                    // The holder takes the container as its item view
                                                    // and also keeps it in a field, which
                                                    // onBindViewHolder reads.
                                                    GameInfoHolder gameInfoHolder = new GameInfoHolder(container);
                                                    gameInfoHolder.container = container;
                                                    return gameInfoHolder;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a check failed; viewId still holds the id whose view was
                // missing.
                missingId = viewId;
                resourceName = inflate.getResources().getResourceName(missingId);
                // The message carries the resource name from getResourceName, so a layout missing
                // a view fails at row creation rather than at bind.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

            case 1:
                // Mode 1 repeats the pattern with a smaller layout, keeping only the card and one
                // text view in its binding.
                FragmentActivity activity2 = this.fragment.requireActivity();
                ItemContainer container2 = new ItemContainer(activity2);
                container2.binding = null;
                container2.position = 0;
                container2.item = null;
                container2.callback = null;
                container2.activity = activity2;
                View inflate2 = LayoutInflater.from(activity2).inflate(2131493063, (ViewGroup) null, false);
                int viewId2 = 2131296482;
                CardView cardView2 = (CardView) ViewFinder.findChildViewById(inflate2, 2131296482);
                if (cardView2 != null) {
                    viewId2 = 2131296969;
                    if ((RelativeLayout) ViewFinder.findChildViewById(inflate2, 2131296969) != null) {
                        viewId2 = 2131297351;
                        TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate2, 2131297351);
                        if (textView4 != null) {
                            viewId2 = 2131297352;
                            if ((TextView) ViewFinder.findChildViewById(inflate2, 2131297352) != null) {
                                // As in mode 0, the root must be a RelativeLayout; the card and
                                // the text view at 2131297351 go into an ImageLoadRequest binding.
                                RelativeLayout relativeLayout2 = (RelativeLayout) inflate2;
                                ImageLoadRequest imageLoadRequest = new ImageLoadRequest(relativeLayout2, cardView2, textView4);
                                container2.binding = imageLoadRequest;
                                container2.addView(relativeLayout2);
                                ((TextView) ((ImageLoadRequest) container2.binding).messageText).setText("");
                                ((CardView) ((ImageLoadRequest) container2.binding).card).setOnClickListener(new ClickHandler(8, container2));
                                TitleHolder titleHolder = new TitleHolder(container2);
                                titleHolder.container = container2;
                                return titleHolder;
                            }
                        }
                    }
                }
                missingId = viewId2;
                resourceName = inflate2.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

            default:
                // The scratch layout also requires a times text view; all four texts are blanked
                // before the card click is wired.
                FragmentActivity activity3 = this.fragment.requireActivity();
                ItemContainer container3 = new ItemContainer(activity3);
                container3.binding = null;
                container3.position = 0;
                container3.item = null;
                container3.callback = null;
                container3.activity = activity3;
                View inflate3 = LayoutInflater.from(activity3).inflate(2131493064, (ViewGroup) null, false);
                int viewId3 = 2131296482;
                CardView cardView3 = (CardView) ViewFinder.findChildViewById(inflate3, 2131296482);
                if (cardView3 != null) {
                    viewId3 = 2131296663;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate3, 2131296663);
                    if (imageView2 != null) {
                        viewId3 = 2131296969;
                        if ((RelativeLayout) ViewFinder.findChildViewById(inflate3, 2131296969) != null) {
                            viewId3 = 2131297220;
                            TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate3, 2131297220);
                            if (textView7 != null) {
                                viewId3 = 2131297228;
                                TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate3, 2131297228);
                                if (textView8 != null) {
                                    viewId3 = 2131297229;
                                    if ((TextView) ViewFinder.findChildViewById(inflate3, 2131297229) != null) {
                                        viewId3 = 2131297230;
                                        TextView textView10 = (TextView) ViewFinder.findChildViewById(inflate3, 2131297230);
                                        if (textView10 != null) {
                                            viewId3 = 2131297351;
                                            TextView textView11 = (TextView) ViewFinder.findChildViewById(inflate3, 2131297351);
                                            if (textView11 != null) {
                                                RelativeLayout relativeLayout3 = (RelativeLayout) inflate3;
                                                // The binding keeps the card, the image and four
                                                // text views; the RelativeLayout and the view at
                                                // 2131297229 are only checked.
                                                FragmentLayoutBinding fragmentLayoutBinding = new FragmentLayoutBinding(relativeLayout3, cardView3, imageView2, textView7, textView8, textView10, textView11, 10);
                                                container3.binding = fragmentLayoutBinding;
                                                container3.addView(relativeLayout3);
                                                ((TextView) ((FragmentLayoutBinding) container3.binding).titleText).setText("");
                                                ((TextView) ((FragmentLayoutBinding) container3.binding).messageText).setText("");
                                                ((TextView) ((FragmentLayoutBinding) container3.binding).codeText).setText("");
                                                ((TextView) ((FragmentLayoutBinding) container3.binding).timesText).setText("");
                                                ((CardView) ((FragmentLayoutBinding) container3.binding).card).setOnClickListener(new ClickHandler(9, container3));
                                                ScratchInfoHolder scratchInfoHolder = new ScratchInfoHolder(container3);
                                                scratchInfoHolder.container = container3;
                                                return scratchInfoHolder;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                missingId = viewId3;
                resourceName = inflate3.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
