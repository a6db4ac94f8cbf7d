/*
 * Binds the jd_mood_main_view_face_list layout into an existing parent and exposes six
 * JDMoodMainFaceItemView children as fields. inflate adds the layout's views straight into parent,
 * then bind uses parent as the root and finds mood1View, mood3View, mood4View, mood5View,
 * mood7View and mood8View in that order. A binding is returned only when all six are found;
 * otherwise bind throws naming the first missing id. Because the root is the caller's ViewGroup,
 * there is no detached inflate overload.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.mood.main.view.JDMoodMainFaceItemView;
import com.valneno.smileback.R;

public final class JdMoodMainViewFaceListBinding implements ViewBinding {
  /**
   * Plain View because the root is the parent passed to inflate, not a view this layout creates.
   */
  @NonNull
  private final View rootView;

  /**
   * The six fields carry the numbers 1, 3, 4, 5, 7 and 8. Each maps to its own id and each must be
   * present.
   */
  @NonNull
  public final JDMoodMainFaceItemView mood1View;

  @NonNull
  public final JDMoodMainFaceItemView mood3View;

  @NonNull
  public final JDMoodMainFaceItemView mood4View;

  @NonNull
  public final JDMoodMainFaceItemView mood5View;

  @NonNull
  public final JDMoodMainFaceItemView mood7View;

  @NonNull
  public final JDMoodMainFaceItemView mood8View;

  private JdMoodMainViewFaceListBinding(@NonNull View rootView,
      @NonNull JDMoodMainFaceItemView mood1View, @NonNull JDMoodMainFaceItemView mood3View,
      @NonNull JDMoodMainFaceItemView mood4View, @NonNull JDMoodMainFaceItemView mood5View,
      @NonNull JDMoodMainFaceItemView mood7View, @NonNull JDMoodMainFaceItemView mood8View) {
    this.rootView = rootView;
    this.mood1View = mood1View;
    this.mood3View = mood3View;
    this.mood4View = mood4View;
    this.mood5View = mood5View;
    this.mood7View = mood7View;
    this.mood8View = mood8View;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodMainViewFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is caught here and reported with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of
    // parent.
    inflater.inflate(R.layout.jd_mood_main_view_face_list, parent);
    // parent now holds the inflated views, so lookups run against it and it becomes the binding's
    // root.
    return bind(parent);
  }

  @NonNull
  public static JdMoodMainViewFaceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup. A break leaves it on the first missing view; for
    // example, if mood1View and mood3View exist but mood4View does not, the message names
    // mood4View.
    missingId: {
      id = R.id.mood1View;
      JDMoodMainFaceItemView mood1View = ViewBindings.findChildViewById(rootView, id);
      if (mood1View == null) {
        break missingId;
      }

      id = R.id.mood3View;
      JDMoodMainFaceItemView mood3View = ViewBindings.findChildViewById(rootView, id);
      if (mood3View == null) {
        break missingId;
      }

      id = R.id.mood4View;
      JDMoodMainFaceItemView mood4View = ViewBindings.findChildViewById(rootView, id);
      if (mood4View == null) {
        break missingId;
      }

      id = R.id.mood5View;
      JDMoodMainFaceItemView mood5View = ViewBindings.findChildViewById(rootView, id);
      if (mood5View == null) {
        break missingId;
      }

      id = R.id.mood7View;
      JDMoodMainFaceItemView mood7View = ViewBindings.findChildViewById(rootView, id);
      if (mood7View == null) {
        break missingId;
      }

      id = R.id.mood8View;
      JDMoodMainFaceItemView mood8View = ViewBindings.findChildViewById(rootView, id);
      if (mood8View == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. rootView is stored uncast because any
      // View is accepted as root here.
      return new JdMoodMainViewFaceListBinding(rootView, mood1View, mood3View, mood4View, mood5View,
          mood7View, mood8View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
