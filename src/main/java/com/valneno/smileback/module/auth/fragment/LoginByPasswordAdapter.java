/*
 * Feeds a ViewPager with two password-login pages: position 0 is created for phone input and
 * position 1 for email. Titles come from the auth_account_tab array. Fragments are cached by
 * position, so getItem keeps returning the instance the pager last attached.
 */
package com.valneno.smileback.module.auth.fragment;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valneno.smileback.R;

public class LoginByPasswordAdapter extends FragmentPagerAdapter {

    private String[] mTabs;
    /**
     * Per-position cache, filled by getItem and replaced in instantiateItem by the fragment the
     * pager actually uses.
     */
    private SparseArray<LoginByPasswordFragment> mFragments;

    public LoginByPasswordAdapter(FragmentManager fm, Context context) {
        super(fm);

        mFragments = new SparseArray<>(2);

        mTabs = context.getResources().getStringArray(R.array.auth_account_tab);
    }

    @NonNull
    @Override
    public LoginByPasswordFragment getItem(int position) {
        LoginByPasswordFragment fragment = mFragments.get(position);
        if (fragment == null) {
            // Position 0 is the phone page; position 1 is the email page.
            fragment = LoginByPasswordFragment.newInstance(position == 0);
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The super call may hand back a fragment the fragment manager already holds instead of
        // calling getItem, so the cache is refreshed from it.
        LoginByPasswordFragment fragment =
                (LoginByPasswordFragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the string array directly, so it needs at least two entries.
        return mTabs[position];
    }

    /**
     * Builds a tag of the form "android:switcher:<viewId>:<id>"; for example, viewId 5 and id 1
     * give "android:switcher:5:1".
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
