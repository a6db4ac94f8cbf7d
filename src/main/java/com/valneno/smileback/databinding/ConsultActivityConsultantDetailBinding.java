/*
 * Binds the consultant-detail layout to a holder with its root, a fragment container, a
 * JDConsultantDetailRmdTopView and a StatusView. The inflate overloads inflate the layout
 * detached, add it to a parent when asked, and call bind. Unlike the other fields, contentBox is
 * not looked up: bind takes it from the root itself. The holder therefore stores the same object
 * in both rootView and contentBox.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.detail.view.JDConsultantDetailRmdTopView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;

public final class ConsultActivityConsultantDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView consultDetailFragmentContainer;

  /**
   * Same object as rootView; it exists so the root can be used under this name.
   */
  @NonNull
  public final ConstraintLayout contentBox;

  @NonNull
  public final JDConsultantDetailRmdTopView layoutTopRmd;

  @NonNull
  public final StatusView statusConsultDetail;

  private ConsultActivityConsultantDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView consultDetailFragmentContainer,
      @NonNull ConstraintLayout contentBox, @NonNull JDConsultantDetailRmdTopView layoutTopRmd,
      @NonNull StatusView statusConsultDetail) {
    this.rootView = rootView;
    this.consultDetailFragmentContainer = consultDetailFragmentContainer;
    this.contentBox = contentBox;
    this.layoutTopRmd = layoutTopRmd;
    this.statusConsultDetail = statusConsultDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityConsultantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityConsultantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.consult_activity_consultant_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityConsultantDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.consult_detail_fragment_container;
      FragmentContainerView consultDetailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (consultDetailFragmentContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched because findChildViewById looks only below rootView
      // and would miss the root; no id is set for it, so this step cannot reach the error path.
      ConstraintLayout contentBox = (ConstraintLayout) rootView;

      id = R.id.layoutTopRmd;
      JDConsultantDetailRmdTopView layoutTopRmd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopRmd == null) {
        break missingId;
      }

      // If this lookup fails, id holds R.id.statusConsultDetail, since the two lookups before it
      // succeeded.
      id = R.id.statusConsultDetail;
      StatusView statusConsultDetail = ViewBindings.findChildViewById(rootView, id);
      if (statusConsultDetail == null) {
        break missingId;
      }

      // rootView is cast unchecked a second time; it must be a ConstraintLayout, or
      // ClassCastException is thrown before any holder exists.
      return new ConsultActivityConsultantDetailBinding((ConstraintLayout) rootView,
          consultDetailFragmentContainer, contentBox, layoutTopRmd, statusConsultDetail);
    }
    // Reached only through a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
