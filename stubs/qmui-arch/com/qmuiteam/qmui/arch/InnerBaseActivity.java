// Stand-in for QMUI arch (com.qmuiteam:arch is not served; the core com.qmuiteam:qmui 2.0.1 is): activity/fragment bases and swipe back.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;

/** Keeps the activity registered with its skin manager while it is started. */
public abstract class InnerBaseActivity extends AppCompatActivity {

    private QMUISkinManager mSkinManager;
    private boolean mStarted;

    public void setSkinManager(QMUISkinManager skinManager) {
        if (mSkinManager != null && mStarted) {
            mSkinManager.unRegister(this);
        }
        mSkinManager = skinManager;
        if (skinManager != null && mStarted) {
            skinManager.register(this);
        }
    }

    public QMUISkinManager getSkinManager() {
        return mSkinManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStarted = true;
        if (mSkinManager != null) {
            mSkinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStarted = false;
        if (mSkinManager != null) {
            mSkinManager.unRegister(this);
        }
    }
}
