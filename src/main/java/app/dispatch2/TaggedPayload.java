/*
 * Multi-purpose holder whose kind, set by the chosen constructor, decides how the shared fields
 * primary, level and secondary are read. Depending on kind it serves as an HTTP status line, a
 * parsed complex color (shader or color state list), a flat key/value array builder, a tag-scoped
 * logger, a logging wrapper around streaming content, an ImageView tint helper or a free-bet menu
 * listener. Apart from toString, no method checks kind, and each casts the fields to the types it
 * expects. So each method must be called only on an instance built by the matching constructor.
 * parseComplexColor is the factory for the color role.
 */
package app.dispatch2;

import app.picker.ItemSelectListener;
import app.lottery.model.GameRegistry;

import androidx.core.view.ViewCompat;

import okhttp3.Protocol;
import androidx.core.content.res.TypedArrayUtils;
import androidx.core.widget.ImageViewCompat;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;

import app.home.listeners.EventAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.widget.ImageView;

import com.google.android.gms.internal.measurement.X1_2;
import com.google.api.client.util.StreamingContent;
import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetGroupFragment;

import java.util.Collections;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import l.DrawableSupport;
import l.TintManager;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.android.gms.common.internal.Preconditions;

import app.lottery.model.SelectableItem;

public final class TaggedPayload implements ItemSelectListener, StreamingContent {

    // Selects which role this instance plays; each constructor sets its own kind.
    public final int kind;
    public Object primary;
    public int level;
    public Object secondary;

    /**
     * Only kind 8 sets anything here: primary becomes a synchronized wrapper around a new
     * CompactMap and level starts at 0, while every other kind leaves all fields at their
     * defaults.
     */
    public TaggedPayload(int kindValue, byte marker) {
        kind = kindValue;
        switch (kindValue) {
            case 8:
                primary = Collections.synchronizedMap(new q.CompactMap(0, 0));
                level = 0;
                return;
            default:
                return;
        }
    }

    public TaggedPayload(Protocol protocol, int code, String reason) { // Status line (e.g., HTTP/1.1 200 OK).
        kind = 4;
        this.primary = protocol;
        this.level = code;
        this.secondary = reason;
    }

    /**
     * Complex-color role (kind 0): parseComplexColor fills either the shader or the color list and
     * leaves the other null, and level caches the default color int.
     */
    public TaggedPayload(Shader gradient, ColorStateList defaultColor, int defaultColorInt) {
        kind = 0;
        this.primary = gradient;
        this.secondary = defaultColor;
        this.level = defaultColorInt;
    }

    /**
     * Tint helper for an ImageView (kind 7); secondary stays null here, and applyImageTint only
     * tints once a TintInfo has been stored there.
     */
    public TaggedPayload(ImageView view) {
        kind = 7;
        this.level = 0;
        this.primary = view;
    }

    /**
     * Kind 6 wraps content so writeTo can mirror its bytes to the transport logger at the given
     * level; index is handed to LoggingOutputStream as its content logging limit.
     */
    public TaggedPayload(StreamingContent content, Level level, int index) {
        kind = 6;
        Logger logger = N2.TransportLog.LOGGER;
        this.primary = content;
        this.secondary = level;
        this.level = index;
    }

    /**
     * Kind 3 pairs the adapter (secondary) with the shared EntryStrategy instance (primary) and
     * sets level to Integer.MAX_VALUE.
     */
    public TaggedPayload(EventAdapter key) {
        kind = 3;
        int totalBetItemCount = T2.EntryRegistry.initialSize;
        T2.EntryStrategy key2 = T2.EntryStrategy.INSTANCE;
        this.secondary = key;
        this.primary = key2;
        this.level = 2147483647;
    }

    /**
     * Menu listener role (kind 1) read by onItemChosen: fragment in secondary, the total in level
     * and the button list in primary.
     */
    public TaggedPayload(FreeBetGroupFragment fragment, int _total, ArrayList buttons) {
        kind = 1;
        this.secondary = fragment;
        this.level = _total;
        this.primary = buttons;
    }

    /**
     * Tag-scoped logger (kind 9): primary is the tag, secondary a prefix built from the labels in
     * offset, and level the lowest priority currently loggable for the tag.
     */
    public TaggedPayload(String p_step, String[] offset) {
        kind = 9;
        String str = p_step;
        int expectedStartCol = 2;
        int length = offset.length;

        // No labels means an empty prefix, so formatMessage then returns the message unchanged.
        if (length == 0) {
            p_step = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i = 0; i < length; ++i) {
                String str2 = offset[i];

                // A comma is added only once something follows '[', so none precedes the first
                // label; labels {"net","io"} give the prefix "[net,io] ".
                if (sb.length() > 1) {
                    sb.append(",");
                }

                sb.append(str2);
            }
            sb.append("] ");
            p_step = sb.toString();
        }

        secondary = p_step;
        primary = str;
        // A tag over 23 characters fails here with IllegalArgumentException, after the fields have
        // already been set.
        Preconditions.checkArgument(str.length() <= 23, "tag \"%s\" is longer than the %d character maximum", str, 23);
        // Lowest priority from VERBOSE (2) up to ASSERT (7) that is loggable for this tag.
        while (expectedStartCol <= 7 && !Log.isLoggable((String) primary, expectedStartCol)) {
            expectedStartCol++;
        }
        // If no priority up to ASSERT is loggable the loop ends at 8, and logDebug then never
        // logs.
        level = expectedStartCol;
    }

    /**
     * Map builder role (kind 5): room for column entries stored as alternating key and value
     * slots, with level counting the entries added so far.
     */
    public TaggedPayload(int column) {
        kind = 5;
        this.primary = new Object[column * 2];
        this.level = 0;
    }

    /**
     * Reads a color resource whose root is <gradient> or <selector> and returns a kind 0 instance
     * holding a Shader or a ColorStateList; any other root tag, a missing start tag or a malformed
     * item throws XmlPullParserException.
     */
    public static TaggedPayload parseComplexColor(Resources resources, int resId, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        TypedArray a;

        XmlResourceParser parser = resources.getXml(resId);
        AttributeSet attr = Xml.asAttributeSet(parser);

        Shader gradient;
        int state;

        // Skips prolog events until the first start tag; reaching the end of the document first
        // leaves state at END_DOCUMENT, which the next check rejects.
        while ((state = parser.next()) != XmlPullParser.START_TAG && state != XmlPullParser.END_DOCUMENT) {
        }

        if (state != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        switch (parser.getName()) {
            case "gradient":
                String name = parser.getName();
                if (name.equals("gradient")) {
                    a = TypedArrayUtils.obtainAttributes(resources, theme, attr, androidx.core.R.styleable.GradientColor);
                    // Each attribute is read only if it appears in the XML, otherwise 0; the
                    // indices are positions in the GradientColor styleable.
                    float startX = TypedArrayUtils.hasAttribute(parser, "startX") ? a.getFloat(8, 0f) : 0f;
                    float startY = TypedArrayUtils.hasAttribute(parser, "startY") ? a.getFloat(9, 0f) : 0f;
                    float endX = TypedArrayUtils.hasAttribute(parser, "endX") ? a.getFloat(10, 0f) : 0f;
                    float endY = TypedArrayUtils.hasAttribute(parser, "endY") ? a.getFloat(11, 0f) : 0f;
                    float centerX = TypedArrayUtils.hasAttribute(parser, "centerX") ? a.getFloat(3, 0f) : 0f;
                    float centerY = TypedArrayUtils.hasAttribute(parser, "centerY") ? a.getFloat(4, 0f) : 0f;
                    int type = TypedArrayUtils.hasAttribute(parser, "type") ? a.getInt(2, 0) : 0;
                    int startColor = TypedArrayUtils.hasAttribute(parser, "startColor") ? a.getColor(0, 0) : 0;

                    boolean hasCenterColor = TypedArrayUtils.hasAttribute(parser, "centerColor");
                    int centerColor = TypedArrayUtils.hasAttribute(parser, "centerColor") ? a.getColor(7, 0) : 0;

                    int endColor = TypedArrayUtils.hasAttribute(parser, "endColor") ? a.getColor(1, 0) : 0;
                    int tileMode = TypedArrayUtils.hasAttribute(parser, "tileMode") ? a.getInt(6, 0) : 0;
                    float gradientRadius = TypedArrayUtils.hasAttribute(parser, "gradientRadius") ? a.getFloat(5, 0f) : 0f;
                    a.recycle();

                    // Items must be direct children of <gradient>: the loop stops at the END_TAG
                    // whose depth falls below innerDepth, which is the gradient's own closing tag.
                    int innerDepth = parser.getDepth() + 1;
                    ArrayList colorList = new ArrayList(20);
                    ArrayList offsetList = new ArrayList(20);
                    while (true) {
                        int event = parser.next();
                        if (event == XmlPullParser.END_DOCUMENT) {
                            break;
                        }
                        int depth = parser.getDepth();
                        if (depth < innerDepth && event == XmlPullParser.END_TAG) {
                            break;
                        }
                        // Elements nested deeper and tags not named item are passed over without
                        // error.
                        if (event == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
                            TypedArray itemArray = TypedArrayUtils.obtainAttributes(resources, theme, attr,
                                    androidx.core.R.styleable.GradientColorItem);
                            boolean valueExists = itemArray.hasValue(0);
                            boolean valueExists_2 = itemArray.hasValue(1);
                            // Both color and offset are mandatory, and one item missing either
                            // aborts the whole parse.
                            if (valueExists && valueExists_2) {
                                int color = itemArray.getColor(0, 0);
                                float offset = itemArray.getFloat(1, 0f);
                                itemArray.recycle();
                                colorList.add(Integer.valueOf(color));
                                offsetList.add(Float.valueOf(offset));
                            } else {
                                throw new XmlPullParserException(parser.getPositionDescription() +
                                        ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                            }
                        }
                    }
                    int arraySize = colorList.size();
                    GameRegistry colorStops = null;
                    // Explicit <item> stops win; the start, center and end colors are used only
                    // when no items were read, and centerColor adds a third stop only if it
                    // appears in the XML.
                    if (arraySize > 0) {
                        colorStops = new GameRegistry(colorList, offsetList);
                    }

                    if (colorStops == null) {
                        if (hasCenterColor) {
                            colorStops = new GameRegistry(startColor, centerColor, endColor);
                        } else {
                            colorStops = new GameRegistry(startColor, endColor);
                        }
                    }
                    // type 1 is radial, 2 is sweep, and 0 or any other value is linear; tileMode 1
                    // maps to REPEAT, 2 to MIRROR and anything else to CLAMP.
                    switch (type) {
                        case 1: // radial
                            // gradientRadius reads as 0 when absent, so a radial gradient without
                            // a positive radius is rejected.
                            if (gradientRadius <= 0f) {
                                throw new XmlPullParserException(
                                        "<gradient> tag requires 'gradientRadius' attribute with radial type");
                            }
                            Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
                            if (tileMode == 1) {
                                tileMode2 = Shader.TileMode.REPEAT;
                            } else if (tileMode == 2) {
                                tileMode2 = Shader.TileMode.MIRROR;
                            }
                            gradient = new RadialGradient(centerX, centerY, gradientRadius, (int[]) colorStops.first,
                                    (float[]) colorStops.second, tileMode2);
                            break;
                        case 2: // sweep
                            // SweepGradient takes no tile mode, so tileMode has no effect for this
                            // type.
                            gradient = new SweepGradient(centerX, centerY, (int[]) colorStops.first, (float[]) colorStops.second);
                            break;
                        default:
                            Shader.TileMode tileMode3 = Shader.TileMode.CLAMP;
                            if (tileMode == 1) {
                                tileMode3 = Shader.TileMode.REPEAT;
                            } else if (tileMode == 2) {
                                tileMode3 = Shader.TileMode.MIRROR;
                            }
                            gradient = new LinearGradient(startX, startY, endX, endY, (int[]) colorStops.first,
                                    (float[]) colorStops.second, tileMode3);
                            break;
                    }
                    // A gradient result carries no color list, and level is 0.
                    return new TaggedPayload(gradient, null, 0);
                }
                String positionDescription = parser.getPositionDescription();
                StringBuilder sb2 = new StringBuilder(name.length() + 33 + positionDescription.length());
                sb2.append(positionDescription);
                sb2.append(": invalid gradient color tag ");
                sb2.append(name);
                throw new XmlPullParserException(sb2.toString());
            case "selector":
                // The selector is inflated into a ColorStateList whose default color is cached in
                // level, while the shader slot stays null.
                ColorStateList stateList = androidx.core.content.res.ColorStateListInflaterCompat.createFromXmlInner(resources, parser, attr, theme);
                int defaultColor2 = stateList.getDefaultColor();
                return new TaggedPayload(null, stateList, defaultColor2);
            default:
                String name2 = parser.getName();
                String positionDescription2 = parser.getPositionDescription();
                StringBuilder sb3 = new StringBuilder(name2.length() + 32 + positionDescription2.length());
                sb3.append(positionDescription2);
                sb3.append(": unsupported complex color tag ");
                sb3.append(name2);
                throw new XmlPullParserException(sb3.toString());
        }
    }

    @Override
    public void onItemChosen(int position, SelectableItem obj) {
        String id_data = obj.getId();
        FreeBetGroupFragment fragment = (FreeBetGroupFragment) this.secondary;
        if (id_data.compareToIgnoreCase("edit") == 0) {
            // Editing while items are selected first asks for confirmation in a three-button
            // dialog whose positive action is dispatched back to this instance; with nothing
            // selected the stored selection is restored straight away.
            if (fragment.selectedIndices.size() > 0) {
                app.net.AppUtils.showThreeButtonDialog(fragment.requireActivity(),
                        fragment.getString(2131820849),
                        new app.net.DialogClickAdapter(new version.CallbackDispatcher(6, this), null),
                        fragment.getString(2131820848),
                        fragment.negativeCallback,
                        fragment.getString(2131820847));
                return;
            }
            ArrayList list_arr_data = (ArrayList) this.primary;
            FreeBetGroupFragment.restoreSelection(fragment, this.level, list_arr_data);
        } else if (obj.getId().compareToIgnoreCase("delete") == 0) {
            // Delete always opens a two-button dialog; its positive action goes through a
            // TaggedDispatcher built with kind 5 and this instance.
            app.net.AppUtils.showTwoButtonDialog(fragment.requireActivity(),
                    fragment.getString(2131820845),
                    new app.net.DialogClickAdapter(new app.dispatch.TaggedDispatcher(5, this), null),
                    fragment.negativeCallback);
        }
    }

    /**
     * Reapplies the stored tint to the view's current drawable using the view's drawable state;
     * nothing happens without a drawable, and tinting is skipped while secondary holds no
     * TintInfo.
     */
    public void applyImageTint() {
        ImageView imageView = (ImageView) this.primary;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableSupport.fixDrawable(drawable);
        }
        if (drawable != null) {
            androidx.appcompat.widget.TintInfo tint = (androidx.appcompat.widget.TintInfo) this.secondary;
            if (tint != null) {
                TintManager.tintDrawable(drawable, tint, imageView.getDrawableState());
            }
        }
    }

    /**
     * Builds an AuthToken from primary (a String), secondary (a Long) and level; a null Long
     * throws IllegalStateException reading "Missing required properties:
     * tokenExpirationTimestamp", since the leading space in str separates it from the colon.
     */
    public H3.AuthToken build() {
        String str;
        if ((Long) this.secondary == null) {
            str = " tokenExpirationTimestamp";
        } else {
            str = "";
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new H3.AuthToken((String) this.primary,
                (Long) this.secondary,
                this.level);
    }

    /**
     * A duplicate entry held in secondary fails the build before creation. The check repeats after
     * create, which receives level, the flat array and this instance, so a duplicate stored in
     * secondary during creation also throws.
     */
    public X2.PackedImmutableMap buildOrThrow() {
        X2.DuplicateEntry target = (X2.DuplicateEntry) this.secondary;
        if (target != null) {
            throw target.toException();
        }
        X2.PackedImmutableMap extended = X2.PackedImmutableMap.create(this.level, (Object[]) this.primary, this);
        X2.DuplicateEntry remainErr = (X2.DuplicateEntry) this.secondary;
        if (remainErr != null) {
            throw remainErr.toException();
        }
        return extended;
    }

    @Override
    public void writeTo(OutputStream fixed) throws IOException {
        Logger logger = N2.TransportLog.LOGGER;
        Level logLevel = (Level) this.secondary;
        int contentLength = this.level;
        com.google.api.client.util.LoggingOutputStream logWriter = new com.google.api.client.util.LoggingOutputStream(fixed, logger, logLevel, contentLength);
        com.google.api.client.util.LoggingByteArrayOutputStream logStream = logWriter.getLogStream();
        try {
            ((StreamingContent) this.primary).writeTo(logWriter);
        } finally {
            logStream.close();
        }
        fixed.flush();
    }

    /**
     * Applies AppCompatImageView attributes (indices are positions in that styleable): 1 supplies
     * a drawable only when the view has none, 2 sets the tint list and 3 the tint mode. Attribute
     * data is saved for inspection first, and the typed array is recycled even if a step throws.
     */
    public void apply(AttributeSet attrs, int defStyleAttr) {
        ImageView imageView = (ImageView) this.primary;
        Context context = imageView.getContext();
        int[] styleable = androidx.appcompat.R.styleable.AppCompatImageView;
        TintTypedArray tintArray = TintTypedArray.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, 0);
        ViewCompat.saveAttributeDataForStyleable(imageView, imageView.getContext(), styleable, attrs, tintArray.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            Drawable drawable = imageView.getDrawable();
            TypedArray typedArray = tintArray.getWrappedTypeArray();
            int resourceId;
            // A missing resource id reads as -1 and loading stops there; the view changes only
            // when the lookup returns a non-null drawable.
            if (drawable == null && (resourceId = typedArray.getResourceId(1, -1)) != -1
                    && (drawable = X1_2.h(imageView.getContext(), resourceId)) != null) {
                imageView.setImageDrawable(drawable);
            }
            if (drawable != null) {
                DrawableSupport.fixDrawable(drawable);
            }
            if (typedArray.hasValue(2)) {
                ImageViewCompat.setImageTintList(imageView, tintArray.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                ImageViewCompat.setImageTintMode(imageView, DrawableUtils.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            tintArray.recycle();
        }
    }

    /**
     * A gradient never counts as stateful; otherwise the result is true only when a ColorStateList
     * is present and reports isStateful.
     */
    public boolean hasStatefulColor() {
        if (this.primary != null) {
            return false;
        }
        ColorStateList colorStateList = (ColorStateList) this.secondary;
        return (colorStateList == null || !colorStateList.isStateful()) ? false : true;
    }

    /**
     * Appends one entry to the flat array: key at slot 2*level and value at 2*level+1, then level
     * grows by one. With level 2 and an array of length 4, 6 slots are needed, so the array is
     * first copied into a larger one sized by expandedCapacity.
     */
    public void put(Object group, Object child) {
        int i2 = (this.level + 1) * 2;
        Object[] map = (Object[]) this.primary;
        if (i2 > map.length) {
            this.primary = Arrays.copyOf(map, a.CapacityMath.expandedCapacity(map.length, i2));
        }
        Y5.CornerRenderer.checkEntryNotNull(group, child);
        Object[] map2 = (Object[]) this.primary;
        int i3 = this.level;
        map2[i3 * 2] = group;
        map2[(i3 * 2) + 1] = child;
        this.level = i3 + 1;
    }

    /**
     * Enlarges the array once for the whole collection, then puts each element, which must be a
     * Map.Entry. With level 1, length 4 and three entries, (1+3)*2 = 8 slots are needed, so the
     * copy happens before any put.
     */
    public void putAll(Collection collection) {
        if (collection instanceof Collection) {
            int i = this.level + ((Collection) collection).size();
            Object[] map = (Object[]) this.primary;
            if (i * 2 > map.length) {
                this.primary = Arrays.copyOf(map, a.CapacityMath.expandedCapacity(map.length, i * 2));
            }
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public String toString() {
        // Only kind 4 renders a status line; HTTP_1_0 prints as HTTP/1.0 and every other protocol
        // as HTTP/1.1, giving for example "HTTP/1.1 404 Not Found".
        switch (kind) {
            case 4:
                StringBuilder sb = new StringBuilder();
                Protocol protocol = (Protocol) this.primary;
                if (protocol == Protocol.HTTP_1_0) {
                    sb.append("HTTP/1.0");
                } else {
                    sb.append("HTTP/1.1");
                }
                sb.append(' ');
                sb.append(this.level);
                sb.append(' ');
                sb.append((String) this.secondary);
                String line = sb.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(line, "StringBuilder().apply(builderAction).toString()");
                return line;
            default:
                return super.toString();
        }
    }

    public void logDebug(String str, Object... args) {
        // level is the lowest loggable priority found by the kind 9 constructor, so debug output
        // appears only when that is VERBOSE or DEBUG.
        if (level <= Log.DEBUG) {
            Log.d((String) primary, formatMessage(str, args));
        }
    }

    public void logWarning(String str, Object... args) {
        // Warnings skip the level check and always go to Log.w.
        Log.w((String) primary, formatMessage(str, args));
    }

    /**
     * Formats with Locale.US only when arguments are given, so a message containing % with no args
     * stays literal; the result is prefixed with the label text built in the constructor.
     */
    public String formatMessage(String format, Object... args) {
        String unformatted;
        if (args.length > 0) {
            unformatted = String.format(Locale.US, format, args);
        } else {
            unformatted = format;
        }
        return ((String) secondary).concat(unformatted);
    }
}
