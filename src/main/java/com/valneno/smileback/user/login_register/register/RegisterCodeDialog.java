/*
 * Shows a dialog with an image code and a text field, and hands every action to a CodeDelegate
 * instead of doing any network work itself. Tapping the image or the reload control asks the
 * delegate for a new image, which the delegate delivers back through setCode. Tapping enter passes
 * the trimmed input to checkImageCode, and a delegate that rejects the code calls setCodeError to
 * clear the field. The delegate must be assigned before the user acts, or those taps do nothing.
 */
package com.valneno.smileback.user.login_register.register;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterCodeDialog extends Dialog implements View.OnClickListener {
    private ImageView     codeView;
    private MaterialEditText codeEdit;

    /**
     * The constructor leaves this unset; the owner assigns it afterwards, and onClick skips every
     * delegate call while it is null.
     */
    public CodeDelegate delegate;

    public RegisterCodeDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        // setContentView must run before the findViewById calls below, since they search this
        // layout.
        setContentView(R.layout.register_code);

        codeView = findViewById(R.id.register_code_image);
        codeView.setOnClickListener(this);

        codeEdit = findViewById(R.id.register_code_input);

        findViewById(R.id.register_code_reload)
                .setOnClickListener(this);

        findViewById(R.id.register_code_enter)
                .setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.register_code_enter:
                // getText can return null, so code starts null and TextUtils.isEmpty rejects both
                // null and whitespace-only input after the trim.
                String code = null;
                if (null != codeEdit.getText()) {
                    code = codeEdit.getText().toString().trim();
                }
                if (TextUtils.isEmpty(code)) {
                    // The field's hint doubles as the message shown when nothing was entered.
                    UIUtils.makeToast(getContext(), codeEdit.getHint().toString());
                } else {
                    if (null != delegate && !TextUtils.isEmpty(code)) {
                        delegate.checkImageCode(this, code);
                    }
                }
                break;

            // Both the image itself and the reload control ask for a fresh image.
            case R.id.register_code_image:
            case R.id.register_code_reload:
                if (null != delegate) {
                    delegate.reloadImageCode(this);
                }
                break;
        }
    }

    /**
     * A null or empty path is ignored and the previous image stays; otherwise Glide loads the path
     * into the image view.
     */
    public void setCode(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        Glide.with(getContext())
                .load(imagePath)
                .into(codeView);
    }

    /**
     * Only clears the typed code; it does not fetch a new image, so the caller requests one
     * separately.
     */
    public void setCodeError() {
        codeEdit.setText(null);
    }

    /**
     * Each method receives the dialog, so the implementer can update it.
     */
    public interface CodeDelegate {
        void reloadImageCode(RegisterCodeDialog codeDialog);

        void checkImageCode(RegisterCodeDialog codeDialog, String code);
    }
}
