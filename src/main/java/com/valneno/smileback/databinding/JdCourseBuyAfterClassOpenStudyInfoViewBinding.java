/*
 * Builds a typed holder of 11 views from the layout
 * R.layout.jd_course_buy_after_class_open_study_info_view, covering study and homework rows with
 * titles, contents, icons and divider views. inflate attaches the layout to a given parent and
 * passes that parent to bind. bind looks up each id in order and either builds the binding or
 * throws, naming the first missing id. One lookup reads its id from another module's R class,
 * which ties this binding to that module's resources.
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
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * its lookups succeed.
 */
public final class JdCourseBuyAfterClassOpenStudyInfoViewBinding implements ViewBinding {
  private final View rootView;

  /**
   * The field name copies the id R.id.HomeworkLine, capital letter included. Renaming that id
   * breaks compilation of bind.
   */
  @NonNull
  public final QSSkinView HomeworkLine;

  @NonNull
  public final QSSkinImageView imgIcon;

  @NonNull
  public final QSSkinImageView imgIcon2;

  @NonNull
  public final QSSkinConstraintLayout layoutHomeworkInfo;

  @NonNull
  public final QSSkinConstraintLayout layoutStudyInfo;

  /**
   * Filled from the lookup of the id in com.valneno.module.msg.R. The view must carry that id in
   * this layout or bind fails on it.
   */
  @NonNull
  public final QSSkinView line;

  @NonNull
  public final QSSkinView studyLine;

  @NonNull
  public final QSSkinTextView textHomeworkContent;

  @NonNull
  public final QSSkinTextView textHomeworkTitle;

  @NonNull
  public final QSSkinTextView textStudyContent;

  @NonNull
  public final QSSkinTextView textStudyTitle;

  /**
   * Parameter order must match the argument list in bind. Several parameters share a type, so a
   * swap there would compile without any error.
   */
  private JdCourseBuyAfterClassOpenStudyInfoViewBinding(@NonNull View rootView,
      @NonNull QSSkinView HomeworkLine, @NonNull QSSkinImageView imgIcon,
      @NonNull QSSkinImageView imgIcon2, @NonNull QSSkinConstraintLayout layoutHomeworkInfo,
      @NonNull QSSkinConstraintLayout layoutStudyInfo, @NonNull QSSkinView line,
      @NonNull QSSkinView studyLine, @NonNull QSSkinTextView textHomeworkContent,
      @NonNull QSSkinTextView textHomeworkTitle, @NonNull QSSkinTextView textStudyContent,
      @NonNull QSSkinTextView textStudyTitle) {
    this.rootView = rootView;
    this.HomeworkLine = HomeworkLine;
    this.imgIcon = imgIcon;
    this.imgIcon2 = imgIcon2;
    this.layoutHomeworkInfo = layoutHomeworkInfo;
    this.layoutStudyInfo = layoutStudyInfo;
    this.line = line;
    this.studyLine = studyLine;
    this.textHomeworkContent = textHomeworkContent;
    this.textHomeworkTitle = textHomeworkTitle;
    this.textStudyContent = textStudyContent;
    this.textStudyTitle = textStudyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the new views to parent, and bind then searches parent.
   * getRoot() therefore returns the parent container, not a separate inflated root.
   */
  @NonNull
  public static JdCourseBuyAfterClassOpenStudyInfoViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Catches a null parent at run time despite the annotation, failing with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_course_buy_after_class_open_study_info_view, parent);
    return bind(parent);
  }

  /**
   * Runs the 11 lookups in the order written. The first one that returns null ends the search, so
   * only that id is reported even if later views are also missing.
   */
  @NonNull
  public static JdCourseBuyAfterClassOpenStudyInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out skips the return and reaches the error code with id set to the lookup that
    // failed.
    missingId: {
      id = R.id.HomeworkLine;
      // The generic lookup casts at this assignment, so a view of an incompatible class with this
      // id throws ClassCastException instead of breaking out.
      QSSkinView HomeworkLine = ViewBindings.findChildViewById(rootView, id);
      if (HomeworkLine == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      QSSkinImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgIcon2;
      QSSkinImageView imgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.layoutHomeworkInfo;
      QSSkinConstraintLayout layoutHomeworkInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeworkInfo == null) {
        break missingId;
      }

      id = R.id.layoutStudyInfo;
      QSSkinConstraintLayout layoutStudyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyInfo == null) {
        break missingId;
      }

      // Unlike the other lookups, this id constant is read from com.valneno.module.msg.R
      // rather than this package's R. Removing or renaming that id in the other module breaks
      // compilation here.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.studyLine;
      QSSkinView studyLine = ViewBindings.findChildViewById(rootView, id);
      if (studyLine == null) {
        break missingId;
      }

      id = R.id.textHomeworkContent;
      QSSkinTextView textHomeworkContent = ViewBindings.findChildViewById(rootView, id);
      if (textHomeworkContent == null) {
        break missingId;
      }

      id = R.id.textHomeworkTitle;
      QSSkinTextView textHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHomeworkTitle == null) {
        break missingId;
      }

      id = R.id.textStudyContent;
      QSSkinTextView textStudyContent = ViewBindings.findChildViewById(rootView, id);
      if (textStudyContent == null) {
        break missingId;
      }

      id = R.id.textStudyTitle;
      QSSkinTextView textStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStudyTitle == null) {
        break missingId;
      }

      // Reached only when every lookup produced a non-null view, which is what backs the @NonNull
      // fields.
      return new JdCourseBuyAfterClassOpenStudyInfoViewBinding(rootView, HomeworkLine, imgIcon,
          imgIcon2, layoutHomeworkInfo, layoutStudyInfo, line, studyLine, textHomeworkContent,
          textHomeworkTitle, textStudyContent, textStudyTitle);
    }
    // Converts the failing id to a name of the form "package:id/entry" for the message. For
    // example, a missing textStudyTitle gives a message ending in "id/textStudyTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
