/*
 * Binds the downloading-media fragment layout: a ConstraintLayout root with two plain divider
 * views, a RecyclerView, a StatusView and two skinned buttons. inflate creates the tree and passes
 * it to bind. bind resolves the six children in a fixed order and builds the binding, or throws
 * with the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdFragmentMediaDownloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View centerLineView;

  @NonNull
  public final QSSkinButtonView jdMediaDownloadingAll;

  @NonNull
  public final RecyclerView jdMediaDownloadingList;

  @NonNull
  public final QSSkinButtonView jdMediaDownloadingTrash;

  @NonNull
  public final StatusView statusView;

  private JdFragmentMediaDownloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineView, @NonNull View centerLineView,
      @NonNull QSSkinButtonView jdMediaDownloadingAll,
      @NonNull RecyclerView jdMediaDownloadingList,
      @NonNull QSSkinButtonView jdMediaDownloadingTrash, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.centerLineView = centerLineView;
    this.jdMediaDownloadingAll = jdMediaDownloadingAll;
    this.jdMediaDownloadingList = jdMediaDownloadingList;
    this.jdMediaDownloadingTrash = jdMediaDownloadingTrash;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdFragmentMediaDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container-derived layout params, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdFragmentMediaDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the root is added here, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_fragment_media_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdFragmentMediaDownloadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id of the first missing child;
    // any later children are not checked.
    missingId: {
      id = R.id.bottom_line_view;
      // bottomLineView and centerLineView are typed as plain View, so any view class under these
      // ids passes.
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.center_line_view;
      View centerLineView = ViewBindings.findChildViewById(rootView, id);
      if (centerLineView == null) {
        break missingId;
      }

      // jdMediaDownloadingAll is found by jd_media_downloading_all, so renaming that id
      // in the layout breaks this binding.
      id = R.id.jd_media_downloading_all;
      QSSkinButtonView jdMediaDownloadingAll = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadingAll == null) {
        break missingId;
      }

      id = R.id.jd_media_downloading_list;
      RecyclerView jdMediaDownloadingList = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadingList == null) {
        break missingId;
      }

      id = R.id.jd_media_downloading_trash;
      QSSkinButtonView jdMediaDownloadingTrash = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadingTrash == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Only the children are checked before this cast, so a root of another type throws
      // ClassCastException.
      return new JdFragmentMediaDownloadingBinding((ConstraintLayout) rootView, bottomLineView,
          centerLineView, jdMediaDownloadingAll, jdMediaDownloadingList, jdMediaDownloadingTrash,
          statusView);
    }
    // getResourceName converts the id left by the failed lookup into a package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
