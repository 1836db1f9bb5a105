/*
 * One final class that implements many unrelated callback and factory interfaces, where each
 * instance is a small adapter defined by an integer kind and a target object. Each interface
 * method casts target to the type it expects and forwards to it, and some methods also branch on
 * kind. An instance therefore only works for the methods that match the target it was built with.
 * The file also holds static helpers that size and encode protocol-buffer style varints, tags and
 * UTF-8 strings. When target is a ByteBuffer, the instance write methods stream those encodings
 * into it and report a full buffer through zzft.
 */
package app.ui;

import app.base.BaseActivity;

import app.sellatix.MultiTypeAdapter;

import layoutbinding.EventRecordBinding;

import app.core.LogEventBuilder;
import app.core.PrefStore;

import app.event.ui.FragmentWebViewClient;


import app.lottery.model.LottoTicket;
import app.lottery.model.SelectableItem;

import app.picker.EntryChangeListener;
import app.picker.ItemSelectListener;
import app.picker.LabelRowView;
import app.picker.NewsItemView;
import app.picker.RecordSelectionListener;

import app.net.AppUtils;
import app.net.DialogCallback;

import O.W_2;
import androidx.core.view.WindowInsetsCompat;

import S1.t0_2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.D_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.clearcut.zzft;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailBigRedFragment;
import com.midero.newmobileselect.ui.record.RecordCompFragment;
import com.midero.newmobileselect.ui.record.RecordCompResultActivity;
import com.midero.newmobileselect.ui.record.RecordCompResultFragment;
import com.midero.newmobileselect.ui.record.RecordDetailFragment;
import com.midero.newmobileselect.ui.scratch.ScratchDetailFragment;
import com.midero.newmobileselect.ui.scratch.ScratchFragment;
import com.midero.newmobileselect.ui.webview.WebContentFragment;

import i2.g;

import java.util.Objects;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import k.d;
import k.e_2;
import k.i_2;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import k.m_2;

import l.E0_2;
import l.o_2;

public final class ListenerAdapter
    implements ItemSelectListener,
        V0.b_2,
        ViewModelProvider.Factory,
        RecordSelectionListener,
        DialogCallback,
        EntryChangeListener,
        androidx.core.view.OnApplyWindowInsetsListener,
        com.nostra13.universalimageloader.core.listener.ImageLoadingListener,
        i3.a_2,
        com.nostra13.universalimageloader.core.download.ImageDownloader,
        E0_2,
        SuccessContinuation,
        i_2,
        o_2,
        androidx.lifecycle.Observer {

    /**
     * Chooses the branch in the methods that switch on it, such as onItemChosen, onDialogAction
     * and e; the other methods ignore it.
     */
    public final int kind;
    /**
     * Object that every instance method casts and delegates to: a fragment, popup, layout,
     * initializer array, ByteBuffer and so on, depending on how the instance was built.
     */
    public final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Number of bytes needed to encode the value as a varint.
    public static int varintSize64(long value) {
        // Each test clears the low 7·n bits and checks that nothing is left, so the first test
        // that passes gives the byte count. For example, 300 fails the 7-bit test but fits in 14
        // bits, so the result is 2.
        if ((~0x7fL & value) == 0L) {
            return 1;
        }
        if ((~0x3fffL & value) == 0L) {
            return 2;
        }
        if ((~0x1fffffL & value) == 0L) {
            return 3;
        }
        if ((~0xfffffffL & value) == 0L) {
            return 4;
        }
        if ((~0x7ffffffffL & value) == 0L) {
            return 5;
        }
        if ((~0x3ffffffffffL & value) == 0L) {
            return 6;
        }
        if ((~0x1ffffffffffffL & value) == 0L) {
            return 7;
        }
        if ((~0xffffffffffffffL & value) == 0L) {
            return 8;
        }
        // A value with the sign bit clear needs at most 63 bits and takes 9 bytes; any negative
        // long takes all 10.
        if ((value & 0x8000000000000000L) == 0L) {
            return 9;
        }
        return 10;
    }

    public static int tagSize(int fieldNumber) {
        // The tag holds the field number shifted left past the 3 wire-type bits, so field 15 gives
        // 120 (1 byte) and field 16 gives 128 (2 bytes).
        return varintSize32(fieldNumber << 3);
    }

    // Number of bytes needed to encode the value as a varint.
    public static int varintSize32(int value) {
        // Works like varintSize64 with 7-bit steps. Any value with one of the top four bits set,
        // which includes every negative int, falls through to 5.
        if ((value & ~0x7f) == 0) {
            return 1;
        }
        if ((value & ~0x3fff) == 0) {
            return 2;
        }
        if ((~0x1fffff & value) == 0) {
            return 3;
        }
        if ((value & 0xf0000000) == 0) {
            return 4;
        }
        return 5;
    }

    public static int utf8Length(String value) {
        // Starts from the char count, so each char counts as one byte, then adds the extra bytes
        // for non-ASCII chars. For "aé€" this gives 3, plus 1 for é (under 0x800), plus 2 for €,
        // which is 6.
        int length = value.length();
        int extra = 0;
        int index;
        // Skip the leading ASCII run.
        for (index = 0; index < length && value.charAt(index) < '\u0080'; index++) {}
        int total = length;
        while (index < length) {
            char current = value.charAt(index);
            if (current < '\u0800') {
                // (127 - c) >>> 31 is 1 exactly when c is above 127, so a char in 0x80..0x7FF adds
                // one extra byte without a branch.
                total += 127 - current >>> 31;
                index++;
                continue;
            }
            // After the first char at or above 0x800, this inner loop counts every remaining char
            // and then exits the outer loop through the break below.
            int fullLength = value.length();
            for (; index < fullLength; index++) {
                char next = value.charAt(index);
                if (next < '\u0800') {
                    extra += 127 - next >>> 31;
                } else {
                    extra += 2;
                    if ('\ud800' <= next && next <= '\udfff') {
                        // A surrogate at this index that does not begin a valid pair yields a code
                        // point below 0x10000. A valid pair adds 2 extra bytes on top of its two
                        // chars, 4 bytes in total, and the low half is skipped.
                        if (Character.codePointAt(value, index) < 65536) {
                            throw new IllegalArgumentException(new StringBuilder(39)
                                    .append("Unpaired surrogate at index ").append(index).toString());
                        }
                        index++;
                    }
                }
            }
            total += extra;
            break;
        }
        // The count can only drop below the char count if int addition wrapped past the maximum,
        // and adding 2^32 in the message restores the true size.
        if (total < length) {
            throw new IllegalArgumentException(new StringBuilder(54).append("UTF-8 length does not fit in int: ")
                    .append(total + 4294967296L).toString());
        }
        return total;
    }

    public static int stringFieldSize(String value, int fieldNumber) {
        int tagSize = tagSize(fieldNumber);
        int utf8Length = utf8Length(value);
        // Total size of a length-delimited string field is tag bytes, plus varint bytes of the
        // UTF-8 length, plus the UTF-8 bytes; "hi" as field 1 takes 1 + 1 + 2 = 4.
        return varintSize32(utf8Length) + utf8Length + tagSize;
    }

    public static void encodeUtf8(String value, ByteBuffer buffer) {
        try {
            // Writes the string's UTF-8 bytes starting at the buffer's position and leaves the
            // position just after them. A buffer that is too small ends in
            // BufferOverflowException; an unpaired surrogate ends in IllegalArgumentException.
            if (buffer.isReadOnly()) {
                throw new ReadOnlyBufferException();
            }
            boolean hasArray = buffer.hasArray();
            int index = 0;
            if (hasArray) {
                try {
                    byte[] bytes = buffer.array();
                    // Index into the backing array where writing starts; limit is the array index
                    // one past the last writable byte.
                    int offset = buffer.arrayOffset() + buffer.position();
                    int remaining = buffer.remaining();
                    int length = value.length();
                    int limit = remaining + offset;
                    for (; index < length; index++) {
                        int position = index + offset;
                        if (position >= limit) {
                            break;
                        }
                        char current = value.charAt(index);
                        if (current >= '\u0080') {
                            break;
                        }
                        bytes[position] = (byte) current;
                    }
                    int position;
                    // If the ASCII fast loop consumed the whole string, the end position is known
                    // directly; otherwise the general loop resumes at the first non-ASCII char or
                    // at the first char that did not fit.
                    if (index == length) {
                        position = offset + length;
                    } else {
                        position = offset + index;
                        for (; index < length; index++) {
                            char current = value.charAt(index);
                            if (current < '\u0080' && position < limit) {
                                bytes[position] = (byte) current;
                                position++;
                            } else if (current < '\u0800' && position <= limit - 2) {
                                int second = position + 1;
                                // The cast keeps only the low 8 bits, so OR-ing with 0x3c0 sets
                                // the two-byte lead pattern 110xxxxx, and 0x1e0 below likewise
                                // gives 1110xxxx.
                                bytes[position] = (byte) (current >>> 6 | 0x3c0);
                                position += 2;
                                bytes[second] = (byte) (current & 0x3f | 0x80);
                            } else {
                                // This branch also catches an ordinary char when fewer than 3
                                // bytes remain. It then throws because fewer than 4 remain too,
                                // and the throw becomes a BufferOverflowException below.
                                if (current >= '\ud800' && '\udfff' >= current || position > limit - 3) {
                                    if (position > limit - 4) {
                                        throw new ArrayIndexOutOfBoundsException(new StringBuilder(37)
                                                .append("Failed writing ").append(current).append(" at index ")
                                                .append(position).toString());
                                    }
                                    int nextIndex = index + 1;
                                    if (nextIndex != value.length()) {
                                        char low = value.charAt(nextIndex);
                                        if (Character.isSurrogatePair(current, low)) {
                                            int codePoint = Character.toCodePoint(current, low);
                                            bytes[position] = (byte) (codePoint >>> 18 | 0xf0);
                                            bytes[position + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                            int fourth = position + 3;
                                            bytes[position + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                            position += 4;
                                            bytes[fourth] = (byte) (codePoint & 0x3f | 0x80);
                                            index = nextIndex;
                                            continue;
                                        }
                                        index = nextIndex;
                                    }
                                    // Both the missing-low-half path and the bad-pair path step
                                    // back so the reported index is the high surrogate's own
                                    // position.
                                    index--;
                                    throw new IllegalArgumentException(new StringBuilder(39)
                                            .append("Unpaired surrogate at index ").append(index).toString());
                                }
                                bytes[position] = (byte) (current >>> 12 | 0x1e0);
                                int third = position + 2;
                                bytes[position + 1] = (byte) (current >>> 6 & 0x3f | 0x80);
                                position += 3;
                                bytes[third] = (byte) (current & 0x3f | 0x80);
                            }
                        }
                    }
                    ((Buffer) buffer).position(position - buffer.arrayOffset());
                    return;
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Converts the array bounds error into the same exception that the put-based
                    // path below throws, keeping the original as the cause.
                    BufferOverflowException overflow = new BufferOverflowException();
                    overflow.initCause(e);
                    throw overflow;
                }
            }
            // Path for buffers without an accessible array, such as direct buffers. Each put
            // advances the position and throws BufferOverflowException by itself when the buffer
            // is full.
            int length = value.length();
            for (; index < length; index++) {
                int current = value.charAt(index);
                if (current >= 128) {
                    if (current >= 2048) {
                        if (current >= 55296 && 57343 >= current) {
                            int nextIndex = index + 1;
                            if (nextIndex != value.length()) {
                                char low = value.charAt(nextIndex);
                                if (Character.isSurrogatePair((char) current, low)) {
                                    int codePoint = Character.toCodePoint((char) current, low);
                                    buffer.put((byte) (codePoint >>> 18 | 0xf0));
                                    buffer.put((byte) (codePoint >>> 12 & 0x3f | 0x80));
                                    buffer.put((byte) (codePoint >>> 6 & 0x3f | 0x80));
                                    buffer.put((byte) (codePoint & 0x3f | 0x80));
                                    index = nextIndex;
                                    continue;
                                }
                                index = nextIndex;
                            }
                            index--;
                            throw new IllegalArgumentException(new StringBuilder(39)
                                    .append("Unpaired surrogate at index ").append(index).toString());
                        }
                        buffer.put((byte) (current >>> 12 | 0x1e0));
                        buffer.put((byte) (current >>> 6 & 0x3f | 0x80));
                        buffer.put((byte) (current & 0x3f | 0x80));
                        continue;
                    }
                    buffer.put((byte) (current >>> 6 | 0x3c0));
                    current = current & 0x3f | 0x80;
                }
                buffer.put((byte) current);
            }
        } catch (Throwable thrown) {
            // Passes on any failure unchanged, including a checked exception, without wrapping it.
            throw rethrow(thrown);
        }
    }

    public void writeUInt64(long value) throws zzft {
        // Writes the low 7 bits first and sets the high bit on every byte except the last, so 300
        // becomes 0xAC 0x02. The unsigned shift makes a negative value end after 10 bytes.
        for (; (~0x7fL & value) != 0L; value >>>= 7) {
            writeByte((int) value & 0x7f | 0x80);
        }
        writeByte((int) value);
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Creating a ViewModel without creation extras always throws; f is the method that builds
        // a ViewModel from the initializers.
        return a(modelClass);
    }

    public ViewModel a(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public void onItemChosen(int index, SelectableItem item) {
        // Kind 2 targets the number detail fragment, and every other kind is treated as the
        // comparison result fragment.
        switch (kind) {
            case 2:
                {
                    NumberDetailBigRedFragment fragment = (NumberDetailBigRedFragment) target;
                    // Re-selecting the current index does nothing, so the views are only refreshed
                    // when the choice actually changes.
                    if (fragment.selectedIndex != index) {
                        fragment.selectedIndex = index;
                        fragment.updateLastNumber();
                        fragment.refreshEntries();
                    }
                    return;
                }
            default:
                {
                    RecordCompResultFragment fragment = (RecordCompResultFragment) target;
                    if (fragment.numberIndex != index) {
                        fragment.numberIndex = index;
                        RecordCompResultFragment.showSelectedNumber(fragment);
                        RecordCompResultFragment.renderList(fragment);
                    }
                    return;
                }
        }
    }

    @Override
    public void onDialogAction(DialogInterface dialog, Object value) {
        switch (kind) {
            case 9:
                {
                    dialog.dismiss();
                    LogEventBuilder builder = LogEventBuilder.getInstance();
                    MultiListener listener = (MultiListener) target;
                    // For kind 9 the target is a MultiListener whose own target is the record
                    // detail fragment; its ticket is removed through the builder singleton before
                    // the activity finishes.
                    builder.removeRecord(((RecordDetailFragment) listener.target).ticket);
                    ((RecordDetailFragment) listener.target).finishActivity();
                    return;
                }
            case 12:
                {
                    dialog.dismiss();
                    // For kinds other than 9, the dialog's value is a URL string that the inner
                    // fragment opens in a browser.
                    String url = (String) value;
                    ((ScratchDetailFragment) ((FragmentWebViewClient) target).target).openUrlInBrowser(url);
                    return;
                }
            default:
                {
                    dialog.dismiss();
                    String url = (String) value;
                    ((WebContentFragment) ((FragmentWebViewClient) target).target).openUrlInBrowser(url);
                    return;
                }
        }
    }

    @Override
    public void d(MenuBuilder menu, MenuItemImpl item) {
        // Called when a submenu item is hovered: drops pending work on the popup's handler and
        // schedules a runnable for the next menu entry in the popup's list.
        e_2 popup = (e_2) target;
        Handler handler = popup.q;
        d noInfo = null;
        // A null token removes every pending callback and message, including runnables posted
        // earlier for other menus.
        handler.removeCallbacksAndMessages(null);
        ArrayList infos = popup.s;
        int size = infos.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            // Entries are matched by identity on their b field; a menu that is not in the list
            // returns without posting anything.
            if (menu == ((d) infos.get(index)).b) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        // The entry after the match, or null when the matched menu is the last one; it is handed
        // to the runnable.
        d next = index < infos.size() ? (d) infos.get(index) : noInfo;
        t0_2 runnable = new t0_2(this, next, item, menu, 9);
        // The runnable is posted with the menu as its token and runs 200 ms from now, so q can
        // cancel it by that same token.
        long uptime = SystemClock.uptimeMillis() + 200L;
        popup.q.postAtTime(runnable, menu, uptime);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return e(view, insets);
    }

    public WindowInsetsCompat e(View view, WindowInsetsCompat insets) {
        Object owner = target;
        // Kind 17 targets a collapsing toolbar layout; any other kind targets a dialog whose q
        // field holds bottom-sheet state.
        switch (kind) {
            case 17:
                {
                    // CollapsingToolbarLayout's insets listener; L is its private last-insets field.
                    libinternal.CollapsingToolbarState layout = (libinternal.CollapsingToolbarState) owner;
                    layout.getClass();
                    WeakHashMap viewMap = W_2.a;
                    WindowInsetsCompat newInsets;
                    // The layout keeps the insets only while it fits system windows; otherwise it
                    // stores null.
                    if (layout.getFitsSystemWindows()) {
                        newInsets = insets;
                    } else {
                        newInsets = null;
                    }
                    // Layout is requested only when the stored insets change, which avoids a
                    // layout pass on every identical dispatch.
                    if (!Objects.equals(layout.L, newInsets)) {
                        layout.L = newInsets;
                        layout.requestLayout();
                    }
                    // The system window insets are consumed, so children of this layout do not
                    // receive them.
                    return insets.consumeSystemWindowInsets();
                }
            default:
                {
                    i2.h_2 dialog = (i2.h_2) owner;
                    // The previous g callback is removed from the sheet's callback list before it
                    // is replaced, so only one copy built from the latest insets stays registered.
                    g callback = dialog.x;
                    if (callback != null) {
                        dialog.q.W.remove(callback);
                    }
                    (dialog.x = new g(dialog.t, insets)).e(dialog.getWindow());
                    libinternal.BottomSheetState behavior = dialog.q;
                    g newCallback = dialog.x;
                    ArrayList callbacks = behavior.W;
                    // The contains check keeps the callback list free of duplicates.
                    if (!callbacks.contains(newCallback)) {
                        callbacks.add(newCallback);
                    }
                    return insets;
                }
        }
    }

    public ViewModel f(Class modelClass, m0.c_2 extras) {
        // Scans every initializer and keeps the last one whose class equals modelClass, invoking
        // its function with the extras.
        m0.d[] initializers = (m0.d[]) target;
        ViewModel viewModel = null;
        for (m0.d initializer : initializers) {
            if (initializer.a.equals(modelClass)) {
                viewModel = (ViewModel) ((kotlin.jvm.functions.Function1) initializer.b).invoke(extras);
            }
        }
        // No matching initializer means the class is unsupported, which ends in
        // IllegalArgumentException.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        }
        return viewModel;
    }

    @Override
    public void onItemChecked(int position, LottoTicket ticket, boolean checked) {
        // Snapshots the hosting activity's root view as a bitmap and stores it in the PrefStore
        // singleton for the result screen to read; position and checked are not used.
        MultiTypeAdapter adapter = (MultiTypeAdapter) target;
        Bitmap bitmap = AppUtils.captureView((RelativeLayout) ((BaseActivity) ((RecordCompFragment) adapter.fragment).requireActivity()).binding.root);
        PrefStore.getInstance().bitmap = bitmap;
        Fragment fragment;
        Intent intent = new Intent((fragment = (RecordCompFragment) adapter.fragment).requireActivity(), RecordCompResultActivity.class);
        // The ticket is passed as its toString() text under this key and not as a parcel.
        intent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST", ticket.toString());
        fragment.startActivity(intent);
    }

    @Override
    public Object get() {
        // Builds a new a1.k_2 from the target's context on each call, using that class's own
        // static version field.
        Context context = (Context) ((V0.c_2) target).l;
        int version = Integer.valueOf(a1.k_2.o);
        return new a1.k_2(version, context, "com.google.android.datatransport.events");
    }

    @Override
    public boolean h(MenuBuilder menu, MenuItem item) {
        // ActionMenuView's menu callback; K, F and Toolbar.R are their private listener fields.
        o_2 listener = ((libinternal.ActionMenuState) target).K;
        // Without a listener the menu click is reported as unhandled (false).
        if (listener != null) {
            Iterator iterator = ((CopyOnWriteArrayList) ((libinternal.ToolbarState) ((ListenerAdapter) listener).target).R.n).iterator();
            // Walks the toolbar's copy-on-write listener list and stops at the first entry whose
            // a.o() returns true, making the result true; if none returns true, the result is
            // false.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!((D_2) iterator.next()).a.o());
            return true;
        }
        return false;
    }

    @Override
    public InputStream getStream(String uri, Object extra) throws java.io.IOException {
        // URIs whose scheme is one of the first two Scheme constants are rejected with
        // IllegalStateException; all others go to the wrapped downloader.
        int ordinal = com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme.ofUri(uri).ordinal();
        if (ordinal == 0 || ordinal == 1) {
            throw new IllegalStateException();
        }
        return ((com.nostra13.universalimageloader.core.download.ImageDownloader) target).getStream(uri, extra);
    }

    public InputStream i(String uri) throws java.io.IOException {
        // Shortcut for getStream with no extra argument.
        return getStream(uri, null);
    }

    /**
     * Has no effect, so load failures routed here change nothing.
     */
    public void onDismissed() {}

    @Override
    public void onRecordRemoved(LottoTicket ticket) {}

    @Override
    public void onValueChanged(String label, boolean selected, int index) {
        // Updates the tag filter from a label row change: row 0 acts as the catch-all row and the
        // other rows add or remove their label from fragment.tags.
        ScratchFragment fragment = (ScratchFragment) target;
        if (selected) {
            if (index == 0) {
                // Selecting row 0 clears all tags and leaves only row 0 selected.
                fragment.tags.clear();
                int childCount = ((LinearLayout) fragment.binding.labelContainer).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ((LabelRowView) ((LinearLayout) fragment.binding.labelContainer).getChildAt(i)).setSelected(i == 0);
                }
            } else if (!fragment.tags.contains(label)) {
                // A label is added at most once, and picking any specific label deselects row 0.
                fragment.tags.add(label);
                ((LabelRowView) ((LinearLayout) fragment.binding.labelContainer).getChildAt(0)).setSelected(false);
            }
        } else if (index == 0) {
            ((LabelRowView) ((LinearLayout) fragment.binding.labelContainer).getChildAt(0)).setSelected(true);
        } else {
            if (fragment.tags.contains(label)) {
                fragment.tags.remove(label);
            }
            // Row 0 cannot be switched off directly; it is reselected, and it also comes back once
            // the last specific tag is removed.
            if (fragment.tags.size() == 0) {
                ((LabelRowView) ((LinearLayout) fragment.binding.labelContainer).getChildAt(0)).setSelected(true);
            }
        }
        fragment.listAdapter.notifyDataSetChanged();
        // The shared static parameter array is cloned so that appending the label to its third
        // entry does not change it for later calls.
        String[] params = (String[]) AppUtils.filterEventParams.clone();
        params[2] = params[2] + label;
        AppUtils.logAnalyticsTriple(params);
    }

    /**
     * Forwards the bundle unchanged to the target's a method with the fixed "clx" and "_ae"
     * arguments.
     */
    @Override
    public void m(Bundle bundle) {
        ((b3.b_2) (b3.a_2) target).a("clx", "_ae", bundle);
    }

    @Override
    public Task then(Object settings) {
        Task task;
        // Null settings yield an already completed task with a null result instead of a failure,
        // so the chain after it still continues.
        if ((s3.b_2) settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            task = Tasks.forResult(null);
        } else {
            k3.l_2 callable = (k3.l_2) target;
            Task reportsTask = k3.n_2.a(callable.e);
            k3.n_2 controller = callable.e;
            // The returned task completes only when both the reports task and the task from
            // controller.m.l have completed.
            task = Tasks.whenAll((List) Arrays.asList(new Task[]{reportsTask, controller.m.l(controller.e.a, null)}));
        }
        return task;
    }

    @Override
    public void o(MenuBuilder menu) {
        // Forwards the menu only when the target's F callback is set.
        m_2 callback = ((libinternal.ActionMenuState) target).F;
        if (callback != null) {
            callback.o(menu);
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // Image load failures go to onDismissed, while cancellation and start are ignored.
        onDismissed();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A successful load only switches the news item's image to FIT_CENTER; the bitmap argument
        // is not used.
        onBitmapReady(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    public void onBitmapReady(Bitmap bitmap) {
        ((ImageView) ((EventRecordBinding) ((NewsItemView) target).binding).image).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Cancels any runnable that d posted with this menu as its token.
     */
    @Override
    public void q(MenuBuilder menu, MenuItemImpl item) {
        ((e_2) target).q.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onChanged(Object owner) {
        r(owner);
    }

    public void r(Object owner) {
        // Runs only for a non-null lifecycle owner and only while the fragment shows a dialog; it
        // then moves the fragment's view into the dialog.
        if ((androidx.lifecycle.LifecycleOwner) owner != null) {
            DialogFragment dialogFragment = (DialogFragment) target;
            if (dialogFragment.getShowsDialog()) {
                View view = dialogFragment.requireView();
                // A view that already has a parent cannot also be set as dialog content, so that
                // case throws.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (dialogFragment.getDialog() != null) {
                    // Level 3 is Log.DEBUG, so this message is only built when debug logging is
                    // enabled for the tag.
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.getDialog());
                    }
                    dialogFragment.getDialog().setContentView(view);
                }
            }
        }
    }

    public void writeByteArray(int fieldNumber, byte[] bytes) throws zzft {
        // Wire type 2 marks a length-delimited field, so the varint byte count comes before the
        // raw bytes. The tag and length are written before the space check, and they stay in the
        // buffer if it fails.
        writeTag(fieldNumber, 2);
        writeVarint32(bytes.length);
        int length = bytes.length;
        ByteBuffer buffer = (ByteBuffer) target;
        // Checking before put reports a too-small buffer as zzft with position and limit, not as
        // BufferOverflowException.
        if (buffer.remaining() < length) {
            throw new zzft(buffer.position(), buffer.limit());
        }
        buffer.put(bytes, 0, length);
    }

    public void writeString(String value, int fieldNumber) {
        try {
            ByteBuffer buffer = (ByteBuffer) target;
            writeTag(fieldNumber, 2);
            try {
                // Each char encodes to at most 3 UTF-8 bytes, so when the char count and three
                // times it need the same varint size, the real byte length needs that size too.
                int lengthSize = varintSize32(value.length());
                // When the length prefix size is known up front, encode in place and fill the prefix afterwards.
                if (lengthSize == varintSize32(value.length() * 3)) {
                    // For a 10-char string, both 10 and 30 take 1 varint byte, so one byte is
                    // reserved, the text is written after it, and the real length is written back
                    // into the gap. At 50 chars, 150 needs 2 bytes, so the slow path below is
                    // taken.
                    int start = buffer.position();
                    if (buffer.remaining() < lengthSize) {
                        throw new zzft(start + lengthSize, buffer.limit());
                    }
                    ((Buffer) buffer).position(start + lengthSize);
                    encodeUtf8(value, buffer);
                    int end = buffer.position();
                    ((Buffer) buffer).position(start);
                    // The length is measured from the encoded bytes, so non-ASCII text gets its
                    // true byte count, not its char count.
                    writeVarint32(end - start - lengthSize);
                    ((Buffer) buffer).position(end);
                    return;
                }
                // Slow path: computes the exact UTF-8 length first so the prefix can be written
                // before the text.
                writeVarint32(utf8Length(value));
                encodeUtf8(value, buffer);
                return;
            } catch (BufferOverflowException e) {
                // A buffer that fills up during encoding is reported as zzft, like the other
                // writers here.
                zzft overflow = new zzft(buffer.position(), buffer.limit());
                overflow.initCause(e);
                throw overflow;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void writeByte(int value) throws zzft {
        // Only the low 8 bits of value are kept; a full buffer raises zzft with the current
        // position and limit.
        byte b = (byte) value;
        ByteBuffer buffer = (ByteBuffer) target;
        if (!buffer.hasRemaining()) {
            throw new zzft(buffer.position(), buffer.limit());
        }
        buffer.put(b);
    }

    public void writeVarint32(int value) throws zzft {
        // Uses an unsigned shift, so a negative int is written in 5 bytes and the loop always
        // ends.
        for (; (value & ~0x7f) != 0; value >>>= 7) {
            writeByte(value & 0x7f | 0x80);
        }
        writeByte(value);
    }

    public void writeTag(int fieldNumber, int wireType) throws zzft {
        // The low 3 bits carry the wire type and the rest carry the field number, so field 1 with
        // type 2 is the single byte 0x0A.
        writeVarint32(fieldNumber << 3 | wireType);
    }

    public ListenerAdapter(int length, byte[] bytes) {
        // Builds a writer over the first length bytes of the array. The wrap does not copy, so
        // writes land in the caller's array.
        kind = 10;
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, length);
        target = buffer;
        ((ByteBuffer) target).order(ByteOrder.LITTLE_ENDIAN);
    }

    public ListenerAdapter(m0.d[] initializers) {
        // A null initializer array is rejected at once, before it can be stored.
        kind = 29;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializers, "initializers");
        target = initializers;
    }

    public ListenerAdapter(TextView view) {
        // The text view is wrapped in an e0.g, which becomes the target instead of the view
        // itself.
        kind = 16;
        target = new e0.g(view);
    }

    public ListenerAdapter(k3.l_2 callable, String name) {
        // The name argument is not stored; only the callable becomes the target.
        kind = 26;
        target = callable;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
