/*
 * Binds the jd_home_main_view_tool_test layout, a ConstraintLayout root with a FrameLayout content
 * area, a text view and two JDHomeMainTabItemView children. inflate creates the tree and passes
 * its root to bind. bind locates all four children and only then builds the binding. A missing
 * child raises a NullPointerException carrying its resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.home.main.view.JDHomeMainTabItemView;
import com.valneno.smileback.R;

public final class JdHomeMainViewToolTestBinding implements ViewBinding {
  /**
   * Private root, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TextView moreView;

  /**
   * testView and toolView share the same class and differ only in the id used to find them.
   */
  @NonNull
  public final JDHomeMainTabItemView testView;

  @NonNull
  public final JDHomeMainTabItemView toolView;

  /**
   * Private; reached only from bind with every view already confirmed non-null.
   */
  private JdHomeMainViewToolTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull TextView moreView,
      @NonNull JDHomeMainTabItemView testView, @NonNull JDHomeMainTabItemView toolView) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.moreView = moreView;
    this.testView = testView;
    this.toolView = toolView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainViewToolTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainViewToolTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, and that root
    // is what bind needs.
    View root = inflater.inflate(R.layout.jd_home_main_view_tool_test, parent, false);
    // Calling addView directly means a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainViewToolTestBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // Order is layout_content, moreView, testView, toolView. Because testView and toolView have
    // the same type, swapping their ids in the layout would bind each field to the other view with
    // no error.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.moreView;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.testView;
      JDHomeMainTabItemView testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
        break missingId;
      }

      id = R.id.toolView;
      JDHomeMainTabItemView toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new JdHomeMainViewToolTestBinding((ConstraintLayout) rootView, layoutContent, moreView,
          testView, toolView);
    }
    // Turns the id left by the failed check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
