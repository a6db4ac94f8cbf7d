/*
 * Decides where a URL goes: to a native screen, a tab switch, an outside app, or back to the
 * caller to load as a web page. The public handleURL checks, in order, for an empty URL, an email
 * address, a tel: link, then the app's own domain, and otherwise looks for an outside app. Within
 * the app domain, the rules in handle come first. After that, activities that are not
 * JDBaseActivity use a simpler intent-based table, and JDBaseActivity callers get the full table,
 * which includes login checks, account binding and recharge lookups. A true result means the URL
 * was consumed, and false means the caller should load it itself.
 */
package com.valneno.smileback.main.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.module.common.web.JDWebActivity;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.StringUtils;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.ConsultListActivity;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.pay.PayActivity;
import com.valneno.smileback.main.pay.PayVM;
import com.valneno.smileback.main.pay.model.PayDetailData;
import com.valneno.smileback.main.search.SearchActivity;
import com.valneno.smileback.main.web.model.JSAction;
import com.valneno.smileback.module.course.JDChapterDetailActivity;
import com.valneno.smileback.module.course.JDCourseDetailActivity;
import com.valneno.smileback.module.testing.TestingHallActivity;
import com.valneno.smileback.module.user.JDWalletActivity;
import com.valneno.smileback.user.about.AboutActivity;
import com.valneno.smileback.user.listen.ListenActivity;
import com.valneno.smileback.user.login_register.LoginAuthorize;
import com.valneno.smileback.user.login_register.LoginRegisterVM;
import com.valneno.smileback.user.msg.MsgActivity;
import com.valneno.smileback.user.msg.detail.MsgDetailActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the URL delegate for JSAction, and the web view client reaches the same handleURL
 * through MainVM.
 */
public class WebManager implements JSAction.URLDelegate {

    /**
     * Rules that apply to every kind of activity, keyed on the first path segment. Each case
     * checks the segment count exactly, so "/new_testing/x" falls through to false and is left to
     * later rules or the web view.
     */
    private boolean handle(Activity activity, Uri uri) {
        List<String> segments = uri.getPathSegments();

        // Reached only after the public handleURL has returned for empty and "/" paths.
        switch (segments.get(0)) {
            case "new_testing": {
                if (segments.size() != 1) {
                    return false;
                }
                TestingHallActivity.start(activity);
                return true;
            }
            case "consultation": {
                if (segments.size() != 1) {
                    return false;
                }
                // Switches MainVM to tab 1 and then calls finishRoot.
                MainVM.getInstance().switchTab(1);
                MainVM.getInstance().finishRoot();
                return true;
            }
            case "learns":
            case "learn":
            case "courses": {

                if (segments.size() == 1) {
                    MainVM.getInstance().switchTab(2);
                    MainVM.getInstance().finishRoot();
                    return true;
                }

                if (segments.size() == 2) {
                    String prepay = uri.getQueryParameter("prepay");
                    // "/courses/abc?prepay=1" opens the course detail for "abc" with prepay true.
                    // Any other prepay value, or none, gives false.
                    JDCourseDetailActivity.Companion.start(activity, segments.get(1), "1".equals(prepay));
                    return true;
                }

                // "/learn/contents/7" opens chapter "7". A three-segment path whose middle segment
                // is not "contents" is not handled.
                if (segments.size() == 3 && "contents".equals(segments.get(1))) {
                    JDChapterDetailActivity.Companion.start(activity, segments.get(2));
                    return true;
                }

                return false;
            }
            case "users": {

                if (segments.size() != 2) {
                    return false;
                }

                // Only "/users/wallet" is taken here; other two-segment user paths go on to the
                // later tables.
                if ("wallet".equals(segments.get(1))) {
                    JDWalletActivity.start(activity);
                    return true;
                }

                return false;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Fallback table for activities that are not JDBaseActivity. These screens are opened with a
     * plain startActivity that carries the PUSH animation id as the "anim" extra, and the
     * open-enter and fade-out transition is applied right after. Unlike the JDBaseActivity table,
     * it makes no login checks.
     */
    private boolean handleURL(Uri uri, Activity activity, String path) {

        String query = uri.getQuery();
        List<String> segments = uri.getPathSegments();

        switch (segments.get(0)) {
            case "experts":
                if (segments.size() == 1) {
                    // The decoded query map is left in AppContext before the expert list opens.
                    AppContext.getInstance().query = getQuery(uri);
                    ConsultListActivity.start(activity);
                    return true;
                }
                if (segments.size() == 2) {
                    ConsultDetailActivity.startUrl(activity, uri.toString());
                    return true;
                }
                break;
            case "search":
                // Any path whose first segment is "search" opens search, whatever follows.
                JDBaseActivity.AnimType anim = JDBaseActivity.AnimType.PUSH;
                Intent search = new Intent(activity, SearchActivity.class);
                search.putExtra("anim", anim.getId());
                activity.startActivity(search);
                activity.overridePendingTransition(anim.getType().getOpenEnter(), R.anim.activity_fade_out);
                return true;
            case "users":
                // "/users/home" with no query finishes the calling activity and then switches to
                // tab 3. With a query it returns false so the page loads in the web view.
                if (path.equals("/users/home")) {
                    if (TextUtils.isEmpty(query)) {
                        activity.finish();
                        MainVM.getInstance().switchTab(3);
                        MainVM.getInstance().finishRoot();
                        return true;
                    } else {
                        return false;
                    }
                }
                break;
            case "conversation_users":
                if (segments.size() == 1) {
                    JDBaseActivity.AnimType msg = JDBaseActivity.AnimType.PUSH;
                    Intent msgIntent = new Intent(activity, MsgActivity.class);
                    msgIntent.putExtra("anim", msg.getId());
                    activity.startActivity(msgIntent);
                    activity.overridePendingTransition(msg.getType().getOpenEnter(), R.anim.activity_fade_out);
                } else {
                    // The second segment is taken as the conversation id. A null intent from
                    // MsgDetailActivity leaves the URL unhandled.
                    String conversation_uuid = segments.get(1);
                    JDBaseActivity.AnimType msgD = JDBaseActivity.AnimType.PUSH;
                    Intent msgDIntent = MsgDetailActivity.intent(activity, conversation_uuid);
                    if (msgDIntent == null) return false;
                    // A "text" query parameter is passed on decoded as the "text" extra.
                    if (!TextUtils.isEmpty(query) && query.contains("text=")) {
                        msgDIntent.putExtra("text", uri.getQueryParameter("text"));
                    }
                    msgDIntent.putExtra("anim", msgD.getId());
                    activity.startActivity(msgDIntent);
                    activity.overridePendingTransition(msgD.getType().getOpenEnter(), R.anim.activity_fade_out);
                }
                return true;
            case "landings":
                // Only "/landings/users_about" is native; other landing pages stay on the web.
                if (segments.size() > 1 && segments.get(1).equals("users_about")) {
                    JDBaseActivity.AnimType about = JDBaseActivity.AnimType.PUSH;
                    Intent aboutIntent = new Intent(activity, AboutActivity.class);
                    aboutIntent.putExtra("anim", about.getId());
                    activity.startActivity(aboutIntent);
                    activity.overridePendingTransition(about.getType().getOpenEnter(), R.anim.activity_fade_out);
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }

    private boolean isAppLoadUrl(String url, String appUrl) {
        if (url == null || appUrl == null) {
            return false;
        }

        int urlIndex = url.indexOf('.');
        int appUrlIndex = appUrl.indexOf('.');
        if (urlIndex != -1 && appUrlIndex != -1) {
            return url.substring(urlIndex).equals(appUrl.substring(appUrlIndex));
        } else {
            return url.equals(appUrl);
        }
    }

    @Override
    public boolean handleURL(final String url, Activity activity, Class openActivity, boolean fromWebLink, boolean fromWebView) {
        // An empty URL is reported as consumed, so nothing gets loaded.
        if (TextUtils.isEmpty(url)) return true;

        Uri appUri = Uri.parse(JDXLClient.BASE_URL(JDXLClient.URL_TYPE.WEB));
        Uri currentUri = Uri.parse(url);

        // 判断邮箱地址
        if (StringUtils.isEmail(url)) {
            // A bare address gets "mailto:" prepended, and one already in mailto form is used as
            // parsed.
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, url.startsWith("mailto:") ? currentUri : Uri.parse("mailto:" + url)));
            return true;
        }

        // 判断电话号码
        if (url.startsWith("tel:")) {
            // tel: links open the dialer with the number filled in, without placing a call.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, currentUri));
            return true;
        }

        // 判断是否是App链接
        if (isAppLoadUrl(currentUri.getHost(), appUri.getHost())) {
            // The app domain comes from JDXLClient's WEB base URL, so only its host (from the
            // first dot) decides whether a link is internal.
            String path = currentUri.getPath();
            // An app root link returns to tab 0. Callers that are not JDBaseActivity are finished
            // first, so they do not stay above the main screen.
            if (TextUtils.isEmpty(path) || path.equals("/")) {
                if (!(activity instanceof JDBaseActivity)) {
                    activity.finish();
                }
                MainVM.getInstance().switchTab(0);
                MainVM.getInstance().finishRoot();
                return true;
            }

            // 自定义规则
            if (handle(activity, currentUri)) return true;

            // Activities outside the JDBaseActivity hierarchy use only the simpler table, so none
            // of the rules below reach them.
            if (!(activity instanceof JDBaseActivity)) {
                return this.handleURL(currentUri, activity, path);
            }

            // From here on, the caller is known to be a JDBaseActivity, which provides show,
            // showLogin and the loading dialogs.
            final JDBaseActivity jdActivity = (JDBaseActivity)activity;

            // Weibo account binding runs natively through LoginAuthorize with SHARE_MEDIA.SINA,
            // and the web view never loads this path. Its callbacks show dialogs and toasts on
            // MainVM's current activity rather than on the activity passed in, since that screen
            // may have changed by the time they run.
            if (path.equals("/user_accounts/weibo_binding")) {
                new LoginAuthorize(MainVM.getInstance().currentActivity, new LoginAuthorize.Delegate() {
                    @Override
                    public void onCancel() {
                        MainVM.getInstance().currentActivity.hideLoadingDialog();
                        UIUtils.makeToast(MainVM.getInstance().currentActivity,R.string.bind_cancel);
                    }

                    @Override
                    public void onComplete(LoginRegisterVM.ValidType type, Map<String, String> params) {
                        // After authorization, the returned params are sent to
                        // LoginRegisterVM.bind while a loading dialog is shown.
                        MainVM.getInstance().currentActivity.showLoadingDialog(MainVM.getInstance().currentActivity.getString(R.string.bind_ing));
                        LoginRegisterVM vm = new LoginRegisterVM();
                        vm.bind(type, params, new Observer<Response>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Response response) {
                                MainVM.getInstance().currentActivity.hideLoadingDialog();
                                // A null errors object means success. A JDWebActivity is then
                                // refreshed so the page reflects the new binding.
                                if (response.errors == null) {
                                    UIUtils.makeToast(MainVM.getInstance().currentActivity,R.string.bind_successful);
                                    if (MainVM.getInstance().currentActivity instanceof JDWebActivity) {
                                        ((JDWebActivity) MainVM.getInstance().currentActivity).refreshPage();
                                    }
                                } else {
                                    // Falls back to a generic error string when the server's
                                    // detail is empty.
                                    String message = response.errors.detail;
                                    if (TextUtils.isEmpty(message)) {
                                        message = MainVM.getInstance().currentActivity.getString(R.string.common_unknown_error);
                                    }
                                    UIUtils.makeToast(MainVM.getInstance().currentActivity, message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                MainVM.getInstance().currentActivity.hideLoadingDialog();
                                UIUtils.makeToast(MainVM.getInstance().currentActivity, e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                    }

                    @Override
                    public void onError(String error) {
                        MainVM.getInstance().currentActivity.hideLoadingDialog();
                        UIUtils.makeToast(MainVM.getInstance().currentActivity,error);
                    }
                }).authorize(SHARE_MEDIA.SINA);
                return true;
            }

            String query = currentUri.getQuery();
            List<String> segments = currentUri.getPathSegments();

            // For "bots" and "feedbacks", fromWebLink is forced to true before the main switch
            // runs.
            switch (segments.get(0)) {
                case "bots":
                case "feedbacks":
                    fromWebLink = true;
                    break;
                default:
                    break;
            }

            switch (segments.get(0)) {
                case "experts":
                    if (segments.size() == 1) {
                        // Same hand-off as the simpler table: the query map goes to AppContext
                        // before the list opens.
                        AppContext.getInstance().query = getQuery(currentUri);
                        ConsultListActivity.start(jdActivity);
                        return true;
                    }
                    if (segments.size() == 2) {
                        ConsultDetailActivity.startUrl(jdActivity, url);
                        // When the URL came from an outside web link, the calling activity is
                        // finished after the detail opens, so it does not stay behind.
                        if (fromWebLink) {
                            activity.finish();
                        }
                        return true;
                    }
                    break;
                case "users":
                    // Here tab 3 is shown without finishing the caller, unlike the
                    // non-JDBaseActivity table.
                    if (path.equals("/users/home")) {
                        if (TextUtils.isEmpty(query)) {
                            MainVM.getInstance().switchTab(3);
                            MainVM.getInstance().finishRoot();
                            return true;
                        } else {
                            return false;
                        }
                    }
                    // User pages whose query contains part=settings or part=certification are
                    // consumed without opening anything. Other user pages return false and load as
                    // web pages.
                    if (query != null) {
                        if (query.contains("part=settings")) {
                            return true;
                        }
                        if (query.contains("part=certification")) {
                            return true;
                        }
                    }
                    break;
                case "bots":
                    // A logged-in user gets false, so the bots page loads on the web. Otherwise
                    // the login screen is shown and the URL is consumed.
                    return isNeedLogin(jdActivity);
                case "conversation_users":
                    // Shows login and stops here when no user is signed in, returning true so the
                    // page does not load.
                    if (isNeedLogin(jdActivity)) return true;

                    if (segments.size() == 1) {
                        jdActivity.show(MsgActivity.class);
                        if (fromWebLink) {
                            activity.finish();
                        }
                    } else {
                        String conversation_uuid = segments.get(1);
                        Intent intent = MsgDetailActivity.intent(activity, conversation_uuid);
                        if (intent == null) return false;
                        if (!TextUtils.isEmpty(query) && query.contains("text=")) {
                            intent.putExtra("text", currentUri.getQueryParameter("text"));
                        }
                        jdActivity.show(intent);
                        if (fromWebLink) {
                            activity.finish();
                        }
                    }
                    return true;
                case "search":
                    jdActivity.show(SearchActivity.class);
                    return true;
                case "sign_up":
                    // Marks a JDWebActivity when the login request came from inside its web view,
                    // and passes the same flag to showLogin.
                    if (activity instanceof JDWebActivity && fromWebView) {
                        ((JDWebActivity) activity).mark = true;
                    }
                    jdActivity.showLogin(fromWebView);
                    return true;
                case "sign_in":
                    if (activity instanceof JDWebActivity && fromWebView) {
                        ((JDWebActivity) activity).mark = true;
                    }
                    jdActivity.showLogin(fromWebView);
                    return true;
                case "landings":
                    if (segments.size() > 1 && segments.get(1).equals("users_about")) {
                        jdActivity.show(AboutActivity.class);
                        return true;
                    }
                    break;
                case "listening":
                    if (isNeedLogin(jdActivity)) return true;

                    jdActivity.show(ListenActivity.class);
                    return true;
                case "recharges":
                    if (isNeedLogin(jdActivity)) return true;
                    String id = null;
                    // Only "/recharges/<id>" with exactly two segments yields an id. For example,
                    // "/recharges/42" gives "42", while "/recharges" or "/recharges/abc" returns
                    // false.
                    if (segments.size() == 2) id = segments.get(1);
                    if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id)) return false;
                    // Inside PayActivity the URL is left to the caller instead of opening another
                    // payment screen.
                    if (activity instanceof PayActivity) return false;
                    jdActivity.showLoadingDialog();
                    // id and fromWebLink are reassigned above, so final copies are needed for the
                    // anonymous observer to capture them.
                    final String _id = id;
                    final boolean _fromWebLink = fromWebLink;
                    PayVM vm = new PayVM();
                    vm.rechargesId = id;
                    vm.detail(new Observer<Response<PayDetailData>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Response<PayDetailData> response) {
                            jdActivity.hideLoadingDialog();
                            // A missing record or a status other than 0 opens the URL in
                            // openActivity through its "url" extra. Status 0 opens the native
                            // payment screen for the id.
                            if (response.data == null || response.data.attributes == null || response.data.attributes.status != 0) {
                                Intent intent = new Intent(jdActivity, openActivity);
                                intent.putExtra("url", url);
                                jdActivity.show(intent);
                            } else {
                                Intent intent = PayActivity.intent(jdActivity, _id);
                                jdActivity.show(intent);
                            }
                            // The caller is finished only after the next screen is shown, and only
                            // for links that came from outside.
                            if (_fromWebLink) {
                                jdActivity.finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            jdActivity.hideLoadingDialog();
                            UIUtils.makeToast(jdActivity, e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

                    return true;
                default:
                    break;
            }
        } else {
            // A URL on another domain is opened in an outside app only when some activity can
            // handle ACTION_VIEW for it. Otherwise the final false lets the caller load it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(currentUri);
            List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list != null && list.size() > 0) {
                activity.startActivity(intent);
                return true;
            }
        }

        // This is also reached by app-domain paths that no rule above took, so they load as
        // ordinary web pages.
        return false;
    }

    /**
     * Returns true when the caller must stop, after showing the login screen with fromWebView
     * false. Returns false when a user is signed in.
     */
    public static boolean isNeedLogin(JDBaseActivity activity) {
        if (AppContext.getInstance().getCurrentUser() == null) {
            activity.showLogin(false);
            return true;
        }
        return false;
    }

    /**
     * Builds a key-to-value map from the query, or returns null when there is none. For example,
     * "a=1&b=x%20y&c=&d" gives {a=1, b=x y}: c has an empty value and d has no "=". When a key
     * repeats, the later value wins.
     */
    private static Map<String, String> getQuery(Uri uri) {
        if (uri == null || TextUtils.isEmpty(uri.getQuery())) return null;
        String query = uri.getEncodedQuery();
        Map<String, String> result = new HashMap<>();
        // Pairs are split on the encoded query, so an encoded "&" or "=" inside a value does not
        // cut it. Each piece is split only at its first "=".
        for (String q : query.split("&")) {
            if (TextUtils.isEmpty(q) || !q.contains("="))
                continue;
            String[] pairs = q.split("=", 2);
            if (pairs.length != 2)
                continue;
            // "+" is turned into a space before percent-decoding, following form encoding.
            String key = Uri.decode(pairs[0].replace('+', ' '));
            String value = Uri.decode(pairs[1].replace('+', ' '));
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) continue;
            result.put(key, value);
        }
        return result;
    }
}
