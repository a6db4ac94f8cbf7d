/*
 * Shows the text carried under JDXLConstant.DATA_KEY in a broadcast as a long toast centered on
 * the screen.
 */
package com.valneno.smileback.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.valneno.smileback.JDXLConstant;

public class ToastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String content = intent.getStringExtra(JDXLConstant.DATA_KEY);
        // A missing or empty extra shows nothing.
        if (!TextUtils.isEmpty(content)){
            Toast toast = Toast.makeText(context,content,Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
    }
}
