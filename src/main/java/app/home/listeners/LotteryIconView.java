/*
 * A RelativeLayout cell showing one game's title and icon through views held in the
 * DependencyGraph views field. context and views must be assigned before bind. bind stores the
 * position, item and listener, then fills the cell according to the item's kind.
 */
package app.home.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.lottery.model.GameRecord;
import app.lottery.model.NavLink;

import ui.binding.DependencyGraph;

import org.json.JSONObject;

public final class LotteryIconView extends RelativeLayout {
    public FragmentActivity context;
    public GameRecord item;
    public TaggedDelegate listener;
    public int position;
    public DependencyGraph views;

    public LotteryIconView(Context context) {
        super(context);
    }

    private void setImageResource(int i) {
        ((ImageView) this.views.adjacency).setImageResource(i);
    }

    private void setImageURL(String str) {
        ImageLoader.getInstance().displayImage(str, (ImageView) this.views.adjacency);
    }

    /**
     * Null and empty titles both show as an empty string.
     */
    private void setName(String str) {
        if (!TextUtils.isEmpty(str)) {
            ((TextView) this.views.visiting).setText(str);
        } else {
            ((TextView) this.views.visiting).setText("");
        }
    }

    /**
     * NavLink is tested before the general GameRecord case. A NavLink loads a drawable named by
     * icon_file_name from this app's package, and other records load iconUrl through ImageLoader.
     * A null record still stores position and listener, but hides the cell with INVISIBLE (4),
     * keeping its space, and clears the title.
     */
    public final void bind(int i, GameRecord gameRecord, TaggedDelegate listener) {
        this.position = i;
        this.item = gameRecord;
        this.listener = listener;
        if (gameRecord != null) {
            if (NavLink.class.isInstance(gameRecord)) {
                NavLink navLink = (NavLink) this.item;
                setName(navLink.getTitle());
                JSONObject json = navLink.json;
                String str = "";
                // A missing or null icon_file_name leaves the name as "", so getIdentifier finds
                // no resource and returns 0.
                if (json != null && !json.isNull("icon_file_name")) {
                    str = json.optString("icon_file_name");
                }
                setImageResource(this.context.getResources().getIdentifier(str, "drawable", this.context.getPackageName()));
                ((RelativeLayout) this.views.order).setVisibility(0);
                return;
            }
            if (GameRecord.class.isInstance(this.item)) {
                setName(this.item.getTitle());
                JSONObject json2 = this.item.json;
                // A missing or null iconUrl passes null to ImageLoader.
                setImageURL((json2 == null || json2.isNull("iconUrl")) ? null : json2.optString("iconUrl"));
                ((RelativeLayout) this.views.order).setVisibility(0);
                return;
            }
            return;
        }
        ((RelativeLayout) this.views.order).setVisibility(4);
        ((TextView) this.views.visiting).setText("");
    }
}
