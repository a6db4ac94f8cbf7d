/*
 * Supplies the two listen pages, hotline list then call record, with their titles taken from
 * string resources.
 */
package com.valneno.smileback.user.listen;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valneno.smileback.R;

class ListenAdapter extends FragmentPagerAdapter {

    private Fragment fragments[];
    private String[] titles;

    ListenAdapter(FragmentManager fm, Context context) {
        super(fm);
        // Both fragments are created once here, and getItem returns these same instances by
        // position, so positions 0 and 1 must line up with titles.
        fragments = new Fragment[]{new ListenListFragment(), new ListenRecordFragment()};
        titles = new String[2];
        titles[0] = context.getResources().getString(R.string.listen_hot_line);
        titles[1] = context.getResources().getString(R.string.listen_record);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
