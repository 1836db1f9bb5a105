/*
 * Deferred task whose kind picks one of several unrelated actions, each applied to target with
 * argument. Kinds 2, 3 and 12 compute a value and hand the result, or the thrown exception, to a
 * completion object. Kinds 8 and 9 feed a component provider into a deferred provider or a lazy
 * set under that object's lock. Kind 10 keeps a serial queue moving, and kind 11 applies thread
 * settings before running the wrapped runnable. target and argument are cast without checks, so
 * the kind given to the constructor must match their types.
 */
package app.dispatch2;

import L3.BlockingLookup;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kenilt.loopingviewpager.widget.LoopingViewPager;
import com.midero.newmobileselect.ui.more.CloudBackupFragment;
import com.midero.newmobileselect.ui.record.RecordDetailFragment;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((androidx.core.provider.FontsContractCompat.FontRequestCallback) target).onTypefaceRetrieved((Typeface) argument);
                return;
            case 1:
                ((L3.IntentProcessor) target).process((Intent) argument);
                return;
            case 2:
                {
                    com.google.android.gms.tasks.TaskCompletionSource gVar = (com.google.android.gms.tasks.TaskCompletionSource) argument;
                    N3.CallbackDispatcher dispatcher = FirebaseMessaging.k;
                    FirebaseMessaging messaging2 = (FirebaseMessaging) target;
                    // A thrown exception completes the task through setException instead of
                    // escaping run(); kind 3 below follows the same pattern.
                    try {
                        gVar.setResult(messaging2.a());
                    } catch (Exception e_3) {
                        gVar.setException(e_3);
                    }
                    return;
                }
            case 3:
                {
                    com.google.android.gms.tasks.TaskCompletionSource gVar2 = (com.google.android.gms.tasks.TaskCompletionSource) argument;
                    BlockingLookup lookup = (BlockingLookup) target;
                    try {
                        gVar2.setResult(lookup.fetch());
                    } catch (Exception e_2) {
                        gVar2.setException(e_2);
                    }
                    return;
                }
            case 4:
                {
                    CloudBackupFragment that2 = (CloudBackupFragment) target;
                    that2.dismissProgressDialog2();
                    app.net.AppUtils.showMessage(that2.requireActivity(), (String) argument);
                    return;
                }
            case 5:
                {
                    int ignored = JobInfoSchedulerService.l;
                    // Passing false to jobFinished tells the scheduler not to reschedule this job.
                    JobParameters jobParameters = (JobParameters) argument;
                    ((JobInfoSchedulerService) target).jobFinished(jobParameters, false);
                    return;
                }
            case 6:
                {
                    Bitmap bmp = (Bitmap) argument;
                    RecordDetailFragment that = (RecordDetailFragment) ((records.LayoutCallback) target).target;
                    // The plain QR bitmap is shown only while the ticket is not version-compatible
                    // and the draw time is not over; otherwise a blurred copy is shown.
                    if (!that.ticket.isVersionCompatible() && !that.isDrawTimeOver()) {
                        that.binding.qrCodeImage.setImageBitmap(bmp);
                    } else {
                        Context context = that.requireActivity();
                        new View(context).setTag("b");
                        // Blur settings: scale 3, a translucent white overlay with alpha 120, and
                        // the bitmap's own width and height.
                        l5.BlurOptions options = new l5.BlurOptions();
                        options.overlayColor = 0;
                        options.scale = 3;
                        options.overlayColor = Color.argb(120, 255, 255, 255);
                        ImageView imageView = that.binding.qrCodeImage;
                        options.width = bmp.getWidth();
                        options.height = bmp.getHeight();
                        imageView.setImageDrawable(new BitmapDrawable(context.getResources(),
                                Y5.CornerRenderer.blur(imageView.getContext(), bmp, options)));
                    }
                    return;
                }
            case 7:
                LoopingViewPager.y((androidx.viewpager.widget.PagerAdapter) target, (LoopingViewPager) argument);
                return;
            case 8:
                {
                    e3.DeferredProvider provider = (e3.DeferredProvider) target;
                    E3.ComponentProvider task = (E3.ComponentProvider) argument;
                    // A second provide throws before any state changes. The handler is swapped out
                    // and the delegate set under the provider's lock, and the handler is then
                    // called outside that lock with the new component.
                    if (provider.delegate != e3.DeferredProvider.EMPTY) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    E3.ProviderHandler callback;
                    synchronized (provider) {
                        callback = provider.handler;
                        provider.handler = null;
                        provider.delegate = task;
                    }
                    callback.handle(task);
                    return;
                }
            case 9:
                addResult();
                return;
            case 10:
                {
                    Runnable r = (Runnable) argument;
                    f.SerialQueue parent = (f.SerialQueue) target;
                    // scheduleNext runs in finally, so the serial queue moves on even when r
                    // throws.
                    try {
                        r.run();
                    } finally {
                        parent.scheduleNext();
                    }
                    return;
                }
            case 11:
                {
                    f3.ThreadConfig config = (f3.ThreadConfig) target;
                    // Priority and StrictMode policy apply to the current thread, so they are set
                    // before the wrapped runnable runs; a null policy leaves the current one in
                    // place.
                    android.os.Process.setThreadPriority(config.priority);
                    StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    ((Runnable) argument).run();
                    return;
                }
            case 12:
                {
                    Callable callable = (Callable) target;
                    r.ResolvableFuture future = (f3.TaskFuture) ((app.ui.MultiListener) argument).target;
                    // The callable's value completes the future, and any exception it throws fails
                    // the future instead of leaving run().
                    try {
                        future.complete(callable.call());
                    } catch (Exception e) {
                        future.fail(e);
                    }
                    return;
                }
            case 13:
                ((k3.PreferenceWriter) target).write((String) argument, Boolean.FALSE);
                return;
            case 14:
                {
                    r3.UploadWorker worker = (r3.UploadWorker) target;
                    try {
                        // The worker's transport context is copied at HIGHEST priority before the
                        // upload call.
                        L.TransportHandle handle = worker.transport;
                        Q0.SendPriority priority = Q0.SendPriority.HIGHEST;
                        T0.TransportTarget transportTarget = ((T0.TransportTarget) handle.context).withPriority(priority);
                        T0.TransportHub.getInstance().uploader.upload(transportTarget, 1);
                    } catch (Exception e4) {
                        // Upload failures are ignored; the latch is released either way.
                    }
                    ((CountDownLatch) argument).countDown();
                    return;
                }
            default:
                {
                    final Handler handlerThread;
                    // On API 28 and later the handler is asynchronous, so its messages are not
                    // held back by synchronization barriers on the main looper.
                    if (Build.VERSION.SDK_INT >= 28) {
                        handlerThread = Handler.createAsync(Looper.getMainLooper());
                    } else {
                        handlerThread = new Handler(Looper.getMainLooper());
                    }

                    // nextInt(1000) yields 0 to 999, so the deferred task runs 5000 to 5999 ms
                    // later; a draw of 250 gives 5250 ms.
                    int finalRandomDelay = new Random().nextInt(Math.max(1000, 1));

                    handlerThread.postDelayed(new f.DeferredTask((Context) argument, 1), finalRandomDelay + 5000);
                    return;
                }
        }
    }

    /**
     * Adds one component to the lazy set under its lock: while values is null the provider is
     * queued in pending, afterwards its value is fetched with get() and added at once.
     */
    private void addResult() {
        e3.LazySet lazySet = (e3.LazySet) target;
        E3.ComponentProvider task = (E3.ComponentProvider) argument;
        synchronized (lazySet) {
            if (lazySet.values == null) {
                lazySet.pending.add(task);
            } else {
                lazySet.values.add(task.get());
            }
        }
    }

    /**
     * Arguments are stored as given, and kind alone decides how run() casts target and argument.
     */
    public TaskRunnable(Object obj, int kindVal, Object argVal) {
        this.kind = kindVal;
        this.target = obj;
        this.argument = argVal;
    }
}
