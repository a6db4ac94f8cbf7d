/*
 * Inflates or binds the consult_view_consultant_video layout and exposes its eighteen required
 * child views as typed public final fields, with the FrameLayout root behind getRoot. The inflate
 * overloads inflate the layout and pass the new root to bind, and bind can also be called on a
 * root that is already inflated. bind resolves the children by ID one after another, records each
 * ID before looking it up, and throws an exception naming the first absent child. An instance is
 * built only when all the children are found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class ConsultViewConsultantVideoBinding implements ViewBinding {
    public final QMUIFrameLayout btnCancelPlay;
    public final QMUIAlphaTextView btnContinuePlay;
    /**
     * Held as TextureView, so its SurfaceTexture listener methods are available without a cast.
     */
    public final TextureView displayView;
    public final AppCompatImageView ivCover;
    public final AppCompatImageView ivFullScreen;
    public final AppCompatImageView ivStartView;
    public final AppCompatImageView ivVideoMute;
    public final ConstraintLayout layoutControl;
    public final QMUIConstraintLayout layoutNetHint;
    public final FrameLayout layoutVideo;
    public final QMUILoadingView loadingView;
    /**
     * Private; set from the view passed to bind after a cast to FrameLayout, so a layout whose
     * root is another type fails in bind with ClassCastException.
     */
    private final FrameLayout rootView;
    public final SeekBar seekView;
    public final AppCompatImageView toggleView;
    public final AppCompatTextView tvDuration;
    public final AppCompatTextView tvMobileNetHint;
    public final AppCompatTextView tvProgress;
    public final AppCompatTextView tvProgressDivider;
    public final ConstraintLayout videoContent;

    /**
     * Only bind calls this, and only with non-null arguments. Several parameters share a type:
     * five AppCompatImageView, four AppCompatTextView, two ConstraintLayout and two FrameLayout.
     * The argument order in the call at the end of bind must therefore match exactly, or the code
     * would compile while fields point at the wrong views.
     */
    private ConsultViewConsultantVideoBinding(FrameLayout rootView, QMUIFrameLayout btnCancelPlay, QMUIAlphaTextView btnContinuePlay, TextureView displayView, AppCompatImageView ivCover, AppCompatImageView ivFullScreen, AppCompatImageView ivStartView, AppCompatImageView ivVideoMute, ConstraintLayout layoutControl, QMUIConstraintLayout layoutNetHint, FrameLayout layoutVideo, QMUILoadingView loadingView, SeekBar seekView, AppCompatImageView toggleView, AppCompatTextView tvDuration, AppCompatTextView tvMobileNetHint, AppCompatTextView tvProgress, AppCompatTextView tvProgressDivider, ConstraintLayout videoContent) {
        this.rootView = rootView;
        this.btnCancelPlay = btnCancelPlay;
        this.btnContinuePlay = btnContinuePlay;
        this.displayView = displayView;
        this.ivCover = ivCover;
        this.ivFullScreen = ivFullScreen;
        this.ivStartView = ivStartView;
        this.ivVideoMute = ivVideoMute;
        this.layoutControl = layoutControl;
        this.layoutNetHint = layoutNetHint;
        this.layoutVideo = layoutVideo;
        this.loadingView = loadingView;
        this.seekView = seekView;
        this.toggleView = toggleView;
        this.tvDuration = tvDuration;
        this.tvMobileNetHint = tvMobileNetHint;
        this.tvProgress = tvProgress;
        this.tvProgressDivider = tvProgressDivider;
        this.videoContent = videoContent;
    }

    /**
     * Returns the root bind received, typed as FrameLayout so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and attaches nothing. The root's layout_ attributes then have no
     * parent to resolve against, so the caller supplies layout params when adding getRoot() to a
     * hierarchy.
     */
    public static ConsultViewConsultantVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params during inflation, since attachToRoot is false. It then
     * receives the root through addView when attachToParent is true, so parent must be non-null in
     * that case or addView throws NullPointerException.
     */
    public static ConsultViewConsultantVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.consult_view_consultant_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so a missing child throws while root is already attached to
        // parent.
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView and its result is cast to the field type. A
     * view with the right ID but another class therefore throws ClassCastException rather than the
     * missing-view error, and a null result skips every deeper lookup.
     */
    public static ConsultViewConsultantVideoBinding bind(View rootView) {
        // id tracks the step in progress: it is reassigned just before every lookup, so a null
        // result leaves it naming the view that was not found once control falls out of the nested
        // checks.
        int id = R.id.btnCancelPlay;
        QMUIFrameLayout qMUIFrameLayout = (QMUIFrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnCancelPlay);
        if (qMUIFrameLayout != null) {
            id = R.id.btnContinuePlay;
            QMUIAlphaTextView qMUIAlphaTextView = (QMUIAlphaTextView) ViewBindings.findChildViewById(rootView, R.id.btnContinuePlay);
            if (qMUIAlphaTextView != null) {
                id = R.id.displayView;
                TextureView textureView = (TextureView) ViewBindings.findChildViewById(rootView, R.id.displayView);
                if (textureView != null) {
                    id = R.id.ivCover;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivCover);
                    if (appCompatImageView != null) {
                        id = R.id.ivFullScreen;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivFullScreen);
                        if (appCompatImageView2 != null) {
                            id = R.id.ivStartView;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivStartView);
                            if (appCompatImageView3 != null) {
                                id = R.id.ivVideoMute;
                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoMute);
                                if (appCompatImageView4 != null) {
                                    id = R.id.layoutControl;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutControl);
                                    if (constraintLayout != null) {
                                        id = R.id.layoutNetHint;
                                        QMUIConstraintLayout qMUIConstraintLayout = (QMUIConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutNetHint);
                                        if (qMUIConstraintLayout != null) {
                                            id = R.id.layoutVideo;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.layoutVideo);
                                            if (frameLayout != null) {
                                                id = R.id.loadingView;
                                                QMUILoadingView qMUILoadingView = (QMUILoadingView) ViewBindings.findChildViewById(rootView, R.id.loadingView);
                                                if (qMUILoadingView != null) {
                                                    id = R.id.seekView;
                                                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekView);
                                                    // Example: if the layout lacks seekView, id was set
                                                    // to R.id.seekView just above and seekBar is null,
                                                    // so this block is skipped. The message names
                                                    // seekView, and toggleView through video_content are
                                                    // never looked up.
                                                    if (seekBar != null) {
                                                        id = R.id.toggleView;
                                                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.toggleView);
                                                        if (appCompatImageView5 != null) {
                                                            id = R.id.tvDuration;
                                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDuration);
                                                            if (appCompatTextView != null) {
                                                                id = R.id.tvMobileNetHint;
                                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvMobileNetHint);
                                                                if (appCompatTextView2 != null) {
                                                                    id = R.id.tvProgress;
                                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvProgress);
                                                                    if (appCompatTextView3 != null) {
                                                                        id = R.id.tvProgressDivider;
                                                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvProgressDivider);
                                                                        if (appCompatTextView4 != null) {
                                                                            // The resource ID is spelled video_content while the
                                                                            // field it fills is videoContent, so a search for
                                                                            // the field name in the layout will not find this
                                                                            // view.
                                                                            id = R.id.video_content;
                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.video_content);
                                                                            if (constraintLayout2 != null) {
                                                                                // Reached only when all eighteen lookups succeed;
                                                                                // the root is cast to FrameLayout only here, after
                                                                                // the children were found.
                                                                                return new ConsultViewConsultantVideoBinding((FrameLayout) rootView, qMUIFrameLayout, qMUIAlphaTextView, textureView, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, constraintLayout, qMUIConstraintLayout, frameLayout, qMUILoadingView, seekBar, appCompatImageView5, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, constraintLayout2);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name for the message; for example, a missing
        // tvProgress gives a name ending in ":id/tvProgress".
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the mismatch between the layout and the fields at bind time, at the first
        // failing view, instead of leaving a null field to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
