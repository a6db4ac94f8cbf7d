/*
 * Binds the jd_course_main_item_consult layout, rooted at a plain ConstraintLayout, to sixteen
 * typed child views covering text, images, a FrameLayout, three tab buttons and a next button.
 * inflate builds the tree and delegates to bind, which looks up the sixteen ids in the order the
 * fields are declared and stops at the first absent one. The result is a binding with every field
 * set, or a NullPointerException naming the absent view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseMainItemConsultBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, typed as ConstraintLayout, while
   * the child views are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinConstraintLayout contentLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QSSkinView lineView;

  @NonNull
  public final ImageView liveGif;

  @NonNull
  public final ImageView liveImageView;

  @NonNull
  public final FrameLayout liveLayout;

  @NonNull
  public final QSSkinButtonView nextView;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView realPrice;

  @NonNull
  public final QSSkinConstraintLayout tabLayout;

  @NonNull
  public final QSSkinButtonView tabView1;

  @NonNull
  public final QSSkinButtonView tabView2;

  @NonNull
  public final QSSkinButtonView tabView3;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView titleView;

  /**
   * Called only from bind once all sixteen lookups succeed, so no field is ever null in a returned
   * binding.
   */
  private JdCourseMainItemConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinConstraintLayout contentLayout, @NonNull TextView dateView,
      @NonNull ImageView imageView, @NonNull QSSkinView lineView, @NonNull ImageView liveGif,
      @NonNull ImageView liveImageView, @NonNull FrameLayout liveLayout,
      @NonNull QSSkinButtonView nextView, @NonNull TextView originPrice,
      @NonNull TextView realPrice, @NonNull QSSkinConstraintLayout tabLayout,
      @NonNull QSSkinButtonView tabView1, @NonNull QSSkinButtonView tabView2,
      @NonNull QSSkinButtonView tabView3, @NonNull TextView tipView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dateView = dateView;
    this.imageView = imageView;
    this.lineView = lineView;
    this.liveGif = liveGif;
    this.liveImageView = liveImageView;
    this.liveLayout = liveLayout;
    this.nextView = nextView;
    this.originPrice = originPrice;
    this.realPrice = realPrice;
    this.tabLayout = tabLayout;
    this.tabView1 = tabView1;
    this.tabView2 = tabView2;
    this.tabView3 = tabView3;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainItemConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the item is neither given LayoutParams from a parent
    // nor added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so root is the layout's own
    // root view and can be cast in bind.
    View root = inflater.inflate(R.layout.jd_course_main_item_consult, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainItemConsultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The block's only exit without a break is the return at its end, so falling out of it always
    // means a lookup failed.
    missingId: {
      // contentLayout and lineView ids come from the msg module's R class; each lookup works only
      // if that constant equals the id the layout uses.
      id = com.valneno.module.msg.R.id.contentLayout;
      QSSkinConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The remaining ids use this package's R. Only the first absent view is reported: if both
      // tabView2 and tipView are missing, the break at tabView2 skips the tipView lookup and the
      // message names tabView2.
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.valneno.module.msg.R.id.lineView;
      QSSkinView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.liveGif;
      ImageView liveGif = ViewBindings.findChildViewById(rootView, id);
      if (liveGif == null) {
        break missingId;
      }

      id = R.id.liveImageView;
      ImageView liveImageView = ViewBindings.findChildViewById(rootView, id);
      if (liveImageView == null) {
        break missingId;
      }

      id = R.id.liveLayout;
      FrameLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.nextView;
      QSSkinButtonView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.originPrice;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.realPrice;
      TextView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findChildViewById's result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException rather than breaking out.
      QSSkinConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabView1;
      QSSkinButtonView tabView1 = ViewBindings.findChildViewById(rootView, id);
      if (tabView1 == null) {
        break missingId;
      }

      id = R.id.tabView2;
      QSSkinButtonView tabView2 = ViewBindings.findChildViewById(rootView, id);
      if (tabView2 == null) {
        break missingId;
      }

      id = R.id.tabView3;
      QSSkinButtonView tabView3 = ViewBindings.findChildViewById(rootView, id);
      if (tabView3 == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout, even though every
      // child was found.
      return new JdCourseMainItemConsultBinding((ConstraintLayout) rootView, contentLayout, dateView,
          imageView, lineView, liveGif, liveImageView, liveLayout, nextView, originPrice, realPrice,
          tabLayout, tabView1, tabView2, tabView3, tipView, titleView);
    }
    // id is whatever the failed lookup set; getResourceName converts it to a package:type/entry
    // name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
