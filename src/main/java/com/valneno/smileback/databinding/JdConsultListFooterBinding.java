/*
 * Binds jd_consult_list_footer, whose root must be a LinearLayout. It exposes a fail text, a
 * loading layout with its QMUILoadingView, and a finish section held as a nested
 * JdCommonCanDividerListFooterBinding rather than as a raw view. inflate passes the inflated root
 * to bind. bind finds the four ids in order, wraps the finish section through the nested bind, and
 * throws naming the first id not found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class JdConsultListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView consultListFooterFailText;

  /**
   * This field is a binding, not a view; its getRoot gives the LinearLayout found under
   * consult_list_footer_finish_layout.
   */
  @NonNull
  public final JdCommonCanDividerListFooterBinding consultListFooterFinishLayout;

  @NonNull
  public final LinearLayout consultListFooterLoadingLayout;

  @NonNull
  public final QMUILoadingView consultListLoadingView;

  private JdConsultListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView consultListFooterFailText,
      @NonNull JdCommonCanDividerListFooterBinding consultListFooterFinishLayout,
      @NonNull LinearLayout consultListFooterLoadingLayout,
      @NonNull QMUILoadingView consultListLoadingView) {
    this.rootView = rootView;
    this.consultListFooterFailText = consultListFooterFailText;
    this.consultListFooterFinishLayout = consultListFooterFinishLayout;
    this.consultListFooterLoadingLayout = consultListFooterLoadingLayout;
    this.consultListLoadingView = consultListLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the footer's own root is returned; a non-null parent is needed only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consult_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultListFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.consult_list_footer_fail_text;
      TextView consultListFooterFailText = ViewBindings.findChildViewById(rootView, id);
      if (consultListFooterFailText == null) {
        break missingId;
      }

      id = R.id.consult_list_footer_finish_layout;
      // Looked up as a plain View so that the nested binding, not this method, decides the
      // required type.
      View consultListFooterFinishLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultListFooterFinishLayout == null) {
        break missingId;
      }
      // The nested bind casts to LinearLayout. If the view has another type, a ClassCastException
      // escapes before the last two lookups run, so it can be thrown even when later ids are also
      // absent.
      JdCommonCanDividerListFooterBinding binding_consultListFooterFinishLayout = JdCommonCanDividerListFooterBinding.bind(consultListFooterFinishLayout);

      id = R.id.consult_list_footer_loading_layout;
      LinearLayout consultListFooterLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultListFooterLoadingLayout == null) {
        break missingId;
      }

      id = R.id.consult_list_loading_view;
      QMUILoadingView consultListLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (consultListLoadingView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for anything other than a LinearLayout.
      return new JdConsultListFooterBinding((LinearLayout) rootView, consultListFooterFailText,
          binding_consultListFooterFinishLayout, consultListFooterLoadingLayout,
          consultListLoadingView);
    }
    // Example: if the fail text and finish layout are found but consult_list_footer_loading_layout
    // is not, id holds that id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
