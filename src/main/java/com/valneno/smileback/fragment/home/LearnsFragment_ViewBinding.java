/*
 * Connects the fields and click handler of LearnsFragment to an inflated view tree. The
 * constructor finds each view by id in source, casts it and stores it in the matching field of the
 * target; the seven clickable views also get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and are kept in this object's own fields. unbind undoes this: it clears
 * the target's fields, detaches each listener and drops the stored views. It works only once per
 * binding, and a second call throws.
 */
package com.valneno.smileback.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class LearnsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private LearnsFragment target;

  /**
   * These hold the clickable views only so unbind can remove their listeners; they are separate
   * from the target's fields of similar names, such as target.trainingLoadingView.
   */
  private View trainingsMoreView;
  private View trainingLoadingView;
  private View courseMoreView;
  private View courseLoadingView;
  private View searchEdtView;
  private View learnsShareView;
  private View homeMessageView;

  /**
   * Any id missing from source, or bound to a view of another class, makes the lookup throw, and
   * the quoted text names the field or method in that error.
   */
  @UiThread
  public LearnsFragment_ViewBinding(final LearnsFragment target, View source) {
    this.target = target;

    target.trainingsTitleTv = Utils.findRequiredViewAsType(source, R.id.trainings_title_tv, "field 'trainingsTitleTv'", TextView.class);
    // One lookup serves both the field and the click method, so its error text names both.
    View view = Utils.findRequiredView(source, R.id.trainings_more_tv, "field 'trainingsMoreTv' and method 'onViewClicked'");
    target.trainingsMoreTv = Utils.castView(view, R.id.trainings_more_tv, "field 'trainingsMoreTv'", TextView.class);
    trainingsMoreView = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainingRv = Utils.findRequiredViewAsType(source, R.id.training_rv, "field 'trainingRv'", RecyclerView.class);
    // The local view variable is reused for each clickable view, so it is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.training_loading_view, "field 'trainingLoadingView' and method 'onViewClicked'");
    target.trainingLoadingView = Utils.castView(view, R.id.training_loading_view, "field 'trainingLoadingView'", LinearLayout.class);
    trainingLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseTitleTv = Utils.findRequiredViewAsType(source, R.id.course_title_tv, "field 'courseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_more_tv, "field 'courseMoreTv' and method 'onViewClicked'");
    target.courseMoreTv = Utils.castView(view, R.id.course_more_tv, "field 'courseMoreTv'", TextView.class);
    courseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseRv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'courseRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.course_loading_view, "field 'courseLoadingView' and method 'onViewClicked'");
    target.courseLoadingView = Utils.castView(view, R.id.course_loading_view, "field 'courseLoadingView'", LinearLayout.class);
    courseLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.search_edt, "field 'searchEdt' and method 'onViewClicked'");
    target.searchEdt = Utils.castView(view, R.id.search_edt, "field 'searchEdt'", EditText.class);
    searchEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.learns_share_iv, "field 'learnsShareIv' and method 'onViewClicked'");
    target.learnsShareIv = Utils.castView(view, R.id.learns_share_iv, "field 'learnsShareIv'", ImageView.class);
    learnsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method, such as the badge and the two section containers, are only
    // assigned to fields.
    target.ivRoundRed = Utils.findRequiredViewAsType(source, R.id.iv_round_red, "field 'ivRoundRed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_message_container, "field 'homeMessageContainer' and method 'onViewClicked'");
    target.homeMessageContainer = Utils.castView(view, R.id.home_message_container, "field 'homeMessageContainer'", LinearLayout.class);
    homeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainingContainer = Utils.findRequiredViewAsType(source, R.id.training_container, "field 'trainingContainer'", FrameLayout.class);
    target.courseContainer = Utils.findRequiredViewAsType(source, R.id.course_container, "field 'courseContainer'", FrameLayout.class);
  }

  /**
   * After this call the target's bound fields are null, so any later access to them from the
   * fragment throws a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LearnsFragment target = this.target;
    // The reference is cleared before any other step, so a second call throws even if this one
    // fails partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trainingsTitleTv = null;
    target.trainingsMoreTv = null;
    target.trainingRv = null;
    target.trainingLoadingView = null;
    target.courseTitleTv = null;
    target.courseMoreTv = null;
    target.courseRv = null;
    target.courseLoadingView = null;
    target.scrollview = null;
    target.searchEdt = null;
    target.learnsShareIv = null;
    target.ivRoundRed = null;
    target.homeMessageContainer = null;
    target.trainingContainer = null;
    target.courseContainer = null;

    // Each anonymous listener captures the target, so removing the listeners drops the views'
    // links back to the fragment.
    trainingsMoreView.setOnClickListener(null);
    trainingsMoreView = null;
    trainingLoadingView.setOnClickListener(null);
    trainingLoadingView = null;
    courseMoreView.setOnClickListener(null);
    courseMoreView = null;
    courseLoadingView.setOnClickListener(null);
    courseLoadingView = null;
    searchEdtView.setOnClickListener(null);
    searchEdtView = null;
    learnsShareView.setOnClickListener(null);
    learnsShareView = null;
    homeMessageView.setOnClickListener(null);
    homeMessageView = null;
  }
}
