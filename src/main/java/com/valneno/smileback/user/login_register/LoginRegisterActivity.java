/*
 * Hosts the login and registration pages as two swipeable tabs, and handles the close button and
 * taps on the background. The launching intent picks the starting tab and, through KEY_MARK, how
 * closing behaves: either a call into MainVM or a plain dismiss of this screen.
 */
package com.valneno.smileback.user.login_register;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.base.BaseActivity;
import com.valneno.smileback.main.MainVM;

public class LoginRegisterActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_MARK = "mark";
    public static final String KEY = "key"; //true:注册 false:登录
    /**
     * Read once in onCreate from KEY_MARK, and false when the extra is absent; onClick uses it to
     * choose how the close button leaves.
     */
    private boolean mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        findViewById(R.id.login_register_close).setOnClickListener(this);
        findViewById(R.id.login_register_content).setOnClickListener(this);
        LoginRegisterAdapter adapter = new LoginRegisterAdapter(getSupportFragmentManager(), this);
        ViewPager viewPager = findViewById(R.id.login_register_pager);
        viewPager.setAdapter(adapter);
        SlidingTabLayout tabLayout = findViewById(R.id.login_register_tab);
        tabLayout.setViewPager(viewPager);
        mark = getIntent().getBooleanExtra(KEY_MARK, false);
        boolean key = getIntent().getBooleanExtra(KEY, false);
        // Page 1 is the register fragment in LoginRegisterAdapter's order, so KEY true opens on
        // registration; otherwise the pager stays on page 0, login.
        if (key) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_register_close:
                if (mark) {
                    MainVM.getInstance().finish(2);
                } else {
                    dismiss();
                }
                break;
            case R.id.login_register_content:
                dismissKeyboard();
                break;
        }
    }

    @Override
    public boolean isNeedNav() {
        return false;
    }
}
