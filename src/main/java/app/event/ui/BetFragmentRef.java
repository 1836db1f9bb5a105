/*
 * Adapter for the event record screen that builds its rows in code instead of inflating layouts,
 * with mode choosing both the data source and the row shape. The fragment's boardInfo (mode 0) or
 * recordInfo (mode 1) supplies a JSON array whose length is the item count. Each created row gets
 * its click handler once. Each bind wraps the JSON object at that position in a GameRecord, stores
 * it on the row along with a dispatcher back to this adapter, and fills the texts. The fragment
 * must set the matching info and notify the adapter before any rows appear.
 */
package app.event.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.TaggedDispatcher;
import layoutbinding.EventRecordBinding;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.lottery.model.GameList;
import app.lottery.model.GameRecord;
import app.picker.NewsItemView;
import app.ui.click.ClickHandler;

import com.midero.newmobileselect.ui.event.EventRecordFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import version.CallbackDispatcher;

/**
 * List adapter of the event record screen. Mode 0: the event board (a row opens its linkUrl page,
 * ClickHandler kind 10). Mode 1: my event records (a row opens the trunk game or the attendance
 * log, ClickHandler kind 11). Rows read fragment.boardInfo / fragment.recordInfo.
 */
public final class BetFragmentRef extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final EventRecordFragment fragment;
    public final int mode;

    public BetFragmentRef(EventRecordFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    /**
     * Returns null while the chosen info is not loaded, which getItemCount turns into zero rows.
     */
    public final JSONArray rows() {
        GameList info = this.mode == 0 ? this.fragment.boardInfo : this.fragment.recordInfo;
        return info == null ? null : info.games;
    }

    @Override
    public final int getItemCount() {
        JSONArray list = rows();
        return list == null ? 0 : list.length();
    }

    /**
     * Returns the value of the first key that is present, not JSON null and not empty. For
     * example, with keys title, eventTitle and name, where title is "" and eventTitle is "Spring",
     * the result is "Spring". A null json or no match gives "".
     */
    private static String text(JSONObject json, String... keys) {
        for (String key : keys) {
            if (json != null && !json.isNull(key) && !TextUtils.isEmpty(json.optString(key)))
                return json.optString(key);
        }
        return "";
    }

    private static TextView newText(Context context) {
        TextView view = new TextView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.fragment.requireActivity();
        // Converts 12 dp to pixels; at a density of 2.0 this gives 24 px of padding on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        if (this.mode == 0) {
            ItemLayout layout = new ItemLayout(context);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView titleText = newText(context);
            TextView detailText = newText(context);
            row.addView(titleText);
            row.addView(detailText);
            layout.addView(row);
            // The tag holds the two texts in a fixed order (0 title, 1 detail) so onBindViewHolder
            // can fill them without looking views up.
            layout.tag = new TextView[]{titleText, detailText};
            layout.setOnClickListener(new ClickHandler(10, layout));
            LayoutViewHolder holder = new LayoutViewHolder(layout);
            holder.layout = layout;
            return holder;
        }
        NewsItemView rowView = new NewsItemView(context);
        rowView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        // The image is a 64 dp square; at a density of 3.0 that is 192 px.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        TextView nameText = newText(context);
        TextView dateText = newText(context);
        TextView pointText = newText(context);
        TextView statusText = newText(context);
        row.addView(image);
        row.addView(nameText);
        row.addView(dateText);
        row.addView(pointText);
        row.addView(statusText);
        rowView.addView(row);
        rowView.binding = new EventRecordBinding(row, image, row, pointText, dateText, null, statusText, nameText);
        rowView.reset();
        rowView.setOnClickListener(new ClickHandler(11, rowView));
        DetailViewHolder holder = new DetailViewHolder(rowView);
        holder.binding = rowView;
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JSONArray list = rows();
        // optJSONObject yields null for a position outside the array or a non-object entry. The
        // record is still built, and every text then falls back to "".
        JSONObject json = list == null ? null : list.optJSONObject(position);
        GameRecord record = new GameRecord(this.mode, json);
        if (this.mode == 0) {
            ItemLayout layout = ((LayoutViewHolder) holder).layout;
            layout.payload = record;
            // The record and dispatcher are replaced on every bind because a recycled row may have
            // shown another position before.
            layout.extra = new CallbackDispatcher(10, this);
            TextView[] texts = (TextView[]) layout.tag;
            String rank = text(json, "rank");
            String title = text(json, "title", "eventTitle", "name");
            // A rank of "3" and a title of "Quiz" give "3. Quiz"; with no rank, only the title is
            // shown.
            texts[0].setText(TextUtils.isEmpty(rank) ? title : rank + ". " + title);
            String detail = text(json, "point", "date", "subTitle");
            texts[1].setText(detail);
            // The detail line is hidden when empty so the row does not keep a blank line.
            texts[1].setVisibility(TextUtils.isEmpty(detail) ? android.view.View.GONE : android.view.View.VISIBLE);
            return;
        }
        NewsItemView rowView = ((DetailViewHolder) holder).binding;
        // Holders are reused across positions, so the row is reset before the new record is stored
        // on it.
        rowView.reset();
        rowView.data = record;
        rowView.listener = new TaggedDispatcher(11, this);
        EventRecordBinding binding = (EventRecordBinding) rowView.binding;
        ((android.widget.TextView) binding.nameText).setText(text(json, "eventTitle", "title"));
        ((android.widget.TextView) binding.dateText).setText(text(json, "attendTime", "eventETime"));
        ((android.widget.TextView) binding.pointText).setText(text(json, "eventPoint", "point"));
        ((android.widget.TextView) binding.statusText).setText(text(json, "statusDesc", "status"));
        // No image load is started when the row has no imageUrl.
        String imageUrl = text(json, "imageUrl");
        if (!TextUtils.isEmpty(imageUrl))
            ImageLoader.getInstance().displayImage(imageUrl, (android.widget.ImageView) binding.image);
    }
}
