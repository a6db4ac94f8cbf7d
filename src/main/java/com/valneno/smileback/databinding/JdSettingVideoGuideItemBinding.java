/*
 * Binds a guide list item laid out in a skinned constraint layout, giving typed access to its
 * rounded image, divider line, number text and title text. bind looks the four children up in that
 * order and builds the binding only when all are present; otherwise it throws with the resource
 * name of the first one missing. The inflate overloads only produce the root view and hand it to
 * bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdSettingVideoGuideItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView img;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final QSSkinTextView textNum;

  @NonNull
  public final QSSkinTextView textTitle;

  /**
   * This constructor is private, so every instance comes from bind, which has already checked that
   * the four views are non-null.
   */
  private JdSettingVideoGuideItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinRadiusImageView img, @NonNull QSSkinView line, @NonNull QSSkinTextView textNum,
      @NonNull QSSkinTextView textTitle) {
    this.rootView = rootView;
    this.img = img;
    this.line = line;
    this.textNum = textNum;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdSettingVideoGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSettingVideoGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. It is attached below only on request, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_setting_video_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdSettingVideoGuideItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to the view that failed. For example, with the image present but the line absent, the
    // message carries the line id's name.
    missingId: {
      id = R.id.img;
      QSSkinRadiusImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The line id comes from com.valneno.module.msg.R rather than this module's R. The
      // lookup compares only the integer, so it has to match the id the layout assigns to that
      // view.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textNum;
      QSSkinTextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.textTitle;
      QSSkinTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast must succeed, so bind rejects a root of any other type with
      // ClassCastException.
      return new JdSettingVideoGuideItemBinding((QSSkinConstraintLayout) rootView, img, line,
          textNum, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
