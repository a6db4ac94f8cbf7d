/*
 * Wraps one inflated item view and exposes its 36 required child views, plus the root, as typed
 * final fields, so callers avoid repeated lookups. Each inflate overload ends in bind, and bind is
 * the only place the private constructor is called. bind looks up every child in one fixed order
 * and builds the holder only if all are found. On the first missing child it throws, naming that
 * view's resource. The instance holds only view references and never changes them after
 * construction.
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
 * Holds four parallel numbered sets of views (button, arrow container, hand image, point layout,
 * point image, point line) plus horizontal and vertical guidelines, a title image, a line image, a
 * line container and a list. All must be present in the layout before an instance can exist.
 */
public final class JdCourseUniItemConsultGrowRoadViewBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and handed out only through getRoot, typed as
   * the skin constraint layout that bind casts it to.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Buttons numbered 1 to 4; each number lines up with the same number in the arrow, hand,
   * layoutPoint, point and pointLine fields, so code that updates step n should touch the fields
   * ending in n.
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
   * Horizontal guidelines H1 to H4 and vertical V1 to V4 are required like any other child; bind
   * fails if one is renamed or dropped from the layout.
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

  /**
   * Plain ImageView rather than a skin view, unlike the point images, so these do not share the
   * skin view type that the other images use.
   */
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
   * The only list in this holder; its adapter and layout manager are not set here and must be
   * supplied by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores references and does no lookups or checks; the parameter order must match the
   * argument order in bind, because many arguments share a type and a swap would still compile.
   */
  private JdCourseUniItemConsultGrowRoadViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btPoint1, @NonNull QSSkinButtonView btPoint2,
      @NonNull QSSkinButtonView btPoint3, @NonNull QSSkinButtonView btPoint4,
      @NonNull QSSkinConstraintLayout btPointArrow1,
      @NonNull QSSkinConstraintLayout btPointArrow2,
      @NonNull QSSkinConstraintLayout btPointArrow3,
      @NonNull QSSkinConstraintLayout btPointArrow4, @NonNull Guideline guideLineH1,
      @NonNull Guideline guideLineH2, @NonNull Guideline guideLineH3, @NonNull Guideline guideLineH4,
      @NonNull Guideline guideLineV1, @NonNull Guideline guideLineV2, @NonNull Guideline guideLineV3,
      @NonNull Guideline guideLineV4, @NonNull ImageView hand1, @NonNull ImageView hand2,
      @NonNull ImageView hand3, @NonNull ImageView hand4, @NonNull QSSkinImageView itemTitle,
      @NonNull QSSkinConstraintLayout layoutLineView, @NonNull QSSkinLinearLayout layoutPoint1,
      @NonNull QSSkinLinearLayout layoutPoint2, @NonNull QSSkinLinearLayout layoutPoint3,
      @NonNull QSSkinLinearLayout layoutPoint4, @NonNull ImageView lineUniRoad,
      @NonNull QSSkinImageView point1, @NonNull QSSkinImageView point2,
      @NonNull QSSkinImageView point3, @NonNull QSSkinImageView point4,
      @NonNull QSSkinImageView pointLine1, @NonNull QSSkinImageView pointLine2,
      @NonNull QSSkinImageView pointLine3, @NonNull QSSkinImageView pointLine4,
      @NonNull RecyclerView recyclerView) {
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

  /**
   * Returns the narrower skin layout type instead of View, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    // Same instance on every call; this holder never replaces it.
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to produce LayoutParams from, so
   * they are not applied until some container adds the view.
   */
  @NonNull
  public static JdCourseUniItemConsultGrowRoadViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it directly.
   */
  @NonNull
  public static JdCourseUniItemConsultGrowRoadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams are built from the layout's attributes, but false
    // is passed so inflate never attaches; attaching is done below by hand, so the returned root
    // is always the inflated layout's own root, not the parent.
    View root = inflater.inflate(R.layout.jd_course_uni_item_consult_grow_road_view, parent, false);
    // With attachToParent false the caller is responsible for adding the root later, for example a
    // list adapter that lets the RecyclerView attach item views itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child still throws even though the view may
    // already sit in the parent.
    return bind(root);
  }

  /**
   * Resolves every child by id in a fixed order and stops at the first one not found; rootView
   * must be the root of this layout, since it is cast to the skin constraint layout at the end.
   */
  @NonNull
  public static JdCourseUniItemConsultGrowRoadViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be used for the error message.
    int id;
    // Any break jumps past the constructor call straight to the throw below; normal completion
    // never reaches the throw because the block ends in a return.
    missingId: {
      // Worked case: if btPoint1 is found but btPoint2 is not, id is set to R.id.btPoint2, the
      // null check at its lookup breaks, and the exception names btPoint2; later views are never
      // looked up.
      id = R.id.btPoint1;
      // findChildViewById searches the root's children rather than the root itself, and the result
      // is assigned to the declared type, so a child whose id matches but whose class differs
      // fails with ClassCastException, not with the missing-view error.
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

      // Guidelines are checked in H then V order; the first missing one decides the reported name
      // even if several are absent.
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

      // The hand images are required as well, so a layout variant that leaves out any of the four
      // cannot be bound with this class.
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

      // Looked up as a skin image view despite the title name; changing that view's class in the
      // layout needs the field type changed to match.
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

      // Last lookup; reaching the constructor call below means all 36 children were found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view error.
      return new JdCourseUniItemConsultGrowRoadViewBinding((QSSkinConstraintLayout) rootView,
          btPoint1, btPoint2, btPoint3, btPoint4, btPointArrow1, btPointArrow2, btPointArrow3,
          btPointArrow4, guideLineH1, guideLineH2, guideLineH3, guideLineH4, guideLineV1,
          guideLineV2, guideLineV3, guideLineV4, hand1, hand2, hand3, hand4, itemTitle,
          layoutLineView, layoutPoint1, layoutPoint2, layoutPoint3, layoutPoint4, lineUniRoad,
          point1, point2, point3, point4, pointLine1, pointLine2, pointLine3, pointLine4,
          recyclerView);
    }
    // Turns the failing int id into its full resource name of the form package:id/name, so the
    // message is readable; id is always set by the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required view; it is thrown before any
    // holder exists, so callers never get a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
