/*
 * Starts a drag when a row is pressed. On a down event it checks whether the row may be dragged,
 * draws the MoreHolder's view into a bitmap for the recycler view's DragItemOverlay, places or
 * animates the overlay around the touch point, and records the dragged item on the recycler view
 * and its adapter. The DrawViewHolder supplies drawInfo and the item id; refused or other events
 * return false.
 */
package app.draglist;

import app.home.listeners.TaggedCallback;
import app.home.listeners.OrderListAdapter;
import app.home.listeners.DrawViewHolder;
import app.home.listeners.MoreHolder;

import app.picker.PickerDialog;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.woxthebox.draglistview.DragItemRecyclerView;
import com.woxthebox.draglistview.DragListView;

public final class DragTouchListener implements View.OnTouchListener {
    public final MoreHolder view;
    public final DrawViewHolder owner;

    public DragTouchListener(DrawViewHolder moreHolder, MoreHolder myViewHolder) {
        this.owner = moreHolder;
        this.view = myViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // DragItemAdapter.onViewRecycled clears drawInfo, so recycled holders ignore touches.
        if (!(this.owner.drawInfo == null)) {
            // Action 0 is MotionEvent.ACTION_DOWN; every other action falls through to return
            // false.
            if (motionEvent.getAction() == 0) {
                app.ui.ListenerAdapter drawInfo = this.owner.drawInfo;
                long itemId = this.owner.timestamp;
                DragListView dragListView = (DragListView) drawInfo.target;
                DragItemRecyclerView dragItemRecyclerView = dragListView.l;
                float touchX = dragListView.q;
                float touchY = dragListView.r;
                int position = dragItemRecyclerView.X0.findPositionForId(itemId);

                // Needs i1 true, and refuses position 0 when e1 is set and the last position when
                // f1 is set; with 5 items and f1 set, position 4 is refused.
                if (!(!dragItemRecyclerView.i1 || dragItemRecyclerView.e1 && position == 0) && (!dragItemRecyclerView.f1 || position != dragItemRecyclerView.X0.getItemCount() - 1)) {
                    // Only when V0 and its DragListView's n are both set are rows of
                    // OrderListAdapter item type 0, 2 or 3 refused.
                    Object multiListener = dragItemRecyclerView.V0;
                    if (multiListener != null) {
                        Object coverBannerManager = ((DragListView) ((app.ui.MultiListener) multiListener).target).n;
                        if (coverBannerManager != null) {
                            int itemType = ((OrderListAdapter) ((PickerDialog) ((TaggedCallback) coverBannerManager).target).dateOrAdapter).getItemType(position);
                            if (itemType == 0 || itemType == 2 || itemType == 3) {
                                int dragState = ((DragListView) this.owner.drawInfo.target).l.W0;
                                return false;
                            }
                        }
                    }

                    dragItemRecyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                    // Z0 must hold the item id before the adapter copies it into dragItemId
                    // further down.
                    dragItemRecyclerView.W0 = 1;
                    dragItemRecyclerView.Z0 = itemId;
                    DragItemOverlay dragItemOverlay = dragItemRecyclerView.Y0;
                    View overlayView = dragItemOverlay.itemView;
                    overlayView.setVisibility(View.VISIBLE);
                    // createBitmap throws if the row's width or height is zero.
                    Bitmap bitmap = Bitmap.createBitmap(this.view.getWidth(), this.view.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    this.view.draw(canvas);
                    overlayView.setBackground(new BitmapDrawable(this.view.getResources(), bitmap));
                    overlayView.setLayoutParams(new FrameLayout.LayoutParams(this.view.getMeasuredWidth(), this.view.getMeasuredHeight()));
                    // 1073741824 is MeasureSpec.EXACTLY, so the overlay takes the row's exact
                    // size.
                    overlayView.measure(View.MeasureSpec.makeMeasureSpec(this.view.getMeasuredWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(this.view.getMeasuredHeight(), 1073741824));
                    // With equal sizes the difference term is zero, so the target is the row's
                    // centre: x 40 and width 200 give targetX 140.
                    dragItemOverlay.targetX = this.view.getX() - (overlayView.getMeasuredWidth() - this.view.getMeasuredWidth()) / 2.0F + (float)overlayView.getMeasuredWidth() / 2.0F;
                    float targetY = dragItemOverlay.targetY = this.view.getY() - (overlayView.getMeasuredHeight() - this.view.getMeasuredHeight()) / 2.0F + (float)overlayView.getMeasuredHeight() / 2.0F;
                    // When animating, the overlay starts centred on the row and glides to the
                    // finger; otherwise it keeps its offset from the finger, so it moves with the
                    // touch without jumping.
                    if (dragItemOverlay.animating) {
                        dragItemOverlay.offsetX = 0.0F;
                        dragItemOverlay.offsetY = 0.0F;
                        // Zero offsets put posX and posY on the touch point; the animation offsets
                        // then move the drawn centre back onto the target, so targetX 140 and
                        // touchX 100 give animationDx 40.
                        dragItemOverlay.updatePosition(touchX, touchY);
                        float translationZ = dragItemOverlay.targetX - touchX;
                        dragItemOverlay.animationDx = translationZ;
                        dragItemOverlay.applyPosition();
                        translationZ = dragItemOverlay.targetY - touchY;
                        dragItemOverlay.animationDy = translationZ;
                        dragItemOverlay.applyPosition();
                        // The holder names must match the strings read in the update listener,
                        // which brings both offsets to zero over 250 ms.
                        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("AnimationDx", new float[]{dragItemOverlay.animationDx, 0.0F}), PropertyValuesHolder.ofFloat("AnimationDY", new float[]{dragItemOverlay.animationDy, 0.0F}));
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                dragItemOverlay.animationDx = (Float) animation.getAnimatedValue("AnimationDx");
                                dragItemOverlay.animationDy = (Float) animation.getAnimatedValue("AnimationDY");
                                dragItemOverlay.applyPosition();
                            }
                        });
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(250L);
                        animator.start();
                    } else {
                        // targetX 140 and touchX 100 give offsetX 40, so updatePosition at x 120
                        // later puts the centre at 160.
                        dragItemOverlay.offsetX = dragItemOverlay.targetX - touchX;
                        dragItemOverlay.offsetY = targetY - touchY;
                        dragItemOverlay.updatePosition(touchX, touchY);
                    }

                    dragItemRecyclerView.a1 = position;
                    dragItemRecyclerView.r0();
                    DragItemAdapter dragItemAdapter = dragItemRecyclerView.X0;
                    dragItemAdapter.dragItemId = dragItemRecyclerView.Z0;
                    // Rebinds every row after dragItemId is set.
                    dragItemAdapter.notifyDataSetChanged();

                    // When U0 is set, its DragListView parent is told not to intercept further
                    // touches and a1 is stored in mode.
                    draglist.DragCallback freeBetAdapter = dragItemRecyclerView.U0;
                    if (freeBetAdapter != null) {
                        int pickedSlot = dragItemRecyclerView.a1;
                        float overlayPosX = dragItemRecyclerView.Y0.posX;
                        app.jackpot.PrizeDialogHelper adapter = (app.jackpot.PrizeDialogHelper) freeBetAdapter;
                        ((DragListView) adapter.holder).getParent().requestDisallowInterceptTouchEvent(true);
                        adapter.mode = pickedSlot;
                    }

                    // Returning true consumes the down event, so the rest of the gesture comes to
                    // this listener.
                    dragItemRecyclerView.invalidate();
                    return true;
                }
            }

            int dragState = ((DragListView) this.owner.drawInfo.target).l.W0;
        }

        return false;
    }
}
