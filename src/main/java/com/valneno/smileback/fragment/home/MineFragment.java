package com.valneno.smileback.fragment.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.userhome.BindingListActivity;
import com.valneno.smileback.activity.userhome.NotifySwitchActivity;
import com.valneno.smileback.activity.userhome.SecondaryMenuActivity;
import com.valneno.smileback.activity.userhome.SettingActivity;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.adapter.home.TodoAdapter;
import com.valneno.smileback.adapter.userhome.MenuAdapter;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.bean.MineDataBean;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.callbacks.MineCallback;
import com.valneno.smileback.event.ScrollToTopEvent;
import com.valneno.smileback.event.home.MineFragmentRefreshEvent;
import com.valneno.smileback.event.msg.ImMessageEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;
import com.valneno.smileback.utils.JDXLMapUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.utils.share.JDXLSharePanelUtils;
import com.valneno.smileback.views.ImgViewFresco;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.user_avatar_ivf) ImgViewFresco userAvatarIvf;
    @BindView(R.id.user_avatar_arrow_ivf) ImgViewFresco userAvatarArrowIvf;
    @BindView(R.id.user_name_tv) TextView userNameTv;
    @BindView(R.id.user_id_tv) TextView userIdTv;

    @BindView(R.id.todo_container) LinearLayout todoContainer;
    @BindView(R.id.todo_icon_ivf) ImgViewFresco todoIconIvf;
    @BindView(R.id.todo_arrow_ivf) ImgViewFresco todoArrowIvf;
    @BindView(R.id.todo_text_tv) TextView todoTextTv;
    @BindView(R.id.todo_flow_rv) RecyclerView todoFlowRv;

    @BindView(R.id.menu_rv) RecyclerView menuRv;
    @BindView(R.id.scroll_view) NestedScrollView nestedScrollView;

    /**
     * Created in initMenu; fetchMinePageData checks it for null before touching the empty view, so
     * the fetch is skipped only for that step if init has not run yet.
     */
    private MenuAdapter menuAdapter;
    private TodoAdapter todoAdapter;
    /**
     * Inflated once in initMenu and reused as the menu's empty view whenever a request fails
     * before any data has been loaded; tapping it retries the fetch.
     */
    private View netErrorView;
    /**
     * Both links come from the last successful response and stay null until then; click handlers
     * test them with TextUtils.isEmpty before opening a page.
     */
    private String userLink;
    private String todoLink;

    //首次加载数据
    private boolean needClear = true;
    //是否登录
    private boolean isLoggedin = false;

    /**
     * Text of the last "address" to-do entry in the response; the map launchers substitute an
     * empty string while it is null.
     */
    private String location;

    /**
     * Registration lasts from onCreate to onDestroy, so the subscribers below can also run while
     * the fragment is hidden.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    @Nullable
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Sets up both lists before any data arrives; fetchMinePageData relies on menuAdapter existing
     * so it can swap in empty or error views.
     */
    @Override
    @Nullable
    public void init() {
        initMenu();
        initTodo();
    }

    /**
     * Refetches on every resume; a second call made while one is in flight is dropped by the
     * isRequesting guard.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchMinePageData();
        // Resume and onHiddenChanged both record the screen view: the first covers returning to
        // the activity, the second covers being shown by a hide/show switch, and the isHidden
        // check keeps a hidden instance from counting.
        if (!isHidden()) {
            SensorsUtils.trackAppViewScreen(mActivity, "我的");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            SensorsUtils.trackAppViewScreen(mActivity, "我的");
        }
    }

    /**
     * Wires the menu list: rows are dispatched by their json, link or type field, child views only
     * toast their state, a footer is appended, and the retry view is prepared.
     */
    private void initMenu() {
        menuAdapter = new MenuAdapter(mActivity, null);
        // Vertical scrolling is turned off so the surrounding NestedScrollView scrolls the whole
        // page instead of the list scrolling by itself.
        menuRv.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        menuRv.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //指定跳转到Activity的跳转
                if (!TextUtils.isEmpty(menuAdapter.getData().get(position).getJson())) {
                    // The json checks run in order and the first substring that matches wins; any
                    // json matching none of them opens the generic secondary menu screen with that
                    // json.
                    if (menuAdapter.getData().get(position).getJson().contains("page_mes=settings")) {
                        openActivity(SettingActivity.class);
                    }
                    else if (menuAdapter.getData().get(position).getJson().contains("page_mes=bindings")) {
                        MineFragment.this.mActivity.startActivity(BindingListActivity.createIntent(MineFragment.this.mActivity, menuAdapter.getData().get(position).getJson()));
                    }
                    else if (menuAdapter.getData().get(position).getJson().contains("page_mes=notifies")) {
                        MineFragment.this.mActivity.startActivity(NotifySwitchActivity.createIntent(MineFragment.this.mActivity, menuAdapter.getData().get(position).getJson()));
                    }
                    else {
                        MineFragment.this.mActivity.startActivity(SecondaryMenuActivity.createIntent(MineFragment.this.mActivity, menuAdapter.getData().get(position).getJson()));
                    }
                }
                //webView的跳转
                else if (!TextUtils.isEmpty(menuAdapter.getData().get(position).getLink())) {
                    // Only the row titled "全部订单" clears the orders tip, and only while the tip is
                    // showing; notifyItemChanged rebinds that row so it reflects the cleared flag.
                    if (menuAdapter.getData().get(position).getTitle().equals("全部订单") && JDXLFakeMonkUtils.isShowOrdersTip()) {
                        JDXLFakeMonkUtils.setOrdersTipsFlag(false);
                        menuAdapter.notifyItemChanged(position);
                    }
                    // The last argument tells the web screen whether the link points at the app's
                    // own base URL.
                    MineFragment.this.startActivity(WebDetailActivity.createIntent(MineFragment.this.mActivity, menuAdapter.getData().get(position).getLink(), menuAdapter.getData().get(position).getLink().contains(JDXLClient.BASE_URL)));
                }
                //分享的跳转
                else if (menuAdapter.getData().get(position).getType() != null && menuAdapter.getData().get(position).getType().equals("share")) {
                    shareAppInfo();
                }
                // Runs for every row tap, including rows whose json, link and type all matched
                // nothing.
                trackClick("", menuAdapter.getData().get(position).getTitle(), "", menuAdapter.getData().get(position).getLink());
            }
        });
        menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks change no data; they only toast the bound text or the switch's
                // checked state as "打开" or "关闭".
                switch (view.getId()) {
                    case R.id.unbingding_tv:
                        TextView textView = (TextView) view;
                        JDXLToastUtils.showShortToast(textView.getText().toString());
                        break;
                    case R.id.switch_btn:
                        Switch switchBtn = (Switch) view;
                        JDXLToastUtils.showShortToast(switchBtn.isChecked() ? "打开" : "关闭");
                        break;
                    default:
                        break;
                }
            }
        });
        // Inflated against the list's parent without attaching, so the footer gets proper layout
        // params but is placed by the adapter, not the parent.
        menuAdapter.addFooterView(mActivity.getLayoutInflater().inflate(R.layout.item_jdxl_footer, (ViewGroup) menuRv.getParent(), false));
        netErrorView = mActivity.getLayoutInflater().inflate(R.layout.layout_menu_net_error, (ViewGroup) menuRv.getParent(), false);
        netErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchMinePageData();
            }
        });
    }

    /**
     * The to-do list follows the same non-scrolling layout as the menu; its rows come from the
     * response's to-do meta entries, possibly with "line" separators inserted.
     */
    private void initTodo() {
        todoAdapter = new TodoAdapter(null);
        todoFlowRv.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        todoFlowRv.setAdapter(todoAdapter);
        todoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.isEmpty(todoAdapter.getData().get(position).getType()) && todoAdapter.getData().get(position).getType().equals("address")) {
                    chooseMap();
                    if (JDXLFakeMonkUtils.isShowFlowTip()) {
                        JDXLFakeMonkUtils.setFlowTipsFlag(false);
                        todoAdapter.notifyItemChanged(position);
                        trackClick("重要提醒", "咨询地址", "", "");
                    }
                }
                else if (!TextUtils.isEmpty(todoLink)) {
                    MineFragment.this.mActivity.startActivity(WebDetailActivity.createIntent(MineFragment.this.mActivity, todoLink, todoLink.contains(JDXLClient.BASE_URL)));
                }
            }
        });
    }

    //选择地图
    private void chooseMap() {
        // The labels returned by JDXLMapUtils drive both the dialog items and the switch, so a
        // label that matches no case shows in the list but does nothing when tapped.
        String[] mapList = JDXLMapUtils.getMapList();
        if (mapList.length > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setItems(mapList, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (mapList[which]) {
                        case "百度地图":
                            openBdMap();
                            break;
                        case "高德地图":
                            openGdMap();
                            break;
                        case "谷歌地图":
                            openGoogleMap();
                            break;
                        case "腾讯地图":
                            openTxMap();
                            break;
                        default:
                            break;
                    }
                }
            });
            builder.show();
        }
        else {
            JDXLToastUtils.showLongToast("您没有安装任何地图软件。");
        }
    }

    //百度地图
    private void openBdMap() {
        Intent intent = new Intent();
        // Uri.encode escapes the address, so spaces or '&' in it cannot split the query string.
        intent.setData(Uri.parse("baidumap://map/geocoder?src=sampleapp&address=" + Uri.encode(location != null ? location : "")));
        startActivity(intent);
    }

    //腾讯地图
    private void openTxMap() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("qqmap://map/search?keyword=" + Uri.encode(location != null ? location : "") + "&referer=sampleapp"));
        startActivity(intent);
    }

    //谷歌地图
    private void openGoogleMap() {
        Intent intent = new Intent();
        // Setting the package restricts the VIEW intent to Google Maps instead of letting any
        // browser handle the http link.
        intent.setPackage("com.google.android.apps.maps");
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://ditu.google.cn/maps?hl=zh&mrt=loc&q=" + Uri.encode(location != null ? location : "")));
        startActivity(intent);
    }

    //高德地图
    private void openGdMap() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // Same address handling as the other launchers; the intent carries a VIEW action and
        // DEFAULT category along with the app's own URI scheme.
        intent.setData(Uri.parse("androidamap://keywordNavi?sourceApplication=sampleapp&keyword=" + Uri.encode(location != null ? location : "") + "&style=2"));
        startActivity(intent);
    }

    /**
     * Set at the start of a fetch and cleared in both callbacks, so overlapping triggers from
     * resume, retry and events collapse into one request.
     */
    private boolean isRequesting = false;
    private void fetchMinePageData() {
        if (!isRequesting) {
            isRequesting = true;
            if (menuAdapter != null) {
                // Before the first successful load the menu shows a placeholder empty view; after
                // that, a fetch while signed out shows a progress dialog instead.
                if (needClear) {
                    menuAdapter.setEmptyView(mActivity.getLayoutInflater().inflate(R.layout.layout_empty_menu_list, (ViewGroup) menuRv.getParent(), false));
                }
                else if (!isLoggedin){
                    showProgressDialog(mActivity, "", "", true);
                }
            }
            // The device token is sent in the X-JDXL header; MineCallback delivers the parsed
            // MineDataBean to onResponse.
            OkHttpUtils.get()
                    .url(JDXLClient.BASE_API + "/api/v1/me_v2")
                    .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                    .build()
                    .execute(new MineCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            isRequesting = false;
                            // The error view replaces the placeholder only while nothing has
                            // loaded yet; once data exists, a failed refresh leaves the current
                            // content on screen.
                            if (needClear) {
                                menuAdapter.setEmptyView(netErrorView);
                            }
                            dismissProgressDialogCycle();
                        }

                        @Override
                        public void onResponse(MineDataBean response, int id) {
                            isRequesting = false;
                            dismissProgressDialogCycle();
                            // Signed in means the response meta carries a session with a non-empty
                            // user_id; anything missing on that path counts as signed out and
                            // brings back the progress dialog on the next fetch.
                            if (response.getMeta() != null && response.getMeta().getSession() != null && !TextUtils.isEmpty(response.getMeta().getSession().getUser_id())) {
                                isLoggedin = true;
                            }
                            else {
                                isLoggedin = false;
                            }
                            if (response.getData() != null) {
                                // Cleared only when the response has a data block, so a response
                                // without one leaves the next fetch still in first-load mode.
                                needClear = false;
                                if (response.getData().getUser() != null) {
                                    userLink = response.getData().getUser().getLink();
                                    if (response.getData().getUser().getAvatar() != null) {
                                        userAvatarIvf.setImageURI(response.getData().getUser().getAvatar().contains("http") ? response.getData().getUser().getAvatar() : "https:" + response.getData().getUser().getAvatar());
                                    }
                                    if (response.getData().getUser().getImage() != null) {
                                        userAvatarArrowIvf.setImageURI(response.getData().getUser().getImage().contains("http") ? response.getData().getUser().getImage() : "https:" + response.getData().getUser().getImage());
                                    }
                                    performSetText(userNameTv, response.getData().getUser().getName(), true);
                                    // The ID row is hidden rather than left blank when the id is
                                    // empty; otherwise it reads, for example, "ID:42".
                                    if (!TextUtils.isEmpty(response.getData().getUser().getId())) {
                                        userIdTv.setVisibility(View.VISIBLE);
                                        performSetText(userIdTv, "ID:" + response.getData().getUser().getId(), true);
                                    }
                                    else {
                                        userIdTv.setVisibility(View.GONE);
                                    }
                                }
                                if (response.getData().getTodo() != null) {
                                    todoLink = response.getData().getTodo().getLink();
                                    if (response.getData().getTodo().getIcon() != null) {
                                        todoIconIvf.setImageURI(response.getData().getTodo().getIcon().contains("http") ? response.getData().getTodo().getIcon() : "https:" + response.getData().getTodo().getIcon());
                                    }
                                    if (response.getData().getTodo().getImage() != null) {
                                        todoArrowIvf.setImageURI(response.getData().getTodo().getImage().contains("http") ? response.getData().getTodo().getImage() : "https:" + response.getData().getTodo().getImage());
                                    }
                                    performSetText(todoTextTv, response.getData().getTodo().getText(), true);
                                    todoContainer.setVisibility(View.VISIBLE);
                                    // When meta is null or empty the to-do list keeps whatever
                                    // data it showed before.
                                    if (response.getData().getTodo().getMeta() != null && !response.getData().getTodo().getMeta().isEmpty()) {
                                        //拿到地址信息
                                        for (MineDataBean.DataBean.TodoBean.MetaBean metaBean : response.getData().getTodo().getMeta()) {
                                            if (metaBean.getType() != null && metaBean.getType().equals("address") && metaBean.getInfo() != null) {
                                                location = metaBean.getInfo().getText();
                                            }
                                        }
                                        // Separators go only between entries: meta [A, B, C]
                                        // becomes [A, line, B, line, C], five rows. Two or fewer
                                        // entries are passed through unchanged.
                                        if (response.getData().getTodo().getMeta().size() > 2) {//超过2条时，条目之间插入分隔线
                                            List<MineDataBean.DataBean.TodoBean.MetaBean> fullTodoList = new ArrayList<>();
                                            for (int i = 0; i < response.getData().getTodo().getMeta().size() - 1; i++) {
                                                fullTodoList.add(response.getData().getTodo().getMeta().get(i));
                                                MineDataBean.DataBean.TodoBean.MetaBean metaBean = new MineDataBean.DataBean.TodoBean.MetaBean();
                                                metaBean.setType("line");
                                                fullTodoList.add(metaBean);
                                            }
                                            fullTodoList.add(response.getData().getTodo().getMeta().get(response.getData().getTodo().getMeta().size() - 1));
                                            todoAdapter.setNewData(fullTodoList);
                                        }
                                        else {
                                            todoAdapter.setNewData(response.getData().getTodo().getMeta());
                                        }
                                    }
                                }
                                else {
                                    todoContainer.setVisibility(View.GONE);
                                }
                                //处理一下分割线的问题
                                if (response.getData().getMenu() != null && !response.getData().getMenu().isEmpty()) {
                                    List<MineDataBean.DataBean.MenuBean> dataList = new ArrayList<>();
                                    List<Boolean> dividerFlagList = new ArrayList<>();
                                    for (List<MineDataBean.DataBean.MenuBean> menuBeanList : response.getData().getMenu()) {
                                        dataList.addAll(menuBeanList);
                                        // A group of n≥1 items adds n-1 false flags followed by
                                        // one true. Groups [2, 1] give flags [false, true, true].
                                        int loopTimes = menuBeanList.size() - 1;
                                        for (int i = 0; i < loopTimes; i++) {
                                            dividerFlagList.add(false);
                                        }
                                        dividerFlagList.add(true);
                                    }
                                    // Clears the flag on the final row, so [false, true, true]
                                    // becomes [false, true, false] and no divider follows the last
                                    // group.
                                    dividerFlagList.set(dividerFlagList.size() - 1, false);//去掉最后一个分隔线
                                    menuAdapter.setNewData(dataList);
                                    menuAdapter.setDividerFlag(dividerFlagList);
                                }
                            }
                        }
                    });
        }
    }

    /***
     * 为 TextView 设置 text 值
     * @param content 内容
     * @param isAlwaysHoldPlace 不存在内容时，TextView 是否以空内容的形式始终占位 true 是 false 否
     */
    private void performSetText(@NonNull TextView textView, @Nullable String content, boolean isAlwaysHoldPlace) {
        // With holding place, empty content only blanks the text and leaves visibility as it was,
        // so a view hidden earlier stays hidden.
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
            textView.setVisibility(View.VISIBLE);
        } else if (isAlwaysHoldPlace) {
            textView.setText("");
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife routes taps on the header and the to-do card here; each tap is tracked even when
     * its link is empty.
     */
    @OnClick({R.id.user_info_container, R.id.todo_click_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_info_container:
                if (!TextUtils.isEmpty(userLink)) {
                    mActivity.startActivity(WebDetailActivity.createIntent(mActivity, userLink, userLink.contains(JDXLClient.BASE_URL)));
                }
                trackClick("", "个人信息", "", userLink);
                break;
            case R.id.todo_click_container:
                if (!TextUtils.isEmpty(todoLink)) {
                    MineFragment.this.mActivity.startActivity(WebDetailActivity.createIntent(MineFragment.this.mActivity, todoLink, todoLink.contains(JDXLClient.BASE_URL)));
                }
                trackClick("重要提醒", "整块点击", "", todoLink);
                break;
            default:
                break;
        }
    }

    /**
     * Refetches only while the inherited dataIsNull flag is set; otherwise the event is ignored.
     */
    @Subscribe
    public void onMineRefreshEvent(MineFragmentRefreshEvent event) {
        if (dataIsNull) {
            fetchMinePageData();
        }
    }

    /**
     * Only events whose position is 3 scroll the page to the top. This handler and
     * onMineRefreshEvent use the default thread mode, so they run on the posting thread.
     */
    @Subscribe
    public void onScrollToTopEvent(ScrollToTopEvent event) {
        if (event.getPosition() == 3) {
            nestedScrollView.fullScroll(View.FOCUS_UP);
            nestedScrollView.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * Runs on the main thread and refetches for every IM message event, subject to the
     * isRequesting guard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(ImMessageEvent event) {
        fetchMinePageData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus keeps no reference to the fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //分享应用
    private void shareAppInfo() {
        // The share content is fixed: a campaign-tagged link, a title, a description, a separate
        // Weibo text and a bitmap decoded from the share_wx drawable, handed to the share panel.
        ShareBean bean = new ShareBean();
        bean.setLink("https://www.sampleapp.example/about_story?utm_source=recommend&utm_medium=recommend&utm_campaign=app_download&utm_content=recommend&utm_term=app_download");
        bean.setTitle("推荐你下载『示例应用』");
        bean.setContent("靠谱的心理服务都在这儿");
        bean.setWeibo_share_text("#示例应用# 推荐你下载『示例应用』 @示例应用");
        bean.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.share_wx));
        JDXLSharePanelUtils.showSharePanel(mActivity, bean);
    }
    /**
     * Forwards to the analytics click event; callers pass the target link, when there is one, as
     * the xpath argument.
     */
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(mActivity, parentName, name, text, xpath);
    }
}
