/*
 * One global-layout listener whose type code picks what it acts on. Types 0 and 1 size a view in a
 * fragment once and then start work on a new thread, types 2 and 3 keep a popup in step with its
 * anchor view, and type 4 aligns a spinner once. Any other code treats the target as an anchored
 * popup to place or dismiss. The target must be the class that its type's case casts to, or
 * onGlobalLayout throws ClassCastException.
 */
package records;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.ui.click.ClickTask;

import com.midero.newmobileselect.ui.record.RecordDetailFragment;
import com.midero.newmobileselect.ui.record.RecordDetailPagerContentFragment;

import java.util.ArrayList;

import popup.ListPopupDialog;
import popup.PopupItem;
import popup.SingleChoicePopup;

import widget.AnchoredPopup;
import widget.PopupSpinner;

public final class LayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener
{
  // Selects which kind of target this listener handles.
  public final int type;

  /**
   * Cast in onGlobalLayout to the class that matches type, and held for as long as the listener
   * stays registered.
   */
  public final Object target;

  public LayoutCallback(int type, Object target)
  {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onGlobalLayout()
  {
    // Types 0, 1 and 4 unregister themselves; types 2, 3 and the fallback stay registered and run
    // again on every layout pass.
    switch (this.type)
    {
      case 0:
      {
        RecordDetailFragment fragment = (RecordDetailFragment) this.target;
        // Unregistered before resizing, because setting the height triggers another layout pass
        // that would otherwise run this case again.
        fragment.binding.qrCodeImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int width = fragment.binding.qrCodeImage.getWidth();
        ViewGroup.LayoutParams layoutParams = fragment.binding.qrCodeImage.getLayoutParams();
        // Height is set to the measured width so the image becomes square, and that width is
        // passed to the thread task as both sizes.
        layoutParams.height = width;
        fragment.binding.qrCodeImage.setLayoutParams(layoutParams);
        new Thread(new FreeBetItem(this, width, width)).start();
        return;
      }

      case 1:
      {
        RecordDetailPagerContentFragment fragment = (RecordDetailPagerContentFragment) this.target;
        fragment.binding.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int width = fragment.binding.contentView.getWidth();
        ViewGroup.LayoutParams layoutParams = fragment.binding.contentView.getLayoutParams();
        layoutParams.height = width;
        fragment.binding.contentView.setLayoutParams(layoutParams);
        new Thread(new ClickTask(this, width, width, 1)).start();
        return;
      }

      case 2:
      {
        ListPopupDialog popup = (ListPopupDialog) this.target;
        // Nothing happens until the popup is ready and its first item's content is not dismissed;
        // an empty item list also skips the update.
        if (popup.isReady())
          if (popup.items.size() > 0 && !((PopupItem) popup.items.get(0)).content.dismissed)
          {
            View view = popup.anchor;
            // A null or hidden anchor dismisses the popup; otherwise the content of each item is
            // refreshed to follow the new layout.
            if (view != null && view.isShown())
            {
              for (PopupItem item : (ArrayList<PopupItem>) popup.items)
                item.content.refresh();
            }
            else
              popup.dismiss();
          }
        return;
      }

      case 3:
      {
        SingleChoicePopup popup = (SingleChoicePopup) this.target;
        if (popup.isReady())
          if (!popup.content.dismissed)
          {
            View view = popup.anchor;
            if (view != null && view.isShown())
              popup.content.refresh();
            else
              popup.dismiss();
          }
        return;
      }

      case 4:
      {
        PopupSpinner spinner = (PopupSpinner) this.target;
        // Text direction and alignment are applied again only while the internal popup is not
        // ready; the listener is removed in either case.
        if (!spinner.getInternalPopup().isReady())
        {
          int textDirection = spinner.getTextDirection();
          int textAlignment = spinner.getTextAlignment();
          spinner.alignmentHelper.apply(textDirection, textAlignment);
        }

        ViewTreeObserver treeObserver = spinner.getViewTreeObserver();
        if (treeObserver != null)
          treeObserver.removeOnGlobalLayoutListener(this);
        return;
      }
    }

    AnchoredPopup popup = (AnchoredPopup) this.target;
    View view = popup.anchor;
    // getGlobalVisibleRect writes the anchor's on-screen bounds into popup.visibleRect before
    // layout() runs. It returns false when no part of the anchor is visible, and that dismisses
    // the popup.
    if (view.isAttachedToWindow() && view.getGlobalVisibleRect(popup.visibleRect))
    {
      popup.layout();
      popup.show();
    }
    else
      popup.dismiss();
  }
}
