/*
 * Inflates the jd_course_new_user_guide_view layout into a caller-supplied parent and binds ten
 * views, most of them in pairs numbered 1 and 2. The parent becomes the root, so getRoot returns
 * the container given to inflate rather than a view created by the layout. bind checks every view
 * in declaration order and throws, naming the first one absent, so the constructor only ever
 * receives non-null views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseNewUserGuideViewBinding implements ViewBinding {
  /**
   * Plain View because it is the parent the layout was inflated into, not a view the layout itself
   * creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinButtonView btJump1;

  @NonNull
  public final QSSkinButtonView btJump2;

  @NonNull
  public final QSSkinImageView icon;

  @NonNull
  public final QSSkinImageView iconText;

  /**
   * imgClose1 is a QSSkinImageView while imgClose2 is a plain AppCompatImageView. The same split
   * holds for textTips1 and textTips2, so the two members of a pair cannot be handled through one
   * shared type beyond their common bases.
   */
  @NonNull
  public final QSSkinImageView imgClose1;

  @NonNull
  public final AppCompatImageView imgClose2;

  @NonNull
  public final QSSkinConstraintLayout layoutType1;

  @NonNull
  public final QSSkinConstraintLayout layoutType2;

  @NonNull
  public final QSSkinTextView textTips1;

  @NonNull
  public final AppCompatTextView textTips2;

  private JdCourseNewUserGuideViewBinding(@NonNull View rootView,
      @NonNull QSSkinButtonView btJump1, @NonNull QSSkinButtonView btJump2,
      @NonNull QSSkinImageView icon, @NonNull QSSkinImageView iconText,
      @NonNull QSSkinImageView imgClose1, @NonNull AppCompatImageView imgClose2,
      @NonNull QSSkinConstraintLayout layoutType1, @NonNull QSSkinConstraintLayout layoutType2,
      @NonNull QSSkinTextView textTips1, @NonNull AppCompatTextView textTips2) {
    this.rootView = rootView;
    this.btJump1 = btJump1;
    this.btJump2 = btJump2;
    this.icon = icon;
    this.iconText = iconText;
    this.imgClose1 = imgClose1;
    this.imgClose2 = imgClose2;
    this.layoutType1 = layoutType1;
    this.layoutType2 = layoutType2;
    this.textTips1 = textTips1;
    this.textTips2 = textTips2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument inflate exists, because the layout's views must go into an existing
   * parent, which then serves as the root.
   */
  @NonNull
  public static JdCourseNewUserGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming parent, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent directly, which is why bind is handed parent and
    // searches beneath it.
    inflater.inflate(R.layout.jd_course_new_user_guide_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseNewUserGuideViewBinding bind(@NonNull View rootView) {
    // id is set before each of the ten lookups so that after a break it still holds the failing
    // one. For example, if only imgClose2 is missing, btJump1 through imgClose1 are found, id
    // holds imgClose2's value, and that name appears in the message.
    int id;
    missingId: {
      id = R.id.btJump1;
      QSSkinButtonView btJump1 = ViewBindings.findChildViewById(rootView, id);
      if (btJump1 == null) {
        break missingId;
      }

      id = R.id.btJump2;
      QSSkinButtonView btJump2 = ViewBindings.findChildViewById(rootView, id);
      if (btJump2 == null) {
        break missingId;
      }

      id = R.id.icon;
      QSSkinImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconText;
      QSSkinImageView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.imgClose1;
      QSSkinImageView imgClose1 = ViewBindings.findChildViewById(rootView, id);
      if (imgClose1 == null) {
        break missingId;
      }

      id = R.id.imgClose2;
      AppCompatImageView imgClose2 = ViewBindings.findChildViewById(rootView, id);
      if (imgClose2 == null) {
        break missingId;
      }

      id = R.id.layoutType1;
      QSSkinConstraintLayout layoutType1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutType1 == null) {
        break missingId;
      }

      id = R.id.layoutType2;
      QSSkinConstraintLayout layoutType2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutType2 == null) {
        break missingId;
      }

      id = R.id.textTips1;
      QSSkinTextView textTips1 = ViewBindings.findChildViewById(rootView, id);
      if (textTips1 == null) {
        break missingId;
      }

      id = R.id.textTips2;
      AppCompatTextView textTips2 = ViewBindings.findChildViewById(rootView, id);
      if (textTips2 == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View is accepted as the root, including the
      // parent given to inflate.
      return new JdCourseNewUserGuideViewBinding(rootView, btJump1, btJump2, icon, iconText,
          imgClose1, imgClose2, layoutType1, layoutType2, textTips1, textTips2);
    }
    // Reached only by a break out of missingId. getResourceName turns the stored id into its full
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
