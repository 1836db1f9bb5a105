/*
 * One class that plays many callback roles: kind tags the role and target holds the object that
 * role works on. Constructors either store a given target or create one: a consent EnumMap, a
 * LinkedHashSet, an AtomicInteger, a MutableState cache cell, a TokenTask, a cached thread pool or
 * an accessibility node provider. Each method casts target to the type it needs, so a method
 * called on an instance built for another role fails with ClassCastException. Of the methods, only
 * onValueChanged and toString read kind; every other method relies on the caller pairing it with
 * the right target.
 */
package app.home.listeners;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderLegacy;

import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;

import app.sellatix.MultiTypeAdapter;
import app.core.ChooseBetBinding;
import app.core.LottoNoteStore;
import notes.CheckDialog;
import app.dispatch3.OnTaskSuccessListener;
import app.dispatch3.OnTokenCompleteListener;
import app.dispatch3.TaskHandle;
import app.dispatch3.TokenTask;
import app.draglist.DragListCallback;
import scheme.ShapeDrawCallback;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import app.lottery.model.LottoTicket;
import app.lottery.model.NavLink;
import app.lottery.model.NewsItem;
import app.lottery.model.ScanRecord;
import app.lottery.model.SelectableItem;
import app.net.AppUtils;
import app.net.DialogCallback;
import app.net.DialogClickAdapter;
import app.picker.EntryChangeListener;
import app.picker.IconClickListener;
import app.picker.LabelRowView;
import app.picker.NewsClickListener;
import app.picker.PickerDialog;
import app.picker.RecordSelectionListener;
import app.record.RecordSelectItem;
import app.support.EditTextHolder;

import cache.CacheState;
import cache.DataState;
import cache.FinalState;
import cache.ReadFailedState;
import cache.UninitializedState;

import com.google.android.gms.internal.measurement.A1_2;
import com.midero.newmobileselect.ui.home.home.HomeFragment;
import com.midero.newmobileselect.ui.home.record.RecordFragment;
import com.midero.newmobileselect.ui.lotterynote.LotteryNoteFragment;
import com.midero.newmobileselect.ui.bralavex.BralaVexFragment;
import com.midero.newmobileselect.ui.bralavex.BralaVexNumberActivity;
import com.midero.newmobileselect.ui.news.NewsFragment;
import com.midero.newmobileselect.ui.record.RecordDetailActivity;

import component.ServiceComponent;
import coroutines.ResumableCall;
import flow.MutableState;
import flowsupport.Symbols;
import okhttp3.Route;
import com.google.api.client.json.JsonGenerator;
import com.google.api.client.json.JsonString;
import kotlin.jvm.internal.Intrinsics;
import lottery.view.LotteryResultView;
import measurement.AppServices;
import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.LogChannel;
import measurement.Logger;
import measurement.LoggingComponent;
import measurement.ResponseListener;
import measurement.ServiceContext;
import preconditions.Checks;
import service.ServiceHandle;
import symbols.Symbol;
import threads.WorkerThreadFactory;
import com.google.api.client.util.Types;
import viewcompat.ContentInfoSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;

public class TaggedDelegate implements NewsClickListener, DragListCallback, DrawDate, ContentInfoSource, OnTokenCompleteListener, RecordSelectionListener, ResponseListener, ImageLoadingListener, EntryChangeListener, DialogCallback, IconClickListener, OnTaskSuccessListener {
   /**
    * Values set here include 5 (ContentInfo), 9 (service), 13 (consent map), 19 (thread pool), 22,
    * 26, 27 and 29; 20 marks the CheckDialog role in onValueChanged.
    */
   public final int kind;
   public final Object target;

   public TaggedDelegate(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 9; a null service is rejected by Checks.checkNotNull before it is stored.
    */
   public TaggedDelegate(ServiceHandle service) {
      kind = 9;
      Checks.checkNotNull(service);
      target = service;
   }

   /**
    * Copies the entries into a fresh EnumMap keyed by ConsentType, so later writes through
    * setConsentField or setConsentStatus change only this copy.
    */
   public TaggedDelegate(EnumMap map) {
      kind = 13;
      target = new EnumMap<>(ConsentType.class);
      ((EnumMap) target).putAll(map);
   }

   /**
    * Replaces any earlier value for that type; needs a kind-13 instance.
    */
   public void setConsentField(ConsentType consentType, ConsentSource consentValue) {
      EnumMap<ConsentType, ConsentSource> consentMap = (EnumMap<ConsentType, ConsentSource>) target;
      consentMap.put(consentType, consentValue);
   }

   /**
    * The listed kinds get a fresh, empty target; any other kind gets a node provider that is
    * handed this instance, picked by API level 26.
    */
   public TaggedDelegate(int kind) {
      this.kind = kind;
      switch (kind) {
      case 13:
         target = new EnumMap<>(ConsentType.class);
         return;
      case 22:
         target = new LinkedHashSet();
         return;
      case 26:
         target = new AtomicInteger(0);
         return;
      case 27:
         // The cache cell starts at UninitializedState, which setState lets any new state replace.
         UninitializedState initialState = UninitializedState.INSTANCE;
         MutableState state = new MutableState(initialState);
         target = state;
         return;
      case 29:
         target = new TokenTask();
         return;
      default:
         Object provider;
         if (Build.VERSION.SDK_INT >= 26) {
            provider = new NodeProviderApi26(this);
         } else {
            provider = new NodeProviderLegacy(this);
         }

         target = provider;
      }
   }

   /**
    * Kind 5; android.view.ContentInfo exists only from API 31, and the clip, flags and source
    * getters read straight from it.
    */
   public TaggedDelegate(ContentInfo info) {
      kind = 5;
      Objects.requireNonNull(info);
      target = info;
   }

   public TaggedDelegate(WorkerThreadFactory threadFactory) {
      kind = 19;
      // No core threads, no thread limit, a 60-second keep-alive and a SynchronousQueue: each task
      // goes to an idle thread or a new one, and idle threads end after 60 seconds.
      target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
   }

   @Override
   public ClipData getClip2() {
      return ((ContentInfo) target).getClip();
   }

   /**
    * Link types 1, 3 and 5 open the link, 2 runs it as an in-app route and 4 opens a one-picture
    * viewer at index 0. Other types do nothing, but the click is still logged.
    */
   @Override
   public void onNewsSelected(NewsItem item) {
      boolean opensLink = false;
      if (item.getLinkType() == 1) {
         opensLink = true;
      }

      MultiTypeAdapter adapter = (MultiTypeAdapter) target;
      // Types 3 and 5 fall through to the same else branch as type 1.
      if (!opensLink && item.getLinkType() != 3 && item.getLinkType() != 5) {
         if (item.getLinkType() == 2) {
            ((HomeFragment) ((ChooseBetBinding) adapter.fragment).homeFragment).showMessage(new ShapeDrawCallback(item.getLinkUrl()));
         } else if (item.getLinkType() == 4) {
            // A one-element list, so index 0 passed below is the link URL.
            ArrayList pictureUrls = new ArrayList();
            pictureUrls.add(item.getLinkUrl());
            ((HomeFragment) ((ChooseBetBinding) adapter.fragment).homeFragment).openPictureViewer(0, pictureUrls);
         }
      } else {
         ((HomeFragment) ((ChooseBetBinding) adapter.fragment).homeFragment).openLink(item.getLinkUrl(), ((HomeFragment) ((ChooseBetBinding) adapter.fragment).homeFragment).getString(2131820707));
      }

      // The shared event array is cloned, so appending the title to element 2 leaves
      // AppUtils.newsClickEvent unchanged for the next click; a title "T" gives the original
      // element 2 followed by "T".
      String[] event = (String[]) AppUtils.newsClickEvent.clone();
      event[2] = event[2] + item.getNewsTitle();
      AppUtils.logAnalyticsTriple(event);
   }

   /**
    * Target is a FreeBetItem whose own target is the note fragment's MultiTypeAdapter, and result
    * must be the ScanRecord to delete. The note is removed before loadNotes runs, so the reloaded
    * list no longer shows it.
    */
   @Override
   public void onDialogAction(DialogInterface dialog, Object result) {
      dialog.dismiss();
      ScanRecord note = (ScanRecord) result;
      LottoNoteStore.getInstance().removeNote(note);
      ((LotteryNoteFragment) ((MultiTypeAdapter) ((FreeBetItem) target).target).fragment).loadNotes();
   }

   @Override
   public void onIconClicked(int gameCode) {
      MultiTypeAdapter adapter = (MultiTypeAdapter) target;
      Fragment fragment = (BralaVexFragment) adapter.fragment;
      Intent intent = new Intent(fragment.requireActivity(), BralaVexNumberActivity.class);
      // The game code travels as an int extra for BralaVexNumberActivity to read.
      intent.putExtra("BUNDLE_KEY_GAME_CODE", gameCode);
      fragment.startActivity(intent);
   }

   @Override
   public int getFlags2() {
      return ((ContentInfo) target).getFlags();
   }

   @Override
   public ContentInfo getContentInfo() {
      return (ContentInfo) target;
   }

   /**
    * Delete mode is checked first, so when both modes are on, taps only toggle selection with no
    * cap.
    */
   @Override
   public void onItemChecked(int position, LottoTicket note, boolean isChecked) {
      MultiTypeAdapter adapter = (MultiTypeAdapter) target;
      RecordFragment fragment = (RecordFragment) adapter.fragment;
      if (fragment.isDeleteMode) {
         ((RecordSelectItem) fragment.records.get(position)).selected = isChecked;
         ((RecordFragment) adapter.fragment).updateTitle();
      } else if (fragment.isMultipleViewMode) {
         // In multiple-view mode at most 10 rows may be selected: with 10 already selected,
         // checking another sets that row false, redraws the list so its checkbox clears, shows a
         // message and returns.
         if (isChecked && fragment.countSelected() == 10) {
            ((RecordSelectItem) ((RecordFragment) adapter.fragment).records.get(position)).selected = false;
            adapter.notifyDataSetChanged();
            AppUtils.showMessageDialog(((RecordFragment) adapter.fragment).requireActivity(), ((RecordFragment) adapter.fragment).getString(2131821389));
            return;
         }

         ((RecordSelectItem) ((RecordFragment) adapter.fragment).records.get(position)).selected = isChecked;
         ((RecordFragment) adapter.fragment).updateTitle();
      } else {
         Intent intent = new Intent(((RecordFragment) adapter.fragment).requireActivity(), RecordDetailActivity.class);
         // Outside both modes a tap opens the detail screen, passing the ticket in string form.
         intent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST", note.toString());
         ((RecordFragment) adapter.fragment).startActivity(intent);
         AppUtils.logAnalyticsTriple(AppUtils.recordDetailEvent);
      }

   }

   @Override
   public int getSource2() {
      return ((ContentInfo) target).getSource();
   }

   /**
    * Forwards every argument unchanged to the ServiceContext held in target.
    */
   @Override
   public void onLoadFailed(String source, int status, IOException error, byte[] body, Map headers) {
      ((ServiceContext) target).handleResponse(source, status, error, body, headers);
   }

   public void onEmpty() {
   }

   /**
    * Only outside delete and multiple-view modes does removal ask for confirmation; in either mode
    * the call does nothing. The EditTextHolder wraps this instance and the ticket as the positive
    * action, and the negative button uses the fragment's own callback.
    */
   @Override
   public void onRecordRemoved(LottoTicket ticket) {
      MultiTypeAdapter adapter = (MultiTypeAdapter) target;
      RecordFragment fragment = (RecordFragment) adapter.fragment;
      if (!fragment.isDeleteMode && !fragment.isMultipleViewMode) {
         FragmentActivity activity = fragment.requireActivity();
         EditTextHolder holder = new EditTextHolder(this, ticket, 11, false);
         AppUtils.showDialogWithButtons(activity, ((RecordFragment) adapter.fragment).getString(2131821349), new DialogClickAdapter(holder, null), ((RecordFragment) adapter.fragment).negativeCallback);
      }

   }

   /**
    * Kind 20 filters a CheckDialog's options; any other kind treats target as a NewsFragment. Chip
    * 0 is the catch-all: selecting it clears the others, selecting another chip unselects chip 0,
    * chip 0 cannot be turned off by tapping it, and removing the last specific choice selects chip
    * 0 again.
    */
   @Override
   public void onValueChanged(String category, boolean isSelect, int position) {
      switch (this.kind) {
         case 20: {
            CheckDialog dialog = (CheckDialog) this.target;
            if (isSelect) {
               // Every chip except index 0 is then shown unselected.
               if (position == 0) {
                  CheckDialog.selectOption(dialog, 0);
                  int childCount = ((GridLayout) dialog.binding.optionGrid).getChildCount();

                  for (int i = 0; i < childCount; ++i) {
                     ((LabelRowView) ((GridLayout) dialog.binding.optionGrid).getChildAt(i)).setSelected(i == 0);
                  }
               } else if (!((SelectableItem) dialog.options.get(position)).isSelected()) {
                  CheckDialog.selectOption(dialog, position);
                  ((LabelRowView) ((GridLayout) dialog.binding.optionGrid).getChildAt(0)).setSelected(false);
               }
            } else {
               // Chip 0 is shown selected again at once and nothing else changes.
               if (position == 0) {
                  ((LabelRowView) ((GridLayout) dialog.binding.optionGrid).getChildAt(0)).setSelected(true);
                  return;
               }

               ((SelectableItem) dialog.options.get(position)).setSelected(false);
               int selectedCount = 0;

               // Counts every option still selected after this one was cleared.
               for (int i = 0; i < dialog.options.size(); ++i) {
                  if (((SelectableItem) dialog.options.get(i)).isSelected()) {
                     selectedCount++;
                  }
               }

               // nothing left selected: fall back to the first ("all") option
               if (selectedCount == 0) {
                  CheckDialog.selectOption(dialog, 0);
                  ((LabelRowView) ((GridLayout) dialog.binding.optionGrid).getChildAt(0)).setSelected(true);
               }
            }
            break;
         }
         default: {
            NewsFragment newsFragment = (NewsFragment) this.target;
            if (isSelect) {
               if (position == 0) {
                  // An empty newsList goes with chip 0 being selected.
                  newsFragment.newsList.clear();
                  int childCount = ((LinearLayout) newsFragment.binding.second).getChildCount();

                  for (int i = 0; i < childCount; ++i) {
                     ((LabelRowView) ((LinearLayout) newsFragment.binding.second).getChildAt(i)).setSelected(i == 0);
                  }
               } else if (!newsFragment.newsList.contains(category)) {
                  newsFragment.newsList.add(category);
                  ((LabelRowView) ((LinearLayout) newsFragment.binding.second).getChildAt(0)).setSelected(false);
               }
            } else if (position == 0) {
               ((LabelRowView) ((LinearLayout) newsFragment.binding.second).getChildAt(0)).setSelected(true);
            } else {
               if (newsFragment.newsList.contains(category)) {
                  newsFragment.newsList.remove(category);
               }

               if (newsFragment.newsList.size() == 0) {
                  ((LabelRowView) ((LinearLayout) newsFragment.binding.second).getChildAt(0)).setSelected(true);
               }
            }

            // News filtering always redraws and logs, deselects included, appending the category
            // to a cloned event as in onNewsSelected; the kind-20 branch does neither.
            newsFragment.adapter.notifyDataSetChanged();
            String[] event = (String[]) AppUtils.newsFilterEvent.clone();
            event[2] = event[2] + category;
            AppUtils.logAnalyticsTriple(event);
         }
      }

   }

   /**
    * Turns a finished TokenTask into a resume of the waiting call. The error is checked first, so
    * a cancelled task that also has an error resumes with the value A1_2.d builds from it; a
    * cancelled task without one cancels the call, and otherwise the call resumes with the result.
    */
   @Override
   public void onTaskComplete(TokenTask task) {
      Exception error = task.getError();
      if (error == null) {
         if (task.canceled) {
            ((ResumableCall) target).cancel(null);
         } else {
            ((ResumableCall) target).resumeWith(task.getResult());
         }
      } else {
         ((ResumableCall) target).resumeWith(A1_2.d(error));
      }

   }

   /**
    * Moves the tapped item from the picker's other list to its selected list, with a cap of 8.
    * With 8 already selected, it shows a message using the activity stored in picker.title, and
    * nothing moves.
    */
   @Override
   public void selectItem(int itemPosition) {
      OrderListAdapter game = (OrderListAdapter) this.target;
      int size = ((ArrayList) game.pickerDialog.minOrSelected).size();
      PickerDialog picker = game.pickerDialog;
      if (size == 8) {
         FragmentActivity activity = (FragmentActivity) picker.title;
         AppUtils.showMessageDialog(activity, activity.getString(2131821336));
         return;
      }

      NavLink item = (NavLink) ((ArrayList) picker.maxOrOthers).remove(itemPosition);

      // A failure to set the JSON flag is only printed; the item is still moved.
      try {
         item.json.put("selected", true);
      } catch (Exception e) {
         e.printStackTrace();
      }

      ((ArrayList) picker.minOrSelected).add(item);
      ((OrderListAdapter) picker.dateOrAdapter).notifyDataSetChanged();
   }

   /**
    * The result is ignored; only the wrapped handle's task is marked complete.
    */
   @Override
   public void onComplete(Object result) {
      ((TaskHandle) ((FreeBetItem) target).target).task.complete();
   }

   @Override
   public void onLoadingStarted(String imageUri, View view) {
   }

   @Override
   public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
   }

   /**
    * Only a successful load has an effect; start, failure and cancel are no-ops.
    */
   @Override
   public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      onBitmapLoaded(loadedImage);
   }

   @Override
   public void onLoadingCancelled(String imageUri, View view) {
   }

   public void onBitmapLoaded(Bitmap bitmap) {
      ((LotteryResultView) target).binding.imageView.setScaleType(ImageView.ScaleType.FIT_START);
   }

   /**
    * Synchronized on this instance, so removals from the kind-22 set do not interleave.
    */
   public synchronized void removeRoute(Route route) {
      ((LinkedHashSet) target).remove(route);
   }

   /**
    * Reports no node for any id.
    */
   public AccessibilityNodeInfoCompat getOption(int i) {
      return null;
   }

   public AccessibilityNodeInfoCompat getFallbackOption(int i) {
      return null;
   }

   /**
    * The cell stores Symbols.NULL in place of null, so that marker is turned back into null here.
    */
   public CacheState getState() {
      MutableState state = (MutableState) target;
      Symbol nullMarker = Symbols.NULL;
      Object current = MutableState.STATE.get(state);
      return (CacheState) (current == nullMarker ? null : current);
   }

   @Override
   public String toString() {
      // Kind 5 wraps the ContentInfo's own string. Kind 13 writes 1 followed by one code per
      // ConsentType in declaration order, using UNSET's code for types with no entry; with two
      // types the result has three parts.
      switch (kind) {
         case 5:
            return "ContentInfoCompat{" + (ContentInfo) target + "}";
         case 13: {
            StringBuilder sb = new StringBuilder();
            sb.append(1);
            for (ConsentType type : ConsentType.values()) {
               ConsentSource status = ((EnumMap<ConsentType, ConsentSource>) target).get(type);
               if (status == null) {
                  status = ConsentSource.UNSET;
               }
               sb.append(status.code);
            }
            return sb.toString();
         }
         default:
            return super.toString();
      }
   }

   /**
    * Target may be null, in which case nothing happens; "input_method" is the input method service
    * name.
    */
   public void hideKeyboard() {
      View view = (View) target;
      if (view != null) {
         InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService("input_method");
         inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }

   }

   /**
    * No accessibility action is handled, so each one reports false.
    */
   public boolean onPerformAction(int action, int virtualViewId, Bundle arguments) {
      return false;
   }

   /**
    * Writes value as JSON into the generator held in target, recursing into objects and arrays. A
    * Java null writes nothing, and null fields inside objects are skipped, while the library's
    * null markers write JSON null. asString makes numbers come out as strings and is passed to
    * array elements and plain-map entries.
    */
   public void writeValue(Object value, boolean asString) throws IOException {
      if (value != null) {
         Class valueClass = value.getClass();
         JsonGenerator writer = (JsonGenerator) target;
         if (com.google.api.client.util.Data.isNull(value)) {
            writer.writeNull();
         } else {
            if (value instanceof String) {
               writer.writeString((String) value);
            } else if (value instanceof Number) {
               // For example, a Long 5 with asString set is written as the string "5".
               if (asString) {
                  writer.writeString(value.toString());
               } else if (value instanceof BigDecimal) {
                  writer.writeNumber((BigDecimal) value);
               } else if (value instanceof BigInteger) {
                  writer.writeNumber((BigInteger) value);
               } else if (value instanceof Long) {
                  writer.writeNumber((Long) value);
               } else if (value instanceof Float) {
                  float floatValue = ((Number) value).floatValue();
                  // NaN or infinite floats and doubles fail checkArgument with
                  // IllegalArgumentException instead of being written.
                  boolean finite = !Float.isInfinite(floatValue) && !Float.isNaN(floatValue);

                  com.google.api.client.util.Preconditions.checkArgument(finite);
                  writer.writeNumber(floatValue);
               } else if (!(value instanceof Integer) && !(value instanceof Short) && !(value instanceof Byte)) {
                  double doubleValue = ((Number) value).doubleValue();
                  boolean finite = !Double.isInfinite(doubleValue) && !Double.isNaN(doubleValue);

                  com.google.api.client.util.Preconditions.checkArgument(finite);
                  writer.writeNumber(doubleValue);
               } else {
                  writer.writeNumber(((Number) value).intValue());
               }
            } else if (value instanceof Boolean) {
               writer.writeBoolean((Boolean) value);
            } else if (value instanceof com.google.api.client.util.DateTime) {
               // Dates are written as RFC 3339 strings.
               writer.writeString(((com.google.api.client.util.DateTime) value).toStringRfc3339());
            } else if (!(value instanceof Iterable) && !valueClass.isArray()) {
               if (valueClass.isEnum()) {
                  // The enum constant's mapped JSON name is used; a constant mapped to null writes
                  // JSON null.
                  String enumName = com.google.api.client.util.FieldInfo.of((Enum) value).getName();
                  if (enumName == null) {
                     writer.writeNull();
                  } else {
                     writer.writeString(enumName);
                  }
               } else {
                  writer.writeStartObject();
                  // plain maps carry no field metadata, so their entries inherit the caller's flag
                  boolean isPlainMap = value instanceof Map && !(value instanceof com.google.api.client.util.GenericData);

                  com.google.api.client.util.ClassInfo classInfo = null;
                  if (!isPlainMap) {
                     classInfo = com.google.api.client.util.ClassInfo.of(valueClass, false);
                  }

                  Iterator entries = com.google.api.client.util.Data.mapOf(value).entrySet().iterator();

                  while (entries.hasNext()) {
                     Entry entry = (Entry) entries.next();
                     Object fieldValue = entry.getValue();
                     if (fieldValue != null) {
                        String key = (String) entry.getKey();
                        boolean fieldAsString = false;
                        if (isPlainMap) {
                           fieldAsString = asString;
                        } else {
                           // For a non-plain-map object, a key with no field info, or a field
                           // without @JsonString, is written with asString false whatever the
                           // caller passed.
                           com.google.api.client.util.FieldInfo fieldInfo = classInfo.getFieldInfo(key);
                           Field field;
                           if (fieldInfo == null) {
                              field = null;
                           } else {
                              field = fieldInfo.getField();
                           }

                           if (field != null && field.getAnnotation(JsonString.class) != null) {
                              fieldAsString = true;
                           }
                        }

                        writer.writeFieldName(key);
                        this.writeValue(fieldValue, fieldAsString);
                     }
                  }

                  writer.writeEndObject();
               }
            } else {
               writer.writeStartArray();
               // Types.iterableOf accepts both Iterables and arrays, which is why they share this
               // branch.
               Iterator elements = Types.iterableOf(value).iterator();

               while (elements.hasNext()) {
                  this.writeValue(elements.next(), asString);
               }

               writer.writeEndArray();
            }
         }
      }
   }

   /**
    * Retries a compare-and-set until no other thread changed the cell between the read and the
    * write. Uninitialized or read-failed states are always replaced; DataState is replaced only by
    * a higher version, so current version 3 with new version 5 takes the new state, while new
    * version 3 keeps the old one; FinalState is kept. A stored null or any other CacheState type
    * throws NoWhenBranchMatchedException.
    */
   public void setState(CacheState newState) {
      MutableState state;
      Object expected;
      Object update;
      do {
         state = (MutableState) target;
         update = Symbols.NULL;
         expected = MutableState.STATE.get(state);
         if (expected == update) {
            expected = null;
         }

         CacheState current = (CacheState) expected;
         if (current instanceof ReadFailedState || Intrinsics.areEqual(current, UninitializedState.INSTANCE)) {
            current = newState;
         } else if (current instanceof DataState) {
            // only a newer version replaces cached data
            current = newState.version > current.version ? newState : current;
         } else if (!(current instanceof FinalState)) {
            throw new NoWhenBranchMatchedException();
         }

         // The cell holds the marker, not null, so the expected value must be turned back into the
         // marker for the compare to match.
         if (expected == null) {
            expected = update;
         }

         if (current != null) {
            update = current;
         }
      } while (!state.compareAndSet(expected, update));

   }

   /**
    * Levels 1, 2, 4 and 5 map to debug, error, verbose and warning channels; any other level, 3
    * included, logs at info. Errors and warnings go to the monitored channel when monitored is
    * set, else to the service channel when fromService is set, else to the plain channel. The
    * logger's initialization is checked before every use.
    */
   public void logEvent(int level, String message, List args, boolean monitored, boolean fromService) {
      ServiceComponent component = (LoggingComponent) this.target;
      LogChannel channel;
      switch (level - 1) {
         case 0: {
            Logger logger = ((AppServices) component.services).logger;
            AppServices.checkInitialized(logger);
            channel = logger.debug;
            break;
         }
         case 1:
            if (monitored) {
               Logger logger = ((AppServices) component.services).logger;
               AppServices.checkInitialized(logger);
               channel = logger.monitoredError;
            } else if (!fromService) {
               Logger logger = ((AppServices) component.services).logger;
               AppServices.checkInitialized(logger);
               channel = logger.error;
            } else {
               Logger logger = ((AppServices) component.services).logger;
               AppServices.checkInitialized(logger);
               channel = logger.serviceError;
            }
            break;
         case 3: {
            Logger logger = ((AppServices) component.services).logger;
            AppServices.checkInitialized(logger);
            channel = logger.verbose;
            break;
         }
         case 4:
            if (monitored) {
               Logger logger = ((AppServices) component.services).logger;
               AppServices.checkInitialized(logger);
               channel = logger.monitoredWarning;
            } else if (!fromService) {
               Logger logger = ((AppServices) component.services).logger;
               AppServices.checkInitialized(logger);
               channel = logger.warning;
            } else {
               Logger logger = ((AppServices) component.services).logger;
               AppServices.checkInitialized(logger);
               channel = logger.serviceWarning;
            }
            break;
         default: {
            Logger logger = ((AppServices) component.services).logger;
            AppServices.checkInitialized(logger);
            channel = logger.info;
         }
      }

      // One to three args use the matching call; with none or more than three, only the message is
      // logged and the args are dropped.
      switch (args.size()) {
         case 1:
            channel.logWithArg(args.get(0), message);
            break;
         case 2:
            channel.logWithTwoArgs(args.get(0), args.get(1), message);
            break;
         case 3:
            channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
            break;
         default:
            channel.log(message);
      }

   }

   /**
    * Maps the code to a ConsentSource: -10 is MANIFEST, -20 and 0 are API, -30 is TCF and 30 is
    * INITIALIZATION. Any other code, such as 15, stores UNSET, replacing whatever was there.
    */
   public void setConsentStatus(ConsentType consentType, int sourceCode) {
      ConsentSource source = ConsentSource.UNSET;
      switch (sourceCode) {
      case -10:
         source = ConsentSource.MANIFEST;
         break;
      case -20:
         source = ConsentSource.API;
         break;
      case -30:
         source = ConsentSource.TCF;
         break;
      case 0:
         source = ConsentSource.API;
         break;
      case 30:
         source = ConsentSource.INITIALIZATION;
      }

      ((EnumMap) target).put(consentType, source);
   }
}
