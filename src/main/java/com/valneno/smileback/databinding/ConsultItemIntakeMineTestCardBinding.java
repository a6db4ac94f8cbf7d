/*
 * Holds direct references to the five text views of the consult_item_intake_mine_test_card layout,
 * so callers can reach them without repeated lookups. Either inflate overload turns the layout
 * into a view tree and hands its root to bind. bind can also be called on its own for a tree
 * inflated elsewhere. It finds each required child by id and builds the instance. The private
 * constructor sets every field once, so an instance refers to one fixed tree. If any required view
 * is absent, bind throws and no instance is made.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class ConsultItemIntakeMineTestCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView tvCardDesc;

  @NonNull
  public final AppCompatTextView tvCardProgress;

  @NonNull
  public final AppCompatTextView tvCardTotalNum;

  @NonNull
  public final AppCompatTextView tvCardTotalNumLine;

  private ConsultItemIntakeMineTestCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView tvCardDesc,
      @NonNull AppCompatTextView tvCardProgress, @NonNull AppCompatTextView tvCardTotalNum,
      @NonNull AppCompatTextView tvCardTotalNumLine) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvCardDesc = tvCardDesc;
    this.tvCardProgress = tvCardProgress;
    this.tvCardTotalNum = tvCardTotalNum;
    this.tvCardTotalNumLine = tvCardTotalNumLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemIntakeMineTestCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent is used to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemIntakeMineTestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built for it. Attaching is done
    // by hand below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.consult_item_intake_mine_test_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemIntakeMineTestCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The lookups run in order and the first missing view ends the block at once, so later ids are
    // never searched. For example, a tree lacking both tvCardProgress and tvCardTotalNum reports
    // tvCardProgress.
    missingId: {
      // This id comes from com.valneno.module.R, not this package's R, so the layout must use
      // that id.
      id = com.valneno.module.R.id.title_view;
      AppCompatTextView titleView = rootView.findViewById(com.valneno.module.R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCardDesc;
      AppCompatTextView tvCardDesc = rootView.findViewById(R.id.tvCardDesc);
      if (tvCardDesc == null) {
        break missingId;
      }

      id = R.id.tvCardProgress;
      AppCompatTextView tvCardProgress = rootView.findViewById(R.id.tvCardProgress);
      if (tvCardProgress == null) {
        break missingId;
      }

      id = R.id.tvCardTotalNum;
      AppCompatTextView tvCardTotalNum = rootView.findViewById(R.id.tvCardTotalNum);
      if (tvCardTotalNum == null) {
        break missingId;
      }

      id = R.id.tvCardTotalNumLine;
      AppCompatTextView tvCardTotalNumLine = rootView.findViewById(R.id.tvCardTotalNumLine);
      if (tvCardTotalNumLine == null) {
        break missingId;
      }

      return new ConsultItemIntakeMineTestCardBinding((FrameLayout) rootView, titleView, tvCardDesc,
          tvCardProgress, tvCardTotalNum, tvCardTotalNumLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
