/*
 * Base fragment that inflates the layout a subclass names, binds its views with ButterKnife and
 * then calls init() so the subclass can set itself up. It sends GET and POST requests through a
 * presenter that it creates on first use, passing itself as the BaseView; results come back
 * through succeed or error together with the request's "what" tag. It also offers helpers to start
 * activities, open a URL in WebDetailActivity and hide the soft keyboard. getNewToken reads
 * mActivity, which onAttach sets, so it needs the fragment to be attached.
 */
package com.valneno.smileback.base.branchz;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.code19.library.AppUtils;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.base.prsenter.BasePresenter;
import com.valneno.smileback.base.prsenter.BasePresenterImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment父类
 */
public abstract class BaseBranchFragment extends Fragment implements BaseView {


    /**
     * Tag sent as "what" with the token request, so a subclass's succeed and error handlers can
     * tell that result apart from its own requests.
     */
    public final int NET_TAG_GET_TOKEN = -1001;
    /** 是否需要重新加载token **/
    public boolean isLoadToken;
    /**
     * Host activity saved in onAttach; getNewToken reads its package name and application context.
     */
    public Activity mActivity;
    View mRootView;
    BasePresenter basePresenter;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Leaves an activity already set by onAttach(Context) in place and fills the field only if
        // it is still empty.
        if (mActivity == null) {
            mActivity = activity;
        }
    }

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before init(), so subclasses can use their bound views inside init().
        mUnbinder = ButterKnife.bind(this, mRootView);
        init();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops references to the destroyed views; setting the field to null makes a
        // repeated call do nothing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public abstract void init();

    /**
     * Get请求
     *
     * @param url      请求的url
     * @param data     请求的数据
     * @param values   键对应的值
     * @param what     what
     * @param isDialog 是否显示对话框
     */
    public void getAsync(String url, String[] data, String[] values, int what, boolean isDialog) {
        // Created lazily on the first request and then reused by later GET and POST calls from
        // this fragment.
        if (basePresenter == null) {
            basePresenter = new BasePresenterImpl(getActivity(), this);
        }
        basePresenter.getAsync(getActivity(), url, data, values, what, isDialog);
    }

    /**
     * Post请求
     *
     * @param url      请求的URL
     * @param data     请求的数据
     * @param what     What
     * @param isDialog 是否显示对话框
     */
    public void postAsync(String url, Map<String, String> data, Object what, boolean isDialog) {
        if (basePresenter == null) {
            basePresenter = new BasePresenterImpl(getActivity(), this);
        }
        // POST requests from here send no extra headers, so null is passed for the header keys and
        // values.
        basePresenter.postAsync(getActivity(), url, data, null, null, what, isDialog);

    }

    /**
     * Activity跳转
     *
     * @param pClass 待跳转的class
     */
    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    /**
     * Activity跳转
     *
     * @param pClass  待跳转的class
     * @param pBundle 数据
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        // With a null bundle the intent carries no extras.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转到 WebView
     *
     * @param URL URL
     */
    protected void openActivityWebView(String URL) {
        Bundle bundle = new Bundle();
        // WebDetailActivity receives the address under the "url" key.
        bundle.putString("url", URL);
        openActivity(WebDetailActivity.class, bundle);
    }

    public void hideKeyboard() {
        // getActivity() must be non-null here, so the fragment has to be attached.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = getActivity().getCurrentFocus();
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (inputMethodManager != null && inputMethodManager.isActive() && focusView != null) {
            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * ------------------------------------------------------------------------------------
     * 请求新token
     */
    public void getNewToken() {
        // isLoadToken works as a one-shot flag: a request goes out only while it is true, and it
        // is cleared right after sending rather than when the reply arrives. Repeated calls
        // therefore send nothing until someone sets it to true again.
        if (this.isLoadToken) {
            Map<String, String> data = new HashMap<>();
            data.put("device_id", JDXLApplication.getInstance().getDeviceID());
            data.put("os", "Android");
            data.put("package", mActivity.getPackageName());
            data.put("version", String.valueOf(AppUtils.getAppVersionCode(mActivity.getApplicationContext(), mActivity.getPackageName())));
            // Sent without a loading dialog and tagged NET_TAG_GET_TOKEN.
            postAsync(JDXLClient.BASE_API + "/api/v1/version", data, NET_TAG_GET_TOKEN, false);
            this.isLoadToken = false;
        }
    }
}
