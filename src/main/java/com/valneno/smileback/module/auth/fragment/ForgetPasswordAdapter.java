/*
 * Feeds a ViewPager with two forgot-password pages: position 0 is created for phone input and
 * position 1 for email. Titles come from the auth_account_tab string array. Fragments are cached
 * by position, so repeated getItem calls return the same instance.
 */
package com.valneno.smileback.module.auth.fragment;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valneno.smileback.R;

public class ForgetPasswordAdapter extends FragmentPagerAdapter {

    private String[] mTabs;
    /**
     * Per-position cache. getItem fills it, and instantiateItem overwrites it with whatever
     * fragment the pager actually attached.
     */
    private SparseArray<ForgetPasswordFragment> mFragments;

    public ForgetPasswordAdapter(FragmentManager fm, Context context) {
        super(fm);

        mFragments = new SparseArray<>(2);

        mTabs = context.getResources().getStringArray(R.array.auth_account_tab);
    }

    @NonNull
    @Override
    public ForgetPasswordFragment getItem(int position) {
        ForgetPasswordFragment fragment = mFragments.get(position);
        if (fragment == null) {
            // Only position 0 is the phone page; position 1 gets the email variant.
            fragment = ForgetPasswordFragment.newInstance(position == 0);
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The super call can return a fragment the fragment manager already holds instead of
        // calling getItem, so the cache is updated with that instance.
        ForgetPasswordFragment fragment = (ForgetPasswordFragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles index the array directly, so it needs at least getCount entries.
        return mTabs[position];
    }

    @Override
    public int getCount() {
        return 2;
    }

}
