/*
 * Gives typed access to the jd_schedule_recommend_item_consult layout: a QMUIConstraintLayout root
 * with three images, a tag list and three text views. inflate builds the view tree and hands the
 * root to bind. bind resolves all seven children in a fixed order. If any is absent, it throws a
 * NullPointerException whose message carries that child's resource name. Otherwise it builds the
 * binding whose public fields give direct typed references.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdScheduleRecommendItemConsultBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which returns the concrete QMUIConstraintLayout type.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * The only child typed as QMUIRadiusImageView; the other two images are AppCompatImageView. If
   * the layout declares it with a type that is not assignable to QMUIRadiusImageView, the lookup
   * in bind raises ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView imgConsultAvatars;

  @NonNull
  public final AppCompatImageView imgConsultAvatarsIcon;

  @NonNull
  public final AppCompatImageView imgConsultLevel;

  /**
   * Only the reference is held. Nothing here sets the tag list's adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final AppCompatTextView textConsultName;

  @NonNull
  public final AppCompatTextView textConsultTimes;

  @NonNull
  public final AppCompatTextView textConsultType;

  /**
   * Private, so instances exist only after bind has checked all seven references to be non-null.
   */
  private JdScheduleRecommendItemConsultBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView imgConsultAvatars,
      @NonNull AppCompatImageView imgConsultAvatarsIcon,
      @NonNull AppCompatImageView imgConsultLevel, @NonNull RecyclerView rvTags,
      @NonNull AppCompatTextView textConsultName, @NonNull AppCompatTextView textConsultTimes,
      @NonNull AppCompatTextView textConsultType) {
    this.rootView = rootView;
    this.imgConsultAvatars = imgConsultAvatars;
    this.imgConsultAvatarsIcon = imgConsultAvatarsIcon;
    this.imgConsultLevel = imgConsultLevel;
    this.rvTags = rvTags;
    this.textConsultName = textConsultName;
    this.textConsultTimes = textConsultTimes;
    this.textConsultType = textConsultType;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleRecommendItemConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no parent-derived layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleRecommendItemConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Keeping attachToRoot false makes the call return the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.jd_schedule_recommend_item_consult, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdScheduleRecommendItemConsultBinding bind(@NonNull View rootView) {
    int id;
    // Every step saves its id before searching, so a break leaves the first missing child's id in
    // id. For example, if imgConsultLevel is missing, the break comes at the third step with id
    // equal to R.id.imgConsultLevel, and the four later children are not checked.
    missingId: {
      id = R.id.imgConsultAvatars;
      // The search covers views beneath rootView, reaching nested ones through each child's
      // findViewById. The root itself is not a candidate.
      QMUIRadiusImageView imgConsultAvatars = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultAvatars == null) {
        break missingId;
      }

      id = R.id.imgConsultAvatarsIcon;
      AppCompatImageView imgConsultAvatarsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultAvatarsIcon == null) {
        break missingId;
      }

      id = R.id.imgConsultLevel;
      AppCompatImageView imgConsultLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultLevel == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.textConsultName;
      AppCompatTextView textConsultName = ViewBindings.findChildViewById(rootView, id);
      if (textConsultName == null) {
        break missingId;
      }

      id = R.id.textConsultTimes;
      AppCompatTextView textConsultTimes = ViewBindings.findChildViewById(rootView, id);
      if (textConsultTimes == null) {
        break missingId;
      }

      id = R.id.textConsultType;
      AppCompatTextView textConsultType = ViewBindings.findChildViewById(rootView, id);
      if (textConsultType == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast requires the root to be a
      // QMUIConstraintLayout.
      return new JdScheduleRecommendItemConsultBinding((QMUIConstraintLayout) rootView,
          imgConsultAvatars, imgConsultAvatarsIcon, imgConsultLevel, rvTags, textConsultName,
          textConsultTimes, textConsultType);
    }
    // Only a break from the labeled block gets here. The numeric id is expanded to its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
