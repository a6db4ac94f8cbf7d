/*
 * Binds the jd_online_expert_train_history_view_section layout, whose root is a LinearLayout,
 * together with its single section-title text view. inflate creates the view, attaches it to a
 * parent if asked, and then delegates to bind. bind can also be called directly on an already
 * inflated view, and it throws if the title view is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdOnlineExpertTrainHistoryViewSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvSectionTitle;

  private JdOnlineExpertTrainHistoryViewSectionBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinTextView tvSectionTitle) {
    this.rootView = rootView;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdOnlineExpertTrainHistoryViewSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdOnlineExpertTrainHistoryViewSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. The manual addView that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_online_expert_train_history_view_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdOnlineExpertTrainHistoryViewSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a failed bind always reports tv_section_title.
      id = R.id.tv_section_title;
      QSSkinTextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new JdOnlineExpertTrainHistoryViewSectionBinding((LinearLayout) rootView,
          tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
