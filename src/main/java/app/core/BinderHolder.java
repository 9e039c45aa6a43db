package app.core;

import android.os.IBinder;

public interface BinderHolder {
    IBinder getBinder();
}
