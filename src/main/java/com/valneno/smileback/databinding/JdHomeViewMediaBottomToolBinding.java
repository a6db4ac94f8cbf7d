/*
 * Binds the media bottom toolbar: a comment area, a like area, a goods toggle image and a divider,
 * ten child views in all, found beneath a container root. inflate attaches the layout into the
 * given parent and binds that parent, so getRoot is the caller's container and the root is never
 * cast. bind looks up children in a fixed order and builds the binding only after all ten are
 * found. The first absent child aborts binding with an exception naming its id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdHomeViewMediaBottomToolBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * commentLayout and layoutComment are distinct ids of different types, LinearLayout and
   * QSSkinLinearLayout, so they are not interchangeable.
   */
  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final AppCompatImageView ivComment;

  /**
   * A QMUIRadiusImageView2 rather than an AppCompatImageView; the view found under this id must be
   * of that type, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivGoodsToggle;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final QSSkinLinearLayout layoutComment;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCommentCount;

  @NonNull
  public final AppCompatTextView tvLikeCount;

  /**
   * A plain View, so the divider may be any view type in the layout.
   */
  @NonNull
  public final View vDivider;

  /**
   * Stores the found views without checking them; only bind calls it, after every lookup has
   * succeeded.
   */
  private JdHomeViewMediaBottomToolBinding(@NonNull View rootView,
      @NonNull LinearLayout commentLayout, @NonNull AppCompatImageView ivComment,
      @NonNull QMUIRadiusImageView2 ivGoodsToggle, @NonNull AppCompatImageView ivLike,
      @NonNull QSSkinLinearLayout layoutComment, @NonNull LinearLayout likeLayout,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvCommentCount,
      @NonNull AppCompatTextView tvLikeCount, @NonNull View vDivider) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.ivComment = ivComment;
    this.ivGoodsToggle = ivGoodsToggle;
    this.ivLike = ivLike;
    this.layoutComment = layoutComment;
    this.likeLayout = likeLayout;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeViewMediaBottomToolBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and its return value is ignored because parent
    // is bound directly.
    inflater.inflate(R.layout.jd_home_view_media_bottom_tool, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeViewMediaBottomToolBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, which decides the reported id when several are absent;
      // with ivLike and tvLikeCount both missing, the error names ivLike.
      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ivComment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivGoodsToggle;
      QMUIRadiusImageView2 ivGoodsToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsToggle == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      QSSkinLinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      AppCompatTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      AppCompatTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new JdHomeViewMediaBottomToolBinding(rootView, commentLayout, ivComment, ivGoodsToggle,
          ivLike, layoutComment, likeLayout, tvComment, tvCommentCount, tvLikeCount, vDivider);
    }
    // Resolves id to its resource name; reached only through a break, never after the return
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
