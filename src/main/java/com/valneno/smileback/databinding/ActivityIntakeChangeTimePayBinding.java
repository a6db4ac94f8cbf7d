/*
 * View binding for the activity_intake_change_time_pay layout, whose root is a
 * QMUIConstraintLayout. bind looks up fifteen child views by id in a fixed order, stops at the
 * first one that is absent, and otherwise passes all of them to the private constructor. inflate
 * builds the tree from the layout and hands it to bind. Each field then gives direct, typed access
 * to one view without another lookup.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ActivityIntakeChangeTimePayBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Every field is non-null once a binding exists, because bind throws instead of building one
   * with a missing view.
   */
  @NonNull
  public final QSSkinFrameLayout btnPayNow;

  @NonNull
  public final RecyclerView rvPayChannel;

  /**
   * The stepIndexView, stepLineView and stepTextView fields come in three numbered members each,
   * and each member is bound to its own id.
   */
  @NonNull
  public final QSSkinButtonView stepIndexView1;

  @NonNull
  public final QSSkinButtonView stepIndexView2;

  @NonNull
  public final QSSkinButtonView stepIndexView3;

  @NonNull
  public final QSSkinConstraintLayout stepLayout;

  @NonNull
  public final QSSkinView stepLineView1;

  @NonNull
  public final QSSkinView stepLineView2;

  @NonNull
  public final QSSkinView stepLineView3;

  @NonNull
  public final QSSkinTextView stepTextView1;

  @NonNull
  public final QSSkinTextView stepTextView2;

  @NonNull
  public final QSSkinTextView stepTextView3;

  @NonNull
  public final StatusView svIntakePay;

  /**
   * A field's declared type must match the view class in the layout; otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvPayChannelTitle;

  @NonNull
  public final QSSkinTextView tvPayNow;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded; the argument order
   * must match the call in bind.
   */
  private ActivityIntakeChangeTimePayBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QSSkinFrameLayout btnPayNow, @NonNull RecyclerView rvPayChannel,
      @NonNull QSSkinButtonView stepIndexView1, @NonNull QSSkinButtonView stepIndexView2,
      @NonNull QSSkinButtonView stepIndexView3, @NonNull QSSkinConstraintLayout stepLayout,
      @NonNull QSSkinView stepLineView1, @NonNull QSSkinView stepLineView2,
      @NonNull QSSkinView stepLineView3, @NonNull QSSkinTextView stepTextView1,
      @NonNull QSSkinTextView stepTextView2, @NonNull QSSkinTextView stepTextView3,
      @NonNull StatusView svIntakePay, @NonNull AppCompatTextView tvPayChannelTitle,
      @NonNull QSSkinTextView tvPayNow) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.rvPayChannel = rvPayChannel;
    this.stepIndexView1 = stepIndexView1;
    this.stepIndexView2 = stepIndexView2;
    this.stepIndexView3 = stepIndexView3;
    this.stepLayout = stepLayout;
    this.stepLineView1 = stepLineView1;
    this.stepLineView2 = stepLineView2;
    this.stepLineView3 = stepLineView3;
    this.stepTextView1 = stepTextView1;
    this.stepTextView2 = stepTextView2;
    this.stepTextView3 = stepTextView3;
    this.svIntakePay = svIntakePay;
    this.tvPayChannelTitle = tvPayChannelTitle;
    this.tvPayNow = tvPayNow;
  }

  /**
   * The return type is narrowed from View to QMUIConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent that is not attached anywhere.
   */
  @NonNull
  public static ActivityIntakeChangeTimePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntakeChangeTimePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater builds layout params from it, but it never attaches the
    // view. Attaching happens below only on request, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_intake_change_time_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntakeChangeTimePayBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent, because only the
      // first missing one is named.
      id = R.id.btnPayNow;
      QSSkinFrameLayout btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      // The layout id uses underscores while the field uses camel case; renaming the id in the
      // layout means changing this reference too.
      id = R.id.rv_pay_channel;
      RecyclerView rvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvPayChannel == null) {
        break missingId;
      }

      id = R.id.stepIndexView1;
      QSSkinButtonView stepIndexView1 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView1 == null) {
        break missingId;
      }

      id = R.id.stepIndexView2;
      QSSkinButtonView stepIndexView2 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView2 == null) {
        break missingId;
      }

      id = R.id.stepIndexView3;
      QSSkinButtonView stepIndexView3 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView3 == null) {
        break missingId;
      }

      id = R.id.stepLayout;
      QSSkinConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.stepLineView1;
      QSSkinView stepLineView1 = ViewBindings.findChildViewById(rootView, id);
      if (stepLineView1 == null) {
        break missingId;
      }

      id = R.id.stepLineView2;
      QSSkinView stepLineView2 = ViewBindings.findChildViewById(rootView, id);
      if (stepLineView2 == null) {
        break missingId;
      }

      id = R.id.stepLineView3;
      QSSkinView stepLineView3 = ViewBindings.findChildViewById(rootView, id);
      if (stepLineView3 == null) {
        break missingId;
      }

      id = R.id.stepTextView1;
      QSSkinTextView stepTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView1 == null) {
        break missingId;
      }

      id = R.id.stepTextView2;
      QSSkinTextView stepTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView2 == null) {
        break missingId;
      }

      id = R.id.stepTextView3;
      QSSkinTextView stepTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView3 == null) {
        break missingId;
      }

      // Looked up from rootView like every other view, so the search covers the root's descendants
      // regardless of nesting.
      id = R.id.svIntakePay;
      StatusView svIntakePay = ViewBindings.findChildViewById(rootView, id);
      if (svIntakePay == null) {
        break missingId;
      }

      id = R.id.tvPayChannelTitle;
      AppCompatTextView tvPayChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannelTitle == null) {
        break missingId;
      }

      id = R.id.tvPayNow;
      QSSkinTextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a QMUIConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityIntakeChangeTimePayBinding((QMUIConstraintLayout) rootView, btnPayNow,
          rvPayChannel, stepIndexView1, stepIndexView2, stepIndexView3, stepLayout, stepLineView1,
          stepLineView2, stepLineView3, stepTextView1, stepTextView2, stepTextView3, svIntakePay,
          tvPayChannelTitle, tvPayNow);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
