/*
 * Binds the lottery schedule item layout, exposing its single image child next to the skinned
 * constraint-layout root. The inflate overloads inflate the layout and optionally attach it, then
 * hand the root to bind. Bind checks the one required child and builds the binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdHomeItemScheduleLotteryBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  private JdHomeItemScheduleLotteryBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemScheduleLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemScheduleLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it, while the false flag leaves
    // attaching to the addView call below.
    View root = inflater.inflate(R.layout.jd_home_item_schedule_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemScheduleLotteryBinding bind(@NonNull View rootView) {
    // There is only one child to find, so no labeled block is needed. The id is kept in a local so
    // the error message can name it.
    int id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a skinned constraint layout; any other root type
    // throws a ClassCastException.
    return new JdHomeItemScheduleLotteryBinding((QSSkinConstraintLayout) rootView, imageView);
  }
}
