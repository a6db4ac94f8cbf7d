// Stand-in for QMUI arch (com.qmuiteam:arch is not served; the core com.qmuiteam:qmui 2.0.1 is): activity/fragment bases and swipe back.
package com.qmuiteam.qmui.arch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Activity that hosts a stack of QMUIFragments in a container with id {@link #getContextViewId()}.
 * On first creation it shows {@link #instantiationFirstFragment} of {@link #getDefaultFirstFragment()}.
 * Back pops the stack; with one fragment left it finishes.
 */
public abstract class QMUIFragmentActivity extends InnerBaseActivity {

    private static final String TAG = "QMUIFragmentActivity";

    protected abstract int getContextViewId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(getContextViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            Class<? extends QMUIFragment> cls = getDefaultFirstFragment();
            if (cls != null) {
                QMUIFragment fragment = instantiationFirstFragment(cls, getIntent());
                if (fragment != null) {
                    String tag = fragment.getClass().getSimpleName();
                    getSupportFragmentManager().beginTransaction()
                            .add(getContextViewId(), fragment, tag)
                            .addToBackStack(tag)
                            .commit();
                }
            }
        }
    }

    /** The fragment shown first; none by default. */
    @Nullable
    protected Class<? extends QMUIFragment> getDefaultFirstFragment() {
        return null;
    }

    /** Makes the first fragment with its no-argument constructor, the intent extras as arguments. */
    @Nullable
    protected QMUIFragment instantiationFirstFragment(Class<? extends QMUIFragment> cls, Intent intent) {
        try {
            QMUIFragment fragment = cls.newInstance();
            if (intent != null && intent.getExtras() != null) {
                fragment.setArguments(intent.getExtras());
            }
            return fragment;
        } catch (IllegalAccessException | InstantiationException e) {
            Log.e(TAG, "Can not instantiate " + cls.getName(), e);
            return null;
        }
    }

    @Nullable
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getContextViewId());
    }

    public void startFragment(QMUIFragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .replace(getContextViewId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Pops the top fragment; finishes when it is the last one. */
    public void popBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStackImmediate();
        } else {
            finish();
        }
    }

    /** Pops back to the newest fragment of this class, keeping it. */
    public void popBackStack(Class<? extends QMUIFragment> cls) {
        getSupportFragmentManager().popBackStack(cls.getSimpleName(), 0);
    }

    @Override
    public void onBackPressed() {
        Fragment current = getCurrentFragment();
        if (current instanceof QMUIFragment) {
            ((QMUIFragment) current).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
