/*
 * Connects ConsultingUserActivity's annotated fields to views found under a root view, and routes
 * clicks on the mask and the search box to onClickBlack and onClickSearch. unbind clears those
 * fields and listeners, and may run only once.
 */
package com.valneno.smileback.activity.consult;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.base.branchz.BaseBranchActivity_ViewBinding;
import com.valneno.smileback.views.consult.ConsultSingleFilterBar;

public class ConsultingUserActivity_ViewBinding extends BaseBranchActivity_ViewBinding {
  /**
   * Kept until unbind; null marks the bindings as already cleared.
   */
  private ConsultingUserActivity target;

  /**
   * Views carrying click listeners, kept so unbind can detach them.
   */
  private View view2131689639;

  private View view2131689642;

  @UiThread
  public ConsultingUserActivity_ViewBinding(ConsultingUserActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultingUserActivity_ViewBinding(final ConsultingUserActivity target, View source) {
    // Base-class fields are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // A missing view throws with a message naming the field and method, not a later null pointer.
    target.viewFilter = Utils.findRequiredView(source, R.id.layout_view, "field 'viewFilter'");
    view = Utils.findRequiredView(source, R.id.backblack, "field 'backblack' and method 'onClickBlack'");
    target.backblack = view;
    view2131689639 = view;
    // The debouncing listener drops clicks that follow too quickly on one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlack();
      }
    });
    target.consultSingleFilterBar = Utils.findRequiredViewAsType(source, R.id.filter_titilebar, "field 'consultSingleFilterBar'", ConsultSingleFilterBar.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.filter_recycler_type, "field 'recyclerViewType'", RecyclerView.class);
    target.recyclerViewCity = Utils.findRequiredViewAsType(source, R.id.filter_recycler_city, "field 'recyclerViewCity'", RecyclerView.class);
    target.recyclerViewField = Utils.findRequiredViewAsType(source, R.id.filter_recycler_field, "field 'recyclerViewField'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_searach, "field 'editSearch' and method 'onClickSearch'");
    // The search view is checked to be an EditText before assignment.
    target.editSearch = Utils.castView(view, R.id.edit_searach, "field 'editSearch'", EditText.class);
    view2131689642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultingUserActivity target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFilter = null;
    target.backblack = null;
    target.consultSingleFilterBar = null;
    target.recyclerViewType = null;
    target.recyclerViewCity = null;
    target.recyclerViewField = null;
    target.editSearch = null;

    // Detaching the listeners releases their references to the activity.
    view2131689639.setOnClickListener(null);
    view2131689639 = null;
    view2131689642.setOnClickListener(null);
    view2131689642 = null;

    super.unbind();
  }
}
