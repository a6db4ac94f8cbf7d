/*
 * Binds the two views of the jd_home_view_media_recommend_info layout, a RecyclerView and a text
 * view, after inflating that layout directly into a caller's parent. inflate attaches the layout
 * to parent and then binds parent itself, so getRoot returns the parent; bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdHomeViewMediaRecommendInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvRecommends;

  @NonNull
  public final AppCompatTextView tvClose;

  private JdHomeViewMediaRecommendInfoBinding(@NonNull View rootView,
      @NonNull RecyclerView rvRecommends, @NonNull AppCompatTextView tvClose) {
    this.rootView = rootView;
    this.rvRecommends = rvRecommends;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeViewMediaRecommendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the parent both receives the inflated views and
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the views to parent.
    inflater.inflate(R.layout.jd_home_view_media_recommend_info, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeViewMediaRecommendInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvRecommends is looked up before tvClose, so when both are missing the error names
      // rvRecommends.
      id = R.id.rvRecommends;
      RecyclerView rvRecommends = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommends == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new JdHomeViewMediaRecommendInfoBinding(rootView, rvRecommends, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
