/*
 * Inflates the schedule row layout, whose root is a skin-aware constraint layout, and exposes ten
 * typed children: a button, a date container with its date text, an image container with its
 * image, a live-state frame, and status, time, tip and title texts. Both inflate overloads finish
 * in bind, which resolves the children in a fixed sequence. bind returns an instance only when all
 * ten are present and otherwise throws naming the first absent ID, so a returned binding never
 * holds a null child field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdHomeItemScheduleBinding implements ViewBinding {
    public final QSSkinButtonView buttonView;
    public final QSSkinLinearLayout dateLayout;
    public final TextView dateView;
    public final QSSkinFrameLayout imageLayout;
    public final ImageView imageView;
    public final QSSkinFrameLayout livingView;
    /**
     * Private and exposed only through getRoot, which returns it as a QSSkinConstraintLayout so
     * callers can use that type without casting.
     */
    private final QSSkinConstraintLayout rootView;
    public final TextView statusTextView;
    public final TextView timeView;
    public final TextView tipView;
    public final TextView titleView;

    private JdHomeItemScheduleBinding(QSSkinConstraintLayout rootView, QSSkinButtonView buttonView, QSSkinLinearLayout dateLayout, TextView dateView, QSSkinFrameLayout imageLayout, ImageView imageView, QSSkinFrameLayout livingView, TextView statusTextView, TextView timeView, TextView tipView, TextView titleView) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.dateLayout = dateLayout;
        this.dateView = dateView;
        this.imageLayout = imageLayout;
        this.imageView = imageView;
        this.livingView = livingView;
        this.statusTextView = statusTextView;
        this.timeView = timeView;
        this.tipView = tipView;
        this.titleView = titleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public QSSkinConstraintLayout getRoot() {
        return this.rootView;
    }

    public static JdHomeItemScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JdHomeItemScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater only reads layout parameters from parent and does not
        // attach the view. When attachToParent is true, the addView below performs the attachment
        // and requires parent to be non-null.
        View root = inflater.inflate(R.layout.jd_home_item_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdHomeItemScheduleBinding bind(View rootView) {
        // Lookups run in this order: buttonView, dateLayout, dateView, imageLayout, imageView,
        // livingView, statusTextView, timeView, tipView, titleView. i is reassigned before each
        // one, and each nested if proceeds only on success, so the first null leaves i pointing at
        // that view. Reordering the blocks changes which view is reported when several are
        // missing.
        int i = R.id.buttonView;
        QSSkinButtonView buttonView = (QSSkinButtonView) ViewBindings.findChildViewById(rootView, R.id.buttonView);
        if (buttonView != null) {
            i = R.id.dateLayout;
            QSSkinLinearLayout dateLayout = (QSSkinLinearLayout) ViewBindings.findChildViewById(rootView, R.id.dateLayout);
            if (dateLayout != null) {
                i = R.id.dateView;
                TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateView);
                if (dateView != null) {
                    i = R.id.imageLayout;
                    QSSkinFrameLayout imageLayout = (QSSkinFrameLayout) ViewBindings.findChildViewById(rootView, R.id.imageLayout);
                    if (imageLayout != null) {
                        i = R.id.imageView;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                        if (imageView != null) {
                            i = R.id.livingView;
                            QSSkinFrameLayout livingView = (QSSkinFrameLayout) ViewBindings.findChildViewById(rootView, R.id.livingView);
                            if (livingView != null) {
                                i = R.id.statusTextView;
                                TextView statusTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusTextView);
                                if (statusTextView != null) {
                                    i = R.id.timeView;
                                    TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeView);
                                    if (timeView != null) {
                                        i = R.id.tipView;
                                        TextView tipView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tipView);
                                        if (tipView != null) {
                                            i = R.id.titleView;
                                            // Unlike the card bindings above, which take
                                            // title_view from the com.valneno.module.msg resource
                                            // class, this title lookup uses this app's own
                                            // R.id.titleView.
                                            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleView);
                                            if (titleView != null) {
                                                // Arguments must follow the constructor's parameter
                                                // order, which contains six TextView-compatible
                                                // positions. Swapping two same-typed views would
                                                // still compile but would attach the wrong views to
                                                // the public fields.
                                                return new JdHomeItemScheduleBinding((QSSkinConstraintLayout) rootView, buttonView, dateLayout, dateView, imageLayout, imageView, livingView, statusTextView, timeView, tipView, titleView);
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
        // The resource name of i becomes the exception message. For example, if buttonView through
        // livingView are found but statusTextView is missing, i is R.id.statusTextView and the
        // message names that view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
