/*
 * Binds the small mood widget layout: a LinearLayout root holding an ImageView, a RelativeLayout
 * and a TextView, all required. Inflating goes through bind, which checks the three IDs in order
 * and throws for the first one absent, so a built instance always holds all three views.
 */
package com.valneno.module.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.widget.R;

/**
 * Helper class for the view binding in a widget layout file.
 */
public final class JdWidgetMoodSmallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final RelativeLayout layoutMood;

    @NonNull
    public final TextView moodTitle;

    /**
     * Only bind calls this, after all three lookups succeed.
     */
    private JdWidgetMoodSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
            @NonNull RelativeLayout layoutMood, @NonNull TextView moodTitle) {
        this.rootView = rootView;
        this.img = img;
        this.layoutMood = layoutMood;
        this.moodTitle = moodTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdWidgetMoodSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdWidgetMoodSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view as the inflated layout root rather than parent, so bind
        // searches the right tree. Parent still supplies layout params, and the addView below does
        // the attaching; addView throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.jd_widget_mood_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdWidgetMoodSmallBinding bind(@NonNull View rootView) {
        // id holds the ID of the first missing view for the error message
        int id;
        // If moodTitle is missing, the break jumps past the return with id left as R.id.moodTitle,
        // and that resource name goes into the exception.
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.layoutMood;
            RelativeLayout layoutMood = ViewBindings.findChildViewById(rootView, id);
            if (layoutMood == null) {
                break missingId;
            }

            id = R.id.moodTitle;
            TextView moodTitle = ViewBindings.findChildViewById(rootView, id);
            if (moodTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type makes this
            // throw ClassCastException.
            return new JdWidgetMoodSmallBinding((LinearLayout) rootView, img, layoutMood,
                    moodTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
