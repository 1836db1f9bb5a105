/*
 * Row view showing one news item. The FragmentActivity constructor inflates the row layout, checks
 * its required children, wraps them in a FragmentLayoutBinding, adds the root as this view's
 * child, blanks the texts and puts a click handler on the click area. bind fills the row from a
 * NewsItem: it loads the image from imageUrl, shows or blanks title and date, rebuilds the tag
 * layout with one LabelRowView per tag, and shows or hides the mark icon. EventDetailClickListener
 * later reads data and listener back from this view.
 */
package app.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.midero.newmobileselect.ui.common.AutoLineWrapLayout;

import java.util.ArrayList;

import org.json.JSONObject;

import app.dispatch.TaggedDispatcher;
import layoutbinding.EventRecordBinding;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.layout.FragmentLayoutBinding;
import app.lottery.model.NewsItem;
import app.net.LayoutHeightListener;
import app.ui.click.ClickHandler;
import views.ViewFinder;

/**
 * 单条新闻
 */
public final class NewsItemView extends RelativeLayout {
  /**
   * listener and data stay null until bind(). binding holds the FragmentLayoutBinding built by
   * the inflating constructor.
   */
  public Object listener;
  /**
   * Context for the tag views built in bind; only the FragmentActivity constructor sets it.
   */
  public FragmentActivity activity;
  public Object data;
  public Object binding;

  public NewsItemView(FragmentActivity context) {
    super(context);
    binding = null;
    data = null;
    listener = null;
    activity = context;
    View view = LayoutInflater.from(context).inflate(2131493084, null, false);

    // 记录当前检查的视图ID，缺失时用于异常信息
    int missingId = 2131296669;
    // missingId moves ahead before each lookup so the exception names the first absent view; one
    // layout is checked but not kept.
    ImageView imageView = (ImageView) ViewFinder.findChildView(view, 2131296669);
    if (imageView != null) {
      missingId = 2131296705;
      ImageView markView = (ImageView) ViewFinder.findChildView(view, 2131296705);
      if (markView != null) {
        missingId = 2131296860;
        AutoLineWrapLayout tagLayout = (AutoLineWrapLayout) ViewFinder.findChildView(view, 2131296860);
        if (tagLayout != null) {
          missingId = 2131296969;
          RelativeLayout clickArea = (RelativeLayout) ViewFinder.findChildView(view, 2131296969);
          if (clickArea != null) {
            missingId = 2131296990;
            if ((RelativeLayout) ViewFinder.findChildView(view, 2131296990) != null) {
              missingId = 2131297180;
              TextView dateView = (TextView) ViewFinder.findChildView(view, 2131297180);
              if (dateView != null) {
                missingId = 2131297227;
                TextView titleView = (TextView) ViewFinder.findChildView(view, 2131297227);
                if (titleView != null) {
                  RelativeLayout rootView = (RelativeLayout) view;
                  binding = new FragmentLayoutBinding(rootView, imageView, markView,
                      tagLayout, clickArea, dateView, titleView, 11);
                  // inflate was given no parent, so the root is attached here explicitly as the
                  // only child.
                  this.addView(rootView);
                  ((TextView) ((FragmentLayoutBinding) binding).dateText).setText("");
                  ((TextView) ((FragmentLayoutBinding) binding).titleText).setText("");
                  ((RelativeLayout) ((FragmentLayoutBinding) binding).clickArea)
                      .setOnClickListener(new ClickHandler(3, this));
                  return;
                }
              }
            }
          }
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: "
        + view.getResources().getResourceName(missingId));
  }

  /**
   * Blanks the name, date, point and status texts and puts a fixed drawable into the image.
   */
  public void reset() {
    ((TextView) ((EventRecordBinding) binding).nameText).setText("");
    ((TextView) ((EventRecordBinding) binding).dateText).setText("");
    ((TextView) ((EventRecordBinding) binding).pointText).setText("");
    ((TextView) ((EventRecordBinding) binding).statusText).setText("");
    ((ImageView) ((EventRecordBinding) binding).image).setImageResource(2131231184);
  }

  /**
   * Each call replaces data and listener, so a later click acts on the most recently bound item.
   */
  public void bind(int position, NewsItem item, boolean showMark, NewsClickListener clickListener) {
    this.data = item;
    this.listener = clickListener;
    View imageView = (ImageView) ((FragmentLayoutBinding) binding).image;
    ViewTreeObserver observer = imageView.getViewTreeObserver();
    observer.addOnGlobalLayoutListener(new LayoutHeightListener(imageView, 0, 0.4788));
    JSONObject json = ((NewsItem) data).json;
    // A missing imageUrl is passed to the loader as null.
    String imageUrl = json != null && !json.isNull("imageUrl") ? json.optString("imageUrl") : null;
    ImageLoader.getInstance().displayImage(imageUrl, (ImageView) ((FragmentLayoutBinding) binding).image,
        new TaggedDispatcher(13, this));
    String title = ((NewsItem) data).getTitle();
    JSONObject itemJson = ((NewsItem) data).json;
    // A missing title or date is shown as an empty string, so text from an earlier bind never
    // lingers.
    String newsDate;
    if (itemJson != null && !itemJson.isNull("newsDate")) {
      newsDate = itemJson.optString("newsDate");
    } else {
      newsDate = null;
    }
    ArrayList tags = ((NewsItem) data).getTags();
    ((TextView) ((FragmentLayoutBinding) binding).titleText)
        .setText(TextUtils.isEmpty(title) ? "" : title);
    ((TextView) ((FragmentLayoutBinding) binding).dateText)
        .setText(TextUtils.isEmpty(newsDate) ? "" : newsDate);
    ((AutoLineWrapLayout) ((FragmentLayoutBinding) binding).tagLayout).removeAllViews();
    // The tag layout was emptied just above, so a rebind does not keep old tags; the colour is
    // looked up once and applied to every tag.
    int color = getResources().getColor(2131100480, null);
    for (int i = 0; i < tags.size(); i++) {
      LabelRowView tagView = new LabelRowView(activity);
      tagView.setBackgroundRes(2131231290);
      tagView.setTextColor(color);
      tagView.bind(i, (String) tags.get(i), -1, null);
      tagView.setSelected(true);
      ((AutoLineWrapLayout) ((FragmentLayoutBinding) binding).tagLayout).addView(tagView);
    }
    ((ImageView) ((FragmentLayoutBinding) binding).markIcon).setVisibility(!showMark ? 8 : 0);
  }

  /**
   * Leaves activity and binding null, so bind and reset rely on the FragmentActivity constructor.
   */
  public NewsItemView(Context context) {
    super(context);
  }

  /**
   * Delegates directly to bind with the same arguments.
   */
  public void bindNews(int position, NewsItem item, boolean showMark, NewsClickListener clickListener) {
    bind(position, item, showMark, clickListener);
  }

  /**
   * Delegates directly to reset.
   */
  public void clear() {
    reset();
  }
}
