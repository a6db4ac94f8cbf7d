/*
 * Gives the pager a fixed login page at index 0 and a register page at index 1, each titled from
 * string resources.
 */
package com.valneno.smileback.user.login_register;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valneno.smileback.R;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.user.login_register.login.LoginFragment;
import com.valneno.smileback.user.login_register.register.RegisterFragment;

public class LoginRegisterAdapter extends FragmentPagerAdapter {

    /**
     * Both fragments are built once with the adapter, and getItem returns these same instances;
     * LoginRegisterActivity relies on this order when it jumps to index 1.
     */
    private BaseFragment[] fragments = new BaseFragment[]{new LoginFragment(), new RegisterFragment()};
    private String[] titles = new String[fragments.length];

    LoginRegisterAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        // titles is sized from fragments, but only indices 0 and 1 are filled, so a third page
        // would get a null title.
        titles[0] = context.getString(R.string.common_login);
        titles[1] = context.getString(R.string.common_register);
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
