/*
 * Binds the jd_course_main_explore_professionl_content_item_view layout, rooted at a
 * QSSkinConstraintLayout, to seven typed child views. Both inflate overloads build the tree and
 * pass its root to bind, which looks up each required child by id in a fixed order. bind either
 * returns a binding with every field set or throws on the first child it cannot find, so callers
 * read the public fields without null checks.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLineView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class JdCourseMainExploreProfessionlContentItemViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinLineView line;

  @NonNull
  public final QSSkinView lineView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final QSSkinLineView spaceView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QMUITabSegment2 tabView;

  @NonNull
  public final TextView titleView;

  private JdCourseMainExploreProfessionlContentItemViewBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull QSSkinLineView line,
      @NonNull QSSkinView lineView, @NonNull RecyclerView rvContent,
      @NonNull QSSkinLineView spaceView, @NonNull StatusView statusView,
      @NonNull QMUITabSegment2 tabView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.line = line;
    this.lineView = lineView;
    this.rvContent = rvContent;
    this.spaceView = spaceView;
    this.statusView = statusView;
    this.tabView = tabView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainExploreProfessionlContentItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so layout_
    // attributes on the layout's root are dropped; use the three-argument form when the parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainExploreProfessionlContentItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case so the returned view is the layout's own
    // root, which bind casts; passing true would return parent instead.
    View root = inflater.inflate(R.layout.jd_course_main_explore_professionl_content_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainExploreProfessionlContentItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The line and lineView ids come from the msg module's R class and statusView's from the
      // push module's; each lookup finds its view only if that constant equals the id the inflated
      // layout assigns.
      id = com.valneno.module.msg.R.id.line;
      QSSkinLineView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.valneno.module.msg.R.id.lineView;
      QSSkinView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.spaceView;
      QSSkinLineView spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabView;
      QMUITabSegment2 tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast still throws
      // ClassCastException if the layout root is not a QSSkinConstraintLayout.
      return new JdCourseMainExploreProfessionlContentItemViewBinding((QSSkinConstraintLayout) rootView,
          line, lineView, rvContent, spaceView, statusView, tabView, titleView);
    }
    // Only a break reaches here, so id holds the first id that had no match, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
