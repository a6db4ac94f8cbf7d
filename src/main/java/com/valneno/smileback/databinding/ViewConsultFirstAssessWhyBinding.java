/*
 * Inflates the why section into a caller's parent and binds its three text views. inflate attaches
 * the children directly to parent and hands parent to bind, so parent is what getRoot returns.
 * bind looks the views up in a fixed order: desc, then textHint, then title. It stops at the first
 * one that is absent, so a layout missing several views reports only the earliest of them.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

/**
 * Holds the views of the merge layout R.layout.view_consult_first_assess_why: title, text and
 * hint of the why section.
 */
public final class ViewConsultFirstAssessWhyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView textHint;

  @NonNull
  public final AppCompatTextView title;

  private ViewConsultFirstAssessWhyBinding(@NonNull View rootView, @NonNull AppCompatTextView desc, @NonNull AppCompatTextView textHint, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.textHint = textHint;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultFirstAssessWhyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_consult_first_assess_why, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultFirstAssessWhyBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id; only the path where all three are found returns from inside it.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.textHint;
      AppCompatTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewConsultFirstAssessWhyBinding((View) rootView, desc, textHint, title);
    }
    // getResourceName gives the package, type and entry name, which makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
