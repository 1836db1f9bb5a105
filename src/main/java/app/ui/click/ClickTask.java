package app.ui.click;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.LottoTicket;
import app.net.AppUtils;

import com.midero.newmobileselect.ui.record.RecordDetailPagerContentFragment;

import jp.wasabeef.blurry.Blurry;

import records.LayoutCallback;

/**
 * Background job of a record page in the multiple-record pager (kind 1): draws the ticket's QR code
 * at the measured size, then shows it on the page's image on the main thread, blurred under a
 * white veil when the code can't be used (old code version or draw time passed).
 */
public final class ClickTask implements Runnable {

    public final LayoutCallback callback;
    public final int width;
    public final int height;
    public final int kind;

    public ClickTask(LayoutCallback callback, int width, int height, int kind) {
        this.callback = callback;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final RecordDetailPagerContentFragment fragment = (RecordDetailPagerContentFragment) this.callback.target;
        LottoTicket ticket = fragment.ticket;
        if (ticket == null || this.width <= 0 || this.height <= 0)
            return;
        GameInfo game = GameRegistry.getInstance().getGame(ticket.getGameCode());
        String content = AppUtils.buildQrCodeString(ticket, game, null);
        final Bitmap bitmap = AppUtils.createQrBitmap(content, this.width, this.height);
        if (bitmap == null)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fragment.binding == null || fragment.getContext() == null)
                    return;
                if (!fragment.ticket.isVersionCompatible() && !fragment.isDrawTimePassed()) {
                    fragment.binding.contentView.setImageBitmap(bitmap);
                } else {
                    Blurry.with(fragment.getContext()).sampling(3).color(Color.argb(120, 255, 255, 255)).from(bitmap).into(fragment.binding.contentView);
                }
            }
        });
    }
}
