package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Stand-in for the Mobile Ads settings manager: the set-up state and the service it sets up.
 */
public final class h7_2 {
    private static final h7_2 instance = new h7_2();
    public final Object b = new Object(); // lock
    public boolean d; // initializing
    public boolean e; // initialized
    public Service c;
    public final Object f = new Object(); // request configuration
    public uj g;

    public static h7_2 a() {
        return instance;
    }

    /** Connects the service. */
    public void c(Context context) {
        if (c == null) {
            c = new Service();
        }
    }

    /** The SDK version. */
    public String b() {
        return "0.0.0";
    }

    /** The Mobile Ads service: it keeps what it is handed. */
    public static final class Service {
        public ra_2 adapterCreator;
        public boolean initialized;

        public void O3(ra_2 creator) throws RemoteException {
            adapterCreator = creator;
        }

        public void c() throws RemoteException {
            initialized = true;
        }

        public void T3(Object appId, IObjectWrapper context) throws RemoteException {
        }
    }
}
