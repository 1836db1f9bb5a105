/*
 * Keeps the floating copy of a dragged row in a hidden View whose centre sits at the tracked
 * point. updatePosition follows the touch on enabled axes and pins disabled ones to the target;
 * applyPosition adds the animation offsets and moves the view.
 */
package app.draglist;

import android.content.Context;
import android.view.View;

public final class DragItemOverlay {
    public float posX;
    public float posY = 0.0f;

    /**
     * Added to posX and posY by applyPosition; DragTouchListener animates them to zero when a drag
     * starts.
     */
    public float animationDx = 0.0f;
    public float animationDy = 0.0f;

    public float targetX;
    public float targetY;
    public float offsetX;
    public float offsetY;

    public boolean horizontalEnabled = true;
    public boolean verticalEnabled = true;
    public boolean animating = true;

    public final View itemView;

    public DragItemOverlay(Context context) {
        View view = new View(context);
        itemView = view;
        view.setVisibility(View.GONE);
    }

    /**
     * Subtracting half the measured size makes the position the centre: posX 100, animationDx 20
     * and width 60 put the view's x at 90.
     */
    public final void applyPosition() {
        if (horizontalEnabled) {
            View view = itemView;
            view.setX((this.posX + 0.0F + this.animationDx) - (float)view.getMeasuredWidth() / 2.0F);
        }

        if (verticalEnabled) {
            View view = itemView;
            view.setY((this.posY + 0.0F + this.animationDy) - (float)view.getMeasuredHeight() / 2.0F);
        }

        this.itemView.invalidate();
    }

    // Setters for the drop animation, which moves the centre to the target slot.
    public final void setX(float x) { this.posX = x; applyPosition(); }

    public final void setY(float y) { this.posY = y; applyPosition(); }

    /**
     * A disabled axis ignores the touch and places the view at the target directly, since
     * applyPosition skips disabled axes.
     */
    public final void updatePosition(float x, float y) {
        if (this.horizontalEnabled) {
            this.posX = x + this.offsetX;
        } else {
            this.posX = this.targetX;
            this.itemView.setX(this.targetX - (float)this.itemView.getMeasuredWidth() / 2.0F);
        }

        if (this.verticalEnabled) {
            this.posY = y + this.offsetY;
        } else {
            this.posY = this.targetY;
            this.itemView.setY(this.targetY - (float)this.itemView.getMeasuredHeight() / 2.0F);
        }

        this.applyPosition();
    }
}
