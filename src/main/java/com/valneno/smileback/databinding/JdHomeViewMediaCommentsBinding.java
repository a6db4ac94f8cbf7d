/*
 * Gives callers typed, non-null handles to fourteen views of the jd_home_view_media_comments
 * layout, each found once at bind time. The only way in is inflate, which inflates the layout
 * straight into a caller-supplied parent and then hands that parent to bind. bind walks the views
 * under it in a fixed order and either builds the holder or throws, naming the first id it could
 * not find. The parent itself becomes the root, so getRoot returns the container the caller passed
 * rather than a new view, and every field is final once built.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * The constructor assigns each public field exactly once from a value bind has already checked, so
 * a holder never carries a null or changing view reference.
 */
public final class JdHomeViewMediaCommentsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout commentShadow;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final QSSkinFrameLayout dragLineView;

  @NonNull
  public final QMUIRadiusImageView ivUserIconCommentBottom;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final QMUILinearLayout layoutLoadingMask;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCommentSend;

  @NonNull
  public final AppCompatTextView tvCommentsCount;

  @NonNull
  public final AppCompatTextView tvPostLoadingText;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private JdHomeViewMediaCommentsBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout commentShadow, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull QSSkinFrameLayout dragLineView, @NonNull QMUIRadiusImageView ivUserIconCommentBottom,
      @NonNull LinearLayout layoutComment, @NonNull QMUILinearLayout layoutLoadingMask,
      @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView rvComments,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvCommentSend, @NonNull AppCompatTextView tvCommentsCount,
      @NonNull AppCompatTextView tvPostLoadingText) {
    this.rootView = rootView;
    this.commentShadow = commentShadow;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.dragLineView = dragLineView;
    this.ivUserIconCommentBottom = ivUserIconCommentBottom;
    this.layoutComment = layoutComment;
    this.layoutLoadingMask = layoutLoadingMask;
    this.layoutTitle = layoutTitle;
    this.rvComments = rvComments;
    this.title = title;
    this.tvComment = tvComment;
    this.tvCommentSend = tvCommentSend;
    this.tvCommentsCount = tvCommentsCount;
    this.tvPostLoadingText = tvPostLoadingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeViewMediaCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This form needs a real parent, because the layout's views are attached to it and it serves
    // as the binding root; a null parent fails here with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches what it inflates to parent when parent is
    // non-null; its return value is not kept because lookup starts from parent.
    inflater.inflate(R.layout.jd_home_view_media_comments, parent);
    // Lookup runs from parent, so each id must be unique within parent's subtree for every field
    // to receive this layout's view.
    return bind(parent);
  }

  @NonNull
  public static JdHomeViewMediaCommentsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just returned null.
    int id;
    // Each step sets id before its lookup and breaks out on null, which skips the constructor call
    // and falls through to the throw. Lookups run in field order, so with several ids absent only
    // the first is reported: if both dividerTop and title are missing, the message names
    // dividerTop.
    missingId: {
      id = R.id.commentShadow;
      // findChildViewById searches the views beneath rootView, and its result is assigned to the
      // declared type, so a view of another class under this id fails with ClassCastException.
      QMUILinearLayout commentShadow = ViewBindings.findChildViewById(rootView, id);
      if (commentShadow == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dragLineView;
      QSSkinFrameLayout dragLineView = ViewBindings.findChildViewById(rootView, id);
      if (dragLineView == null) {
        break missingId;
      }

      id = R.id.ivUserIconCommentBottom;
      QMUIRadiusImageView ivUserIconCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIconCommentBottom == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutLoadingMask;
      QMUILinearLayout layoutLoadingMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingMask == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentSend;
      AppCompatTextView tvCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSend == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      AppCompatTextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvPostLoadingText;
      AppCompatTextView tvPostLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLoadingText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new JdHomeViewMediaCommentsBinding(rootView, commentShadow, dividerBottom, dividerTop,
          dragLineView, ivUserIconCommentBottom, layoutComment, layoutLoadingMask, layoutTitle,
          rvComments, title, tvComment, tvCommentSend, tvCommentsCount, tvPostLoadingText);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; this
    // local can share the name missingId with the label because labels live in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is built on failure, and the exception text carries the resolved name of the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
