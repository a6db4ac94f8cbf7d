/*
 * Wraps the jd_home_main_item_feed_qa layout, giving typed access to a head view, a text frame, a
 * text layout and a text view. The inflate overloads create the tree and hand its root to bind.
 * bind resolves each child by ID, then builds the object, or throws when a child is absent.
 * Callers holding an inflated view can skip inflate and call bind directly.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.home.main.view.JDHomeMainFeedHeadView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdHomeMainItemFeedQaBinding implements ViewBinding {
    /**
     * Root view of the layout; the cast in bind requires the inflated root to be this skin
     * constraint layout class.
     */
    @NonNull
    private final QSSkinConstraintLayout rootView;
    /**
     * Typed as the app's own head view class, so the layout must declare that exact class (or a
     * subclass) under this ID.
     */
    @NonNull
    public final JDHomeMainFeedHeadView headView;
    @NonNull
    public final FrameLayout textFrameLayout;
    @NonNull
    public final ConstraintLayout textLayout;
    @NonNull
    public final TextView textView;

    private JdHomeMainItemFeedQaBinding(@NonNull QSSkinConstraintLayout rootView,
            @NonNull JDHomeMainFeedHeadView headView, @NonNull FrameLayout textFrameLayout,
            @NonNull ConstraintLayout textLayout, @NonNull TextView textView) {
        this.rootView = rootView;
        this.headView = headView;
        this.textFrameLayout = textFrameLayout;
        this.textLayout = textLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Single-argument form for callers that add the view to a container themselves later.
     */
    @NonNull
    public static JdHomeMainItemFeedQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdHomeMainItemFeedQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is left false here even when attaching, so that the inflater returns the
        // layout's own root, which bind needs.
        View root = inflater.inflate(R.layout.jd_home_main_item_feed_qa, parent, false);
        // A true flag with a null parent throws here, so callers pass a container whenever they
        // ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdHomeMainItemFeedQaBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed check jumps past the return to the throw below, leaving id set to the lookup
        // that failed; with headView present but textFrameLayout missing, id stays
        // R.id.textFrameLayout.
        missingId: {
            id = R.id.headView;
            JDHomeMainFeedHeadView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.textFrameLayout;
            FrameLayout textFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (textFrameLayout == null) {
                break missingId;
            }

            id = R.id.textLayout;
            ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // All four children are known non-null at this point, which is what the fields'
            // NonNull contract relies on.
            return new JdHomeMainItemFeedQaBinding((QSSkinConstraintLayout) rootView, headView, textFrameLayout,
                    textLayout, textView);
        }
        // For example, a layout lacking textLayout yields "Missing required view with ID:
        // com.valneno.smileback:id/textLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
