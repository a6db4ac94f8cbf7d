/*
 * Common base for the app's fragments. It inflates and caches a root view from getLayoutId, binds
 * views with ButterKnife, then calls init and createChildFragment. onCreateView does not run that
 * body directly. It builds an AspectJ join point by hand and hands FragmentAspectj advice a
 * closure that leads back to createViewBody, so the view returned is whatever that advice returns.
 * The class also keeps the attached Activity, a progress dialog that onDestroyView dismisses, and
 * helpers for snackbar colours, drawable lookup, activity launching and web detail pages.
 */
package com.valneno.smileback.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.account.SignupOrLoginActivity;
import com.valneno.smileback.activity.appointment.SelectDateTimeActivity;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.bean.SessionBean;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseFragment  extends Fragment {

    /**
     * Built once when the class loads and shared by every instance's join point.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;

    protected View mRootView;
    protected Activity mActivity;

    private Unbinder unbinder;

    public ProgressDialog progressDialog;

    protected boolean dataIsNull = true;

    static {
        initStaticParts();
    }

    /*为onCreateView的切面创建静态连接点*/
    private static void initStaticParts() {
        // The signature strings describe onCreateView(LayoutInflater, ViewGroup, Bundle) returning
        // View, matching the method the join point stands for.
        Factory factory = new Factory("BaseFragment.java", BaseFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.valneno.smileback.base.BaseFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 64);
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // Set unconditionally here, so the Activity overload below only fills it when this one did
        // not run. The cast requires the context to be an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (mActivity == null) {
            mActivity = activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The runtime join point carries this fragment and the three original arguments.
            JoinPoint point = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, point};
            // The state array order (fragment, inflater, container, bundle, join point) must match
            // the indices OnCreateViewClosure reads.
            return (View) aspectj.fragmentOnCreateViewMethod2(new OnCreateViewClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice escape unchanged, without being wrapped.
            throw rethrow(throwable);
        }
    }

    static final View createViewBody(BaseFragment object, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,JoinPoint joinPoint){
        BaseFragment baseFragment = (BaseFragment)object;
        // A root view kept from an earlier call is returned again instead of inflating a new one.
        // Binding, init and createChildFragment still run on every call.
        if (baseFragment.mRootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            baseFragment.mRootView = inflater.inflate(baseFragment.getLayoutId(), container,false);
        }
        // onDestroyView calls unbind on this field, so it relies on this line having run.
        baseFragment.unbinder = ButterKnife.bind(baseFragment, baseFragment.mRootView);
        baseFragment.init();
        baseFragment.createChildFragment(savedInstanceState);
        return baseFragment.mRootView;
    }

    /**
     * A no-op hook, called after init with the saved state, for subclasses that add child
     * fragments.
     */
    public void createChildFragment(@Nullable Bundle savedInstanceState) {

    }

    protected abstract int getLayoutId();

    public abstract void init();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissProgressDialogCycle();
        // The dialog is dismissed first, then the view bindings are released.
        unbinder.unbind();
    }

    /**
     * 判断fragment和activity是否attach
     *
     * @return true:已attach activity  false:未attach activity
     */
    public boolean isAttached() {
        // False both before attach and once the host Activity is finishing.
        return mActivity != null && !mActivity.isFinishing();
    }

    /**
     * 缓存FakeMonk用戶
     * @param sessionBean 须缓存的用户信息
     */
    protected void cacheSession(SessionBean sessionBean) {
        // 缓存sessionBean
        String session = JSON.toJSONString(sessionBean);
        JDXLFakeMonkUtils.cacheSession(session);
    }

    /**
     * 根据名字获取res/drawable的资源id
     * @param name 资源名字
     * @return 资源的id
     */
    protected int getDrawableByName(String name) {
        // Stays 0, the value getIdentifier also returns for an unknown name, when the lookup
        // throws, for example if mActivity is still null.
        int resId = 0;
        try {
            resId = getResources().getIdentifier(name, "drawable", mActivity.getPackageName());
        } catch (Exception e) {
            Log.e("Data", "getDrawableByName Data error");
        }
        return resId;
    }

    /**
     * 创建加载提示框
     * @param context Activity
     * @param title 加载提示框的标题
     * @param message 加载提示框的内容
     * @param cancelable 是否可取消
     */
    protected void showProgressDialog(Context context,
                                      @Nullable String title, @Nullable String message, boolean cancelable) {
        // Each call replaces the stored dialog, so dismissProgressDialogCycle only reaches the
        // most recent one.
        progressDialog = new ProgressDialog(context);
        if (!TextUtils.isEmpty(title))
            progressDialog.setTitle(title);
        if (!TextUtils.isEmpty(message))
            progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        // The dialog is built in any case but shown only while the fragment is attached to a live
        // Activity.
        if (progressDialog != null && isAttached())
            progressDialog.show();
    }

    /*销毁加载提示框*/
    protected void dismissProgressDialogCycle() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 设置SnackBar文字颜色
     *
     * @param snackbar  SnackBar对象
     * @param textColor 文字颜色
     */
    public void setSnackBarColor(Snackbar snackbar, int textColor) {
        View snackView = snackbar.getView();
        // Looks up the support library's text view inside the Snackbar's view by its id.
        TextView message = snackView.findViewById(R.id.snackbar_text);
        message.setTextColor(textColor);
    }

    /**
     * 设置SnackBar文字颜色和Action颜色
     *
     * @param snackbar  SnackBar对象
     * @param textColor 文字颜色
     * @param actColor  Action颜色
     */
    public void setSnackBarColor(Snackbar snackbar, int textColor, int actColor) {
        View snackView = snackbar.getView();
        TextView message = snackView.findViewById(R.id.snackbar_text);
        message.setTextColor(textColor);
        // The action button is found the same way through the snackbar_action id.
        Button button = snackView.findViewById(R.id.snackbar_action);
        button.setTextColor(actColor);
    }


    private void openSelectTimeActivity(String userId) {
        // With no cached user id the user is sent to sign-up or login. With an id but an empty
        // userId argument, a request-failure toast is shown instead.
        String fakeMonkUserId = JDXLFakeMonkUtils.getUserId();
        if (null != fakeMonkUserId) {
            if (!TextUtils.isEmpty(userId)) {
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_ACTION_USER_ID",userId);
                openActivity(SelectDateTimeActivity.class,bundle);
            } else {
                JDXLToastUtils.showShortToast(getResources().getString(R.string.net_request_failure));
            }
        } else {
            openActivity(SignupOrLoginActivity.class);
        }

    }

    /*activity跳转封装*/
    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    /*activity跳转封装*/
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        // Uses getActivity(), not the cached mActivity, as the Intent's context.
        Intent intent = new Intent(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * 打开网页详情
     * @param url 网址
     */
    protected void openDetail(@Nullable String url){
        if (!TextUtils.isEmpty(url)){
            // The web page receives the token flag only for URLs on the BASE_URL site.
            boolean isNeedToken = isBaseUrl(url);
            Intent detailIntent = WebDetailActivity.createIntent(mActivity,url,isNeedToken);
            startActivity(detailIntent);
        } else {
            JDXLToastUtils.showShortToast("地址为空");
        }
    }

    /*判断网址是否属于BASE_URL所在的站点*/
    private static boolean isBaseUrl(String url) {
        // A string prefix test alone is not enough. A URL whose host only begins with the base
        // host passes it, so host and port are also compared below.
        if (!url.startsWith(JDXLClient.BASE_URL)) {
            return false;
        }
        Uri base = Uri.parse(JDXLClient.BASE_URL);
        Uri target = Uri.parse(url);
        // Host comparison ignores case. Uri.getPort gives -1 when no port is written, so an
        // explicit port and an omitted one do not match.
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /*将受检异常原样抛出*/
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original Throwable, checked or
        // not, is thrown as is. The RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
