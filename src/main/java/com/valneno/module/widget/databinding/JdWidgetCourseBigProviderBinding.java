/*
 * Gives typed, final references to the 27 views of the jd_widget_course_big_provider layout, whose
 * root is a RelativeLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required id below that root in a fixed order and passes the found views to
 * the private constructor. Because bind is the only caller of that constructor, an instance exists
 * only when every view was found, and the first absent id stops binding with a
 * NullPointerException naming that id's resource. Instances keep no state beyond these view
 * references.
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

public final class JdWidgetCourseBigProviderBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; getRoot returns it so callers can
   * display or attach the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The views come in groups numbered 0 to 3 (image, container, name text, progress text), kept as
   * separate fields rather than arrays, so code that handles slot n must pick the matching field
   * for each group by name.
   */
  @NonNull
  public final ImageView imgCourseBig0;

  @NonNull
  public final ImageView imgCourseBig1;

  @NonNull
  public final ImageView imgCourseBig2;

  @NonNull
  public final ImageView imgCourseBig3;

  @NonNull
  public final ImageView imgCourseBigBg;

  @NonNull
  public final ImageView imgCourseBigEmpty;

  /**
   * Unlike the containers for slots 1 to 3, slot 0's container is a RelativeLayout, so code that
   * handles all four containers alike has to use a common supertype such as ViewGroup.
   */
  @NonNull
  public final RelativeLayout layoutCourseBig0;

  @NonNull
  public final LinearLayout layoutCourseBig1;

  /**
   * Slots 1 to 3 each have an Empty companion LinearLayout next to their container; slot 0 has no
   * such companion among these fields.
   */
  @NonNull
  public final LinearLayout layoutCourseBig1Empty;

  @NonNull
  public final LinearLayout layoutCourseBig2;

  @NonNull
  public final LinearLayout layoutCourseBig2Empty;

  @NonNull
  public final LinearLayout layoutCourseBig3;

  @NonNull
  public final LinearLayout layoutCourseBig3Empty;

  @NonNull
  public final RelativeLayout layoutCourseBigClass1;

  @NonNull
  public final RelativeLayout layoutCourseBigClass2;

  @NonNull
  public final RelativeLayout layoutCourseBigClass3;

  @NonNull
  public final LinearLayout layoutCourseBigData;

  @NonNull
  public final RelativeLayout layoutCourseBigNoAndLogin;

  @NonNull
  public final TextView textCourseBigCenter;

  @NonNull
  public final TextView textCourseBigName0;

  @NonNull
  public final TextView textCourseBigName1;

  @NonNull
  public final TextView textCourseBigName2;

  @NonNull
  public final TextView textCourseBigName3;

  @NonNull
  public final TextView textCourseBigProgress0;

  @NonNull
  public final TextView textCourseBigProgress1;

  @NonNull
  public final TextView textCourseBigProgress2;

  @NonNull
  public final TextView textCourseBigProgress3;

  private JdWidgetCourseBigProviderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCourseBig0, @NonNull ImageView imgCourseBig1,
      @NonNull ImageView imgCourseBig2, @NonNull ImageView imgCourseBig3,
      @NonNull ImageView imgCourseBigBg, @NonNull ImageView imgCourseBigEmpty,
      @NonNull RelativeLayout layoutCourseBig0, @NonNull LinearLayout layoutCourseBig1,
      @NonNull LinearLayout layoutCourseBig1Empty, @NonNull LinearLayout layoutCourseBig2,
      @NonNull LinearLayout layoutCourseBig2Empty, @NonNull LinearLayout layoutCourseBig3,
      @NonNull LinearLayout layoutCourseBig3Empty, @NonNull RelativeLayout layoutCourseBigClass1,
      @NonNull RelativeLayout layoutCourseBigClass2, @NonNull RelativeLayout layoutCourseBigClass3,
      @NonNull LinearLayout layoutCourseBigData, @NonNull RelativeLayout layoutCourseBigNoAndLogin,
      @NonNull TextView textCourseBigCenter, @NonNull TextView textCourseBigName0,
      @NonNull TextView textCourseBigName1, @NonNull TextView textCourseBigName2,
      @NonNull TextView textCourseBigName3, @NonNull TextView textCourseBigProgress0,
      @NonNull TextView textCourseBigProgress1, @NonNull TextView textCourseBigProgress2,
      @NonNull TextView textCourseBigProgress3) {
    this.rootView = rootView;
    this.imgCourseBig0 = imgCourseBig0;
    this.imgCourseBig1 = imgCourseBig1;
    this.imgCourseBig2 = imgCourseBig2;
    this.imgCourseBig3 = imgCourseBig3;
    this.imgCourseBigBg = imgCourseBigBg;
    this.imgCourseBigEmpty = imgCourseBigEmpty;
    this.layoutCourseBig0 = layoutCourseBig0;
    this.layoutCourseBig1 = layoutCourseBig1;
    this.layoutCourseBig1Empty = layoutCourseBig1Empty;
    this.layoutCourseBig2 = layoutCourseBig2;
    this.layoutCourseBig2Empty = layoutCourseBig2Empty;
    this.layoutCourseBig3 = layoutCourseBig3;
    this.layoutCourseBig3Empty = layoutCourseBig3Empty;
    this.layoutCourseBigClass1 = layoutCourseBigClass1;
    this.layoutCourseBigClass2 = layoutCourseBigClass2;
    this.layoutCourseBigClass3 = layoutCourseBigClass3;
    this.layoutCourseBigData = layoutCourseBigData;
    this.layoutCourseBigNoAndLogin = layoutCourseBigNoAndLogin;
    this.textCourseBigCenter = textCourseBigCenter;
    this.textCourseBigName0 = textCourseBigName0;
    this.textCourseBigName1 = textCourseBigName1;
    this.textCourseBigName2 = textCourseBigName2;
    this.textCourseBigName3 = textCourseBigName3;
    this.textCourseBigProgress0 = textCourseBigProgress0;
    this.textCourseBigProgress1 = textCourseBigProgress1;
    this.textCourseBigProgress2 = textCourseBigProgress2;
    this.textCourseBigProgress3 = textCourseBigProgress3;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdWidgetCourseBigProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the layout root's
    // layout_ attributes, and the returned view is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdWidgetCourseBigProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent only supplies layout params and the call
    // returns the layout's own root, not the parent; any attaching is done separately below.
    View root = inflater.inflate(R.layout.jd_widget_course_big_provider, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up ids below rootView, and the cast at the end throws ClassCastException if the root is
   * not a RelativeLayout, so rootView must be the root of this layout or a tree of the same shape.
   */
  @NonNull
  public static JdWidgetCourseBigProviderBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break,
    // skipping the constructor; when all lookups succeed, the method returns from inside the block
    // and never reaches the throw.
    missingId: {
      id = R.id.imgCourseBig0;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent; its generic result is assigned to ImageView without a check, so a view that has
      // this id but another class fails with ClassCastException, not with the missing-id error.
      ImageView imgCourseBig0 = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBig0 == null) {
        break missingId;
      }

      id = R.id.imgCourseBig1;
      ImageView imgCourseBig1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBig1 == null) {
        break missingId;
      }

      id = R.id.imgCourseBig2;
      ImageView imgCourseBig2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBig2 == null) {
        break missingId;
      }

      id = R.id.imgCourseBig3;
      ImageView imgCourseBig3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBig3 == null) {
        break missingId;
      }

      id = R.id.imgCourseBigBg;
      ImageView imgCourseBigBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBigBg == null) {
        break missingId;
      }

      id = R.id.imgCourseBigEmpty;
      ImageView imgCourseBigEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBigEmpty == null) {
        break missingId;
      }

      id = R.id.layoutCourseBig0;
      RelativeLayout layoutCourseBig0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseBig0 == null) {
        break missingId;
      }

      id = R.id.layoutCourseBig1;
      LinearLayout layoutCourseBig1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseBig1 == null) {
        break missingId;
      }

      id = R.id.layoutCourseBig1Empty;
      LinearLayout layoutCourseBig1Empty = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseBig1Empty == null) {
        break missingId;
      }

      id = R.id.layoutCourseBig2;
      LinearLayout layoutCourseBig2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseBig2 == null) {
        break missingId;
      }

      id = R.id.layoutCourseBig2Empty;
      LinearLayout layoutCourseBig2Empty = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseBig2Empty == null) {
        break missingId;
      }

      id = R.id.layoutCourseBig3;
      LinearLayout layoutCourseBig3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseBig3 == null) {
        break missingId;
      }

      id = R.id.layoutCourseBig3Empty;
      LinearLayout layoutCourseBig3Empty = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseBig3Empty == null) {
        break missingId;
      }

      id = R.id.layoutCourseBigClass1;
      RelativeLayout layoutCourseBigClass1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseBigClass1 == null) {
        break missingId;
      }

      id = R.id.layoutCourseBigClass2;
      RelativeLayout layoutCourseBigClass2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseBigClass2 == null) {
        break missingId;
      }

      id = R.id.layoutCourseBigClass3;
      RelativeLayout layoutCourseBigClass3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseBigClass3 == null) {
        break missingId;
      }

      id = R.id.layoutCourseBigData;
      LinearLayout layoutCourseBigData = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseBigData == null) {
        break missingId;
      }

      id = R.id.layoutCourseBigNoAndLogin;
      RelativeLayout layoutCourseBigNoAndLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseBigNoAndLogin == null) {
        break missingId;
      }

      id = R.id.textCourseBigCenter;
      TextView textCourseBigCenter = ViewBindings.findChildViewById(rootView, id);
      if (textCourseBigCenter == null) {
        break missingId;
      }

      id = R.id.textCourseBigName0;
      TextView textCourseBigName0 = ViewBindings.findChildViewById(rootView, id);
      if (textCourseBigName0 == null) {
        break missingId;
      }

      id = R.id.textCourseBigName1;
      TextView textCourseBigName1 = ViewBindings.findChildViewById(rootView, id);
      if (textCourseBigName1 == null) {
        break missingId;
      }

      id = R.id.textCourseBigName2;
      TextView textCourseBigName2 = ViewBindings.findChildViewById(rootView, id);
      if (textCourseBigName2 == null) {
        break missingId;
      }

      id = R.id.textCourseBigName3;
      TextView textCourseBigName3 = ViewBindings.findChildViewById(rootView, id);
      if (textCourseBigName3 == null) {
        break missingId;
      }

      id = R.id.textCourseBigProgress0;
      TextView textCourseBigProgress0 = ViewBindings.findChildViewById(rootView, id);
      if (textCourseBigProgress0 == null) {
        break missingId;
      }

      id = R.id.textCourseBigProgress1;
      TextView textCourseBigProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (textCourseBigProgress1 == null) {
        break missingId;
      }

      id = R.id.textCourseBigProgress2;
      TextView textCourseBigProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (textCourseBigProgress2 == null) {
        break missingId;
      }

      id = R.id.textCourseBigProgress3;
      TextView textCourseBigProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (textCourseBigProgress3 == null) {
        break missingId;
      }

      // The root cast runs only after all 27 lookups have succeeded, so a missing view is reported
      // even when the root also has the wrong type.
      return new JdWidgetCourseBigProviderBinding((RelativeLayout) rootView, imgCourseBig0,
          imgCourseBig1, imgCourseBig2, imgCourseBig3, imgCourseBigBg, imgCourseBigEmpty,
          layoutCourseBig0, layoutCourseBig1, layoutCourseBig1Empty, layoutCourseBig2,
          layoutCourseBig2Empty, layoutCourseBig3, layoutCourseBig3Empty, layoutCourseBigClass1,
          layoutCourseBigClass2, layoutCourseBigClass3, layoutCourseBigData,
          layoutCourseBigNoAndLogin, textCourseBigCenter, textCourseBigName0, textCourseBigName1,
          textCourseBigName2, textCourseBigName3, textCourseBigProgress0, textCourseBigProgress1,
          textCourseBigProgress2, textCourseBigProgress3);
    }
    // Example: if imgCourseBig0 is found but imgCourseBig1 is not, id still holds
    // R.id.imgCourseBig1, and getResourceName returns a string of the form
    // package:id/imgCourseBig1.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer, so the missing id can be
    // read straight from the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
