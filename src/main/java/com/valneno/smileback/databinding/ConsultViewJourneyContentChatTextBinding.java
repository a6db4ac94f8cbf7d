/*
 * Binds the consult_view_journey_content_chat_text layout by merging it into a caller's container.
 * inflate adds the layout's views to that parent, and bind then looks up a QMUIFloatLayout and a
 * text view under it. The parent stays the binding's root, so getRoot hands back the caller's own
 * container. A missing child ends bind with a NullPointerException whose message carries the
 * resource name of the first id not found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class ConsultViewJourneyContentChatTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIFloatLayout flChatBtns;

  @NonNull
  public final AppCompatTextView tvContent;

  private ConsultViewJourneyContentChatTextBinding(@NonNull View rootView,
      @NonNull QMUIFloatLayout flChatBtns, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.flChatBtns = flChatBtns;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewJourneyContentChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused here with the argument's name, since there is no other root to
    // merge into or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.consult_view_journey_content_chat_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewJourneyContentChatTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.flChatBtns;
      QMUIFloatLayout flChatBtns = ViewBindings.findChildViewById(rootView, id);
      if (flChatBtns == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ConsultViewJourneyContentChatTextBinding((View) rootView, flChatBtns, tvContent);
    }
    // getResourceName gives the full package:id/entry form of whichever id was last assigned, for
    // example one ending in id/flChatBtns when the float layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
