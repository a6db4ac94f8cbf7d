// Stand-in for Baidu LocationClient (not served). The Baidu location server is not reachable from this
// build, so every start() ends in "no location": on the main thread, each BDAbstractLocationListener first
// gets onLocDiagnosticMessage(TypeServerError, ...), then, unless stop() was called meanwhile, every
// listener gets onReceiveLocation with locType TypeServerError and no address.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static final int DIAGNOSTIC_SERVER_UNAVAILABLE = 3;

    private static volatile boolean agreePrivacy;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    /** The app must record the user's privacy consent before any client starts. */
    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(this::reportNoLocation);
    }

    public void stop() {
        started = false;
    }

    private void reportNoLocation() {
        String message = agreePrivacy ? "location server unavailable" : "privacy consent not given (setAgreePrivacy)";
        for (BDLocationListener listener : listeners) {
            if (!started) return;
            if (listener instanceof BDAbstractLocationListener) {
                ((BDAbstractLocationListener) listener).onLocDiagnosticMessage(
                        BDLocation.TypeServerError, DIAGNOSTIC_SERVER_UNAVAILABLE, message);
            }
        }
        for (BDLocationListener listener : listeners) {
            if (!started) return;
            BDLocation location = new BDLocation();
            location.setLocType(BDLocation.TypeServerError);
            listener.onReceiveLocation(location);
        }
        started = false;
    }
}
