/*
 * Binds one counselor entry of the footprint list. inflate builds
 * R.layout.jd_mine_footprint_item_counselor and bind finds eleven child views by id, then stores
 * them in final public fields through the private constructor. The views cover the avatar image,
 * name, address, price, level icon, tag button and a self-tag image, plus the shared date, divider
 * and select views. If any lookup fails, bind throws naming that id, so a returned binding always
 * has every field set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdMineFootprintItemCounselorBinding implements ViewBinding {
  /**
   * Exposed through getRoot only; its LinearLayout type matches the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final ImageView levelView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ImageView selectView;

  @NonNull
  public final AppCompatImageView selfTag;

  @NonNull
  public final QSSkinButtonView tagView;

  @NonNull
  public final TextView textView;

  private JdMineFootprintItemCounselorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressView, @NonNull TextView dateView,
      @NonNull QMUIRadiusImageView imageView, @NonNull ImageView levelView, @NonNull View lineView,
      @NonNull TextView nameView, @NonNull TextView priceView, @NonNull ImageView selectView,
      @NonNull AppCompatImageView selfTag, @NonNull QSSkinButtonView tagView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.dateView = dateView;
    this.imageView = imageView;
    this.levelView = levelView;
    this.lineView = lineView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.selectView = selectView;
    this.selfTag = selfTag;
    this.tagView = tagView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineFootprintItemCounselorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineFootprintItemCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit addView below is what attaches the
    // root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_mine_footprint_item_counselor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineFootprintItemCounselorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id left on the failing view. Only the first absent view
    // in this order is reported.
    missingId: {
      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.level_view;
      ImageView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Binds R.id.name_view, not R.id.nameView as the content item does; the two names are
      // distinct ids.
      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.select_view;
      ImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // selfTag is typed AppCompatImageView and tagView QSSkinButtonView. Each layout element must
      // be of that type or a subclass for the returned reference to be usable without a
      // ClassCastException.
      id = R.id.self_tag;
      AppCompatImageView selfTag = ViewBindings.findChildViewById(rootView, id);
      if (selfTag == null) {
        break missingId;
      }

      id = R.id.tag_view;
      QSSkinButtonView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new JdMineFootprintItemCounselorBinding((LinearLayout) rootView, addressView, dateView,
          imageView, levelView, lineView, nameView, priceView, selectView, selfTag, tagView,
          textView);
    }
    // The full resource name, such as package:id/self_tag, makes the thrown message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
