/*
 * Binds the activity_intake_relationship_edit layout, whose root is a LinearLayout, to typed
 * fields for a confirm view, an edit box, a float layout, a back button and a title bar. inflate
 * hands the inflated root to bind, which looks up each id in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

/**
 * Built only by bind through the private constructor, so every field of an instance is non-null.
 */
public final class ActivityIntakeRelationshipEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinTextView confirmView;

  @NonNull
  public final QSSkinEditText editView;

  @NonNull
  public final QMUIFloatLayout floatLayout;

  @NonNull
  public final QSSkinImageView navBack;

  @NonNull
  public final FrameLayout titleBar;

  private ActivityIntakeRelationshipEditBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinTextView confirmView, @NonNull QSSkinEditText editView,
      @NonNull QMUIFloatLayout floatLayout, @NonNull QSSkinImageView navBack,
      @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.editView = editView;
    this.floatLayout = floatLayout;
    this.navBack = navBack;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntakeRelationshipEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntakeRelationshipEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; when attachToParent is
    // true, parent must be non-null since the root is added to it.
    View root = inflater.inflate(R.layout.activity_intake_relationship_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntakeRelationshipEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id comes from the com.valneno.module.msg R class, not this app's. The layout's
      // confirm view must use that id, and renaming it in that module changes this lookup.
      id = com.valneno.module.msg.R.id.confirm_view;
      QSSkinTextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      // From here on the ids come from this app's R class again, unlike the confirm view lookup
      // above.
      id = R.id.edit_view;
      QSSkinEditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.float_layout;
      QMUIFloatLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      id = R.id.nav_back;
      QSSkinImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException even after every id was found.
      return new ActivityIntakeRelationshipEditBinding((LinearLayout) rootView, confirmView,
          editView, floatLayout, navBack, titleBar);
    }
    // id still holds the last id tried, which is the one not found, so the message names it; for
    // example, it names the float_layout entry if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
