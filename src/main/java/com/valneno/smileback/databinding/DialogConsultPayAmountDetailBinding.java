/*
 * Binds the views of the dialog_consult_pay_amount_detail layout to typed fields, so callers reach
 * the close button, scroll view, content layout, total texts and dividers without their own
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each required id in turn and either returns a binding holding all ten views or throws, naming
 * the first id it could not find. The held references are final and never change after
 * construction.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class DialogConsultPayAmountDetailBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView btnClose;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final QSSkinView dividerBottomList;

  @NonNull
  public final QSSkinView dividerBottomTotal;

  @NonNull
  public final FrameLayout layoutTotal;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  @NonNull
  public final QSSkinTextView tvTotalAmount;

  @NonNull
  public final QSSkinTextView tvTotalPrice;

  /**
   * Private, so a binding exists only through bind, which has already checked that every view is
   * non-null.
   */
  private DialogConsultPayAmountDetailBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinTextView btnClose, @NonNull LinearLayout content,
      @NonNull QSSkinView dividerBottomList, @NonNull QSSkinView dividerBottomTotal,
      @NonNull FrameLayout layoutTotal, @NonNull NestedScrollView scroll,
      @NonNull QSSkinTextView title, @NonNull QSSkinLinearLayout topDivider,
      @NonNull QSSkinTextView tvTotalAmount, @NonNull QSSkinTextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.content = content;
    this.dividerBottomList = dividerBottomList;
    this.dividerBottomTotal = dividerBottomTotal;
    this.layoutTotal = layoutTotal;
    this.scroll = scroll;
    this.title = title;
    this.topDivider = topDivider;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    // Returns the same root view that bind received, typed as QSSkinConstraintLayout because bind
    // casts it to that class.
    return rootView;
  }

  @NonNull
  public static DialogConsultPayAmountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes from the XML
    // have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultPayAmountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are generated for that container, but never
    // attaches here. When attaching is asked for, addView below does it, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_consult_pay_amount_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultPayAmountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id still holding the id that failed. Example: if btn_close and content are found but
    // divider_bottom_list is not, the block exits at that check and id is
    // R.id.divider_bottom_list.
    missingId: {
      id = R.id.btn_close;
      // ViewBindings.findChildViewById searches below rootView, so a view with this id must sit
      // inside the inflated tree. The lookups run in this fixed order and stop at the first miss.
      QSSkinTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider_bottom_list;
      QSSkinView dividerBottomList = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomList == null) {
        break missingId;
      }

      id = R.id.divider_bottom_total;
      QSSkinView dividerBottomTotal = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomTotal == null) {
        break missingId;
      }

      id = R.id.layout_total;
      FrameLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      QSSkinTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      QSSkinTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws ClassCastException if the
      // given root is not a QSSkinConstraintLayout.
      return new DialogConsultPayAmountDetailBinding((QSSkinConstraintLayout) rootView, btnClose,
          content, dividerBottomList, dividerBottomTotal, layoutTotal, scroll, title, topDivider,
          tvTotalAmount, tvTotalPrice);
    }
    // getResourceName gives a readable name such as com.valneno.smileback:id/btn_close
    // instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to catch it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
