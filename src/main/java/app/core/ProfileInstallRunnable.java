/*
 * Runs a three-step chain that ends in ProfileInstaller.writeProfile. Step 0 posts step 1 to the
 * main looper after a randomized delay. Step 1 hands step 2 to a fresh one-thread executor, and
 * step 2 writes the profile. Each step builds the next as a new instance that shares the same
 * context.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallRunnable implements Runnable {
    public final int action;
    public final Context appContext;

    /**
     * The initializer argument is not stored; this constructor always starts the chain at step 0.
     */
    public ProfileInstallRunnable(ProfileInstallerInitializer initializer, Context context) {
        this.action = 0;
        this.appContext = context;
    }

    @Override
    public final void run() {
        int i = this.action;
        Context context = this.appContext;
        switch (i) {
            case 0:
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // nextInt(1000) yields 0 to 999, so the delay falls between 5000 and 5999 ms.
                handler.postDelayed(new ProfileInstallRunnable(context, 1), ((long) new Random().nextInt(Math.max(1000, 1))) + 5000);
                return;
            case 1:
                // Core size 0 with keep-alive 0 lets the single worker thread exit once the write
                // finishes.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallRunnable(context, 2));
                return;
            default:
                ProfileInstaller.writeProfile(context);
                return;
        }
    }

    public ProfileInstallRunnable(Context context, int action) {
        this.action = action;
        this.appContext = context;
    }
}
