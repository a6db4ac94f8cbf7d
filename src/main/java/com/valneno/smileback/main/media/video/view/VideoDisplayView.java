/*
 * Full-size video surface that hands its SurfaceHolder to the shared MediaManager player and turns
 * touch gestures into Delegate callbacks. Every touch event goes through onTouch, which feeds the
 * GestureDetector first. On a down event it resets the mode and stores the start point; on release
 * or cancel it sends an END event for the active mode. In between, the detector's onScroll picks a
 * mode once from the first scroll (seek, brightness or volume) and then streams HANDLE events for
 * it. Seek values are only correct if the owner keeps setDuration and setCurrent up to date.
 */
package com.valneno.smileback.main.media.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.VelocityTracker;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.main.media.service.JDExoPlayer;
import com.valneno.smileback.main.media.service.MediaManager;

@Deprecated
public class VideoDisplayView extends ConstraintLayout implements View.OnTouchListener, SurfaceHolder.Callback, JDExoPlayer.VideoSizeListener {

    /**
     * Receives tap events and START/HANDLE/END gesture events; every call site checks it for null.
     */
    public Delegate delegate;

    private GestureDetector gestureDetector;
    private SurfaceView displayView;
    private UIUtils.Size screen;

    /**
     * Gesture mode of the touch in progress. It is NONE until onScroll classifies the drag, and it
     * returns to NONE after every down, tap and release.
     */
    public enum ACTION
    {
        NONE,
        SEEK,
        BRIGHTNESS,
        VOLUME,
    }
    private ACTION action = ACTION.NONE;

    /**
     * Down position. END values are measured from it, which is the same point as e1 in onScroll,
     * so END and HANDLE values agree.
     */
    private float startX;
    private float startY;

    private long duration;
    /**
     * Playback position captured when a seek starts; every seek target in that gesture is an
     * offset from it, not from current.
     */
    private long start;
    private long current;
    /**
     * When false, horizontal drags leave the mode at NONE instead of starting a seek.
     */
    public boolean enableSeek = true;

    public VideoDisplayView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoDisplayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoDisplayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        displayView = new SurfaceView(getContext());
        // A 0x0 size with all four edges tied to the parent lets the dimensionRatio set in
        // onVideoSizeChanged decide the surface size and centre it within the parent.
        LayoutParams layoutParams = new Constraints.LayoutParams(0, 0);
        layoutParams.startToStart = LayoutParams.PARENT_ID;
        layoutParams.endToEnd = LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        addView(displayView, layoutParams);
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        // Being long-clickable makes the view's own touch handling claim the gesture when onTouch
        // returns false for a down event, so later move and up events still reach onTouch.
        setLongClickable(true);
        setOnTouchListener(this);
        displayView.getHolder().addCallback(this);
    }

    public void showSurfaceView(boolean show)
    {
        displayView.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Registers for video size updates only while attached; detaching clears the listener so
        // the player keeps no reference to a detached view.
        MediaManager.getInstance().getPlayer().setVideoListener(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        MediaManager.getInstance().getPlayer().setVideoListener(null);
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public void setCurrent(long current)
    {
        this.current = current;
    }

    /**
     * Keeps the surface at the video's aspect ratio: 1920x1080 yields "1920:1080", so a wider
     * parent is filled in height with the surface centred horizontally. The rotation argument is
     * not applied.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int rotation)
    {
        LayoutParams layoutParams = (LayoutParams) displayView.getLayoutParams();
        layoutParams.dimensionRatio = width + ":" + height;
        displayView.setLayoutParams(layoutParams);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // The player renders into this holder from creation until surfaceDestroyed hands it null.
        MediaManager.getInstance().getPlayer().setVideoSurfaceHolder(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        MediaManager.getInstance().getPlayer().setVideoSurfaceHolder(null);
    }

    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent)
        {
            action = ACTION.NONE;
            if (delegate != null) {
                delegate.ouDisplaySingle();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent)
        {
            action = ACTION.NONE;
            if (delegate != null) {
                delegate.onDisplayDouble();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            // The first scroll with no mode picks one from the velocity, in pixels per 1000 ms,
            // between the down event and this event. Equal velocities pick nothing, and the next
            // scroll event tries again.
            if (action == ACTION.NONE) {
                VelocityTracker tracker = VelocityTracker.obtain();
                tracker.addMovement(e1);
                tracker.addMovement(e2);
                tracker.computeCurrentVelocity(1000);
                float velocityX = Math.abs(tracker.getXVelocity());
                float velocityy = Math.abs(tracker.getYVelocity());
                tracker.recycle();
                if (velocityX > velocityy) {
                    if (enableSeek) {
                        action = ACTION.SEEK;
                        start = current;
                        if (delegate != null) delegate.onDisplaySeek(start, VideoView.TOUCH_ACTION.START);
                    }
                } else if (velocityy > velocityX) {
                    // A vertical drag only counts when both the down x and the current x lie in
                    // the left 40% of the width (brightness) or the right 40% (volume). With a
                    // width of 1000, x ≤ 400 means brightness and x ≥ 600 means volume; a drag
                    // touching the middle 200 sets no mode.
                    float left = getWidth() * 0.4f;
                    float right = getWidth() * 0.6f;
                    if (e1.getX() <= left
                            && e2.getX() <= left) {
                        action = ACTION.BRIGHTNESS;
                        if (delegate != null) delegate.onDisplayBrightness(0, VideoView.TOUCH_ACTION.START);
                    } else if (e1.getX() >= right
                            && e2.getX() >= right) {
                        action = ACTION.VOLUME;
                        if (delegate != null) delegate.onDisplayVolume(0, VideoView.TOUCH_ACTION.START);
                    }
                }
            } else {
                switch (action) {
                    case SEEK: {
                        // The seek target scales horizontal travel by the full duration and is
                        // clamped to [0, duration]. With duration 100000, start 20000, width 1000
                        // and a 250 px drag to the right, the target is 20000 + 100000 × 0.25 =
                        // 45000.
                        long time = (long) (start + duration * ((e2.getX() - e1.getX()) / getWidth()));
                        if (time < 0) time = 0;
                        else if (time > duration) time = duration;
                        if (delegate != null) delegate.onDisplaySeek(time, VideoView.TOUCH_ACTION.HANDLE);
                        break;
                    }
                    case BRIGHTNESS: {
                        // Negated so that dragging up gives a positive fraction of the view
                        // height: with height 800, a 200 px move up gives 0.25. The value is total
                        // travel from the down point, not the change since the last event.
                        float percent = -(e2.getY() - e1.getY()) / getHeight();
                        if (delegate != null) delegate.onDisplayBrightness(percent, VideoView.TOUCH_ACTION.HANDLE);
                        break;
                    }
                    case VOLUME: {
                        float percent = -(e2.getY() - e1.getY()) / getHeight();
                        if (delegate != null) delegate.onDisplayVolume(percent, VideoView.TOUCH_ACTION.HANDLE);
                        break;
                    }
                }
            }
            return true;
        }
    };

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // The detector sees each event first, so taps, double taps and scrolls fire before this
        // method's own mode handling; its result is also what onTouch returns.
        boolean result = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Clears any mode left over from an earlier touch so that onScroll classifies the
                // new gesture from scratch.
                action = ACTION.NONE;
                startX = event.getX();
                startY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE:
                break;
            // Any action other than down or move, such as up or cancel, ends the gesture. The
            // active mode gets an END event computed with the same formulas as onScroll from the
            // stored down point, and then the mode resets.
            default: {
                switch (action) {
                    case SEEK: {
                        long time = (long) (start + duration * ((event.getX() - startX) / getWidth()));
                        if (time < 0) time = 0;
                        else if (time > duration) time = duration;
                        if (delegate != null) delegate.onDisplaySeek(time, VideoView.TOUCH_ACTION.END);
                        break;
                    }
                    case BRIGHTNESS: {
                        float percent = -(event.getY() - startY) / getHeight();
                        if (delegate != null) delegate.onDisplayBrightness(percent, VideoView.TOUCH_ACTION.END);
                        break;
                    }
                    case VOLUME: {
                        float percent = -(event.getY() - startY) / getHeight();
                        if (delegate != null) delegate.onDisplayVolume(percent, VideoView.TOUCH_ACTION.END);
                        break;
                    }
                }
                action = ACTION.NONE;
                break;
            }
        }
        return result;
    }

    public interface Delegate {

        /**
         * Single-tap callback; it fires only after the detector has ruled out a double tap.
         */
        void ouDisplaySingle();
        void onDisplayDouble();
        void onDisplaySeek(long seek, VideoView.TOUCH_ACTION action);
        void onDisplayBrightness(float percent, VideoView.TOUCH_ACTION action);
        void onDisplayVolume(float percent, VideoView.TOUCH_ACTION action);
    }
}
