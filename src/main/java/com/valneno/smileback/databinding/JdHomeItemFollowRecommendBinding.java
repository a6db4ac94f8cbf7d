/*
 * Binds the four views of the jd_home_item_follow_recommend layout under a ConstraintLayout root:
 * a RecyclerView, a title text, and two controls named for random and close. inflate builds the
 * layout with an optional parent and hands the root to bind. bind finds each view by id and
 * returns a new instance only when all four exist; otherwise it throws a NullPointerException that
 * names the first id not found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

@SuppressWarnings("all")
public final class JdHomeItemFollowRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendColumn;

  /**
   * Despite its tv prefix, this field holds an AppCompatImageView; the view in the layout must be
   * of that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvCloseRecommend;

  @NonNull
  public final AppCompatTextView tvRandomRecommend;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  private JdHomeItemFollowRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecommendColumn, @NonNull AppCompatImageView tvCloseRecommend,
      @NonNull AppCompatTextView tvRandomRecommend, @NonNull AppCompatTextView tvRecommendTitle) {
    this.rootView = rootView;
    this.rvRecommendColumn = rvRecommendColumn;
    this.tvCloseRecommend = tvCloseRecommend;
    this.tvRandomRecommend = tvRandomRecommend;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemFollowRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes give no layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemFollowRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if any, only shapes the layout params.
    View root = inflater.inflate(R.layout.jd_home_item_follow_recommend, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemFollowRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides which id the error names when several
      // are missing.
      id = R.id.rvRecommendColumn;
      RecyclerView rvRecommendColumn = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendColumn == null) {
        break missingId;
      }

      id = R.id.tvCloseRecommend;
      AppCompatImageView tvCloseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseRecommend == null) {
        break missingId;
      }

      id = R.id.tvRandomRecommend;
      AppCompatTextView tvRandomRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomRecommend == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      AppCompatTextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new JdHomeItemFollowRecommendBinding((ConstraintLayout) rootView, rvRecommendColumn,
          tvCloseRecommend, tvRandomRecommend, tvRecommendTitle);
    }
    // For example, if rvRecommendColumn and tvRecommendTitle are both absent, the first break
    // fires, so the message names rvRecommendColumn as package:id/rvRecommendColumn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
