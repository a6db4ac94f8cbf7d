/*
 * Binds the jd_main_search_content_item layout to three typed child views under a ConstraintLayout
 * root. inflate creates the view from that layout and always finishes in bind. bind can also be
 * used alone on an existing view. It resolves numberView, tagView and titleView in that order and
 * either returns a binding holding all three or throws naming the first one missing.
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

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdMainSearchContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final QSSkinButtonView tagView;

  @NonNull
  public final QSSkinTextView titleView;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private JdMainSearchContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView numberView, @NonNull QSSkinButtonView tagView,
      @NonNull QSSkinTextView titleView) {
    this.rootView = rootView;
    this.numberView = numberView;
    this.tagView = tagView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainSearchContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params, for callers that attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainSearchContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the code calls parent.addView
    // itself rather than letting the inflater attach.
    View root = inflater.inflate(R.layout.jd_main_search_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainSearchContentItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.tagView;
      QSSkinButtonView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.titleView;
      QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a missing child is reported before a wrong root
      // type would surface as ClassCastException.
      return new JdMainSearchContentItemBinding((ConstraintLayout) rootView, numberView, tagView,
          titleView);
    }
    // Turns the int id left by the failed lookup into a readable entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
