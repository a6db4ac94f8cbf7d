/*
 * Binds the top section of a course page. inflate loads jd_course_uni_top_view, and bind resolves
 * fifteen direct view references plus one nested binding, uniLive, before building the instance
 * from them. The lookups run in a fixed order and stop at the first missing id, which is reported
 * by resource name. The uniLive view is found as a plain View and handed to
 * JdCourseUniItemLiveViewBinding.bind, so callers reach its children through that nested object
 * rather than through fields here.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class JdCourseUniTopViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with a LinearLayout cast, so the layout's top element must
   * be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final QSSkinConstraintLayout layoutKingKong;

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
   * A nested binding for the included live view, built from the view found under the uniLive id;
   * the raw View itself is not kept.
   */
  @NonNull
  public final JdCourseUniItemLiveViewBinding uniLive;

  private JdCourseUniTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinTextView allView, @NonNull JDBanner bannerView,
      @NonNull QSSkinButtonView btNewUser, @NonNull QSSkinImageView imgNewUserClose,
      @NonNull QSSkinImageView imgNewUserIcon, @NonNull QSSkinConstraintLayout layoutBanner,
      @NonNull QSSkinConstraintLayout layoutKingKong, @NonNull QSSkinConstraintLayout layoutNewUser,
      @NonNull QSSkinConstraintLayout layoutNewUserContainer,
      @NonNull QSMarqueeTextView marqueeTextView, @NonNull RecyclerView recyclerView,
      @NonNull QSSkinTextView searchDefaultView, @NonNull QSSkinLinearLayout searchLayout,
      @NonNull QSSkinTextView textNewUser1, @NonNull QSSkinTextView textNewUser2,
      @NonNull JdCourseUniItemLiveViewBinding uniLive) {
    this.rootView = rootView;
    this.allView = allView;
    this.bannerView = bannerView;
    this.btNewUser = btNewUser;
    this.imgNewUserClose = imgNewUserClose;
    this.imgNewUserIcon = imgNewUserIcon;
    this.layoutBanner = layoutBanner;
    this.layoutKingKong = layoutKingKong;
    this.layoutNewUser = layoutNewUser;
    this.layoutNewUserContainer = layoutNewUserContainer;
    this.marqueeTextView = marqueeTextView;
    this.recyclerView = recyclerView;
    this.searchDefaultView = searchDefaultView;
    this.searchLayout = searchLayout;
    this.textNewUser1 = textNewUser1;
    this.textNewUser2 = textNewUser2;
    this.uniLive = uniLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of attachToParent, so attaching happens only through addView below,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_uni_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniTopViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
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

      id = R.id.layoutKingKong;
      QSSkinConstraintLayout layoutKingKong = ViewBindings.findChildViewById(rootView, id);
      if (layoutKingKong == null) {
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

      id = R.id.uniLive;
      // Looked up as a plain View because only the nested binding below uses its concrete type and
      // children.
      View uniLive = ViewBindings.findChildViewById(rootView, id);
      if (uniLive == null) {
        break missingId;
      }
      // Runs only after the null check, so it never receives null. Any exception it throws leaves
      // this method directly, without going through the missing-id report at the end.
      JdCourseUniItemLiveViewBinding binduniLive = JdCourseUniItemLiveViewBinding.bind(uniLive);

      // The LinearLayout cast is the last step, so a wrong root type is found only after all
      // sixteen lookups succeed.
      return new JdCourseUniTopViewBinding((LinearLayout) rootView, allView, bannerView, btNewUser,
          imgNewUserClose, imgNewUserIcon, layoutBanner, layoutKingKong, layoutNewUser,
          layoutNewUserContainer, marqueeTextView, recyclerView, searchDefaultView, searchLayout,
          textNewUser1, textNewUser2, binduniLive);
    }
    // Reached only through a break. For example, if only searchLayout is absent, the first twelve
    // lookups succeed and the thirteenth breaks with id set to R.id.searchLayout, so the message
    // names that resource. textNewUser1, textNewUser2 and uniLive are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
