/*
 * Binds the eleven child views of the counselor list-item layout. inflate creates the view tree,
 * attaches it to a parent only when asked, and passes the root to bind. bind finds each child by
 * id in a fixed order and, only when all are present, builds the binding around the FrameLayout
 * root. The first missing id ends the search and raises a NullPointerException with that
 * resource's name, so callers either get a binding whose fields are all non-null or no binding at
 * all.
 */
package com.valneno.module.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.ai.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class JdAiMainStyleRecyclerCounselorBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a list holder or parent should display.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView desView;

  @NonNull
  public final ImageView followImageView;

  @NonNull
  public final QSSkinLinearLayout followLayout;

  @NonNull
  public final TextView followTextView;

  @NonNull
  public final QSSkinRadiusImageView imageView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final QSSkinButtonView timeView;

  @NonNull
  public final QSSkinButtonView typeView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private JdAiMainStyleRecyclerCounselorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addressView, @NonNull TextView desView,
      @NonNull ImageView followImageView, @NonNull QSSkinLinearLayout followLayout,
      @NonNull TextView followTextView, @NonNull QSSkinRadiusImageView imageView,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameView, @NonNull TextView priceView,
      @NonNull QSSkinButtonView timeView, @NonNull QSSkinButtonView typeView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.desView = desView;
    this.followImageView = followImageView;
    this.followLayout = followLayout;
    this.followTextView = followTextView;
    this.imageView = imageView;
    this.nameLayout = nameLayout;
    this.nameView = nameView;
    this.priceView = priceView;
    this.timeView = timeView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static JdAiMainStyleRecyclerCounselorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdAiMainStyleRecyclerCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the inflated FrameLayout rather than the parent,
    // which the cast in bind depends on.
    View root = inflater.inflate(R.layout.jd_ai_main_style_recycler_counselor, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so that combination must not be passed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdAiMainStyleRecyclerCounselorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order below and stop at the first miss. For example, if followLayout and
    // typeView are both absent, the block exits at followLayout with id equal to
    // R.id.followLayout, and typeView is never searched.
    missingId: {
      id = R.id.addressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.desView;
      TextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      id = R.id.followImageView;
      ImageView followImageView = ViewBindings.findChildViewById(rootView, id);
      if (followImageView == null) {
        break missingId;
      }

      // followLayout and the followImageView and followTextView found around it are separate
      // fields, so callers can change the follow area and its parts independently.
      id = R.id.followLayout;
      QSSkinLinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.followTextView;
      TextView followTextView = ViewBindings.findChildViewById(rootView, id);
      if (followTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QSSkinRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.timeView;
      QSSkinButtonView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all eleven children were found.
      id = R.id.typeView;
      QSSkinButtonView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new JdAiMainStyleRecyclerCounselorBinding((FrameLayout) rootView, addressView, desView,
          followImageView, followLayout, followTextView, imageView, nameLayout, nameView, priceView,
          timeView, typeView);
    }
    // Reached only through a break, so id is always the last id that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
