/*
 * Binds the jd_course_uni_cover_view layout, which is inflated straight into a required parent
 * that then serves as the binding's root. bind finds four container views by id and passes each to
 * the bind method of its own binding class, so the result is a tree of bindings; the grow road
 * part, for example, becomes a full JdCourseUniConsultGrowRoadCoverViewBinding with its 36 checked
 * children. Outer and nested lookups alternate, so a failure in one container stops binding before
 * later containers are looked up.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdCourseUniCoverViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent inflate was given, not a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final JdCourseUniItemBecomeConsultCoverBinding uniBecomeConsultCover;

  @NonNull
  public final JdCourseUniConsultGrowRoadCoverViewBinding uniGrowRoad;

  @NonNull
  public final JdCourseUniItemPracticeViewBinding uniPractice;

  @NonNull
  public final JdCourseUniItemTeacherViewBinding uniTeacher;

  private JdCourseUniCoverViewBinding(@NonNull View rootView,
      @NonNull JdCourseUniItemBecomeConsultCoverBinding uniBecomeConsultCover,
      @NonNull JdCourseUniConsultGrowRoadCoverViewBinding uniGrowRoad,
      @NonNull JdCourseUniItemPracticeViewBinding uniPractice,
      @NonNull JdCourseUniItemTeacherViewBinding uniTeacher) {
    this.rootView = rootView;
    this.uniBecomeConsultCover = uniBecomeConsultCover;
    this.uniGrowRoad = uniGrowRoad;
    this.uniPractice = uniPractice;
    this.uniTeacher = uniTeacher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniCoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite @NonNull, since the layout can only be inflated into an existing
    // parent; null fails early with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches
    // parent itself, so the ids need only be found somewhere under it.
    inflater.inflate(R.layout.jd_course_uni_cover_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseUniCoverViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.uniBecomeConsultCover;
      View uniBecomeConsultCover = ViewBindings.findChildViewById(rootView, id);
      if (uniBecomeConsultCover == null) {
        break missingId;
      }
      JdCourseUniItemBecomeConsultCoverBinding binduniBecomeConsultCover = JdCourseUniItemBecomeConsultCoverBinding.bind(uniBecomeConsultCover);

      id = R.id.uniGrowRoad;
      View uniGrowRoad = ViewBindings.findChildViewById(rootView, id);
      if (uniGrowRoad == null) {
        break missingId;
      }
      // The grow road bind runs before uniPractice is looked up, so a missing inner child such as
      // recyclerView is reported with its own id, not uniGrowRoad.
      JdCourseUniConsultGrowRoadCoverViewBinding binduniGrowRoad = JdCourseUniConsultGrowRoadCoverViewBinding.bind(uniGrowRoad);

      id = R.id.uniPractice;
      View uniPractice = ViewBindings.findChildViewById(rootView, id);
      if (uniPractice == null) {
        break missingId;
      }
      JdCourseUniItemPracticeViewBinding binduniPractice = JdCourseUniItemPracticeViewBinding.bind(uniPractice);

      id = R.id.uniTeacher;
      View uniTeacher = ViewBindings.findChildViewById(rootView, id);
      if (uniTeacher == null) {
        break missingId;
      }
      JdCourseUniItemTeacherViewBinding binduniTeacher = JdCourseUniItemTeacherViewBinding.bind(uniTeacher);

      return new JdCourseUniCoverViewBinding(rootView, binduniBecomeConsultCover, binduniGrowRoad,
          binduniPractice, binduniTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
