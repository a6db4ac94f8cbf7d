package com.valneno.smileback.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.ImgViewFresco;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as already cleared.
   */
  private MineFragment target;

  private View userInfoView;
  private View todoClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // The field name differs from the id scroll_view; the quoted string names the field in the
    // error thrown when the id is missing or has another view class.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
    target.userAvatarIvf = Utils.findRequiredViewAsType(source, R.id.user_avatar_ivf, "field 'userAvatarIvf'", ImgViewFresco.class);
    target.userAvatarArrowIvf = Utils.findRequiredViewAsType(source, R.id.user_avatar_arrow_ivf, "field 'userAvatarArrowIvf'", ImgViewFresco.class);
    target.todoContainer = Utils.findRequiredViewAsType(source, R.id.todo_container, "field 'todoContainer'", LinearLayout.class);
    target.todoIconIvf = Utils.findRequiredViewAsType(source, R.id.todo_icon_ivf, "field 'todoIconIvf'", ImgViewFresco.class);
    target.todoArrowIvf = Utils.findRequiredViewAsType(source, R.id.todo_arrow_ivf, "field 'todoArrowIvf'", ImgViewFresco.class);
    target.todoTextTv = Utils.findRequiredViewAsType(source, R.id.todo_text_tv, "field 'todoTextTv'", TextView.class);
    target.todoFlowRv = Utils.findRequiredViewAsType(source, R.id.todo_flow_rv, "field 'todoFlowRv'", RecyclerView.class);
    target.menuRv = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'menuRv'", RecyclerView.class);
    // Bound for the click only: the error text names just the method, and the view is kept here
    // rather than in the fragment.
    View view = Utils.findRequiredView(source, R.id.user_info_container, "method 'onViewClicked'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both click regions go to the same handler, which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.todo_click_container, "method 'onViewClicked'");
    todoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A repeated unbind throws here before anything else changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.userNameTv = null;
    target.userIdTv = null;
    target.userAvatarIvf = null;
    target.userAvatarArrowIvf = null;
    target.todoContainer = null;
    target.todoIconIvf = null;
    target.todoArrowIvf = null;
    target.todoTextTv = null;
    target.todoFlowRv = null;
    target.menuRv = null;

    // Removing the listeners drops the references to the fragment that the anonymous forwarding
    // listeners captured.
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    todoClickView.setOnClickListener(null);
    todoClickView = null;
  }
}
