/*
 * Keeps a flattened list of filter entries and sets up a three-column grid, and answers the reset
 * and confirm buttons with short toasts. setData turns each filter definition into a header entry
 * followed by one entry per value. init looks up the RecyclerView in the root view and gives it
 * the grid layout.
 */
package com.valneno.smileback.fragment.filter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.adapter.filter.FilterDetailAdapter;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.bean.experts.FiltersDetailBean;
import com.valneno.smileback.bean.experts.MoreFilterEntity;
import com.valneno.smileback.bean.experts.ValuesBean;
import com.valneno.smileback.utils.JDXLToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NewFilterMoreFragment extends BaseFragment {
    private List<MoreFilterEntity> moreFilterEntities = new ArrayList<>();
    private List<FilterDetailAdapter> moreFilterAdapters = new ArrayList<>();
    private RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_more_new;
    }

    @Override
    public void init() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.more_filter_rv);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Earlier entries are discarded first; filters with 2 and 3 values yield 7 entries in the
     * order header, 2 values, header, 3 values.
     */
    public void setData(List<FiltersDetailBean> moreFilterList) {
        moreFilterEntities.clear();
        for (FiltersDetailBean filtersDetailBean : moreFilterList) {
            // The header records the filter name and whether its type is "checkbox".
            moreFilterEntities.add(new MoreFilterEntity(true, filtersDetailBean.getName(), filtersDetailBean.getType().equals("checkbox")));
            for (ValuesBean valuesBean : filtersDetailBean.getValues()) {
                moreFilterEntities.add(new MoreFilterEntity(valuesBean));
            }
        }
    }

    @OnClick({R.id.more_filter_confirm_tv, R.id.more_filter_reset_tv})
    public void onViewClicked(View view) {
        // Both buttons only show a toast; no selection state is read or changed.
        switch (view.getId()) {
            case R.id.more_filter_reset_tv:
                JDXLToastUtils.showShortToast("更多筛选项重置按钮点击");
                break;
            case R.id.more_filter_confirm_tv:
                JDXLToastUtils.showShortToast("更多筛选项确认按钮点击");

                break;
        }

    }
}
