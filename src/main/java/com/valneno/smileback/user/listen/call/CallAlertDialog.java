/*
 * AlertDialog that records itself in a static list of weak references when shown and removes
 * itself when dismissed, so dismissAll can close every such dialog still listed. show and dismiss
 * swallow exceptions from the base class, and a show that throws is not recorded.
 */
package com.valneno.smileback.user.listen.call;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CallAlertDialog extends AlertDialog implements DialogInterface.OnDismissListener {

    /**
     * Weak references keep the list from holding dialogs alive; an entry whose dialog was
     * collected yields null and is skipped.
     */
    private static List<WeakReference<Dialog>> dialogs = new ArrayList<>();

    public CallAlertDialog(Context context) {
        super(context);
        setOnDismissListener(this);
    }

    @Override
    public void show() {
        try {
            super.show();
            dialogs.add(new WeakReference<>(this));
        } catch (Exception e) {

        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        int size = dialogs.size();
        // Only the first matching entry is removed before the loop stops, since indexes shift
        // after a removal.
        for (int i = 0; i  < size; i++) {
            Dialog temp = dialogs.get(i).get();
            if (temp == dialog) {
                dialogs.remove(i);
                break;
            }
        }
    }

    public static void dismissAll() {
        int size = dialogs.size();
        for (int i = 0; i < size; i++) {
            Dialog dialog = dialogs.get(i).get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        // The list is emptied after the loop whatever each dismiss did.
        dialogs.clear();
    }
}
