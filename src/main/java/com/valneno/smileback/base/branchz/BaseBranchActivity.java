/*
 * Base activity for toolbar screens that fetches per-page info for getUrl() and uses it to decide
 * what the back action does. onCreate inflates the subclass layout, binds the toolbar, starts the
 * page-info request, installs the toolbar as action bar and then calls init(). Until the response
 * arrives back stays null and back presses behave normally; afterwards performBack may show a
 * modal whose buttons run server-supplied actions, open a link, or fall back to the default. It
 * also holds toolbar title helpers, navigation helpers, a lazily created presenter for GET and
 * POST calls, and EventBus wiring that forwards IM messages to the toolbar message menu.
 */
package com.valneno.smileback.base.branchz;

import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.account.SignupOrLoginActivity;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.base.BaseActivity;
import com.valneno.smileback.base.impl.ToolBarMenuMsgImpl;
import com.valneno.smileback.base.prsenter.BasePresenter;
import com.valneno.smileback.base.prsenter.BasePresenterImpl;
import com.valneno.smileback.bean.PageInfoBean;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.callbacks.PageInfoCallback;
import com.valneno.smileback.event.msg.ImMessageEvent;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;
import com.valneno.smileback.views.ToolBarMenuMessageUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseBranchActivity extends BaseActivity implements BaseView, ToolBarMenuMsgImpl {

    /**
     * Filled from the page-info response; stays null if the request fails or returns no data.
     */
    public ShareBean shareBean;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Looked up by setTitleCenter on first use and cached afterwards.
     */
    TextView mToolbarCenter;
    ImageView rightClose;
    /**
     * Created on the first getAsync or postAsync call and reused by all later requests.
     */
    BasePresenter basePresenter;
    /**
     * Back behaviour from the server; null means the default back navigation.
     */
    private PageInfoBean.DataBeanX.BackBean back;

    protected abstract int getLayoutId(); //获取布局ID

    protected abstract void init(); //初始化

    public abstract String getUrl(); // 页面 url

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        EventBus.getDefault().register(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView so mToolbar is found, and must precede getToolbar,
        // which dereferences it.
        ButterKnife.bind(this);
        // The request is made only for a non-empty url and answers asynchronously, so init() runs
        // before shareBean and back are set.
        if (!TextUtils.isEmpty(getUrl())) fetPageInfo(getUrl());
        setSupportActionBar(getToolbar());
        init();
    }

    /**
     * 获取页面信息
     */
    private void fetPageInfo(String url) {
        OkHttpUtils
                .get()
                .url(JDXLClient.BASE_API + "/api/v1/page_info")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("url", url)
                .build()
                .execute(new PageInfoCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(PageInfoBean bean, int i) {
                        // Missing data leaves shareBean and back as they were, so back presses
                        // keep their default behaviour.
                        if (bean.getData() != null) {
                            shareBean = bean.getData().share;
                            back = bean.getData().getBack();
                        }
                    }
                });
    }

    public void performBack() {
        if (back != null) {
            showDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Routing the hardware back key through performBack lets the page-info rules override it.
        performBack();
    }

    private void showDialog() {
        // Precedence: a modal wins over a link, and with neither the default back runs; e.g. a
        // back entry with a link but no modal opens the link in WebDetailActivity and finishes
        // this activity.
        if (back.getModal() != null) {
            // Cancelable, so a modal whose action lists are both null, and which therefore has no
            // buttons, can still be dismissed with back.
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(this).setCancelable(true);
            if (!TextUtils.isEmpty(back.getModal().getTitle())) localBuilder.setTitle(back.getModal().getTitle());
            if (!TextUtils.isEmpty(back.getModal().getContent()))
                localBuilder.setMessage(back.getModal().getContent());
            // 确认
            if (back.getModal().getConfirm_actions() != null) {
                // Empty server text falls back to the default labels in the two ternaries; each
                // button is added only when its action list is non-null.
                localBuilder.setPositiveButton(TextUtils.isEmpty(back.getModal().getConfirm_text()) ? "确定" : back.getModal().getConfirm_text()
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handleAction(back.getModal().getConfirm_actions());
                            }
                        });
            }
            //取消
            if (back.getModal().getCancel_actions() != null) {
                localBuilder.setNegativeButton(TextUtils.isEmpty(back.getModal().getCancel_text()) ? "关闭" : back.getModal().getCancel_text(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handleAction(back.getModal().getCancel_actions());
                            }
                        });
            }
            localBuilder.show();
        } else if (!TextUtils.isEmpty(back.getLink())) {
            startActivity(WebDetailActivity.createIntent(this, back.getLink(),
                    back.getLink().contains(JDXLClient.BASE_URL)));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 处理条件
     */
    private void handleAction(List<PageInfoBean.DataBeanX.BackBean.ModalBean.ActionsBean> actionList) {
        // Actions run in list order, and finish() does not stop the loop, so later actions still
        // execute; unknown action strings are skipped, and a null one would throw from the String
        // switch.
        for (PageInfoBean.DataBeanX.BackBean.ModalBean.ActionsBean bean : actionList) {
            switch (bean.getAction()) {
                //"call_phone" : 拨打电话
                // "back" : 回退到上一级页面， 没参数
                // "open_page" ： 打开新页面
                case "back":
                    finish();
                    break;
                case "open_page":
                    if (!TextUtils.isEmpty(bean.getData().getValue())) {
                        startActivity(WebDetailActivity.createIntent(this, bean.getData().getValue(),
                                bean.getData().getValue().contains(JDXLClient.BASE_URL)));
                    } else {
                        // An open_page action with no value just closes the page.
                        finish();
                    }
                    break;
                case "call_phone":
                    if (!TextUtils.isEmpty(bean.getData().getValue())) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the page
                        // finishes whether or not a number was given.
                        startActivity(new Intent("android.intent.action.DIAL",
                                Uri.parse("tel:" + bean.getData().getValue())));
                    }
                    finish();
                    break;
            }

        }
    }

    public void setTitle(String str) {
        if (mToolbar != null) {
            mToolbar.setTitle(str);
        } else {
            setSupportActionBar(getToolbar());
            mToolbar.setTitle(str);
        }
    }

    /**
     * Toolbar初始化
     */
    public Toolbar getToolbar() {
        // Applies colours and the back icon on every call, so each caller restyles the same bound
        // toolbar.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorToolbarBg));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.colorToolbarText));
        mToolbar.setNavigationIcon(R.drawable.back);
        return mToolbar;
    }

    /**
     * 标题居中
     */
    public void setTitleCenter(String str) {
        // Clearing the built-in title leaves only the centred TextView showing text, and the
        // toolbar is installed again as the action bar.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        if (mToolbarCenter == null) {
            mToolbarCenter = (TextView) findViewById(R.id.title_center);
        }
        mToolbarCenter.setText(str);
        mToolbarCenter.setVisibility(View.VISIBLE);
    }

    /**
     * toolbar_右加载‘关闭’
     */
    public void setTitleBarRightClose() {
        if (rightClose == null) {
            rightClose = (ImageView) findViewById(R.id.title_close);
        }
        rightClose.setVisibility(View.VISIBLE);
        // Each call replaces any earlier click listener with one that finishes the activity.
        rightClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * toolbar_右加载‘关闭’
     */
    public View getTitleBarRightClose() {
        if (rightClose == null) {
            rightClose = (ImageView) findViewById(R.id.title_close);
        }
        // Unlike setTitleBarRightClose, this attaches no listener; the caller supplies the click
        // behaviour.
        rightClose.setVisibility(View.VISIBLE);
        return rightClose;
    }

    /**
     * 返回键
     */
    public void isShowBack(boolean isShowBack) {
        // Passing false does nothing; it never hides an up button that is already enabled.
        if (isShowBack) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * 设置返回按钮
     */
    public void setBackListener(boolean isVisible) {
        if (mToolbar == null) setSupportActionBar(getToolbar());

        // Passing false leaves any existing navigation listener in place.
        if (isVisible) {
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fragments are popped first; the activity-level back logic runs only when
                    // there was nothing to pop.
                    if (!getSupportFragmentManager().popBackStackImmediate()) {
                        performBack();
                    }
                }
            });
        }
    }

    /***************************************************此处应用于内容页面********************************************************/
    /**
     * 跳转页面
     */
    protected void openActivity(Class<?> pClass) {
        // Passing a null Bundle starts the activity with no extras and without setting flags.
        openActivity(pClass, (Bundle) null);
    }

    protected void openActivity(Class<?> pClass, int pFlags) {
        Intent m_intent = new Intent(this, pClass);
        m_intent.setFlags(pFlags);
        startActivity(m_intent);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent m_intent = new Intent(this, pClass);
        if (pBundle != null) {
            m_intent.putExtras(pBundle);
        }
        startActivity(m_intent);
    }

    /**
     * 跳转页面——带KEY和Value
     */
    protected void openActivity(Class<?> pClass, String[] strKeys, String[] strValues, int pFlags) {
        Intent m_intent = new Intent(this, pClass);
        // Extras are added only when both arrays exist and have equal length; otherwise the
        // activity still starts without extras. E.g. keys {"id"} and values {"7"} add one string
        // extra, id=7.
        if (strKeys != null && strValues != null && strKeys.length == strValues.length) {
            for (int i = 0; i < strKeys.length; i++) {
                m_intent.putExtra(strKeys[i], strValues[i]);
            }
        }
        m_intent.setFlags(pFlags);
        startActivity(m_intent);
    }

    /***************************************************此处应用于WebView*******************************************************/

    /**
     * 打开网页详情，未登录时跳转登录
     */
    protected void openWebDetail(String url) {
        // A null user id counts as signed out and opens the sign-up or login screen instead; the
        // url is not used in that case.
        if (JDXLFakeMonkUtils.getUserId() == null) {
            openActivity(SignupOrLoginActivity.class);
        } else {
            startActivity(WebDetailActivity.createIntent(this, url, false));
        }
    }

    /***************************************************网络相关*******************************************************/
    /**
     * get异步
     */
    public void getAsync(String url, String[] params, String[] values, int tag, boolean isDialog) {
        // The presenter is created lazily here and shared by all three request helpers.
        if (basePresenter == null) basePresenter = new BasePresenterImpl(this, this);
        basePresenter.getAsync(this, url, params, values, tag, isDialog);
    }

    /**
     * post异步
     */
    public void postAsync(String url, Map<String, String> mapKV, Object tag, boolean isDialog) {
        if (basePresenter == null) basePresenter = new BasePresenterImpl(this, this);
        // Map form: the params and values arrays are passed as null; the array form below passes a
        // null map instead.
        basePresenter.postAsync(this, url, mapKV, null, null, tag, isDialog);
    }

    /**
     * post异步
     */
    public void postAsync(String url, String[] params, String[] values, Object tag, boolean isDialog) {
        if (basePresenter == null) basePresenter = new BasePresenterImpl(this, this);
        basePresenter.postAsync(this, url, null, params, values, tag, isDialog);
    }

    /***************************************************其他相关*******************************************************/
    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // 获取输入层管理器对象
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so no particular focused view is needed to hide the
        // keyboard.
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            // 隐藏键盘
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * menu初始化
     */
    @Override
    public void initMessageMenu(Menu menu, boolean isBlack) {
        ToolBarMenuMessageUtils.getInstance().initMessageMenu(isBlack, menu, this);
    }

    /**
     * 添加消息响应对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(ImMessageEvent imMessageEvent) {
        // ThreadMode.MAIN delivers this on the main thread, so the toolbar menu can be updated
        // directly; events arrive only between the register in onCreate and the unregister in
        // onDestroy.
        ToolBarMenuMessageUtils.getInstance().onMessageComing(imMessageEvent);
    }


    @Override
    protected void onResume() {
        // Menu state is refreshed and the options menu invalidated, so it is rebuilt with the
        // current message indicator each time the screen resumes.
        ToolBarMenuMessageUtils.getInstance().isShowRoundRed();
        invalidateOptionsMenu();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //界面销毁时进行解绑，否则依然会通知该对象
        EventBus.getDefault().unregister(this);
    }
}
