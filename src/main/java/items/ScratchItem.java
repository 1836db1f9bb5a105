package items;

import android.graphics.Bitmap;

import com.midero.newmobileselect.ui.scratch.ScratchDemoFragment;

/**
 * One possible result of the demo scratch card: its picture (loaded in the background into
 * bitmap), its description and whether it is a winning card (the result is shown once scratched).
 */
public final class ScratchItem {

    public final ScratchDemoFragment host;
    public final String url;
    public final String description;
    public final boolean showResult;
    public Bitmap bitmap = null;

    public ScratchItem(ScratchDemoFragment host, String url, String description, boolean isWin) {
        this.host = host;
        this.url = url;
        this.description = description;
        this.showResult = isWin;
    }
}
