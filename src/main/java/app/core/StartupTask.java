/*
 * Runnable whose kind picks one startup job. Kind 0 blocks, polling every 300 ms, until the
 * preference store exists and has loaded. Kind 1 increments F1_2.i. Any other kind loads
 * EmojiCompat, if it is configured, inside a trace section.
 */
package app.core;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import com.google.android.gms.internal.measurement.F1_2;

public final class StartupTask implements Runnable
{
    public final int kind;

    public StartupTask(int kind)
    {
        this.kind = kind;
    }

    @Override
    public void run()
    {
        switch (kind){
            default:
                try
                {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if(EmojiCompat.isConfigured()){
                        EmojiCompat x = EmojiCompat.get();
                        x.load();
                    }
                }
                finally
                {
                    // Placed in finally so the trace section is closed even when load throws.
                    Trace.endSection();
                }
            break;


            case 0:
                boolean init = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                // Wait until the preference store has finished loading
                while (!init)
                {
                    // There is no timeout: exceptions are printed and polling continues until the
                    // store reports loaded.
                    try
                    {
                        Thread.sleep(300L);
                        init = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                break;


            case 1:

                F1_2.i.incrementAndGet();

                break;
        }

    }
}
