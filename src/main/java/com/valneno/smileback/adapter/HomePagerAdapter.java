/*
 * Supplies a ViewPager with fragments built from a list of ViewPageInfo entries, each giving a
 * fragment class, its argument Bundle, a tab title and an icon resource. The constructor attaches
 * the adapter to the pager. getItem builds fragments on demand, and addFragment appends an entry
 * and notifies the pager so that every page is rebuilt.
 */
package com.valneno.smileback.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.valneno.smileback.bean.ViewPageInfo;
import com.valneno.smileback.icontab.IconPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {
    private Context mContext;
    private List<ViewPageInfo> mPageInfos = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm, ViewPager viewPager, List<ViewPageInfo> infos) {
        super(fm);
        mContext = viewPager.getContext();
        // Keeps the caller's list itself rather than a copy, so addFragment also grows the
        // caller's list.
        mPageInfos = infos;
        viewPager.setAdapter(this);
    }

    @Override
    public Fragment getItem(int position) {
        ViewPageInfo info = mPageInfos.get(position);
        return Fragment.instantiate(mContext, info.clazz.getName(), info.params);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages through
        // getItem.
        return POSITION_NONE;
    }

    @Override
    public int getIcon(int index) {
        return mPageInfos.get(index).iconResId;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageInfos.get(position).title;
    }

    @Override
    public int getCount() {
        return mPageInfos.size();
    }

    //动态添加Fragment
    public void addFragment(ViewPageInfo info) {
        if (info != null) {
            mPageInfos.add(info);
            notifyDataSetChanged();
        }
    }
}
