/*
 * Shows a count fetched from the examiner count endpoint and a connect button that starts an exam
 * call. The count is requested through the activity's ExaminerVM on every resume and whenever the
 * refresh control is tapped. setCount shows the number and enables connect only when it is
 * positive. Connecting requests a CallInfo. If one arrives while the fragment is still attached,
 * it is handed to CallHelper to place the call.
 */
package com.valneno.smileback.user.listen.examiner;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.ResponseError;
import com.valneno.smileback.user.listen.im.CallHelper;
import com.valneno.smileback.user.listen.model.CallInfo;
import com.valneno.smileback.user.listen.model.ExamCount;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ExaminerSettingsFragment extends JDBaseFragment {

    private TextView countView;
    private TextView connectView;

    @Override
    public Integer onCreateViewId() {
        return R.layout.fragment_examiner_settings;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        countView = view.findViewById(R.id.examiner_count);
        connectView = view.findViewById(R.id.examiner_connect);
        connectView.setOnClickListener(v -> {
            exam();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        view.findViewById(R.id.examiner_refresh).setOnClickListener(v -> {
            refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Starts at zero with connect disabled until the first count arrives.
        setCount(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        refresh();
    }

    private void setCount(int count) {
        // Example: a count of 0 or below disables connect, dims it to 60% and gives it pale text;
        // a count of 3 enables it at full opacity with white text.
        boolean enable = count > 0;
        countView.setText(String.valueOf(count));
        connectView.setEnabled(enable);
        connectView.setAlpha(enable ? 1 : 0.6f);
        if (enable) {
            connectView.setTextColor(Color.WHITE);
        } else {
            connectView.setTextColor(Color.parseColor("#CFEFED"));
        }
    }

    private void exam() {
        if (getActivity() == null) return;
        // The loading dialog is hidden on both the success path and the error path.
        showLoadingDialog(null);
        ((ExaminerActivity) getActivity()).getVM().exam(new Observer<Response<CallInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Response<CallInfo> response) {
                hideLoadingDialog();
                FragmentActivity activity = getActivity();
                // With null data or a detached fragment, the method returns here without calling
                // anyone; the dialog is already hidden.
                if (response.data == null || activity == null) return;
                CallHelper.getInstance().call(activity, response.data);
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                // Shows the detail text that ResponseError.errorCloud derives from the throwable.
                UIUtils.makeToast(getContext(), ResponseError.errorCloud(e).detail);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void refresh() {
        if (getActivity() == null) return;
        ((ExaminerActivity) getActivity()).getVM().number(new Observer<Response<ExamCount>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Response<ExamCount> response) {
                // Missing data is treated as a count of zero, which disables connect.
                int count = response.data == null ? 0 : response.data.count;
                setCount(count);
            }

            @Override
            public void onError(Throwable e) {
                // On error the previous count and button state are kept.
                UIUtils.makeToast(getContext(), ResponseError.errorCloud(e).detail);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
