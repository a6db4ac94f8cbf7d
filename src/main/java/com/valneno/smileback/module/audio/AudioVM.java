/*
 * Serves the audio screen's network calls. audioAlbum posts a paged request for one collection and
 * writes the album and its items into the local Realm database before the result is handed on.
 * shareData fetches share info for the "fm" module without caching it. Both calls subscribe on the
 * io scheduler and observe on the main thread, so the caller's observer callbacks run on the UI
 * thread.
 */
package com.valneno.smileback.module.audio;

import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.data.JDDataFm;
import com.valneno.smileback.data.JDDataFmItem;
import com.valneno.smileback.data.JDDatabase;
import com.valneno.smileback.main.share.ShareData;
import com.valneno.smileback.module.audio.model.AudioAlbum;
import com.valneno.smileback.module.audio.model.AudioItem;
import com.valneno.smileback.net.JDNetwork;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class AudioVM extends BaseVM {

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("jops/operation/v1/fm/list")
        Observable<ApiResponse<AudioAlbum>> audioAlbum(@Body Map<String, Object> body);

    }

    /**
     * The album endpoint goes through API_CLIENT2, while the share endpoint below goes through
     * CLOUD_CLIENT.
     */
    private Api api = API_CLIENT2().create(Api.class);

    /**
     * Items requested per page. AudioAlbumActivity treats any page with fewer items than this as
     * the last one.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * The body holds collectionId, page and size. The activity starts page at 1.
     */
    public void audioAlbum(String collectionId, int page, ApiObserver<ApiResponse<AudioAlbum>> observer) {
        Map<String, Object> body = new HashMap<>();
        body.put("collectionId", collectionId);
        body.put("page", page);
        body.put("size", PAGE_SIZE);
        api.audioAlbum(body)
                .doOnNext((Consumer<ApiResponse<AudioAlbum>>) album -> {
                    // A response with null data skips caching and is still passed to the observer.
                    if (album.data != null) {
                        // The database key is the collectionId in the response, not the id that
                        // was requested.
                        String albumCollectionId = album.data.collectionId;
                        // 将专辑及其条目缓存到本地数据库
                        JDDatabase.Companion.query().executeTransaction(realm -> {
                            JDDataFm fm = JDDataFm.Companion.get(albumCollectionId, realm);
                            // An existing row is updated in place; a missing one is created with
                            // the id as its primary key.
                            if (null == fm) {
                                fm = realm.createObject(JDDataFm.class, albumCollectionId);
                            }
                            fm.setTitle(album.data.title);
                            fm.setSubtitle(album.data.subtitle);
                            fm.setCover(JDNetwork.INSTANCE.getImageURL(album.data.img));
                            List<Object> items = new ArrayList<>();
                            if (album.data.list != null && album.data.list.size() > 0) {
                                for (int i = 0; i < album.data.list.size(); i++) {
                                    AudioItem item = album.data.list.get(i);
                                    String fmId = item.fmId;
                                    // Items are looked up by fmId the same way, so an episode seen
                                    // again is updated rather than duplicated.
                                    JDDataFmItem fmItem = JDDataFmItem.Companion.get(fmId, realm);
                                    if (null == fmItem) {
                                        fmItem = realm.createObject(JDDataFmItem.class, fmId);
                                    }
                                    fmItem.setName(item.fmName);
                                    fmItem.setCover(JDNetwork.INSTANCE.getImageURL(item.avatar));
                                    fmItem.setType(item.type);
                                    fmItem.setDuration(item.duration);
                                    fmItem.setSrc(JDNetwork.INSTANCE.getFileURL(item.videoSrc));
                                    // The contains check stops a repeat load of the same page from
                                    // linking an item to the album twice.
                                    if (!fm.getItems().contains(fmItem)) {
                                        fm.getItems().add(fmItem);
                                    }
                                    items.add(fmItem.getMediaItem());
                                }
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    interface Cloud {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("module/share")
        Observable<Response<ShareData>> shareData(@Body Map<String, Object> body);

    }

    private Cloud cloud = CLOUD_CLIENT().create(Cloud.class);

    /**
     * The body only names the module, and the response goes straight to the observer.
     */
    public void shareData(Observer<Response<ShareData>> observer) {
        Map<String, Object> body = new HashMap<>();
        body.put("module", "fm");
        cloud.shareData(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
