/*
 * Binds the appointment screen. Its ConstraintLayout root holds a frame for fragments and a step
 * row made of three numbered sets, each with an index button, a line and a text view. bind
 * resolves eleven children by id in the order fragmentLayout, stepIndexView1 to 3, stepLayout,
 * stepLineView1 to 3, stepTextView1 to 3. It either returns a binding holding all of them or
 * throws naming the first id it could not find. Both inflate methods go through bind, so the same
 * checks apply however the view was created.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultAppointmentActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QSSkinFrameLayout fragmentLayout;

    /**
     * The step sets are separate fields, not arrays. Each numbered index, line and text view has
     * its own id and its own null check in bind.
     */
    @NonNull
    public final QSSkinButtonView stepIndexView1;

    @NonNull
    public final QSSkinButtonView stepIndexView2;

    @NonNull
    public final QSSkinButtonView stepIndexView3;

    @NonNull
    public final ConstraintLayout stepLayout;

    @NonNull
    public final QSSkinView stepLineView1;

    @NonNull
    public final QSSkinView stepLineView2;

    @NonNull
    public final QSSkinView stepLineView3;

    @NonNull
    public final QSSkinTextView stepTextView1;

    @NonNull
    public final QSSkinTextView stepTextView2;

    @NonNull
    public final QSSkinTextView stepTextView3;

    private JdConsultAppointmentActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull QSSkinFrameLayout fragmentLayout, @NonNull QSSkinButtonView stepIndexView1,
            @NonNull QSSkinButtonView stepIndexView2, @NonNull QSSkinButtonView stepIndexView3,
            @NonNull ConstraintLayout stepLayout, @NonNull QSSkinView stepLineView1,
            @NonNull QSSkinView stepLineView2, @NonNull QSSkinView stepLineView3,
            @NonNull QSSkinTextView stepTextView1, @NonNull QSSkinTextView stepTextView2,
            @NonNull QSSkinTextView stepTextView3) {
        this.rootView = rootView;
        this.fragmentLayout = fragmentLayout;
        this.stepIndexView1 = stepIndexView1;
        this.stepIndexView2 = stepIndexView2;
        this.stepIndexView3 = stepIndexView3;
        this.stepLayout = stepLayout;
        this.stepLineView1 = stepLineView1;
        this.stepLineView2 = stepLineView2;
        this.stepLineView3 = stepLineView3;
        this.stepTextView1 = stepTextView1;
        this.stepTextView2 = stepTextView2;
        this.stepTextView3 = stepTextView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdConsultAppointmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attachment; the returned
        // root is not yet in any view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdConsultAppointmentActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned View is this layout's root, which bind must
        // receive. With true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.jd_consult_appointment_activity, parent, false);
        // Callers requesting attachment must supply a parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdConsultAppointmentActivityBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so that the throw after the block can name it.
        int id;
        missingId: {
            // fragmentLayout is checked before any step view, so a layout missing it fails here
            // whatever step views exist.
            id = R.id.fragmentLayout;
            QSSkinFrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLayout == null) {
                break missingId;
            }

            id = R.id.stepIndexView1;
            QSSkinButtonView stepIndexView1 = ViewBindings.findChildViewById(rootView, id);
            if (stepIndexView1 == null) {
                break missingId;
            }

            id = R.id.stepIndexView2;
            QSSkinButtonView stepIndexView2 = ViewBindings.findChildViewById(rootView, id);
            if (stepIndexView2 == null) {
                break missingId;
            }

            id = R.id.stepIndexView3;
            QSSkinButtonView stepIndexView3 = ViewBindings.findChildViewById(rootView, id);
            if (stepIndexView3 == null) {
                break missingId;
            }

            // The stepLayout container is looked up after the index buttons. findChildViewById
            // searches every level below the root, so the buttons are found whether or not they
            // sit inside stepLayout.
            id = R.id.stepLayout;
            ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepLayout == null) {
                break missingId;
            }

            id = R.id.stepLineView1;
            QSSkinView stepLineView1 = ViewBindings.findChildViewById(rootView, id);
            if (stepLineView1 == null) {
                break missingId;
            }

            id = R.id.stepLineView2;
            QSSkinView stepLineView2 = ViewBindings.findChildViewById(rootView, id);
            if (stepLineView2 == null) {
                break missingId;
            }

            id = R.id.stepLineView3;
            QSSkinView stepLineView3 = ViewBindings.findChildViewById(rootView, id);
            if (stepLineView3 == null) {
                break missingId;
            }

            id = R.id.stepTextView1;
            QSSkinTextView stepTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (stepTextView1 == null) {
                break missingId;
            }

            id = R.id.stepTextView2;
            QSSkinTextView stepTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (stepTextView2 == null) {
                break missingId;
            }

            id = R.id.stepTextView3;
            QSSkinTextView stepTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (stepTextView3 == null) {
                break missingId;
            }

            // All eleven lookups have succeeded at this point. A root that is not a
            // ConstraintLayout throws ClassCastException at this cast.
            return new JdConsultAppointmentActivityBinding((ConstraintLayout) rootView, fragmentLayout,
                    stepIndexView1, stepIndexView2, stepIndexView3, stepLayout, stepLineView1, stepLineView2,
                    stepLineView3, stepTextView1, stepTextView2, stepTextView3);
        }
        // Example: with stepLineView2 absent, id was last set to R.id.stepLineView2 before the
        // break, so the message ends in package:id/stepLineView2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
