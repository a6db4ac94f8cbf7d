/*
 * Shows the listener settings screen: call figures for regular listeners, an online/offline
 * switch, and links to profile editing, a discussion page and training. Profile data first comes
 * from the listener cached in ListenConfig. A fresh request through the hosting activity's
 * ListenerVM then replaces it and refreshes the cache and the online flag. The switch mirrors
 * ListenConfig's online flag through its LiveData. A user toggle goes through a permission check
 * and the status request, and the switch stays disabled while a request is running. Both
 * onViewCreated overrides rely on the views bound in the one-argument version.
 */
package com.valneno.smileback.user.listen.listener;

import com.valneno.smileback.user.listen.listener.info.JDListenerInfoActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.ResponseError;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.listen.ListenConfig;
import com.valneno.smileback.user.listen.ListenPermissionHelper;
import com.valneno.smileback.user.listen.model.Listener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

public class ListenerSettingsFragment extends JDBaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private TextView monthView;
    private TextView totalView;

    private TextView stateView;
    private Switch stateSwitch;

    private View settingView;
    private View infoView;

    @Override
    public Integer onCreateViewId() {
        return R.layout.fragment_listener_settings;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        monthView = view.findViewById(R.id.listener_settings_month);
        totalView = view.findViewById(R.id.listener_settings_total);

        stateView = view.findViewById(R.id.listener_settings_state);
        stateSwitch = view.findViewById(R.id.listener_settings_state_switch);
        // Disabled until the first profile request answers through onNext or onError, so the user
        // cannot toggle before the state is known.
        stateSwitch.setEnabled(false);
        stateSwitch.setOnCheckedChangeListener(this);

        settingView = view.findViewById(R.id.listener_settings);

        infoView = view.findViewById(R.id.listener_settings_info);
        infoView.setOnClickListener(this);

        view.findViewById(R.id.listener_settings_community).setOnClickListener(this);
        view.findViewById(R.id.listener_settings_training).setOnClickListener(this);

        // Fills the view from the cached listener first so values appear before the network reply;
        // refresh then overwrites them.
        changeRegularInfo(ListenConfig.getInstance().getListener());
        refresh();
    }

    /**
     * Only regular listeners see the settings block, and a null listener hides it and leaves both
     * figures untouched. Each figure is divided by 3600 and printed with two decimals, so
     * callMonth 5400 shows 1.50. Locale.CHINA keeps a point as the decimal separator whatever the
     * device locale is.
     */
    private void changeRegularInfo(Listener listener) {
        boolean isRegular = listener != null && listener.isRegular();
        settingView.setVisibility(isRegular ? View.VISIBLE : View.GONE);
        if (listener != null) {
            monthView.setText(String.format(Locale.CHINA, "%.2f", (listener.callMonth / 3600f)));
            totalView.setText(String.format(Locale.CHINA, "%.2f", (listener.callTotal / 3600f)));
        }
    }

    /**
     * Fetches the profile through the hosting activity's VM, so it does nothing while the fragment
     * is detached; the cast assumes the host is a ListenerActivity.
     */
    private void refresh() {

        if (getActivity() == null) {
            return;
        }

        ((ListenerActivity) getActivity()).getVM().user(new Observer<Response<Listener>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog is hidden again in both onNext and onError; onComplete has nothing to
                // do.
                showLoadingDialog(getString(R.string.common_loading));
            }

            @Override
            public void onNext(Response<Listener> res) {
                hideLoadingDialog();
                stateSwitch.setEnabled(true);

                changeRegularInfo(res.data);

                // Any status except an empty one or "offline" counts as online here, so "busy" is
                // online. This test is wider than Listener.isOnline, which accepts only free or
                // busy.
                boolean isOnline = !TextUtils.isEmpty(res.data.status) && !"offline".equals(res.data.status);
                // Caches the flag and the listener so later screens and the next view creation
                // start from these values.
                ListenConfig.getInstance().setOnline(isOnline);
                ListenConfig.getInstance().setListener(res.data);
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                stateSwitch.setEnabled(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows the cached state at once, then follows changes through LiveData. The observer is
        // bound to this fragment's lifecycle and treats a null value as offline.
        loadStatus(ListenConfig.getInstance().isOnline());

        ListenConfig.getInstance().getOnlineLiveData().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOnline) {
                if (isOnline == null) isOnline = false;
                loadStatus(isOnline);
            }
        });

    }

    /**
     * setChecked fires onCheckedChanged. When the value equals ListenConfig.isOnline(), that
     * handler sends no request, so updating the display does not loop back to the server.
     */
    public void loadStatus(boolean isOnline) {
        stateSwitch.setChecked(isOnline);
        stateView.setText(isOnline ? R.string.listener_settings_state_online : R.string.listener_settings_state_offline);
    }

    @Override
    public void onClick(View v) {
        // Every exit path reports the click to SensorsData, including the early return when the
        // fragment is detached.
        ListenerActivity activity = (ListenerActivity) getActivity();
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.listener_settings_info:
                // [埋点] 倾听者-个人信息-编辑
                MineTrackHelper.track(activity).track("edit-button");
                showOld(new Intent(activity, JDListenerInfoActivity.class), null);
                break;
            case R.id.listener_settings_community:
                // [埋点] 倾听者-个人信息-交流圈
                MineTrackHelper.track(activity).track("discussion");
                // Passes a relative path, while the training link below is built from the web base
                // URL; showWeb receives both forms.
                WebActivity.showWeb("questions?part=listeners", activity);
                break;
            case R.id.listener_settings_training:
                // [埋点] 倾听者-个人信息-在线培训
                MineTrackHelper.track(activity).track("trainning");
                WebActivity.showWeb(JDXLClient.BASE_URL(JDXLClient.URL_TYPE.WEB) + "landings/wiki_of_listening_2019", activity);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ListenerActivity activity = (ListenerActivity) getActivity();
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        // Only a real change from the cached flag sends a request. Programmatic setChecked calls
        // from loadStatus, a denied permission or an error revert arrive here with matching values
        // and stop.
        if (ListenConfig.getInstance().isOnline() != isChecked) {
            online(activity, isChecked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Going online needs the listen permissions first; going offline is sent straight away.
     */
    private void online(ListenerActivity activity, boolean isOnline) {
        // [埋点] 倾听者-个人信息-切换“在线”或“忙碌中”按钮
        MineTrackHelper.track(activity).put("status", isOnline ? "1" : "0").track("switch-button");
        if (isOnline) {
            if (ListenPermissionHelper.hasPermission(activity)) {
                requestOnlineApi(activity, true);
            } else {
                ListenPermissionHelper.showRequestPermissionDialog(activity, true, new ListenPermissionHelper.OnNextTask() {

                    @Override
                    public void onNext() {
                        requestOnlineApi(activity, true);
                    }

                    @Override
                    public void onDenied() {
                        // Unchecking fires onCheckedChanged with false, and while ListenConfig
                        // still reports offline that handler sends nothing.
                        stateSwitch.setChecked(false);
                    }
                });
            }
        } else {
            requestOnlineApi(activity, false);
        }

    }

    private void requestOnlineApi(ListenerActivity activity, boolean isOnline) {
        activity.getVM().onlineStatus(isOnline, new Observer<Response<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Disabled while the request runs so the user cannot queue another toggle.
                stateSwitch.setEnabled(false);
            }

            @Override
            public void onNext(Response<String> response) {
                stateSwitch.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
                stateSwitch.setEnabled(true);
                // Flips the switch back because the status was not changed. ListenConfig is not
                // updated on error, so the onCheckedChanged this triggers sees matching values and
                // sends nothing. The parsed error detail is then shown as a toast.
                stateSwitch.setChecked(!stateSwitch.isChecked());

                UIUtils.makeToast(getContext(), ResponseError.errorCloud(e).detail);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
