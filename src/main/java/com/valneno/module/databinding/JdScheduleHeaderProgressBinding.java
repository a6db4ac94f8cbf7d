/*
 * Binds the jd_schedule_header_progress layout, whose root is a QMUILinearLayout, to twenty-one
 * final child references: six image views, eight QMUIConstraintLayout containers, two
 * MultiProgress views, two RecyclerViews, two text views and an included layout wrapped in
 * JdScheduleItemTodayEmptyBinding. The inflate overloads inflate the layout and pass its root to
 * bind, which resolves the children one id at a time in a fixed order. bind calls the private
 * constructor only when every lookup succeeds. The first miss aborts the whole binding with a
 * NullPointerException naming that id, so no instance holds a null field.
 */
package com.valneno.module.databinding;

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

import com.valneno.module.R;
import com.valneno.smileback.schedule.view.MultiProgress;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdScheduleHeaderProgressBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatImageView gifImg;

  @NonNull
  public final AppCompatImageView gifScheduleFinger;

  /**
   * Nested binding for an included layout; its views are reached through this object rather than
   * as fields of this class.
   */
  @NonNull
  public final JdScheduleItemTodayEmptyBinding headerEmpty;

  @NonNull
  public final AppCompatImageView imgHeaderOpenLeft;

  @NonNull
  public final AppCompatImageView imgScheduleBoxCover;

  @NonNull
  public final AppCompatImageView imgScheduleBoxLarge;

  @NonNull
  public final AppCompatImageView imgScheduleTear;

  @NonNull
  public final QMUIConstraintLayout layoutContent;

  @NonNull
  public final QMUIConstraintLayout layoutCoverTop;

  @NonNull
  public final QMUIConstraintLayout layoutHaveOpen;

  @NonNull
  public final QMUIConstraintLayout layoutNotOpen;

  @NonNull
  public final QMUIConstraintLayout layoutOpen;

  @NonNull
  public final QMUIConstraintLayout layoutOpenProgress;

  @NonNull
  public final QMUIConstraintLayout layoutPinkNotOpen;

  @NonNull
  public final QMUIConstraintLayout layoutSelect;

  @NonNull
  public final MultiProgress noOpenProgress;

  @NonNull
  public final MultiProgress openProgress;

  @NonNull
  public final RecyclerView rvNotOpen;

  @NonNull
  public final RecyclerView rvOpen;

  @NonNull
  public final AppCompatTextView textHeaderHaveOpen;

  @NonNull
  public final AppCompatTextView textHeaderSelect;

  /**
   * Arguments are matched only by position, and many share a type, such as the six
   * AppCompatImageView and eight QMUIConstraintLayout ones; swapping two of the same type still
   * compiles but puts each view in the other's field.
   */
  private JdScheduleHeaderProgressBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatImageView gifImg, @NonNull AppCompatImageView gifScheduleFinger,
      @NonNull JdScheduleItemTodayEmptyBinding headerEmpty,
      @NonNull AppCompatImageView imgHeaderOpenLeft,
      @NonNull AppCompatImageView imgScheduleBoxCover,
      @NonNull AppCompatImageView imgScheduleBoxLarge,
      @NonNull AppCompatImageView imgScheduleTear,
      @NonNull QMUIConstraintLayout layoutContent,
      @NonNull QMUIConstraintLayout layoutCoverTop,
      @NonNull QMUIConstraintLayout layoutHaveOpen,
      @NonNull QMUIConstraintLayout layoutNotOpen,
      @NonNull QMUIConstraintLayout layoutOpen,
      @NonNull QMUIConstraintLayout layoutOpenProgress,
      @NonNull QMUIConstraintLayout layoutPinkNotOpen,
      @NonNull QMUIConstraintLayout layoutSelect, @NonNull MultiProgress noOpenProgress,
      @NonNull MultiProgress openProgress, @NonNull RecyclerView rvNotOpen,
      @NonNull RecyclerView rvOpen, @NonNull AppCompatTextView textHeaderHaveOpen,
      @NonNull AppCompatTextView textHeaderSelect) {
    // Fields are final and assigned once here, so every reference stays tied to the view tree that
    // was passed to bind.
    this.rootView = rootView;
    this.gifImg = gifImg;
    this.gifScheduleFinger = gifScheduleFinger;
    this.headerEmpty = headerEmpty;
    this.imgHeaderOpenLeft = imgHeaderOpenLeft;
    this.imgScheduleBoxCover = imgScheduleBoxCover;
    this.imgScheduleBoxLarge = imgScheduleBoxLarge;
    this.imgScheduleTear = imgScheduleTear;
    this.layoutContent = layoutContent;
    this.layoutCoverTop = layoutCoverTop;
    this.layoutHaveOpen = layoutHaveOpen;
    this.layoutNotOpen = layoutNotOpen;
    this.layoutOpen = layoutOpen;
    this.layoutOpenProgress = layoutOpenProgress;
    this.layoutPinkNotOpen = layoutPinkNotOpen;
    this.layoutSelect = layoutSelect;
    this.noOpenProgress = noOpenProgress;
    this.openProgress = openProgress;
    this.rvNotOpen = rvNotOpen;
    this.rvOpen = rvOpen;
    this.textHeaderHaveOpen = textHeaderHaveOpen;
    this.textHeaderSelect = textHeaderSelect;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleHeaderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is built without parent layout params and
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleHeaderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, with attach false; adding happens below,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jd_schedule_header_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, including one inflated elsewhere, but it must be the root of this layout,
   * because ids are searched only among its children and their descendants.
   */
  @NonNull
  public static JdScheduleHeaderProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and each stores its id before searching, so on a break id
    // names the first missing view; if both layoutOpen and rvOpen were absent, the message would
    // name layoutOpen, and rvOpen would never be searched.
    missingId: {
      id = R.id.gifImg;
      AppCompatImageView gifImg = ViewBindings.findChildViewById(rootView, id);
      if (gifImg == null) {
        break missingId;
      }

      id = R.id.gifScheduleFinger;
      AppCompatImageView gifScheduleFinger = ViewBindings.findChildViewById(rootView, id);
      if (gifScheduleFinger == null) {
        break missingId;
      }

      id = R.id.headerEmpty;
      // Taken as a plain View and handed to the nested bind below, which checks the include's own
      // children.
      View headerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (headerEmpty == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a view missing inside the include throws from the
      // nested bind even if later ids here are also missing.
      JdScheduleItemTodayEmptyBinding binding_headerEmpty = JdScheduleItemTodayEmptyBinding.bind(headerEmpty);

      id = R.id.imgHeaderOpenLeft;
      AppCompatImageView imgHeaderOpenLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderOpenLeft == null) {
        break missingId;
      }

      id = R.id.imgScheduleBoxCover;
      AppCompatImageView imgScheduleBoxCover = ViewBindings.findChildViewById(rootView, id);
      if (imgScheduleBoxCover == null) {
        break missingId;
      }

      id = R.id.imgScheduleBoxLarge;
      AppCompatImageView imgScheduleBoxLarge = ViewBindings.findChildViewById(rootView, id);
      if (imgScheduleBoxLarge == null) {
        break missingId;
      }

      id = R.id.imgScheduleTear;
      AppCompatImageView imgScheduleTear = ViewBindings.findChildViewById(rootView, id);
      if (imgScheduleTear == null) {
        break missingId;
      }

      // Ids are matched anywhere below the root, so containers such as layoutContent and the views
      // inside them are resolved independently; no lookup is made relative to another found view.
      id = R.id.layoutContent;
      QMUIConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutCoverTop;
      QMUIConstraintLayout layoutCoverTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoverTop == null) {
        break missingId;
      }

      id = R.id.layoutHaveOpen;
      QMUIConstraintLayout layoutHaveOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveOpen == null) {
        break missingId;
      }

      id = R.id.layoutNotOpen;
      QMUIConstraintLayout layoutNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotOpen == null) {
        break missingId;
      }

      id = R.id.layoutOpen;
      QMUIConstraintLayout layoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpen == null) {
        break missingId;
      }

      id = R.id.layoutOpenProgress;
      QMUIConstraintLayout layoutOpenProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenProgress == null) {
        break missingId;
      }

      id = R.id.layoutPinkNotOpen;
      QMUIConstraintLayout layoutPinkNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinkNotOpen == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      QMUIConstraintLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.noOpenProgress;
      MultiProgress noOpenProgress = ViewBindings.findChildViewById(rootView, id);
      if (noOpenProgress == null) {
        break missingId;
      }

      id = R.id.openProgress;
      MultiProgress openProgress = ViewBindings.findChildViewById(rootView, id);
      if (openProgress == null) {
        break missingId;
      }

      id = R.id.rvNotOpen;
      RecyclerView rvNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (rvNotOpen == null) {
        break missingId;
      }

      id = R.id.rvOpen;
      RecyclerView rvOpen = ViewBindings.findChildViewById(rootView, id);
      if (rvOpen == null) {
        break missingId;
      }

      id = R.id.textHeaderHaveOpen;
      AppCompatTextView textHeaderHaveOpen = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderHaveOpen == null) {
        break missingId;
      }

      id = R.id.textHeaderSelect;
      AppCompatTextView textHeaderSelect = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderSelect == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a QMUILinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new JdScheduleHeaderProgressBinding((QMUILinearLayout) rootView, gifImg,
          gifScheduleFinger, binding_headerEmpty, imgHeaderOpenLeft, imgScheduleBoxCover,
          imgScheduleBoxLarge, imgScheduleTear, layoutContent, layoutCoverTop, layoutHaveOpen,
          layoutNotOpen, layoutOpen, layoutOpenProgress, layoutPinkNotOpen, layoutSelect,
          noOpenProgress, openProgress, rvNotOpen, rvOpen, textHeaderHaveOpen, textHeaderSelect);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers of bind and inflate get either
    // a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
