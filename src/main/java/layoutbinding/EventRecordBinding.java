package layoutbinding;

import android.view.View;

/**
 * Views of the event row and of the scratch-game row, both shown by NewsItemView. Kept untyped;
 * readers cast them to the type their layout has.
 */
public final class EventRecordBinding {
    public final View root;
    public Object headView, imageView, markView, contentView, panelView, subtitleText, titleText, captionText;
    /** The scratch row's views under the names the row's reset reads. */
    public Object nameText, dateText, pointText, statusText, image;

    /** Scratch-game row. */
    public EventRecordBinding(View root, View imageView, View contentLayout, View priceText, View probabilityText,
                              View restrictionText, View percentText, View nameText) {
        this.root = root;
        this.headView = root;
        this.imageView = this.image = imageView;
        this.markView = contentLayout;
        this.contentView = this.pointText = priceText;
        this.panelView = this.dateText = probabilityText;
        this.subtitleText = restrictionText;
        this.titleText = this.statusText = percentText;
        this.captionText = this.nameText = nameText;
    }

    /** Event row. */
    public EventRecordBinding(View root, View joinButton, View imageView, View dividerView, View tagLayout,
                              View contentLayout, View dateText, View titleText, View pointText) {
        this.root = root;
        this.headView = joinButton;
        this.imageView = this.image = imageView;
        this.markView = dividerView;
        this.contentView = tagLayout;
        this.panelView = contentLayout;
        this.subtitleText = this.dateText = dateText;
        this.titleText = titleText;
        this.captionText = this.pointText = pointText;
    }
}
