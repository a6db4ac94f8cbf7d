/*
 * Binds the views of the portrait media control layout to typed fields, so callers reach them
 * without their own lookups. The inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind looks up the nineteen child views by ID and either builds an
 * instance holding all of them or throws, naming the first ID it could not find. Instances come
 * only from bind, so every public field of a returned binding is non-null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class JdMediaViewControlPortraitBinding implements ViewBinding {

    /**
     * Kept as FrameLayout because bind casts the given root to that type, and getRoot returns it
     * without a further cast.
     */
    private final FrameLayout rootView;

    public final FrameLayout backBarLayout;

    public final ImageView backOffView;

    public final ImageView backView;

    public final FrameLayout bottomBarLayout;

    public final FrameLayout bufferView;

    public final FrameLayout centerBarLayout;

    public final FrameLayout centerEndLayout;

    public final ImageView downloadView;

    public final ImageView fastForwardView;

    public final ImageView fullView;

    public final ImageView pipView;

    public final TextView playTimeView;

    public final ImageView playView;

    public final QMUIRoundLinearLayout qsVideoControlCenterNext;

    public final QMUIRoundLinearLayout qsVideoControlReplay;

    public final SeekBar seekView;

    public final ImageView settingView;

    public final FrameLayout topBarLayout;

    public final TextView totalTimeView;

    /**
     * Private, so the only caller is bind, which passes each argument only after that argument has
     * passed its null check.
     */
    private JdMediaViewControlPortraitBinding(
            FrameLayout rootView,
            FrameLayout backBarLayout,
            ImageView backOffView,
            ImageView backView,
            FrameLayout bottomBarLayout,
            FrameLayout bufferView,
            FrameLayout centerBarLayout,
            FrameLayout centerEndLayout,
            ImageView downloadView,
            ImageView fastForwardView,
            ImageView fullView,
            ImageView pipView,
            TextView playTimeView,
            ImageView playView,
            QMUIRoundLinearLayout qsVideoControlCenterNext,
            QMUIRoundLinearLayout qsVideoControlReplay,
            SeekBar seekView,
            ImageView settingView,
            FrameLayout topBarLayout,
            TextView totalTimeView
    ) {
        this.rootView = rootView;
        this.backBarLayout = backBarLayout;
        this.backOffView = backOffView;
        this.backView = backView;
        this.bottomBarLayout = bottomBarLayout;
        this.bufferView = bufferView;
        this.centerBarLayout = centerBarLayout;
        this.centerEndLayout = centerEndLayout;
        this.downloadView = downloadView;
        this.fastForwardView = fastForwardView;
        this.fullView = fullView;
        this.pipView = pipView;
        this.playTimeView = playTimeView;
        this.playView = playView;
        this.qsVideoControlCenterNext = qsVideoControlCenterNext;
        this.qsVideoControlReplay = qsVideoControlReplay;
        this.seekView = seekView;
        this.settingView = settingView;
        this.topBarLayout = topBarLayout;
        this.totalTimeView = totalTimeView;
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the root the fields were found under, either the freshly inflated layout root or
        // the view handed to bind.
        return rootView;
    }

    /**
     * Passes a null parent and false, so nothing is attached and the caller must place getRoot()
     * in a view tree itself.
     */
    public static JdMediaViewControlPortraitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JdMediaViewControlPortraitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned View is the layout's own root
        // and not parent. When parent is non-null it only supplies layout params, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.jd_media_view_control_portrait, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order inside the labeled block. Any null lookup
     * breaks out with id still set to the ID that failed, so the code after the block can report
     * it. Example: if the layout lacks seek_view, the first fifteen lookups succeed, id holds
     * R.id.seek_view when the sixteenth returns null, and the thrown message ends with that ID's
     * resource name.
     */
    public static JdMediaViewControlPortraitBinding bind(View rootView) {

        // Declared outside the block so its last value survives the break and names the missing
        // view.
        int id;
        missingId: {
            // Each id assignment comes before its lookup; reordering them would make the error
            // report the wrong ID.
            id = R.id.back_bar_layout;
            // findChildViewById returns null when no matching view exists under rootView, and the
            // check below turns that into a break. The generic result is cast to FrameLayout on
            // assignment, so a view of another class under this ID throws ClassCastException
            // instead of breaking.
            FrameLayout backBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (backBarLayout == null) {
                break missingId;
            }

            id = R.id.back_off_view;
            ImageView backOffView = ViewBindings.findChildViewById(rootView, id);
            if (backOffView == null) {
                break missingId;
            }

            id = R.id.back_view;
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_layout;
            FrameLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarLayout == null) {
                break missingId;
            }

            id = R.id.buffer_view;
            FrameLayout bufferView = ViewBindings.findChildViewById(rootView, id);
            if (bufferView == null) {
                break missingId;
            }

            id = R.id.center_bar_layout;
            FrameLayout centerBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerBarLayout == null) {
                break missingId;
            }

            id = R.id.center_end_layout;
            FrameLayout centerEndLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerEndLayout == null) {
                break missingId;
            }

            id = R.id.download_view;
            ImageView downloadView = ViewBindings.findChildViewById(rootView, id);
            if (downloadView == null) {
                break missingId;
            }

            id = R.id.fast_forward_view;
            ImageView fastForwardView = ViewBindings.findChildViewById(rootView, id);
            if (fastForwardView == null) {
                break missingId;
            }

            id = R.id.full_view;
            ImageView fullView = ViewBindings.findChildViewById(rootView, id);
            if (fullView == null) {
                break missingId;
            }

            id = R.id.pip_view;
            ImageView pipView = ViewBindings.findChildViewById(rootView, id);
            if (pipView == null) {
                break missingId;
            }

            id = R.id.play_time_view;
            TextView playTimeView = ViewBindings.findChildViewById(rootView, id);
            if (playTimeView == null) {
                break missingId;
            }

            id = R.id.play_view;
            ImageView playView = ViewBindings.findChildViewById(rootView, id);
            if (playView == null) {
                break missingId;
            }

            id = R.id.qs_video_control_center_next;
            // Same cast rule as every lookup: the child under this ID must be a
            // QMUIRoundLinearLayout or a subclass.
            QMUIRoundLinearLayout qsVideoControlCenterNext = ViewBindings.findChildViewById(rootView, id);
            if (qsVideoControlCenterNext == null) {
                break missingId;
            }

            id = R.id.qs_video_control_replay;
            QMUIRoundLinearLayout qsVideoControlReplay = ViewBindings.findChildViewById(rootView, id);
            if (qsVideoControlReplay == null) {
                break missingId;
            }

            id = R.id.seek_view;
            SeekBar seekView = ViewBindings.findChildViewById(rootView, id);
            if (seekView == null) {
                break missingId;
            }

            id = R.id.setting_view;
            ImageView settingView = ViewBindings.findChildViewById(rootView, id);
            if (settingView == null) {
                break missingId;
            }

            id = R.id.top_bar_layout;
            FrameLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (topBarLayout == null) {
                break missingId;
            }

            id = R.id.total_time_view;
            TextView totalTimeView = ViewBindings.findChildViewById(rootView, id);
            if (totalTimeView == null) {
                break missingId;
            }

            // Casts rootView to FrameLayout, so bind on a root of any other class throws
            // ClassCastException, but only after all lookups have succeeded.
            return new JdMediaViewControlPortraitBinding((FrameLayout) rootView, backBarLayout, backOffView,
                    backView, bottomBarLayout, bufferView, centerBarLayout, centerEndLayout, downloadView,
                    fastForwardView, fullView, pipView, playTimeView, playView, qsVideoControlCenterNext,
                    qsVideoControlReplay, seekView, settingView, topBarLayout, totalTimeView);
        }
        // Reached only through a break, so no partial binding is ever returned. getResourceName
        // turns the int ID into its full resource name for the message, and itself throws
        // Resources.NotFoundException if the ID is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
