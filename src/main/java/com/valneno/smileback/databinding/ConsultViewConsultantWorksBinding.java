/*
 * Binds the consult_view_consultant_works layout, which holds one text view. inflate adds that
 * layout's views straight into a caller's container and then passes the same container to bind, so
 * getRoot returns the container itself rather than a new view. bind looks up tvBooksInfo by id and
 * throws a NullPointerException naming the id's resource when it is absent.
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

public final class ConsultViewConsultantWorksBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvBooksInfo;

  private ConsultViewConsultantWorksBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvBooksInfo) {
    this.rootView = rootView;
    this.tvBooksInfo = tvBooksInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewConsultantWorksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the argument's
    // name, since the layout is both added to and bound against this container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.consult_view_consultant_works, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewConsultantWorksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.tvBooksInfo;
      AppCompatTextView tvBooksInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBooksInfo == null) {
        break missingId;
      }

      return new ConsultViewConsultantWorksBinding((View) rootView, tvBooksInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
