package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for a loaded AdMob ad: destroy, pause and resume.
 */
public interface v5_2 {
    void f() throws RemoteException;

    void e() throws RemoteException;

    void b0() throws RemoteException;
}
