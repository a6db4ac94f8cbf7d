/*
 * Binds the activity_my_agreement_list layout. inflate creates the view tree, and bind finds its
 * four required children by id and returns an immutable binding. If a child is missing, bind
 * throws with the resource name of the first one not found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyAgreementListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field and id names differ: receiveView comes from R.id.receive_view and titleLine from
   * R.id.title_line.
   */
  @NonNull
  public final RecyclerView receiveView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinView titleLine;

  private ActivityMyAgreementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView receiveView, @NonNull SmartRefreshLayout refresh,
      @NonNull StatusView statusView, @NonNull QSSkinView titleLine) {
    this.rootView = rootView;
    this.receiveView = receiveView;
    this.refresh = refresh;
    this.statusView = statusView;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAgreementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAgreementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and addView attaches the root, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_agreement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAgreementListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order receive_view, refresh, statusView, title_line, and the first null
    // one breaks out with id set to it.
    missingId: {
      id = R.id.receive_view;
      RecyclerView receiveView = ViewBindings.findChildViewById(rootView, id);
      if (receiveView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_line;
      QSSkinView titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four children are found and throws
      // ClassCastException for any other root class.
      return new ActivityMyAgreementListBinding((ConstraintLayout) rootView, receiveView, refresh,
          statusView, titleLine);
    }
    // For example, if receive_view and refresh are found but statusView is missing, this names
    // statusView's resource, and title_line is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
