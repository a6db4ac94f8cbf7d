/*
 * Finds the device's country, province and city through the Baidu location SDK, once a system
 * location provider is on and both location permissions are granted. openLocation and
 * startLocation ask for the permissions through RxPermissions. When the permissions are granted,
 * they call onStartLocation and start the client that getClient creates lazily. The client's
 * callbacks stop the client after the first result and pass it through receiveLocation to the
 * OnLocationListener. The static helpers open the system settings screens, show a dialog that
 * leads to them, and make a one-off permission request controlled by ConsultConfig.
 */
package com.valneno.smileback.consult;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.Utils;
import com.valneno.smileback.R;
import com.open.qskit.utils.JDPermissionsUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LocationHelper {

    /**
     * Built on first use by getClient and then reused, so its listener and options are set up only
     * once for this helper.
     */
    private LocationClient client;

    private Fragment mFragment;
    /**
     * Read each time a callback fires, so it may be set or replaced at any point before a result
     * arrives; while it is null, results are dropped silently.
     */
    private OnLocationListener mLocationListener;

    public LocationHelper(Fragment fragment) {
        mFragment = fragment;
    }

    public static void showPhoneLocationSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }

    public static void showAppSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public void setLocationListener(OnLocationListener listener) {
        mLocationListener = listener;
    }

    /**
     * Uses the application context, so it can be called without an Activity; either the GPS or the
     * network provider being on is enough.
     */
    public static boolean isEnableLocation() {
        LocationManager locationManager = (LocationManager) Utils.getApp()
                .getSystemService(Context.LOCATION_SERVICE);

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Cancel just dismisses the dialog. The positive button opens the system location settings and
     * reports the click to SensorsData's dialog tracking.
     */
    public static void showSetLocationDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.consult_location_alert_open_title);
        builder.setMessage(R.string.consult_location_alert_open_msg);
        builder.setNegativeButton(R.string.common_cancel, null);
        builder.setPositiveButton(R.string.consult_location_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.show();
    }

    /**
     * Both coarse and fine location are requested together, and checkPermission needs every entry
     * here to be granted.
     */
    private static String[] getPermission() {
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * Stops at the first permission that is not granted, so one missing permission is enough to
     * return false.
     */
    private static boolean checkPermission() {
        boolean granted = true;
        for (String permission : getPermission()) {
            if (PermissionChecker.checkSelfPermission(Utils.getApp(), permission)
                    != PermissionChecker.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }

        return granted;
    }

    /**
     * Only asks when the config says the prompt should be shown and a provider is on. The config
     * is updated before the request, and the callback ignores whether the user granted the
     * permissions.
     */
    public static void requestPermission(FragmentActivity activity) {
        if (ConsultConfig.getInstance().isShowLocationPermission() && isEnableLocation()) {
            ConsultConfig.getInstance().setShowLocationPermission();
            JDPermissionsUtils.INSTANCE.requestPermissions(activity, getPermission(),
                    new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            return null;
                        }
                    });
        }
    }

    /**
     * Unlike startLocation, this sends the user to the location settings when providers are off.
     * It also sends them to the app's settings page when the permissions can no longer be
     * requested, and it never calls onLocationPermissionDenied.
     */
    public void openLocation() {
        FragmentActivity activity = mFragment.getActivity();
        if (activity == null) return;
        if (!isEnableLocation()) {
            showPhoneLocationSetting(activity);
            return;
        }

        // requestEachCombined emits one Permission that merges the results for both entries of
        // getPermission.
        new RxPermissions(activity)
                .requestEachCombined(getPermission())
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {
                        // checkPermission re-reads the real grant state as a second check before
                        // the client starts.
                        if (permission.granted && checkPermission()) {
                            if (mLocationListener != null) {
                                mLocationListener.onStartLocation();
                            }
                            getClient().start();
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            showAppSetting(activity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports onLocationPermissionDenied both when providers are off and when the user refuses,
     * instead of opening any settings screen.
     */
    public void startLocation() {
        if (isEnableLocation()) {
            new RxPermissions(mFragment)
                    .request(getPermission())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // request emits true only when every requested permission was granted.
                            if (aBoolean && checkPermission()) {
                                if (mLocationListener != null) {
                                    mLocationListener.onStartLocation();
                                }
                                getClient().start();
                            } else {
                                if (mLocationListener != null) {
                                    mLocationListener.onLocationPermissionDenied();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            if (mLocationListener != null) {
                mLocationListener.onLocationPermissionDenied();
            }
        }
    }

    /**
     * Creates and configures the client on the first call only; later calls return the same
     * instance.
     */
    private LocationClient getClient() {
        if (client == null) {
            client = new LocationClient(Utils.getApp().getApplicationContext());
            client.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Stopping before handling the result makes each start produce a single fix
                    // rather than continuous updates.
                    stopLocation();
                    receiveLocation(location);
                }

                @Override
                public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
                    // A diagnostic message also ends the current request, so the listener sees
                    // either success or failure, not a running session.
                    stopLocation();
                    // 61 and 161 are successful GPS and network results
                    if (locType != 61 && locType != 161 && mLocationListener != null) {
                        mLocationListener.onLocationFail();
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            // Address lookup is switched on so that BDLocation carries the country, province and
            // city passed to onLocationSuccess.
            option.setIsNeedAddress(true);
            client.setLocOption(option);
        }

        return client;
    }

    private void stopLocation() {
        if (client != null) {
            client.stop();
        }
    }

    /**
     * Counts a result as successful only when it is non-null and its type is a GPS or network fix;
     * every other type goes to onLocationFail.
     */
    private void receiveLocation(BDLocation location) {
        boolean fail = true;
        if (location != null) {
            int locType = location.getLocType();
            if (locType == BDLocation.TypeGpsLocation
                    || locType == BDLocation.TypeNetWorkLocation) {
                fail = false;
            }
        }

        if (fail) {
            if (mLocationListener != null) {
                mLocationListener.onLocationFail();
            }
        } else {
            if (mLocationListener != null) {
                // 1: inside China, 0: outside China
                if (location.getLocationWhere() == 1) {
                    mLocationListener.onLocationSuccess(true,
                            location.getCountry(), location.getProvince(), location.getCity());
                } else if (location.getLocationWhere() == 0) {
                    mLocationListener.onLocationSuccess(false,
                            location.getCountry(), location.getProvince(), location.getCity());
                } else {
                    // Any other region code is also reported as a failure, even though the fix
                    // itself succeeded.
                    mLocationListener.onLocationFail();
                }
            }
        }
    }

    public interface OnLocationListener {

        void onStartLocation();

        void onLocationPermissionDenied();

        void onLocationSuccess(boolean inCn, String country, String province, String city);

        void onLocationFail();
    }
}
