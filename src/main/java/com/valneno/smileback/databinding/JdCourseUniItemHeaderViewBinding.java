/*
 * Binds the header of a course list, made up of a banner, a search bar, a marquee text, a new-user
 * panel, a RecyclerView and two included sub-layouts, to typed fields. Unlike the other bindings,
 * inflate adds the layout's contents directly into a required parent and then binds that parent.
 * As a result, getRoot returns the caller's container and not a view created from the layout. bind
 * resolves each id in order and wraps the two included views in their own binding classes, and it
 * throws on the first id it cannot find.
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
import com.valneno.smileback.main.main.banner.JDBanner;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.view.QSMarqueeTextView;

public final class JdCourseUniItemHeaderViewBinding implements ViewBinding {
  /**
   * Declared as plain View because it is whatever container was passed to bind; from inflate, that
   * is the parent, so no layout-specific type can be assumed and no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView allView;

  @NonNull
  public final JDBanner bannerView;

  @NonNull
  public final QSSkinButtonView btNewUser;

  @NonNull
  public final QSSkinImageView imgNewUserClose;

  @NonNull
  public final QSSkinImageView imgNewUserIcon;

  @NonNull
  public final QSSkinConstraintLayout layoutBanner;

  @NonNull
  public final QSSkinConstraintLayout layoutNewUser;

  @NonNull
  public final QSSkinConstraintLayout layoutNewUserContainer;

  @NonNull
  public final QSMarqueeTextView marqueeTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QSSkinTextView searchDefaultView;

  @NonNull
  public final QSSkinLinearLayout searchLayout;

  @NonNull
  public final QSSkinTextView textNewUser1;

  @NonNull
  public final QSSkinTextView textNewUser2;

  /**
   * Holds the binding that the included view's own bind returned, not the View itself; the
   * included view is reached through this binding.
   */
  @NonNull
  public final JdCourseUniItemBecomeConsultViewBinding uniBecomeConsult;

  @NonNull
  public final JdCourseUniItemLiveViewBinding uniLive;

  private JdCourseUniItemHeaderViewBinding(@NonNull View rootView,
      @NonNull QSSkinTextView allView, @NonNull JDBanner bannerView,
      @NonNull QSSkinButtonView btNewUser, @NonNull QSSkinImageView imgNewUserClose,
      @NonNull QSSkinImageView imgNewUserIcon, @NonNull QSSkinConstraintLayout layoutBanner,
      @NonNull QSSkinConstraintLayout layoutNewUser,
      @NonNull QSSkinConstraintLayout layoutNewUserContainer,
      @NonNull QSMarqueeTextView marqueeTextView, @NonNull RecyclerView recyclerView,
      @NonNull QSSkinTextView searchDefaultView, @NonNull QSSkinLinearLayout searchLayout,
      @NonNull QSSkinTextView textNewUser1, @NonNull QSSkinTextView textNewUser2,
      @NonNull JdCourseUniItemBecomeConsultViewBinding uniBecomeConsult,
      @NonNull JdCourseUniItemLiveViewBinding uniLive) {
    this.rootView = rootView;
    this.allView = allView;
    this.bannerView = bannerView;
    this.btNewUser = btNewUser;
    this.imgNewUserClose = imgNewUserClose;
    this.imgNewUserIcon = imgNewUserIcon;
    this.layoutBanner = layoutBanner;
    this.layoutNewUser = layoutNewUser;
    this.layoutNewUserContainer = layoutNewUserContainer;
    this.marqueeTextView = marqueeTextView;
    this.recyclerView = recyclerView;
    this.searchDefaultView = searchDefaultView;
    this.searchLayout = searchLayout;
    this.textNewUser1 = textNewUser1;
    this.textNewUser2 = textNewUser2;
    this.uniBecomeConsult = uniBecomeConsult;
    this.uniLive = uniLive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, because the layout's contents must
   * go straight into an existing container.
   */
  @NonNull
  public static JdCourseUniItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so a null parent fails right away with
    // the message "parent" rather than later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent since parent is non-null; its return
    // value is ignored because the binding is built over parent.
    inflater.inflate(R.layout.jd_course_uni_item_header_view, parent);
    // Binding the parent means every lookup below searches the caller's container, which may also
    // hold views that did not come from this layout.
    return bind(parent);
  }

  @NonNull
  public static JdCourseUniItemHeaderViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, with id set before each search. If allView through
    // layoutNewUserContainer are found but marqueeTextView is not, the error names
    // R.id.marqueeTextView and no later view, nested binding included, is searched.
    missingId: {
      id = R.id.allView;
      QSSkinTextView allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.bannerView;
      JDBanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btNewUser;
      QSSkinButtonView btNewUser = ViewBindings.findChildViewById(rootView, id);
      if (btNewUser == null) {
        break missingId;
      }

      id = R.id.imgNewUserClose;
      QSSkinImageView imgNewUserClose = ViewBindings.findChildViewById(rootView, id);
      if (imgNewUserClose == null) {
        break missingId;
      }

      id = R.id.imgNewUserIcon;
      QSSkinImageView imgNewUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNewUserIcon == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      QSSkinConstraintLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutNewUser;
      QSSkinConstraintLayout layoutNewUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewUser == null) {
        break missingId;
      }

      id = R.id.layoutNewUserContainer;
      QSSkinConstraintLayout layoutNewUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewUserContainer == null) {
        break missingId;
      }

      id = R.id.marqueeTextView;
      QSMarqueeTextView marqueeTextView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchDefaultView;
      QSSkinTextView searchDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (searchDefaultView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      QSSkinLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.textNewUser1;
      QSSkinTextView textNewUser1 = ViewBindings.findChildViewById(rootView, id);
      if (textNewUser1 == null) {
        break missingId;
      }

      id = R.id.textNewUser2;
      QSSkinTextView textNewUser2 = ViewBindings.findChildViewById(rootView, id);
      if (textNewUser2 == null) {
        break missingId;
      }

      id = R.id.uniBecomeConsult;
      // Looked up as a plain View because only the included layout's own binding class knows its
      // concrete type.
      View uniBecomeConsult = ViewBindings.findChildViewById(rootView, id);
      if (uniBecomeConsult == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, which is before the uniLive
      // lookup, so the two included bindings are built in the same order as their fields.
      JdCourseUniItemBecomeConsultViewBinding binduniBecomeConsult = JdCourseUniItemBecomeConsultViewBinding.bind(uniBecomeConsult);

      id = R.id.uniLive;
      View uniLive = ViewBindings.findChildViewById(rootView, id);
      if (uniLive == null) {
        break missingId;
      }
      JdCourseUniItemLiveViewBinding binduniLive = JdCourseUniItemLiveViewBinding.bind(uniLive);

      // rootView is passed without a cast, which matches the View-typed field and lets any
      // container type be bound.
      return new JdCourseUniItemHeaderViewBinding(rootView, allView, bannerView, btNewUser,
          imgNewUserClose, imgNewUserIcon, layoutBanner, layoutNewUser, layoutNewUserContainer,
          marqueeTextView, recyclerView, searchDefaultView, searchLayout, textNewUser1, textNewUser2,
          binduniBecomeConsult, binduniLive);
    }
    // The missing id is turned into its resource name, such as "...:id/uniLive", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
