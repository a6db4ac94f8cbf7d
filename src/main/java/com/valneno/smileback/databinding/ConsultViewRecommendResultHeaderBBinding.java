/*
 * Binds seven required views that a recommend-result header adds directly into a caller's parent.
 * inflate inflates the layout into parent and then runs bind on parent itself, so the binding's
 * root is the caller's ViewGroup and getRoot returns it. There is no overload without a parent,
 * because a merge layout has no root view of its own to return. When a view is missing, binding
 * stops with a NullPointerException naming its id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

/**
 * Holds the views of the merge layout R.layout.consult_view_recommend_result_header_b (plan A with
 * its list and button, plan B's tips), inflated into the given parent.
 */
public final class ConsultViewRecommendResultHeaderBBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever bind received, usually the parent handed to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout btnAboutIntake;

  @NonNull
  public final AppCompatTextView btnAboutIntakeText;

  @NonNull
  public final LinearLayout layoutPlanAListDesc;

  @NonNull
  public final AppCompatTextView nickNameHello;

  @NonNull
  public final AppCompatTextView planAContentTitle;

  @NonNull
  public final AppCompatTextView planAHint;

  @NonNull
  public final AppCompatTextView planBContent;

  private ConsultViewRecommendResultHeaderBBinding(@NonNull View rootView, @NonNull FrameLayout btnAboutIntake, @NonNull AppCompatTextView btnAboutIntakeText, @NonNull LinearLayout layoutPlanAListDesc, @NonNull AppCompatTextView nickNameHello, @NonNull AppCompatTextView planAContentTitle, @NonNull AppCompatTextView planAHint, @NonNull AppCompatTextView planBContent) {
    this.rootView = rootView;
    this.btnAboutIntake = btnAboutIntake;
    this.btnAboutIntakeText = btnAboutIntakeText;
    this.layoutPlanAListDesc = layoutPlanAListDesc;
    this.nickNameHello = nickNameHello;
    this.planAContentTitle = planAContentTitle;
    this.planAHint = planAHint;
    this.planBContent = planBContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRecommendResultHeaderBBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at run time, and a merge layout cannot be inflated without a
    // parent, so this check fails first with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches whenever parent is non-null, which places the layout's
    // children in parent before bind searches it.
    inflater.inflate(R.layout.consult_view_recommend_result_header_b, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewRecommendResultHeaderBBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    // btnAboutIntake is looked up first, so a layout lacking both it and planBContent reports
    // btnAboutIntake.
    missingId: {
      id = R.id.btnAboutIntake;
      FrameLayout btnAboutIntake = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutIntake == null) {
        break missingId;
      }

      id = R.id.btnAboutIntakeText;
      AppCompatTextView btnAboutIntakeText = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutIntakeText == null) {
        break missingId;
      }

      id = R.id.layoutPlanAListDesc;
      LinearLayout layoutPlanAListDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanAListDesc == null) {
        break missingId;
      }

      id = R.id.nickNameHello;
      AppCompatTextView nickNameHello = ViewBindings.findChildViewById(rootView, id);
      if (nickNameHello == null) {
        break missingId;
      }

      id = R.id.planAContentTitle;
      AppCompatTextView planAContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (planAContentTitle == null) {
        break missingId;
      }

      id = R.id.planAHint;
      AppCompatTextView planAHint = ViewBindings.findChildViewById(rootView, id);
      if (planAHint == null) {
        break missingId;
      }

      id = R.id.planBContent;
      AppCompatTextView planBContent = ViewBindings.findChildViewById(rootView, id);
      if (planBContent == null) {
        break missingId;
      }

      // The (View) cast cannot fail, so unlike the footer and plain header bindings a root view of
      // any type is accepted here.
      return new ConsultViewRecommendResultHeaderBBinding((View) rootView, btnAboutIntake, btnAboutIntakeText, layoutPlanAListDesc, nickNameHello, planAContentTitle, planAHint, planBContent);
    }
    // Converts the id to its full name, such as package:id/planAHint, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
