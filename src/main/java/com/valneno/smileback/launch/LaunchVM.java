/*
 * Runs the network calls made while the app starts: it fetches a splash advertisement and
 * registers or checks the app version with the server. Results go into the shared AppContext
 * singleton. The ad is stored as JSON under KEY_AD and in its ad field, and the Version is stored
 * with its device id and token. Each request goes through the Retrofit interface ApiLaunch and
 * runs with RxJava on an io thread, with results observed on the Android main thread. version also
 * ends a stale local login and, once the request completes, restarts the MainVM socket connection.
 */
package com.valneno.smileback.launch;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.update.Version;
import com.valneno.smileback.user.model.User;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class LaunchVM extends BaseVM {

  public static final String KEY_AD = "advertising";

  /**
   * Retrofit proxy built from BaseVM's API_CLIENT(). It is created per instance, so the static
   * initOldTokenIfNeed builds a throwaway LaunchVM just to reach it.
   */
  private ApiLaunch api = API_CLIENT().create(ApiLaunch.class);

  /**
   * Restores the cached ad first so AppContext.ad is usable at once, then always requests a fresh
   * ad that replaces the cache when it arrives.
   */
  public void ad() {
    AppContext instance = AppContext.getInstance();
    String adString = instance.getValue(KEY_AD);
    if (!TextUtils.isEmpty(adString)) {
      AD ad = new Gson().fromJson(adString, AD.class);
      Calendar time = Calendar.getInstance();
      time.setTimeInMillis(ad.create);
      // For example, an ad cached on day 120 is kept if today is day 120 of the same year, and
      // dropped on day 121 (both the stored key and the field set to null).
      Calendar today = Calendar.getInstance();
      // the cached ad is only kept on the day it was fetched
      if (today.get(Calendar.DAY_OF_YEAR) <= time.get(Calendar.DAY_OF_YEAR)
          && today.get(Calendar.YEAR) <= time.get(Calendar.YEAR)) {
        instance.ad = ad;
      } else {
        instance.setValue(KEY_AD, null);
        instance.ad = null;
      }
    }
    api.ad()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Consumer<Response<AD>>() {
          @Override
          public void accept(Response<AD> adResponse) throws Exception {
            AppContext instance = AppContext.getInstance();
            AD ad = adResponse.data;
            // An ad lacking either its image or its link counts as no ad and clears the cache.
            if (ad == null || TextUtils.isEmpty(ad.image) || TextUtils.isEmpty(ad.url)) {
              instance.setValue(KEY_AD, null);
              instance.ad = null;
            } else {
              // Stamps the fetch time over the construction default, so the day check above
              // measures from the last successful download.
              ad.create = System.currentTimeMillis();
              instance.setValue(KEY_AD, new Gson().toJson(ad));
              instance.ad = ad;
            }
          }
        })
        .subscribe();
  }


  /**
   * Runs only while no device id is stored, and retry(2) allows up to three attempts. doOnNext
   * sits before subscribeOn here, so it runs on the io thread. A null data field leaves AppContext
   * untouched.
   */
  public static void initOldTokenIfNeed() {
    if (!TextUtils.isEmpty(AppContext.getInstance().getDeviceId())) {
      return;
    }
    Map<String, String> params = new HashMap<>();
    params.put("os", "Android");
    params.put("package", "com.valneno.smileback");
    params.put("version", "20200630");
    new LaunchVM().api.version(params)
        .retry(2)
        .doOnNext(new Consumer<Response<Version>>() {
          @Override
          public void accept(Response<Version> versionResponse) throws Exception {
            Version version = versionResponse.data;
            if (version!=null){
              AppContext instance = AppContext.getInstance();
              instance.version = version;
              instance.setDeviceId(version.device_id);
              instance.setDeviceToken(version.device_token);
            }
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe();
  }


  public void version(Observer<Response<Version>> observer) {
    Map<String, String> params = new HashMap<>();
    params.put("os", "Android");
    params.put("package", "com.valneno.smileback");
    params.put("version", "20200630");
    String deviceId = AppContext.getInstance().getDeviceId();
    if (!TextUtils.isEmpty(deviceId)) {
      params.put("device_id", deviceId);
    }
    Observable<Response<Version>> observable = api.version(params)
        .retry(1)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Consumer<Response<Version>>() {
          @Override
          public void accept(Response<Version> versionResponse) throws Exception {
            AppContext instance = AppContext.getInstance();
            User user = instance.getCurrentUser();
            // An empty session user_id means the server holds no login for this device, so a
            // locally logged-in user is marked inactive, saved and cleared. meta and meta.session
            // must be non-null here.
            if (TextUtils.isEmpty(versionResponse.meta.session.user_id) && user != null) {
              user.active = false;
              user.save();
              instance.setCurrentUser(null);
            }
            if (versionResponse.data != null) {
              instance.version = versionResponse.data;
              instance.setDeviceId(instance.version.device_id);
              instance.setDeviceToken(instance.version.device_token);
            }
          }
        })
        .doOnComplete(new Action() {
          @Override
          public void run() throws Exception {
            // Runs only after the response stream completes without error, and resets the socket
            // manager's counter before reconnecting.
            MainVM.getInstance().socketManager.count = 0;
            MainVM.getInstance().socketManager.startConnect();
          }
        });
    // A null observer makes the call fire-and-forget; otherwise the caller also gets the response
    // after the side effects above.
    if (observer == null) {
      observable.subscribe();
    } else {
      observable.subscribe(observer);
    }
  }

  interface ApiLaunch {

    @GET("api/v1/app_startup_splash")
    Observable<Response<AD>> ad();

    @FormUrlEncoded
    @POST("api/v1/version")
    Observable<Response<Version>> version(@FieldMap Map<String, String> params);

  }

  /**
   * Serialized with Gson into AppContext under KEY_AD. create holds the construction time until
   * the fetch handler overwrites it.
   */
  public class AD {
    public long create = System.currentTimeMillis();
    public String image;
    public String url;
  }

}
