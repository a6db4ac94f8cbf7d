/*
 * Base activity that can wrap a layout in a styled toolbar and routes options-menu events to
 * overridable hooks. A subclass opts into the toolbar by overriding showToolbar.
 * setContentView(int) then builds the toolbar through ToolbarHelper, colours it, installs it as
 * the action bar and calls onCustomToolbar. Menu inflation and clicks go through setMenu,
 * onInitMenu and onMenuItemClick only when setMenu returns a nonzero resource id. The title and
 * back-icon helpers act on the toolbar field, so they rely on setContentView having run with
 * showToolbar true.
 */
package com.valneno.smileback.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fast.library.BaseActivity;
import com.valneno.smileback.R;
import com.valneno.smileback.helper.ToolbarHelper;

public class CommonActivity extends BaseActivity {

    /**
     * Assigned only in setContentView when showToolbar returns true; otherwise it stays null,
     * which setToolbarTitle checks for.
     */
    private Toolbar toolbar;
    private ToolbarHelper toolbarHelper;

    @Override
    public void onInit(Bundle savedInstanceState) {

    }

    @Override
    public void clickView(View view, int id) {

    }

    /**
     * 根据需要重写
     */
    protected boolean showToolbar() {
        // Returning false makes setContentView use the plain layout, leaving the toolbar null.
        return false;
    }

    /**
     * 如果有menu返回布局
     */
    protected int setMenu() {
        // Zero means no menu; onCreateOptionsMenu and onOptionsItemSelected both test this to
        // decide whether to defer to the superclass.
        return 0;
    }

    protected void onInitMenu(Menu menu) {


    }

    /**
     * menu点击事件
     */
    protected void onMenuItemClick(int id) {


    }

    public boolean onCreateOptionsMenu(Menu menu) {
        boolean b;
        // setMenu is called twice here, so overrides should return the same id each time.
        if (setMenu() != 0) {
            getMenuInflater().inflate(setMenu(), menu);
            onInitMenu(menu);
            b = true;
        } else {
            b = super.onCreateOptionsMenu(menu);
        }
        return b;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        if (setMenu() != 0) {
            // When a menu is set, every selected item is reported as handled, including ids the
            // subclass ignores.
            onMenuItemClick(item.getItemId());
            b = true;
        } else {
            b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (showToolbar()) {

            toolbarHelper = new ToolbarHelper(this, layoutResID);
            toolbar = toolbarHelper.getToolbar();
            // This passes a View, so it reaches the View overload of setContentView rather than
            // this int overload and does not recurse.
            setContentView(toolbarHelper.getView());

            CustomToolbar(toolbarHelper.getView(), toolbar);

            // Colours are applied before installing the action bar, and the subclass hook runs
            // after so it can adjust the installed bar.
            setSupportActionBar(toolbar);
            onCustomToolbar(toolbarHelper.getView(), toolbar);
        } else {
            super.setContentView(layoutResID);
        }
    }

    /**
     * 根据需要重写
     */
    protected void onCustomToolbar(View contentView, Toolbar toolbar) {

    }

    private void CustomToolbar(View contentView, Toolbar toolbar) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));

    }

    protected void setToolbarTitle(final String title) {

        if (toolbar != null) {
            // Posting defers the change to the toolbar's message queue; a null or empty title
            // falls back to the app name.
            toolbar.post(new Runnable() {
                @Override
                public void run() {
                    toolbar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
                }
            });
        }
    }

    /**
     * 显示返回icon
     */
    protected void showBackIcon(boolean isShow, View.OnClickListener clickListener) {

        if (isShow) {
            toolbar.post(new Runnable() {
                @Override
                public void run() {
                    toolbar.setNavigationIcon(R.drawable.back);//更换返回键图标
                }
            });
        } else {
            toolbar.post(new Runnable() {
                @Override
                public void run() {
                    toolbar.setNavigationIcon(null);//去掉返回键图标
                }
            });

        }
        // A null listener leaves any previously set navigation listener in place.
        if (null != clickListener) {
            toolbar.setNavigationOnClickListener(clickListener);//设置监听
        }
    }

    public void setUserAgentString(WebView webView, String regID) {
        if (null != webView) {
            WebSettings webSettings =
                    webView.getSettings();
            String ua =
                    webSettings.getUserAgentString() + " SmileBack/" + "2016.05.11";
            // Result is the original agent plus " SmileBack/" and a build tag, then "
            // DeviceToken/" and regID; a null regID is appended as the text "null" by Java string
            // concatenation.
            webView.getSettings().setUserAgentString(ua + " DeviceToken/" + regID);
        }
    }
}
