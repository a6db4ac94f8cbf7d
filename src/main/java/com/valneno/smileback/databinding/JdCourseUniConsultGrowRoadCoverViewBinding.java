/*
 * Holds typed references to the views of the jd_course_uni_consult_grow_road_cover_view layout,
 * whose root must be a QSSkinConstraintLayout. Callers either use one of the inflate overloads,
 * both of which end in bind, or pass an already inflated root straight to bind, as
 * JdCourseUniCoverViewBinding does for its uniGrowRoad child. bind looks up all 36 required child
 * ids under the root in a fixed order and builds the binding only if every one is found, so each
 * public field is non-null on any instance. A binding stores nothing but these view references.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;

/**
 * Implementing ViewBinding lets code that handles any binding reach the root through getRoot.
 */
public final class JdCourseUniConsultGrowRoadCoverViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; the constructor receives it already cast to the
   * layout's root type.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * All public fields are final and set once by the private constructor, and bind looks them up in
   * the same order they are declared here, which is also the order in which a missing id is found.
   */
  @NonNull
  public final QSSkinButtonView btPoint1;

  @NonNull
  public final QSSkinButtonView btPoint2;

  @NonNull
  public final QSSkinButtonView btPoint3;

  @NonNull
  public final QSSkinButtonView btPoint4;

  @NonNull
  public final QSSkinConstraintLayout btPointArrow1;

  @NonNull
  public final QSSkinConstraintLayout btPointArrow2;

  @NonNull
  public final QSSkinConstraintLayout btPointArrow3;

  @NonNull
  public final QSSkinConstraintLayout btPointArrow4;

  /**
   * Guidelines only position other children of a ConstraintLayout and are not drawn, yet each one
   * is required, so deleting one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLineH1;

  @NonNull
  public final Guideline guideLineH2;

  @NonNull
  public final Guideline guideLineH3;

  @NonNull
  public final Guideline guideLineH4;

  @NonNull
  public final Guideline guideLineV1;

  @NonNull
  public final Guideline guideLineV2;

  @NonNull
  public final Guideline guideLineV3;

  @NonNull
  public final Guideline guideLineV4;

  @NonNull
  public final ImageView hand1;

  @NonNull
  public final ImageView hand2;

  @NonNull
  public final ImageView hand3;

  @NonNull
  public final ImageView hand4;

  @NonNull
  public final QSSkinImageView itemTitle;

  @NonNull
  public final QSSkinConstraintLayout layoutLineView;

  @NonNull
  public final QSSkinLinearLayout layoutPoint1;

  @NonNull
  public final QSSkinLinearLayout layoutPoint2;

  @NonNull
  public final QSSkinLinearLayout layoutPoint3;

  @NonNull
  public final QSSkinLinearLayout layoutPoint4;

  /**
   * Declared as a plain ImageView, like hand1 to hand4, while the other image fields use
   * QSSkinImageView; the layout has to keep each view at the type declared here.
   */
  @NonNull
  public final ImageView lineUniRoad;

  @NonNull
  public final QSSkinImageView point1;

  @NonNull
  public final QSSkinImageView point2;

  @NonNull
  public final QSSkinImageView point3;

  @NonNull
  public final QSSkinImageView point4;

  @NonNull
  public final QSSkinImageView pointLine1;

  @NonNull
  public final QSSkinImageView pointLine2;

  @NonNull
  public final QSSkinImageView pointLine3;

  @NonNull
  public final QSSkinImageView pointLine4;

  /**
   * Checked last, so its absence is reported only when every other required child exists.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded; the argument
   * order must match the call at the end of bind, since many parameters share a type and a swap
   * would still compile.
   */
  private JdCourseUniConsultGrowRoadCoverViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btPoint1, @NonNull QSSkinButtonView btPoint2,
      @NonNull QSSkinButtonView btPoint3, @NonNull QSSkinButtonView btPoint4,
      @NonNull QSSkinConstraintLayout btPointArrow1, @NonNull QSSkinConstraintLayout btPointArrow2,
      @NonNull QSSkinConstraintLayout btPointArrow3, @NonNull QSSkinConstraintLayout btPointArrow4,
      @NonNull Guideline guideLineH1, @NonNull Guideline guideLineH2,
      @NonNull Guideline guideLineH3, @NonNull Guideline guideLineH4,
      @NonNull Guideline guideLineV1, @NonNull Guideline guideLineV2,
      @NonNull Guideline guideLineV3, @NonNull Guideline guideLineV4, @NonNull ImageView hand1,
      @NonNull ImageView hand2, @NonNull ImageView hand3, @NonNull ImageView hand4,
      @NonNull QSSkinImageView itemTitle, @NonNull QSSkinConstraintLayout layoutLineView,
      @NonNull QSSkinLinearLayout layoutPoint1, @NonNull QSSkinLinearLayout layoutPoint2,
      @NonNull QSSkinLinearLayout layoutPoint3, @NonNull QSSkinLinearLayout layoutPoint4,
      @NonNull ImageView lineUniRoad, @NonNull QSSkinImageView point1,
      @NonNull QSSkinImageView point2, @NonNull QSSkinImageView point3,
      @NonNull QSSkinImageView point4, @NonNull QSSkinImageView pointLine1,
      @NonNull QSSkinImageView pointLine2, @NonNull QSSkinImageView pointLine3,
      @NonNull QSSkinImageView pointLine4, @NonNull RecyclerView recyclerView) {
    // Only stores references; no view is changed, so building a binding has no visible effect on
    // the layout.
    this.rootView = rootView;
    this.btPoint1 = btPoint1;
    this.btPoint2 = btPoint2;
    this.btPoint3 = btPoint3;
    this.btPoint4 = btPoint4;
    this.btPointArrow1 = btPointArrow1;
    this.btPointArrow2 = btPointArrow2;
    this.btPointArrow3 = btPointArrow3;
    this.btPointArrow4 = btPointArrow4;
    this.guideLineH1 = guideLineH1;
    this.guideLineH2 = guideLineH2;
    this.guideLineH3 = guideLineH3;
    this.guideLineH4 = guideLineH4;
    this.guideLineV1 = guideLineV1;
    this.guideLineV2 = guideLineV2;
    this.guideLineV3 = guideLineV3;
    this.guideLineV4 = guideLineV4;
    this.hand1 = hand1;
    this.hand2 = hand2;
    this.hand3 = hand3;
    this.hand4 = hand4;
    this.itemTitle = itemTitle;
    this.layoutLineView = layoutLineView;
    this.layoutPoint1 = layoutPoint1;
    this.layoutPoint2 = layoutPoint2;
    this.layoutPoint3 = layoutPoint3;
    this.layoutPoint4 = layoutPoint4;
    this.lineUniRoad = lineUniRoad;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.pointLine1 = pointLine1;
    this.pointLine2 = pointLine2;
    this.pointLine3 = pointLine3;
    this.pointLine4 = pointLine4;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniConsultGrowRoadCoverViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no matching layout params and the view
    // is not attached; the caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniConsultGrowRoadCoverViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params of the
    // parent's type from the root's attributes without adding the view yet.
    View root = inflater.inflate(R.layout.jd_course_uni_consult_grow_road_cover_view, parent, false);
    // Attachment is done by hand after inflating, so attachToParent true needs a non-null parent
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the same required-id checks apply whether or not the view
    // was attached.
    return bind(root);
  }

  /**
   * Works on any already inflated tree; rootView must be a QSSkinConstraintLayout or the final
   * cast throws ClassCastException, even after all lookups pass.
   */
  @NonNull
  public static JdCourseUniConsultGrowRoadCoverViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id is set
    // before each lookup so it names the view that was not found; if hand2 and point1 are both
    // absent, the search stops at hand2 and only that name is reported.
    missingId: {
      id = R.id.btPoint1;
      // findChildViewById searches under the root and returns null on no match; the result is
      // taken as the declared type without a check, so an id on a view of another type fails with
      // ClassCastException rather than reaching the throw below.
      QSSkinButtonView btPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (btPoint1 == null) {
        break missingId;
      }

      id = R.id.btPoint2;
      QSSkinButtonView btPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (btPoint2 == null) {
        break missingId;
      }

      id = R.id.btPoint3;
      QSSkinButtonView btPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (btPoint3 == null) {
        break missingId;
      }

      id = R.id.btPoint4;
      QSSkinButtonView btPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (btPoint4 == null) {
        break missingId;
      }

      id = R.id.btPointArrow1;
      QSSkinConstraintLayout btPointArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (btPointArrow1 == null) {
        break missingId;
      }

      id = R.id.btPointArrow2;
      QSSkinConstraintLayout btPointArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (btPointArrow2 == null) {
        break missingId;
      }

      id = R.id.btPointArrow3;
      QSSkinConstraintLayout btPointArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (btPointArrow3 == null) {
        break missingId;
      }

      id = R.id.btPointArrow4;
      QSSkinConstraintLayout btPointArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (btPointArrow4 == null) {
        break missingId;
      }

      // Guideline lookups follow the same pattern, so a layout change that drops or renames any of
      // the eight guidelines breaks binding of the whole view.
      id = R.id.guideLineH1;
      Guideline guideLineH1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineH1 == null) {
        break missingId;
      }

      id = R.id.guideLineH2;
      Guideline guideLineH2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineH2 == null) {
        break missingId;
      }

      id = R.id.guideLineH3;
      Guideline guideLineH3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineH3 == null) {
        break missingId;
      }

      id = R.id.guideLineH4;
      Guideline guideLineH4 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineH4 == null) {
        break missingId;
      }

      id = R.id.guideLineV1;
      Guideline guideLineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV1 == null) {
        break missingId;
      }

      id = R.id.guideLineV2;
      Guideline guideLineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV2 == null) {
        break missingId;
      }

      id = R.id.guideLineV3;
      Guideline guideLineV3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV3 == null) {
        break missingId;
      }

      id = R.id.guideLineV4;
      Guideline guideLineV4 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV4 == null) {
        break missingId;
      }

      id = R.id.hand1;
      ImageView hand1 = ViewBindings.findChildViewById(rootView, id);
      if (hand1 == null) {
        break missingId;
      }

      id = R.id.hand2;
      ImageView hand2 = ViewBindings.findChildViewById(rootView, id);
      if (hand2 == null) {
        break missingId;
      }

      id = R.id.hand3;
      ImageView hand3 = ViewBindings.findChildViewById(rootView, id);
      if (hand3 == null) {
        break missingId;
      }

      id = R.id.hand4;
      ImageView hand4 = ViewBindings.findChildViewById(rootView, id);
      if (hand4 == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      QSSkinImageView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.layoutLineView;
      QSSkinConstraintLayout layoutLineView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineView == null) {
        break missingId;
      }

      id = R.id.layoutPoint1;
      QSSkinLinearLayout layoutPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint1 == null) {
        break missingId;
      }

      id = R.id.layoutPoint2;
      QSSkinLinearLayout layoutPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint2 == null) {
        break missingId;
      }

      id = R.id.layoutPoint3;
      QSSkinLinearLayout layoutPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint3 == null) {
        break missingId;
      }

      id = R.id.layoutPoint4;
      QSSkinLinearLayout layoutPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint4 == null) {
        break missingId;
      }

      id = R.id.lineUniRoad;
      ImageView lineUniRoad = ViewBindings.findChildViewById(rootView, id);
      if (lineUniRoad == null) {
        break missingId;
      }

      id = R.id.point1;
      QSSkinImageView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      QSSkinImageView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      QSSkinImageView point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point4;
      QSSkinImageView point4 = ViewBindings.findChildViewById(rootView, id);
      if (point4 == null) {
        break missingId;
      }

      id = R.id.pointLine1;
      QSSkinImageView pointLine1 = ViewBindings.findChildViewById(rootView, id);
      if (pointLine1 == null) {
        break missingId;
      }

      id = R.id.pointLine2;
      QSSkinImageView pointLine2 = ViewBindings.findChildViewById(rootView, id);
      if (pointLine2 == null) {
        break missingId;
      }

      id = R.id.pointLine3;
      QSSkinImageView pointLine3 = ViewBindings.findChildViewById(rootView, id);
      if (pointLine3 == null) {
        break missingId;
      }

      id = R.id.pointLine4;
      QSSkinImageView pointLine4 = ViewBindings.findChildViewById(rootView, id);
      if (pointLine4 == null) {
        break missingId;
      }

      // recyclerView is only found here, not given an adapter or layout manager; that setup is
      // left to the code using this binding.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null; the cast of rootView is the last step
      // that can fail.
      return new JdCourseUniConsultGrowRoadCoverViewBinding((QSSkinConstraintLayout) rootView,
          btPoint1, btPoint2, btPoint3, btPoint4, btPointArrow1, btPointArrow2, btPointArrow3,
          btPointArrow4, guideLineH1, guideLineH2, guideLineH3, guideLineH4, guideLineV1,
          guideLineV2, guideLineV3, guideLineV4, hand1, hand2, hand3, hand4, itemTitle,
          layoutLineView, layoutPoint1, layoutPoint2, layoutPoint3, layoutPoint4, lineUniRoad,
          point1, point2, point3, point4, pointLine1, pointLine2, pointLine3, pointLine4,
          recyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
