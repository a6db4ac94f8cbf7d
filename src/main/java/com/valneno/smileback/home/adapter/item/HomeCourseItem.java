/*
 * Binds a course block: a title, a change-batch button and a nested list of courses. The nested
 * adapter is created once and bound to the RecyclerView, then reused on later binds of a recycled
 * holder. Pressing the button records a click and requests the next batch through the fragment's
 * view model, sending the block's request URL and the comma-joined ids of the courses currently in
 * the block. The reply is handed back to the block and pushed to the adapter, with a loading
 * dialog shown while the call runs.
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
import com.valneno.smileback.home.adapter.HomeCourseAdapter;
import com.valneno.smileback.home.model.HomeBlock;
import com.valneno.smileback.home.model.HomeCourse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class HomeCourseItem extends BaseHomeItem {
    public final static int LAYOUT_ID = R.layout.home_view_course;

    public HomeCourseItem(View view) {
        super(view);
    }

    public void convert(final HomeBlock item) {
        final List<HomeCourse> list = item.getList(HomeCourse.class);

        this.setText(R.id.home_title_view, item.title);

        //换一批
        this.setText(R.id.home_change_view, item.linkText);
        this.getView(R.id.home_change_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppTrackHelper.track(mHomeFragment)
                        .trackButtonClick("learns_next");
                next(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        RecyclerView listView = this.getView(R.id.home_list_view);
        // Reused when this holder was bound before; otherwise it is created with the context and
        // fragment, which must already be set.
        HomeCourseAdapter adapter = (HomeCourseAdapter) listView.getAdapter();
        if (adapter == null) {
            adapter = new HomeCourseAdapter(this.context, this.mHomeFragment);
            adapter.bindToRecyclerView(listView);
        }

        adapter.setNewData(list);
    }

    private void next(final HomeBlock block) {
        final String ids = ids(block.getList(HomeCourse.class));

        mHomeFragment.getVM().nextCourse(
                block.infUrl,
                ids,
                new ApiObserver<ApiResponse<List<HomeCourse>>>() {
                    @Override
                    protected void onStart() {
                        mHomeFragment.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(ApiResponse<List<HomeCourse>> response) {
                        mHomeFragment.hideLoadingDialog();
                        final List<HomeCourse> list = response.data;
                        // The block gets the new batch before the adapter does, because the ids
                        // for the following request are read from the block, not from the adapter.
                        block.changeList(list);
                        RecyclerView listView = getView(R.id.home_list_view);
                        HomeCourseAdapter adapter = (HomeCourseAdapter) listView.getAdapter();
                        if (adapter != null) {
                            adapter.setNewData(list);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mHomeFragment.hideLoadingDialog();
                        UIUtils.makeToast(context, e.getMessage());
                    }
                }
        );
    }

    /**
     * Joins each courseId with commas and no spaces, e.g. ids 12 and 34 give "12,34"; a null or
     * empty list gives an empty string.
     */
    private String ids(List<HomeCourse> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int index = 0, count = list.size(); index < count; index++) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(list.get(index).courseId);
            }
        }
        return sb.toString();
    }
}
