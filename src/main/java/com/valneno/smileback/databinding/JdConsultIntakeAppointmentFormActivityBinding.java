/*
 * Holds typed references to the views of the jd_consult_intake_appointment_form_activity layout: a
 * FrameLayout root holding two button views, a text view, two linear layouts, a RecyclerView and a
 * StatusView. Both inflate overloads end in bind. bind looks up each child by ID and either builds
 * the object or throws an exception naming the first ID it could not find. getRoot returns the
 * inflated root so it can be placed on screen.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultIntakeAppointmentFormActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinButtonView btnNext;

  @NonNull
  public final QSSkinButtonView btnPre;

  @NonNull
  public final QSSkinTextView laterNext;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final StatusView statusView;

  /**
   * Private, so instances come only from bind, and every argument is a non-null view already found
   * under the root.
   */
  private JdConsultIntakeAppointmentFormActivityBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinButtonView btnNext, @NonNull QSSkinButtonView btnPre,
      @NonNull QSSkinTextView laterNext, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutBtn, @NonNull RecyclerView rvContent,
      @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.laterNext = laterNext;
    this.layoutBottom = layoutBottom;
    this.layoutBtn = layoutBtn;
    this.rvContent = rvContent;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultIntakeAppointmentFormActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultIntakeAppointmentFormActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the call returns the layout's
    // own root rather than the parent, which is what bind needs. The parent is still passed so
    // that layout params are generated for it.
    View root = inflater.inflate(R.layout.jd_consult_intake_appointment_form_activity, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, otherwise this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultIntakeAppointmentFormActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the view that
    // was missing. For example, if btn_next and btn_pre are found but later_next is not, the
    // exception names later_next and the IDs after it are never checked.
    missingId: {
      id = R.id.btn_next;
      QSSkinButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      QSSkinButtonView btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.later_next;
      QSSkinTextView laterNext = ViewBindings.findChildViewById(rootView, id);
      if (laterNext == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new JdConsultIntakeAppointmentFormActivityBinding((FrameLayout) rootView, btnNext,
          btnPre, laterNext, layoutBottom, layoutBtn, rvContent, statusView);
    }
    // Turns the integer ID that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
