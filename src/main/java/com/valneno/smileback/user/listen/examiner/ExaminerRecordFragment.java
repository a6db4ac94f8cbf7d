/*
 * Shows the examiner's paged list of listen records with pull-to-refresh and load-more. Each
 * refresh asks the activity's ExaminerVM for page 1, replaces the list and resets page to 1.
 * Refreshes run on every resume, on pull and on taps of the status view. Load-more asks for the
 * page after the last one loaded and appends it. A page of 20 or more items keeps load-more
 * enabled, and fewer disables it.
 */
package com.valneno.smileback.user.listen.examiner;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.utils.TimeUtil;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.user.listen.model.ListenRecord;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExaminerRecordFragment extends JDBaseFragment implements OnRefreshLoadMoreListener {

    private Adapter adapter = new Adapter();
    private SmartRefreshLayout refreshLayout;
    private StatusView mStatusView;
    /**
     * Last page loaded successfully; 0 means no refresh has succeeded yet, and load-more is
     * refused in that state.
     */
    private int page = 0;

    @Override
    public Integer onCreateViewId() {
        return R.layout.fragment_examiner_record;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        refreshLayout = view.findViewById(R.id.listen_record_refresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a refresh returns a full page.
        refreshLayout.setEnableLoadMore(false);

        mStatusView = view.findViewById(R.id.mStatusView);
        // Tapping the status view, for example after a failed load, retries a refresh.
        mStatusView.setOnClickListener(v -> {
            onRefresh(refreshLayout);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RecyclerView recordList = view.findViewById(R.id.listen_record_list);
        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(recordList);

        // Blank 8dp header that adds space above the first record.
        View headerView = new View(getContext());
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(8)));
        adapter.addHeaderView(headerView);

        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_logo, null);
        adapter.addFooterView(footerView);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from page 1 every time the fragment resumes, dropping any pages appended
        // earlier.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Does nothing while detached, because the view model is reached through the activity.
        if (getActivity() == null) return;
        ((ExaminerActivity) getActivity()).getVM().record(1, new Observer<Response<List<ListenRecord>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The status view gets one code when the request starts, another on error, and
                // different codes for empty and non-empty results below.
                mStatusView.setStatus(1);
            }

            @Override
            public void onNext(Response<List<ListenRecord>> response) {
                ExaminerRecordFragment.this.refreshLayout.finishRefresh();
                int size = 0;
                if (response.data != null) size = response.data.size();
                // Null data counts as 0. Example: 20 records enables load-more, while 19 marks
                // this as the last page.
                ExaminerRecordFragment.this.refreshLayout.setEnableLoadMore(size >= 20);
                // Replaces the list rather than appending to it, so earlier loaded pages are
                // discarded.
                adapter.setNewData(response.data);
                page = 1;
                if (size == 0) mStatusView.setStatus(3);
                else mStatusView.setStatus(4);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the current list and page stay as they were.
                ExaminerRecordFragment.this.refreshLayout.finishRefresh();
                mStatusView.setStatus(2);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A load-more before any successful refresh, or while detached, only stops the spinner.
        if (page == 0 || getActivity() == null) {
            ExaminerRecordFragment.this.refreshLayout.finishLoadMore();
            return;
        }
        // Example: after a refresh page is 1, so this requests 2. page advances only when a
        // response arrives, so a failed request asks for the same number next time.
        int currentPage = page + 1;
        ((ExaminerActivity) getActivity()).getVM().record(currentPage, new Observer<Response<List<ListenRecord>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Response<List<ListenRecord>> response) {
                ExaminerRecordFragment.this.refreshLayout.finishLoadMore();
                // The same 20-item rule as in refresh decides whether more pages may follow.
                ExaminerRecordFragment.this.refreshLayout.setEnableLoadMore(response.data != null && response.data.size() >= 20);
                if (response.data != null) adapter.addData(response.data);
                page = currentPage;
            }

            @Override
            public void onError(Throwable e) {
                // page is left unchanged, so the next load-more retries the same page.
                ExaminerRecordFragment.this.refreshLayout.finishLoadMore();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Binds one ListenRecord per row: avatar, status, id, listener name, listen count with start
     * time, and duration.
     */
    class Adapter extends BaseQuickAdapter<ListenRecord, BaseViewHolder> {

        Adapter() {
            super(R.layout.listen_record_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListenRecord item) {
            ImageView avatarView = helper.getView(R.id.listen_record_avatar);
            String icon = JDXLClient.getImageURL(item.avatar);
            Glide.with(avatarView)
                    .load(icon)
                    .placeholder(R.drawable.default_avatar)
                    .into(avatarView);
            helper.setText(R.id.listen_record_state, item.getStatusName());
            helper.setText(R.id.listen_record_id, item.recordId);
            helper.setText(R.id.listen_record_name, item.listenerName);
            // startAt is taken as seconds and multiplied by 1000L, so the product is computed as a
            // long. Example: 60 becomes 60000 ms.
            helper.setText(R.id.listen_record_count, getString(R.string.listen_record_count,
                    String.valueOf(item.listenNumber), new SimpleDateFormat("yyyy.MM.dd HH:mm",
                            Locale.CHINA).format(new Date(item.startAt * 1000L))));
            String duration = TimeUtil.formatTimeBySecond(item.duration);
            helper.setText(R.id.listen_record_duration, duration);
            // The bottom section's visibility is set the same way for every row in this list.
            helper.setGone(R.id.listen_record_bottom, false);
        }
    }
}
