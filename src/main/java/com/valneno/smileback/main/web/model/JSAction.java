/*
 * JSAction holds one call from a web page's script bridge: a dotted method name, a JSON payload
 * string and a callback id. handle splits the name and routes the call by module. Each handler
 * parses data on its own and then drives the hosting JDWebActivity (title, buttons, navigation,
 * sharing), the MediaManager held by the MainVM singleton, or the database. Replies go back to the
 * page through callbackJS keyed by cid. The media insert and download-status calls query the
 * database on an io thread through RxJava and switch back to the main thread before they touch the
 * activity.
 */
package com.valneno.smileback.main.web.model;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.JDXLJsonDeserializer;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.JDMediaDownloadActivity;
import com.valneno.smileback.main.media.audio.AudioActivity;
import com.valneno.smileback.main.media.model.MediaDownload;
import com.valneno.smileback.main.media.model.MediaItem;
import com.valneno.smileback.main.media.model.MediaPlay;
import com.valneno.smileback.main.media.model.MediaPlay_Table;
import com.valneno.smileback.main.media.service.MediaManager;
import com.valneno.smileback.main.media.video.VideoActivity;
import com.valneno.smileback.main.share.ShareData;
import com.valneno.smileback.main.share.JDShareDialog;
import com.valneno.smileback.main.share.image.ImageSaveActivity;
import com.valneno.module.common.web.JDWebActivity;
import com.valneno.module.common.web.model.JDJSButtonData;
import com.valneno.smileback.app.callback.web.JDJSRequestData;
import com.valneno.smileback.main.web.WebActivity;
import com.open.qskit.share.direct_share.DirectShareInfo;
import com.open.qskit.share.direct_share.DirectShareUtil;
import com.valneno.smileback.user.model.User;
import com.valneno.smileback.user.msg.MsgActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JSAction {
    /**
     * Dotted call name such as "navbar.title"; handle calls indexOf on it, so it must be set
     * before handle runs.
     */
    public String method;
    /**
     * Raw JSON payload; each handler parses it into its own type, and most handlers return early
     * when it is null or parses to null.
     */
    public String data;
    /**
     * Callback id passed to callbackJS so the page can match the reply; the status calls send
     * nothing when it is empty.
     */
    public String cid;

    // Dispatches a bridge call named "module.method"; without a module only the method name is used.
    public void handle(JDWebActivity activity) {
        // Only the first dot splits: "a.b.c" gives module "a" and method "b.c". With no dot,
        // module stays "" and the call falls to the default branch with the whole name as method.
        String module = "";
        int index = method.indexOf('.');
        if (index >= 0) {
            module = method.substring(0, index);
        }

        // This local shadows the field; the rest of handle and the module helpers see only the
        // part after the dot.
        String method = this.method;
        if (index >= 0) {
            method = this.method.substring(index + 1);
        }

        switch (module) {
            case "http":
                httpModule(activity, method);
                break;
            case "navigator": {
                navigatorModule(activity, method);
                break;
            }
            case "navbar": {
                switch (method) {
                    case "title": {
                        // A null payload together with a callback id reads the current title back
                        // to the page; every other call sets the title, to null when data is null
                        // and cid is empty.
                        if (this.data == null && !TextUtils.isEmpty(cid)) {
                            activity.callbackJS(cid, activity.getTitle().toString());
                        } else {
                            activity.setTitle(this.data);
                        }

                        // Runs after either branch, so reading the title also ends the load
                        // request for the current URL.
                        activity.endLoadRequest(activity.url());
                        break;
                    }
                    case "addButton": {
                        navAddButton(activity);
                        break;
                    }
                    case "clearButton": {
                        navClearButton(activity);
                        break;
                    }
                }

                break;
            }
            case "media": {
                MediaManager mediaManager = MainVM.getInstance().mediaManager;

                // Names map to codes first, and the switch below dispatches on the code. An
                // unknown name keeps -1, which matches no case, so the call does nothing. The
                // codes do not follow the case order: "status" is 5 and "play" is 3.
                int value = -1;
                switch (method) {
                    case "insert":
                        value = 0;
                        break;
                    case "showPlayer":
                        value = 1;
                        break;
                    case "openVideoPage":
                        value = 2;
                        break;
                    case "status":
                        value = 5;
                        break;
                    case "play":
                        value = 3;
                        break;
                    case "pause":
                        value = 4;
                        break;
                    case "download":
                        value = 6;
                        break;
                    case "download_status":
                        value = 7;
                        break;
                }

                switch (value) {
                    case 0: {
                        mediaInsert(activity);
                        break;
                    }
                    case 1: {
                        // Status 1 resumes playback, and status 2 opens a player. Any other status
                        // does nothing. A missing type ends the call first.
                        JSMediaData.JSMediaStatus jsMediaStatus = new Gson().fromJson(data, JSMediaData.JSMediaStatus.class);
                        if (jsMediaStatus == null || TextUtils.isEmpty(jsMediaStatus.type)) {
                            return;
                        }

                        // The player opens on the activity MainVM reports in front, which need not
                        // be this web page.
                        JDBaseActivity currentActivity = MainVM.getInstance().currentActivity;

                        if (jsMediaStatus.status == 1) {
                            mediaManager.play();
                        } else if (jsMediaStatus.status == 2) {
                            // Type "Video", in any letter case, opens VideoActivity and passes the
                            // loaded item when there is one. Any other type opens AudioActivity as
                            // a modal.
                            if (jsMediaStatus.type.equalsIgnoreCase("Video")) {
                                Intent intent = new Intent(currentActivity, VideoActivity.class);
                                if (mediaManager.currentItem != null) {
                                    intent.putExtra("key_video", mediaManager.currentItem);
                                }
                                currentActivity.show(intent);
                            } else {
                                currentActivity.show(AudioActivity.class, JDBaseActivity.AnimType.MODAL);
                            }
                        }
                        break;
                    }
                    case 2: {
                        // Parsed with JDXLJsonDeserializer rather than plain Gson; only the web
                        // field is used here.
                        JSVideoData jsVideoData = JDXLJsonDeserializer.create().fromJson(data, JSVideoData.class);

                        // An empty web path ends the call; otherwise JDXLClient turns it into a
                        // full URL that opens in a new JDWebActivity.
                        if (jsVideoData == null || TextUtils.isEmpty(jsVideoData.web)) {
                            return;
                        }

                        String url = JDXLClient.getWebURL(jsVideoData.web);

                        Intent intent = new Intent(activity, JDWebActivity.class);
                        intent.putExtra("url", url);
                        activity.show(intent);
                        break;
                    }
                    case 3: {
                        // With a payload, the named item is marked status 1 and autoPlay and saved
                        // before play. An unknown id ends the call without playing. With no
                        // payload, play resumes whatever the manager already holds.
                        if (!TextUtils.isEmpty(data)) {
                            MediaPlay item = MediaPlay.getItem(data);

                            if (item == null) {
                                return;
                            }

                            item.status = 1;
                            item.autoPlay = true;
                            item.save();
                        }

                        mediaManager.play();
                        break;
                    }
                    case 4: {
                        mediaManager.pause();
                        break;
                    }
                    case 5: {
                        mediaStatus(activity);
                        break;
                    }
                    case 6: {
                        mediaDownload(activity);
                        break;
                    }
                    case 7: {
                        mediaDownloadStatus(activity);
                        break;
                    }
                }
                break;
            }
            case "qiyu": {
                switch (method) {
                    case "open": {
                        if (activity == null) {
                            return;
                        }

                        MsgActivity.showCustomer(activity);
                        break;
                    }
                }
            }
            case "download": {
                switch (method) {
                    case "audio": {
                        activity.show(JDMediaDownloadActivity.class);
                        break;
                    }
                    case "audioCount": {
                        // Replies with the count as a decimal string, for example "3".
                        activity.callbackJS(cid, String.valueOf(MediaDownload.getCount(0)));
                        break;
                    }
                }

                break;
            }
            default: {
                switch (method) {
                    case "pingpp": {
                        // Forwarded to the activity only when both payload and callback id are
                        // present; otherwise the call is dropped.
                        if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(cid)) {
                            activity.handleJSAction("pingpp", cid, data);
                        }
                        break;
                    }
                    case "share": {
                        share(activity);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Only "request" maps to a handler; any other method name in the http module does nothing.
     */
    private void httpModule(final JDWebActivity activity, String method) {
        int value = -1;
        switch (method) {
            case "request":
                value = 0;
                break;
        }

        switch (value) {
            case 0: {
                httpRequest(activity);
                break;
            }
        }
    }

    /**
     * Maps push, back and close to codes 0 to 2; any other name keeps -1 and is ignored.
     */
    private void navigatorModule(final JDWebActivity activity, String method) {
        int value = -1;
        switch (method) {
            case "push":
                value = 0;
                break;
            case "back":
                value = 1;
                break;
            case "close":
                value = 2;
                break;
        }

        switch (value) {
            case 0: {
                navigatorPush(activity);
                break;
            }
            case 1: {
                navigatorBack(activity);
                break;
            }
            case 2: {
                navigatorClose(activity);
                break;
            }
        }
    }

    private void httpRequest(final JDWebActivity activity) {
        // The payload is parsed only as a check. The raw string, not the parsed object, goes to
        // the activity under "http.request". Gson yields null for a null or empty payload, which
        // ends the call.
        JDJSRequestData jsRequestData = new Gson().fromJson(data, JDJSRequestData.class);

        if (jsRequestData == null || activity == null) {
            return;
        }

        activity.handleJSAction("http.request", cid, data);
    }

    private void navigatorPush(final JDWebActivity activity) {
        JSNavigatorData jsNavigatorData = new Gson().fromJson(data, JSNavigatorData.class);

        if (jsNavigatorData == null || TextUtils.isEmpty(jsNavigatorData.url)) {
            return;
        }

        // The page gets an empty reply before the new page opens, so its callback runs while it is
        // still in front.
        activity.callbackJS(cid, null);

        // The finish flag from the payload goes straight to showWeb.
        WebActivity.showWeb(jsNavigatorData.url, activity, jsNavigatorData.finish);
    }

    private void navigatorBack(final JDWebActivity activity) {
        JSNavigatorData jsNavigatorData = new Gson().fromJson(data, JSNavigatorData.class);
        if (jsNavigatorData == null) {
            return;
        }

        // Gson leaves a missing int at 0, so an absent or non-positive count means one page.
        if (jsNavigatorData.count <= 0) {
            jsNavigatorData.count = 1;
        }

        activity.callbackJS(cid, null);

        // The page is closed only when goBack returns false; a true result ends the call after the
        // reply.
        if (!activity.goBack()) {
            // A count of 1 dismisses just this activity; a larger count, for example 3, asks
            // MainVM to finish 3.
            if (jsNavigatorData.count == 1) {
                activity.dismiss();
            } else {
                MainVM.getInstance().finish(jsNavigatorData.count);
            }
        }
    }

    private void navigatorClose(final JDWebActivity activity) {
        JSNavigatorData jsNavigatorData = new Gson().fromJson(data, JSNavigatorData.class);
        // The count defaults to 1 unless the payload asks for more than one. For example,
        // {"count":3} finishes 3 through MainVM, while a null payload or {"count":0} dismisses
        // this page.
        int count = 1;
        if (jsNavigatorData != null && jsNavigatorData.count > 1) {
            count = jsNavigatorData.count;
        }

        // The reply is sent before the page closes.
        activity.callbackJS(cid, null);

        if (count == 1) {
            activity.dismiss();
        } else {
            MainVM.getInstance().finish(jsNavigatorData.count);
        }
    }

    private void navAddButton(final JDWebActivity activity) {
        // A null result, from a null or empty payload, adds no button.
        JDJSButtonData jsButtonData = new Gson().fromJson(this.data, JDJSButtonData.class);

        if (jsButtonData == null) {
            return;
        }

        activity.addButton(jsButtonData);
    }

    private void navClearButton(final JDWebActivity activity) {
        activity.onClearButton();
    }

    private void share(final JDWebActivity activity) {
        ShareData share = new Gson().fromJson(this.data, ShareData.class);

        if (share == null) {
            return;
        }

        // Type "image" opens ImageSaveActivity with the whole share object. Otherwise, an empty
        // channel shows the share dialog, and a named channel shares directly without a dialog.
        if (!TextUtils.isEmpty(share.type) && share.type.equals("image")) {
            Intent intent = new Intent(activity, ImageSaveActivity.class);
            intent.putExtra("share", share);
            activity.show(intent);
        } else {
            if (TextUtils.isEmpty(share.channel)) {
                JDShareDialog.showDialog(activity, share);
            } else {
                new DirectShareUtil(activity, directShareInfo(share), null).share();
            }
        }
    }

    @Deprecated
    private void mediaInsert(final JDWebActivity activity) {
        // The payload holds the playlist and its options; an absent or empty list ends the call
        // before anything is stopped or saved.
        final JSMediaData data = new Gson().fromJson(this.data, JSMediaData.class);

        if (data == null || data.list == null || data.list.size() == 0) {
            return;
        }

        // With resetList, playback stops and the stored play list is cleared before the new list
        // is written.
        if (data.options.resetList) {
            MediaManager mediaManager = MainVM.getInstance().mediaManager;
            mediaManager.stop();
            MediaPlay.clear();
        }

        // The start position is scaled by 1000, the same as each item's duration and currentTime
        // below; for example, 12 becomes 12000.
        data.options.currentTime = data.options.currentTime * 1000;

        Observable.create(new ObservableOnSubscribe<MediaPlay>() {
            @Override
            public void subscribe(ObservableEmitter<MediaPlay> emit) throws Exception {
                User user = AppContext.getInstance().getCurrentUser();
                // Items get uid "0" when no user is signed in.
                String uid = user != null ? user.id : "0";
                int count = data.list.size();
                // The first pass handles only the item whose aid equals options.current. It reuses
                // a stored MediaPlay or builds one, records its list index as sort, marks status
                // 1, and overrides its position only when the scaled start time is above zero.
                // That one item is emitted so the player can open.
                for (int i = 0; i < count; i++) {
                    MediaItem item = data.list.get(i);
                    item.uid = uid;
                    item.duration = item.duration * 1000;
                    item.currentTime = item.currentTime * 1000;

                    // Every item in the list needs a non-null aid for this comparison.
                    if (item.aid.equals(data.options.current)) {
                        MediaPlay itemP = MediaPlay.getItem(item.aid);
                        if (itemP == null) {
                            itemP = item.getPlay();
                        }
                        itemP.sort = i;
                        itemP.status = 1;
                        if (data.options.currentTime > 0) {
                            itemP.current = data.options.currentTime;
                        }
                        itemP.autoPlay = data.options.autoPlay;
                        itemP.save();
                        emit.onNext(itemP);
                    }
                }

                count = data.list.size();
                // The second pass saves every item and stores the list index as sort for all the
                // others, so the stored play order follows the payload order.
                for (int i = 0; i < count; i++) {
                    MediaItem item = data.list.get(i);
                    item.save();

                    if (!item.aid.equals(data.options.current)) {
                        MediaPlay itemP = MediaPlay.getItem(item.aid);
                        if (itemP == null) {
                            itemP = item.getPlay();
                        }
                        itemP.sort = i;
                        itemP.save();
                    }
                }
                emit.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaPlay>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MediaPlay mediaPlay) {
                        // Runs on the main thread. A video opens VideoActivity with a fade. Audio
                        // is saved again, plays only when autoPlay is set, and opens AudioActivity
                        // as a modal.
                        if (mediaPlay.isVideo()) {
                            Intent intent = new Intent(activity, VideoActivity.class);
                            intent.putExtra("key_video", mediaPlay);
                            activity.show(intent, JDBaseActivity.AnimType.FADE);
                        } else {
                            mediaPlay.save();
                            MediaManager mediaManager = MainVM.getInstance().mediaManager;

                            if (data.options.autoPlay) {
                                mediaManager.play();
                            }

                            activity.show(AudioActivity.class, JDBaseActivity.AnimType.MODAL);
                        }
                    }

                    // An error from the io work is dropped, and the page gets no reply.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Deprecated
    private void mediaStatus(final JDWebActivity activity) {
        MediaManager mediaManager = MainVM.getInstance().mediaManager;
        MediaPlay currentItem = mediaManager.currentItem;
        // Stored items are read in ascending sort order, the order mediaInsert wrote from the
        // payload.
        List<MediaPlay> all = MediaPlay.getList(MediaPlay_Table.sort, true);
        List<MediaItem> list = new ArrayList<>();
        for (MediaPlay item : all) {
            list.add(item.item);
        }

        if (TextUtils.isEmpty(cid)) {
            return;
        }

        // With nothing loaded, the reply has zeros, an empty list and an empty object for current,
        // and has no totalTime key.
        if (currentItem == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("playing", 0);
            map.put("playerStatus", 0);
            map.put("list", new ArrayList<>());
            map.put("current", new Object());
            map.put("duration", 0);
            activity.callbackJS(cid, new Gson().toJson(map));
            return;
        }

        // playerStatus is 2 when AudioActivity is in front, 1 when the manager has a control tool,
        // and 0 otherwise.
        int tool = 0;

        if (MainVM.getInstance().currentActivity instanceof AudioActivity) {
            tool = 2;
        } else if (mediaManager.controlTool != null) {
            tool = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("playing", currentItem.isPlaying());
        map.put("playerStatus", tool);
        map.put("list", list);
        map.put("current", currentItem.item);
        // "duration" carries the item's current position, while "totalTime" carries its duration.
        map.put("duration", currentItem.current);
        map.put("totalTime", currentItem.duration);
        activity.callbackJS(cid, new Gson().toJson(map));
    }

    @Deprecated
    private void mediaDownload(final JDWebActivity activity) {
        try {
            // The payload must be a JSON object with listPath. A missing key returns quietly, and
            // a parse failure is printed and dropped.
            JSONObject json = new JSONObject(this.data);
            if (!json.has("listPath")) {
                return;
            }
            String listPath = json.getString("listPath");
            MainVM.getInstance().downloadMedia(listPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    private void mediaDownloadStatus(final JDWebActivity activity) {
        // Without both a callback id and a payload, no reply is sent.
        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(data)) {
            return;
        }

        String lid = null;

        try {
            JSONObject jsonObject = new JSONObject(data);
            if (!jsonObject.has("lid")) {
                return;
            }

            lid = jsonObject.getString("lid");
            if (TextUtils.isEmpty(lid)) {
                return;
            }

            final String finalLid = lid;
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // Collects the aids of the items stored under this lid, then loads the
                    // download records for those aids.
                    List<MediaItem> mediaItems = MediaItem.getList(finalLid);
                    List<String> items = new ArrayList<>();
                    for (MediaItem item : mediaItems) {
                        items.add(item.aid);
                    }

                    List<MediaDownload> downloads = MediaDownload.getList(items);
                    // The aid list is reused to hold the result.
                    items.clear();

                    // keep only finished downloads
                    for (MediaDownload item : downloads) {
                        if (item.status == 4) {
                            items.add(item.aid);
                        }
                    }

                    // The reply is a JSON array of aid strings, for example ["a1","a3"], or []
                    // when none match.
                    emitter.onNext(new Gson().toJson(items));
                    emitter.onComplete();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            if (activity != null) {
                                activity.callbackJS(cid, s);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (activity != null) {
                                // A failure in the database work still answers the page, with an
                                // empty array.
                                activity.callbackJS(cid, "[]");
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The share as DirectShareUtil takes it: the channel under its name there (a channel it does
     * not know shares nothing), and a web share as "link".
     */
    private static DirectShareInfo directShareInfo(ShareData share) {
        String channel = null;
        // This runs only with a non-empty channel, because share checks that first; an
        // unrecognised channel leaves it null.
        switch (share.channel) {
            case ShareData.CHANNEL_WECHAT:
                channel = DirectShareUtil.WECHAT;
                break;
            case ShareData.CHANNEL_MOMENTS:
                channel = DirectShareUtil.FRIENDS;
                break;
            case ShareData.CHANNEL_QQ:
                channel = DirectShareUtil.QQ;
                break;
            case ShareData.CHANNEL_WEIBO:
                channel = DirectShareUtil.WEIBO;
                break;
        }
        String type = ShareData.TYPE_IMG.equals(share.type) ? "image" : "link";
        return new DirectShareInfo(channel, type, share.title, share.content, share.weiboText, share.image, share.link, false);
    }

    /**
     * Implementers receive a URL together with the activity, the target class and the finish and
     * animated flags, and return a boolean.
     */
    public interface URLDelegate {
        boolean handleURL(String url, Activity activity, Class clazz, boolean finish, boolean animated);
    }
}
