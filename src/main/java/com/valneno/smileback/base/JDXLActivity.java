/*
 * Base activity for screens backed by a web page URL. On create it registers on the default
 * EventBus, runs the getWebLocation hook and, when getUrl() is non-empty, asks the page_info API
 * for share data, a back rule and a reload-on-resume flag. The back rule then drives both the
 * hardware back key and the toolbar navigation button. With no rule, the normal back happens.
 * Otherwise a server-described dialog, or a jump to a link, decides what happens. Dialog buttons
 * run action lists that can finish the screen, open a web page or open the dialer.
 */
package com.valneno.smileback.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.base.branchl.BaseBranchLActivity;
import com.valneno.smileback.base.impl.ToolBarMenuMsgImpl;
import com.valneno.smileback.bean.PageInfoBean;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.callbacks.PageInfoCallback;
import com.valneno.smileback.event.BackToHomeEvent;
import com.valneno.smileback.event.msg.ImMessageEvent;
import com.valneno.smileback.views.ToolBarMenuMessageUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class JDXLActivity extends BaseBranchLActivity implements ToolBarMenuMsgImpl {


    /**
     * Called from onCreate during the subclass's own super.onCreate call, so it must already
     * return its value before the subclass's onCreate body runs, for example by reading the
     * intent.
     */
    public abstract String getUrl();

    /**
     * Stays null until a page_info response arrives, and becomes null again if that response
     * carries no share data.
     */
    public ShareBean shareBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate, because window features can no longer be requested once
        // the content has been installed.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the two @Subscribe methods below are what make
        // registration valid.
        EventBus.getDefault().register(this);
        getWebLocation();
        // A null or empty URL skips the request, so back stays null and reload_when_resume stays
        // true.
        if (!TextUtils.isEmpty(getUrl())) {
            fetchPageInfo(getUrl());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onMediaControllerConnected() {
    }

    public void getWebLocation() {

    }

    /**
     * Sends the device token as the X-JDXL header and the page URL as the url query parameter.
     * Errors are ignored, so a failed request leaves every default in place.
     */
    private void fetchPageInfo(String url) {
        OkHttpUtils
                .get()
                .url(JDXLClient.BASE_API + "/api/v1/page_info")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("url", url)
                .build()
                .execute(new PageInfoCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(PageInfoBean response, int id) {
                        // A response without data changes nothing.
                        if (response.getData() != null) {
                            handleShare(response.getData().share);
                            // A non-null back rule makes later back presses go through showDialog
                            // instead of the normal back.
                            back = response.getData().getBack();
                            setReload_when_resume(response.getData().isReload_when_resume());
                        }
                    }
                });
    }


    /**
     * Overridable hook; subclasses can extend it to react to share data, for example by showing a
     * share menu.
     */
    public void handleShare(@Nullable ShareBean shareBean) {
        this.shareBean = shareBean;

    }

    /**
     * Back rule from the server, null until a page_info response supplies one.
     */
    private PageInfoBean.DataBeanX.BackBean back;

    public void performBack() {
        if (back != null) {

            showDialog();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * The hardware back key and the toolbar navigation both end up in performBack.
     */
    @Override
    public void onBackPressed() {
        performBack();
    }

    /**
     * Defaults to true until the server says otherwise; this class only stores it for subclasses
     * to read.
     */
    private boolean reload_when_resume = true;

    public boolean isReload_when_resume() {
        return reload_when_resume;
    }

    public void setReload_when_resume(boolean reload_when_resume) {
        this.reload_when_resume = reload_when_resume;
    }

    /**
     * There are three outcomes: a modal builds a dialog; otherwise a non-empty link opens
     * WebDetailActivity and finishes this screen; otherwise the normal back runs. For the link
     * case, the boolean passed is whether the link contains BASE_URL.
     */
    private void showDialog() {
        if (back.getModal() != null) {
            AlertDialog.Builder dialogBuilder;
            dialogBuilder = new AlertDialog.Builder(JDXLActivity.this).setCancelable(true);
            if (!TextUtils.isEmpty(back.getModal().getTitle())) {
                dialogBuilder.setTitle(back.getModal().getTitle());
            }
            if (!TextUtils.isEmpty(back.getModal().getContent())) {
                dialogBuilder.setMessage(back.getModal().getContent());
            }
            // A button is added only when its action list is non-null. A modal with neither list
            // still shows as a cancelable dialog, and dismissing it leaves the activity open.
            if (back.getModal().getConfirm_actions() != null) {
                // Falls back to a built-in default label when the server sends no confirm text.
                dialogBuilder.setPositiveButton(TextUtils.isEmpty(back.getModal().getConfirm_text()) ? "确定" : back.getModal().getConfirm_text(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handleAction(back.getModal().getConfirm_actions());
                    }
                });
            }
            if (back.getModal().getCancel_actions() != null) {
                dialogBuilder.setNegativeButton(TextUtils.isEmpty(back.getModal().getCancel_text()) ? "关闭" : back.getModal().getCancel_text(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handleAction(back.getModal().getCancel_actions());
                    }
                });
            }
            dialogBuilder.show();
        } else {
            if (!TextUtils.isEmpty(back.getLink())) {
                startActivity(WebDetailActivity.createIntent(this, back.getLink(),
                        back.getLink().contains(JDXLClient.BASE_URL)));
                finish();
            } else {
                super.onBackPressed();
            }

        }
    }

    /**
     * Runs the actions in list order, and several of them can call finish. Action names other than
     * the three below are ignored.
     */
    private void handleAction(List<PageInfoBean.DataBeanX.BackBean.ModalBean.ActionsBean> confirm_actions) {
        for (PageInfoBean.DataBeanX.BackBean.ModalBean.ActionsBean action : confirm_actions) {
            switch (action.getAction()) {
                case "back":
                    finish();
                    break;
                case "open_page":
                    // An empty target finishes the screen instead of opening anything.
                    if (!TextUtils.isEmpty(action.getData().getValue())) {
                        startActivity(WebDetailActivity.createIntent(this, action.getData().getValue(),
                                action.getData().getValue().contains(JDXLClient.BASE_URL)));
                    } else {
                        finish();
                    }

                    break;
                case "call_phone":
                    // The screen finishes even when no number is given, so the dialer is simply
                    // skipped.
                    if (!TextUtils.isEmpty(action.getData().getValue())) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + action.getData().getValue())));
                    }
                    finish();
                    break;
            }
        }
    }

    /**
     * Uses the decor view's window token, so it works whichever view currently holds focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Title is set only when non-empty, which keeps any title set earlier. The navigation button
     * pops the fragment back stack first, and only falls through to performBack when nothing was
     * popped.
     */
    public void initAppBar(Toolbar toolbar, @Nullable String title) {

        toolbar.setBackgroundColor(getResources().getColor(R.color.colorToolbarBg));
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorToolbarText));
        toolbar.setNavigationIcon(R.drawable.back);
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    performBack();
                }
            }
        });
    }

    /**
     * Passes false for the BASE_URL flag, unlike the other call sites, which compute it from the
     * URL.
     */
    protected void openDetail(String url) {
        startActivity(WebDetailActivity.createIntent(getApplicationContext(), url, false));
    }
    protected  void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initMessageMenu(Menu menu, boolean isRefresh) {
        // Passes this activity as the ToolBarMenuMsgImpl the helper calls back into.
        ToolBarMenuMessageUtils.getInstance().initMessageMenu(isRefresh,menu, this);
    }

    /**
     * Delivered on the main thread so the menu badge can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(ImMessageEvent event){
        ToolBarMenuMessageUtils.getInstance().onMessageComing(event);
    }
    /**
     * Default thread mode delivers on the posting thread. Every registered instance receives the
     * event, so all open screens of this type finish.
     */
    @Subscribe
    public void onFinishEvent(BackToHomeEvent event){
        finishSelf(event.getPosition());
        Log.d("FinishTest","onFinishEvent");
    }
    /**
     * This version ignores position; subclasses can override it to keep a particular screen open.
     */
    public void finishSelf(int position){
        finish();
        Log.d("FinishTest","finishSelf  int position");
    }
    public void finishSelf(){
        finish();
    }

    public void setSnackbarMessageTextColor(Snackbar snackbar,int color) {
        View sbView = snackbar.getView();
        // Looks up the design library's message view inside the snackbar's layout.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(color);
    }
    public void setSnackbarColor(Snackbar snackbar,int colorMessage,int colorBtn){
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(colorMessage);
        Button button = sbView.findViewById(R.id.snackbar_action);
        button.setTextColor(colorBtn);
    }

    /**
     * Returns 0 when the package has no drawable with that name.
     */
    public int getDrawableByName(String picName) {
        return getResources().getIdentifier(picName,"drawable",  getPackageName());
    }
}
