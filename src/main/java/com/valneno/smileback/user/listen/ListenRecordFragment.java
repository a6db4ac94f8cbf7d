/*
 * Shows the user's paged list of listening records and opens the feedback screen for a finished
 * record that has no feedback yet. Loading goes through the hosting ListenActivity's view model:
 * onRefresh fetches page 1 and replaces the adapter data, and onLoadMore appends the next page.
 * The shared page field holds the last page that loaded. A page of 20 or more items enables
 * load-more. A refresh runs on every onResume and whenever the status view is tapped. While the
 * view exists the fragment is registered on EventBus, and a FeedbackEvent updates the matching row
 * in place instead of reloading the list.
 */
package com.valneno.smileback.user.listen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.listen.event.FeedbackEvent;
import com.valneno.smileback.user.listen.model.Feedback;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ListenRecordFragment extends JDBaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    private SmartRefreshLayout refreshLayout;
    private StatusView mStatusView;
    private Adapter adapter = new Adapter();
    /**
     * Last page that loaded successfully; it stays 0 until the first refresh succeeds, and
     * onLoadMore does nothing while it is 0.
     */
    private int page;

    @Override
    public Integer onCreateViewId() {
        return R.layout.fragment_listen_record;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.listen_record_refresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a refresh returns a full page.
        refreshLayout.setEnableLoadMore(false);
        mStatusView = (StatusView) rootView.findViewById(R.id.sv_load_status);
        // Tapping the status view retries through the same refresh as pull-to-refresh.
        mStatusView.setOnClickListener(v -> {
            onRefresh(refreshLayout);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        RecyclerView recyclerView = rootView.findViewById(R.id.listen_record_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemChildClickListener(this);
        adapter.bindToRecyclerView(recyclerView);
        // A blank full-width header 8dp tall (-1 is MATCH_PARENT) adds space above the first row;
        // it also shifts adapter positions by one, which update accounts for.
        View header = new View(getContext());
        header.setLayoutParams(new LinearLayout.LayoutParams(-1, SizeUtils.dp2px(8)));
        adapter.addHeaderView(header);
        adapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.bottom_logo, null));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so events are only received while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the feedback screen shows fresh data, and the
        // list is reset to page 1.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // The cast assumes the host is ListenActivity; with no activity attached, nothing is
        // requested.
        if (getActivity() == null) return;
        ((ListenActivity) getActivity()).getVM().record(1, new Observer<Response<List<ListenRecord>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Status 1 is set as soon as the request is subscribed, before any result arrives.
                mStatusView.setStatus(1);
            }

            @Override
            public void onNext(Response<List<ListenRecord>> responses) {
                refreshLayout.finishRefresh();
                // A null list counts as size 0. Example: 20 records turn load-more on, while 19
                // turn it off.
                int size = responses.data == null ? 0 : responses.data.size();
                //如果数据大于一页，auto增量
                refreshLayout.setEnableLoadMore(size >= 20);
                adapter.setNewData(responses.data);
                // After any successful refresh the list holds page 1 again, so the next load-more
                // asks for page 2.
                page = 1;

                // Status 3 is shown for an empty or null list, and status 4 when rows exist.
                if (size == 0) {
                    mStatusView.setStatus(3);
                } else {
                    mStatusView.setStatus(4);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list and page keep their previous values; only the status
                // changes, to 2.
                refreshLayout.finishRefresh();
                mStatusView.setStatus(2);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Before the first successful refresh (page 0), or with no activity attached, the
        // load-more animation ends at once and nothing is requested.
        if (page == 0 || getActivity() == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        // The next page number is computed here, but page is only updated on success. Example:
        // with page 1 the request asks for page 2; if it fails, page stays 1 and the next attempt
        // asks for page 2 again.
        final int currentPage = this.page + 1;
        ((ListenActivity) getActivity()).getVM().record(currentPage, new Observer<Response<List<ListenRecord>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<List<ListenRecord>> response) {
                refreshLayout.finishLoadMore();
                // Uses the same 20-item rule as refresh: a page 2 with 7 items appends them and
                // turns load-more off.
                refreshLayout.setEnableLoadMore(response.data != null && response.data.size() >= 20);
                if (response.data != null) adapter.addData(response.data);
                page = currentPage;
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // convert registers a child click only on the feedback control, so a child click here
        // opens feedback for that row's record; nothing happens without an activity or a record at
        // that position.
        ListenActivity activity = (ListenActivity) getActivity();
        ListenRecord record = ListenRecordFragment.this.adapter.getItem(position);
        if (activity == null || record == null) return;
        MineTrackHelper
                .track(activity)
                .track("fill-in-feedback");
        ListenFeedbackActivity.startFeedback(activity, record.recordId);
    }

    /**
     * Binds one ListenRecord to each row of listen_record_item.
     */
    class Adapter extends BaseQuickAdapter<ListenRecord, BaseViewHolder> {
        Adapter() {
            super(R.layout.listen_record_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListenRecord item) {
            ImageView avatar = helper.getView(R.id.listen_record_avatar);
            String url = JDXLClient.getImageURL(item.avatar);
            Glide.with(avatar).load(url).placeholder(R.drawable.default_avatar).into(avatar);
            helper.setText(R.id.listen_record_state, item.getStatusName());
            helper.setText(R.id.listen_record_id, item.recordId);
            helper.setText(R.id.listen_record_name, item.listenerName);
            // startAt is converted from seconds to milliseconds; the 1000L literal makes the
            // product a long, so large values do not overflow int arithmetic.
            helper.setText(R.id.listen_record_count, getString(R.string.listen_record_count, String.valueOf(item.listenNumber), new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(new Date(1000L * item.startAt))));
            helper.setText(R.id.listen_record_duration, TimeUtil.formatTimeBySecond(item.duration));
            // The second argument of setGone sets visibility. The bottom area is shown, and its
            // feedback click registered, only for a record that is over and has no feedback yet.
            if (item.isOver() && !item.hasFeedback()) {
                helper.setGone(R.id.listen_record_bottom, true);
                helper.addOnClickListener(R.id.listen_record_feedback);
            } else {
                helper.setGone(R.id.listen_record_bottom, false);
            }
        }

        /**
         * Finds the first row with the given recordId, stores the new feedback on it, and redraws
         * only that row; an id with no match changes nothing.
         */
        public void update(String recordId, List<Feedback> feedbacks) {
            List<ListenRecord> data = getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                ListenRecord item = data.get(i);
                if (TextUtils.equals(recordId, item.recordId)) {
                    item.feedback = feedbacks;
                    // The data index plus the header count gives the adapter position: with the
                    // single header here, data item 0 is position 1.
                    notifyItemChanged(i + getHeaderLayoutCount());
                    break;
                }
            }
        }
    }

    /**
     * Runs for each FeedbackEvent posted while the fragment is registered.
     */
    @Subscribe
    public void onEvent(FeedbackEvent event) {
        adapter.update(event.getRecordId(), event.getFeedbacks());
    }
}
