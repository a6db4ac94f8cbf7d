/*
 * Binds a dialog layout whose LinearLayout root holds a close button, a confirm button, a greeting
 * TextView and six HomeMainMoodItemView children: mood1View, mood3View, mood4View, mood5View,
 * mood7View and mood8View. inflate builds the tree from R.layout.jd_home_main_dialog_mood and
 * passes the root to bind. bind resolves all nine children in declaration order and throws when
 * any is absent. Every field is therefore non-null on a constructed binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.home.main.view.HomeMainMoodItemView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdHomeMainDialogMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinButtonView closeView;

  @NonNull
  public final QSSkinButtonView confirmView;

  @NonNull
  public final TextView helloView;

  /**
   * The six mood views are separate fields bound to ids of the same names. No array groups them,
   * so code that handles all of them must name each one.
   */
  @NonNull
  public final HomeMainMoodItemView mood1View;

  @NonNull
  public final HomeMainMoodItemView mood3View;

  @NonNull
  public final HomeMainMoodItemView mood4View;

  @NonNull
  public final HomeMainMoodItemView mood5View;

  @NonNull
  public final HomeMainMoodItemView mood7View;

  @NonNull
  public final HomeMainMoodItemView mood8View;

  /**
   * Only bind calls this, after confirming that every view is non-null.
   */
  private JdHomeMainDialogMoodBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinButtonView closeView, @NonNull QSSkinButtonView confirmView,
      @NonNull TextView helloView, @NonNull HomeMainMoodItemView mood1View,
      @NonNull HomeMainMoodItemView mood3View, @NonNull HomeMainMoodItemView mood4View,
      @NonNull HomeMainMoodItemView mood5View, @NonNull HomeMainMoodItemView mood7View,
      @NonNull HomeMainMoodItemView mood8View) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.confirmView = confirmView;
    this.helloView = helloView;
    this.mood1View = mood1View;
    this.mood3View = mood3View;
    this.mood4View = mood4View;
    this.mood5View = mood5View;
    this.mood7View = mood7View;
    this.mood8View = mood8View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainDialogMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it
   * directly. With false, the inflater uses the parent only to build the root's layout params.
   */
  @NonNull
  public static JdHomeMainDialogMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_home_main_dialog_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainDialogMoodBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the exit path after the labelled block can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.closeView;
      QSSkinButtonView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      QSSkinButtonView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.helloView;
      TextView helloView = ViewBindings.findChildViewById(rootView, id);
      if (helloView == null) {
        break missingId;
      }

      // The mood lookups run after closeView, confirmView and helloView. A layout missing both a
      // button and a mood view therefore reports the button.
      id = R.id.mood1View;
      HomeMainMoodItemView mood1View = ViewBindings.findChildViewById(rootView, id);
      if (mood1View == null) {
        break missingId;
      }

      id = R.id.mood3View;
      HomeMainMoodItemView mood3View = ViewBindings.findChildViewById(rootView, id);
      if (mood3View == null) {
        break missingId;
      }

      id = R.id.mood4View;
      HomeMainMoodItemView mood4View = ViewBindings.findChildViewById(rootView, id);
      if (mood4View == null) {
        break missingId;
      }

      id = R.id.mood5View;
      HomeMainMoodItemView mood5View = ViewBindings.findChildViewById(rootView, id);
      if (mood5View == null) {
        break missingId;
      }

      id = R.id.mood7View;
      HomeMainMoodItemView mood7View = ViewBindings.findChildViewById(rootView, id);
      if (mood7View == null) {
        break missingId;
      }

      id = R.id.mood8View;
      HomeMainMoodItemView mood8View = ViewBindings.findChildViewById(rootView, id);
      if (mood8View == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new JdHomeMainDialogMoodBinding((LinearLayout) rootView, closeView, confirmView,
          helloView, mood1View, mood3View, mood4View, mood5View, mood7View, mood8View);
    }
    // getResourceName turns the integer id into a package:id/name string, for example one ending
    // in id/mood5View when that child is absent. The thrown NullPointerException carries that
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
