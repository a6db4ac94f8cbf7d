/*
 * Binds a layout whose root is itself a TextView, so there are no child ids to look up and the
 * only public field names the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdUserMineItemTodoInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView userMineTextView;

  private JdUserMineItemTodoInfoBinding(@NonNull TextView rootView,
      @NonNull TextView userMineTextView) {
    this.rootView = rootView;
    this.userMineTextView = userMineTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserMineItemTodoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserMineItemTodoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_user_mine_item_todo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserMineItemTodoInfoBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only null guard. A root that is not a TextView
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    // rootView and userMineTextView point to the same object, so getRoot() and the field are
    // interchangeable.
    return new JdUserMineItemTodoInfoBinding((TextView) rootView, textView);
  }
}
