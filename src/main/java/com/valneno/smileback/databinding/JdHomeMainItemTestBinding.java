/*
 * Wraps the jd_home_main_item_test layout so callers reach its root and its three children through
 * typed fields instead of repeated lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds every required child and only then calls the private constructor.
 * Binding a root that lacks any child throws before an instance exists, so a live binding always
 * holds all three views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class JdHomeMainItemTestBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot only; typed as the skin constraint layout because bind
   * casts the root to that class.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final TextView desView;

  @NonNull
  public final QSSkinRadiusImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so every instance comes from bind, after each argument has been checked for null.
   */
  private JdHomeMainItemTestBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull TextView desView, @NonNull QSSkinRadiusImageView imageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.desView = desView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while attachToRoot false keeps the returned
    // view the layout root instead of the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.jd_home_main_item_test, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainItemTestBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // Lookups run in a fixed order, so when several children are missing the error names the first
    // one: desView is checked before imageView, and imageView before titleView.
    missingId: {
      id = R.id.desView;
      TextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QSSkinRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a QSSkinConstraintLayout.
      return new JdHomeMainItemTestBinding((QSSkinConstraintLayout) rootView, desView, imageView,
          titleView);
    }
    // Reached only through a break; the id is turned into its full resource name so the message
    // shows which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
