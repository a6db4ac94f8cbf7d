/*
 * Holds direct references to the 17 required child views of a header layout, so callers can use
 * them without looking them up again. Instances come only from inflate or bind. inflate adds the
 * layout's views into a parent the caller supplies and then passes that parent to bind. bind finds
 * each required child in a fixed order and builds the object through the private constructor. If
 * any required view is absent, bind throws instead of returning a half-filled object, so every
 * public field is non-null once an instance exists.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdCourseBuyAfterHomeworkListHeaderViewBinding implements ViewBinding {
  /**
   * Holds the view given to bind. When the binding is made through inflate, this is the caller's
   * parent, not a new view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinView firstOval;

  @NonNull
  public final QMUIFloatLayout floatTopFirst;

  @NonNull
  public final QMUIFloatLayout floatTopSecond;

  @NonNull
  public final QSSkinImageView iconExcellent;

  @NonNull
  public final QSSkinImageView iconFinish;

  @NonNull
  public final QSSkinImageView imgDiploma;

  @NonNull
  public final QSSkinLinearLayout layoutRadius;

  @NonNull
  public final QSSkinLinearLayout layoutTop;

  @NonNull
  public final QSSkinConstraintLayout layoutTopContent;

  @NonNull
  public final QSSkinConstraintLayout layoutTopExcellent;

  @NonNull
  public final QSSkinView secondOval;

  @NonNull
  public final QSSkinTextView textExcellent;

  @NonNull
  public final QSSkinTextView textExcellentNum;

  @NonNull
  public final QSSkinTextView textFinish;

  @NonNull
  public final QSSkinTextView textFinishLine;

  @NonNull
  public final QSSkinTextView textFinishNum;

  @NonNull
  public final QSSkinTextView textFinishTotalNum;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The references are stored without further checks.
   */
  private JdCourseBuyAfterHomeworkListHeaderViewBinding(@NonNull View rootView,
      @NonNull QSSkinView firstOval, @NonNull QMUIFloatLayout floatTopFirst,
      @NonNull QMUIFloatLayout floatTopSecond, @NonNull QSSkinImageView iconExcellent,
      @NonNull QSSkinImageView iconFinish, @NonNull QSSkinImageView imgDiploma,
      @NonNull QSSkinLinearLayout layoutRadius, @NonNull QSSkinLinearLayout layoutTop,
      @NonNull QSSkinConstraintLayout layoutTopContent,
      @NonNull QSSkinConstraintLayout layoutTopExcellent, @NonNull QSSkinView secondOval,
      @NonNull QSSkinTextView textExcellent, @NonNull QSSkinTextView textExcellentNum,
      @NonNull QSSkinTextView textFinish, @NonNull QSSkinTextView textFinishLine,
      @NonNull QSSkinTextView textFinishNum, @NonNull QSSkinTextView textFinishTotalNum) {
    this.rootView = rootView;
    this.firstOval = firstOval;
    this.floatTopFirst = floatTopFirst;
    this.floatTopSecond = floatTopSecond;
    this.iconExcellent = iconExcellent;
    this.iconFinish = iconFinish;
    this.imgDiploma = imgDiploma;
    this.layoutRadius = layoutRadius;
    this.layoutTop = layoutTop;
    this.layoutTopContent = layoutTopContent;
    this.layoutTopExcellent = layoutTopExcellent;
    this.secondOval = secondOval;
    this.textExcellent = textExcellent;
    this.textExcellentNum = textExcellentNum;
    this.textFinish = textFinish;
    this.textFinishLine = textFinishLine;
    this.textFinishNum = textFinishNum;
    this.textFinishTotalNum = textFinishTotalNum;
  }

  /**
   * Returns the same object passed to bind, so after inflate this is the parent container rather
   * than a view the layout created.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit check turns a null parent into a NullPointerException with the message "parent"
   * before any inflation starts, despite the NonNull annotation.
   */
  @NonNull
  public static JdCourseBuyAfterHomeworkListHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the layout's views to parent and returns
    // parent itself. That is why the result is ignored and parent is what gets bound.
    inflater.inflate(R.layout.jd_course_buy_after_homework_list_header_view, parent);
    // parent may already hold other children, and bind searches all of them, so any view under
    // parent with a matching id can be picked up, not only the ones this layout added.
    return bind(parent);
  }

  /**
   * Looks up the 17 required views one by one under rootView. id is reassigned before each lookup,
   * so when a lookup returns null, id still holds the id that failed.
   */
  @NonNull
  public static JdCourseBuyAfterHomeworkListHeaderViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView and skips rootView
      // itself, so an id on the root would not be matched here.
      id = R.id.firstOval;
      QSSkinView firstOval = ViewBindings.findChildViewById(rootView, id);
      if (firstOval == null) {
        break missingId;
      }

      id = R.id.floatTopFirst;
      QMUIFloatLayout floatTopFirst = ViewBindings.findChildViewById(rootView, id);
      if (floatTopFirst == null) {
        break missingId;
      }

      id = R.id.floatTopSecond;
      QMUIFloatLayout floatTopSecond = ViewBindings.findChildViewById(rootView, id);
      if (floatTopSecond == null) {
        break missingId;
      }

      id = R.id.iconExcellent;
      QSSkinImageView iconExcellent = ViewBindings.findChildViewById(rootView, id);
      if (iconExcellent == null) {
        break missingId;
      }

      id = R.id.iconFinish;
      QSSkinImageView iconFinish = ViewBindings.findChildViewById(rootView, id);
      if (iconFinish == null) {
        break missingId;
      }

      id = R.id.imgDiploma;
      QSSkinImageView imgDiploma = ViewBindings.findChildViewById(rootView, id);
      if (imgDiploma == null) {
        break missingId;
      }

      id = R.id.layoutRadius;
      QSSkinLinearLayout layoutRadius = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadius == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      QSSkinLinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTopContent;
      QSSkinConstraintLayout layoutTopContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopContent == null) {
        break missingId;
      }

      id = R.id.layoutTopExcellent;
      QSSkinConstraintLayout layoutTopExcellent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopExcellent == null) {
        break missingId;
      }

      id = R.id.secondOval;
      QSSkinView secondOval = ViewBindings.findChildViewById(rootView, id);
      if (secondOval == null) {
        break missingId;
      }

      id = R.id.textExcellent;
      QSSkinTextView textExcellent = ViewBindings.findChildViewById(rootView, id);
      if (textExcellent == null) {
        break missingId;
      }

      id = R.id.textExcellentNum;
      QSSkinTextView textExcellentNum = ViewBindings.findChildViewById(rootView, id);
      if (textExcellentNum == null) {
        break missingId;
      }

      id = R.id.textFinish;
      QSSkinTextView textFinish = ViewBindings.findChildViewById(rootView, id);
      if (textFinish == null) {
        break missingId;
      }

      id = R.id.textFinishLine;
      QSSkinTextView textFinishLine = ViewBindings.findChildViewById(rootView, id);
      if (textFinishLine == null) {
        break missingId;
      }

      id = R.id.textFinishNum;
      QSSkinTextView textFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (textFinishNum == null) {
        break missingId;
      }

      id = R.id.textFinishTotalNum;
      QSSkinTextView textFinishTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (textFinishTotalNum == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded, so every argument passed here is non-null.
      return new JdCourseBuyAfterHomeworkListHeaderViewBinding(rootView, firstOval, floatTopFirst,
          floatTopSecond, iconExcellent, iconFinish, imgDiploma, layoutRadius, layoutTop,
          layoutTopContent, layoutTopExcellent, secondOval, textExcellent, textExcellentNum,
          textFinish, textFinishLine, textFinishNum, textFinishTotalNum);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if textFinish
    // is absent, the message ends with id/textFinish, which names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the same exception type as a null parent in inflate, so callers handle both failures
    // the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
