/*
 * Holds typed references to the child views of the R.layout.jd_course_view_course_detail_price
 * layout, so callers reach each view without looking it up again. Control enters through one of
 * the two inflate overloads or through bind. The inflate methods build the view tree from the
 * layout resource and pass its root to bind, while bind accepts a tree that already exists. bind
 * looks up every required child by id in a fixed order, stops at the first one it cannot find and
 * reports it by resource name. Otherwise it passes all found views to the private constructor,
 * which stores them in final fields, and getRoot exposes the outer QMUILinearLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.main.view.JDCourseOpenTimeView;
import com.valneno.smileback.R;
import com.valneno.smileback.course.detail.view.JDCourseDetailFlashTimeView;
import com.valneno.smileback.course.detail.view.JDTimeView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Implements the ViewBinding contract through getRoot; the rest of the class is public final
 * fields plus static factories. The constructor is private, so bind is the only way to obtain an
 * instance. Every instance has therefore passed the full set of id checks and holds no null view
 * reference.
 */
public final class JdCourseViewCourseDetailPriceBinding implements ViewBinding {
  /**
   * The outer view of the bound tree, kept private and exposed through getRoot. It is the same
   * object passed to bind, cast to QMUILinearLayout, so its concrete class must match. If it does
   * not, bind throws ClassCastException, but only after all the child lookups have succeeded.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Each public field below is found under the root by a resource id of the same name, except the
   * two noted where they appear. The declared types must match the view classes in the layout,
   * because a mismatch surfaces as a ClassCastException inside bind.
   */
  @NonNull
  public final QMUIConstraintLayout courseActivateLayout;

  @NonNull
  public final QMUILinearLayout courseFlashPriceView;

  /**
   * One of five fields typed JDCourseDetailFlashTimeView. The other four are timeCourseFlashView,
   * timeCourseFrontView, timeCourseFullSaleView and timeCourseFullSaleViewReady, and each is a
   * separate view found by its own id.
   */
  @NonNull
  public final JDCourseDetailFlashTimeView courseFlashTimeView;

  @NonNull
  public final QSSkinConstraintLayout courseFrontInfoView;

  @NonNull
  public final QMUIConstraintLayout courseFrontPriceView;

  @NonNull
  public final QMUIConstraintLayout courseFullSaleInfoView;

  @NonNull
  public final QMUILinearLayout courseFullSalePriceView;

  @NonNull
  public final QMUIConstraintLayout courseGroupPriceView;

  /**
   * One of two JDTimeView fields, the other being timeGroupView. Callers get the concrete type, so
   * that class's own methods are reachable without a cast.
   */
  @NonNull
  public final JDTimeView courseGroupTimeView;

  @NonNull
  public final AppCompatTextView courseOriginPriceView;

  @NonNull
  public final QMUIConstraintLayout coursePriceLayout;

  /**
   * Declared as a plain TextView, unlike most text fields here, which are AppCompatTextView. bind
   * therefore accepts any TextView subclass at this id.
   */
  @NonNull
  public final TextView coursePriceView;

  @NonNull
  public final QSSkinConstraintLayout courseReadyOpenView;

  @NonNull
  public final AppCompatImageView imgCourseActivate;

  @NonNull
  public final AppCompatImageView imgCourseFrontTag;

  /**
   * Found through R.id.img_course_full_sale_tag. The field name is the camel-case form of that
   * snake-case id rather than an exact match, so searching the layout for the field name will not
   * find the view.
   */
  @NonNull
  public final AppCompatImageView imgCourseFullSaleTag;

  @NonNull
  public final AppCompatImageView imgCourseGroup;

  @NonNull
  public final AppCompatImageView imgLeft;

  /**
   * Like imgCourseFullSaleTag, this field is looked up through a snake-case id,
   * R.id.jd_course_icon_vip_price_black, whose spelling differs from the field name.
   */
  @NonNull
  public final AppCompatImageView jdCourseIconVipPriceBlack;

  @NonNull
  public final QMUILinearLayout layoutActivate;

  @NonNull
  public final QMUILinearLayout layoutCouponPriceView;

  @NonNull
  public final QSSkinLinearLayout layoutFrontInfoName;

  @NonNull
  public final QMUILinearLayout layoutFrontTimeStart;

  @NonNull
  public final QSSkinLinearLayout layoutFullInfoName;

  @NonNull
  public final QSSkinLinearLayout layoutFullName;

  /**
   * The only field of type QMUIFloatLayout. bind requires the view at R.id.layoutFullSaleTag to be
   * that class or a subclass of it.
   */
  @NonNull
  public final QMUIFloatLayout layoutFullSaleTag;

  @NonNull
  public final QSSkinConstraintLayout layoutFullSaleTimeReady;

  @NonNull
  public final QMUILinearLayout layoutFullSaleTimeStart;

  @NonNull
  public final QMUILinearLayout layoutGroupTime;

  @NonNull
  public final QMUILinearLayout layoutGroupWork;

  @NonNull
  public final QMUIConstraintLayout layoutNoVipPrice;

  /**
   * Declared as a plain LinearLayout, a wider type than the QMUILinearLayout used by most sibling
   * containers. Only LinearLayout methods are available on it without a cast.
   */
  @NonNull
  public final LinearLayout layoutRealPrice;

  @NonNull
  public final QMUILinearLayout layoutTimeFlash;

  @NonNull
  public final QMUILinearLayout layoutTimeGroup;

  @NonNull
  public final QMUILinearLayout normalLine;

  /**
   * Declared as ImageView rather than AppCompatImageView like the other image fields, so any
   * ImageView subclass at this id satisfies bind.
   */
  @NonNull
  public final ImageView promotionImageView;

  /**
   * Typed with JDCourseOpenTimeView from com.valneno.module.course.main.view. The other custom
   * time views come from com.valneno.smileback.course.detail.view, so this class depends on both
   * packages.
   */
  @NonNull
  public final JDCourseOpenTimeView readyOpenTimeView;

  @NonNull
  public final QSSkinTextView startTimeReadyUni;

  @NonNull
  public final AppCompatTextView textCouponPrice;

  @NonNull
  public final AppCompatTextView textCouponPriceEnd;

  @NonNull
  public final AppCompatTextView textCourseActivate;

  @NonNull
  public final AppCompatTextView textCourseActivateTime;

  @NonNull
  public final AppCompatTextView textCourseVipTopPrice;

  @NonNull
  public final AppCompatTextView textDefaultIntro;

  @NonNull
  public final AppCompatTextView textFlash;

  @NonNull
  public final AppCompatTextView textFlashContent;

  @NonNull
  public final AppCompatTextView textFlashOriginPriceView;

  @NonNull
  public final AppCompatTextView textFlashPrice;

  @NonNull
  public final AppCompatTextView textFront;

  @NonNull
  public final QSSkinTextView textFrontInfoName;

  @NonNull
  public final QSSkinTextView textFrontIntro;

  @NonNull
  public final AppCompatTextView textFrontOriginPriceView;

  @NonNull
  public final AppCompatTextView textFrontPrice;

  @NonNull
  public final AppCompatTextView textFrontRight;

  @NonNull
  public final QSSkinTextView textFullInfoName;

  @NonNull
  public final QSSkinTextView textFullName;

  @NonNull
  public final AppCompatTextView textFullSale;

  @NonNull
  public final AppCompatTextView textFullSaleContent;

  @NonNull
  public final AppCompatTextView textFullSaleOriginPriceView;

  @NonNull
  public final AppCompatTextView textFullSalePrice;

  @NonNull
  public final QSSkinTextView textFullSaleReadyTime;

  @NonNull
  public final AppCompatTextView textFullSaleRight;

  @NonNull
  public final AppCompatTextView textGetCoupon;

  @NonNull
  public final AppCompatTextView textGroup;

  /**
   * Despite the text prefix in its name, this field is a QMUIRoundButton, and so is
   * textTopVipPrice. Code that uses either field should go by the declared type, not the name.
   */
  @NonNull
  public final QMUIRoundButton textGroupJoin;

  @NonNull
  public final AppCompatTextView textGroupJoined;

  @NonNull
  public final AppCompatTextView textGroupOriginPriceView;

  @NonNull
  public final AppCompatTextView textGroupPerson;

  @NonNull
  public final AppCompatTextView textGroupPrice;

  @NonNull
  public final AppCompatTextView textTimeFlash;

  @NonNull
  public final AppCompatTextView textTimeFlashContent;

  @NonNull
  public final AppCompatTextView textTimeFlashPrice;

  @NonNull
  public final AppCompatTextView textTimeGroup;

  @NonNull
  public final AppCompatTextView textTimeGroupContent;

  @NonNull
  public final AppCompatTextView textTimeGroupPrice;

  @NonNull
  public final QMUIRoundButton textTopVipPrice;

  @NonNull
  public final JDCourseDetailFlashTimeView timeCourseFlashView;

  @NonNull
  public final JDCourseDetailFlashTimeView timeCourseFrontView;

  @NonNull
  public final JDCourseDetailFlashTimeView timeCourseFullSaleView;

  @NonNull
  public final JDCourseDetailFlashTimeView timeCourseFullSaleViewReady;

  @NonNull
  public final JDTimeView timeGroupView;

  /**
   * The last field and also the last id that bind checks. A missing viewCourseGroup is reported
   * only when every earlier view was found.
   */
  @NonNull
  public final QSSkinView viewCourseGroup;

  /**
   * Takes the root plus one argument per public field, in declaration order, and only stores them.
   * It performs no checks, which is why it stays private: bind is its only caller and guarantees
   * each argument was found. Adding a view means adding a field, a parameter here, an assignment,
   * a lookup in bind and an argument in bind's return, all in matching positions. Many parameters
   * share the type AppCompatTextView, so two swapped arguments still compile and silently bind the
   * wrong views.
   */
  private JdCourseViewCourseDetailPriceBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIConstraintLayout courseActivateLayout,
      @NonNull QMUILinearLayout courseFlashPriceView,
      @NonNull JDCourseDetailFlashTimeView courseFlashTimeView,
      @NonNull QSSkinConstraintLayout courseFrontInfoView,
      @NonNull QMUIConstraintLayout courseFrontPriceView,
      @NonNull QMUIConstraintLayout courseFullSaleInfoView,
      @NonNull QMUILinearLayout courseFullSalePriceView,
      @NonNull QMUIConstraintLayout courseGroupPriceView, @NonNull JDTimeView courseGroupTimeView,
      @NonNull AppCompatTextView courseOriginPriceView,
      @NonNull QMUIConstraintLayout coursePriceLayout, @NonNull TextView coursePriceView,
      @NonNull QSSkinConstraintLayout courseReadyOpenView,
      @NonNull AppCompatImageView imgCourseActivate, @NonNull AppCompatImageView imgCourseFrontTag,
      @NonNull AppCompatImageView imgCourseFullSaleTag,
      @NonNull AppCompatImageView imgCourseGroup, @NonNull AppCompatImageView imgLeft,
      @NonNull AppCompatImageView jdCourseIconVipPriceBlack,
      @NonNull QMUILinearLayout layoutActivate, @NonNull QMUILinearLayout layoutCouponPriceView,
      @NonNull QSSkinLinearLayout layoutFrontInfoName,
      @NonNull QMUILinearLayout layoutFrontTimeStart,
      @NonNull QSSkinLinearLayout layoutFullInfoName, @NonNull QSSkinLinearLayout layoutFullName,
      @NonNull QMUIFloatLayout layoutFullSaleTag,
      @NonNull QSSkinConstraintLayout layoutFullSaleTimeReady,
      @NonNull QMUILinearLayout layoutFullSaleTimeStart,
      @NonNull QMUILinearLayout layoutGroupTime, @NonNull QMUILinearLayout layoutGroupWork,
      @NonNull QMUIConstraintLayout layoutNoVipPrice, @NonNull LinearLayout layoutRealPrice,
      @NonNull QMUILinearLayout layoutTimeFlash, @NonNull QMUILinearLayout layoutTimeGroup,
      @NonNull QMUILinearLayout normalLine, @NonNull ImageView promotionImageView,
      @NonNull JDCourseOpenTimeView readyOpenTimeView, @NonNull QSSkinTextView startTimeReadyUni,
      @NonNull AppCompatTextView textCouponPrice, @NonNull AppCompatTextView textCouponPriceEnd,
      @NonNull AppCompatTextView textCourseActivate,
      @NonNull AppCompatTextView textCourseActivateTime,
      @NonNull AppCompatTextView textCourseVipTopPrice,
      @NonNull AppCompatTextView textDefaultIntro, @NonNull AppCompatTextView textFlash,
      @NonNull AppCompatTextView textFlashContent,
      @NonNull AppCompatTextView textFlashOriginPriceView,
      @NonNull AppCompatTextView textFlashPrice, @NonNull AppCompatTextView textFront,
      @NonNull QSSkinTextView textFrontInfoName, @NonNull QSSkinTextView textFrontIntro,
      @NonNull AppCompatTextView textFrontOriginPriceView,
      @NonNull AppCompatTextView textFrontPrice, @NonNull AppCompatTextView textFrontRight,
      @NonNull QSSkinTextView textFullInfoName, @NonNull QSSkinTextView textFullName,
      @NonNull AppCompatTextView textFullSale, @NonNull AppCompatTextView textFullSaleContent,
      @NonNull AppCompatTextView textFullSaleOriginPriceView,
      @NonNull AppCompatTextView textFullSalePrice,
      @NonNull QSSkinTextView textFullSaleReadyTime, @NonNull AppCompatTextView textFullSaleRight,
      @NonNull AppCompatTextView textGetCoupon, @NonNull AppCompatTextView textGroup,
      @NonNull QMUIRoundButton textGroupJoin, @NonNull AppCompatTextView textGroupJoined,
      @NonNull AppCompatTextView textGroupOriginPriceView,
      @NonNull AppCompatTextView textGroupPerson, @NonNull AppCompatTextView textGroupPrice,
      @NonNull AppCompatTextView textTimeFlash, @NonNull AppCompatTextView textTimeFlashContent,
      @NonNull AppCompatTextView textTimeFlashPrice, @NonNull AppCompatTextView textTimeGroup,
      @NonNull AppCompatTextView textTimeGroupContent,
      @NonNull AppCompatTextView textTimeGroupPrice, @NonNull QMUIRoundButton textTopVipPrice,
      @NonNull JDCourseDetailFlashTimeView timeCourseFlashView,
      @NonNull JDCourseDetailFlashTimeView timeCourseFrontView,
      @NonNull JDCourseDetailFlashTimeView timeCourseFullSaleView,
      @NonNull JDCourseDetailFlashTimeView timeCourseFullSaleViewReady,
      @NonNull JDTimeView timeGroupView, @NonNull QSSkinView viewCourseGroup) {
    // Plain assignments in parameter order. Every field is final, so each must be assigned exactly
    // once in this constructor or the class does not compile.
    this.rootView = rootView;
    this.courseActivateLayout = courseActivateLayout;
    this.courseFlashPriceView = courseFlashPriceView;
    this.courseFlashTimeView = courseFlashTimeView;
    this.courseFrontInfoView = courseFrontInfoView;
    this.courseFrontPriceView = courseFrontPriceView;
    this.courseFullSaleInfoView = courseFullSaleInfoView;
    this.courseFullSalePriceView = courseFullSalePriceView;
    this.courseGroupPriceView = courseGroupPriceView;
    this.courseGroupTimeView = courseGroupTimeView;
    this.courseOriginPriceView = courseOriginPriceView;
    this.coursePriceLayout = coursePriceLayout;
    this.coursePriceView = coursePriceView;
    this.courseReadyOpenView = courseReadyOpenView;
    this.imgCourseActivate = imgCourseActivate;
    this.imgCourseFrontTag = imgCourseFrontTag;
    this.imgCourseFullSaleTag = imgCourseFullSaleTag;
    this.imgCourseGroup = imgCourseGroup;
    this.imgLeft = imgLeft;
    this.jdCourseIconVipPriceBlack = jdCourseIconVipPriceBlack;
    this.layoutActivate = layoutActivate;
    this.layoutCouponPriceView = layoutCouponPriceView;
    this.layoutFrontInfoName = layoutFrontInfoName;
    this.layoutFrontTimeStart = layoutFrontTimeStart;
    this.layoutFullInfoName = layoutFullInfoName;
    this.layoutFullName = layoutFullName;
    this.layoutFullSaleTag = layoutFullSaleTag;
    this.layoutFullSaleTimeReady = layoutFullSaleTimeReady;
    this.layoutFullSaleTimeStart = layoutFullSaleTimeStart;
    this.layoutGroupTime = layoutGroupTime;
    this.layoutGroupWork = layoutGroupWork;
    this.layoutNoVipPrice = layoutNoVipPrice;
    this.layoutRealPrice = layoutRealPrice;
    this.layoutTimeFlash = layoutTimeFlash;
    this.layoutTimeGroup = layoutTimeGroup;
    this.normalLine = normalLine;
    this.promotionImageView = promotionImageView;
    this.readyOpenTimeView = readyOpenTimeView;
    this.startTimeReadyUni = startTimeReadyUni;
    // From here the fields are mostly AppCompatTextView. A mismatched name on either side of one
    // of these assignments would store the wrong view with no error at runtime, so the names on
    // both sides must agree.
    this.textCouponPrice = textCouponPrice;
    this.textCouponPriceEnd = textCouponPriceEnd;
    this.textCourseActivate = textCourseActivate;
    this.textCourseActivateTime = textCourseActivateTime;
    this.textCourseVipTopPrice = textCourseVipTopPrice;
    this.textDefaultIntro = textDefaultIntro;
    this.textFlash = textFlash;
    this.textFlashContent = textFlashContent;
    this.textFlashOriginPriceView = textFlashOriginPriceView;
    this.textFlashPrice = textFlashPrice;
    this.textFront = textFront;
    this.textFrontInfoName = textFrontInfoName;
    this.textFrontIntro = textFrontIntro;
    this.textFrontOriginPriceView = textFrontOriginPriceView;
    this.textFrontPrice = textFrontPrice;
    this.textFrontRight = textFrontRight;
    this.textFullInfoName = textFullInfoName;
    this.textFullName = textFullName;
    this.textFullSale = textFullSale;
    this.textFullSaleContent = textFullSaleContent;
    this.textFullSaleOriginPriceView = textFullSaleOriginPriceView;
    this.textFullSalePrice = textFullSalePrice;
    this.textFullSaleReadyTime = textFullSaleReadyTime;
    this.textFullSaleRight = textFullSaleRight;
    this.textGetCoupon = textGetCoupon;
    this.textGroup = textGroup;
    this.textGroupJoin = textGroupJoin;
    this.textGroupJoined = textGroupJoined;
    this.textGroupOriginPriceView = textGroupOriginPriceView;
    this.textGroupPerson = textGroupPerson;
    this.textGroupPrice = textGroupPrice;
    this.textTimeFlash = textTimeFlash;
    this.textTimeFlashContent = textTimeFlashContent;
    this.textTimeFlashPrice = textTimeFlashPrice;
    this.textTimeGroup = textTimeGroup;
    this.textTimeGroupContent = textTimeGroupContent;
    this.textTimeGroupPrice = textTimeGroupPrice;
    this.textTopVipPrice = textTopVipPrice;
    this.timeCourseFlashView = timeCourseFlashView;
    this.timeCourseFrontView = timeCourseFrontView;
    this.timeCourseFullSaleView = timeCourseFullSaleView;
    this.timeCourseFullSaleViewReady = timeCourseFullSaleViewReady;
    this.timeGroupView = timeGroupView;
    // Last assignment. After the constructor returns, no reference in this object changes, so
    // callers may keep and reuse the fields for as long as they use the view tree.
    this.viewCourseGroup = viewCourseGroup;
  }

  /**
   * Returns the exact view passed to bind. The return type is narrowed from ViewBinding's View to
   * QMUILinearLayout, which Java allows for an override, so callers can use QMUILinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. The inflater then has no container from which to
   * build the root's layout params, so the root's layout attributes are not applied. Use the
   * three-argument overload when the result goes into a known ViewGroup and those attributes
   * matter.
   */
  @NonNull
  public static JdCourseViewCourseDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a new tree from the layout resource and binds it. It returns the same kind of object as
   * bind, and any missing view is reported the same way.
   */
  @NonNull
  public static JdCourseViewCourseDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can create layout params for the root from it. attachToRoot
    // is always false, so inflate returns the layout's own root rather than parent, and that root
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.jd_course_view_course_detail_price, parent, false);
    // Attachment is done here by hand instead of by the inflater. With attachToRoot true, inflate
    // would return parent, and bind would then search for children and cast the root on the wrong
    // view. This branch needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // From here bind either returns a complete binding or throws. When attachToParent was true,
    // the new view is already inside parent even if bind throws.
    return bind(root);
  }

  /**
   * Creates a binding from a tree that already exists, for example one inflated elsewhere from
   * this layout. Each lookup stores its id before searching, so when a search returns null the
   * break leaves id naming that view. The code after the labeled block runs only on failure,
   * because the success path returns from inside the block.
   */
  @NonNull
  public static JdCourseViewCourseDetailPriceBinding bind(@NonNull View rootView) {
    // Shared by every lookup and read after the block. It always holds the id of the most recent
    // lookup, which on the failure path is the id that was not found.
    int id;
    // Labeled block that gives all lookups one failure exit, so the error is built in one place
    // instead of after each check. Lookups run in field order, so when several views are absent
    // only the earliest is reported. For example, if only textFront and viewCourseGroup are
    // absent, the message names textFront.
    missingId: {
      // First lookup. If rootView contains none of this layout's ids, for instance when a
      // different layout's view is passed in, this check fails first and the message names
      // courseActivateLayout.
      id = R.id.courseActivateLayout;
      // findChildViewById is generic, so its result is cast to the local variable's declared type
      // at this assignment. A view that has this id but an incompatible class throws
      // ClassCastException here and never reaches the missing-id message.
      QMUIConstraintLayout courseActivateLayout = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id was found under rootView. The break skips all remaining
      // lookups, so no partial binding is ever built.
      if (courseActivateLayout == null) {
        break missingId;
      }

      id = R.id.courseFlashPriceView;
      QMUILinearLayout courseFlashPriceView = ViewBindings.findChildViewById(rootView, id);
      if (courseFlashPriceView == null) {
        break missingId;
      }

      id = R.id.courseFlashTimeView;
      JDCourseDetailFlashTimeView courseFlashTimeView = ViewBindings.findChildViewById(rootView, id);
      if (courseFlashTimeView == null) {
        break missingId;
      }

      id = R.id.courseFrontInfoView;
      QSSkinConstraintLayout courseFrontInfoView = ViewBindings.findChildViewById(rootView, id);
      if (courseFrontInfoView == null) {
        break missingId;
      }

      id = R.id.courseFrontPriceView;
      QMUIConstraintLayout courseFrontPriceView = ViewBindings.findChildViewById(rootView, id);
      if (courseFrontPriceView == null) {
        break missingId;
      }

      id = R.id.courseFullSaleInfoView;
      QMUIConstraintLayout courseFullSaleInfoView = ViewBindings.findChildViewById(rootView, id);
      if (courseFullSaleInfoView == null) {
        break missingId;
      }

      id = R.id.courseFullSalePriceView;
      QMUILinearLayout courseFullSalePriceView = ViewBindings.findChildViewById(rootView, id);
      if (courseFullSalePriceView == null) {
        break missingId;
      }

      id = R.id.courseGroupPriceView;
      QMUIConstraintLayout courseGroupPriceView = ViewBindings.findChildViewById(rootView, id);
      if (courseGroupPriceView == null) {
        break missingId;
      }

      id = R.id.courseGroupTimeView;
      JDTimeView courseGroupTimeView = ViewBindings.findChildViewById(rootView, id);
      if (courseGroupTimeView == null) {
        break missingId;
      }

      id = R.id.courseOriginPriceView;
      AppCompatTextView courseOriginPriceView = ViewBindings.findChildViewById(rootView, id);
      if (courseOriginPriceView == null) {
        break missingId;
      }

      id = R.id.coursePriceLayout;
      QMUIConstraintLayout coursePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursePriceLayout == null) {
        break missingId;
      }

      // The lookup casts only to TextView, matching the field type, so the view at this id may be
      // any TextView subclass.
      id = R.id.coursePriceView;
      TextView coursePriceView = ViewBindings.findChildViewById(rootView, id);
      if (coursePriceView == null) {
        break missingId;
      }

      id = R.id.courseReadyOpenView;
      QSSkinConstraintLayout courseReadyOpenView = ViewBindings.findChildViewById(rootView, id);
      if (courseReadyOpenView == null) {
        break missingId;
      }

      id = R.id.imgCourseActivate;
      AppCompatImageView imgCourseActivate = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseActivate == null) {
        break missingId;
      }

      id = R.id.imgCourseFrontTag;
      AppCompatImageView imgCourseFrontTag = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseFrontTag == null) {
        break missingId;
      }

      // One of the two lookups whose id spelling differs from its local and field name. Any change
      // to this id must be reflected in this line.
      id = R.id.img_course_full_sale_tag;
      AppCompatImageView imgCourseFullSaleTag = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseFullSaleTag == null) {
        break missingId;
      }

      id = R.id.imgCourseGroup;
      AppCompatImageView imgCourseGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseGroup == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      // The other lookup that uses a snake-case id for a camel-case field name.
      id = R.id.jd_course_icon_vip_price_black;
      AppCompatImageView jdCourseIconVipPriceBlack = ViewBindings.findChildViewById(rootView, id);
      if (jdCourseIconVipPriceBlack == null) {
        break missingId;
      }

      id = R.id.layoutActivate;
      QMUILinearLayout layoutActivate = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivate == null) {
        break missingId;
      }

      id = R.id.layoutCouponPriceView;
      QMUILinearLayout layoutCouponPriceView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponPriceView == null) {
        break missingId;
      }

      id = R.id.layoutFrontInfoName;
      QSSkinLinearLayout layoutFrontInfoName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrontInfoName == null) {
        break missingId;
      }

      id = R.id.layoutFrontTimeStart;
      QMUILinearLayout layoutFrontTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrontTimeStart == null) {
        break missingId;
      }

      id = R.id.layoutFullInfoName;
      QSSkinLinearLayout layoutFullInfoName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullInfoName == null) {
        break missingId;
      }

      id = R.id.layoutFullName;
      QSSkinLinearLayout layoutFullName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullName == null) {
        break missingId;
      }

      // The view must be a QMUIFloatLayout or a subclass of it, or the assignment throws
      // ClassCastException rather than reporting a missing id.
      id = R.id.layoutFullSaleTag;
      QMUIFloatLayout layoutFullSaleTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullSaleTag == null) {
        break missingId;
      }

      id = R.id.layoutFullSaleTimeReady;
      QSSkinConstraintLayout layoutFullSaleTimeReady = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullSaleTimeReady == null) {
        break missingId;
      }

      id = R.id.layoutFullSaleTimeStart;
      QMUILinearLayout layoutFullSaleTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullSaleTimeStart == null) {
        break missingId;
      }

      id = R.id.layoutGroupTime;
      QMUILinearLayout layoutGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupTime == null) {
        break missingId;
      }

      id = R.id.layoutGroupWork;
      QMUILinearLayout layoutGroupWork = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupWork == null) {
        break missingId;
      }

      id = R.id.layoutNoVipPrice;
      QMUIConstraintLayout layoutNoVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoVipPrice == null) {
        break missingId;
      }

      // The cast is to LinearLayout only, so the view at this id may be any LinearLayout subclass.
      id = R.id.layoutRealPrice;
      LinearLayout layoutRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealPrice == null) {
        break missingId;
      }

      id = R.id.layoutTimeFlash;
      QMUILinearLayout layoutTimeFlash = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeFlash == null) {
        break missingId;
      }

      id = R.id.layoutTimeGroup;
      QMUILinearLayout layoutTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeGroup == null) {
        break missingId;
      }

      id = R.id.normalLine;
      QMUILinearLayout normalLine = ViewBindings.findChildViewById(rootView, id);
      if (normalLine == null) {
        break missingId;
      }

      // The cast is to ImageView only, so the view at this id may be any ImageView subclass.
      id = R.id.promotionImageView;
      ImageView promotionImageView = ViewBindings.findChildViewById(rootView, id);
      if (promotionImageView == null) {
        break missingId;
      }

      // The only lookup cast to JDCourseOpenTimeView. A view of another class at this id fails
      // with ClassCastException at this assignment.
      id = R.id.readyOpenTimeView;
      JDCourseOpenTimeView readyOpenTimeView = ViewBindings.findChildViewById(rootView, id);
      if (readyOpenTimeView == null) {
        break missingId;
      }

      id = R.id.startTimeReadyUni;
      QSSkinTextView startTimeReadyUni = ViewBindings.findChildViewById(rootView, id);
      if (startTimeReadyUni == null) {
        break missingId;
      }

      id = R.id.textCouponPrice;
      AppCompatTextView textCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (textCouponPrice == null) {
        break missingId;
      }

      id = R.id.textCouponPriceEnd;
      AppCompatTextView textCouponPriceEnd = ViewBindings.findChildViewById(rootView, id);
      if (textCouponPriceEnd == null) {
        break missingId;
      }

      id = R.id.textCourseActivate;
      AppCompatTextView textCourseActivate = ViewBindings.findChildViewById(rootView, id);
      if (textCourseActivate == null) {
        break missingId;
      }

      id = R.id.textCourseActivateTime;
      AppCompatTextView textCourseActivateTime = ViewBindings.findChildViewById(rootView, id);
      if (textCourseActivateTime == null) {
        break missingId;
      }

      id = R.id.textCourseVipTopPrice;
      AppCompatTextView textCourseVipTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (textCourseVipTopPrice == null) {
        break missingId;
      }

      id = R.id.textDefaultIntro;
      AppCompatTextView textDefaultIntro = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultIntro == null) {
        break missingId;
      }

      id = R.id.textFlash;
      AppCompatTextView textFlash = ViewBindings.findChildViewById(rootView, id);
      if (textFlash == null) {
        break missingId;
      }

      id = R.id.textFlashContent;
      AppCompatTextView textFlashContent = ViewBindings.findChildViewById(rootView, id);
      if (textFlashContent == null) {
        break missingId;
      }

      id = R.id.textFlashOriginPriceView;
      AppCompatTextView textFlashOriginPriceView = ViewBindings.findChildViewById(rootView, id);
      if (textFlashOriginPriceView == null) {
        break missingId;
      }

      id = R.id.textFlashPrice;
      AppCompatTextView textFlashPrice = ViewBindings.findChildViewById(rootView, id);
      if (textFlashPrice == null) {
        break missingId;
      }

      id = R.id.textFront;
      AppCompatTextView textFront = ViewBindings.findChildViewById(rootView, id);
      if (textFront == null) {
        break missingId;
      }

      id = R.id.textFrontInfoName;
      QSSkinTextView textFrontInfoName = ViewBindings.findChildViewById(rootView, id);
      if (textFrontInfoName == null) {
        break missingId;
      }

      id = R.id.textFrontIntro;
      QSSkinTextView textFrontIntro = ViewBindings.findChildViewById(rootView, id);
      if (textFrontIntro == null) {
        break missingId;
      }

      id = R.id.textFrontOriginPriceView;
      AppCompatTextView textFrontOriginPriceView = ViewBindings.findChildViewById(rootView, id);
      if (textFrontOriginPriceView == null) {
        break missingId;
      }

      id = R.id.textFrontPrice;
      AppCompatTextView textFrontPrice = ViewBindings.findChildViewById(rootView, id);
      if (textFrontPrice == null) {
        break missingId;
      }

      id = R.id.textFrontRight;
      AppCompatTextView textFrontRight = ViewBindings.findChildViewById(rootView, id);
      if (textFrontRight == null) {
        break missingId;
      }

      id = R.id.textFullInfoName;
      QSSkinTextView textFullInfoName = ViewBindings.findChildViewById(rootView, id);
      if (textFullInfoName == null) {
        break missingId;
      }

      id = R.id.textFullName;
      QSSkinTextView textFullName = ViewBindings.findChildViewById(rootView, id);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.textFullSale;
      AppCompatTextView textFullSale = ViewBindings.findChildViewById(rootView, id);
      if (textFullSale == null) {
        break missingId;
      }

      id = R.id.textFullSaleContent;
      AppCompatTextView textFullSaleContent = ViewBindings.findChildViewById(rootView, id);
      if (textFullSaleContent == null) {
        break missingId;
      }

      id = R.id.textFullSaleOriginPriceView;
      AppCompatTextView textFullSaleOriginPriceView = ViewBindings.findChildViewById(rootView, id);
      if (textFullSaleOriginPriceView == null) {
        break missingId;
      }

      id = R.id.textFullSalePrice;
      AppCompatTextView textFullSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (textFullSalePrice == null) {
        break missingId;
      }

      id = R.id.textFullSaleReadyTime;
      QSSkinTextView textFullSaleReadyTime = ViewBindings.findChildViewById(rootView, id);
      if (textFullSaleReadyTime == null) {
        break missingId;
      }

      id = R.id.textFullSaleRight;
      AppCompatTextView textFullSaleRight = ViewBindings.findChildViewById(rootView, id);
      if (textFullSaleRight == null) {
        break missingId;
      }

      id = R.id.textGetCoupon;
      AppCompatTextView textGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textGetCoupon == null) {
        break missingId;
      }

      id = R.id.textGroup;
      AppCompatTextView textGroup = ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      // Cast to QMUIRoundButton despite the text prefix in the name. A layout that puts an
      // AppCompatTextView at this id fails here with ClassCastException.
      id = R.id.textGroupJoin;
      QMUIRoundButton textGroupJoin = ViewBindings.findChildViewById(rootView, id);
      if (textGroupJoin == null) {
        break missingId;
      }

      id = R.id.textGroupJoined;
      AppCompatTextView textGroupJoined = ViewBindings.findChildViewById(rootView, id);
      if (textGroupJoined == null) {
        break missingId;
      }

      id = R.id.textGroupOriginPriceView;
      AppCompatTextView textGroupOriginPriceView = ViewBindings.findChildViewById(rootView, id);
      if (textGroupOriginPriceView == null) {
        break missingId;
      }

      id = R.id.textGroupPerson;
      AppCompatTextView textGroupPerson = ViewBindings.findChildViewById(rootView, id);
      if (textGroupPerson == null) {
        break missingId;
      }

      id = R.id.textGroupPrice;
      AppCompatTextView textGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (textGroupPrice == null) {
        break missingId;
      }

      id = R.id.textTimeFlash;
      AppCompatTextView textTimeFlash = ViewBindings.findChildViewById(rootView, id);
      if (textTimeFlash == null) {
        break missingId;
      }

      id = R.id.textTimeFlashContent;
      AppCompatTextView textTimeFlashContent = ViewBindings.findChildViewById(rootView, id);
      if (textTimeFlashContent == null) {
        break missingId;
      }

      id = R.id.textTimeFlashPrice;
      AppCompatTextView textTimeFlashPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTimeFlashPrice == null) {
        break missingId;
      }

      id = R.id.textTimeGroup;
      AppCompatTextView textTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (textTimeGroup == null) {
        break missingId;
      }

      id = R.id.textTimeGroupContent;
      AppCompatTextView textTimeGroupContent = ViewBindings.findChildViewById(rootView, id);
      if (textTimeGroupContent == null) {
        break missingId;
      }

      id = R.id.textTimeGroupPrice;
      AppCompatTextView textTimeGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTimeGroupPrice == null) {
        break missingId;
      }

      // The second QMUIRoundButton lookup. The same type rule applies as for textGroupJoin.
      id = R.id.textTopVipPrice;
      QMUIRoundButton textTopVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTopVipPrice == null) {
        break missingId;
      }

      // First of four consecutive lookups cast to JDCourseDetailFlashTimeView, the fifth being
      // courseFlashTimeView near the start. Each id is separate, so one of them missing does not
      // affect the others' results.
      id = R.id.timeCourseFlashView;
      JDCourseDetailFlashTimeView timeCourseFlashView = ViewBindings.findChildViewById(rootView, id);
      if (timeCourseFlashView == null) {
        break missingId;
      }

      id = R.id.timeCourseFrontView;
      JDCourseDetailFlashTimeView timeCourseFrontView = ViewBindings.findChildViewById(rootView, id);
      if (timeCourseFrontView == null) {
        break missingId;
      }

      id = R.id.timeCourseFullSaleView;
      JDCourseDetailFlashTimeView timeCourseFullSaleView = ViewBindings.findChildViewById(rootView, id);
      if (timeCourseFullSaleView == null) {
        break missingId;
      }

      // If both timeCourseFullSaleView and this view are absent, only the earlier
      // timeCourseFullSaleView is reported, because that lookup breaks out first.
      id = R.id.timeCourseFullSaleViewReady;
      JDCourseDetailFlashTimeView timeCourseFullSaleViewReady = ViewBindings.findChildViewById(rootView, id);
      if (timeCourseFullSaleViewReady == null) {
        break missingId;
      }

      id = R.id.timeGroupView;
      JDTimeView timeGroupView = ViewBindings.findChildViewById(rootView, id);
      if (timeGroupView == null) {
        break missingId;
      }

      // Final lookup. It runs only when every earlier view was found, so reaching the return below
      // means all required children exist with compatible types.
      id = R.id.viewCourseGroup;
      QSSkinView viewCourseGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewCourseGroup == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView comes last, so a tree whose
      // children all match but whose root is another class fails with ClassCastException instead
      // of the missing-id message. The arguments follow the constructor's parameter order exactly.
      return new JdCourseViewCourseDetailPriceBinding((QMUILinearLayout) rootView,
          courseActivateLayout, courseFlashPriceView, courseFlashTimeView, courseFrontInfoView,
          courseFrontPriceView, courseFullSaleInfoView, courseFullSalePriceView,
          courseGroupPriceView, courseGroupTimeView, courseOriginPriceView, coursePriceLayout,
          coursePriceView, courseReadyOpenView, imgCourseActivate, imgCourseFrontTag,
          imgCourseFullSaleTag, imgCourseGroup, imgLeft, jdCourseIconVipPriceBlack, layoutActivate,
          layoutCouponPriceView, layoutFrontInfoName, layoutFrontTimeStart, layoutFullInfoName,
          layoutFullName, layoutFullSaleTag, layoutFullSaleTimeReady, layoutFullSaleTimeStart,
          layoutGroupTime, layoutGroupWork, layoutNoVipPrice, layoutRealPrice, layoutTimeFlash,
          layoutTimeGroup, normalLine, promotionImageView, readyOpenTimeView, startTimeReadyUni,
          textCouponPrice, textCouponPriceEnd, textCourseActivate, textCourseActivateTime,
          textCourseVipTopPrice, textDefaultIntro, textFlash, textFlashContent,
          textFlashOriginPriceView, textFlashPrice, textFront, textFrontInfoName, textFrontIntro,
          textFrontOriginPriceView, textFrontPrice, textFrontRight, textFullInfoName, textFullName,
          textFullSale, textFullSaleContent, textFullSaleOriginPriceView, textFullSalePrice,
          textFullSaleReadyTime, textFullSaleRight, textGetCoupon, textGroup, textGroupJoin,
          textGroupJoined, textGroupOriginPriceView, textGroupPerson, textGroupPrice, textTimeFlash,
          textTimeFlashContent, textTimeFlashPrice, textTimeGroup, textTimeGroupContent,
          textTimeGroupPrice, textTopVipPrice, timeCourseFlashView, timeCourseFrontView,
          timeCourseFullSaleView, timeCourseFullSaleViewReady, timeGroupView, viewCourseGroup);
    }
    // Turns the numeric id of the first missing view into its full resource name, in
    // package:type/entry form. The message therefore shows a readable name such as the one for
    // textGroupPrice instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException carrying that name. Only the first
    // missing view appears in the message, so finding several absent views takes one run per view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
