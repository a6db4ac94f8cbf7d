/*
 * Pager adapter that creates one CourseListFragment per category tag, gives each the shared crowd
 * and type tag lists, and caches them by position, so CourseFragment can call getItem directly to
 * reach the live page. Pages are shown and hidden with fragment transactions rather than detached
 * when they leave the pager.
 */
package com.valneno.smileback.course;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CourseListAdapter extends FragmentPagerAdapter {
    /**
     * getItem builds a page on first request and returns the cached instance afterwards; the cache
     * is keyed only by position.
     */
    private SparseArray<CourseListFragment> mFragments = new SparseArray<>();
    private List<String> mCategoryTags;
    private List<String> mCrowdTags;
    private List<String> mTypeTags;
    private FragmentManager fragmentManager;

    public CourseListAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public CourseListFragment getItem(int position) {
        CourseListFragment courseListFragment = mFragments.get(position);
        if (courseListFragment == null) {
            courseListFragment = CourseListFragment.newInstance(mCategoryTags.get(position), mCrowdTags, mTypeTags);
            mFragments.put(position, courseListFragment);
        }
        return courseListFragment;
    }

    @Override
    public int getCount() {
        // Zero until setData runs.
        return mCategoryTags == null ? 0 : mCategoryTags.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // commitAllowingStateLoss lets this run even after the host's state has been saved.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public void setData(List<String> categoryTags, List<String> crowdTags, List<String> typeTags) {
        mCategoryTags = categoryTags;
        mCrowdTags = crowdTags;
        mTypeTags = typeTags;
        notifyDataSetChanged();
    }
}
