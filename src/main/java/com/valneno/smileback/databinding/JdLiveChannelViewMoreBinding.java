/*
 * Binds the more panel by inflating R.layout.jd_live_channel_view_more directly into a given
 * parent and then binding that parent. The returned binding's root is therefore the caller's
 * parent, not a newly created view. bind requires an allView text view and a moreRecyclerView
 * under the root, and throws naming the first of the two it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

/** Binding class for layout file jd_live_channel_view_more.xml. */
public final class JdLiveChannelViewMoreBinding implements ViewBinding {
  /**
   * Holds whichever view was passed to bind; after inflate this is the caller's parent, so it is
   * kept as a plain View with no cast.
   */
  @NonNull private final View rootView;

  @NonNull public final TextView allView;

  @NonNull public final RecyclerView moreRecyclerView;

  private JdLiveChannelViewMoreBinding(@NonNull View rootView, @NonNull TextView allView,
      @NonNull RecyclerView moreRecyclerView) {
    this.rootView = rootView;
    this.allView = allView;
    this.moreRecyclerView = moreRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveChannelViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent", since the layout must
    // be inflated into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the looked-up views become
    // descendants of parent and bind(parent) can find them.
    inflater.inflate(R.layout.jd_live_channel_view_more, parent);
    return bind(parent);
  }

  @NonNull
  public static JdLiveChannelViewMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allView;
      TextView allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.moreRecyclerView;
      RecyclerView moreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moreRecyclerView == null) {
        break missingId;
      }

      return new JdLiveChannelViewMoreBinding(rootView, allView, moreRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
