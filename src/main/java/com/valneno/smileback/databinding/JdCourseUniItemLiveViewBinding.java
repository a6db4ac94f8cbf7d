/*
 * Wraps the root of the jd_course_uni_item_live_view layout and exposes eight of its child views
 * as typed final fields, so callers need no lookups of their own. Either inflate overload builds
 * the view tree and hands it to bind. bind finds each child by id, casts the root to
 * QSSkinConstraintLayout and builds the object through the private constructor. bind can also wrap
 * a view tree that already exists, and once built the binding keeps the same views for its whole
 * life.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseUniItemLiveViewBinding
    implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btUniLive;

  @NonNull
  public final QMUIRadiusImageView2 imgUniLive;

  @NonNull
  public final QSSkinImageView imgUniLivingGif;

  /**
   * Typed as QSSkinImageView. The same R.id.itemTitle is also looked up by the practice and
   * teacher bindings, which is harmless because each lookup only searches under the root it is
   * given.
   */
  @NonNull
  public final QSSkinImageView itemTitle;

  @NonNull
  public final QSSkinLinearLayout layoutUniLiveShadow;

  @NonNull
  public final QSSkinTextView textUniLivePersonNum;

  @NonNull
  public final QSSkinTextView textUniLiveStatus;

  @NonNull
  public final QSSkinTextView textUniLiveTitle;

  private JdCourseUniItemLiveViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btUniLive, @NonNull QMUIRadiusImageView2 imgUniLive,
      @NonNull QSSkinImageView imgUniLivingGif, @NonNull QSSkinImageView itemTitle,
      @NonNull QSSkinLinearLayout layoutUniLiveShadow,
      @NonNull QSSkinTextView textUniLivePersonNum, @NonNull QSSkinTextView textUniLiveStatus,
      @NonNull QSSkinTextView textUniLiveTitle) {
    this.rootView = rootView;
    this.btUniLive = btUniLive;
    this.imgUniLive = imgUniLive;
    this.imgUniLivingGif = imgUniLivingGif;
    this.itemTitle = itemTitle;
    this.layoutUniLiveShadow = layoutUniLiveShadow;
    this.textUniLivePersonNum = textUniLivePersonNum;
    this.textUniLiveStatus = textUniLiveStatus;
    this.textUniLiveTitle = textUniLiveTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniItemLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_* attributes are not turned into layout
    // params here, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniItemLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching means the parent only supplies layout params, and the add
    // happens once, below. If attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.jd_course_uni_item_live_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws while the root stays attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static JdCourseUniItemLiveViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every failed lookup breaks to the error code with id still set to the id that failed. For
    // example, if btUniLive is found but imgUniLive is not, id is R.id.imgUniLive and the message
    // names that view.
    missingId: {
      id = R.id.btUniLive;
      QSSkinButtonView btUniLive = ViewBindings.findChildViewById(rootView, id);
      if (btUniLive == null) {
        break missingId;
      }

      id = R.id.imgUniLive;
      QMUIRadiusImageView2 imgUniLive = ViewBindings.findChildViewById(rootView, id);
      if (imgUniLive == null) {
        break missingId;
      }

      id = R.id.imgUniLivingGif;
      QSSkinImageView imgUniLivingGif = ViewBindings.findChildViewById(rootView, id);
      if (imgUniLivingGif == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      QSSkinImageView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.layoutUniLiveShadow;
      QSSkinLinearLayout layoutUniLiveShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutUniLiveShadow == null) {
        break missingId;
      }

      id = R.id.textUniLivePersonNum;
      QSSkinTextView textUniLivePersonNum = ViewBindings.findChildViewById(rootView, id);
      if (textUniLivePersonNum == null) {
        break missingId;
      }

      id = R.id.textUniLiveStatus;
      QSSkinTextView textUniLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (textUniLiveStatus == null) {
        break missingId;
      }

      id = R.id.textUniLiveTitle;
      QSSkinTextView textUniLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUniLiveTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a QSSkinConstraintLayout.
      return new JdCourseUniItemLiveViewBinding((QSSkinConstraintLayout) rootView, btUniLive,
          imgUniLive, imgUniLivingGif, itemTitle, layoutUniLiveShadow, textUniLivePersonNum,
          textUniLiveStatus, textUniLiveTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like id/imgUniLive rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
