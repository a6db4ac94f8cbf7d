/*
 * Binds the suggestion section layout, which is inflated straight into a container the caller
 * supplies. inflate adds the layout's views to that parent and then binds the parent itself, so
 * getRoot returns the container. bind finds four child views by id in order and throws on the
 * first one it cannot find, naming its resource.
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
import com.open.qskit.skin.view.QSSkinView;

/**
 * A view binding class for the layout file <code>R.layout.jd_test_scale_suggest_view</code>.
 */
public final class JdTestScaleSuggestViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed in, not a view declared
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinView layoutLine;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView textSuggestResult;

  @NonNull
  public final AppCompatTextView textSuggestTitle;

  private JdTestScaleSuggestViewBinding(@NonNull View rootView, @NonNull QSSkinView layoutLine,
      @NonNull View line, @NonNull AppCompatTextView textSuggestResult,
      @NonNull AppCompatTextView textSuggestTitle) {
    this.rootView = rootView;
    this.layoutLine = layoutLine;
    this.line = line;
    this.textSuggestResult = textSuggestResult;
    this.textSuggestTitle = textSuggestTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestScaleSuggestViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always attached, so a parent is required; a null parent is rejected here with
    // the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and binding parent afterwards lets
    // the lookups search the views just added under it.
    inflater.inflate(R.layout.jd_test_scale_suggest_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdTestScaleSuggestViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the exception below names the first missing view and
    // nothing after it is searched.
    missingId: {
      id = R.id.layout_line;
      QSSkinView layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_suggest_result;
      AppCompatTextView textSuggestResult = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestResult == null) {
        break missingId;
      }

      id = R.id.text_suggest_title;
      AppCompatTextView textSuggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestTitle == null) {
        break missingId;
      }

      return new JdTestScaleSuggestViewBinding(rootView, layoutLine, line, textSuggestResult,
          textSuggestTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
