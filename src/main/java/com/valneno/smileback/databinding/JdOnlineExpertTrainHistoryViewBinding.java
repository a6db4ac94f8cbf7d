/*
 * Binds a layout whose single required child, layout_train_content, is a LinearLayout. inflate
 * places the layout straight into a required parent, which then serves as the binding's root. bind
 * looks the id up beneath the given root and throws a NullPointerException with the resource name
 * if it is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdOnlineExpertTrainHistoryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutTrainContent;

  private JdOnlineExpertTrainHistoryViewBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutTrainContent) {
    this.rootView = rootView;
    this.layoutTrainContent = layoutTrainContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the layout's views are attached to it and it becomes the root; a
   * null parent throws NullPointerException with message parent.
   */
  @NonNull
  public static JdOnlineExpertTrainHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and then binds parent itself, so layoutTrainContent
    // must be found among parent's descendants; parent itself is never matched.
    inflater.inflate(R.layout.jd_online_expert_train_history_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdOnlineExpertTrainHistoryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_train_content;
      LinearLayout layoutTrainContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainContent == null) {
        break missingId;
      }

      return new JdOnlineExpertTrainHistoryViewBinding(rootView, layoutTrainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
