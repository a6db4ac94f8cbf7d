/*
 * Wraps the views of the jd_mine_guide_dialog_widget layout in one object with typed fields: an
 * add container, a cancel text, a point indicator and a ViewPager2. Either inflate overload builds
 * the tree and passes its root to bind. bind looks each id up in turn and returns a binding only
 * when all four are found; otherwise it throws. The fields are final and set once, so the binding
 * always refers to the one tree it was built from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSKinPointIndicator;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdMineGuideDialogWidgetBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's root has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout addView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final QSSKinPointIndicator indicatorView;

  @NonNull
  public final ViewPager2 viewPager;

  private JdMineGuideDialogWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinLinearLayout addView, @NonNull TextView cancelView,
      @NonNull QSSKinPointIndicator indicatorView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addView = addView;
    this.cancelView = cancelView;
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineGuideDialogWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineGuideDialogWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the call returns the new root rather than parent, while parent
    // still provides layout params. Attaching then happens only through addView below.
    View root = inflater.inflate(R.layout.jd_mine_guide_dialog_widget, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineGuideDialogWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order the fields are declared. The first null jumps past the return
    // with id still set to the failing lookup.
    missingId: {
      id = R.id.addView;
      QSSkinLinearLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      QSSKinPointIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which keeps the @NonNull fields
      // true.
      return new JdMineGuideDialogWidgetBinding((ConstraintLayout) rootView, addView, cancelView,
          indicatorView, viewPager);
    }
    // Names the first missing view as package:id/name, for example the viewPager entry when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
