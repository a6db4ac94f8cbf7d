/*
 * Holds typed references to the payment channel selector layout. It contains a balance group, a
 * card group and a third-channel container with a RecyclerView; each group has an icon, a status
 * image, a name and three numbered text views. inflate places the layout's content directly into a
 * required parent and binds that parent, so getRoot returns the caller's container. bind checks
 * eighteen child ids in a fixed order. It builds the holder only if every one is found, and
 * otherwise throws with the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ViewConsultPayChannelSelectBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed to inflate, or any view
   * handed to bind. No cast is applied to it.
   */
  @NonNull
  private final View rootView;

  /**
   * The balance and card groups mirror each other id for id: icon, status image, container, info
   * layout, name and texts 1 to 3. A view added to one group has an obvious counterpart to
   * consider in the other.
   */
  @NonNull
  public final AppCompatImageView ivBalanceIcon;

  @NonNull
  public final QSSkinImageView ivBalanceStatus;

  @NonNull
  public final AppCompatImageView ivCardIcon;

  @NonNull
  public final QSSkinImageView ivCardStatus;

  @NonNull
  public final QSSkinConstraintLayout layoutBalance;

  @NonNull
  public final LinearLayout layoutBalanceInfo;

  @NonNull
  public final QSSkinConstraintLayout layoutCard;

  @NonNull
  public final LinearLayout layoutCardUseInfo;

  /**
   * The container that holds rvThirdChannel. Both must exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout layoutThirdChannel;

  @NonNull
  public final RecyclerView rvThirdChannel;

  @NonNull
  public final QSSkinTextView tvBalance1;

  @NonNull
  public final QSSkinTextView tvBalance2;

  @NonNull
  public final QSSkinTextView tvBalance3;

  @NonNull
  public final QSSkinTextView tvBalanceName;

  @NonNull
  public final QSSkinTextView tvCard1;

  @NonNull
  public final QSSkinTextView tvCard2;

  @NonNull
  public final QSSkinTextView tvCard3;

  @NonNull
  public final QSSkinTextView tvCardName;

  /**
   * Parameters follow the alphabetical field order that bind also uses for its lookups. Several
   * parameters share the QSSkinTextView type, so a misplaced argument still compiles but wires the
   * wrong view. A new view needs the same position in the fields, in this constructor and in the
   * call at the end of bind.
   */
  private ViewConsultPayChannelSelectBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBalanceIcon, @NonNull QSSkinImageView ivBalanceStatus,
      @NonNull AppCompatImageView ivCardIcon, @NonNull QSSkinImageView ivCardStatus,
      @NonNull QSSkinConstraintLayout layoutBalance, @NonNull LinearLayout layoutBalanceInfo,
      @NonNull QSSkinConstraintLayout layoutCard, @NonNull LinearLayout layoutCardUseInfo,
      @NonNull RelativeLayout layoutThirdChannel, @NonNull RecyclerView rvThirdChannel,
      @NonNull QSSkinTextView tvBalance1, @NonNull QSSkinTextView tvBalance2,
      @NonNull QSSkinTextView tvBalance3, @NonNull QSSkinTextView tvBalanceName,
      @NonNull QSSkinTextView tvCard1, @NonNull QSSkinTextView tvCard2,
      @NonNull QSSkinTextView tvCard3, @NonNull QSSkinTextView tvCardName) {
    this.rootView = rootView;
    this.ivBalanceIcon = ivBalanceIcon;
    this.ivBalanceStatus = ivBalanceStatus;
    this.ivCardIcon = ivCardIcon;
    this.ivCardStatus = ivCardStatus;
    this.layoutBalance = layoutBalance;
    this.layoutBalanceInfo = layoutBalanceInfo;
    this.layoutCard = layoutCard;
    this.layoutCardUseInfo = layoutCardUseInfo;
    this.layoutThirdChannel = layoutThirdChannel;
    this.rvThirdChannel = rvThirdChannel;
    this.tvBalance1 = tvBalance1;
    this.tvBalance2 = tvBalance2;
    this.tvBalance3 = tvBalance3;
    this.tvBalanceName = tvBalanceName;
    this.tvCard1 = tvCard1;
    this.tvCard2 = tvCard2;
    this.tvCard3 = tvCard3;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultPayChannelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, because the layout can only be inflated into a parent. The message is
    // just the word parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent and
    // returns parent. So the next call binds the parent, not a new child view.
    inflater.inflate(R.layout.view_consult_pay_channel_select, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultPayChannelSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eighteen lookups run in field order, and the first absent view breaks out with id still set
    // to it. For example, if tv_balance_2 and tv_card_2 were both missing, only tv_balance_2 is
    // reported, because the search stops there.
    missingId: {
      id = R.id.iv_balance_icon;
      AppCompatImageView ivBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceIcon == null) {
        break missingId;
      }

      id = R.id.iv_balance_status;
      QSSkinImageView ivBalanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceStatus == null) {
        break missingId;
      }

      id = R.id.iv_card_icon;
      AppCompatImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.iv_card_status;
      QSSkinImageView ivCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCardStatus == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      QSSkinConstraintLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layout_balance_info;
      LinearLayout layoutBalanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalanceInfo == null) {
        break missingId;
      }

      id = R.id.layout_card;
      QSSkinConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_card_use_info;
      LinearLayout layoutCardUseInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardUseInfo == null) {
        break missingId;
      }

      id = R.id.layout_third_channel;
      RelativeLayout layoutThirdChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdChannel == null) {
        break missingId;
      }

      id = R.id.rv_third_channel;
      RecyclerView rvThirdChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvThirdChannel == null) {
        break missingId;
      }

      // Each numbered text view has its own id and its own check. A missing third line fails the
      // bind just as a missing name would.
      id = R.id.tv_balance_1;
      QSSkinTextView tvBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance1 == null) {
        break missingId;
      }

      id = R.id.tv_balance_2;
      QSSkinTextView tvBalance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance2 == null) {
        break missingId;
      }

      id = R.id.tv_balance_3;
      QSSkinTextView tvBalance3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance3 == null) {
        break missingId;
      }

      id = R.id.tv_balance_name;
      QSSkinTextView tvBalanceName = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceName == null) {
        break missingId;
      }

      id = R.id.tv_card_1;
      QSSkinTextView tvCard1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard1 == null) {
        break missingId;
      }

      id = R.id.tv_card_2;
      QSSkinTextView tvCard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard2 == null) {
        break missingId;
      }

      id = R.id.tv_card_3;
      QSSkinTextView tvCard3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard3 == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      QSSkinTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      // No cast here: the root is stored as the View it is, matching the root field type.
      return new ViewConsultPayChannelSelectBinding(rootView, ivBalanceIcon, ivBalanceStatus,
          ivCardIcon, ivCardStatus, layoutBalance, layoutBalanceInfo, layoutCard, layoutCardUseInfo,
          layoutThirdChannel, rvThirdChannel, tvBalance1, tvBalance2, tvBalance3, tvBalanceName,
          tvCard1, tvCard2, tvCard3, tvCardName);
    }
    // This line is reachable only through a break. The resource name of the last id set becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
