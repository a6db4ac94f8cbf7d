/*
 * Supplies the two pages of the listener pager: a settings fragment and a record fragment, each
 * created once per adapter. Titles are resolved when the adapter is built, and the second depends
 * on whether ListenConfig reports a regular listener.
 */
package com.valneno.smileback.user.listen.listener;

import com.valneno.smileback.user.listen.listener.record.JDListenerRecordFragment;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valneno.smileback.R;
import com.valneno.smileback.user.listen.ListenConfig;

@SuppressWarnings("all")
public class ListenerAdapter extends FragmentPagerAdapter {

    /**
     * getItem returns these same instances, and a position indexes the array directly.
     */
    private Fragment[] fragments = {
            new ListenerSettingsFragment(),
            new JDListenerRecordFragment()
    };

    private String[] titles = new String[2];

    ListenerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        titles[0] = context.getResources().getString(R.string.listener_settings);
        boolean isRegularListener = ListenConfig.getInstance().isRegular();
        // Regular listeners see listener_record, others listener_exam_record; this is read only at
        // construction.
        titles[1] = context.getResources().getString(isRegularListener ? R.string.listener_record : R.string.listener_exam_record);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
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
