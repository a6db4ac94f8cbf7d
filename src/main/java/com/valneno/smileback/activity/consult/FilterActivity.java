/*
 * Builds the expert filter screen: a left list of eight category labels and a pager of eight
 * filter fragments in the same order, so list row i and page i are the same category. Turning a
 * page highlights the matching row through the shared static adapter, and an ExpertsTagBean event
 * moves the pager to whichever row the adapter has selected. Filter fragments post
 * ExpertsFilterContentBean events that mark their row as chosen. The two checkboxes are restored
 * from ConsultingUserActivity.mapBean and are only sent on confirm, followed by
 * ExpertsFilterResultEvent. Reset clears the checkboxes, the row marks and the shared URL map,
 * then posts RestFilterEvent.
 */
package com.valneno.smileback.activity.consult;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.adapter.consult.FilterAcdapter;
import com.valneno.smileback.adapter.consult.FilterFragmentAdapter;
import com.valneno.smileback.base.branchz.BaseBranchActivity;
import com.valneno.smileback.bean.ExpertsFilterContentBean;
import com.valneno.smileback.bean.ExpertsTagBean;
import com.valneno.smileback.bean.FilterLeftBean;
import com.valneno.smileback.event.ExpertsFilterResultEvent;
import com.valneno.smileback.event.RestFilterEvent;
import com.valneno.smileback.fragment.consult.FilterCityFragment;
import com.valneno.smileback.fragment.consult.FilterDateFragment;
import com.valneno.smileback.fragment.consult.FilterFieldFragment;
import com.valneno.smileback.fragment.consult.FilterGenreFragment;
import com.valneno.smileback.fragment.consult.FilterMoneyFragment;
import com.valneno.smileback.fragment.consult.FilterObjectFragment;
import com.valneno.smileback.fragment.consult.FilterSexFragment;
import com.valneno.smileback.fragment.consult.FilterTypeFragment;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterActivity extends BaseBranchActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Static and reassigned on every initRecyclerViewLeft, so it holds the adapter of the most
     * recently created screen until that screen is destroyed.
     */
    public static FilterAcdapter adapter;

    @BindView(R.id.fiter_recycler)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.cb_junior)
    CheckBox cbJinior;
    @BindView(R.id.cb_available)
    CheckBox cbAvailable;

    /**
     * Row labels for the left list; their order must match the fragment order in initFragment,
     * since row index and page index are used interchangeably.
     */
    String[] strData = new String[]{"方式", "城市",
            "性别", "价格", "可预约\n时间段", "领域", "对象", "流派"};


    @Override
    public void init() {

        setTitleCenter(getResources().getString(R.string.gtzx_fiter_bar_fiter));

        getTitleBarRightClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeData();
                SensorsUtils.track5(FilterActivity.this,
                        SensorscConfig.TYPE_TOOLBAR,
                        String.valueOf(getToolbar().getId()),
                        SensorscConfig.trackButton(0),
                        String.valueOf(v.getId()),
                        SensorscConfig.TITLE_CLOSE
                );
            }
        });

        // Checking a box only records a tracking event; its state is posted as a filter value only
        // when confirm is pressed.
        cbJinior.setOnCheckedChangeListener(this);

        cbAvailable.setOnCheckedChangeListener(this);


        // Runs before the fragments and list are built, so the checkboxes show the values kept
        // from an earlier confirm.
        setCheckboxSelect();
        initFragment();
        initRecyclerViewLeft();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbat_menu, menu);
        initMessageMenu(menu, false);
        return super.onCreateOptionsMenu(menu);
    }

    private void initFragment() {

        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new FilterTypeFragment());
        fragmentList.add(new FilterCityFragment());
        fragmentList.add(new FilterSexFragment());
        fragmentList.add(new FilterMoneyFragment());
        fragmentList.add(new FilterDateFragment());
        fragmentList.add(new FilterFieldFragment());
        fragmentList.add(new FilterObjectFragment());
        fragmentList.add(new FilterGenreFragment());
        viewPager.setAdapter(new FilterFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // With a limit equal to the page count, all eight fragments stay alive, so a page keeps
        // its selection when the user moves to another category.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the left list highlight in step with the visible page; this relies on both
                // using the same index order.
                adapter.setCurrentSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    protected void onDestroy() {
        // Clears the static adapter only when it still belongs to this screen, so destroying an
        // older instance does not wipe the adapter of a newer one.
        if (recyclerViewLeft != null && recyclerViewLeft.getAdapter() == adapter) {
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void succeed(Object result, int tag) {

    }

    @Override
    public void error(Object result, int tag) {

    }

    private void initRecyclerViewLeft() {
        adapter = new FilterAcdapter(this);
        adapter.addItems(initLeftData());
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewLeft.setAdapter(adapter);
        adapter.setCurrentSelect(0);//默认选择第一个

    }


    /**
     * Builds a fresh bean per label, so calling it again (as reset does) drops any chosen marks on
     * the rows.
     */
    public List<FilterLeftBean> initLeftData() {

        List<FilterLeftBean> stringList = new ArrayList<>();
        for (int i = 0; i < strData.length; i++) {
            FilterLeftBean bean = new FilterLeftBean();
            bean.setContent(strData[i]);
            stringList.add(bean);
        }
        return stringList;
    }

    @Subscribe
    public void onEvent(ExpertsTagBean bean) {

        // viewPager is set to null by the view binding's unbind, so an event arriving after that
        // is ignored.
        if (viewPager != null) {
            viewPager.setCurrentItem(adapter.getCurrentSelect());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The tracked value is the box label with the new state appended, for example the label
        // text followed by "true".
        String content = "";
        if (compoundButton == cbJinior) {
            content = cbJinior.getText().toString();
        }
        if (compoundButton == cbAvailable) {
            content = cbAvailable.getText().toString();
        }

        SensorsUtils.track3(this,
                SensorscConfig.TYPE_CHECK_BOX,
                String.valueOf(compoundButton.getId()),
                content + b
        );
    }


    /**
     * Wraps one checkbox value as a filter event: contentId 1 for checked, 0 for unchecked, the
     * same encoding setCheckboxSelect reads back.
     */
    public void sendCheckOnly(String type, int num, boolean isCheck) {

        ExpertsFilterContentBean bean = new ExpertsFilterContentBean();
        bean.setNum(num);
        bean.setType(type);
        if (isCheck) {
            bean.setContentId(1);
        } else {
            bean.setContentId(0);
        }
        EventBus.getDefault().post(bean);

    }


    /**
     * 重置按钮
     */
    @OnClick(R.id.tv_rest)
    public void onRest() {
        cbJinior.setChecked(false);
        cbAvailable.setChecked(false);

        // Replacing the rows with fresh ones removes every chosen mark before the fragments are
        // told to reset.
        adapter.getDataList().clear();
        adapter.addItems(initLeftData());
        adapter.setCurrentSelect(0);

        EventBus.getDefault().post(new RestFilterEvent());
        ExpertsFilterContentBean bean = new ExpertsFilterContentBean();

        // Clears the shared query map held by ConsultingUserActivity so no earlier filter values
        // remain after reset.
        ConsultingUserActivity.mapKeyValueUrl.clear();

        SensorsUtils.track3(this,
                SensorscConfig.trackButton(0),
                String.valueOf(R.id.tv_rest),
                getResources().getString(R.string.gtzx_fiter_bar_fiter_rest)
        );

    }


    /**
     * 确定按钮
     */
    @OnClick(R.id.tv_confirm)
    public void onConfirm() {

        // Uses num 8 for the junior box and 9 for the available box, the same numbers
        // setCheckboxSelect looks up; the checkbox events go out before the result event so
        // receivers have every value when the result event arrives.
        sendCheckOnly(ConsultingUserActivity.expertsBean.getData().getAttributes().getFilters().getOnly_junior().getKey(),
                8, cbJinior.isChecked());

        sendCheckOnly(ConsultingUserActivity.expertsBean.getData().getAttributes().getFilters().getOnly_available().getKey(),
                9, cbAvailable.isChecked());

        ExpertsFilterResultEvent bean = new ExpertsFilterResultEvent();

        EventBus.getDefault().post(bean);

        SensorsUtils.track3(FilterActivity.this,
                SensorscConfig.trackButton(0),
                String.valueOf(R.id.tv_confirm),
                getResources().getString(R.string.gtzx_fiter_bar_fiter_sure)
        );

        // Finishing here means the screen closes only after all events are posted.
        finish();
    }


    @Subscribe
    public void onEvent(ExpertsFilterContentBean beans) {
        // Numbers 8 and 9 are the checkbox events this screen posts itself; the left list has only
        // rows 0 to 7, so they must not be used as row indexes.
        if (beans.getNum() != 8 && beans.getNum() != 9) {

            // A positionSelect of 0 clears the mark on the row, any other value sets it; only that
            // row is redrawn.
            if (beans.getPositionSelect() != 0) {
                adapter.getDataList().get(beans.getNum()).setRound(true);
            } else {
                adapter.getDataList().get(beans.getNum()).setRound(false);
            }

            adapter.notifyItemChanged(beans.getNum());

        }
    }


    /**
     * 设置复选框是否打钩
     */
    private void setCheckboxSelect() {
        // Either entry may be missing, in which case the box keeps its layout default.
        if (ConsultingUserActivity.mapBean.get(8) != null) {
            cbJinior.setChecked((ConsultingUserActivity.mapBean.get(8).getContentId() == 1));
        }
        if (ConsultingUserActivity.mapBean.get(9) != null) {
            cbAvailable.setChecked((ConsultingUserActivity.mapBean.get(9).getContentId() == 1));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The first back press is consumed and closes without posting anything, so unconfirmed
        // choices are discarded; repeated key events go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            closeData();


            SensorsUtils.track3(this,
                    SensorscConfig.trackButton(0),
                    String.valueOf(keyCode),
                    SensorscConfig.KEY_EVENT_BACK
            );
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Shared by the close button and the back key; it sends no filter events, unlike onConfirm.
     */
    private void closeData() {
        finish();
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return SensorsUtils.trackActivity(
                "咨询师筛选"
        );
    }


}
