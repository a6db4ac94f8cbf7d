/*
 * Gives typed access to the jd_listen_activity_listener_info layout inside a ScrollView root. It
 * holds a QMUIRadiusImageView, three EditText fields and three TextView titles. Both inflate
 * overloads build the tree and pass it to bind, which resolves all seven children by id in a fixed
 * order before calling the private constructor. Any absent child aborts binding with an exception
 * naming it. A returned binding therefore always has all seven views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Each public field is final and non-null, so reading an EditText's text never needs a null check
 * on the view itself.
 */
public final class JdListenActivityListenerInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final QMUIRadiusImageView avatarView;

  @NonNull
  public final EditText introView;

  @NonNull
  public final TextView listenerInfoIntroTitle;

  @NonNull
  public final TextView listenerInfoNameTitle;

  @NonNull
  public final TextView listenerInfoTagsTitle;

  @NonNull
  public final EditText nameView;

  @NonNull
  public final EditText tagsView;

  /**
   * Only called from bind after all seven lookups succeed; the argument order must match the field
   * order used there.
   */
  private JdListenActivityListenerInfoBinding(@NonNull ScrollView rootView,
      @NonNull QMUIRadiusImageView avatarView, @NonNull EditText introView,
      @NonNull TextView listenerInfoIntroTitle, @NonNull TextView listenerInfoNameTitle,
      @NonNull TextView listenerInfoTagsTitle, @NonNull EditText nameView,
      @NonNull EditText tagsView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.introView = introView;
    this.listenerInfoIntroTitle = listenerInfoIntroTitle;
    this.listenerInfoNameTitle = listenerInfoNameTitle;
    this.listenerInfoTagsTitle = listenerInfoTagsTitle;
    this.nameView = nameView;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Typed as ScrollView so callers can scroll or add it without a cast.
    return rootView;
  }

  @NonNull
  public static JdListenActivityListenerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() before the view is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenActivityListenerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields correctly typed layout parameters while
    // keeping the inflated root as the return value. Attachment happens next and fails with a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.jd_listen_activity_listener_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenActivityListenerInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so a break leaves id at the failed view. Example:
    // with avatarView and introView present but listener_info_intro_title absent, id is
    // R.id.listener_info_intro_title, and the remaining four lookups are skipped.
    missingId: {
      id = R.id.avatarView;
      QMUIRadiusImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.introView;
      EditText introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.listener_info_intro_title;
      TextView listenerInfoIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenerInfoIntroTitle == null) {
        break missingId;
      }

      id = R.id.listener_info_name_title;
      TextView listenerInfoNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenerInfoNameTitle == null) {
        break missingId;
      }

      id = R.id.listener_info_tags_title;
      TextView listenerInfoTagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenerInfoTagsTitle == null) {
        break missingId;
      }

      id = R.id.nameView;
      EditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tagsView;
      EditText tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      // The root must be a ScrollView, otherwise this cast throws ClassCastException.
      return new JdListenActivityListenerInfoBinding((ScrollView) rootView, avatarView, introView,
          listenerInfoIntroTitle, listenerInfoNameTitle, listenerInfoTagsTitle, nameView, tagsView);
    }
    // Only reached via break; getResourceName renders the int id as its full resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
