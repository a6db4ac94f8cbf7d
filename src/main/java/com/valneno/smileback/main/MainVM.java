/*
 * Process-wide view model reached through a lazily created singleton. It keeps the app's open
 * activities as a stack whose last element is the topmost, closes parts of that stack, and passes
 * the customer-service unread count to activities that implement the unread delegate. It also owns
 * the web, socket, media playback and media download managers that screens read from it. It wraps
 * the main REST endpoints in Retrofit/RxJava calls that run on the io scheduler and deliver on the
 * main thread. Media results are stamped with the current user id, or "0" with nobody logged in,
 * and their time fields are multiplied by 1000 before observers see them.
 */
package com.valneno.smileback.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.course.model.CourseDirectoryData;
import com.valneno.smileback.main.media.model.MediaDownload;
import com.valneno.smileback.main.media.model.MediaItem;
import com.valneno.smileback.main.media.service.MediaDownloadManager;
import com.valneno.smileback.main.media.service.MediaManager;
import com.valneno.smileback.main.scoket.SocketManager;
import com.valneno.smileback.main.web.WebManager;
import com.valneno.smileback.user.model.User;
import com.valneno.smileback.user.msg.model.MsgUnread;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class MainVM extends BaseVM implements UnreadCountChangeListener {

    /**
     * Single shared instance, created by the first getInstance call.
     */
    private static MainVM vm;

    /**
     * Double-checked lock: the outer check skips locking once the instance exists, and the inner
     * one stops two threads that both saw null from each building an instance.
     */
    public static MainVM getInstance() {
        if (vm == null) {
            synchronized (MainVM.class) {
                if (vm == null) {
                    vm = new MainVM();
                }
            }
        }
        return vm;
    }

    /**
     * Registration with Unicorn happens only here, so onUnreadCountChange can be called as soon as
     * the singleton exists; nothing in this class removes the listener.
     */
    private MainVM() {
        Unicorn.addUnreadCountChangeListener(this, true);
    }

    /**
     * Handler bound to the main looper, for posting work onto the UI thread from any thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Foreground activity. addActivity sets it, and removeActivity clears it only when the removed
     * activity is this one; finishAll, finishRoot and finish do not touch it.
     */
    public JDBaseActivity currentActivity;

    public final WebManager webManager = new WebManager();

    public final SocketManager socketManager = new SocketManager();

    public final MediaManager mediaManager = MediaManager.getInstance();

    public final MediaDownloadManager mediaDownloadManager = new MediaDownloadManager();

    /**
     * Selects the tab on the first MainActivity found in the stack, and does nothing when none is
     * open.
     */
    public void switchTab(int index) {
        for (Activity activity : activities) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).setSelectedIndex(index);
                break;
            }
        }
    }

    /**
     * Activity stack in open order, with the topmost activity last; finishRoot, finish and the
     * player's lookups of the screen below depend on this order.
     */
    public final List<Activity> activities = new ArrayList<>();

    /**
     * Keeps each activity once and moves it to the top. A new one is appended, and an existing one
     * that is not already last is removed and appended again: [A, B, C] with B gives [A, C, B].
     * The foreground reference is updated in every case.
     */
    public void addActivity(JDBaseActivity activity) {
        int index = activities.indexOf(activity);
        if (index < 0) {
            activities.add(activity);
        } else if (index != activities.size() - 1) {
            activities.remove(activity);
            activities.add(activity);
        }
        currentActivity = activity;
    }

    /**
     * The foreground reference becomes null rather than falling back to the next activity down.
     */
    public void removeActivity(JDBaseActivity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * The list is emptied in one step after the loop, so it is never changed while being iterated.
     */
    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Pops from the top until only the bottom (root) activity remains, and that one stays open.
     * JDBaseActivity instances close through dismiss() and others through finish(). With one entry
     * or none, nothing happens.
     */
    public void finishRoot() {
        while (activities.size() > 1) {
            // Removed before it is closed, so the list no longer holds it when dismiss or finish
            // runs.
            Activity activity = activities.remove(activities.size() - 1);
            if (activity instanceof JDBaseActivity) {
                ((JDBaseActivity) activity).dismiss();
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Closes the top index activities: the loop stops once size - index remain. For example, size
     * 5 and index 2 give count 3, so two close. An index of size - 1 keeps only the root, and an
     * index at or past the size finishes all. Index 0, or a negative index (count larger than the
     * size), closes nothing.
     */
    public void finish(int index) {
        if (index >= activities.size()) {
            finishAll();
        } else if (index == activities.size() - 1) {
            finishRoot();
        } else {
            int count = activities.size() - index;
            while (activities.size() > count) {
                Activity activity = activities.remove(activities.size() - 1);
                if (activity instanceof JDBaseActivity) {
                    ((JDBaseActivity) activity).dismiss();
                } else {
                    activity.finish();
                }
            }
        }
    }

    interface ApiMain {

        @GET("api/v1/unread")
        Observable<Response<MsgUnread>> unread();

        @GET("api/v1/media_info")
        Observable<Response<MediaItem>> mediaItem(@Query("learn_content_id") String learn_content_id);

        @GET("api/v1/media_list")
        Observable<Response<List<MediaItem>>> mediaList(@Query("learn_course_id") String learn_course_id);

        @GET
        Observable<Response<List<MediaItem>>> mediaListByPath(@Url String path);

        @GET("api/v1/learn/courses/{id}/course_catalogue")
        Observable<Response<CourseDirectoryData>> mediaCatalogue(@Path("id") String id);

        /**
         * Takes the JSON body built in mediaRecord; the reply is kept as a raw body and not mapped
         * to a model.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("api/v1/learn/user_track/create_or_update")
        Observable<RequestBody> mediaRecord(@Body RequestBody body);

    }

    /**
     * Subscription of the most recent looped unread request.
     */
    private Disposable disposable;

    private ApiMain api = API_CLIENT().create(ApiMain.class);

    /**
     * The response is only logged, and a success does not schedule another request. An error
     * resubscribes once delay() has held it back as well. Only the latest
     * subscription is kept, so unread(false) disposes just that one.
     */
    public void unread(boolean looped) {
        if (looped) {
            // The request starts on subscription; only its result is held back five seconds.
            api.unread()
                    .delay(5, TimeUnit.SECONDS, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<MsgUnread>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Response<MsgUnread> response) {
                            if (response.data != null) {
                                Log.d("unread", "未读 - " + response.data.count);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            unread(true);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else if (disposable != null) {
            // Disposing also ends the retry chain, because a retry starts only from onError of the
            // live subscription.
            disposable.dispose();
        }
    }

    /**
     * Each open activity that implements UnreadDelegate receives this count plus the socket
     * manager's own unread count, so both sources show as one number.
     */
    @Override
    public void onUnreadCountChange(int count) {
        for (Activity activity : activities) {
            if (activity instanceof SocketManager.UnreadDelegate) {
                ((SocketManager.UnreadDelegate) activity).onReceiveUnread(socketManager.unread + count);
            }
        }
    }

    /**
     * Fetches one media item. The observer gets it with uid set and duration and currentTime
     * multiplied by 1000, so 90 becomes 90000. Null data yields an empty MediaItem rather than an
     * error, so observers must cope with a blank item.
     */
    public void mediaItem(String id, Observer<MediaItem> observer) {
        api.mediaItem(id)
                .map(new Function<Response<MediaItem>, MediaItem>() {
                    @Override
                    public MediaItem apply(Response<MediaItem> response) throws Exception {
                        MediaItem item;
                        if (response.data != null) {
                            User user = AppContext.getInstance().getCurrentUser();
                            item = response.data;
                            item.uid = user != null ? user.id : "0";
                            item.duration = item.duration * 1000L;
                            item.currentTime = item.currentTime * 1000L;
                        } else {
                            item = new MediaItem();
                        }
                        return item;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Applies the mediaItem conversion to every item. The user is read once, so all items share
     * one uid, and null data yields an empty list.
     */
    public void mediaList(String id, Observer<List<MediaItem>> observer) {
        api.mediaList(id)
                .map(new Function<Response<List<MediaItem>>, List<MediaItem>>() {
                    @Override
                    public List<MediaItem> apply(Response<List<MediaItem>> response) throws Exception {
                        List<MediaItem> items;
                        if (response.data != null) {
                            items = response.data;
                            User user = AppContext.getInstance().getCurrentUser();
                            String uid = user != null ? user.id : "0";
                            for (MediaItem item : items) {
                                item.uid = uid;
                                item.duration = item.duration * 1000L;
                                item.currentTime = item.currentTime * 1000L;
                            }
                        } else {
                            items = new ArrayList<>();
                        }
                        return items;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches a course catalogue. The raw string parsed is contents when levels is 0 and
     * categories otherwise. A non-empty string is parsed by CourseDirectoryData.analysis and
     * cached in AppContext under three per-course keys: the raw data, the level count and the
     * fetch time in epoch millis. A missing or empty string yields an empty list and leaves the
     * cache untouched.
     */
    public void mediaCatalogue(final String id, Observer<List> observer) {
        api.mediaCatalogue(id)
                .map(new Function<Response<CourseDirectoryData>, List>() {
                    @Override
                    public List apply(Response<CourseDirectoryData> response) throws Exception {
                        List list;
                        String data = response.data == null ? null : (response.data.levels == 0 ? response.data.contents : response.data.categories);
                        if (!TextUtils.isEmpty(data)) {
                            list = CourseDirectoryData.analysis(response.data.levels, data);
                            AppContext context = AppContext.getInstance();
                            context.setValue(CourseDirectoryData.getDataKey(id), data);
                            context.setValue(CourseDirectoryData.getLevelKey(id), String.valueOf(response.data.levels));
                            context.setValue(CourseDirectoryData.getTimeKey(id), String.valueOf(System.currentTimeMillis()));
                        } else {
                            list = new ArrayList();
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The page's download of a whole list: the list at listPath (an API path) is converted as in
     * mediaList, its items are stored, and all of them are queued for download.
     */
    public void downloadMedia(String listPath) {
        api.mediaListByPath(listPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<MediaItem>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<List<MediaItem>> response) {
                        // A missing or empty list stops here, so nothing is saved or queued;
                        // request errors reach only the empty onError.
                        if (response.data == null || response.data.isEmpty()) {
                            return;
                        }
                        User user = AppContext.getInstance().getCurrentUser();
                        String uid = user != null ? user.id : "0";
                        List<MediaDownload> downloads = new ArrayList<>();
                        for (MediaItem item : response.data) {
                            item.uid = uid;
                            item.duration = item.duration * 1000L;
                            item.currentTime = item.currentTime * 1000L;
                            // Each item is saved after conversion and before its download record
                            // is taken. The whole batch then goes to the download manager in one
                            // call.
                            item.save();
                            downloads.add(item.getDownload());
                        }
                        mediaDownloadManager.startDownload(true, downloads.toArray(new MediaDownload[0]));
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
     * Sends playback progress without reporting back. id must parse as a long: a
     * NumberFormatException from parseLong is not caught by the JSONException handler and reaches
     * the caller.
     */
    public void mediaRecord(String id, String type, long current, long duration) {
        JSONObject object = new JSONObject();
        try {
            object.put("content_id", Long.parseLong(id));
            object.put("content_type", type);
            object.put("current_time", current);
            object.put("total_time", duration);
            // 换算出百分比
            if (duration == 0) {
                object.put("current_percent", 0);
            } else {
                // Progress ratio as a float, rounded half-up to two decimals: current 45000 of
                // 60000 gives 0.75, and 1 of 3 gives 0.33. The zero branch above keeps the
                // division from running with a zero divisor.
                object.put("current_percent", new BigDecimal(1.0F * current / duration).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null media type leaves the content type to the endpoint's @Headers. Failures become an
        // empty completion, so the consumer-less subscribe() never receives an error.
        api.mediaRecord(RequestBody.create(null, object.toString()))
                .onErrorResumeNext(Observable.<RequestBody>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

}
