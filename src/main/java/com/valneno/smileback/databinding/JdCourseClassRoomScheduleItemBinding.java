/*
 * Holds typed references to the views of the jd_course_class_room_schedule_item layout, so callers
 * can reach each child without doing their own lookups. Callers get an instance in one of two
 * ways: from inflate, which inflates the layout and hands its root to bind, or by calling bind on
 * a root that is already inflated. bind looks up twenty-two children by id in a fixed order and
 * builds the object only when every one is present; otherwise it throws, naming the first absent
 * id. Every reference is final, so a binding stays tied to the one view tree it was built from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseClassRoomScheduleItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, and it is typed
   * as QMUIConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout firstLayout;

  @NonNull
  public final AppCompatImageView imgItemFold;

  @NonNull
  public final AppCompatImageView imgRmdClose;

  @NonNull
  public final QMUILinearLayout layoutBottom;

  @NonNull
  public final QMUIConstraintLayout layoutClassRmd;

  @NonNull
  public final QMUILinearLayout layoutFoot1;

  @NonNull
  public final QMUILinearLayout layoutFoot2;

  @NonNull
  public final QMUIConstraintLayout layoutItemCard;

  @NonNull
  public final QMUILinearLayout layoutItemFold;

  @NonNull
  public final QMUILinearLayout lineItemLeft;

  @NonNull
  public final QMUILinearLayout lineItemRight;

  @NonNull
  public final QMUILinearLayout lineRmd;

  /**
   * Only the reference to this nested list is held here; this class sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvItemSchedule;

  @NonNull
  public final AppCompatTextView textItemDatUnit;

  @NonNull
  public final AppCompatTextView textItemDay;

  @NonNull
  public final AppCompatTextView textItemFold;

  @NonNull
  public final AppCompatTextView textItemMonth;

  @NonNull
  public final AppCompatTextView textItemNoData;

  @NonNull
  public final AppCompatTextView textItemWeek;

  @NonNull
  public final AppCompatTextView textRmdBody;

  @NonNull
  public final AppCompatTextView textRmdName;

  @NonNull
  public final AppCompatTextView textRmdTime;

  private JdCourseClassRoomScheduleItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout firstLayout, @NonNull AppCompatImageView imgItemFold,
      @NonNull AppCompatImageView imgRmdClose, @NonNull QMUILinearLayout layoutBottom,
      @NonNull QMUIConstraintLayout layoutClassRmd, @NonNull QMUILinearLayout layoutFoot1,
      @NonNull QMUILinearLayout layoutFoot2, @NonNull QMUIConstraintLayout layoutItemCard,
      @NonNull QMUILinearLayout layoutItemFold, @NonNull QMUILinearLayout lineItemLeft,
      @NonNull QMUILinearLayout lineItemRight, @NonNull QMUILinearLayout lineRmd,
      @NonNull RecyclerView rvItemSchedule, @NonNull AppCompatTextView textItemDatUnit,
      @NonNull AppCompatTextView textItemDay, @NonNull AppCompatTextView textItemFold,
      @NonNull AppCompatTextView textItemMonth, @NonNull AppCompatTextView textItemNoData,
      @NonNull AppCompatTextView textItemWeek, @NonNull AppCompatTextView textRmdBody,
      @NonNull AppCompatTextView textRmdName, @NonNull AppCompatTextView textRmdTime) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.imgItemFold = imgItemFold;
    this.imgRmdClose = imgRmdClose;
    this.layoutBottom = layoutBottom;
    this.layoutClassRmd = layoutClassRmd;
    this.layoutFoot1 = layoutFoot1;
    this.layoutFoot2 = layoutFoot2;
    this.layoutItemCard = layoutItemCard;
    this.layoutItemFold = layoutItemFold;
    this.lineItemLeft = lineItemLeft;
    this.lineItemRight = lineItemRight;
    this.lineRmd = lineRmd;
    this.rvItemSchedule = rvItemSchedule;
    this.textItemDatUnit = textItemDatUnit;
    this.textItemDay = textItemDay;
    this.textItemFold = textItemFold;
    this.textItemMonth = textItemMonth;
    this.textItemNoData = textItemNoData;
    this.textItemWeek = textItemWeek;
    this.textRmdBody = textRmdBody;
    this.textRmdName = textRmdName;
    this.textRmdTime = textRmdTime;
  }

  /**
   * Implements ViewBinding by returning the same root that bind received, so callers can add it to
   * a hierarchy or use it as content.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; this is the same
   * as inflate(inflater, null, false).
   */
  @NonNull
  public static JdCourseClassRoomScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseClassRoomScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout params be built for the parent's type
    // without attaching it yet. With true the inflater would return the parent instead, and bind
    // would then get the wrong view. Attaching is therefore done by hand below.
    View root = inflater.inflate(R.layout.jd_course_class_room_schedule_item, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseClassRoomScheduleItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Since it is set before each lookup, after a break it
    // names the view that was not found.
    int id;
    // Labelled block: any absent view breaks out to the throw below, and only a full run reaches
    // the return. Checks run in this fixed order, so if several views are absent, the earliest is
    // reported; for example, with both img_rmd_close and textRmdTime absent, img_rmd_close is
    // named.
    missingId: {
      id = R.id.firstLayout;
      // findChildViewById searches the children of rootView and returns null when the id is absent
      // or rootView is not a ViewGroup. Its generic result is cast to the declared type, so a view
      // of another class under this id fails with ClassCastException instead of returning null.
      QMUILinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.img_item_fold;
      AppCompatImageView imgItemFold = ViewBindings.findChildViewById(rootView, id);
      if (imgItemFold == null) {
        break missingId;
      }

      id = R.id.img_rmd_close;
      AppCompatImageView imgRmdClose = ViewBindings.findChildViewById(rootView, id);
      if (imgRmdClose == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      QMUILinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_class_rmd;
      QMUIConstraintLayout layoutClassRmd = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassRmd == null) {
        break missingId;
      }

      id = R.id.layout_foot1;
      QMUILinearLayout layoutFoot1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoot1 == null) {
        break missingId;
      }

      id = R.id.layout_foot2;
      QMUILinearLayout layoutFoot2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoot2 == null) {
        break missingId;
      }

      id = R.id.layout_item_card;
      QMUIConstraintLayout layoutItemCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCard == null) {
        break missingId;
      }

      id = R.id.layout_item_fold;
      QMUILinearLayout layoutItemFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFold == null) {
        break missingId;
      }

      id = R.id.line_item_left;
      QMUILinearLayout lineItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineItemLeft == null) {
        break missingId;
      }

      id = R.id.lineItemRight;
      QMUILinearLayout lineItemRight = ViewBindings.findChildViewById(rootView, id);
      if (lineItemRight == null) {
        break missingId;
      }

      id = R.id.lineRmd;
      QMUILinearLayout lineRmd = ViewBindings.findChildViewById(rootView, id);
      if (lineRmd == null) {
        break missingId;
      }

      id = R.id.rv_item_schedule;
      RecyclerView rvItemSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSchedule == null) {
        break missingId;
      }

      id = R.id.text_item_dat_unit;
      AppCompatTextView textItemDatUnit = ViewBindings.findChildViewById(rootView, id);
      if (textItemDatUnit == null) {
        break missingId;
      }

      id = R.id.text_item_day;
      AppCompatTextView textItemDay = ViewBindings.findChildViewById(rootView, id);
      if (textItemDay == null) {
        break missingId;
      }

      id = R.id.text_item_fold;
      AppCompatTextView textItemFold = ViewBindings.findChildViewById(rootView, id);
      if (textItemFold == null) {
        break missingId;
      }

      id = R.id.text_item_month;
      AppCompatTextView textItemMonth = ViewBindings.findChildViewById(rootView, id);
      if (textItemMonth == null) {
        break missingId;
      }

      id = R.id.text_item_no_data;
      AppCompatTextView textItemNoData = ViewBindings.findChildViewById(rootView, id);
      if (textItemNoData == null) {
        break missingId;
      }

      id = R.id.text_item_week;
      AppCompatTextView textItemWeek = ViewBindings.findChildViewById(rootView, id);
      if (textItemWeek == null) {
        break missingId;
      }

      id = R.id.textRmdBody;
      AppCompatTextView textRmdBody = ViewBindings.findChildViewById(rootView, id);
      if (textRmdBody == null) {
        break missingId;
      }

      id = R.id.textRmdName;
      AppCompatTextView textRmdName = ViewBindings.findChildViewById(rootView, id);
      if (textRmdName == null) {
        break missingId;
      }

      id = R.id.textRmdTime;
      AppCompatTextView textRmdTime = ViewBindings.findChildViewById(rootView, id);
      if (textRmdTime == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The root itself is cast here, so a root
      // of another class throws ClassCastException only after every child check has passed.
      return new JdCourseClassRoomScheduleItemBinding((QMUIConstraintLayout) rootView,
          firstLayout, imgItemFold, imgRmdClose, layoutBottom, layoutClassRmd, layoutFoot1,
          layoutFoot2, layoutItemCard, layoutItemFold, lineItemLeft, lineItemRight, lineRmd,
          rvItemSchedule, textItemDatUnit, textItemDay, textItemFold, textItemMonth, textItemNoData,
          textItemWeek, textRmdBody, textRmdName, textRmdTime);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable; for example, a failed text_item_week lookup yields a name ending in
    // id/text_item_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
