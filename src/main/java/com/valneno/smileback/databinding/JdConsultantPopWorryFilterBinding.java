/*
 * Binds the four required views of the jd_consultant_pop_worry_filter layout: a LinearLayout from
 * R.id.layout_all_message, a NestedScrollView from R.id.scale, and two AppCompatTextViews from
 * R.id.tvUserInputWordNumHint and R.id.tvUserName. inflate attaches the layout to a parent and
 * passes that parent to bind. bind resolves the views in that order and either builds the holder
 * or throws, naming the first absent ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdConsultantPopWorryFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found under R.id.layout_all_message, so the view there must be a LinearLayout or a subclass of
   * it.
   */
  @NonNull
  public final LinearLayout layoutWorryTypeContent;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Filled from R.id.tvUserInputWordNumHint. It is a plain AppCompatTextView, unlike the skin text
   * views held by the other bindings here.
   */
  @NonNull
  public final AppCompatTextView tvTypeWorryType;

  /**
   * Filled from R.id.tvUserName.
   */
  @NonNull
  public final AppCompatTextView tvTypeWorryTypeHint;

  private JdConsultantPopWorryFilterBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutWorryTypeContent, @NonNull NestedScrollView scrollContent,
      @NonNull AppCompatTextView tvTypeWorryType, @NonNull AppCompatTextView tvTypeWorryTypeHint) {
    this.rootView = rootView;
    this.layoutWorryTypeContent = layoutWorryTypeContent;
    this.scrollContent = scrollContent;
    this.tvTypeWorryType = tvTypeWorryType;
    this.tvTypeWorryTypeHint = tvTypeWorryTypeHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantPopWorryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent makes parent the root that getRoot returns and the tree that bind
    // searches.
    inflater.inflate(R.layout.jd_consultant_pop_worry_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultantPopWorryFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If R.id.scale is the first miss, id equals R.id.scale when the block exits, and the two
      // text-view lookups are skipped.
      id = R.id.layout_all_message;
      LinearLayout layoutWorryTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorryTypeContent == null) {
        break missingId;
      }

      id = R.id.scale;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvUserInputWordNumHint;
      AppCompatTextView tvTypeWorryType = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeWorryType == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvTypeWorryTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeWorryTypeHint == null) {
        break missingId;
      }

      return new JdConsultantPopWorryFilterBinding(rootView, layoutWorryTypeContent, scrollContent,
          tvTypeWorryType, tvTypeWorryTypeHint);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
