/*
 * Runs GET and POST requests through OkHttpManager after checking connectivity, and turns each
 * outcome into a call on a BaseView. A body that has no "errors" object goes to succeed. A body
 * that has one goes to error and can also open a web page. An HTTP error response becomes a JSON
 * ErrorBean holding the status code. MyResultCallback shows the shared LoadingDialog before a
 * request and dismisses it afterwards when a dialog was asked for. mContext is overwritten by each
 * load call and read later by the helpers, so it holds the context of the most recent call. When
 * there is no network, only a toast is shown and the view gets no callback.
 */
package com.valneno.smileback.base.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.base.branchz.BaseView;
import com.valneno.smileback.bean.ErrorBean;
import com.valneno.smileback.net.NetUtils;
import com.valneno.smileback.net.OkHttpManager;
import com.valneno.smileback.net.ResultCallback;
import com.valneno.smileback.utils.JDXLLogUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.LoadingDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class BaseModelImpl implements BaseModel {

    /**
     * One dialog, built from the constructor's context, is shared by every request made through
     * this instance.
     */
    LoadingDialog loadingDialog;
    /**
     * Set at the start of each load call; requestErrorForms and openIntentWeb read it when
     * responses arrive.
     */
    Context mContext;

    public BaseModelImpl(Context pContext) {
        this.loadingDialog = new LoadingDialog(pContext);
    }

    @Override
    public void loadGet(final Context context, BaseView baseView, String url, String[] parmsKey, String[] parmsValue, int what, boolean isDialog) {
        mContext = context;
        // Offline case: only a toast is shown and neither succeed nor error is called.
        if (NetUtils.isNetworkConnected(context)) {
            OkHttpManager.getAsyn(url, parmsKey, parmsValue, new MyResultCallback<String>(what, baseView, isDialog) {
                // A transport failure shows a toast and reports an error to the view.
                @Override
                public void onFailure(Call call, IOException e, int what) {
                    requestFailure(context);
                    // The failure is wrapped in an ErrorBean with only a detail text and
                    // serialized to JSON, so the view gets the same shape as a server error body.
                    ErrorBean errorBean = new ErrorBean();
                    ErrorBean.ErrorsBean errorsBean = new ErrorBean.ErrorsBean();
                    errorsBean.setDetail(context.getResources().getString(R.string.net_request_failure));
                    errorBean.setErrors(errorsBean);
                    try {
                        // An exception thrown by the view's error handler is swallowed so it does
                        // not escape the callback.
                        baseView.error(JSON.toJSONString(errorBean), what);
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onError(Response response, Exception e, int what) {
                    requestErrorForms(response);
                    try {
                        baseView.error(requestErrorForms(response), what);
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onResponse(Object response, int what) {
                    // An empty body produces no callback on the view.
                    if (!response.toString().isEmpty()) {
                        Log.d("TAG", response.toString());
                        // The body is parsed only to test for an "errors" object; the view
                        // receives the raw string either way.
                        ErrorBean errorBean = new Gson().fromJson(response.toString(), ErrorBean.class);
                        if (errorBean.getErrors() != null) {
                            baseView.error(response.toString(), what);
                            // The view gets the error first, and only then may responseError open
                            // a web page.
                            responseError(errorBean);
                        } else {
                            baseView.succeed(response.toString(), what);
                        }
                    }
                }
            }, what);
        } else {
            requestError(context);
        }
    }

    @Override
    public void loadPost(final Context context, BaseView baseView, String url, Map<String, String> parms, String[] headersKey, String[] headersValue, Object what, boolean isDialog) {
        mContext = context;
        if (NetUtils.isNetworkConnected(context)) {
            // what must hold an Integer, or this cast throws ClassCastException; NET_TAG_GET_TOKEN
            // reaches here boxed as an Integer.
            OkHttpManager.postAsyn(url, parms, headersKey, headersValue, new MyResultCallback<String>((Integer) what, baseView, isDialog) {
                @Override
                public void onFailure(Call call, IOException e, int what) {
                    // For POST, a transport failure only shows a toast; the view is not notified.
                    requestFailure(context);
                }

                @Override
                public void onError(Response response, Exception e, int what) {
                    requestErrorForms(response);
                    try {
                        baseView.error(requestErrorForms(response), what);
                    } catch (Exception ignored) {}
                }

                @Override
                public void onResponse(Object response, int what) {
                    if (!response.toString().isEmpty()) {
                        JDXLLogUtils.e(response.toString());
                        // POST bodies are parsed with fastjson, while GET bodies use Gson; either
                        // way the check is whether "errors" is present.
                        ErrorBean errorBean = JSON.parseObject(response.toString(), ErrorBean.class);
                        if (errorBean.getErrors() != null) {
                            baseView.error(response.toString(), what);
                            responseError(errorBean);
                        } else {
                            baseView.succeed(response.toString(), what);
                        }
                    }
                }
            }, what);
        } else {
            requestError(context);
        }
    }

    /**
     * Request Is Error
     *
     * @param context context
     */
    private void requestError(Context context) {
        JDXLToastUtils.showShortToast(context.getResources().getString(R.string.net_request_check_net));
    }

    /**
     * Request Failure
     */
    private void requestFailure(Context context) {
        JDXLToastUtils.showShortToast(context.getResources().getString(R.string.net_request_failure));
    }

    /**
     * Response Is Error
     *
     * @param errorBean 错误信息
     */
    private void responseError(ErrorBean errorBean) {
        // Only codes 100 and 301 that come with a non-empty path act. For example, code 301 with a
        // path opens that path in WebDetailActivity, while code 301 with an empty path, or any
        // other code, does nothing.
        switch (errorBean.getErrors().getCode()) {
            case 100: {
                if (!TextUtils.isEmpty(errorBean.getErrors().getPath())) {
                    openIntentWeb(errorBean.getErrors().getPath());
                }
                break;
            }
            case 301: {
                if (!TextUtils.isEmpty(errorBean.getErrors().getPath())) {
                    openIntentWeb(errorBean.getErrors().getPath());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 开启Web页面
     *
     * @param path Path
     */
    private void openIntentWeb(String path) {
        // Started from mContext, which is the context of the most recent load call.
        mContext.startActivity(WebDetailActivity.createIntent(mContext, path, false));
    }

    /**
     * Request Error Forms
     *
     * @param response response
     */
    private String requestErrorForms(Response response) {
        // The default text is net_error, and cases 400 and 500 assign the same string, so every
        // status gets that detail. For example, a 404 produces errors carrying the net_error text
        // and code 404.
        String error = mContext.getResources().getString(R.string.net_error);
        switch (response.code()) {
            case 400:
                error = mContext.getResources().getString(R.string.net_error);
                break;
            case 500:
                error = mContext.getResources().getString(R.string.net_error);
                break;
        }
        ErrorBean errorBean = new ErrorBean();
        ErrorBean.ErrorsBean errorsBean = new ErrorBean.ErrorsBean();
        errorsBean.setDetail(error);
        errorsBean.setCode(response.code());
        errorBean.setErrors(errorsBean);
        // Serialized with fastjson and returned as the string passed to view.error.
        return JSON.toJSONString(errorBean);
    }

    /**
     * Carries the view and the dialog flag for one request; each anonymous subclass supplies the
     * failure, error and response handling.
     */
    public abstract class MyResultCallback<T> extends ResultCallback {
        BaseView baseView;
        boolean isShowDialog;
        int where;

        MyResultCallback(int where, BaseView baseView, boolean isDialog) {
            this.baseView = baseView;
            this.isShowDialog = isDialog;
            this.where = where;
        }

        @Override
        public void onBefore(Request request) {
            super.onBefore(request);
            // The dialog is shown before the request goes out and only when the caller asked for
            // it.
            if (isShowDialog) {
                loadingDialog.show();
            }
        }

        @Override
        public void onAfter() {
            super.onAfter();
            if (isShowDialog) {
                // The isShowing check means dismiss is called only on a dialog that is actually on
                // screen.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }
    }
}
