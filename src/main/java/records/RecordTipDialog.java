/*
 * Tip dialog whose page number picks one of two layouts: page 0 needs a close button and a
 * background view, and any other page also needs two image views. onCreate binds the layout,
 * centers the window and sets its layout to MATCH_PARENT in both directions. A tap on the close
 * button dismisses the dialog and, when a listener is set, writes true to the page's boolean flag
 * in PrefStore.
 */
package records;

import action.ClickAction;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.PrefStore;

import dialogbinding.TipBinding;

import popup.ShapeDrawCallback;

import views.ViewFinder;

public final class RecordTipDialog extends Dialog implements View.OnClickListener
{
  /**
   * Only checked for null in onClick; a non-null value is what lets a close tap write the page
   * flag.
   */
  public ClickAction listener;

  // a second listener the callers may set; this dialog does not call it
  public Object extraListener;

  /**
   * Holds a TipBinding for page 0 and a ShapeDrawCallback for other pages, so each use casts it to
   * the type that onCreate stored.
   */
  public Object binding;

  /**
   * 0 selects the first layout and flag; any other value selects the second.
   */
  public final int page;

  public RecordTipDialog(Context context, int themeResId, int page)
  {
    super(context, themeResId);
    this.page=page;
  }

  @Override
  public final void onClick(View view)
  {
    // Clicks on any view other than the close button are ignored.
    switch (this.page)
    {
      case 0:
        if (view.getId() == 2131296668)
        {
          this.dismiss();
          ClickAction listener = this.listener;
          if (listener != null)
          {
            // The flag is written only when a listener is set, but the dialog is dismissed in
            // either case.
            PrefStore.getInstance().putBoolean("SP_KEY_RECORD_MULTIPLE_VIEW_PAGE1", true);
          }
        }
        return;

      default:
        if (view.getId() == 2131296668)
        {
          this.dismiss();
          ClickAction listener = this.listener;
          if (listener != null)
          {
            PrefStore.getInstance().putBoolean("SP_KEY_RECORD_MULTIPLE_VIEW_PAGE2", true);
          }
        }
        return;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    switch (this.page)
    {
      case 0:
        super.onCreate(savedInstanceState);

        // Required views are checked in order, and id is updated before each check so the
        // exception names the first missing view.
        View view = this.getLayoutInflater().inflate(2131492916, null, false);
        ImageView closeButton = (ImageView) ViewFinder.find(view, 2131296668);
        int id = 2131296668;

        if (closeButton != null)
        {
          RelativeLayout layoutBackground = (RelativeLayout) ViewFinder.find(view, 2131296969);

          id = 2131296969;
          if (layoutBackground != null)
          {
            this.binding = new TipBinding((RelativeLayout) view, closeButton);
            this.setContentView((RelativeLayout) view);
            Window window = this.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            // -1 is MATCH_PARENT, so the window layout fills its parent in both directions with
            // the content centered.
            window.setLayout(-1, -1);
            ((ImageView) ((TipBinding) this.binding).closeButton).setOnClickListener(this);
            return;
          }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

      default:
        super.onCreate(savedInstanceState);
        view = this.getLayoutInflater().inflate(2131492917, null, false);
        // The two image views are only checked for presence; the binding keeps just the root and
        // the close button.
        ImageView imageTop = (ImageView) ViewFinder.find(view, 2131296616);

        id = 2131296616;
        if (imageTop != null)
        {
          ImageView imageBottom = (ImageView) ViewFinder.find(view, 2131296617);
          id = 2131296617;

          if (imageBottom != null)
          {
            closeButton = (ImageView) ViewFinder.find(view, 2131296668);
            id = 2131296668;

            if (closeButton != null)
            {
              RelativeLayout layoutBackground = (RelativeLayout) ViewFinder.find(view, 2131296969);

              id = 2131296969;
              if (layoutBackground != null)
              {
                this.binding = new ShapeDrawCallback((RelativeLayout) view, closeButton);
                this.setContentView((RelativeLayout) view);
                Window window = this.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
                window.setLayout(-1, -1);
                ((ImageView) ((ShapeDrawCallback) this.binding).closeButton).setOnClickListener(this);
                return;
              }
            }
          }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
  }

}
