/*
 * Shows a paged list of message conversations with pull-to-refresh and load-more, and offers a
 * static entry point that opens a customer-service chat for the signed-in user. onViewCreated
 * wires the refresh layout, list, header and footer, then starts an automatic refresh that runs
 * onRefresh. onRefresh replaces the list through vm.msg(true, ...), and onLoadMore appends to it
 * through vm.msg(false, ...); both set the footer and the load-more switch from the size of the
 * page that comes back. Taps send an item to a detail screen or a web page depending on its type,
 * and unread pushes reload the header.
 */
package com.valneno.smileback.user.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.course.view.CourseFooter;
import com.valneno.smileback.main.scoket.SocketManager;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.model.User;
import com.valneno.smileback.user.msg.detail.MsgDetailActivity;
import com.valneno.smileback.user.msg.model.Msg;
import com.valneno.smileback.user.msg.model.MsgAttributes;
import com.valneno.smileback.user.msg.view.MsgHeader;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgActivity extends JDBaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SocketManager.UnreadDelegate {

    // customer
    public static void showCustomer(Context context) {
        // Without a signed-in user the method returns silently and no chat screen opens.
        User user = AppContext.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }

        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = user.id;
        List<Map<String, Object>> data = new ArrayList<>();

        // Builds the profile link by replacing every "www" in the web base URL with "admin" and
        // appending the user path, so for user 42 the link ends in "admin/users/42".
        String userHref = JDXLClient.BASE_URL(JDXLClient.URL_TYPE.WEB).replace("www", "admin") + "admin/users/" + user.id;
        String avatar = JDXLClient.getImageURL(user.avatar);

        // The avatar and real_name entries are added only when non-empty, so the list holds one to
        // three entries and the profile entry is always last.
        if (!TextUtils.isEmpty(avatar)) {
            Map<String, Object> map = new HashMap<>();
            map.put("key", "avatar");
            map.put("value", avatar);
            data.add(map);
        }

        if (!TextUtils.isEmpty(user.name)) {
            Map<String, Object> map = new HashMap<>();
            map.put("key", "real_name");
            map.put("value", user.name);
            data.add(map);
        }

        // The profile entry carries a label, display value and href so the chat side can show it
        // as a clickable link to the user record.
        Map<String, Object> map = new HashMap<>();
        map.put("index", 0);
        map.put("key", "profile");
        map.put("label", "用户详情");
        map.put("value", "点击打开");
        map.put("href", userHref);
        data.add(map);

        // The entry list is serialised to a JSON string because the user info field takes the data
        // as text.
        Gson gson = new Gson();
        String strJson = gson.toJson(data);
        userInfo.data = strJson;

        // User info is set before the options are updated and the chat screen is opened, so the
        // session starts with this profile attached.
        Unicorn.setUserInfo(userInfo);


        UICustomization customization = new UICustomization();
        customization.leftAvatar = "res://2131231181";
        // The user's side of the chat reuses the same avatar URL, which may be empty.
        customization.rightAvatar = avatar;

        YSFOptions options = new YSFOptions();
        options.isPullMessageFromServer = true;
        options.uiCustomization = customization;
        // Links tapped inside chat messages open in the app's WebActivity.
        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
                WebActivity.showWeb(url, (Activity)context);
            }
        };

        Unicorn.updateOptions(options);
        Unicorn.openServiceActivity(context, context.getString(R.string.msg_customer), null);
    }

    private MsgAdapter adapter = new MsgAdapter();

    private SmartRefreshLayout refresh;

    private MsgHeader header;
    private CourseFooter footer;

    /**
     * The view model is called with true on refresh and false on load-more; the list results come
     * back through the observers below.
     */
    private MsgVM vm = new MsgVM();


    @Override
    public Integer onCreateSubViewId() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        refresh = findViewById(R.id.msg_refresh);
        refresh.setOnRefreshLoadMoreListener(this);

        RecyclerView list = findViewById(R.id.msg_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener(this);

        header = new MsgHeader(this);
        adapter.addHeaderView(header);
        footer = new CourseFooter(this);
        adapter.addFooterView(footer);
        if (null != header) {
            header.reload();
        }
        if (null != footer) {
            // The footer stays hidden until the first response decides whether the list has ended.
            footer.setVisibility(View.GONE);
        }
        // autoRefresh fires the listener registered above, so the first load goes through
        // onRefresh like a manual pull.
        refresh.autoRefresh();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        vm.msg(true, new Observer<Response<List<Msg>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<List<Msg>> response) {
                // A first page of at least 10 items enables load-more: 10 items leave it on with
                // the footer invisible, while 7 items turn it off and show the footer as an end
                // marker. Null data counts as zero.
                boolean canLoadmore = response.data != null && response.data.size() >= 10;
                if (null != refresh) {
                    refresh.finishRefresh();
                    refresh.setEnableLoadMore(canLoadmore);
                }

                if (null != footer) {
                    footer.setVisibility(canLoadmore ? View.INVISIBLE : View.VISIBLE);
                }

                // With null data the old list is kept rather than cleared.
                if (null != adapter && response.data != null) {
                    adapter.setNewData(response.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != refresh) {
                    refresh.finishRefresh();
                }
                UIUtils.makeToast(MsgActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        vm.msg(false, new Observer<Response<List<Msg>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<List<Msg>> response) {
                // Paging continues while any item comes back; an empty page turns load-more off
                // and shows the footer.
                boolean canLoadmore = response.data != null && response.data.size() > 0;

                if (null != refresh) {
                    refresh.setEnableLoadMore(canLoadmore);
                    refresh.finishLoadMore();
                }

                if (null != footer) {
                    footer.setVisibility(canLoadmore ? View.INVISIBLE : View.VISIBLE);
                }

                if (null != adapter && response.data != null) {
                    // Appends the new page after the existing rows instead of replacing them.
                    adapter.addData(response.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != refresh) {
                    refresh.finishLoadMore();
                }
                UIUtils.makeToast(MsgActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // getItem returns null for a position outside the data, so such a tap is ignored.
        Msg msg = (Msg)adapter.getItem(position);
        if (null == msg) {
            return;
        }

        MsgAttributes attributes = msg.attributes;

        // These four types open the detail screen by message id; any other type opens its
        // extra_path in a web page, and does nothing when that path is empty.
        if (attributes.type_humanize.equals("CustomerService") ||
                attributes.type_humanize.equals("Message") ||
                attributes.type_humanize.equals("SystemNotification") ||
                attributes.type_humanize.equals("Bot")) {

            Intent i = MsgDetailActivity.intent(this, msg.id);
            show(i);
        } else if (!TextUtils.isEmpty(attributes.extra_path)) {
            WebActivity.showWeb(attributes.extra_path, this);
        }
    }

    // Unread
    @Override
    public void onReceiveUnread(int unread) {
        if (null != header) {
            header.reload();
        }
    }

    // MARK: track
    @Override
    public String getScreenUrl() {
        return super.getScreenUrl() + "conversation_users";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Adds this screen's name and title to the base tracking properties.
        JSONObject properties = super.getTrackProperties();
        properties.put("$screen_name", "Conversation");
        properties.put("$title", "会话列表");
        return properties;
    }
}
