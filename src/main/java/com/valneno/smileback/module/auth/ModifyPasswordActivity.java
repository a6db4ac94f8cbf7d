/*
 * Lets a signed-in user change their password using three password fields and a submit button.
 * Each field reports edits through onPasswordChanged, which enables the button only when all three
 * report complete input. Pressing the button validates the new password locally and checks that
 * the confirmation matches. Only then does it send the original and new passwords through AuthVM,
 * closing the screen on success.
 */
package com.valneno.smileback.module.auth;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.api.ApiException;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.module.auth.model.AuthInfo;
import com.valneno.smileback.module.auth.view.PasswordEditView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ModifyPasswordActivity extends JDBaseActivity implements View.OnClickListener, PasswordEditView.OnPasswordListener {

    public static void start(JDBaseActivity activity) {
        activity.show(ModifyPasswordActivity.class);
    }

    private AuthVM vm = new AuthVM();

    private PasswordEditView mOriginalPasswordView;
    private PasswordEditView mNewPasswordView;
    private PasswordEditView mConfirmPasswordView;
    private Button mModifyPasswordView;

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.auth_activity_modify_password;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        mOriginalPasswordView = (PasswordEditView) findViewById(R.id.original_password_view);
        mNewPasswordView = (PasswordEditView) findViewById(R.id.new_password_view);
        mConfirmPasswordView = (PasswordEditView) findViewById(R.id.confirm_password_view);
        mModifyPasswordView = (Button) findViewById(R.id.modify_password_view);
        mOriginalPasswordView.setOnPasswordListener(this);
        mNewPasswordView.setOnPasswordListener(this);
        mConfirmPasswordView.setOnPasswordListener(this);
        mModifyPasswordView.setOnClickListener(this);
        findViewById(R.id.root_view).setOnClickListener(this);
        // Only the original-password field has its length limit turned off, so an existing
        // password outside the new-password length range can still be entered.
        mOriginalPasswordView.enablePasswordLengthLimit(false);
    }

    @Override
    public void onPasswordChanged() {
        // All three fields must report complete input; if any one is cleared, the button turns off
        // again.
        if (
                mOriginalPasswordView.isInputComplete()
                        && mNewPasswordView.isInputComplete()
                        && mConfirmPasswordView.isInputComplete()
        ) {
            mModifyPasswordView.setEnabled(true);
        } else {
            mModifyPasswordView.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modify_password_view:
                modifyPassword();
                break;
            case R.id.root_view:
                dismissKeyboard();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void modifyPassword() {
        final String originalPassword = mOriginalPasswordView.getPassword();
        final String newPassword = mNewPasswordView.getPassword();
        final String confirmPassword = mConfirmPasswordView.getPassword();
        // The new password must be 6 to 20 ASCII letters or digits, so "abc12" (5 chars) and
        // "abc_123" (underscore) are rejected while "abc123" passes. The original password is not
        // checked here.
        if (!newPassword.matches("^[A-Za-z0-9]{6,20}$")) {
            UIUtils.makeToast(this, R.string.auth_new_password_rule);
            return;
        }
        // TextUtils.equals compares content and treats two nulls as equal; any mismatch stops the
        // request with a toast.
        if (!TextUtils.equals(newPassword, confirmPassword)) {
            UIUtils.makeToast(this, R.string.auth_password_inconformity);
            return;
        }
        // Validation runs before this call, so the server only receives a new password that
        // matches the rule and its confirmation.
        vm.modifyPassword(originalPassword, newPassword, new ApiObserver<ApiResponse<AuthInfo>>() {
            @Override
            protected void onStart() {
                showLoadingDialog();
            }

            @Override
            protected void onSuccess(ApiResponse<AuthInfo> response) {
                hideLoadingDialog();
                // Shows the server's own message, then closes the screen; on error the screen
                // stays open so the user can retry.
                UIUtils.makeToast(ModifyPasswordActivity.this, response.message);
                dismiss();
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                UIUtils.makeToast(ModifyPasswordActivity.this, e.getMessage());
            }
        });
    }
}
