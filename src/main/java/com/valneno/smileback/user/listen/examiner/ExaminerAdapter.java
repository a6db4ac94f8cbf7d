/*
 * Supplies the examiner pager with its two fragments, settings at position 0 and records at
 * position 1. Their tab titles are loaded from string resources in the same order.
 */
package com.valneno.smileback.user.listen.examiner;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valneno.smileback.R;

public class ExaminerAdapter extends FragmentPagerAdapter {

    /**
     * Both fragments are created once with the adapter, and getItem returns these same instances.
     * getCount follows this array's length, so titles must be kept the same size and order.
     */
    private Fragment[] fragments = new Fragment[]{new ExaminerSettingsFragment(), new ExaminerRecordFragment()};
    private String[] titles = new String[2];

    ExaminerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        titles[0] = context.getResources().getString(R.string.examiner_settings);
        titles[1] = context.getResources().getString(R.string.examiner_record);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments[i];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
