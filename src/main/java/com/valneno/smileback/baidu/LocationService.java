/*
 * Wraps one Baidu LocationClient and passes each fix on to a copy-on-write list of listeners. The
 * constructor sets the option and registers one forwarding listener with the client. Callers
 * register their own listeners, call start(), and call stop() when they are done. Because the
 * forwarding loop iterates over a snapshot, a listener may register or unregister listeners while
 * a fix is being delivered.
 */
package com.valneno.smileback.baidu;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One Baidu location client for a screen: the registered listeners hear each fix until they are
 * unregistered. The default option asks for the address, which the city pickers read.
 */
public class LocationService {

    private final LocationClient client;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * getDefaultLocationClientOption builds this once, and every later call returns the same
     * object.
     */
    private LocationClientOption mOption;

    public LocationService(Context context) {
        client = new LocationClient(context);
        client.setLocOption(getDefaultLocationClientOption());
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public boolean registerListener(BDLocationListener listener) {
        // Null and duplicate listeners are refused with false, so each listener hears a fix only
        // once.
        if (listener == null || listeners.contains(listener)) {
            return false;
        }
        return listeners.add(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setIsNeedAddress(true);
        }
        return mOption;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
