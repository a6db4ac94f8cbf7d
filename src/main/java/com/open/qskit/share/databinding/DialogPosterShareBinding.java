/*
 * Binds the dialog_poster_share layout to typed fields. Both inflate methods build the view tree
 * from that layout and end in bind, which finds each of sixteen required descendants by id; the
 * private constructor then stores them in final fields. A binding object exists only when every
 * lookup succeeded; otherwise bind throws and nothing is built. Callers read the public fields
 * directly and use getRoot for the ConstraintLayout that holds them all.
 */
package com.open.qskit.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.share.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class DialogPosterShareBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and returned through getRoot as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor from a lookup that bind has already
   * checked for null, so callers can use the fields without null checks.
   */
  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final AppCompatTextView btnCancelShare;

  @NonNull
  public final QMUILinearLayout layoutBoard;

  @NonNull
  public final AppCompatImageView poster1DownloadView;

  @NonNull
  public final QMUIRadiusImageView2 poster1ImageView;

  @NonNull
  public final ConstraintLayout poster2ImageLayout;

  @NonNull
  public final QMUIRadiusImageView2 poster2ImageView;

  @NonNull
  public final NestedScrollView poster2LongImageLayout;

  @NonNull
  public final QMUIRadiusImageView2 poster2LongImageView;

  @NonNull
  public final LinearLayout poster2SwitchLayout;

  @NonNull
  public final TextView poster2SwitchTextView;

  @NonNull
  public final Switch poster2SwitchView;

  @NonNull
  public final ConstraintLayout posterLayout1;

  @NonNull
  public final ConstraintLayout posterLayout2;

  @NonNull
  public final RecyclerView rvShareMethod;

  @NonNull
  public final AppCompatTextView tvShareTitle;

  /**
   * Private so that instances come only from bind; it stores its arguments and does no checks of
   * its own.
   */
  private DialogPosterShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierView, @NonNull AppCompatTextView btnCancelShare,
      @NonNull QMUILinearLayout layoutBoard, @NonNull AppCompatImageView poster1DownloadView,
      @NonNull QMUIRadiusImageView2 poster1ImageView,
      @NonNull ConstraintLayout poster2ImageLayout,
      @NonNull QMUIRadiusImageView2 poster2ImageView,
      @NonNull NestedScrollView poster2LongImageLayout,
      @NonNull QMUIRadiusImageView2 poster2LongImageView,
      @NonNull LinearLayout poster2SwitchLayout, @NonNull TextView poster2SwitchTextView,
      @NonNull Switch poster2SwitchView, @NonNull ConstraintLayout posterLayout1,
      @NonNull ConstraintLayout posterLayout2, @NonNull RecyclerView rvShareMethod,
      @NonNull AppCompatTextView tvShareTitle) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.btnCancelShare = btnCancelShare;
    this.layoutBoard = layoutBoard;
    this.poster1DownloadView = poster1DownloadView;
    this.poster1ImageView = poster1ImageView;
    this.poster2ImageLayout = poster2ImageLayout;
    this.poster2ImageView = poster2ImageView;
    this.poster2LongImageLayout = poster2LongImageLayout;
    this.poster2LongImageView = poster2LongImageView;
    this.poster2SwitchLayout = poster2SwitchLayout;
    this.poster2SwitchTextView = poster2SwitchTextView;
    this.poster2SwitchView = poster2SwitchView;
    this.posterLayout1 = posterLayout1;
    this.posterLayout2 = posterLayout2;
    this.rvShareMethod = rvShareMethod;
    this.tvShareTitle = tvShareTitle;
  }

  /**
   * Returns the same view bind received, so adding it to a window or dialog shows all the bound
   * children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is attached to nothing, so
   * the caller must place it.
   */
  @NonNull
  public static DialogPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static DialogPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than parent,
    // which bind needs. Parent is still passed so the root's XML layout params are built for that
    // parent type.
    View root = inflater.inflate(R.layout.dialog_poster_share, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps root pointing at the layout's top view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. rootView must be a ConstraintLayout, or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogPosterShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A successful pass returns from inside this labeled block, so the code after it runs only
    // after a break, with id holding the failing lookup.
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. Lookups search the views below rootView, not rootView itself.
      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.btnCancelShare;
      AppCompatTextView btnCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelShare == null) {
        break missingId;
      }

      id = R.id.layoutBoard;
      QMUILinearLayout layoutBoard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoard == null) {
        break missingId;
      }

      id = R.id.poster1DownloadView;
      AppCompatImageView poster1DownloadView = ViewBindings.findChildViewById(rootView, id);
      if (poster1DownloadView == null) {
        break missingId;
      }

      id = R.id.poster1ImageView;
      QMUIRadiusImageView2 poster1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (poster1ImageView == null) {
        break missingId;
      }

      id = R.id.poster2ImageLayout;
      ConstraintLayout poster2ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (poster2ImageLayout == null) {
        break missingId;
      }

      id = R.id.poster2ImageView;
      QMUIRadiusImageView2 poster2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (poster2ImageView == null) {
        break missingId;
      }

      id = R.id.poster2LongImageLayout;
      NestedScrollView poster2LongImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (poster2LongImageLayout == null) {
        break missingId;
      }

      id = R.id.poster2LongImageView;
      QMUIRadiusImageView2 poster2LongImageView = ViewBindings.findChildViewById(rootView, id);
      if (poster2LongImageView == null) {
        break missingId;
      }

      id = R.id.poster2SwitchLayout;
      LinearLayout poster2SwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (poster2SwitchLayout == null) {
        break missingId;
      }

      id = R.id.poster2SwitchTextView;
      TextView poster2SwitchTextView = ViewBindings.findChildViewById(rootView, id);
      if (poster2SwitchTextView == null) {
        break missingId;
      }

      id = R.id.poster2SwitchView;
      Switch poster2SwitchView = ViewBindings.findChildViewById(rootView, id);
      if (poster2SwitchView == null) {
        break missingId;
      }

      id = R.id.posterLayout1;
      ConstraintLayout posterLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (posterLayout1 == null) {
        break missingId;
      }

      id = R.id.posterLayout2;
      ConstraintLayout posterLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (posterLayout2 == null) {
        break missingId;
      }

      id = R.id.rvShareMethod;
      RecyclerView rvShareMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvShareMethod == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      AppCompatTextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // This point is reached only when all sixteen lookups are non-null; a root of another type
      // fails at this cast.
      return new DialogPosterShareBinding((ConstraintLayout) rootView, barrierView, btnCancelShare,
          layoutBoard, poster1DownloadView, poster1ImageView, poster2ImageLayout, poster2ImageView,
          poster2LongImageLayout, poster2LongImageView, poster2SwitchLayout, poster2SwitchTextView,
          poster2SwitchView, posterLayout1, posterLayout2, rvShareMethod, tvShareTitle);
    }
    // getResourceName turns the int id into its readable form, for example package:id/tvShareTitle
    // when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, so a layout edited
    // without this class fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
