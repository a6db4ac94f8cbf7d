/*
 * Picks and shows the follow-up dialog for a call outcome described by a CallInfo. The static
 * handle first finds a host: with no activity in front, or with the launch screen in front, it
 * passes the CallInfo to MainActivity; otherwise it binds a delegate to the front activity. The
 * instance handle sorts the outcome by call state (online or offline, intercepted, or otherwise by
 * command) and by whether this side has a listener identity, then calls one dialog builder. Every
 * dialog is non-cancelable, and each button first clears all CallAlertDialogs and records the
 * click for analytics. Listener dialogs can chain: declining the recall prompt opens the
 * keep-online prompt.
 */
package com.valneno.smileback.user.listen.call;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.ResponseError;
import com.valneno.smileback.launch.JDLaunchActivity;
import com.valneno.smileback.main.MainActivity;
import com.valneno.smileback.user.listen.ListenActivity;
import com.valneno.smileback.user.listen.examiner.ExaminerActivity;
import com.valneno.smileback.user.listen.im.CallHelper;
import com.valneno.smileback.user.listen.listener.ListenerActivity;
import com.valneno.smileback.user.listen.listener.ListenerVM;
import com.valneno.smileback.user.listen.model.CallInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;

/**
 * Shows the follow-up dialogs for a finished or failed call.
 */
public class CallResultDelegate {

    /**
     * Host for every dialog, string lookup, toast and navigation this delegate makes.
     */
    Activity mActivity;

    private CallInfo mCallInfo;

    /**
     * Used only in listenerYES, to set the listener's online status on the server.
     */
    private ListenerVM vm = new ListenerVM();

    /**
     * Entry point. No dialog is built here unless an ordinary activity is in front.
     */
    public static void handle(CallInfo callInfo) {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            // With no activity on screen, MainActivity is started from the application context and
            // shows the dialog itself.
            MainActivity.startShowCallDialog(Utils.getApp(), callInfo);
        } else {
            // The launch screen is finished after MainActivity is started, so the dialog appears
            // over MainActivity.
            if (topActivity instanceof JDLaunchActivity) {
                MainActivity.startShowCallDialog(topActivity, callInfo);
                topActivity.finish();
            } else {
                CallResultDelegate callResultDelegate = new CallResultDelegate(topActivity, callInfo);
                callResultDelegate.handle();
            }
        }
    }

    private CallResultDelegate(Activity activity, CallInfo callInfo) {
        mActivity = activity;
        mCallInfo = callInfo;
    }

    /**
     * Requires mCallInfo and its oneself to be non-null, since both are read before any branch.
     */
    public void handle() {
        // A call that ended online or offline counts as completed. Offline only matters for a
        // listener, who then gets the notice that they were set offline.
        if (mCallInfo.isOnline() || mCallInfo.isOffline()) {
            if (mCallInfo.oneself.hasListenerIdentity()) {
                if (mCallInfo.isOffline()) {
                    listenerOffline();
                } else {
                    if (mCallInfo.isExam()) {
                        listenerYES("\u672c\u6b21\u8003\u8bd5\u5df2\u7ed3\u675f\uff0c\u662f\u5426\u7ee7\u7eed\u4e0a\u7ebf\uff1f", "\u7ee7\u7eed\u8003\u8bd5");
                    } else {
                        listenerYES("\u672c\u6b21\u901a\u8bdd\u5df2\u7ed3\u675f\uff0c\u662f\u5426\u7ee7\u7eed\u4e0a\u7ebf\uff1f", "\u7ee7\u7eed\u4e0a\u7ebf");
                    }
                }
            } else {
                if (mCallInfo.isExam()) {
                    examinerYES();
                } else {
                    userYES();
                }
            }
        } else if (mCallInfo.isIntercept()) {
            // Intercepted calls: a listener is offered an immediate recall, and a user gets the
            // not-enough message from resources.
            if (mCallInfo.oneself.hasListenerIdentity()) {
                if (mCallInfo.isExam()) {
                    listenerNo("\u672c\u6b21\u8003\u8bd5\u662f\u5426\u5b8c\u6210\uff1f", "\u672c\u6b21\u8003\u8bd5\u572825\u5206\u949f\u5185\u7ed3\u675f\uff0c\u5982\u679c\u662f\u610f\u5916\u4e2d\u65ad\uff0c\u8bf7\u7acb\u5373\u56de\u62e8\u3002", "\u7acb\u5373\u56de\u62e8", "\u8003\u8bd5\u5df2\u7ecf\u5b8c\u6210");
                } else {
                    listenerNo("\u672c\u6b21\u503e\u8bc9\u662f\u5426\u5b8c\u6210\uff1f", "\u672c\u6b21\u901a\u8bdd\u572825\u5206\u949f\u5185\u7ed3\u675f\uff0c\u5982\u679c\u662f\u610f\u5916\u4e2d\u65ad\uff0c\u8bf7\u7acb\u5373\u56de\u62e8\u3002", "\u7acb\u5373\u56de\u62e8", "\u901a\u8bdd\u5df2\u7ecf\u5b8c\u6210");
                }
            } else {
                userNo(mActivity.getString(R.string.call_not_enough_user_msg));
            }
        } else {
            // Neither completed nor intercepted: the branch follows command, and only busy,
            // no_response, cancel and reject produce output.
            if (mCallInfo.oneself.hasListenerIdentity()) {
                if (mCallInfo.recall) {
                    // The listener's recall was not answered
                    switch (mCallInfo.command) {
                        case "busy":
                        case "no_response":
                        case "cancel":
                        case "reject":
                            listenerNo(null, "\u672c\u6b21\u56de\u62e8\u672a\u63a5\u901a\uff0c\u662f\u5426\u7ee7\u7eed\u56de\u62e8\uff1f", "\u7ee7\u7eed\u56de\u62e8", "\u7ed3\u675f\u901a\u8bdd");
                            break;
                        // Any other command shows nothing.
                        default:
                            break;
                    }
                } else {
                    // An incoming call to the listener was not answered
                    switch (mCallInfo.command) {
                        case "busy":
                        case "no_response":
                        case "cancel":
                        case "reject":
                            // The caller's label comes from userIdentityName of the other party's
                            // identity.
                            listenerYES("\u6536\u5230" + userIdentityName(mCallInfo.another.identity) + "\u6765\u7535\uff0c\u4f46\u6ca1\u6709\u63a5\u901a\uff0c\u662f\u5426\u7ee7\u7eed\u4e0a\u7ebf\uff1f", "\u7ee7\u7eed\u4e0a\u7ebf");
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // The user's call did not get through
                if (mCallInfo.recall) {
                    switch (mCallInfo.command) {
                        case "busy":
                        case "no_response":
                        case "cancel":
                        case "reject":
                            userNo("\u70ed\u7ebf\u5fd7\u613f\u8005\u8fdb\u884c\u4e86\u70ed\u7ebf\u56de\u62e8\uff0c\u4f46\u672a\u6210\u529f\u63a5\u901a");
                            break;
                        default:
                            break;
                    }
                } else {
                    // Outside a recall, a user's own cancel gets only a toast, while the other
                    // three failure commands share one dialog.
                    switch (mCallInfo.command) {
                        case "busy":
                        case "no_response":
                        case "reject":
                            userNo("\u5bf9\u65b9\u65e0\u6cd5\u5e94\u7b54\n\u4f60\u53ef\u4ee5\u5c1d\u8bd5\u8fde\u63a5\u5176\u4ed6\u70ed\u7ebf\u5fd7\u613f\u8005\u54e6");
                            break;
                        case "cancel":
                            UIUtils.makeToast(mActivity, "\u5df2\u53d6\u6d88");
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Identity 2 maps to the first label; every other value, including 0 or an unknown code, falls
     * back to the second.
     */
    private String userIdentityName(int identity) {
        if (identity == 2) {
            return "\u8003\u5b98";
        }
        return "\u7528\u6237";
    }

    /**
     * Single-button notice. The button id -1 is DialogInterface.BUTTON_POSITIVE, whereas the other
     * one-button dialogs use BUTTON_NEGATIVE.
     */
    private void userNo(String message) {
        CallAlertDialog alertDialog = new CallAlertDialog(mActivity);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(message);
        alertDialog.setButton(-1, mActivity.getString(R.string.common_i_know), (di, i) -> {
            CallAlertDialog.dismissAll();
            SensorsDataAutoTrackHelper.trackDialog(di, i);
        });
        alertDialog.show();
    }

    private void userYES() {
        // The title is formatted from the other party's nickname and the recordNumber, passed as a
        // string.
        String nickname = mActivity.getString(R.string.call_enough_user_title, mCallInfo.another.nickname, String.valueOf(mCallInfo.recordNumber));

        CallAlertDialog alertDialog = new CallAlertDialog(mActivity);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(nickname);
        alertDialog.setMessage(mActivity.getString(R.string.call_enough_user_msg));
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mActivity.getString(R.string.common_i_know), (di, i) -> {
            CallAlertDialog.dismissAll();
            SensorsDataAutoTrackHelper.trackDialog(di, i);
        });
        alertDialog.show();
    }

    private void examinerYES() {

        CallAlertDialog alertDialog = new CallAlertDialog(mActivity);
        alertDialog.setCancelable(false);
        alertDialog.setMessage("\u8003\u8bd5\u7ed3\u675f\uff0c\u8bf7\u5173\u6ce8\u5fae\u4fe1\u63d0\u9192\u5e76\u53ca\u65f6\u5bf9\u6b64\u6b21\u901a\u8bdd\u586b\u5199\u8bc4\u4f30\u8868\u3002");
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mActivity.getString(R.string.common_i_know), (di, i) -> {
            CallAlertDialog.dismissAll();
            SensorsDataAutoTrackHelper.trackDialog(di, i);
        });
        alertDialog.show();

    }

    /**
     * Opens ListenActivity on its second page; CLEAR_TOP with SINGLE_TOP reuses an existing
     * instance and closes the activities above it.
     */
    private void gotToUserRecord() {
        Intent intent = new Intent(mActivity, ListenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("page_index", 1);
        mActivity.startActivity(intent);
    }

    /**
     * Same pattern for ListenerActivity. The negative button of listenerYES calls this before
     * going offline.
     */
    private void goToListenerRecord() {
        Intent intent = new Intent(mActivity, ListenerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("page_index", 1);
        mActivity.startActivity(intent);
    }

    /**
     * Same pattern for ExaminerActivity, page index 1.
     */
    private void goToExaminerRecord() {
        Intent intent = new Intent(mActivity, ExaminerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("page_index", 1);
        mActivity.startActivity(intent);
    }

    /**
     * Offline case of a completed call: a one-button notice, with no network request.
     */
    private void listenerOffline() {
        CallAlertDialog alertDialog = new CallAlertDialog(mActivity);
        alertDialog.setCancelable(false);
        alertDialog.setMessage("\u672c\u6b21\u901a\u8bdd\u5df2\u7ed3\u675f\uff0c\u5f53\u524d\u5df2\u4e0d\u5728\u670d\u52a1\u65f6\u95f4\u5185\uff0c\u5df2\u81ea\u52a8\u4e0b\u7ebf");
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mActivity.getString(R.string.common_i_know), (di, i) -> {
            CallAlertDialog.dismissAll();
            SensorsDataAutoTrackHelper.trackDialog(di, i);
        });
        alertDialog.show();
    }

    /**
     * Recall prompt. Both buttons dismiss all dialogs before acting, so the next dialog or call
     * screen does not sit on top of this one.
     */
    private void listenerNo(String title, String message, String rightButton, String leftButton) {
        CallAlertDialog alertDialog = new CallAlertDialog(mActivity);
        alertDialog.setCancelable(false);
        // A null or empty title is skipped, which is how the unanswered-recall prompt shows a
        // message only.
        if (!TextUtils.isEmpty(title)) {
            alertDialog.setTitle(title);
        }
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, rightButton, (di, i) -> {
            CallAlertDialog.dismissAll();
            // Asks the server to recall the same record; a failure shows the error detail as a
            // toast.
            CallApi.recall(mCallInfo.recordId, new io.reactivex.Observer<Response<CallInfo>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Response<CallInfo> oneselfResponse) {
                    // The returned CallInfo is passed to CallHelper, which places the new call
                    // from this activity.
                    CallHelper.getInstance().call(mActivity, oneselfResponse.data);
                }

                @Override
                public void onError(Throwable e) {
                    UIUtils.makeToast(mActivity, ResponseError.errorCloud(e).detail);
                }

                @Override
                public void onComplete() {

                }
            });
            SensorsDataAutoTrackHelper.trackDialog(di, i);
        });
        // Declining the recall opens the keep-online prompt, choosing the exam or call text by
        // isExam just as handle does.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, leftButton, (di, i) -> {
            CallAlertDialog.dismissAll();
            if (mCallInfo.isExam()) {
                listenerYES("\u672c\u6b21\u8003\u8bd5\u5df2\u7ed3\u675f\uff0c\u662f\u5426\u7ee7\u7eed\u4e0a\u7ebf\uff1f", "\u7ee7\u7eed\u8003\u8bd5");
            } else {
                listenerYES("\u672c\u6b21\u901a\u8bdd\u5df2\u7ed3\u675f\uff0c\u662f\u5426\u7ee7\u7eed\u4e0a\u7ebf\uff1f", "\u7ee7\u7eed\u4e0a\u7ebf");
            }
            SensorsDataAutoTrackHelper.trackDialog(di, i);
        });
        alertDialog.show();
    }

    /**
     * Keep-online prompt. Positive keeps the listener online and confirms with a toast, and
     * negative goes offline.
     */
    private void listenerYES(String message, String rightButton) {
        CallAlertDialog alertDialog = new CallAlertDialog(mActivity);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, rightButton, (di, i) -> {
            CallAlertDialog.dismissAll();
            // true requests online status. The toast appears only after the server replies through
            // onNext.
            vm.onlineStatus(true, new io.reactivex.Observer<Response<String>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Response<String> stringResponse) {
                    UIUtils.makeToast(mActivity, "\u5df2\u4fdd\u6301\u5728\u7ebf\uff0c\u8bf7\u52ff\u5173\u95ed\u6216\u9000\u51faAPP\u54e6");
                }

                @Override
                public void onError(Throwable e) {
                    UIUtils.makeToast(mActivity, ResponseError.errorCloud(e).detail);
                }

                @Override
                public void onComplete() {

                }
            });
            SensorsDataAutoTrackHelper.trackDialog(di, i);
        });
        // The negative label comes from resources, while the positive label is passed in by the
        // caller.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mActivity.getString(R.string.call_enough_listener_cancel), (di, i) -> {
            CallAlertDialog.dismissAll();
            // Negative: opens the listener record page first, then sets the listener offline. The
            // result of that request is ignored, and a failure shows the error detail.
            goToListenerRecord();
            vm.onlineStatus(false, new io.reactivex.Observer<Response<String>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Response<String> stringResponse) {

                }

                @Override
                public void onError(Throwable e) {
                    UIUtils.makeToast(mActivity, ResponseError.errorCloud(e).detail);
                }

                @Override
                public void onComplete() {

                }
            });
            SensorsDataAutoTrackHelper.trackDialog(di, i);
        });
        alertDialog.show();
    }
}
