/*
 * Hosts a VideoView that is set up from a MediaPlay passed in the launching intent. When the
 * download flag is set, playback starts directly; otherwise VideoView.auto is called with the
 * item's aid and lid. Resume, pause, destroy and volume-key events are forwarded to the view, and
 * analytics properties are given the title of the media manager's current item.
 */
package com.valneno.smileback.main.media.video;

import android.os.Bundle;
import android.view.KeyEvent;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.model.MediaItem;
import com.valneno.smileback.main.media.model.MediaPlay;
import com.valneno.smileback.main.media.service.MediaManager;
import com.valneno.smileback.main.media.video.view.VideoView;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class VideoActivity extends JDBaseActivity implements VideoView.Delegate {

    public static final String KEY_VIDEO = "key_video";

    public static final String KEY_DOWNLOAD = "key_download";

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        videoView = findViewById(R.id.video_player);
        videoView.delegate = this;

        boolean fromDownload = getIntent().getBooleanExtra(KEY_DOWNLOAD, false);
        // Without a MediaPlay extra, neither play nor auto is called, so the view is left as
        // inflated.
        MediaPlay item = getIntent().getParcelableExtra(KEY_VIDEO);
        if (item != null) {
            if (fromDownload) {
                // play() takes no item argument here; the parcelled item only decides whether this
                // branch runs.
                videoView.play();
                videoView.enablePreviousAndNext();
            } else {
                videoView.auto(item.item.aid, item.item.lid);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        videoView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        videoView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guarded because videoView is assigned only after setContentView returns in onCreate.
        if (videoView != null) videoView.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys are consumed and passed on as a boolean, true for up; returning true
        // stops the default key handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            videoView.volume(keyCode == KeyEvent.KEYCODE_VOLUME_UP);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onVideoChanged(MediaItem item) {

    }

    @Override
    public String getScreenUrl() {
        return super.getScreenUrl() + "app_video_player";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject object = super.getTrackProperties();
        object.put("$screen_name", "Video");
        MediaManager mediaManager = MainVM.getInstance().mediaManager;
        // Both levels are checked so a missing current item leaves $title unset instead of
        // throwing.
        if (mediaManager.currentItem != null && mediaManager.currentItem.item != null) {
            object.put("$title", mediaManager.currentItem.item.title);
        }
        return object;
    }
}
