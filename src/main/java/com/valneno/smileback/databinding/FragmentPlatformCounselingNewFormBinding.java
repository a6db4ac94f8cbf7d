/*
 * Gives typed access to six views of the fragment_platform_counseling_new_form layout, among them
 * a RecyclerView and a StatusView. inflate creates the tree and passes it to bind. bind finds each
 * id below the root in a fixed order and either returns a binding whose final fields are all
 * non-null or throws, naming the first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class FragmentPlatformCounselingNewFormBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot as QSSkinConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout layoutBtn;

  @NonNull
  public final QSSkinLinearLayout layoutTimeOut;

  @NonNull
  public final RecyclerView rvForm;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView tvBtnText1;

  @NonNull
  public final QSSkinTextView tvBtnText2;

  private FragmentPlatformCounselingNewFormBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinLinearLayout layoutBtn, @NonNull QSSkinLinearLayout layoutTimeOut,
      @NonNull RecyclerView rvForm, @NonNull StatusView statusView,
      @NonNull QSSkinTextView tvBtnText1, @NonNull QSSkinTextView tvBtnText2) {
    this.rootView = rootView;
    this.layoutBtn = layoutBtn;
    this.layoutTimeOut = layoutTimeOut;
    this.rvForm = rvForm;
    this.statusView = statusView;
    this.tvBtnText1 = tvBtnText1;
    this.tvBtnText2 = tvBtnText2;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformCounselingNewFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformCounselingNewFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent only for its layout params and is never attached by inflate,
    // so the root, not the parent, reaches bind; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_platform_counseling_new_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformCounselingNewFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that on a break it names the view that was missing; success
    // leaves the block only through the return.
    missingId: {
      id = R.id.layout_btn;
      QSSkinLinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_time_out;
      QSSkinLinearLayout layoutTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeOut == null) {
        break missingId;
      }

      id = R.id.rv_form;
      RecyclerView rvForm = ViewBindings.findChildViewById(rootView, id);
      if (rvForm == null) {
        break missingId;
      }

      // If layout_btn, layout_time_out and rv_form are present but status_view is not, the break
      // fires here with id equal to R.id.status_view, and tv_btn_text1 and tv_btn_text2 are never
      // looked up.
      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_btn_text1;
      QSSkinTextView tvBtnText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText1 == null) {
        break missingId;
      }

      id = R.id.tv_btn_text2;
      QSSkinTextView tvBtnText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QSSkinConstraintLayout.
      return new FragmentPlatformCounselingNewFormBinding((QSSkinConstraintLayout) rootView,
          layoutBtn, layoutTimeOut, rvForm, statusView, tvBtnText1, tvBtnText2);
    }
    // The message carries the resource name of the failing id rather than its number, so the
    // absent view can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
