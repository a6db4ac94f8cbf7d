/*
 * Wraps one inflated jd_wallet_activity_withdraw layout, exposing its root and each required child
 * view as typed final fields so callers do not need repeated findViewById lookups. A binding is
 * built either through inflate, which builds the tree from R.layout.jd_wallet_activity_withdraw
 * and hands it to bind, or through bind directly for a tree inflated elsewhere. bind looks every
 * child up by its R.id in a fixed order and either builds the binding from all of them or throws,
 * so an existing binding never holds a null view. The object keeps no state beyond these
 * references.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; instances come
 * only from the static factories because the constructor is private.
 */
public final class JdWalletActivityWithdrawBinding implements ViewBinding {
  /**
   * bind casts its argument to QMUIConstraintLayout only after every child lookup has succeeded,
   * so a root of another type that has all the ids fails there with ClassCastException.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Child view fields are public and final: callers read and configure them directly, but cannot
   * swap in other views after bind has checked them.
   */
  @NonNull
  public final ImageView areaDownView;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final TextView areaTextView;

  @NonNull
  public final QMUIRoundButton btnWithdraw;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final EditText etWithdrawAmount;

  @NonNull
  public final ImageView ivChannelSelectArrow;

  @NonNull
  public final QMUIConstraintLayout layoutPhone;

  @NonNull
  public final QMUILinkTextView linkTvCusSer;

  @NonNull
  public final ConstraintLayout llAccount;

  @NonNull
  public final LinearLayout llCollectionChannel;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final ConstraintLayout llRealName;

  @NonNull
  public final NestedScrollView nsvWithdraw;

  @NonNull
  public final TextView tvAccountNameSubTitle;

  @NonNull
  public final TextView tvCollectionChannelName;

  @NonNull
  public final TextView tvCollectionChannelSubTitle;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvMoneyIcon;

  @NonNull
  public final TextView tvOverTimesTips;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberSubTitle;

  @NonNull
  public final TextView tvRealNameSubTitle;

  @NonNull
  public final TextView tvVerifyCodeSubTitle;

  @NonNull
  public final TextView tvWithdrawAll;

  @NonNull
  public final TextView tvWithdrawAmountSubTitle;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider1BottomPhoneNumber;

  @NonNull
  public final View vDivider1BottomRealName;

  @NonNull
  public final View vDivider20;

  /**
   * Looked up last in bind, so its id appears in the error only when every earlier lookup
   * succeeded.
   */
  @NonNull
  public final StatusView withdrawStatusView;

  /**
   * Only stores references and runs no checks itself; it relies on bind having confirmed that
   * every argument is non-null.
   */
  private JdWalletActivityWithdrawBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView areaDownView, @NonNull LinearLayout areaLayout,
      @NonNull TextView areaTextView, @NonNull QMUIRoundButton btnWithdraw,
      @NonNull EditText etAccountName, @NonNull EditText etRealName, @NonNull EditText etVerifyCode,
      @NonNull EditText etWithdrawAmount, @NonNull ImageView ivChannelSelectArrow,
      @NonNull QMUIConstraintLayout layoutPhone, @NonNull QMUILinkTextView linkTvCusSer,
      @NonNull ConstraintLayout llAccount, @NonNull LinearLayout llCollectionChannel,
      @NonNull LinearLayout llPhoneNumber, @NonNull ConstraintLayout llRealName,
      @NonNull NestedScrollView nsvWithdraw, @NonNull TextView tvAccountNameSubTitle,
      @NonNull TextView tvCollectionChannelName, @NonNull TextView tvCollectionChannelSubTitle,
      @NonNull TextView tvCurrentBalance, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvMoneyIcon, @NonNull TextView tvOverTimesTips,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPhoneNumberSubTitle,
      @NonNull TextView tvRealNameSubTitle, @NonNull TextView tvVerifyCodeSubTitle,
      @NonNull TextView tvWithdrawAll, @NonNull TextView tvWithdrawAmountSubTitle,
      @NonNull View vDivider1, @NonNull View vDivider1BottomPhoneNumber,
      @NonNull View vDivider1BottomRealName, @NonNull View vDivider20,
      @NonNull StatusView withdrawStatusView) {
    this.rootView = rootView;
    this.areaDownView = areaDownView;
    this.areaLayout = areaLayout;
    this.areaTextView = areaTextView;
    this.btnWithdraw = btnWithdraw;
    this.etAccountName = etAccountName;
    this.etRealName = etRealName;
    this.etVerifyCode = etVerifyCode;
    this.etWithdrawAmount = etWithdrawAmount;
    this.ivChannelSelectArrow = ivChannelSelectArrow;
    this.layoutPhone = layoutPhone;
    this.linkTvCusSer = linkTvCusSer;
    this.llAccount = llAccount;
    this.llCollectionChannel = llCollectionChannel;
    this.llPhoneNumber = llPhoneNumber;
    this.llRealName = llRealName;
    this.nsvWithdraw = nsvWithdraw;
    this.tvAccountNameSubTitle = tvAccountNameSubTitle;
    this.tvCollectionChannelName = tvCollectionChannelName;
    this.tvCollectionChannelSubTitle = tvCollectionChannelSubTitle;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvMoneyIcon = tvMoneyIcon;
    this.tvOverTimesTips = tvOverTimesTips;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberSubTitle = tvPhoneNumberSubTitle;
    this.tvRealNameSubTitle = tvRealNameSubTitle;
    this.tvVerifyCodeSubTitle = tvVerifyCodeSubTitle;
    this.tvWithdrawAll = tvWithdrawAll;
    this.tvWithdrawAmountSubTitle = tvWithdrawAmountSubTitle;
    this.vDivider1 = vDivider1;
    this.vDivider1BottomPhoneNumber = vDivider1BottomPhoneNumber;
    this.vDivider1BottomRealName = vDivider1BottomRealName;
    this.vDivider20 = vDivider20;
    this.withdrawStatusView = withdrawStatusView;
  }

  /**
   * Returns the stored root typed as QMUIConstraintLayout rather than plain View, so callers get
   * that layout's own API without casting.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against a container and nothing is attached; the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static JdWalletActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static JdWalletActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.jd_wallet_activity_withdraw, parent, false);
    // Adding the view by hand after inflation gives the same tree as inflating with attachToRoot
    // true, while keeping a reference to the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the fresh tree, so a layout missing any required id fails here rather than
    // later when a field is first used.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere and can throw NullPointerException for a missing id or
   * ClassCastException for a wrong view class or root type.
   */
  @NonNull
  public static JdWalletActivityWithdrawBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error path knows which
    // view was absent.
    int id;
    // Labeled block: any failed lookup breaks out past the return below and falls through to the
    // error code, leaving the single return inside the block as the only success path.
    missingId: {
      id = R.id.areaDownView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; its generic result is assigned to the declared type, so a view of an
      // unrelated class under this id throws ClassCastException.
      ImageView areaDownView = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the search at once and later ids are not checked, so only the first
      // missing view in this order is reported.
      if (areaDownView == null) {
        break missingId;
      }

      id = R.id.areaLayout;
      LinearLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.areaTextView;
      TextView areaTextView = ViewBindings.findChildViewById(rootView, id);
      if (areaTextView == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      QMUIRoundButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.etAccountName;
      EditText etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.etRealName;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.etWithdrawAmount;
      EditText etWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.ivChannelSelectArrow;
      ImageView ivChannelSelectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelSelectArrow == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      QMUIConstraintLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.linkTvCusSer;
      QMUILinkTextView linkTvCusSer = ViewBindings.findChildViewById(rootView, id);
      if (linkTvCusSer == null) {
        break missingId;
      }

      id = R.id.llAccount;
      ConstraintLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llCollectionChannel;
      LinearLayout llCollectionChannel = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionChannel == null) {
        break missingId;
      }

      id = R.id.llPhoneNumber;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llRealName;
      ConstraintLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.nsvWithdraw;
      NestedScrollView nsvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (nsvWithdraw == null) {
        break missingId;
      }

      id = R.id.tvAccountNameSubTitle;
      TextView tvAccountNameSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNameSubTitle == null) {
        break missingId;
      }

      id = R.id.tvCollectionChannelName;
      TextView tvCollectionChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionChannelName == null) {
        break missingId;
      }

      id = R.id.tvCollectionChannelSubTitle;
      TextView tvCollectionChannelSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionChannelSubTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvGetVerifyCode;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvMoneyIcon;
      TextView tvMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyIcon == null) {
        break missingId;
      }

      id = R.id.tvOverTimesTips;
      TextView tvOverTimesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTimesTips == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberSubTitle;
      TextView tvPhoneNumberSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberSubTitle == null) {
        break missingId;
      }

      id = R.id.tvRealNameSubTitle;
      TextView tvRealNameSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameSubTitle == null) {
        break missingId;
      }

      id = R.id.tvVerifyCodeSubTitle;
      TextView tvVerifyCodeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeSubTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAll;
      TextView tvWithdrawAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAll == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAmountSubTitle;
      TextView tvWithdrawAmountSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmountSubTitle == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.vDivider1BottomPhoneNumber;
      View vDivider1BottomPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1BottomPhoneNumber == null) {
        break missingId;
      }

      id = R.id.vDivider1BottomRealName;
      View vDivider1BottomRealName = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1BottomRealName == null) {
        break missingId;
      }

      id = R.id.vDivider20;
      View vDivider20 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider20 == null) {
        break missingId;
      }

      id = R.id.withdrawStatusView;
      StatusView withdrawStatusView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawStatusView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what makes the @NonNull
      // field annotations hold.
      return new JdWalletActivityWithdrawBinding((QMUIConstraintLayout) rootView, areaDownView,
          areaLayout, areaTextView, btnWithdraw, etAccountName, etRealName, etVerifyCode,
          etWithdrawAmount, ivChannelSelectArrow, layoutPhone, linkTvCusSer, llAccount,
          llCollectionChannel, llPhoneNumber, llRealName, nsvWithdraw, tvAccountNameSubTitle,
          tvCollectionChannelName, tvCollectionChannelSubTitle, tvCurrentBalance, tvGetVerifyCode,
          tvMoneyIcon, tvOverTimesTips, tvPhoneNumber, tvPhoneNumberSubTitle, tvRealNameSubTitle,
          tvVerifyCodeSubTitle, tvWithdrawAll, tvWithdrawAmountSubTitle, vDivider1,
          vDivider1BottomPhoneNumber, vDivider1BottomRealName, vDivider20, withdrawStatusView);
    }
    // getResourceName turns the int id into its full name in the form package:id/entry; for
    // example, if etRealName is absent, id was last set to R.id.etRealName and the message ends
    // with id/etRealName.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a required id, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
