/*
 * Runs a demo scratch card: it fetches a card by scratch ID, loads a cover image and one result
 * image per entry, then lets the user scratch the cover off a randomly picked result. procOnResume
 * sends Home/ScratchDemo while scratchData is null. handleResponseError stores the response,
 * starts the image loads, fills scratchItems and calls checkItemsLoaded. That method re-posts
 * handler message 1 every second until every item has a bitmap or skipBitmapLoad is set, then
 * calls setupScratchView, which sizes the ScratchView and gives it an erase paint and a mask.
 */
package com.midero.newmobileselect.ui.scratch;

import databinding.FragmentVerifyCodeBinding;

import api.ApiResponse;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import app.ui.ListenerAdapter;

import app.ui.MultiListener;

import items.ScratchItem;

import model.ApiRequest;
import app.lottery.model.BetSlip;

import app.net.AppUtils;

import views.ViewFinder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.ScratchView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScratchDemoFragment extends BaseFragment {

    public FragmentVerifyCodeBinding binding = null;

    /**
     * scratchId is the argument sent with the request. scratchData stays null until a successful
     * response arrives, and it also acts as the flag that stops procOnResume from fetching again.
     */
    public String scratchId = null;
    public BetSlip scratchData = null;
    /**
     * The cover drawn over the result. While it is null, setupScratchView neither sizes the view
     * nor builds a mask.
     */
    public Bitmap beforeBitmap = null;
    /**
     * Filled in order from the response's after array and cleared before each refill. currentIndex
     * points at the item currently shown.
     */
    public final ArrayList<ScratchItem> scratchItems = new ArrayList<>();
    public int currentIndex = 0;

    /**
     * When true, items count as loaded without bitmaps, and setupScratchView skips sizing and the
     * mask, so only the result text changes.
     */
    public boolean skipBitmapLoad = false;

    @Override
    public final void procOnResume() {
        super.procOnResume();

        // Fetches only while no response is stored. Once scratchData is set, returning to the
        // screen keeps the current card and items.
        if (scratchData == null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("scratchId", scratchId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendRequest(AppUtils.createPostRequest("Home/ScratchDemo", jsonObject, true, null));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        // When restoring from saved state, no view is built and the arguments are not read.
        if (savedInstanceState != null) {
            return null;
        }

        if (getArguments() != null) {
            scratchId = getArguments().getString("BUNDLE_KEY_SCRATCH_ID", "");
        }

        // Five of the twelve lookups only check that a view exists; their results are not kept in
        // the binding.
        View view = inflater.inflate(2131492972, container, false);
        // each required child is looked up in turn; missingId names the one that was not found
        int missingId = 2131296398;
        CustomActionBtn actionButton = (CustomActionBtn) ViewFinder.find(view, 2131296398);
        if (actionButton != null) {
            missingId = 2131296649;
            ImageView loadingImage = (ImageView) ViewFinder.find(view, 2131296649);
            if (loadingImage != null) {
                missingId = 2131296696;
                if ((ImageView) ViewFinder.find(view, 2131296696) != null) {
                    missingId = 2131296919;
                    RelativeLayout scratchLayout = (RelativeLayout) ViewFinder.find(view, 2131296919);
                    if (scratchLayout != null) {
                        missingId = 2131296928;
                        if ((RelativeLayout) ViewFinder.find(view, 2131296928) != null) {
                            missingId = 2131296930;
                            if ((RelativeLayout) ViewFinder.find(view, 2131296930) != null) {
                                missingId = 2131296933;
                                RelativeLayout alternateLayout = (RelativeLayout) ViewFinder.find(view, 2131296933);
                                if (alternateLayout != null) {
                                    missingId = 2131296992;
                                    if ((RelativeLayout) ViewFinder.find(view, 2131296992) != null) {
                                        missingId = 2131297018;
                                        ScratchView scratchView = (ScratchView) ViewFinder.find(view, 2131297018);
                                        if (scratchView != null) {
                                            missingId = 2131297138;
                                            Toolbar toolbar = (Toolbar) ViewFinder.find(view, 2131297138);
                                            if (toolbar != null) {
                                                missingId = 2131297305;
                                                TextView resultText = (TextView) ViewFinder.find(view, 2131297305);
                                                if (resultText != null) {
                                                    missingId = 2131297311;
                                                    if ((TextView) ViewFinder.find(view, 2131297311) != null) {
                                                        // binding is assigned only here, after every lookup
                                                        // has succeeded.
                                                        binding = new FragmentVerifyCodeBinding((RelativeLayout) view, actionButton,
                                                                loadingImage, scratchLayout, alternateLayout, scratchView, toolbar,
                                                                resultText);

                                                        bindToolbar(toolbar, 6);
                                                        setTitle(getString(2131821475));
                                                        setToolbarLeftIcon(1);

                                                        ((CustomActionBtn) binding.actionButton).setOnClickListener(this);

                                                        // The screen starts with the loading image hidden
                                                        // and the scratch area shown in place of the
                                                        // alternate layout.
                                                        setLoadingVisible2(false);
                                                        setScratchVisible(true);

                                                        return (RelativeLayout) binding.rootView;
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With scratchItems empty, it only shows the scratch area and picks nothing. Each call picks a
     * result again and, with a cover present, builds a fresh mask, which discards any earlier
     * scratching.
     */
    public final void setupScratchView() {
        setLoadingVisible2(false);
        setScratchVisible(true);

        if (scratchItems.isEmpty()) {
            return;
        }
        // The bounds passed are 0 and the last index, so with three items they are 0 and 2. The
        // description text is set even when bitmaps are skipped.
        currentIndex = AppUtils.randomInt(0, scratchItems.size() - 1);
        ((TextView) binding.resultText).setText(scratchItems.get(currentIndex).description);

        // Sizing and the mask both need the cover. Without it, only the text changes and the view
        // keeps whatever mask it already had.
        if (!skipBitmapLoad && beforeBitmap != null) {
            final int bitmapWidth = beforeBitmap.getWidth();
            final int bitmapHeight = beforeBitmap.getHeight();

            DisplayMetrics dm = getResources().getDisplayMetrics();
            ViewGroup.LayoutParams layoutParams = ((ScratchView) binding.scratchView).getLayoutParams();
            // The view is fitted to the screen width using the cover's aspect ratio. On a
            // 1080-pixel-wide screen, a 1000×500 cover gives ratio 2.0 and a 1080×540 view. A
            // 500×1000 cover also gives ratio 2.0, with width 1080/2 = 540 and height 1080.
            if (bitmapWidth >= bitmapHeight) {
                final float bitmapRatio = (float) bitmapWidth / (float) bitmapHeight;
                layoutParams.width = dm.widthPixels;
                layoutParams.height = (int) ((float) layoutParams.width / bitmapRatio);
            } else {
                final float bitmapRatio = (float) bitmapHeight / (float) bitmapWidth;
                layoutParams.width = dm.widthPixels;
                layoutParams.width = (int) ((float) layoutParams.width / bitmapRatio);
                layoutParams.height = dm.widthPixels;
            }

            ((ScratchView) binding.scratchView).setImageBitmap(scratchItems.get(currentIndex).bitmap);

            // cover the result with the "before" picture, drawn on a mask that the erase paint clears
            ScratchView scratchView = (ScratchView) binding.scratchView;
            // The mask is created at the layout size just computed, not at the view's measured
            // size, so its pixels match the rectangle the cover is drawn into.
            int viewWidth = layoutParams.width;
            int viewHeight = layoutParams.height;
            Bitmap coverBitmap = this.beforeBitmap;
            ListenerAdapter scratchListener = new ListenerAdapter(11, this);
            scratchView.scale = 1.0F;
            scratchView.listener = scratchListener;
            scratchView.erasePaint = new Paint();
            // setColor also sets alpha, so the paint ends up opaque black. With DST_OUT, each
            // stroke clears the mask pixels it covers.
            scratchView.erasePaint.setAlpha(0);
            scratchView.erasePaint.setColor(-16777216);
            scratchView.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            scratchView.erasePaint.setAntiAlias(true);
            scratchView.erasePaint.setDither(true);
            scratchView.erasePaint.setStyle(Paint.Style.STROKE);
            scratchView.erasePaint.setStrokeJoin(Paint.Join.ROUND);
            scratchView.erasePaint.setStrokeCap(Paint.Cap.ROUND);
            // Strokes are 80 pixels wide, with rounded joins and ends.
            scratchView.erasePaint.setStrokeWidth(80);
            scratchView.erasePath = new Path();
            // ARGB_8888 gives the mask an alpha channel, which DST_OUT needs to leave cleared
            // areas transparent.
            scratchView.maskBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            scratchView.maskCanvas = new Canvas(scratchView.maskBitmap);
            // A null source rectangle draws the whole cover, stretched to fill the full mask.
            scratchView.maskCanvas.drawBitmap(coverBitmap, null, new RectF(0.0F, 0.0F, viewWidth, viewHeight), null);
            // Re-enables scratching and clears the finished flag, since a previous card may have
            // changed them.
            scratchView.scratchEnabled = true;
            scratchView.finished = false;
        }
    }

    /**
     * An item missing its bitmap stops the scan at once unless skipBitmapLoad is set, and an empty
     * list counts as done. Example: with three items where the second has no bitmap yet, the
     * dialog stays and message 1 is posted to the handler after one second.
     */
    public final void checkItemsLoaded() {
        boolean isAllDone = true;
        for (ScratchItem item : scratchItems) {
            if (item.bitmap == null && !skipBitmapLoad) {
                isAllDone = false;
                break;
            }
        }

        // Dismissing the progress dialog and building the card happen together, and only once
        // everything counts as loaded.
        if (isAllDone) {
            dismissProgressDialog();
            setupScratchView();
        } else {
            handler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    /**
     * The scratch area and the alternate layout are always given opposite visibility.
     */
    public final void setScratchVisible(boolean visible) {
        ((RelativeLayout) binding.scratchLayout).setVisibility(visible ? View.VISIBLE : View.GONE);
        ((RelativeLayout) binding.alternateLayout).setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    // Called by the ScratchView once enough of the cover is cleared: scratching stops, and a
    // winning card shows its result text.
    public final void setScratchable(boolean enabled) {
        ((ScratchView) binding.scratchView).scratchEnabled = enabled;
    }

    /**
     * Toggles the result text, which setupScratchView fills in without changing its visibility.
     */
    public final void setResultShown(boolean shown) {
        ((TextView) binding.resultText).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Hiding only changes visibility. Showing also sets the drawable and starts it, and the cast
     * requires that resource to be an AnimationDrawable.
     */
    public final void setLoadingVisible2(boolean visible) {
        ((ImageView) binding.loadingImage).setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            ((ImageView) binding.loadingImage).setImageResource(2131230840);
            ((AnimationDrawable) ((ImageView) binding.loadingImage).getDrawable()).start();
        }
    }

    //
    // override click event listener of Button / Image / TextView
    //

    @Override
    public final void onClick(View view) {
        int id = view.getId();

        // The action button redraws the card with a new random pick and, when the cover is
        // present, a fresh mask.
        if (id == 2131296398) {
            setupScratchView();
        }
    }

    //
    // override base methods from BaseFragment
    //

    @Override
    public final void onPrepare() {
        // If scratchItems is still empty at this point, the check passes at once and shows the
        // empty scratch area.
        checkItemsLoaded();
    }

    @Override
    public final void handleResponseError(ApiResponse response) {
        super.handleResponseError(response);

        ApiRequest appResponse = (ApiRequest) response.request;
        // Only Home/ScratchDemo responses are handled here. An expired session shows a progress
        // dialog with the server message, and a failure shows an alert using positiveCallback.
        if (appResponse.title.compareToIgnoreCase("Home/ScratchDemo") == 0) {
            if (response.isSessionExpired()) {
                showProgressDialog((String) response.message);
            } else if (!response.isSuccess()) {
                AppUtils.showAlertDialog(getHostActivity(), (String) response.message, positiveCallback);
            } else {
                // On success the JSON is kept in a new BetSlip, so the after entries can be read
                // through getAfterItem.
                JSONObject content = response.getJson();
                scratchData = new BetSlip(19, (byte) 0);
                scratchData.json = content;

                String beforeUrl;
                // A missing or JSON-null beforePicUrl gives a null URL, which is still passed to
                // the loader.
                if (content != null && !content.isNull("beforePicUrl")) {
                    beforeUrl = content.optString("beforePicUrl");
                } else {
                    beforeUrl = null;
                }
                ImageLoader imageLoader = ImageLoader.getInstance();
                MultiListener beforeListener = new MultiListener(14, this);
                boolean loaderConfig = imageLoader.isInited();
                if (!loaderConfig) {
                    throw new IllegalStateException("ImageLoader must be init with configuration before using");
                }
                // Images are requested at full screen size with crop scaling and default options.
                // The NonViewAware target means the loaded bitmap goes to the listener, not to a
                // view.
                DisplayMetrics displayMetrics = requireActivity().getApplicationContext().getResources().getDisplayMetrics();
                int widthPixels = displayMetrics.widthPixels;
                int heightPixels = displayMetrics.heightPixels;
                ImageSize targetSize = new ImageSize(widthPixels, heightPixels);
                DisplayImageOptions displayOptions = null;
                imageLoader.displayImage(beforeUrl, new NonViewAware(beforeUrl, targetSize, ViewScaleType.CROP), displayOptions, beforeListener);

                JSONObject scratchJson = scratchData.json;
                JSONArray afterArray;
                int count;
                // A missing, null or non-array after value gives zero items, which
                // checkItemsLoaded treats as done.
                if (scratchJson != null && !scratchJson.isNull("after")
                        && (afterArray = scratchJson.optJSONArray("after")) != null) {
                    count = afterArray.length();
                } else {
                    count = 0;
                }
                // Cleared first, so a repeated response replaces the items instead of adding to
                // them.
                scratchItems.clear();
                for (int i = 0; i < count; ++i) {
                    JSONObject urlItem = scratchData.getAfterItem(i);
                    String afterUrl;
                    if (urlItem != null && !urlItem.isNull("afterPicUrl")) {
                        afterUrl = urlItem.optString("afterPicUrl");
                    } else {
                        afterUrl = null;
                    }
                    JSONObject descItem = scratchData.getAfterItem(i);
                    // Each field falls back when absent or JSON null: a null URL, a null
                    // description, and false for the win flag.
                    String desc = descItem != null && !descItem.isNull("afterDesc") ? descItem.optString("afterDesc") : null;
                    JSONObject winItem = scratchData.getAfterItem(i);
                    boolean isWin = winItem != null && !winItem.isNull("afterIsWin") ? winItem.optBoolean("afterIsWin")
                            : false;

                    ScratchItem item = new ScratchItem(this, afterUrl, desc, isWin);
                    // An item with an empty URL is still added to the list but starts no image
                    // load.
                    if (!TextUtils.isEmpty(afterUrl)) {
                        ImageLoader itemLoader = ImageLoader.getInstance();
                        // This listener is built on the item rather than on the fragment.
                        MultiListener afterListener = new MultiListener(15, item);
                        boolean itemLoaderConfig = itemLoader.isInited();
                        if (!itemLoaderConfig) {
                            throw new IllegalStateException("ImageLoader must be init with configuration before using");
                        }
                        DisplayMetrics itemDisplayMetrics = requireActivity().getApplicationContext().getResources().getDisplayMetrics();
                        int itemWidthPixels = itemDisplayMetrics.widthPixels;
                        int itemHeightPixels = itemDisplayMetrics.heightPixels;
                        ImageSize itemTargetSize = new ImageSize(itemWidthPixels, itemHeightPixels);
                        DisplayImageOptions itemDisplayOptions = null;
                        itemLoader.displayImage(afterUrl, new NonViewAware(afterUrl, itemTargetSize, ViewScaleType.CROP), itemDisplayOptions, afterListener);
                    }
                    scratchItems.add(item);
                }

                // Shows a loading message, then checks at once. If any bitmap is still missing,
                // the check posts a delayed retry message.
                showLoading(getString(2131820575));
                checkItemsLoaded();
            }
        }
    }
}
