/*
 * Shows one guide page: it displays a drawable, and only on the last page it shows a start button
 * that opens MainActivity with a fade and closes the host activity. newInstance stores the
 * drawable and the last-page flag in the arguments Bundle, and onCreate reads them back before
 * onViewCreated uses them. The keys "res" and "last" must match in both places. Without arguments,
 * resId stays 0 and isLast stays false, so the button stays hidden.
 */
package com.valneno.smileback.launch.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public class GuideFragment extends JDBaseFragment implements View.OnClickListener {

    /**
     * Values go into the arguments Bundle rather than the constructor, so the framework restores
     * them when it recreates the fragment.
     */
    public static GuideFragment newInstance(@DrawableRes int drawableRes, boolean last) {
        GuideFragment instance = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("res", drawableRes);
        bundle.putBoolean("last", last);
        instance.setArguments(bundle);
        return instance;
    }

    private int resId;
    private boolean isLast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            resId = args.getInt("res");
            isLast = args.getBoolean("last");
        }
    }

    @Override
    public Integer onCreateViewId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void onViewCreated(View child) {
        super.onViewCreated(child);
        ImageView imageView = child.findViewById(R.id.guide_image);
        imageView.setImageResource(resId);
        TextView mStart = child.findViewById(R.id.guide_start);
        // GONE rather than INVISIBLE, so the hidden button takes no layout space on the earlier
        // pages.
        mStart.setVisibility(isLast ? View.VISIBLE : View.GONE);
        mStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //主页
        show(MainActivity.class, JDBaseActivity.AnimType.FADE);
        // getActivity() returns null once the fragment is detached. Finishing the host removes the
        // guide from the back stack, so Back from the main screen does not return to it.
        if (getActivity() != null) {
            getActivity().finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
