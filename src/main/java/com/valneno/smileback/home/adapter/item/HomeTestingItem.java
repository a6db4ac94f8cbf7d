/*
 * Binds a testing block whose title, change-button text and HomeTesting list come from the
 * HomeBlock; the list is shown in a nested RecyclerView through a HomeTestingAdapter. Tapping the
 * change button logs "testing_next" and calls next. next sends the ids of the items in the block's
 * list to the view model's nextTesting and, on success, puts the returned batch on both the block
 * and the adapter. A loading dialog covers the request, and a failure shows a toast.
 */
package com.valneno.smileback.home.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valneno.smileback.R;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.api.ApiException;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.home.adapter.HomeTestingAdapter;
import com.valneno.smileback.home.model.HomeBlock;
import com.valneno.smileback.home.model.HomeTesting;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class HomeTestingItem extends BaseHomeItem {

    public static final int LAYOUT_ID = R.layout.home_view_testing;

    public HomeTestingItem(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(final HomeBlock item) {
        List<HomeTesting> list = item.getList(HomeTesting.class);
        setText(R.id.home_title_view, item.title);
        setText(R.id.home_change_view, item.linkText);
        getView(R.id.home_change_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppTrackHelper.track(mHomeFragment).trackButtonClick("testing_next");
                next(item);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        final HomeTestingAdapter adapter;
        RecyclerView recyclerView = getView(R.id.home_list_view);
        RecyclerView.Adapter itemAdapter = recyclerView.getAdapter();
        // The adapter is created once per holder and reused by cast on later binds.
        if (itemAdapter == null) {
            adapter = new HomeTestingAdapter(context, mHomeFragment);
            adapter.bindToRecyclerView(recyclerView);
        } else {
            adapter = (HomeTestingAdapter) itemAdapter;
        }
        adapter.setNewData(list);
    }

    /**
     * Builds the id string from the block's list at tap time and sends it together with the
     * block's infUrl.
     */
    private void next(final HomeBlock item) {
        String ids = ids(item.getList(HomeTesting.class));
        mHomeFragment.getVM().nextTesting(item.infUrl, ids, new ApiObserver<ApiResponse<List<HomeTesting>>>() {

            @Override
            protected void onStart() {
                mHomeFragment.showLoadingDialog();
            }

            @Override
            protected void onSuccess(ApiResponse<List<HomeTesting>> apiResponse) {
                // The dialog is hidden first in both onSuccess and onError, so it comes down
                // however the request ends.
                mHomeFragment.hideLoadingDialog();
                List<HomeTesting> list = apiResponse.data;
                // The block is updated as well as the adapter, since convert fills the adapter
                // from item.getList on every bind.
                item.changeList(list);
                // The adapter is looked up again instead of captured, and the update is skipped if
                // the list view has none.
                RecyclerView recyclerView = getView(R.id.home_list_view);
                HomeTestingAdapter adapter = (HomeTestingAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.setNewData(list);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                mHomeFragment.hideLoadingDialog();
                UIUtils.makeToast(context, ex.getMessage());
            }
        });
    }

    /**
     * Joins the ids with commas and no spaces, so ids 3, 7 and 9 give "3,7,9". A null or empty
     * list gives an empty string.
     */
    private String ids(List<HomeTesting> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // A comma goes before every id except the first.
                if (builder.length() > 0) {
                    builder.append(",");
                }
                HomeTesting item = list.get(i);
                builder.append(item.id);
            }
        }
        return builder.toString();
    }
}
