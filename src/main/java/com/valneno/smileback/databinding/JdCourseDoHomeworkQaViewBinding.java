/*
 * Binds the views of the jd_course_do_homework_qa_view layout to typed public fields so callers
 * can reach them without their own lookups. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up 31 child views by id in a fixed order and passes them, with the root
 * cast to QMUIConstraintLayout, to the private constructor. A binding therefore exists only after
 * every lookup has succeeded. The first absent id ends the lookups with a NullPointerException
 * that names that id's resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valneno.module.course.recommend.view.JDCollapsedTextView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Holds no state beyond the view references fixed at construction, and all fields are final, so a
 * binding stays tied to the one view tree it was bound to.
 */
public final class JdCourseDoHomeworkQaViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * from View to QMUIConstraintLayout.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final QMUIConstraintLayout bottomLayout;

  @NonNull
  public final QSSkinTextView editCountView;

  @NonNull
  public final QSSkinFrameLayout editLayout;

  /**
   * This field and editTipView come from the snake_case ids edit_scroll_view and edit_tip_view,
   * turned into camelCase. The layout ids therefore differ from the field names.
   */
  @NonNull
  public final NestedScrollView editScrollView;

  @NonNull
  public final TextView editTipView;

  @NonNull
  public final QSSkinEditText editView;

  @NonNull
  public final QSSkinLinearLayout floatBt;

  @NonNull
  public final QSSkinImageView iconPdf;

  @NonNull
  public final QSSkinImageView imgNoNameSelect;

  @NonNull
  public final QSSkinImageView imgPdfDelete;

  @NonNull
  public final QSSkinImageView imgPdfType;

  @NonNull
  public final QSSkinImageView imgPicType;

  @NonNull
  public final QSSkinImageView imgPublicSelect;

  @NonNull
  public final QSSkinImageView imgTopLeft;

  @NonNull
  public final QSSkinConstraintLayout layoutFile;

  @NonNull
  public final QSSkinLinearLayout layoutNoName;

  @NonNull
  public final QSSkinConstraintLayout layoutPdf;

  @NonNull
  public final QSSkinLinearLayout layoutPublic;

  @NonNull
  public final QSSkinLinearLayout layoutQATarget;

  @NonNull
  public final QSSkinLinearLayout layoutQATitle;

  @NonNull
  public final QSSkinConstraintLayout layoutTargetRTF;

  @NonNull
  public final QSSkinLinearLayout layoutTopView;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final QSSkinConstraintLayout scrollLayout;

  @NonNull
  public final QSSkinButtonView tagQAType;

  @NonNull
  public final QSSkinTextView textPdfName;

  @NonNull
  public final QSSkinTextView textPdfSize;

  @NonNull
  public final JDCollapsedTextView textQATarget;

  @NonNull
  public final JDCollapsedTextView textQATitle;

  @NonNull
  public final QSSkinTextView textTopRight;

  /**
   * Private so that bind is the only way to build a binding. It only assigns, because bind has
   * already rejected any null view before calling it.
   */
  private JdCourseDoHomeworkQaViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull QMUIConstraintLayout bottomLayout,
      @NonNull QSSkinTextView editCountView, @NonNull QSSkinFrameLayout editLayout,
      @NonNull NestedScrollView editScrollView, @NonNull TextView editTipView,
      @NonNull QSSkinEditText editView, @NonNull QSSkinLinearLayout floatBt,
      @NonNull QSSkinImageView iconPdf, @NonNull QSSkinImageView imgNoNameSelect,
      @NonNull QSSkinImageView imgPdfDelete, @NonNull QSSkinImageView imgPdfType,
      @NonNull QSSkinImageView imgPicType, @NonNull QSSkinImageView imgPublicSelect,
      @NonNull QSSkinImageView imgTopLeft, @NonNull QSSkinConstraintLayout layoutFile,
      @NonNull QSSkinLinearLayout layoutNoName, @NonNull QSSkinConstraintLayout layoutPdf,
      @NonNull QSSkinLinearLayout layoutPublic, @NonNull QSSkinLinearLayout layoutQATarget,
      @NonNull QSSkinLinearLayout layoutQATitle, @NonNull QSSkinConstraintLayout layoutTargetRTF,
      @NonNull QSSkinLinearLayout layoutTopView, @NonNull RecyclerView rvPhoto,
      @NonNull QSSkinConstraintLayout scrollLayout, @NonNull QSSkinButtonView tagQAType,
      @NonNull QSSkinTextView textPdfName, @NonNull QSSkinTextView textPdfSize,
      @NonNull JDCollapsedTextView textQATarget, @NonNull JDCollapsedTextView textQATitle,
      @NonNull QSSkinTextView textTopRight) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomLayout = bottomLayout;
    this.editCountView = editCountView;
    this.editLayout = editLayout;
    this.editScrollView = editScrollView;
    this.editTipView = editTipView;
    this.editView = editView;
    this.floatBt = floatBt;
    this.iconPdf = iconPdf;
    this.imgNoNameSelect = imgNoNameSelect;
    this.imgPdfDelete = imgPdfDelete;
    this.imgPdfType = imgPdfType;
    this.imgPicType = imgPicType;
    this.imgPublicSelect = imgPublicSelect;
    this.imgTopLeft = imgTopLeft;
    this.layoutFile = layoutFile;
    this.layoutNoName = layoutNoName;
    this.layoutPdf = layoutPdf;
    this.layoutPublic = layoutPublic;
    this.layoutQATarget = layoutQATarget;
    this.layoutQATitle = layoutQATitle;
    this.layoutTargetRTF = layoutTargetRTF;
    this.layoutTopView = layoutTopView;
    this.rvPhoto = rvPhoto;
    this.scrollLayout = scrollLayout;
    this.tagQAType = tagQAType;
    this.textPdfName = textPdfName;
    this.textPdfSize = textPdfSize;
    this.textQATarget = textQATarget;
    this.textQATitle = textQATitle;
    this.textTopRight = textTopRight;
  }

  /**
   * Returns the same root object that was given to bind, so callers can attach it to a hierarchy
   * or show it directly.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without parent layout parameters and left
   * detached, for the caller to attach.
   */
  @NonNull
  public static JdCourseDoHomeworkQaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDoHomeworkQaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params from the
    // parent without attaching. Attaching is done below by hand so that bind receives the inflated
    // root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.jd_course_do_homework_qa_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is absent, bind throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere. rootView must be a QMUIConstraintLayout and must hold each
   * required id below it, or this method throws.
   */
  @NonNull
  public static JdCourseDoHomeworkQaViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the exit for any failed lookup. Each break skips the remaining lookups
    // and the constructor call and lands at the throw, with id still holding the view that was
    // missing.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another class at this id fails with a ClassCastException instead of
      // reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      QMUIConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.editCountView;
      QSSkinTextView editCountView = ViewBindings.findChildViewById(rootView, id);
      if (editCountView == null) {
        break missingId;
      }

      id = R.id.editLayout;
      QSSkinFrameLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // Example: if the layout lacked edit_scroll_view, the first four lookups would succeed and
      // id would hold R.id.edit_scroll_view when the break runs. The message would then name that
      // entry, not the field name editScrollView.
      id = R.id.edit_scroll_view;
      NestedScrollView editScrollView = ViewBindings.findChildViewById(rootView, id);
      if (editScrollView == null) {
        break missingId;
      }

      id = R.id.edit_tip_view;
      TextView editTipView = ViewBindings.findChildViewById(rootView, id);
      if (editTipView == null) {
        break missingId;
      }

      id = R.id.editView;
      QSSkinEditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.floatBt;
      QSSkinLinearLayout floatBt = ViewBindings.findChildViewById(rootView, id);
      if (floatBt == null) {
        break missingId;
      }

      id = R.id.iconPdf;
      QSSkinImageView iconPdf = ViewBindings.findChildViewById(rootView, id);
      if (iconPdf == null) {
        break missingId;
      }

      id = R.id.imgNoNameSelect;
      QSSkinImageView imgNoNameSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgNoNameSelect == null) {
        break missingId;
      }

      id = R.id.imgPdfDelete;
      QSSkinImageView imgPdfDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgPdfDelete == null) {
        break missingId;
      }

      id = R.id.imgPdfType;
      QSSkinImageView imgPdfType = ViewBindings.findChildViewById(rootView, id);
      if (imgPdfType == null) {
        break missingId;
      }

      id = R.id.imgPicType;
      QSSkinImageView imgPicType = ViewBindings.findChildViewById(rootView, id);
      if (imgPicType == null) {
        break missingId;
      }

      id = R.id.imgPublicSelect;
      QSSkinImageView imgPublicSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgPublicSelect == null) {
        break missingId;
      }

      id = R.id.imgTopLeft;
      QSSkinImageView imgTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTopLeft == null) {
        break missingId;
      }

      id = R.id.layoutFile;
      QSSkinConstraintLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.layoutNoName;
      QSSkinLinearLayout layoutNoName = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoName == null) {
        break missingId;
      }

      id = R.id.layoutPdf;
      QSSkinConstraintLayout layoutPdf = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdf == null) {
        break missingId;
      }

      id = R.id.layoutPublic;
      QSSkinLinearLayout layoutPublic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublic == null) {
        break missingId;
      }

      id = R.id.layoutQATarget;
      QSSkinLinearLayout layoutQATarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutQATarget == null) {
        break missingId;
      }

      id = R.id.layoutQATitle;
      QSSkinLinearLayout layoutQATitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutQATitle == null) {
        break missingId;
      }

      id = R.id.layoutTargetRTF;
      QSSkinConstraintLayout layoutTargetRTF = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetRTF == null) {
        break missingId;
      }

      id = R.id.layoutTopView;
      QSSkinLinearLayout layoutTopView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopView == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      // Another snake_case id that maps to the camelCase field scrollLayout.
      id = R.id.scroll_layout;
      QSSkinConstraintLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tagQAType;
      QSSkinButtonView tagQAType = ViewBindings.findChildViewById(rootView, id);
      if (tagQAType == null) {
        break missingId;
      }

      id = R.id.textPdfName;
      QSSkinTextView textPdfName = ViewBindings.findChildViewById(rootView, id);
      if (textPdfName == null) {
        break missingId;
      }

      id = R.id.textPdfSize;
      QSSkinTextView textPdfSize = ViewBindings.findChildViewById(rootView, id);
      if (textPdfSize == null) {
        break missingId;
      }

      id = R.id.textQATarget;
      JDCollapsedTextView textQATarget = ViewBindings.findChildViewById(rootView, id);
      if (textQATarget == null) {
        break missingId;
      }

      id = R.id.textQATitle;
      JDCollapsedTextView textQATitle = ViewBindings.findChildViewById(rootView, id);
      if (textQATitle == null) {
        break missingId;
      }

      id = R.id.textTopRight;
      QSSkinTextView textTopRight = ViewBindings.findChildViewById(rootView, id);
      if (textTopRight == null) {
        break missingId;
      }

      // Reached only when all 31 lookups found a view. The cast throws a ClassCastException if the
      // layout's root is some other class.
      return new JdCourseDoHomeworkQaViewBinding((QMUIConstraintLayout) rootView, appBarLayout,
          bottomLayout, editCountView, editLayout, editScrollView, editTipView, editView,
          floatBt, iconPdf, imgNoNameSelect, imgPdfDelete, imgPdfType, imgPicType,
          imgPublicSelect, imgTopLeft, layoutFile, layoutNoName, layoutPdf, layoutPublic,
          layoutQATarget, layoutQATitle, layoutTargetRTF, layoutTopView, rvPhoto, scrollLayout,
          tagQAType, textPdfName, textPdfSize, textQATarget, textQATitle, textTopRight);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the id
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps every public field non-null for any caller
    // that gets a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
