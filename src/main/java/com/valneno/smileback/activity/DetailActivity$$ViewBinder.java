/*
 * Copies four views from an inflated layout into the matching fields of a DetailActivity and
 * clears them again. bind has to run before the activity touches those fields, as
 * DetailActivity.onInit does through ButterKnife.bind.
 */
package com.valneno.smileback.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valneno.smileback.R;
import com.valneno.smileback.loader.WebLoaderView;

public class DetailActivity$$ViewBinder<T extends com.valneno.smileback.activity.DetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is required, so a layout lacking one of these ids fails here instead of leaving a
   * null field. The quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload'");
    target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'");
    view = finder.findRequiredView(source, R.id.view_error, "field 'viewError'");
    target.viewError = finder.castView(view, R.id.view_error, "field 'viewError'");
    view = finder.findRequiredView(source, R.id.webLoaderView, "field 'webLoaderView'");
    target.webLoaderView = finder.castView(view, R.id.webLoaderView, "field 'webLoaderView'");
    view = finder.findRequiredView(source, R.id.pb_refresh, "field 'pbRefresh'");
    target.pbRefresh = finder.castView(view, R.id.pb_refresh, "field 'pbRefresh'");
  }

  /**
   * Nulls every bound field so the target stops referencing its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnReload = null;
    target.viewError = null;
    target.webLoaderView = null;
    target.pbRefresh = null;
  }
}
