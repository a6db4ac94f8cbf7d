/*
 * Binds the views of the jd_home_dialog_audio_list layout: a LinearLayout root with a clear
 * control, a close button, a ConstraintLayout and a RecyclerView. The inflate overloads create the
 * view tree and pass its root to bind. bind resolves the four children in order and throws naming
 * the first one not found. The final fields then give callers direct references without further
 * lookups.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdHomeDialogAudioListBinding implements ViewBinding {
  /**
   * Assigned from a cast in bind, so the layout's root must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView clearView;

  @NonNull
  public final QSSkinButtonView closeView;

  /**
   * Typed as a plain ConstraintLayout, so any ConstraintLayout subclass at jd_audio_list_nav
   * satisfies the lookup.
   */
  @NonNull
  public final ConstraintLayout jdAudioListNav;

  @NonNull
  public final RecyclerView recyclerView;

  private JdHomeDialogAudioListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView clearView, @NonNull QSSkinButtonView closeView,
      @NonNull ConstraintLayout jdAudioListNav, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clearView = clearView;
    this.closeView = closeView;
    this.jdAudioListNav = jdAudioListNav;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeDialogAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeDialogAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, addView attaches it,
    // and passing a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.jd_home_dialog_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeDialogAudioListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break exits with the ID of the first missing
    // view. If clearView and recyclerView are both absent, only clearView is reported.
    missingId: {
      id = R.id.clearView;
      AppCompatTextView clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.closeView;
      QSSkinButtonView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_nav;
      ConstraintLayout jdAudioListNav = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListNav == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only once all four children exist, so a missing child is always reported
      // before a root type mismatch.
      return new JdHomeDialogAudioListBinding((LinearLayout) rootView, clearView, closeView,
          jdAudioListNav, recyclerView);
    }
    // Converts the recorded ID to a name such as "com.valneno.smileback:id/recyclerView" so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
