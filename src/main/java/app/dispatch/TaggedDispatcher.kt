/*
 * Routes many UI, notification, location, provider and scanner callbacks through one class: the
 * kind number picks the behaviour and target holds the object acted on. Every constructor fixes
 * kind, and most also store a target. Each callback method casts target, so the constructor used
 * decides which methods can run without a cast failure. The companion keeps one shared instance
 * whose target is a ConfigHolder loaded from an asset, which reconstructKey later reads. When
 * target is a Bundle, getString and the typed getters built on it read notification extras, trying
 * the long key form when the short one is absent.
 */
package app.dispatch

import app.accessibility.CancelListener
import app.base.AppConfig as ActivityRef
import app.base.BaseActivity
import app.checks.Checks
import app.client.ClientHandle
import app.dispatch2.TaggedPayload
import app.config.ConfigHolder
import com.google.android.gms.vision.Detector.Detections as DetectionBatch
import app.net.DialogCallback
import app.event.ui.FragmentWebViewClient
import app.request.ImageLoadRequest
import app.flow.ResultCollector
import app.flowcheck.CheckedCollector
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.vision.Detector.Processor as LayoutListener
import app.core.LatLngListener
import app.location.LocationRequester
import app.location.LocationState
import app.layout.FragmentLayoutBinding
import app.picker.DateSelectListener
import app.provider.CloseableCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshListener
import app.measurement.task.MeasurementTask
import app.net.AppUtils
import app.util.BitmapCallback
import app.util.LimitTargetSizeViewTreeObserver
import com.google.android.gms.vision.barcode.Barcode as ScannedCode
import com.google.android.gms.vision.CameraSource
import app.picker.ActionListener
import app.picker.NewsItemView
import app.picker.MultiModeDialog
import app.widget.ItemSelectListener
import app.jackpot.OnItemCheckedListener
import app.lottery.model.SelectableItem
import app.picker.ToggleListener
import android.content.ContentProviderClient
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.midero.newmobileselect.ui.base.Toolbar
import com.midero.newmobileselect.ui.choosebet.compositebet.CompositeBetFragment
import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetGroupFragment
import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetNumberFragment
import com.midero.newmobileselect.ui.choosebet.fullmealbet.FullMealBetFragment
import com.midero.newmobileselect.ui.common.CustomInputView
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn
import com.midero.newmobileselect.ui.common.PickNumberSheet
import com.midero.newmobileselect.ui.event.EventAttendanceFragment
import com.midero.newmobileselect.ui.event.EventDetailFragment
import com.midero.newmobileselect.ui.event.EventDoneFragment
import com.midero.newmobileselect.ui.event.EventFragment
import com.midero.newmobileselect.ui.event.EventPointDetailFragment
import com.midero.newmobileselect.ui.event.EventRecordFragment
import com.midero.newmobileselect.ui.event.EventScannerFragment
import com.midero.newmobileselect.ui.event.EventWebViewFragment
import com.midero.newmobileselect.ui.forgetpwd.ForgetPwdFragment
import com.midero.newmobileselect.ui.forgetpwd.VerifyCodeActivity
import com.midero.newmobileselect.ui.home.home.HomeBannerFragment
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.MissingFormatArgumentException
import kotlin.coroutines.coroutineContext

/**
 * One object serves many listener interfaces; kind picks the branch a shared callback runs and
 * target holds the object that branch casts to, so a mismatched pair fails with
 * ClassCastException at callback time.
 */
class TaggedDispatcher : BitmapCallback,
    ActionListener,
    DialogCallback,
    CancelListener,
    CloseableCallback,
    ToggleListener,
    ItemSelectListener,
    OnItemCheckedListener,
    RefreshListener,
    LayoutListener<ScannedCode>,
    DateSelectListener
{
    // Selects which behaviour the shared callbacks run.
    val kind: Int

    // The object the selected behaviour acts on.
    var target: Any? = null

    // Kind 0 matches no listed branch, so onDialogAction, onItemSelect, onAction and
    // onBitMapResult run their default branches; getInstance uses this form and sets target
    // afterwards.
    constructor() {
        kind = 0
    }

    // General form: the caller must pair kind with a target of the type that kind's branch casts
    // to, e.g. kind 3 with a CompositeBetFragment.
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    // Kind 28; the handle goes through Checks.requireNotNull before it is stored as target.
    constructor(handle: ClientHandle) {
        kind = 28
        Checks.requireNotNull(handle)
        target = handle
    }

    // Kind 26 with a Bundle target is what copyAnalyticsExtras and getString expect; copying the
    // extras means later changes to the caller's bundle are not seen here.
    constructor(extras: Bundle) {
        kind = 26
        target = Bundle(extras)
    }

    // Kind 15 with a suspend block as target, which collect invokes.
    constructor(block: suspend (ResultCollector) -> Unit) {
        kind = 15
        target = block
    }

    // Kind 25; target is an unstable provider client for the uri's authority, or null when no
    // provider matches, and close must be called to release it.
    constructor(context: Context, uri: Uri) {
        kind = 25
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    companion object {
        /**
         * Shared instance filled by getInstance; since it is a public var, assigning it replaces
         * what later getInstance calls return.
         */
        @JvmField
        var instance: TaggedDispatcher? = null

        /**
         * Strips the six-character "gcm.n." prefix for log text, e.g. "gcm.n.title" becomes
         * "title"; other keys pass through unchanged.
         */
        @JvmStatic
        fun displayKey(key: String): String {
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        @JvmStatic
        fun getInstance(activity: BaseActivity): TaggedDispatcher {
            if (instance == null) {
                val applicationContext = activity.applicationContext
                val dispatcher = TaggedDispatcher()
                try {
                    val stream: InputStream = applicationContext.assets.open("obfuscated_key.json")
                    // The whole asset is read into one buffer sized by available().
                    val bytes = ByteArray(stream.available())
                    stream.read(bytes)
                    stream.close()
                    val text = String(bytes, StandardCharsets.UTF_8)
                    val json = JSONObject(text)
                    val config = ConfigHolder(1)
                    // target is set before any list is filled; if opening or parsing fails
                    // before this line, target stays null and reconstructKey returns null.
                    dispatcher.target = config
                    // first holds the XOR values, second the list of slices, each a list of ints,
                    // and third the order of slice indices; reconstructKey reads the three lists
                    // in exactly these roles.
                    config.first = ArrayList<Any?>()
                    val xorKey = json.getJSONArray("xorKey")
                    for (i in 0 until xorKey.length()) {
                        (config.first as ArrayList<Any?>).add(xorKey.getInt(i))
                    }
                    config.second = ArrayList<Any?>()
                    val slices = json.getJSONArray("encryptedSlices")
                    for (i in 0 until slices.length()) {
                        val slice = slices.getJSONArray(i)
                        val list = ArrayList<Any?>()
                        for (j in 0 until slice.length()) {
                            list.add(slice.getInt(j))
                        }
                        (config.second as ArrayList<Any?>).add(list)
                    }
                    config.third = ArrayList<Any?>()
                    val order = json.getJSONArray("realOrder")
                    for (i in 0 until order.length()) {
                        (config.third as ArrayList<Any?>).add(order.getInt(i))
                    }
                    AppUtils.log("SecretReconstructor: Config loaded successfully")
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.log("SecretReconstructor: Failed to load ObfuscatedConfig.json - " + e.message)
                }
                instance = dispatcher
            }
            return instance!!
        }

        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e")
                    || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }

    private fun unusedHookX() {
    }

    private fun unusedHookY() {
    }

    private fun unusedHookZ() {
    }

    // Returns a copy of the Bundle target keeping only keys that start with "google.c.a." plus
    // "from", e.g. {"from", "google.c.a.e", "gcm.n.title"} keeps the first two.
    fun copyAnalyticsExtras(): Bundle {
        val source = target as Bundle
        val bundle = Bundle(source)
        // Keys come from the source while removals hit the copy, so the loop never changes the set
        // it is walking.
        for (key in source.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    // Joins the slices in the configured order and XORs the first 32 values with the key.
    fun reconstructKey(): ByteArray? {
        val config = target as ConfigHolder?
        if (config == null) {
            AppUtils.log("SecretReconstructor: Config not loaded")
            return null
        }
        val xorKey = config.first as ArrayList<*>
        val slices = config.second as ArrayList<*>
        val order = config.third as ArrayList<*>
        val list = ArrayList<Any?>()
        // Slices are appended in the listed order; an index may repeat, appending that slice
        // again, and an index outside slices throws. Example: slices [[5,6],[7],[8,9]] with order
        // [2,0] gives [8,9,5,6].
        for (index in order as ArrayList<Int>) {
            list.addAll(slices[index] as Collection<*>)
        }
        // Fewer than 32 joined values gives null; values past the 32nd are ignored.
        if (list.size < 32) {
            AppUtils.log("SecretReconstructor: xorSecret too short, size: " + list.size)
            return null
        }
        val bytes = ByteArray(32)
        for (i in 0 until 32) {
            // Each value must be an Int and xorKey needs at least 32 entries; the result is cut to
            // a signed byte, e.g. 200 xor 3 = 203, stored as -53.
            bytes[i] = ((list[i] as Int) xor (xorKey[i] as Int)).toByte()
        }
        AppUtils.log("SecretReconstructor: Key reconstructed successfully")
        return bytes
    }

    // Reads the LocationResult held in target: the first location, if any, is stored with the
    // current time in the requester's state and handed to its listener. Updates for the requester
    // are then removed, so the request ends after this first delivery even when locations is
    // empty.
    fun onLocationResult(requester: LocationRequester) {
        AppUtils.log("onLocationResult ")
        val locations = (target as LocationResult).locations
        if (locations.size > 0) {
            val location = locations[0] as Location
            val latLng = LatLng(location.latitude, location.longitude)
            val state = requester.state as LocationState
            state.latLng = latLng
            // The timestamp marks when the result was handled here, not the time of the fix
            // itself.
            state.timestamp = System.currentTimeMillis()
            (requester.listener as LatLngListener).onLatLng(state.latLng as LatLng)
        }
        val client = requester.client as FusedLocationProviderClient
        val simpleName = LocationRequester::class.java.simpleName
        Checks.requireNotEmpty(simpleName, "Listener type must not be empty")
        // requester is the callback being removed, so it must be the same object that was
        // registered for updates.
        client.removeLocationUpdates(requester)
        AppUtils.log("TLLocationManager stopLocUpdate")
    }

    // Always refuses the toggle, whatever flag is.
    override fun onToggleRequested(flag: Boolean): Boolean {
        return false
    }

    override fun onDialogAction(dialog: DialogInterface, result: Any?) {
        when (kind) {
            // Opens result as a URL through the activity held by the ActivityRef target; a null or
            // empty result shows a toast instead, after the dialog is already dismissed.
            1 -> {
                dialog.dismiss()
                val url = result as String?
                val empty = TextUtils.isEmpty(url)
                val ref = target as ActivityRef
                if (!empty) {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                    ref.activity.startActivity(intent)
                } else {
                    AppUtils.showToast(ref.activity, "no url")
                }
            }
            3 -> {
                val fragment = target as CompositeBetFragment
                // A null result selects index 0.
                fragment.selectCountIndex = (result as Int?) ?: 0
                // The count text and the remaining count are recomputed for the new selection.
                fragment.updateSelectCountText()
                fragment.updateRemainingCount()
            }
            // Removes the item at holder.level from the FreeBetGroupFragment and then clears its
            // selection; level must be a valid index in numberItems.
            5 -> {
                dialog.dismiss()
                val holder = target as TaggedPayload
                (holder.secondary as FreeBetGroupFragment).numberItems.removeAt(holder.level)
                (holder.secondary as FreeBetGroupFragment).clearSelection()
            }
            // Same as kind 3 but leaves the remaining count unchanged.
            11 -> {
                val fragment = target as CompositeBetFragment
                fragment.selectCountIndex = (result as Int?) ?: 0
                fragment.updateSelectCountText()
            }
            // Kinds 17, 18 and 24 differ only in the fragment type that the web view client's
            // target is cast to before the URL opens.
            17 -> {
                dialog.dismiss()
                val text = result as String?
                openOuterUrl((target as FragmentWebViewClient).target as EventDetailFragment, text)
            }
            18 -> {
                dialog.dismiss()
                val text = result as String?
                openOuterUrl((target as FragmentWebViewClient).target as EventDoneFragment, text)
            }
            24 -> {
                dialog.dismiss()
                val text = result as String?
                openOuterUrl((target as FragmentWebViewClient).target as EventWebViewFragment, text)
            }
            else -> {
                // Every kind not listed above treats target as a ForgetPwdFragment.
                dialog.dismiss()
                // The account typed into the input view goes to VerifyCodeActivity as a JSON
                // string such as {"account":"abc"}, with flow type 0.
                val params = JSONObject()
                val fragment = target as ForgetPwdFragment
                val text = (fragment.binding.order as CustomInputView).getText()
                try {
                    params.put("account", text)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val intent = Intent(fragment.requireActivity(), VerifyCodeActivity::class.java)
                intent.putExtra("BUNDLE_KEY_FLOW_TYPE", 0)
                intent.putExtra("BUNDLE_KEY_FLOW_INFO", params.toString())
                fragment.startActivity(intent)
            }
        }
    }

    // Opens a confirmed outer link in the browser.
    private fun openOuterUrl(fragment: androidx.fragment.app.Fragment, url: String?) {
        // A null or empty url is ignored silently, unlike kind 1, which shows a toast.
        if (!TextUtils.isEmpty(url)) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun close() {
        // Does nothing when the constructor found no provider; each acquired client is released
        // here.
        val client = target as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    // The next page number comes from the view passed in but is applied to the target pager,
    // smooth-scrolled, and only while that pager accepts user input; true is returned even when
    // nothing moves.
    override fun perform(view: View): Boolean {
        val next = (view as ViewPager2).currentItem + 1
        val pager = target as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(next, true)
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        // Gives null when no client was acquired or when the provider call fails with
        // RemoteException; the selection "query = ?" binds the first selectionArgs entry.
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun onStateChanged(index: Int, checked: Boolean) {
        // index and checked are not used: the sheet recomputes its selection from its own state
        // before the optional callback runs.
        val sheet = target as PickNumberSheet
        sheet.updateSelection()
        val callback = sheet.actionListener
        // The callback is optional; toggling still updates the selection without one.
        if (callback != null) {
            callback.onAction()
        }
    }

    // Handles only the first detected code, and only until fragment.detected is set; every later
    // batch is skipped after that, so one scan starts one MeasurementTask.
    override fun receiveDetections(detections: DetectionBatch<ScannedCode>) {
        val fragment = target as EventScannerFragment
        if (!fragment.detected) {
            val items = detections.detectedItems as SparseArray<*>
            if (items.size() > 0) {
                val code = items.valueAt(0) as ScannedCode
                val format = code.format
                // Format 256 counts only when its scaled box lies inside the frame image; format
                // 16 counts anywhere, and other formats never set detected.
                if (format == 256) {
                    val box: Rect = code.boundingBox
                    // Scales the box from camera preview pixels to surface pixels, e.g. a
                    // 1080-wide surface over a 720-wide preview gives scaleX 1.5, so box.left 100
                    // becomes 150.
                    val scaleX = (fragment.binding.previewSurface as SurfaceView).width.toDouble() /
                            (fragment.cameraSource as CameraSource).previewSize.width
                    val scaleY = (fragment.binding.previewSurface as SurfaceView).height.toDouble() /
                            (fragment.cameraSource as CameraSource).previewSize.height
                    val scaled = Rect((box.left * scaleX).toInt(), (box.top * scaleY).toInt(),
                        (box.right * scaleX).toInt(), (box.bottom * scaleY).toInt())
                    val location = IntArray(2)
                    (fragment.binding.frameImage as ImageView).getLocationInWindow(location)
                    // The frame rectangle starts inset pixels inside the image's window position
                    // and is raised by the toolbar height when a toolbar exists, e.g. window (40,
                    // 300), inset 20 and toolbar 100 give left 60 and top 220.
                    val inset = fragment.resources.getDimensionPixelSize(2131166282)
                    val left = location[0] + inset
                    val rawTop = location[1] + inset
                    val toolbar: Toolbar? = fragment.binding.toolbar
                    val top = rawTop - (if (toolbar != null) toolbar.getToolBarHeight() else 0)
                    // contains needs the whole scaled box inside this rectangle; a box that only
                    // overlaps it does not count.
                    if (Rect(left, top, (fragment.binding.frameImage as ImageView).width + left - inset,
                            (fragment.binding.frameImage as ImageView).height + top - inset).contains(scaled)) {
                        fragment.detected = true
                    }
                } else if (format == 16) {
                    fragment.detected = true
                }
                if (fragment.detected) {
                    AppUtils.log("receiveDetections = " + code.rawValue)
                    // The follow-up task is posted with runOnUiThread so that its view work runs
                    // on the main thread.
                    fragment.requireActivity().runOnUiThread(MeasurementTask(fragment, code, 8, false))
                }
            }
        }
    }

    // Stores the picked date as the end date and shows it on the button through
    // AppUtils.formatDate.
    override fun onDatePicked(date: Calendar) {
        val fragment = target as EventAttendanceFragment
        fragment.endDate = date
        (fragment.viewBinding.endDateButton as CustomSelectItemBtn).setText(AppUtils.formatDate(date, 12))
    }

    override fun release() {
        val current = kind
    }

    // Calls loadData with true, then clears the refresh spinner as soon as that call returns.
    override fun onRefresh() {
        val fragment = target as EventRecordFragment
        fragment.loadData(true)
        (fragment.binding.refreshLayout as SwipeRefreshLayout).isRefreshing = false
    }

    override fun onItemSelect(key: String, checked: Boolean, index: Int) {
        when (kind) {
            // Index 0 acts against all other keys: checking it clears tags and selects only child
            // 0, and checking another key adds it once and deselects child 0. Unchecking index 0
            // selects it again, and unchecking a key that leaves tags empty falls back to child 0.
            // Example: with tags ["a"], unchecking "a" empties tags and selects child 0.
            19 -> {
                val fragment = target as EventFragment
                if (checked) {
                    if (index == 0) {
                        fragment.tags.clear()
                        val childCount = (fragment.binding.labelLayout as LinearLayout).childCount
                        for (i in 0 until childCount) {
                            ((fragment.binding.labelLayout as LinearLayout).getChildAt(i) as View)
                                .isSelected = i == 0
                        }
                    } else if (!fragment.tags.contains(key)) {
                        fragment.tags.add(key)
                        ((fragment.binding.labelLayout as LinearLayout).getChildAt(0) as View)
                            .isSelected = false
                    }
                } else if (index == 0) {
                    ((fragment.binding.labelLayout as LinearLayout).getChildAt(0) as View)
                        .isSelected = true
                } else {
                    if (fragment.tags.contains(key)) {
                        fragment.tags.remove(key)
                    }
                    if (fragment.tags.size == 0) {
                        ((fragment.binding.labelLayout as LinearLayout).getChildAt(0) as View)
                            .isSelected = true
                    }
                }
                // The adapter is refreshed on every path, including those that changed nothing.
                fragment.adapter.notifyDataSetChanged()
            }
            else -> {
                // Same rule as kind 19, but selection lives in each SelectableItem of tabs, and
                // emptiness is found by counting selected tabs rather than by a tag list; index
                // must be a valid position in tabs.
                val fragment = target as EventPointDetailFragment
                if (checked) {
                    if (index == 0) {
                        for (i in 0 until fragment.tabs.size) {
                            (fragment.tabs[i] as SelectableItem).setSelected(i == 0)
                        }
                        val childCount = (fragment.binding.btnLayout as LinearLayout).childCount
                        for (i in 0 until childCount) {
                            ((fragment.binding.btnLayout as LinearLayout).getChildAt(i) as View)
                                .isSelected = i == 0
                        }
                    } else if (!fragment.isTagSelected(key)) {
                        (fragment.tabs[index] as SelectableItem).setSelected(true)
                        (fragment.tabs[0] as SelectableItem).setSelected(false)
                        ((fragment.binding.btnLayout as LinearLayout).getChildAt(0) as View)
                            .isSelected = false
                    }
                } else if (index == 0) {
                    (fragment.tabs[0] as SelectableItem).setSelected(true)
                    ((fragment.binding.btnLayout as LinearLayout).getChildAt(0) as View)
                        .isSelected = true
                } else {
                    if (fragment.isTagSelected(key)) {
                        (fragment.tabs[index] as SelectableItem).setSelected(false)
                    }
                    // Tab 0 is included in the count, so the fallback fires only when no tab at
                    // all is selected.
                    var checkedCount = 0
                    for (option in fragment.tabs as ArrayList<SelectableItem>) {
                        if (option.isSelected()) {
                            checkedCount++
                        }
                    }
                    if (checkedCount == 0) {
                        (fragment.tabs[0] as SelectableItem).setSelected(true)
                        ((fragment.binding.btnLayout as LinearLayout).getChildAt(0) as View)
                            .isSelected = true
                    }
                }
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onAction() {
        when (kind) {
            // Records the sheet's current index as the multi-draw choice and refreshes nothing
            // else.
            6 -> {
                val fragment = target as FreeBetNumberFragment
                fragment.multiDrawIndex = (fragment.views.multiDrawSheet as PickNumberSheet).getCurrSelIndex()
            }
            else -> {
                // Default kind: stores the sheet's index, then refreshes the multi-draw text and
                // the total amount.
                val fragment = target as FullMealBetFragment
                fragment.selectedMultiIndex = (fragment.binding.multiDrawSheet as PickNumberSheet).getCurrSelIndex()
                fragment.updateMultiDrawText()
                fragment.updateTotalAmount()
            }
        }
    }

    // Marks bet item index as selected or not, then refreshes the count text, total, multi-draw
    // text and confirm button; index must be a valid position in betItems.
    override fun onItemChecked(index: Int, checked: Boolean) {
        val fragment = target as FullMealBetFragment
        fragment.betItems[index].selected = checked
        fragment.updateSelectedCountText()
        fragment.updateTotalAmount()
        fragment.updateMultiDrawText()
        fragment.updateConfirmButton()
    }

    suspend fun collect(collector: ResultCollector) {
        // The collector is wrapped with the caller's coroutine context, and release sits in
        // finally so it runs on normal end, exception or cancellation; target must be a suspend
        // block like the one the kind 15 constructor stores.
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            (target as suspend (ResultCollector) -> Unit).invoke(checkedCollector)
        } finally {
            checkedCollector.release()
        }
    }

    override fun onBitMapResult(bitmap: Bitmap) {
        when (kind) {
            12 -> {
                // ratio is height over width, e.g. a 400 by 600 bitmap gives 1.5; the layout
                // observer gets twice the dimension resource as its size together with this ratio.
                val width = bitmap.width
                val ratio = bitmap.height.toDouble() / width
                val loader = target as MultiModeDialog
                val size = loader.context.resources
                    .getDimensionPixelSize(2131166030)
                val imageView: View = (loader.listener as ImageLoadRequest).image as ImageView
                imageView.viewTreeObserver.addOnGlobalLayoutListener(
                    LimitTargetSizeViewTreeObserver(imageView, size * 2, ratio))
                ((loader.listener as ImageLoadRequest).image as ImageView).scaleType = ImageView.ScaleType.FIT_XY
            }
            // Only the scale type of the image changes; the bitmap itself is not read in this
            // branch.
            13 -> {
                (((target as NewsItemView).binding as FragmentLayoutBinding).image as ImageView).scaleType =
                    ImageView.ScaleType.FIT_CENTER
            }
            15 -> {
                (((target as NewsItemView).binding as layoutbinding.EventRecordBinding).imageView as ImageView).scaleType =
                    ImageView.ScaleType.FIT_XY
            }
            else -> {
                ((target as HomeBannerFragment).binding.secondView as ImageView).scaleType =
                    ImageView.ScaleType.FIT_XY
            }
        }
    }

    // True for "1" or, ignoring case, "true"; an absent key or any other text gives false.
    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    // An absent or empty value gives null without logging; unparsable text such as "12a" logs the
    // short key and gives null.
    fun getInteger(key: String): Int? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return try {
                Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + displayKey(key) + "(" + value + ") into an int")
                null
            }
        }
        return null
    }

    // Same pattern as getInteger: absent or empty gives null quietly, while malformed JSON logs
    // and gives null.
    fun getJSONArray(key: String): JSONArray? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return try {
                JSONArray(value)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + displayKey(key) + ": " + value + ", falling back to default")
                null
            }
        }
        return null
    }

    // Prefers the literal value; otherwise it looks up a string resource named by key + "_loc_key"
    // and formats it with key + "_loc_args". Example: with no "gcm.n.title" but
    // "gcm.n.title_loc_key" = "greet" and args ["3"], the result is getString(id, "3"); each
    // derived key also gets getString's long-form fallback.
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = getString(key + "_loc_key")
        val empty = TextUtils.isEmpty(locKey)
        var result: String? = null
        if (!empty) {
            // getIdentifier returns 0 when no string resource has that name, and result then stays
            // null.
            val identifier = resources.getIdentifier(locKey, "string", packageName)
            if (identifier == 0) {
                Log.w("NotificationParams",
                    displayKey(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
            } else {
                val array = getJSONArray(key + "_loc_args")
                val args: Array<String>?
                if (array == null) {
                    args = null
                } else {
                    val length = array.length()
                    // optString turns each element into text, e.g. 5 becomes "5".
                    args = Array(length) { i -> array.optString(i) }
                }
                // An absent, empty or malformed args value uses the plain resource; with args, a
                // format that needs more arguments than given logs and leaves result null.
                if (args == null) {
                    result = resources.getString(identifier)
                } else {
                    try {
                        result = resources.getString(identifier, *args)
                    } catch (e: MissingFormatArgumentException) {
                        Log.w("NotificationParams",
                            "Missing format argument for " + displayKey(key) + ": " + Arrays.toString(args)
                                    + " Default value will be used.", e)
                    }
                }
            }
        }
        return result
    }

    fun getString(key: String): String? {
        // target must be a Bundle; a value stored under the key with a non-String type reads as
        // null.
        val bundle: BaseBundle = target as Bundle
        var lookupKey = key
        // Falls back to the long "gcm.notification." form only when the exact key is absent, e.g.
        // missing "gcm.n.body" tries "gcm.notification.body". Works only when target is a
        // Bundle.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val altKey: String
            if (!key.startsWith("gcm.n.")) {
                altKey = key
            } else {
                altKey = key.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(altKey)) {
                lookupKey = altKey
            }
        }
        return bundle.getString(lookupKey)
    }
}
