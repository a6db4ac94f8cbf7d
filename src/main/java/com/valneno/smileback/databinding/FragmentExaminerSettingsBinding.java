/*
 * Binds the fragment_examiner_settings layout, a LinearLayout root with three AppCompatTextView
 * children, to typed fields. The inflate overloads pass the inflated root to bind, which finds the
 * three children by id. A missing child makes bind throw a NullPointerException naming the first
 * missing id. The fourth field is the root itself, so it and getRoot return the same object.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class FragmentExaminerSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView connectView;

  @NonNull
  public final AppCompatTextView countView;

  @NonNull
  public final AppCompatTextView examinerRefresh;

  /**
   * Holds the root view itself, not a child found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout listenerSettingsRefresh;

  private FragmentExaminerSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView connectView, @NonNull AppCompatTextView countView,
      @NonNull AppCompatTextView examinerRefresh,
      @NonNull LinearLayout listenerSettingsRefresh) {
    this.rootView = rootView;
    this.connectView = connectView;
    this.countView = countView;
    this.examinerRefresh = examinerRefresh;
    this.listenerSettingsRefresh = listenerSettingsRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExaminerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExaminerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, and needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.fragment_examiner_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExaminerSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.connectView;
      AppCompatTextView connectView = ViewBindings.findChildViewById(rootView, id);
      if (connectView == null) {
        break missingId;
      }

      id = R.id.countView;
      AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.examinerRefresh;
      AppCompatTextView examinerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (examinerRefresh == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only below the root, so the root is taken by
      // cast, and this step cannot fail for a missing id.
      LinearLayout listenerSettingsRefresh = (LinearLayout) rootView;

      return new FragmentExaminerSettingsBinding((LinearLayout) rootView, connectView, countView,
          examinerRefresh, listenerSettingsRefresh);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
