/*
 * Gives typed access to seven named children of an inflated layout rooted in a QSSkinLinearLayout,
 * among them a ViewPager2 and a QSSKinPointIndicator held as separate fields. inflate creates the
 * tree and hands its root to bind. bind resolves each id in a fixed order and either returns a
 * fully populated binding or throws, naming the first id it cannot find. The binding only holds
 * references: it sets no listeners or state on the views and does not link the pager to the
 * indicator.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSKinPointIndicator;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ViewConsultRoomGuideBinding implements ViewBinding {
    @NonNull
    private final QSSkinLinearLayout rootView;

    @NonNull
    public final QSSkinTextView anchorHelp;

    @NonNull
    public final QSSkinImageView arrowMore;

    @NonNull
    public final QSSKinPointIndicator indicator;

    @NonNull
    public final LinearLayout layoutMore;

    @NonNull
    public final QSSkinTextView textMore;

    @NonNull
    public final QSSkinTextView title;

    @NonNull
    public final ViewPager2 vpGuide;

    /**
     * Reached only from bind, after each argument has been checked non-null.
     */
    private ViewConsultRoomGuideBinding(@NonNull QSSkinLinearLayout rootView,
                                        @NonNull QSSkinTextView anchorHelp,
                                        @NonNull QSSkinImageView arrowMore,
                                        @NonNull QSSKinPointIndicator indicator,
                                        @NonNull LinearLayout layoutMore,
                                        @NonNull QSSkinTextView textMore,
                                        @NonNull QSSkinTextView title,
                                        @NonNull ViewPager2 vpGuide) {
        this.rootView = rootView;
        this.anchorHelp = anchorHelp;
        this.arrowMore = arrowMore;
        this.indicator = indicator;
        this.layoutMore = layoutMore;
        this.textMore = textMore;
        this.title = title;
        this.vpGuide = vpGuide;
    }

    @Override
    @NonNull
    public QSSkinLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConsultRoomGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that yields a detached view with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConsultRoomGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for matching layout params but without attaching; when
        // attachToParent is true, addView below requires a non-null parent.
        View root = inflater.inflate(R.layout.view_consult_room_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConsultRoomGuideBinding bind(@NonNull View rootView) {
        int id;
        // Ids are tried as anchor_help, arrow_more, indicator, layout_more, text_more, title,
        // vp_guide; if both indicator and vp_guide are absent, id is indicator when the block
        // breaks, so only that name appears in the exception.
        missingId: {
            id = R.id.anchor_help;
            QSSkinTextView anchorHelp = ViewBindings.findChildViewById(rootView, id);
            if (anchorHelp == null) break missingId;

            id = R.id.arrow_more;
            QSSkinImageView arrowMore = ViewBindings.findChildViewById(rootView, id);
            if (arrowMore == null) break missingId;

            id = R.id.indicator;
            QSSKinPointIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) break missingId;

            id = R.id.layout_more;
            // Any LinearLayout or subclass with this id is accepted; a view of another class fails
            // the implied cast with ClassCastException.
            LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) break missingId;

            id = R.id.text_more;
            QSSkinTextView textMore = ViewBindings.findChildViewById(rootView, id);
            if (textMore == null) break missingId;

            id = R.id.title;
            QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = R.id.vp_guide;
            ViewPager2 vpGuide = ViewBindings.findChildViewById(rootView, id);
            if (vpGuide == null) break missingId;

            // The root cast comes last, so a root that is not a QSSkinLinearLayout throws
            // ClassCastException only after all seven children were found.
            return new ViewConsultRoomGuideBinding((QSSkinLinearLayout) rootView, anchorHelp,
                    arrowMore, indicator, layoutMore, textMore, title, vpGuide);
        }
        // Turns the first missing id into its package:type/entry resource name, such as one ending
        // in id/vp_guide.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
