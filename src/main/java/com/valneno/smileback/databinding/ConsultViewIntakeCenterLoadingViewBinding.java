/*
 * Holds typed references to eight JDIntakeCenterLoadingBlock views, a back image and a
 * QSStatusBar, all found under a caller-supplied parent. inflate adds the layout's views to that
 * parent, and bind resolves the ten IDs in a fixed order, so the parent is what getRoot returns.
 * Any absent ID ends the lookup with a NullPointerException naming it, so a layout missing any one
 * of these views cannot be bound.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.intake.online.select_time.view.JDIntakeCenterLoadingBlock;
import com.valneno.smileback.R;
import com.open.qskit.view.QSStatusBar;

public final class ConsultViewIntakeCenterLoadingViewBinding implements ViewBinding {
  /**
   * This is the caller's parent when the binding is created through inflate, or whatever view was
   * passed when bind is called directly.
   */
  @NonNull
  private final View rootView;

  /**
   * block1 to block8 are separate fields with matching IDs, with no array, so adding a block means
   * adding a field, a constructor parameter and a lookup.
   */
  @NonNull
  public final JDIntakeCenterLoadingBlock block1;

  @NonNull
  public final JDIntakeCenterLoadingBlock block2;

  @NonNull
  public final JDIntakeCenterLoadingBlock block3;

  @NonNull
  public final JDIntakeCenterLoadingBlock block4;

  @NonNull
  public final JDIntakeCenterLoadingBlock block5;

  @NonNull
  public final JDIntakeCenterLoadingBlock block6;

  @NonNull
  public final JDIntakeCenterLoadingBlock block7;

  @NonNull
  public final JDIntakeCenterLoadingBlock block8;

  @NonNull
  public final AppCompatImageView ivNavBackLoading;

  @NonNull
  public final QSStatusBar statusSpace;

  private ConsultViewIntakeCenterLoadingViewBinding(@NonNull View rootView,
      @NonNull JDIntakeCenterLoadingBlock block1, @NonNull JDIntakeCenterLoadingBlock block2,
      @NonNull JDIntakeCenterLoadingBlock block3, @NonNull JDIntakeCenterLoadingBlock block4,
      @NonNull JDIntakeCenterLoadingBlock block5, @NonNull JDIntakeCenterLoadingBlock block6,
      @NonNull JDIntakeCenterLoadingBlock block7, @NonNull JDIntakeCenterLoadingBlock block8,
      @NonNull AppCompatImageView ivNavBackLoading, @NonNull QSStatusBar statusSpace) {
    this.rootView = rootView;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.block5 = block5;
    this.block6 = block6;
    this.block7 = block7;
    this.block8 = block8;
    this.ivNavBackLoading = ivNavBackLoading;
    this.statusSpace = statusSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewIntakeCenterLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so this check fails before inflation
    // touches the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent immediately; the return value is ignored because, when attaching, it
    // would be the parent anyway.
    inflater.inflate(R.layout.consult_view_intake_center_loading_view, parent);
    // bind accepts any View, but a view with no children yields no matches and fails on block1.
    return bind(parent);
  }

  @NonNull
  public static ConsultViewIntakeCenterLoadingViewBinding bind(@NonNull View rootView) {
    // Holds the ID being sought. For example, if block5 is absent, it still holds R.id.block5
    // after the break, and blocks 6 to 8 are never looked up.
    int id;
    missingId: {
      id = R.id.block1;
      JDIntakeCenterLoadingBlock block1 = ViewBindings.findChildViewById(rootView, id);
      if (block1 == null) {
        break missingId;
      }

      id = R.id.block2;
      JDIntakeCenterLoadingBlock block2 = ViewBindings.findChildViewById(rootView, id);
      if (block2 == null) {
        break missingId;
      }

      id = R.id.block3;
      JDIntakeCenterLoadingBlock block3 = ViewBindings.findChildViewById(rootView, id);
      if (block3 == null) {
        break missingId;
      }

      id = R.id.block4;
      JDIntakeCenterLoadingBlock block4 = ViewBindings.findChildViewById(rootView, id);
      if (block4 == null) {
        break missingId;
      }

      id = R.id.block5;
      JDIntakeCenterLoadingBlock block5 = ViewBindings.findChildViewById(rootView, id);
      if (block5 == null) {
        break missingId;
      }

      id = R.id.block6;
      JDIntakeCenterLoadingBlock block6 = ViewBindings.findChildViewById(rootView, id);
      if (block6 == null) {
        break missingId;
      }

      id = R.id.block7;
      JDIntakeCenterLoadingBlock block7 = ViewBindings.findChildViewById(rootView, id);
      if (block7 == null) {
        break missingId;
      }

      id = R.id.block8;
      JDIntakeCenterLoadingBlock block8 = ViewBindings.findChildViewById(rootView, id);
      if (block8 == null) {
        break missingId;
      }

      id = R.id.ivNavBackLoading;
      AppCompatImageView ivNavBackLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBackLoading == null) {
        break missingId;
      }

      id = R.id.statusSpace;
      QSStatusBar statusSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusSpace == null) {
        break missingId;
      }

      // No cast is needed here, because the root field is a plain View.
      return new ConsultViewIntakeCenterLoadingViewBinding(rootView, block1, block2, block3, block4,
          block5, block6, block7, block8, ivNavBackLoading, statusSpace);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
