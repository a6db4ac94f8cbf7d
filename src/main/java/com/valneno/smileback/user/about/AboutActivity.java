package com.valneno.smileback.user.about;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.launch.LaunchVM;
import com.valneno.smileback.launch.debug.DebugActivity;
import com.valneno.smileback.main.update.UpdateDialog;
import com.valneno.smileback.main.update.Version;
import com.valneno.smileback.main.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends JDBaseActivity implements View.OnClickListener {

    private Button updateButton;

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.activity_about;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        TextView currentVersion = findViewById(R.id.about_current_version);
        // The version label shows a fixed string written into the code, not a value read from the
        // package at runtime.
        currentVersion.setText("20200630");
        updateButton = findViewById(R.id.about_update);
        // The update button stays hidden until the version request below returns data that asks
        // for an update, so on an error or an empty response it never appears.
        updateButton.setVisibility(View.GONE);
        updateButton.setOnClickListener(this);
        findViewById(R.id.about_me).setOnClickListener(this);
        findViewById(R.id.about_agreement).setOnClickListener(this);
        findViewById(R.id.about_privacy_policy).setOnClickListener(this);

        String cn = getResources().getString(R.string.about_copyright, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        TextView textView = findViewById(R.id.about_copyright);
        textView.setText(cn);
        FloatingActionButton button = findViewById(R.id.main_debug);
        // Zero alpha together with disabled leaves the debug button in the layout but invisible
        // and inert, so its click handler cannot fire while these settings hold.
        button.setAlpha(0f);
        button.setEnabled(false);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(DebugActivity.class, AnimType.MODAL);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        new LaunchVM().version(new Observer<Response<Version>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Version> response) {
                // The callback may run after the view has been torn down or with an empty payload,
                // so both are checked before the button is touched.
                if (updateButton != null && response.data != null) {
                    boolean show = false;
                    // Either a forced update or a plain new version is enough to show the button;
                    // in every other case it is set back to GONE.
                    if (response.data.version_forceupdate || response.data.new_version) {
                        show = true;
                    }
                    updateButton.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_me:
                WebActivity.showWeb("about", this);
                break;
            case R.id.about_agreement:
                WebActivity.showWeb(JDXLClient.URL_AGREEMENT, this);
                break;
            case R.id.about_privacy_policy:
                WebActivity.showWeb("/landings/apple_privacy", this);
                break;
            case R.id.about_update:
                // The dialog uses the version cached in the app context, not the response that
                // made the button visible, so with nothing cached the click only records analytics
                // and returns.
                Version version = AppContext.getInstance().version;
                if (version == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                UpdateDialog dialog = new UpdateDialog(this);
                dialog.setVersion(version, true);
                dialog.show();
                break;
        }
        // Reached by every case except the early return above, which does its own tracking, so
        // each click is reported exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public String getScreenUrl() {
        // Appends this screen's path to the base activity's screen URL.
        return super.getScreenUrl() + "landings/users_about";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = super.getTrackProperties();
        properties.put("$screen_name", "About");
        properties.put("$title", "关于");
        return properties;
    }
}
