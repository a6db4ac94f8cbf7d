/*
 * Hosts the home screen: a pager of fragments switched by an icon tab bar, covered at first by a
 * splash image that a timer later animates out and hides. onInit binds the views, starts the timer
 * and wires adapter, pager and tabs together. Back presses are dropped while the splash shows and
 * otherwise need two presses within two seconds to leave.
 */
package com.valneno.smileback.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fast.library.ui.ActivityStack;
import com.fast.library.ui.ContentView;
import com.valneno.smileback.R;
import com.valneno.smileback.Utils.DownTimer;
import com.valneno.smileback.adapter.HomePagerAdapter;
import com.valneno.smileback.event.EventFragmentInit;
import com.valneno.smileback.helper.FragmentHelper;
import com.valneno.smileback.icontab.IconTabLayout;
import com.valneno.smileback.view.MyViewPager;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.activity_home)
public class HomeActivity extends CommonActivity {

    @Bind(R.id.viewPager)
    MyViewPager mViewPager;
    @Bind(R.id.iconTab)
    IconTabLayout iconTab;

    private HomePagerAdapter mAdapter;
    private long mExitTime = 0;

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // Binding must come before initFragments, which dereferences mViewPager and iconTab.
        ButterKnife.bind(this);
        timer.start();
        initFragments();
    }


    private void initFragments() {
        mAdapter = new HomePagerAdapter(getSupportFragmentManager(), mViewPager, FragmentHelper.create());
        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        iconTab.setBackgroundResource(R.color.tab_gb);
        iconTab.setOnTabSeclectedListener(new IconTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // The position is posted on the default bus first, then the pager jumps there
                // without scroll animation.
                EventBus.getDefault().post(new EventFragmentInit(position));
                mViewPager.setCurrentItem(position, false);
            }
        });
        iconTab.setViewPager(mViewPager);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    //程序启动时的启动图
    private DownTimer timer = new DownTimer(4000, 1000) {
        @Override
        public void onFinish() {
            final ImageView iv_splash = (ImageView) findViewById(R.id.iv_splash);
            Animation animation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.splash_anim);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    iv_splash.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            iv_splash.startAnimation(animation);
        }
    };

    /**
     * Back is ignored while the splash image is still showing.
     */
    @Override
    public void onBackPressed() {
        // The splash is set GONE only in its animation's end callback, so back stays ignored
        // through both timer and animation.
        if (findViewById(R.id.iv_splash).getVisibility() != View.VISIBLE) {
            long currentTime = System.currentTimeMillis();
            // First press at 10000 ms: 10000 - 0 > 2000, so the toast shows and mExitTime becomes
            // 10000; a press at 11500 (gap 1500) exits, one at 12500 (gap 2500) toasts again.
            if (currentTime - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = currentTime;
            } else {
                finish();
                // After this activity finishes, AppExit is asked to close the rest of the app.
                ActivityStack.create().AppExit();
            }
        }
    }
}
