/*
 * Gives typed access to one row layout, jd_consult_ai_message_list_read_item, which has a
 * LinearLayout root and three QSSkinTextView children. Either inflate overload builds the row and
 * delegates to bind. bind finds the three children by id and throws, naming the first one that is
 * absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAiMessageListReadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvDateWeek;

  @NonNull
  public final QSSkinTextView tvDesc;

  @NonNull
  public final QSSkinTextView tvYear;

  private JdConsultAiMessageListReadItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinTextView tvDateWeek, @NonNull QSSkinTextView tvDesc,
      @NonNull QSSkinTextView tvYear) {
    this.rootView = rootView;
    this.tvDateWeek = tvDateWeek;
    this.tvDesc = tvDesc;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMessageListReadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMessageListReadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, passing a parent gives the row layout params from that parent
    // without adding it. The row is attached only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.jd_consult_ai_message_list_read_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMessageListReadItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // The ids are checked in the order tv_date_week, tv_desc, tv_year. If only tv_year is absent,
    // the first two lookups succeed, the third breaks out, and the message names tv_year.
    missingId: {
      id = R.id.tv_date_week;
      QSSkinTextView tvDateWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_year;
      QSSkinTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of the inflated layout is a
      // LinearLayout.
      return new JdConsultAiMessageListReadItemBinding((LinearLayout) rootView, tvDateWeek, tvDesc,
          tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
