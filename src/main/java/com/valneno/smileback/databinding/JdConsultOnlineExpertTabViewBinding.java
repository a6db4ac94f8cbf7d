/*
 * Binds the jd_consult_online_expert_tab_view layout, whose root is a HorizontalScrollView, to
 * five tab groups prefixed tabColumn, tabGoodAt, tabIntroduction, tabProcess and tabTime. Each
 * group has a frame container, a line view and a name text view. Every group keeps the same
 * container, line, name order in the fields, the constructor and the lookups. inflate creates the
 * tree and passes it to bind, which resolves all fifteen IDs and returns a holder only when every
 * one is found. Adding or removing a tab means changing the field list, the constructor
 * parameters, the bind lookups and the constructor call together, with their order kept aligned.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultOnlineExpertTabViewBinding implements ViewBinding {
  /**
   * The root is the scroll view itself, so all the tab views are its descendants and are found by
   * searching beneath it; getRoot returns this view, not any tab container.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final QSSkinFrameLayout tabColumn;

  @NonNull
  public final QSSkinView tabColumnLine;

  @NonNull
  public final QSSkinTextView tabColumnName;

  @NonNull
  public final QSSkinFrameLayout tabGoodAt;

  @NonNull
  public final QSSkinView tabGoodAtLine;

  @NonNull
  public final QSSkinTextView tabGoodAtName;

  @NonNull
  public final QSSkinFrameLayout tabIntroduction;

  @NonNull
  public final QSSkinView tabIntroductionLine;

  @NonNull
  public final QSSkinTextView tabIntroductionName;

  @NonNull
  public final QSSkinFrameLayout tabProcess;

  @NonNull
  public final QSSkinView tabProcessLine;

  @NonNull
  public final QSSkinTextView tabProcessName;

  @NonNull
  public final QSSkinFrameLayout tabTime;

  @NonNull
  public final QSSkinView tabTimeLine;

  @NonNull
  public final QSSkinTextView tabTimeName;

  /**
   * Parameters are positional and repeat the same three types, so swapping two arguments of one
   * type, such as tabColumnLine and tabGoodAtLine, compiles but binds the wrong view.
   */
  private JdConsultOnlineExpertTabViewBinding(@NonNull HorizontalScrollView rootView,
      @NonNull QSSkinFrameLayout tabColumn, @NonNull QSSkinView tabColumnLine,
      @NonNull QSSkinTextView tabColumnName, @NonNull QSSkinFrameLayout tabGoodAt,
      @NonNull QSSkinView tabGoodAtLine, @NonNull QSSkinTextView tabGoodAtName,
      @NonNull QSSkinFrameLayout tabIntroduction, @NonNull QSSkinView tabIntroductionLine,
      @NonNull QSSkinTextView tabIntroductionName, @NonNull QSSkinFrameLayout tabProcess,
      @NonNull QSSkinView tabProcessLine, @NonNull QSSkinTextView tabProcessName,
      @NonNull QSSkinFrameLayout tabTime, @NonNull QSSkinView tabTimeLine,
      @NonNull QSSkinTextView tabTimeName) {
    this.rootView = rootView;
    this.tabColumn = tabColumn;
    this.tabColumnLine = tabColumnLine;
    this.tabColumnName = tabColumnName;
    this.tabGoodAt = tabGoodAt;
    this.tabGoodAtLine = tabGoodAtLine;
    this.tabGoodAtName = tabGoodAtName;
    this.tabIntroduction = tabIntroduction;
    this.tabIntroductionLine = tabIntroductionLine;
    this.tabIntroductionName = tabIntroductionName;
    this.tabProcess = tabProcess;
    this.tabProcessLine = tabProcessLine;
    this.tabProcessName = tabProcessName;
    this.tabTime = tabTime;
    this.tabTimeLine = tabTimeLine;
    this.tabTimeName = tabTimeName;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added below only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertTabViewBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run in field order, and the first miss leaves its id in place for the
    // error path; if tab_process_line is absent, the message names it, and tab_process_name
    // through tab_time_name are never searched.
    missingId: {
      id = R.id.tab_column;
      QSSkinFrameLayout tabColumn = ViewBindings.findChildViewById(rootView, id);
      if (tabColumn == null) {
        break missingId;
      }

      id = R.id.tab_column_line;
      QSSkinView tabColumnLine = ViewBindings.findChildViewById(rootView, id);
      if (tabColumnLine == null) {
        break missingId;
      }

      id = R.id.tab_column_name;
      QSSkinTextView tabColumnName = ViewBindings.findChildViewById(rootView, id);
      if (tabColumnName == null) {
        break missingId;
      }

      id = R.id.tab_good_at;
      QSSkinFrameLayout tabGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tabGoodAt == null) {
        break missingId;
      }

      id = R.id.tab_good_at_line;
      QSSkinView tabGoodAtLine = ViewBindings.findChildViewById(rootView, id);
      if (tabGoodAtLine == null) {
        break missingId;
      }

      id = R.id.tab_good_at_name;
      QSSkinTextView tabGoodAtName = ViewBindings.findChildViewById(rootView, id);
      if (tabGoodAtName == null) {
        break missingId;
      }

      id = R.id.tab_introduction;
      QSSkinFrameLayout tabIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tabIntroduction == null) {
        break missingId;
      }

      id = R.id.tab_introduction_line;
      QSSkinView tabIntroductionLine = ViewBindings.findChildViewById(rootView, id);
      if (tabIntroductionLine == null) {
        break missingId;
      }

      id = R.id.tab_introduction_name;
      QSSkinTextView tabIntroductionName = ViewBindings.findChildViewById(rootView, id);
      if (tabIntroductionName == null) {
        break missingId;
      }

      id = R.id.tab_process;
      QSSkinFrameLayout tabProcess = ViewBindings.findChildViewById(rootView, id);
      if (tabProcess == null) {
        break missingId;
      }

      id = R.id.tab_process_line;
      QSSkinView tabProcessLine = ViewBindings.findChildViewById(rootView, id);
      if (tabProcessLine == null) {
        break missingId;
      }

      id = R.id.tab_process_name;
      QSSkinTextView tabProcessName = ViewBindings.findChildViewById(rootView, id);
      if (tabProcessName == null) {
        break missingId;
      }

      id = R.id.tab_time;
      QSSkinFrameLayout tabTime = ViewBindings.findChildViewById(rootView, id);
      if (tabTime == null) {
        break missingId;
      }

      id = R.id.tab_time_line;
      QSSkinView tabTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (tabTimeLine == null) {
        break missingId;
      }

      id = R.id.tab_time_name;
      QSSkinTextView tabTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tabTimeName == null) {
        break missingId;
      }

      // The cast needs the root to be a HorizontalScrollView; ViewBindings.findChildViewById
      // searches the root's children rather than the root itself, so a root of another ViewGroup
      // type can pass all fifteen lookups and still fail here.
      return new JdConsultOnlineExpertTabViewBinding((HorizontalScrollView) rootView, tabColumn,
          tabColumnLine, tabColumnName, tabGoodAt, tabGoodAtLine, tabGoodAtName, tabIntroduction,
          tabIntroductionLine, tabIntroductionName, tabProcess, tabProcessLine, tabProcessName,
          tabTime, tabTimeLine, tabTimeName);
    }
    // getResourceName resolves the ID through the root's Resources into a package-qualified name
    // such as one ending in id/tab_time_name when that view is absent, and the thrown message
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
