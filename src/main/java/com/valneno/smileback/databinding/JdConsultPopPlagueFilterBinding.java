/*
 * Binds layout jd_consult_pop_plague_filter into a container the caller supplies, rather than into
 * a view of its own. inflate attaches the layout's content directly to parent and then calls bind
 * on parent. As a result, the binding's root is that same container, and the five views are found
 * among its descendants. bind throws NullPointerException naming the first of the five ids it
 * cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultPopPlagueFilterBinding implements ViewBinding {
  /**
   * This is the container that received the inflated content, not a view created here. It is typed
   * as View because bind accepts any view and does not cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinLinearLayout btnConfirm;

  @NonNull
  public final QSSkinLinearLayout btnReset;

  @NonNull
  public final QSSkinView dividerPopBottom;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  private JdConsultPopPlagueFilterBinding(@NonNull View rootView,
      @NonNull QSSkinLinearLayout btnConfirm, @NonNull QSSkinLinearLayout btnReset,
      @NonNull QSSkinView dividerPopBottom, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvRight) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.dividerPopBottom = dividerPopBottom;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form, and it always needs a container, because the content is
   * attached to parent and parent is what gets bound.
   */
  @NonNull
  public static JdConsultPopPlagueFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before anything is inflated; the @NonNull annotation
    // does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent.
    inflater.inflate(R.layout.jd_consult_pop_plague_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultPopPlagueFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id tracks the current one. If btnConfirm exists but btnReset
    // does not, the error names btnReset's resource.
    missingId: {
      id = R.id.btnConfirm;
      QSSkinLinearLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      QSSkinLinearLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.divider_pop_bottom;
      QSSkinView dividerPopBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerPopBottom == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      return new JdConsultPopPlagueFilterBinding(rootView, btnConfirm, btnReset, dividerPopBottom,
          rvLeft, rvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
