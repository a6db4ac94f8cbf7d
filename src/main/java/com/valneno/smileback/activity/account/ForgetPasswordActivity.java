/*
 * Lets a user reset a forgotten password by checking the account, verification code and new
 * password locally, then posting them to the server, which answers with a session. The send-code
 * button opens a graphical validation dialog; when a GraphVCodePassedEvent reaches the subscriber
 * method, the button is disabled and a 60-second countdown runs on its label. On success the
 * session is cached, and the activity either opens a survey or routes by the stack value from the
 * starting intent: open home, close, or close and refresh web content. Each route posts EventBus
 * events so other components can react to the login.
 */
package com.valneno.smileback.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.code19.library.VerificationUtils;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.HomeActivity;
import com.valneno.smileback.activity.web.SurveyActivity;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.callbacks.LoginSignupCallback;
import com.valneno.smileback.event.BuildWebSocketEvent;
import com.valneno.smileback.event.GraphVCodePassedEvent;
import com.valneno.smileback.event.LoginFinishEvent;
import com.valneno.smileback.event.UploadPushTokenEvent;
import com.valneno.smileback.event.WebRefreshEvent;
import com.valneno.smileback.fragment.account.GraphValidateCodeFragment;
import com.valneno.smileback.models.LoginOrSignup;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLRemoveUnderlineUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForgetPasswordActivity extends JDXLActivity implements View.OnClickListener {
	private TextInputEditText mUsernameEdtTxt;
	private TextInputEditText mPasswordEdtTxt;
	private TextInputEditText mVcodeEdtTxt;
	private TextView mSendVcodeTv;
	/**
	 * Chooses the route in reset after success: 0 opens home, 1 closes, 2 closes with a web
	 * refresh. Any other value matches no case, so the activity stays open. It is also passed to
	 * SurveyActivity as FLAG.
	 */
	private int stackSituation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbar.setTitle(R.string.forget_password);
		mToolbar.setTitleTextColor(getResources().getColor(R.color.colorToolbarText));
		mToolbar.setNavigationIcon(R.drawable.back);
		setSupportActionBar(mToolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				trackClick("", SensorsUtils.VALUE_BACK, "", "");
				performBack();
			}
		});
		initCustomerService();
		mUsernameEdtTxt = (TextInputEditText) findViewById(R.id.username_etv);
		mPasswordEdtTxt = (TextInputEditText) findViewById(R.id.password_etv);
		mVcodeEdtTxt = (TextInputEditText) findViewById(R.id.vcode_etv);
		mSendVcodeTv = (TextView) findViewById(R.id.send_vcode_tv);
		mSendVcodeTv.setOnClickListener(this);
		TextView mFinishBtn = (TextView) findViewById(R.id.finish_btn);
		mFinishBtn.setOnClickListener(this);
		// A missing extra defaults to 1, the plain close route.
		stackSituation = getIntent().getIntExtra(SignupOrLoginActivity.STACK_COUNT_KEY, 1);
	}

	private void initCustomerService() {
		TextView mServicePhoneTv = (TextView) findViewById(R.id.service_phone_tv);
		JDXLRemoveUnderlineUtils.removeTvUnderline(mServicePhoneTv);
		TextView mServiceEmailTv = (TextView) findViewById(R.id.service_email_tv);
		JDXLRemoveUnderlineUtils.removeTvUnderline(mServiceEmailTv);
	}

	/**
	 * Account and code are trimmed but the password is sent as typed, so its spaces are kept.
	 * onClick shows a progress dialog before calling this, and every callback branch dismisses it.
	 */
	private void reset() {
		OkHttpUtils
				.post()
				.url(JDXLClient.BASE_API + "/api/v1/user_accounts/valid")
				.addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
				.addParams("user_account[account_id]", mUsernameEdtTxt.getText().toString().trim())
				.addParams("user_account[token]", mVcodeEdtTxt.getText().toString().trim())
				.addParams("user_account[new_password]", mPasswordEdtTxt.getText().toString())
				.addParams("device", JDXLApplication.getInstance().getDeviceInfo())
				.build()
				.execute(new LoginSignupCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						JDXLToastUtils.showShortToast("网络异常,请重试");
						dismissProgressDialogCycle();
					}

					@Override
					public void onResponse(LoginOrSignup response, int id) {
						// A non-null errors object wins and its detail is shown. No errors but no
						// meta is treated as an unknown error.
						if (response.errors == null) {
							if (response.meta != null) {
								cacheSession(response.meta.getSession());
								JDXLToastUtils.showShortToast("设置成功");
								dismissProgressDialogCycle();
								JDXLApplication.getInstance().updateDistinctId();
								if (response.data.survey == null) { //若没有调查问卷则直接跳转
									// This switch runs only when the response carries no survey
									// path.
									switch (stackSituation) {
										case 0:
											openHome();
											break;
										case 1:
											back();
											break;
										case 2:
											backToRefresh();
											break;
									}
								} else {
									Bundle bundle = new Bundle();
									// The survey path is appended to BASE_URL. The stack value
									// goes with it as FLAG so the survey screen can route
									// afterwards.
									bundle.putString("url", JDXLClient.BASE_URL + response.data.survey);
									bundle.putInt("FLAG", stackSituation);
									openActivity(SurveyActivity.class, bundle);
									EventBus.getDefault().post(new LoginFinishEvent());
									finish();
								}
							} else {
								JDXLToastUtils.showShortToast("未知的错误发生了");
								dismissProgressDialogCycle();
							}
						} else {
							JDXLToastUtils.showShortToast(response.errors.getDetail());
							dismissProgressDialogCycle();
						}

					}
				});
	}

	/**
	 * Of the three exit routes, only this one starts HomeActivity. All three post
	 * LoginFinishEvent, BuildWebSocketEvent and UploadPushTokenEvent, then finish.
	 */
	private void openHome() {
		Intent intent = new Intent(ForgetPasswordActivity.this, HomeActivity.class);
		startActivity(intent);
		EventBus.getDefault().post(new LoginFinishEvent());
		EventBus.getDefault().post(new BuildWebSocketEvent());
		EventBus.getDefault().post(new UploadPushTokenEvent());
		finish();
	}

	private void back() {
		EventBus.getDefault().post(new LoginFinishEvent());
		EventBus.getDefault().post(new BuildWebSocketEvent());
		EventBus.getDefault().post(new UploadPushTokenEvent());
		finish();
	}

	/**
	 * Same as back, plus a WebRefreshEvent posted second so the web content reloads.
	 */
	private void backToRefresh() {
		EventBus.getDefault().post(new LoginFinishEvent());
		EventBus.getDefault().post(new WebRefreshEvent());
		EventBus.getDefault().post(new BuildWebSocketEvent());
		EventBus.getDefault().post(new UploadPushTokenEvent());
		finish();
	}

	/**
	 * The trimmed input passes if it is exactly 11 characters long or if it matches the email
	 * check. For example, "13800000000" passes on length alone, with no digit check.
	 */
	private boolean checkUsername() {
		boolean valid = false;
		String inputUserName = mUsernameEdtTxt.getText().toString().trim();
		if (inputUserName.length() == 0) {
			JDXLToastUtils.showShortToast("请输入手机号/邮箱");
		} else if (inputUserName.length() != 11 && !VerificationUtils.matcherEmail(inputUserName)) {
			JDXLToastUtils.showShortToast("手机号/邮箱是无效的");
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * After trimming, the code must be exactly 6 characters; any other non-zero length shows the
	 * same error toast.
	 */
	private boolean checkVCode() {
		boolean valid = false;
		String inputVCode = mVcodeEdtTxt.getText().toString().trim();
		if (inputVCode.length() == 0) {
			JDXLToastUtils.showShortToast("请填写验证码");
		} else if (inputVCode.length() != 6) {
			JDXLToastUtils.showShortToast("验证码错误");
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * Length is counted on the raw text, without trimming, so "  abcd" (6 characters with two
	 * spaces) passes.
	 */
	private boolean checkPassWord() {
		boolean valid = false;
		if (mPasswordEdtTxt.length() == 0) {
			JDXLToastUtils.showShortToast("请填写密码");
		} else if (mPasswordEdtTxt.length() < 6) {
			JDXLToastUtils.showShortToast("请设置至少6位密码");
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.send_vcode_tv:
				// The dialog is shown only for a valid account and receives the scene string
				// "sign_in". The countdown starts later, from the event handler, not here.
				if (checkUsername()) {
					GraphValidateCodeFragment graphValidateCodeFragment = new GraphValidateCodeFragment();
					graphValidateCodeFragment.setData(mUsernameEdtTxt.getText().toString().trim(), "sign_in");
					graphValidateCodeFragment.show(getFragmentManager(), "GraphValidateCodeFragment");
				}
				// The click is tracked whether or not validation passed.
				trackClick("", "获取验证码", "", "");
				break;
			case R.id.finish_btn:
				// The && short-circuits, so only the first failing check shows its toast.
				if (checkUsername() && checkVCode() && checkPassWord()) {
					showProgressDialog(this, "提交", "正在提交..", false);
					reset();
				}
				trackClick("", "完成", "", "");
				break;
		}
	}

	/**
	 * Runs 60000 ms with a tick every 1000 ms. The label shows whole seconds left, e.g. 45000 ms
	 * gives "剩余45s". onFinish re-enables the button and restores its text.
	 */
	CountDownTimer timer = new CountDownTimer(60000, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			if (mSendVcodeTv != null) {
				mSendVcodeTv.setText("剩余" + millisUntilFinished / 1000 + "s");
			}
		}

		@Override
		public void onFinish() {
			if (mSendVcodeTv != null) {
				mSendVcodeTv.setEnabled(true);
				mSendVcodeTv.setText(R.string.send_vcode_tv);
			}
		}
	};

	@Subscribe
	public void onGraphVcodePassedEvent(GraphVCodePassedEvent event) {
		// Disabling the button blocks a new request until the timer's onFinish.
		mSendVcodeTv.setEnabled(false);
		timer.start();
		mVcodeEdtTxt.requestFocus();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SensorsUtils.trackAppViewScreen(this, getString(R.string.forget_password));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops ticks from arriving after the activity is destroyed.
		timer.cancel();
	}

	private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
		SensorsUtils.track_click(this, parentName, name, text, xpath);
	}

	@Override
	public String getUrl() {
		return null;
	}
}
