package group;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.dispatch.TaggedDispatcher;

import image.ImageLoader;

/**
 * One chip in the free-bet group strip: its views, its position in the group list, the group's
 * number positions and the callback the fragment gives it.
 */
public final class GroupItemView extends RelativeLayout {
    public ImageLoader holder = null;
    public int position = 0;
    public ArrayList numbers = null;
    public TaggedDispatcher adapter = null;

    public GroupItemView(Context context) {
        super(context);
    }
}
