// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex, not served): the
// material BottomNavigationView plus position-based selection and a two-way ViewPager binding.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewEx extends BottomNavigationView {
    private OnItemSelectedListener userListener;
    private ViewPager viewPager;
    private boolean smoothScroll;
    private ViewPager.OnPageChangeListener pageListener;

    public BottomNavigationViewEx(@NonNull Context context) {
        super(context);
        super.setOnItemSelectedListener(this::onItemSelected);
    }

    public BottomNavigationViewEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        super.setOnItemSelectedListener(this::onItemSelected);
    }

    public BottomNavigationViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnItemSelectedListener(this::onItemSelected);
    }

    /** The listener runs first; when it accepts the item, a bound ViewPager follows. */
    @Override
    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener listener) {
        userListener = listener;
    }

    private boolean onItemSelected(@NonNull MenuItem item) {
        boolean accepted = userListener == null || userListener.onNavigationItemSelected(item);
        if (accepted && viewPager != null) {
            int position = getMenuItemPosition(item);
            if (position >= 0 && viewPager.getCurrentItem() != position) {
                viewPager.setCurrentItem(position, smoothScroll);
            }
        }
        return accepted;
    }

    /** Page changes select the item at the same position, and item taps turn the pager. */
    public void setupWithViewPager(ViewPager viewPager, boolean smoothScroll) {
        if (this.viewPager != null && pageListener != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
        if (viewPager == null) {
            return;
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (getCurrentItem() != position) {
                    setCurrentItem(position);
                }
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
    }

    /** The item's index in the menu, or -1. */
    public int getMenuItemPosition(MenuItem item) {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == item.getItemId()) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the selected item, or -1. */
    public int getCurrentItem() {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == getSelectedItemId()) {
                return i;
            }
        }
        return -1;
    }

    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    public int getItemCount() {
        return getMenu().size();
    }
}
