/*
 * Binds the jd_main_fragment_msg layout to typed fields. The layout is a LinearLayout root holding
 * a banner area, a tab bar with two tabs (each a container, icon and label), a tab line view and a
 * content FrameLayout. inflate builds the tree and defers to bind, which resolves eleven views by
 * id in a fixed order. The binding is constructed only when all eleven are present, and the first
 * absent id is reported by resource name in a NullPointerException. Because the lookups stop at
 * the first missing view, a layout change that drops several ids surfaces them one at a time.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdMainFragmentMsgBinding implements ViewBinding {
  /**
   * Root LinearLayout of the tree. It is returned by getRoot and is also the view that every
   * lookup in bind searches under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final FrameLayout jdMainMsgContentView;

  @NonNull
  public final ImageView jdMainMsgTab1ImgView;

  @NonNull
  public final TextView jdMainMsgTab1TextView;

  @NonNull
  public final LinearLayout jdMainMsgTab1View;

  @NonNull
  public final ImageView jdMainMsgTab2ImgView;

  @NonNull
  public final TextView jdMainMsgTab2TextView;

  @NonNull
  public final LinearLayout jdMainMsgTab2View;

  @NonNull
  public final QMUILinearLayout jdMainMsgTabLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View jdMainMsgTabLineView;

  /**
   * Private: only bind creates instances, after all eleven lookups succeed, so none of the fields
   * can be null.
   */
  private JdMainFragmentMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerImageView, @NonNull ConstraintLayout bannerLayout,
      @NonNull FrameLayout jdMainMsgContentView, @NonNull ImageView jdMainMsgTab1ImgView,
      @NonNull TextView jdMainMsgTab1TextView, @NonNull LinearLayout jdMainMsgTab1View,
      @NonNull ImageView jdMainMsgTab2ImgView, @NonNull TextView jdMainMsgTab2TextView,
      @NonNull LinearLayout jdMainMsgTab2View, @NonNull QMUILinearLayout jdMainMsgTabLayout,
      @NonNull View jdMainMsgTabLineView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.bannerLayout = bannerLayout;
    this.jdMainMsgContentView = jdMainMsgContentView;
    this.jdMainMsgTab1ImgView = jdMainMsgTab1ImgView;
    this.jdMainMsgTab1TextView = jdMainMsgTab1TextView;
    this.jdMainMsgTab1View = jdMainMsgTab1View;
    this.jdMainMsgTab2ImgView = jdMainMsgTab2ImgView;
    this.jdMainMsgTab2TextView = jdMainMsgTab2TextView;
    this.jdMainMsgTab2View = jdMainMsgTab2View;
    this.jdMainMsgTabLayout = jdMainMsgTabLayout;
    this.jdMainMsgTabLineView = jdMainMsgTabLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainFragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then attaches by hand, so layout params come from the parent when one is
   * given. attachToParent true with a null parent throws NullPointerException from addView.
   */
  @NonNull
  public static JdMainFragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_main_fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainFragmentMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The banner lookups come first, so a layout missing both banner and tab views reports a
      // banner id.
      id = R.id.banner_image_view;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.jd_main_msg_content_view;
      FrameLayout jdMainMsgContentView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgContentView == null) {
        break missingId;
      }

      // Tab 1's icon, label and container are checked in that order, then the same three for tab
      // 2.
      id = R.id.jd_main_msg_tab1_img_view;
      ImageView jdMainMsgTab1ImgView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTab1ImgView == null) {
        break missingId;
      }

      id = R.id.jd_main_msg_tab1_text_view;
      TextView jdMainMsgTab1TextView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTab1TextView == null) {
        break missingId;
      }

      id = R.id.jd_main_msg_tab1_view;
      LinearLayout jdMainMsgTab1View = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTab1View == null) {
        break missingId;
      }

      id = R.id.jd_main_msg_tab2_img_view;
      ImageView jdMainMsgTab2ImgView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTab2ImgView == null) {
        break missingId;
      }

      id = R.id.jd_main_msg_tab2_text_view;
      TextView jdMainMsgTab2TextView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTab2TextView == null) {
        break missingId;
      }

      id = R.id.jd_main_msg_tab2_view;
      LinearLayout jdMainMsgTab2View = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTab2View == null) {
        break missingId;
      }

      id = R.id.jd_main_msg_tab_layout;
      QMUILinearLayout jdMainMsgTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTabLayout == null) {
        break missingId;
      }

      // Last lookup. The line view is accepted as any View subtype.
      id = R.id.jd_main_msg_tab_line_view;
      View jdMainMsgTabLineView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTabLineView == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a LinearLayout. Any other type throws
      // ClassCastException at this point, after every child was found.
      return new JdMainFragmentMsgBinding((LinearLayout) rootView, bannerImageView, bannerLayout,
          jdMainMsgContentView, jdMainMsgTab1ImgView, jdMainMsgTab1TextView, jdMainMsgTab1View,
          jdMainMsgTab2ImgView, jdMainMsgTab2TextView, jdMainMsgTab2View, jdMainMsgTabLayout,
          jdMainMsgTabLineView);
    }
    // id still holds the value set just before the failing lookup. For example, a missing tab-2
    // label yields the resource name for jd_main_msg_tab2_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
