/*
 * Holds typed references to the views of the view_consult_health_center_group layout, so callers
 * can reach its image, container, list and text widgets without repeated lookups. inflate adds the
 * layout's views straight into a caller-supplied parent and then hands that parent to bind. bind
 * finds all thirty named views by id in a fixed order and passes them to the private constructor.
 * The first id that cannot be found stops the lookup and is reported through a
 * NullPointerException naming that resource. Once built, the object exposes only final fields and
 * its root, and keeps no other state.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Final with a private constructor, so bind is the only place an instance comes from and the set
 * of bound views cannot be extended.
 */
public final class ViewConsultHealthCenterGroupBinding implements ViewBinding {
  /**
   * When the binding comes from inflate this is the parent ViewGroup itself, not a separate view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field is final and set once in the constructor, so the same view object is
   * returned for the whole life of the binding, and none can be null once bind has succeeded.
   */
  @NonNull
  public final QSSkinImageView imgBlueLeft;

  @NonNull
  public final QSSkinImageView imgBlueRight;

  @NonNull
  public final QSSkinImageView imgGreen;

  @NonNull
  public final QSSkinImageView imgGreenRight;

  @NonNull
  public final QSSkinImageView imgPurple;

  @NonNull
  public final QSSkinImageView imgPurpleRight;

  @NonNull
  public final QSSkinLinearLayout layoutBlue;

  @NonNull
  public final QSSkinConstraintLayout layoutCounselor;

  @NonNull
  public final QSSkinConstraintLayout layoutExpert;

  @NonNull
  public final QSSkinLinearLayout layoutGreen;

  @NonNull
  public final QSSkinLinearLayout layoutPurple;

  @NonNull
  public final QSSkinConstraintLayout layoutSupervisor;

  /**
   * Unlike the neighbouring container fields this is a QMUILinearLayout rather than a QSSkin type,
   * so code written against the skin view classes cannot take it directly.
   */
  @NonNull
  public final QMUILinearLayout layoutTitle;

  @NonNull
  public final QSSkinLinearLayout lineExpertContent;

  @NonNull
  public final QSSkinLinearLayout lineExpertType;

  /**
   * The four RecyclerView fields are only located here; no adapter or layout manager is attached
   * in this class, so the caller must set both before any rows can show.
   */
  @NonNull
  public final RecyclerView rvCounselor;

  @NonNull
  public final RecyclerView rvExpert;

  @NonNull
  public final RecyclerView rvExpertContent;

  @NonNull
  public final RecyclerView rvSupervisor;

  @NonNull
  public final QSSkinTextView textBlueTag;

  @NonNull
  public final QSSkinTextView textCounselorIntro;

  @NonNull
  public final QSSkinTextView textExpertContentTitle;

  @NonNull
  public final QSSkinTextView textExpertIntro;

  /**
   * textExpertTypeContent1 and textExpertTypeContent2 are distinct views with distinct ids; bind
   * looks up content1 first.
   */
  @NonNull
  public final QSSkinTextView textExpertTypeContent1;

  @NonNull
  public final QSSkinTextView textExpertTypeContent2;

  @NonNull
  public final QSSkinTextView textExpertTypeTitle;

  @NonNull
  public final QSSkinTextView textGreenTag;

  @NonNull
  public final QSSkinTextView textPurpleTag;

  @NonNull
  public final QSSkinTextView textSupervisorIntro;

  @NonNull
  public final QSSkinTextView textTitle;

  /**
   * Copies references in without checking them and relies on bind having already rejected every
   * null lookup. Most neighbouring parameters share a type, so a swapped argument in the call from
   * bind would still compile; the call's order must match this list exactly.
   */
  private ViewConsultHealthCenterGroupBinding(@NonNull View rootView,
      @NonNull QSSkinImageView imgBlueLeft, @NonNull QSSkinImageView imgBlueRight,
      @NonNull QSSkinImageView imgGreen, @NonNull QSSkinImageView imgGreenRight,
      @NonNull QSSkinImageView imgPurple, @NonNull QSSkinImageView imgPurpleRight,
      @NonNull QSSkinLinearLayout layoutBlue, @NonNull QSSkinConstraintLayout layoutCounselor,
      @NonNull QSSkinConstraintLayout layoutExpert, @NonNull QSSkinLinearLayout layoutGreen,
      @NonNull QSSkinLinearLayout layoutPurple, @NonNull QSSkinConstraintLayout layoutSupervisor,
      @NonNull QMUILinearLayout layoutTitle, @NonNull QSSkinLinearLayout lineExpertContent,
      @NonNull QSSkinLinearLayout lineExpertType, @NonNull RecyclerView rvCounselor,
      @NonNull RecyclerView rvExpert, @NonNull RecyclerView rvExpertContent,
      @NonNull RecyclerView rvSupervisor, @NonNull QSSkinTextView textBlueTag,
      @NonNull QSSkinTextView textCounselorIntro, @NonNull QSSkinTextView textExpertContentTitle,
      @NonNull QSSkinTextView textExpertIntro, @NonNull QSSkinTextView textExpertTypeContent1,
      @NonNull QSSkinTextView textExpertTypeContent2, @NonNull QSSkinTextView textExpertTypeTitle,
      @NonNull QSSkinTextView textGreenTag, @NonNull QSSkinTextView textPurpleTag,
      @NonNull QSSkinTextView textSupervisorIntro, @NonNull QSSkinTextView textTitle) {
    this.rootView = rootView;
    this.imgBlueLeft = imgBlueLeft;
    this.imgBlueRight = imgBlueRight;
    this.imgGreen = imgGreen;
    this.imgGreenRight = imgGreenRight;
    this.imgPurple = imgPurple;
    this.imgPurpleRight = imgPurpleRight;
    this.layoutBlue = layoutBlue;
    this.layoutCounselor = layoutCounselor;
    this.layoutExpert = layoutExpert;
    this.layoutGreen = layoutGreen;
    this.layoutPurple = layoutPurple;
    this.layoutSupervisor = layoutSupervisor;
    this.layoutTitle = layoutTitle;
    this.lineExpertContent = lineExpertContent;
    this.lineExpertType = lineExpertType;
    this.rvCounselor = rvCounselor;
    this.rvExpert = rvExpert;
    this.rvExpertContent = rvExpertContent;
    this.rvSupervisor = rvSupervisor;
    this.textBlueTag = textBlueTag;
    this.textCounselorIntro = textCounselorIntro;
    this.textExpertContentTitle = textExpertContentTitle;
    this.textExpertIntro = textExpertIntro;
    this.textExpertTypeContent1 = textExpertTypeContent1;
    this.textExpertTypeContent2 = textExpertTypeContent2;
    this.textExpertTypeTitle = textExpertTypeTitle;
    this.textGreenTag = textGreenTag;
    this.textPurpleTag = textPurpleTag;
    this.textSupervisorIntro = textSupervisorIntro;
    this.textTitle = textTitle;
  }

  /**
   * Returns whatever view was passed to bind; after inflate that is the caller's parent container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultHealthCenterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but this check still runs so a null parent fails at
    // once with the message "parent" rather than later inside inflation or lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches the new views to parent. Its return
    // value is ignored because bind is run on parent, which is why every required view must end up
    // beneath parent.
    inflater.inflate(R.layout.view_consult_health_center_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultHealthCenterGroupBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks out to the error path below,
    // while full success returns from inside, so the lines after the block run only on failure.
    missingId: {
      // Lookups follow field order. Only the first missing id is reported: if both imgGreen and
      // textTitle are absent, the break at imgGreen leaves id equal to R.id.imgGreen and textTitle
      // is never checked.
      id = R.id.imgBlueLeft;
      // Returns null when nothing under rootView has this id. The result type comes from the
      // variable, so a view of another class carrying this id fails with a ClassCastException
      // instead of taking the missing-view path.
      QSSkinImageView imgBlueLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgBlueLeft == null) {
        break missingId;
      }

      id = R.id.imgBlueRight;
      QSSkinImageView imgBlueRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBlueRight == null) {
        break missingId;
      }

      id = R.id.imgGreen;
      QSSkinImageView imgGreen = ViewBindings.findChildViewById(rootView, id);
      if (imgGreen == null) {
        break missingId;
      }

      id = R.id.imgGreenRight;
      QSSkinImageView imgGreenRight = ViewBindings.findChildViewById(rootView, id);
      if (imgGreenRight == null) {
        break missingId;
      }

      id = R.id.imgPurple;
      QSSkinImageView imgPurple = ViewBindings.findChildViewById(rootView, id);
      if (imgPurple == null) {
        break missingId;
      }

      id = R.id.imgPurpleRight;
      QSSkinImageView imgPurpleRight = ViewBindings.findChildViewById(rootView, id);
      if (imgPurpleRight == null) {
        break missingId;
      }

      id = R.id.layoutBlue;
      QSSkinLinearLayout layoutBlue = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlue == null) {
        break missingId;
      }

      id = R.id.layoutCounselor;
      QSSkinConstraintLayout layoutCounselor = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounselor == null) {
        break missingId;
      }

      id = R.id.layoutExpert;
      QSSkinConstraintLayout layoutExpert = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpert == null) {
        break missingId;
      }

      id = R.id.layoutGreen;
      QSSkinLinearLayout layoutGreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutGreen == null) {
        break missingId;
      }

      id = R.id.layoutPurple;
      QSSkinLinearLayout layoutPurple = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurple == null) {
        break missingId;
      }

      id = R.id.layoutSupervisor;
      QSSkinConstraintLayout layoutSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupervisor == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      QMUILinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.lineExpertContent;
      QSSkinLinearLayout lineExpertContent = ViewBindings.findChildViewById(rootView, id);
      if (lineExpertContent == null) {
        break missingId;
      }

      id = R.id.lineExpertType;
      QSSkinLinearLayout lineExpertType = ViewBindings.findChildViewById(rootView, id);
      if (lineExpertType == null) {
        break missingId;
      }

      id = R.id.rvCounselor;
      RecyclerView rvCounselor = ViewBindings.findChildViewById(rootView, id);
      if (rvCounselor == null) {
        break missingId;
      }

      id = R.id.rvExpert;
      RecyclerView rvExpert = ViewBindings.findChildViewById(rootView, id);
      if (rvExpert == null) {
        break missingId;
      }

      id = R.id.rvExpertContent;
      RecyclerView rvExpertContent = ViewBindings.findChildViewById(rootView, id);
      if (rvExpertContent == null) {
        break missingId;
      }

      id = R.id.rvSupervisor;
      RecyclerView rvSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (rvSupervisor == null) {
        break missingId;
      }

      id = R.id.textBlueTag;
      QSSkinTextView textBlueTag = ViewBindings.findChildViewById(rootView, id);
      if (textBlueTag == null) {
        break missingId;
      }

      id = R.id.textCounselorIntro;
      QSSkinTextView textCounselorIntro = ViewBindings.findChildViewById(rootView, id);
      if (textCounselorIntro == null) {
        break missingId;
      }

      id = R.id.textExpertContentTitle;
      QSSkinTextView textExpertContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExpertContentTitle == null) {
        break missingId;
      }

      id = R.id.textExpertIntro;
      QSSkinTextView textExpertIntro = ViewBindings.findChildViewById(rootView, id);
      if (textExpertIntro == null) {
        break missingId;
      }

      id = R.id.textExpertTypeContent1;
      QSSkinTextView textExpertTypeContent1 = ViewBindings.findChildViewById(rootView, id);
      if (textExpertTypeContent1 == null) {
        break missingId;
      }

      id = R.id.textExpertTypeContent2;
      QSSkinTextView textExpertTypeContent2 = ViewBindings.findChildViewById(rootView, id);
      if (textExpertTypeContent2 == null) {
        break missingId;
      }

      id = R.id.textExpertTypeTitle;
      QSSkinTextView textExpertTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExpertTypeTitle == null) {
        break missingId;
      }

      id = R.id.textGreenTag;
      QSSkinTextView textGreenTag = ViewBindings.findChildViewById(rootView, id);
      if (textGreenTag == null) {
        break missingId;
      }

      id = R.id.textPurpleTag;
      QSSkinTextView textPurpleTag = ViewBindings.findChildViewById(rootView, id);
      if (textPurpleTag == null) {
        break missingId;
      }

      id = R.id.textSupervisorIntro;
      QSSkinTextView textSupervisorIntro = ViewBindings.findChildViewById(rootView, id);
      if (textSupervisorIntro == null) {
        break missingId;
      }

      // Last lookup; getting past it means all thirty views were found.
      id = R.id.textTitle;
      QSSkinTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All thirty references were checked non-null above, so every public field of the result is
      // non-null.
      return new ViewConsultHealthCenterGroupBinding(rootView, imgBlueLeft, imgBlueRight, imgGreen,
          imgGreenRight, imgPurple, imgPurpleRight, layoutBlue, layoutCounselor, layoutExpert,
          layoutGreen, layoutPurple, layoutSupervisor, layoutTitle, lineExpertContent,
          lineExpertType, rvCounselor, rvExpert, rvExpertContent, rvSupervisor, textBlueTag,
          textCounselorIntro, textExpertContentTitle, textExpertIntro, textExpertTypeContent1,
          textExpertTypeContent2, textExpertTypeTitle, textGreenTag, textPurpleTag,
          textSupervisorIntro, textTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the missing view by name instead of by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException and no partial binding is returned, so code
    // that must cope with a layout lacking one of these views has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
