package com.valneno.smileback.main.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valneno.module.common.update.JDCommonUpdateHelper;
import com.valneno.smileback.user.token.JDUserHelper;

import kotlin.Unit;

/**
 * The older screens' update prompt. Version only says that an update is out; the release offered
 * (its note and download) is the one JDCommonUpdateHelper fetches, in its dialog.
 */
public class UpdateDialog {

    private final Context context;

    /**
     * Asked for by the user (About): the check shows progress and says when there is nothing new.
     */
    private boolean manual;

    private Dialog dialog;

    private DialogInterface.OnDismissListener onDismissListener;

    public UpdateDialog(Context context) {
        this.context = context;
    }

    public void setVersion(Version version, boolean manual) {
        this.manual = manual;
    }

    public void show() {
        String userId = JDUserHelper.Companion.getGet().userIdOrNull();
        if (manual) {
            JDCommonUpdateHelper.INSTANCE.checkUpdate(context, userId);
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        JDCommonUpdateHelper.INSTANCE.checkUpdateAutoShowDialog((Activity) context, userId, d -> {
            dialog = d;
            d.setOnDismissListener(onDismissListener);
            d.show();
            return Unit.INSTANCE;
        });
    }

    /**
     * Also applies to a dialog already shown, since the offer may come before or after this call.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }
}
