/*
 * Binds the article item layout: a QMUIConstraintLayout root with title and description
 * AppCompatTextViews plus plain TextViews for time and view count. Inflation always goes through
 * bind, which fetches the four children by id and returns a binding only when all exist, so
 * callers can set text on every field without null checks.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdHomeItemConsultantColumnArticleBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvArticleDesc;

  @NonNull
  public final TextView tvArticleTime;

  @NonNull
  public final AppCompatTextView tvArticleTitle;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Reached only from bind; the fields never change after this.
   */
  private JdHomeItemConsultantColumnArticleBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView tvArticleDesc, @NonNull TextView tvArticleTime,
      @NonNull AppCompatTextView tvArticleTitle, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.tvArticleDesc = tvArticleDesc;
    this.tvArticleTime = tvArticleTime;
    this.tvArticleTitle = tvArticleTitle;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemConsultantColumnArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemConsultantColumnArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_home_item_consultant_column_article, parent, false);
    // Adding by hand rather than through attachToRoot keeps the return value the inflated item
    // root instead of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemConsultantColumnArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvArticleDesc;
      AppCompatTextView tvArticleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDesc == null) {
        break missingId;
      }

      // tvArticleTime and tvViewCount are typed as TextView, so the layout may use any TextView
      // subclass for them, while the title and description ids must resolve to AppCompatTextView
      // or the assignment throws ClassCastException.
      id = R.id.tvArticleTime;
      TextView tvArticleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTime == null) {
        break missingId;
      }

      id = R.id.tvArticleTitle;
      AppCompatTextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      return new JdHomeItemConsultantColumnArticleBinding((QMUIConstraintLayout) rootView,
          tvArticleDesc, tvArticleTime, tvArticleTitle, tvViewCount);
    }
    // Example: a layout without tvArticleTitle passes the first two checks, then reaches here with
    // id set to tvArticleTitle's id, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
