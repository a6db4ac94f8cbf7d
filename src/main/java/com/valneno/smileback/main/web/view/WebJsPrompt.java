/*
 * Builds a dialog that answers a web page's JavaScript prompt with one text field. Positive passes
 * the field's text to JsPromptResult.confirm, while negative or a cancel through back or an
 * outside touch calls cancel. The caller can prefill the field with setDefaultValue before showing
 * the builder.
 */
package com.valneno.smileback.main.web.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.valneno.smileback.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;

public class WebJsPrompt extends AlertDialog.Builder implements DialogInterface.OnClickListener {

    private JsPromptResult result;
    private EditText editText;

    public WebJsPrompt(Context context, JsPromptResult result) {
        super(context);
        this.result = result;
        // 构建布局
        float density = getContext().getResources().getDisplayMetrics().density;
        // L and P are 16dp and 15dp converted to pixels. At density 2.0 this gives 32px side
        // margins and 30px padding.
        final int L = (int) (density * 16);
        final int P = (int) (density * 15);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(L, 0, L, 0);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        editText = new EditText(getContext());
        editText.setLayoutParams(layoutParams);
        // The left padding is 5dp smaller than the other sides, so at density 2.0 it is 30 - 10 =
        // 20px.
        editText.setPadding(P - (int) (density * 5), P, P, P);
        // The field is still empty at this point, so this puts the cursor at position 0.
        editText.setSelection(editText.getText().length());
        setView(editText);
        setNegativeButton(R.string.common_cancel, this);
        setPositiveButton(R.string.common_enter, this);
        // Back or a touch outside cancels, so the page's prompt call still gets its answer.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
    }

    /**
     * Prefills the field with the page's default answer. Whatever text is in the field when the
     * positive button is tapped is what confirm receives.
     */
    public void setDefaultValue(String value) {
        editText.setText(value);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The text is read at click time, so the user's edits are included, and an empty field
            // gives an empty string.
            result.confirm(editText.getText().toString());
        } else {
            result.cancel();
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
