/*
 * Binds a layout that is inflated straight into a parent supplied by the caller, so the binding's
 * root is that parent rather than a view the layout creates. The only inflate overload requires a
 * parent, adds the layout's views to it, then runs bind on the parent. bind finds a Guideline, a
 * QMUIRoundLinearLayout container, a RecyclerView and a TextView by id, throwing on the first one
 * missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class JdUserMineWidgetTodoBinding implements ViewBinding {
  /**
   * This is typed as View because it holds whatever container was passed in, not a view declared
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final QMUIRoundLinearLayout userMineTodoContentLayout;

  @NonNull
  public final RecyclerView userMineTodoRecyclerView;

  @NonNull
  public final TextView userMineTodoTextView;

  private JdUserMineWidgetTodoBinding(@NonNull View rootView, @NonNull Guideline guideEnd,
      @NonNull QMUIRoundLinearLayout userMineTodoContentLayout,
      @NonNull RecyclerView userMineTodoRecyclerView, @NonNull TextView userMineTodoTextView) {
    this.rootView = rootView;
    this.guideEnd = guideEnd;
    this.userMineTodoContentLayout = userMineTodoContentLayout;
    this.userMineTodoRecyclerView = userMineTodoRecyclerView;
    this.userMineTodoTextView = userMineTodoTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserMineWidgetTodoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here: unlike the other bindings there is no overload that inflates
    // detached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent because parent is non-null. Its
    // return value is ignored, and bind searches parent instead.
    inflater.inflate(R.layout.jd_user_mine_widget_todo, parent);
    // bind searches all of parent's descendants. A view already in parent with one of these ids
    // could be found instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static JdUserMineWidgetTodoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guide_end;
      Guideline guideEnd = (Guideline) rootView.findViewById(id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.user_mine_todo_content_layout;
      QMUIRoundLinearLayout userMineTodoContentLayout = (QMUIRoundLinearLayout) rootView.findViewById(id);
      if (userMineTodoContentLayout == null) {
        break missingId;
      }

      id = R.id.user_mine_todo_recycler_view;
      RecyclerView userMineTodoRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (userMineTodoRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_mine_todo_text_view;
      TextView userMineTodoTextView = (TextView) rootView.findViewById(id);
      if (userMineTodoTextView == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind accepts any View whose subtree contains the four
      // ids.
      return new JdUserMineWidgetTodoBinding(rootView, guideEnd, userMineTodoContentLayout,
          userMineTodoRecyclerView, userMineTodoTextView);
    }
    // For example, if the guideline is present but the content layout is not, the message names
    // user_mine_todo_content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
