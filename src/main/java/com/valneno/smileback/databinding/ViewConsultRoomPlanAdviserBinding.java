/*
 * Gives typed access to twelve named views that a layout adds directly into a parent the caller
 * supplies, so that parent itself becomes the binding's root. The only inflate overload always
 * attaches: it inflates into parent and then calls bind on parent. bind searches the parent's
 * descendants for each id in a fixed order and throws at the first one missing. Because the root
 * is typed as plain View, bind accepts any root without a cast.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ViewConsultRoomPlanAdviserBinding implements ViewBinding {
    /**
     * Typed as View because the root is the caller's parent, whose class this binding does not
     * fix.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final QSSkinFrameLayout avatarBox;

    @NonNull
    public final QSSkinButtonView button;

    @NonNull
    public final QSSkinView divider;

    @NonNull
    public final LinearLayout layoutHideAdviser;

    @NonNull
    public final QSSkinLinearLayout layoutType;

    @NonNull
    public final QSSkinTextView myPlanAdviserNum;

    @NonNull
    public final QSSkinTextView myPlanAdviserTime;

    @NonNull
    public final QSSkinTextView myPlanAdviserTitle;

    @NonNull
    public final QSSkinTextView name;

    @NonNull
    public final QSSkinTextView tvLocation;

    @NonNull
    public final QSSkinTextView tvType;

    /**
     * Reached only from bind, after all twelve views have been found non-null.
     */
    private ViewConsultRoomPlanAdviserBinding(@NonNull View rootView,
                                              @NonNull AppCompatImageView avatar,
                                              @NonNull QSSkinFrameLayout avatarBox,
                                              @NonNull QSSkinButtonView button,
                                              @NonNull QSSkinView divider,
                                              @NonNull LinearLayout layoutHideAdviser,
                                              @NonNull QSSkinLinearLayout layoutType,
                                              @NonNull QSSkinTextView myPlanAdviserNum,
                                              @NonNull QSSkinTextView myPlanAdviserTime,
                                              @NonNull QSSkinTextView myPlanAdviserTitle,
                                              @NonNull QSSkinTextView name,
                                              @NonNull QSSkinTextView tvLocation,
                                              @NonNull QSSkinTextView tvType) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarBox = avatarBox;
        this.button = button;
        this.divider = divider;
        this.layoutHideAdviser = layoutHideAdviser;
        this.layoutType = layoutType;
        this.myPlanAdviserNum = myPlanAdviserNum;
        this.myPlanAdviserTime = myPlanAdviserTime;
        this.myPlanAdviserTitle = myPlanAdviserTitle;
        this.name = name;
        this.tvLocation = tvLocation;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no detached overload; a parent is required because the views are placed straight
     * into it.
     */
    @NonNull
    public static ViewConsultRoomPlanAdviserBinding inflate(@NonNull LayoutInflater inflater,
                                                            @NonNull ViewGroup parent) {
        // This explicit check makes a null parent fail here, with the message parent, rather than
        // inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument inflate attaches the inflated content to
        // parent; its return value is not kept, because bind works from parent.
        inflater.inflate(R.layout.view_consult_room_plan_adviser, parent);
        // bind searches all of parent's descendants, including views parent held before this call,
        // and findViewById returns the first match in traversal order.
        return bind(parent);
    }

    @NonNull
    public static ViewConsultRoomPlanAdviserBinding bind(@NonNull View rootView) {
        int id;
        // Ids are tried as avatar, avatar_box, button, divider, layout_hide_adviser, layout_type,
        // my_plan_adviser_num, my_plan_adviser_time, my_plan_adviser_title, name, tv_location,
        // tv_type; with both button and name absent, the exception names button.
        missingId: {
            id = R.id.avatar;
            // The result is cast to AppCompatImageView at this assignment, so a view with this id
            // but another class throws ClassCastException instead of breaking out.
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) break missingId;

            id = R.id.avatar_box;
            QSSkinFrameLayout avatarBox = ViewBindings.findChildViewById(rootView, id);
            if (avatarBox == null) break missingId;

            id = R.id.button;
            QSSkinButtonView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missingId;

            id = R.id.divider;
            QSSkinView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;

            id = R.id.layout_hide_adviser;
            LinearLayout layoutHideAdviser = ViewBindings.findChildViewById(rootView, id);
            if (layoutHideAdviser == null) break missingId;

            id = R.id.layout_type;
            QSSkinLinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
            if (layoutType == null) break missingId;

            id = R.id.my_plan_adviser_num;
            QSSkinTextView myPlanAdviserNum = ViewBindings.findChildViewById(rootView, id);
            if (myPlanAdviserNum == null) break missingId;

            id = R.id.my_plan_adviser_time;
            QSSkinTextView myPlanAdviserTime = ViewBindings.findChildViewById(rootView, id);
            if (myPlanAdviserTime == null) break missingId;

            id = R.id.my_plan_adviser_title;
            QSSkinTextView myPlanAdviserTitle = ViewBindings.findChildViewById(rootView, id);
            if (myPlanAdviserTitle == null) break missingId;

            id = R.id.name;
            QSSkinTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) break missingId;

            id = R.id.tv_location;
            QSSkinTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) break missingId;

            id = R.id.tv_type;
            QSSkinTextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) break missingId;

            // rootView is passed uncast, so unlike bindings that require a specific root class, no
            // root-type failure can occur here.
            return new ViewConsultRoomPlanAdviserBinding(rootView, avatar, avatarBox, button, divider,
                    layoutHideAdviser, layoutType, myPlanAdviserNum, myPlanAdviserTime, myPlanAdviserTitle,
                    name, tvLocation, tvType);
        }
        // id holds the last id assigned before the break, so the message names exactly the first
        // view that was not found, as package:type/entry text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
