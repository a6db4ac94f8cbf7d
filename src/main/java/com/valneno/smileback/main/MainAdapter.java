package com.valneno.smileback.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valneno.module.consult.center.JDConsultCenterFragment;
import com.valneno.module.course.main.JDCourseCenterFragment;
import com.valneno.module.mine.main.center.JDNewUserMineFragment;
import com.valneno.smileback.home.main.host.JDHomeFragment;

/**
 * The pages of MainActivity's bottom tabs, in tab order: 0 home, 1 consultation, 2 learns, 3 mine.
 * The instances are kept, so getItem always gives the page shown for that tab.
 */
public class MainAdapter extends FragmentPagerAdapter {

    private final Fragment[] fragments = new Fragment[]{
            new JDHomeFragment(),
            new JDConsultCenterFragment(),
            new JDCourseCenterFragment(),
            new JDNewUserMineFragment()
    };

    public MainAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
