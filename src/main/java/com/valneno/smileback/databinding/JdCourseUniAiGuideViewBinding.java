/*
 * Binds the jd_course_uni_ai_guide_view layout, exposing its three text views and two image views
 * as typed fields under a QSSkinConstraintLayout root. The single-argument inflate delegates to
 * the three-argument one with no parent, which inflates, optionally attaches, and hands the root
 * to bind. bind resolves the five children in declaration order and stops at the first one
 * missing, throwing with its resource name.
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
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseUniAiGuideViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView btAiGuide;

  @NonNull
  public final QSSkinImageView imgAiBottom;

  @NonNull
  public final QSSkinImageView imgAiIcon;

  @NonNull
  public final QSSkinTextView textAiGuideSubTitle;

  @NonNull
  public final QSSkinTextView textAiGuideTitle;

  private JdCourseUniAiGuideViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinTextView btAiGuide, @NonNull QSSkinImageView imgAiBottom,
      @NonNull QSSkinImageView imgAiIcon, @NonNull QSSkinTextView textAiGuideSubTitle,
      @NonNull QSSkinTextView textAiGuideTitle) {
    this.rootView = rootView;
    this.btAiGuide = btAiGuide;
    this.imgAiBottom = imgAiBottom;
    this.imgAiIcon = imgAiIcon;
    this.textAiGuideSubTitle = textAiGuideSubTitle;
    this.textAiGuideTitle = textAiGuideTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniAiGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout_ attributes produce no layout parameters until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniAiGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching is done below so bind gets
    // the new root.
    View root = inflater.inflate(R.layout.jd_course_uni_ai_guide_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniAiGuideViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btAiGuide;
      QSSkinTextView btAiGuide = ViewBindings.findChildViewById(rootView, id);
      if (btAiGuide == null) {
        break missingId;
      }

      id = R.id.imgAiBottom;
      QSSkinImageView imgAiBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgAiBottom == null) {
        break missingId;
      }

      id = R.id.imgAiIcon;
      QSSkinImageView imgAiIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAiIcon == null) {
        break missingId;
      }

      id = R.id.textAiGuideSubTitle;
      QSSkinTextView textAiGuideSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAiGuideSubTitle == null) {
        break missingId;
      }

      id = R.id.textAiGuideTitle;
      QSSkinTextView textAiGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAiGuideTitle == null) {
        break missingId;
      }

      // Requires a QSSkinConstraintLayout root; another root type throws ClassCastException after
      // every lookup has succeeded.
      return new JdCourseUniAiGuideViewBinding((QSSkinConstraintLayout) rootView, btAiGuide,
          imgAiBottom, imgAiIcon, textAiGuideSubTitle, textAiGuideTitle);
    }
    // With btAiGuide, imgAiBottom and imgAiIcon present but textAiGuideSubTitle absent, the fourth
    // lookup breaks out and the message names textAiGuideSubTitle; textAiGuideTitle is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
