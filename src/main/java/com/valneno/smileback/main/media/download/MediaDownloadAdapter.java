package com.valneno.smileback.main.media.download;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valneno.smileback.base.JDBaseFragment;

/**
 * Pages of the download screen: 0 lists finished downloads, 1 the ones still waiting or running.
 * Titles are read from the pages each time, so they carry the current counts after the tab strip
 * is refreshed.
 */
@Deprecated
public class MediaDownloadAdapter extends FragmentPagerAdapter {

    private JDBaseFragment[] fragments = new JDBaseFragment[]{new MediaDownloadedFragment(), new MediaDownloadingFragment()};
    private Context context;

    MediaDownloadAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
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
        return fragments[position].getTitle(context);
    }
}
