/*
 * Holds typed references to the views of the homework select layout after that layout has been
 * inflated straight into a parent the caller supplies. inflate adds the layout's views to that
 * parent and then hands the parent to bind. bind looks up each of the sixteen required child views
 * by ID in a fixed order and passes them to the private constructor. The parent itself becomes the
 * root returned by getRoot, so the binding wraps a container the caller already owns instead of a
 * view of its own. A missing view stops the lookups at once and raises a NullPointerException
 * naming its resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

/**
 * Every public field is final and set once by the constructor, so a binding's view references
 * never change after bind returns.
 */
public final class JdCourseDoHomeworkSelectViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinButtonView bottomBt;

  @NonNull
  public final QSSkinImageView imgTopLeft;

  @NonNull
  public final QSSkinConstraintLayout layoutAnswerBottom;

  @NonNull
  public final QSSkinView layoutBottomLine;

  @NonNull
  public final QSSkinConstraintLayout layoutSelectTitle;

  @NonNull
  public final QSSkinConstraintLayout layoutSelectTop;

  @NonNull
  public final QSSkinView layoutSelectTopLine;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final RecyclerView rvSelectList;

  @NonNull
  public final QSSkinTextView textSelectAnswer;

  @NonNull
  public final QSSkinTextView textSelectAnswerIntro;

  @NonNull
  public final QSSkinTextView textSelectProgress;

  @NonNull
  public final QSSkinTextView textSelectTitle;

  @NonNull
  public final QSSkinTextView textSelectTitleUni;

  /**
   * Typed as a button view even though its name starts with text; bind needs the view found under
   * this ID to be a QSSkinButtonView.
   */
  @NonNull
  public final QSSkinButtonView textSelectType;

  @NonNull
  public final QSSkinTextView textTopRight;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private JdCourseDoHomeworkSelectViewBinding(@NonNull View rootView,
      @NonNull QSSkinButtonView bottomBt, @NonNull QSSkinImageView imgTopLeft,
      @NonNull QSSkinConstraintLayout layoutAnswerBottom, @NonNull QSSkinView layoutBottomLine,
      @NonNull QSSkinConstraintLayout layoutSelectTitle,
      @NonNull QSSkinConstraintLayout layoutSelectTop, @NonNull QSSkinView layoutSelectTopLine,
      @NonNull QSSkinView line, @NonNull RecyclerView rvSelectList,
      @NonNull QSSkinTextView textSelectAnswer, @NonNull QSSkinTextView textSelectAnswerIntro,
      @NonNull QSSkinTextView textSelectProgress, @NonNull QSSkinTextView textSelectTitle,
      @NonNull QSSkinTextView textSelectTitleUni, @NonNull QSSkinButtonView textSelectType,
      @NonNull QSSkinTextView textTopRight) {
    this.rootView = rootView;
    this.bottomBt = bottomBt;
    this.imgTopLeft = imgTopLeft;
    this.layoutAnswerBottom = layoutAnswerBottom;
    this.layoutBottomLine = layoutBottomLine;
    this.layoutSelectTitle = layoutSelectTitle;
    this.layoutSelectTop = layoutSelectTop;
    this.layoutSelectTopLine = layoutSelectTopLine;
    this.line = line;
    this.rvSelectList = rvSelectList;
    this.textSelectAnswer = textSelectAnswer;
    this.textSelectAnswerIntro = textSelectAnswerIntro;
    this.textSelectProgress = textSelectProgress;
    this.textSelectTitle = textSelectTitle;
    this.textSelectTitleUni = textSelectTitleUni;
    this.textSelectType = textSelectType;
    this.textTopRight = textTopRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate or bind, so callers get back the container they
    // supplied, not a fresh layout root.
    return rootView;
  }

  @NonNull
  public static JdCourseDoHomeworkSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check turns a null parent into an immediate
    // NullPointerException with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent when parent is
    // non-null and returns that same parent, so the result is ignored and parent is bound directly
    // on the next line.
    inflater.inflate(R.layout.jd_course_do_homework_select_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseDoHomeworkSelectViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried, so after a break it still names the view
    // that was not found.
    int id;
    // The labeled block acts as a forward jump. Each failed lookup breaks out to the error path
    // after the block, and only a run in which all sixteen lookups succeed reaches the return
    // inside it.
    missingId: {
      id = R.id.bottomBt;
      QSSkinButtonView bottomBt = ViewBindings.findChildViewById(rootView, id);
      if (bottomBt == null) {
        break missingId;
      }

      id = R.id.imgTopLeft;
      QSSkinImageView imgTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTopLeft == null) {
        break missingId;
      }

      id = R.id.layoutAnswerBottom;
      QSSkinConstraintLayout layoutAnswerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswerBottom == null) {
        break missingId;
      }

      id = R.id.layoutBottomLine;
      QSSkinView layoutBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomLine == null) {
        break missingId;
      }

      id = R.id.layoutSelectTitle;
      QSSkinConstraintLayout layoutSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectTitle == null) {
        break missingId;
      }

      id = R.id.layoutSelectTop;
      QSSkinConstraintLayout layoutSelectTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectTop == null) {
        break missingId;
      }

      id = R.id.layoutSelectTopLine;
      QSSkinView layoutSelectTopLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectTopLine == null) {
        break missingId;
      }

      // This ID comes from the com.valneno.module.msg R class rather than this app's R, so the
      // layout's line view must carry the ID declared in that module.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvSelectList;
      RecyclerView rvSelectList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectList == null) {
        break missingId;
      }

      id = R.id.textSelectAnswer;
      QSSkinTextView textSelectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textSelectAnswer == null) {
        break missingId;
      }

      id = R.id.textSelectAnswerIntro;
      QSSkinTextView textSelectAnswerIntro = ViewBindings.findChildViewById(rootView, id);
      if (textSelectAnswerIntro == null) {
        break missingId;
      }

      id = R.id.textSelectProgress;
      QSSkinTextView textSelectProgress = ViewBindings.findChildViewById(rootView, id);
      if (textSelectProgress == null) {
        break missingId;
      }

      id = R.id.textSelectTitle;
      QSSkinTextView textSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSelectTitle == null) {
        break missingId;
      }

      id = R.id.textSelectTitleUni;
      QSSkinTextView textSelectTitleUni = ViewBindings.findChildViewById(rootView, id);
      if (textSelectTitleUni == null) {
        break missingId;
      }

      id = R.id.textSelectType;
      QSSkinButtonView textSelectType = ViewBindings.findChildViewById(rootView, id);
      if (textSelectType == null) {
        break missingId;
      }

      id = R.id.textTopRight;
      QSSkinTextView textTopRight = ViewBindings.findChildViewById(rootView, id);
      if (textTopRight == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Adding a view means adding a lookup
      // above, plus a parameter and a field in matching positions.
      return new JdCourseDoHomeworkSelectViewBinding(rootView, bottomBt, imgTopLeft,
          layoutAnswerBottom, layoutBottomLine, layoutSelectTitle, layoutSelectTop,
          layoutSelectTopLine, line, rvSelectList, textSelectAnswer, textSelectAnswerIntro,
          textSelectProgress, textSelectTitle, textSelectTitleUni, textSelectType, textTopRight);
    }
    // Only the first missing ID in lookup order is reported. For example, if both imgTopLeft and
    // textTopRight were absent, the message names imgTopLeft, because the block stops at its
    // check. getResourceName throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
