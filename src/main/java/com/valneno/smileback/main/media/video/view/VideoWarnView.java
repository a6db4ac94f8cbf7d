/*
 * Full-size overlay placed over a VideoView that shows a network hint, the size of the current
 * media file, and back and play buttons whose clicks go to a Delegate. Construction inflates the
 * layout and immediately starts getSize, which fetches the file size over HTTP on an IO thread and
 * writes it into sizeView on the main thread. The host calls showInView to attach it and fade it
 * in, setHasNet and setCutout to adapt it, and dismiss to detach it. dismiss also clears the
 * delegate, after which clicks are only tracked.
 */
package com.valneno.smileback.main.media.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.model.MediaDownload;
import com.valneno.smileback.main.media.model.MediaPlay;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 播放警告页
 */
@Deprecated
public class VideoWarnView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Parent set by showInView; it stays null until then, so calling dismiss before showInView
     * removes nothing.
     */
    private VideoView videoView;
    private View backView;
    private TextView sizeView;
    private TextView hintView;
    /**
     * Subscription of the running size request, kept so that a new getSize call disposes the
     * previous one first.
     */
    private Disposable disposable;

    /**
     * Callbacks for the two buttons, implemented by whoever shows this overlay.
     */
    public interface Delegate {
        void onWarnBack();
        void onWarnPlay();
    }

    /**
     * Null means clicks are only tracked; dismiss resets it to null.
     */
    public Delegate delegate;

    public VideoWarnView(Context context) {
        super(context);
        init();
    }

    public VideoWarnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoWarnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor, so the size request starts as soon as the view is created,
     * before it is attached anywhere.
     */
    private void init() {
        // 使用LayoutInflater加载布局，并添加到自身中
        LayoutInflater.from(getContext()).inflate(R.layout.video_warn_view, this,true);
        // 初始化UI
        backView = findViewById(R.id.video_warn_back);
        backView.setOnClickListener(this);
        sizeView = findViewById(R.id.video_warn_size);
        hintView = findViewById(R.id.video_warn_hint);
        findViewById(R.id.video_warn_play).setOnClickListener(this);
        // The root also listens, so taps on empty parts of the overlay reach onClick; their id
        // matches neither button, so they are only tracked.
        setOnClickListener(this);
        getSize();
    }

    /**
     * 刘海屏适配
     */
    public void setCutout(boolean hasCutout) {
        // The identifier is 0 when the platform has no status_bar_height resource, and then the
        // margin is left unchanged.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Without a cutout the back button is pushed below the status bar: for example, a 72 px
        // status bar plus 2 dp at density 3 (6 px) gives a 78 px top margin.
        if (identifier > 0 && !hasCutout) {
            int statusBarHeight = getResources().getDimensionPixelOffset(identifier);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) backView.getLayoutParams();
            params.topMargin = statusBarHeight + SizeUtils.dp2px(2);
        }
    }

    /**
     * Hiding play when there is no network leaves back as the only button with a delegate
     * callback.
     */
    public void setHasNet(boolean hasNet) {
        findViewById(R.id.video_warn_play).setVisibility(hasNet ? VISIBLE : GONE);
        if (hasNet) {
            hintView.setText(R.string.video_mobile_net);
        } else {
            hintView.setText(R.string.video_error_net);
        }
    }

    /**
     * videoView is remembered so dismiss can remove this view again; the view fills its parent and
     * fades to alpha 1 over 200 ms.
     */
    public void showInView(VideoView videoView) {
        this.videoView = videoView;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.videoView.addView(this, params);
        animate().setDuration(200).alpha(1).start();
    }

    /**
     * Detaches from the VideoView given to showInView and drops the delegate, so later clicks
     * reach no callback.
     */
    public void dismiss() {
        if (videoView != null) {
            videoView.removeView(this);
        }
        delegate = null;
    }

    /**
     * Emits at most one formatted size string. Nothing is emitted when there is no current item,
     * the request throws, or the status is not 200, and sizeView then keeps its earlier text.
     */
    private void getSize() {
        // 获取媒体文件大小
        if (disposable != null) {
            // Cancels an earlier request so that two results cannot both write into sizeView.
            disposable.dispose();
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Read on the IO thread when the request starts, so the size belongs to whichever
                // item is current at that moment.
                MediaPlay mediaPlay = MainVM.getInstance().mediaManager.currentItem;
                if (mediaPlay != null) {
                    HttpURLConnection connection = null;
                    try {
                        String url = JDXLClient.getFileURL(mediaPlay.item.src);
                        URL nsURL = new URL(url);
                        connection = (HttpURLConnection) nsURL.openConnection();
                        // The file URL itself is sent as the Referer header.
                        connection.setRequestProperty("Referer", url);
                        connection.connect();
                        int responseCode = connection.getResponseCode();
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            // getContentLength returns -1 when the server sends no length header,
                            // and that value goes to formatSize unchanged.
                            emitter.onNext(MediaDownload.formatSize(connection.getContentLength()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                        // Runs after success, an exception or a non-200 status, so every path
                        // inside the try ends the stream.
                        emitter.onComplete();
                    }
                } else {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored for the dispose at the start of the next getSize call.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        // Runs on the main thread through observeOn, as view updates require.
                        sizeView.setText(getResources().getString(R.string.video_size, s));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Without a delegate, including after dismiss, clicks are tracked and otherwise ignored.
        if (delegate == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        int viewID = v.getId();
        if (viewID == R.id.video_warn_back) {
            delegate.onWarnBack();
        } else if (viewID == R.id.video_warn_play) {
            // Called before dismiss, because dismiss sets delegate to null.
            delegate.onWarnPlay();
            dismiss();
            // The toast reuses the size text; if the request never emitted, this is whatever
            // sizeView held before.
            String videoToast = getResources().getString(R.string.video_mobile_toast, sizeView.getText().toString());
            UIUtils.makeToast(getContext(), videoToast);
        }
        // Click tracking also runs after either delegate call above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
