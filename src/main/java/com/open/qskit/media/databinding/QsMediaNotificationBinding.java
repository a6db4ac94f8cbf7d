/*
 * Binds a media notification layout that has a cover image, a title and four image controls:
 * previous, play, next and close. The inflate overloads load R.layout.qs_media_notification and
 * pass its root to bind. bind looks up each child by ID and either returns a binding whose fields
 * are all set or throws a NullPointerException naming the first missing ID. The FrameLayout root
 * is kept for getRoot.
 */
package com.open.qskit.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.media.R;

public final class QsMediaNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView qsMediaNotificationClose;

  @NonNull
  public final ImageView qsMediaNotificationCover;

  @NonNull
  public final ImageView qsMediaNotificationNext;

  @NonNull
  public final ImageView qsMediaNotificationPlay;

  @NonNull
  public final ImageView qsMediaNotificationPrevious;

  @NonNull
  public final TextView qsMediaNotificationTitle;

  /**
   * Private, so every instance comes through bind, which supplies a view for each field it has
   * already checked.
   */
  private QsMediaNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView qsMediaNotificationClose, @NonNull ImageView qsMediaNotificationCover,
      @NonNull ImageView qsMediaNotificationNext, @NonNull ImageView qsMediaNotificationPlay,
      @NonNull ImageView qsMediaNotificationPrevious,
      @NonNull TextView qsMediaNotificationTitle) {
    this.rootView = rootView;
    this.qsMediaNotificationClose = qsMediaNotificationClose;
    this.qsMediaNotificationCover = qsMediaNotificationCover;
    this.qsMediaNotificationNext = qsMediaNotificationNext;
    this.qsMediaNotificationPlay = qsMediaNotificationPlay;
    this.qsMediaNotificationPrevious = qsMediaNotificationPrevious;
    this.qsMediaNotificationTitle = qsMediaNotificationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsMediaNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsMediaNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned View is the layout root; attaching is done
    // separately below, and bind always receives the root.
    View root = inflater.inflate(R.layout.qs_media_notification, parent, false);
    // A true attachToParent needs a non-null parent; the @Nullable parameter only allows null when
    // nothing is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsMediaNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Views are checked in the order close, cover, next, play, previous, title. id is updated
    // before each lookup, so breaking out leaves the failing ID in id. If play and title were both
    // missing, only play would be reported.
    missingId: {
      id = R.id.qs_media_notification_close;
      ImageView qsMediaNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (qsMediaNotificationClose == null) {
        break missingId;
      }

      id = R.id.qs_media_notification_cover;
      ImageView qsMediaNotificationCover = ViewBindings.findChildViewById(rootView, id);
      if (qsMediaNotificationCover == null) {
        break missingId;
      }

      id = R.id.qs_media_notification_next;
      ImageView qsMediaNotificationNext = ViewBindings.findChildViewById(rootView, id);
      if (qsMediaNotificationNext == null) {
        break missingId;
      }

      id = R.id.qs_media_notification_play;
      ImageView qsMediaNotificationPlay = ViewBindings.findChildViewById(rootView, id);
      if (qsMediaNotificationPlay == null) {
        break missingId;
      }

      id = R.id.qs_media_notification_previous;
      ImageView qsMediaNotificationPrevious = ViewBindings.findChildViewById(rootView, id);
      if (qsMediaNotificationPrevious == null) {
        break missingId;
      }

      id = R.id.qs_media_notification_title;
      TextView qsMediaNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (qsMediaNotificationTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout; a root of another type throws
      // ClassCastException here, after all lookups have passed.
      return new QsMediaNotificationBinding((FrameLayout) rootView, qsMediaNotificationClose,
          qsMediaNotificationCover, qsMediaNotificationNext, qsMediaNotificationPlay,
          qsMediaNotificationPrevious, qsMediaNotificationTitle);
    }
    // The ID is resolved to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
