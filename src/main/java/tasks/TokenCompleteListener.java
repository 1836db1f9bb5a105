package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.midero.newmobileselect.ui.home.HomeActivity;

import app.measurement.task.MeasurementTask;

/**
 * Receives the push token (kind 28) and sends it to the server (System/PushToken) on a worker
 * thread. A failed token request sends nothing.
 */
public final class TokenCompleteListener implements OnCompleteListener<String> {
    public final int kind;
    public final HomeActivity activity;

    public TokenCompleteListener(int kind, HomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        new Thread(new MeasurementTask(activity, task.getResult(), 12, false)).start();
    }
}
