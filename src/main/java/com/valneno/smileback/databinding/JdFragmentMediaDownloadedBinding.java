/*
 * Exposes the views of the downloaded-media fragment: a skinned ConstraintLayout root with a
 * RecyclerView, a skinned button, a StatusView, three skinned linear layouts, an image, two
 * divider views and five skinned text views. inflate creates the view tree and passes it to bind.
 * bind resolves fourteen children by id in a fixed order and stores them in final fields through
 * the private constructor. When any lookup returns null, the binding is not built and bind throws
 * with that id's resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdFragmentMediaDownloadedBinding implements ViewBinding {
  /**
   * Typed as the skinned ConstraintLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class placed under its id is accepted.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final AppCompatImageView imgCheckBottomAll;

  @NonNull
  public final RecyclerView jdMediaDownloadedList;

  @NonNull
  public final QSSkinButtonView jdMediaDownloadedTrash;

  @NonNull
  public final QSSkinLinearLayout layoutBottom;

  @NonNull
  public final QSSkinLinearLayout layoutCheckAll;

  @NonNull
  public final QSSkinLinearLayout layoutCheckLeftAll;

  @NonNull
  public final QSSkinView lineBottom;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView textAll;

  @NonNull
  public final QSSkinTextView textCheckContent;

  @NonNull
  public final QSSkinTextView textCheckNum;

  @NonNull
  public final QSSkinTextView textCheckSize;

  @NonNull
  public final QSSkinTextView textUnit;

  private JdFragmentMediaDownloadedBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull View bottomLineView, @NonNull AppCompatImageView imgCheckBottomAll,
      @NonNull RecyclerView jdMediaDownloadedList,
      @NonNull QSSkinButtonView jdMediaDownloadedTrash, @NonNull QSSkinLinearLayout layoutBottom,
      @NonNull QSSkinLinearLayout layoutCheckAll, @NonNull QSSkinLinearLayout layoutCheckLeftAll,
      @NonNull QSSkinView lineBottom, @NonNull StatusView statusView,
      @NonNull QSSkinTextView textAll, @NonNull QSSkinTextView textCheckContent,
      @NonNull QSSkinTextView textCheckNum, @NonNull QSSkinTextView textCheckSize,
      @NonNull QSSkinTextView textUnit) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.imgCheckBottomAll = imgCheckBottomAll;
    this.jdMediaDownloadedList = jdMediaDownloadedList;
    this.jdMediaDownloadedTrash = jdMediaDownloadedTrash;
    this.layoutBottom = layoutBottom;
    this.layoutCheckAll = layoutCheckAll;
    this.layoutCheckLeftAll = layoutCheckLeftAll;
    this.lineBottom = lineBottom;
    this.statusView = statusView;
    this.textAll = textAll;
    this.textCheckContent = textCheckContent;
    this.textCheckNum = textCheckNum;
    this.textCheckSize = textCheckSize;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdFragmentMediaDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container-derived layout params, and its
    // layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdFragmentMediaDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_home_activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdFragmentMediaDownloadedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it on the first missing child. With
    // fourteen checks in sequence, a layout missing several ids reports only the earliest one in
    // this order.
    missingId: {
      id = R.id.bottom_line_view;
      // The lookup's result is cast to the declared variable type, so a view of a different class
      // under that id fails with ClassCastException, not with the missing-id error below.
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.imgChapterRight;
      AppCompatImageView imgCheckBottomAll = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckBottomAll == null) {
        break missingId;
      }

      id = R.id.jd_media_downloaded_item_title;
      RecyclerView jdMediaDownloadedList = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadedList == null) {
        break missingId;
      }

      id = R.id.jd_media_downloaded_section_list;
      QSSkinButtonView jdMediaDownloadedTrash = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadedTrash == null) {
        break missingId;
      }

      id = R.id.layoutBeautyFace;
      QSSkinLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCenterIntro;
      QSSkinLinearLayout layoutCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckAll == null) {
        break missingId;
      }

      id = R.id.layoutCheckAll;
      QSSkinLinearLayout layoutCheckLeftAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckLeftAll == null) {
        break missingId;
      }

      id = R.id.line2;
      QSSkinView lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.status_line;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.testing_title_view;
      QSSkinTextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.textCatalogueTitle;
      QSSkinTextView textCheckContent = ViewBindings.findChildViewById(rootView, id);
      if (textCheckContent == null) {
        break missingId;
      }

      id = R.id.textCenter;
      QSSkinTextView textCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (textCheckNum == null) {
        break missingId;
      }

      id = R.id.textCheckContent;
      QSSkinTextView textCheckSize = ViewBindings.findChildViewById(rootView, id);
      if (textCheckSize == null) {
        break missingId;
      }

      id = R.id.textTotalPrice;
      QSSkinTextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      // The root is cast here without any earlier check, so a root that is not a
      // QSSkinConstraintLayout throws ClassCastException even when all fourteen children were
      // found.
      return new JdFragmentMediaDownloadedBinding((QSSkinConstraintLayout) rootView, bottomLineView,
          imgCheckBottomAll, jdMediaDownloadedList, jdMediaDownloadedTrash, layoutBottom,
          layoutCheckAll, layoutCheckLeftAll, lineBottom, statusView, textAll, textCheckContent,
          textCheckNum, textCheckSize, textUnit);
    }
    // getResourceName yields a package:type/entry string for the id left by the failed lookup, and
    // that string is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
