/*
 * Binds the jd_media_download_fragment_ongoing layout to typed fields. Callers either call
 * inflate, which builds the view tree from that layout and passes its root to bind, or call bind
 * on a root they already hold. bind looks up six required children by id in a fixed order. It
 * returns a binding only when every lookup succeeds; otherwise it throws, naming the first id it
 * could not find. The fields are final, so a binding keeps the same views for its lifetime.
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

public final class JdMediaDownloadFragmentOngoingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * layout root to that class.
   */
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

  private JdMediaDownloadFragmentOngoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineView, @NonNull View centerLineView,
      @NonNull QSSkinButtonView jdMediaDownloadingAll, @NonNull RecyclerView jdMediaDownloadingList,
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

  /**
   * Passes a null parent, so the root's layout parameters are not resolved against any container
   * and the returned root is unattached.
   */
  @NonNull
  public static JdMediaDownloadFragmentOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaDownloadFragmentOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout parameters here and bind receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.jd_media_download_fragment_ongoing, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaDownloadFragmentOngoingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first missing
    // view. For example, if bottom_line_view is found but center_line_view is not, the message
    // reads Missing required view with ID: <package>:id/center_line_view, and the later four are
    // never searched.
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.center_line_view;
      View centerLineView = ViewBindings.findChildViewById(rootView, id);
      if (centerLineView == null) {
        break missingId;
      }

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

      // Reached only when all six lookups returned non-null; the cast requires the layout's root
      // to be a ConstraintLayout.
      return new JdMediaDownloadFragmentOngoingBinding((ConstraintLayout) rootView, bottomLineView,
          centerLineView, jdMediaDownloadingAll, jdMediaDownloadingList, jdMediaDownloadingTrash,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
