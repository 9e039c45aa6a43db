/*
 * Builds daemon threads, so they do not keep the process alive, and names each by the `kind` given
 * at construction. Kinds 0 and 1 take their names from StringFogDecoder.fogImpl, kinds 2 to 9 use
 * fixed names, and every other value, negatives included, gets "AppDb-Writer". Each call returns a
 * new, unstarted thread for the given Runnable.
 */
package app.core;

import com.example.myapplication.MainActivity;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public NamedThreadFactory(int kind) { this.kind = kind; }
    @Override public Thread newThread(Runnable r) {
        switch (kind) {
            case 0: { Thread t = new Thread(r, StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{})); t.setDaemon(true); return t; }
            case 1: { Thread t = new Thread(r, StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{})); t.setDaemon(true); return t; }
            // reading the static field makes sure MainActivity is initialized
            case 2: { int flag = MainActivity.initFlag; Thread t = new Thread(r, "Input-Learning"); t.setDaemon(true); return t; }
            // Reading the static field makes sure MainActivity is initialized before the thread is
            // built.
            case 3: { int flag = MainActivity.initFlag; Thread t = new Thread(r, "Draw-Save-Ui"); t.setDaemon(true); return t; }
            case 4: { Thread t = new Thread(r, "NameRebate-Backfill"); t.setDaemon(true); return t; }
            case 5: { Thread t = new Thread(r, "Projection-Materialize"); t.setDaemon(true); return t; }
            case 6: { Thread t = new Thread(r, "AppDb-Refresher"); t.setDaemon(true); return t; }
            case 7: { Thread t = new Thread(r, "Projection-Repair"); t.setDaemon(true); return t; }
            case 8: { Thread t = new Thread(r, "Projection-Settlement"); t.setDaemon(true); return t; }
            case 9: { Thread t = new Thread(r, "Draw-PostSave"); t.setDaemon(true); return t; }
            // Reached by any kind outside 0 to 9.
            default: { Thread t = new Thread(r, "AppDb-Writer"); t.setDaemon(true); return t; }
        }
    }
}
