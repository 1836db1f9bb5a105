package records;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.dispatch2.TaskRunnable;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.LottoTicket;
import app.net.AppUtils;

import com.midero.newmobileselect.ui.record.RecordDetailFragment;

/**
 * Background job of the record detail screen: draws the ticket's QR code at the measured size and
 * hands the bitmap to the main thread (TaskRunnable kind 6), which shows it on the QR image.
 */
public final class FreeBetItem implements Runnable {

    public final LayoutCallback callback;
    public final int width;
    public final int height;

    public FreeBetItem(LayoutCallback callback, int width, int height) {
        this.callback = callback;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        RecordDetailFragment fragment = (RecordDetailFragment) this.callback.target;
        LottoTicket ticket = fragment.ticket;
        if (ticket == null || this.width <= 0 || this.height <= 0)
            return;
        GameInfo game = GameRegistry.getInstance().getGame(ticket.getGameCode());
        String content = AppUtils.buildQrCodeString(ticket, game, null);
        Bitmap bitmap = AppUtils.createQrBitmap(content, this.width, this.height);
        if (bitmap != null)
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(this.callback, 6, bitmap));
    }
}
