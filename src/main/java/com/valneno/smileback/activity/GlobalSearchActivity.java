/*
 * Runs the global search screen: a row of promoted tags fetched from the server shows while the
 * search box is empty, and each keyword change sends a search request whose six result categories
 * are posted over EventBus to six result fragments stacked in one container. Text changes flow
 * from the TextWatcher (or the keyboard search action) into search(), and then through
 * controlResultView and handleResult into the events and the choice of visible view. The shared
 * fields mKeyWord and isSearchViewEmpty let the asynchronous callbacks drop responses that no
 * longer match the box. ButterKnife binding must run before any method that touches the views.
 */
package com.valneno.smileback.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.bean.GlobalSearchBean;
import com.valneno.smileback.bean.OperationBean;
import com.valneno.smileback.callbacks.OperationCallback;
import com.valneno.smileback.callbacks.SearchResultCallback;
import com.valneno.smileback.event.HideViewEvent;
import com.valneno.smileback.event.searchevents.ClearFocusEvent;
import com.valneno.smileback.event.searchevents.SResultEventsEvent;
import com.valneno.smileback.event.searchevents.SResultExpertsEvent;
import com.valneno.smileback.event.searchevents.SResultKnowledgeEvent;
import com.valneno.smileback.event.searchevents.SResultQuestionsEvent;
import com.valneno.smileback.event.searchevents.SResultServicesEvent;
import com.valneno.smileback.event.searchevents.SResultTestingsEvent;
import com.valneno.smileback.fragment.searchresult.ResultEventsFragment;
import com.valneno.smileback.fragment.searchresult.ResultExpertsFragment;
import com.valneno.smileback.fragment.searchresult.ResultKnowledgeFragment;
import com.valneno.smileback.fragment.searchresult.ResultQuestionsFragment;
import com.valneno.smileback.fragment.searchresult.ResultServiceFragment;
import com.valneno.smileback.fragment.searchresult.ResultTestingsFragment;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.EditTextWithDel;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @class GlobalSearchActivity
 * @des 通用的全局搜索页面
 */
public class GlobalSearchActivity extends JDXLActivity implements NestedScrollView.OnScrollChangeListener {
    /**
     * Intent extra key written by createIntent and read back by getIntentData.
     */
    private static final String KEYWORD = "keyword";


    @Override
    public String getUrl() {
        return "https://www.searchsite.example/search";
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_search)
    EditTextWithDel editSearch;
    @BindView(R.id.hot_thing_container)
    LinearLayout hotThingContainer;
    @BindView(R.id.hot_thing_flex)
    FlexboxLayout hotThingFlex;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;


    @BindView(R.id.search_result_container)
    LinearLayout searchResultContainer;
    @BindView(R.id.search_no_result_container)
    LinearLayout searchNoResultContainer;
    @BindView(R.id.search_notice_tv)
    TextView searchNoticeTv;
    @BindView(R.id.search_loading_progress)
    ProgressBar searchLoadingProgress;


    @BindView(R.id.operation_loading_progress)
    ProgressBar operationLoadingProgress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);
        // Views are bound here, so every later step in onCreate can use them.
        ButterKnife.bind(this);

        // The request is only queued here, and its callbacks run later; showKeyBoard inside it
        // fires after 500 ms, by which time imm below is set.
        fetchOperation();
        initToolbar();
        initFragment();

        scrollView.setOnScrollChangeListener(this);
        //获取输入管理器
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The TextWatcher is attached before getIntentData, so a keyword passed in the Intent
        // fills the box and starts a search through onTextChanged.
        initSearch();
        getIntentData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a reused instance take a new keyword; an empty or missing extra leaves the current
        // text unchanged.
        getIntentData(intent);
    }

    private void getIntentData(Intent intent) {
        if (!TextUtils.isEmpty(intent.getStringExtra(KEYWORD))) {
            mKeyWord = intent.getStringExtra(KEYWORD);
            editSearch.setText(mKeyWord);
        }
    }

    /**
     * keyWord may be null; getIntentData treats null and "" alike and ignores them.
     */
    public static Intent createIntent(Context context, @Nullable String keyWord) {
        Intent intent = new Intent(context, GlobalSearchActivity.class);
        intent.putExtra(KEYWORD, keyWord);
        return intent;
    }


    private InputMethodManager imm;
    /**
     * Promoted tags from the last successful operation fetch; the list is replaced wholesale
     * before each render.
     */
    List<OperationBean.DataBean.SearchSuggestBean> operationData = new ArrayList<>();

    /**
     * True while the box is empty; the search callbacks check it so late responses cannot replace
     * the promoted tags.
     */
    private boolean isSearchViewEmpty = true;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Any scroll of the results hides the soft keyboard.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbat_menu, menu);
        initMessageMenu(menu, true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        // These run before super.onResume so the options menu is rebuilt for the current state.
        handleRoundRed();
        invalidateOptionsMenu();
        super.onResume();
        SensorsUtils.trackAppViewScreen(this,
                "全局搜索");
    }
    /**
     * All six result fragments go into the same container in one transaction and stay there; this
     * activity passes results to them only by posting events in handleResult.
     */
    private void initFragment() {
        ResultServiceFragment serviceFragment = new ResultServiceFragment();
        ResultExpertsFragment expertsFragment = new ResultExpertsFragment();
        ResultTestingsFragment testingsFragment = new ResultTestingsFragment();
        ResultQuestionsFragment questionsFragment = new ResultQuestionsFragment();
        ResultKnowledgeFragment knowledgeFragment = new ResultKnowledgeFragment();
        ResultEventsFragment eventsFragment = new ResultEventsFragment();
        FragmentManager manager = getFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(R.id.search_result_container, serviceFragment);
        fragmentTransaction.add(R.id.search_result_container, expertsFragment);
        fragmentTransaction.add(R.id.search_result_container, testingsFragment);
        fragmentTransaction.add(R.id.search_result_container, questionsFragment);
        fragmentTransaction.add(R.id.search_result_container, knowledgeFragment);
        fragmentTransaction.add(R.id.search_result_container, eventsFragment);
        fragmentTransaction.commit();
    }


    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The support back stack is popped first, and the activity goes back only when
                // nothing was popped.
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    performBack();
                }
            }
        });
    }

    /**
     * mKeyWord mirrors the box text; mHint holds the server-supplied hint that the search key
     * substitutes when the box is empty.
     */
    private String mKeyWord = "";
    private String mHint = "";

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change sends its own request. For example, typing "a" then "ab" sends two
            // requests, and a late answer for "a" is dropped because it no longer equals mKeyWord.
            mKeyWord = s.toString();
            if (TextUtils.isEmpty(s.toString())) {
                isSearchViewEmpty = true;
                // Clearing the box posts HideViewEvent and shows the promoted tags instead of
                // results.
                EventBus.getDefault().post(new HideViewEvent());
                showPromoteView();
            } else {
                isSearchViewEmpty = false;
                search(mKeyWord);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * 初始化搜索栏
     */
    private void initSearch() {
        editSearch.setHint(R.string.global_search_hint);
        editSearch.addTextChangedListener(textWatcher);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean isHandled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // With text, the search is re-run and the keyboard is toggled away. With an
                    // empty box but a hint, the hint is copied into the box, and setText fires
                    // onTextChanged, which runs the search.
                    if (!TextUtils.isEmpty(mKeyWord)) {
                        isSearchViewEmpty = false;
                        search(mKeyWord);
                        editSearch.clearFocus();
                        negateKeyboard();
                    } else if (!TextUtils.isEmpty(mHint)) {
                        mKeyWord = mHint;
                        editSearch.setText(mKeyWord);
                        // Puts the cursor after the copied hint.
                        editSearch.setSelection(mKeyWord.length());
                    }
                    // Returning true consumes only the search action; other editor actions fall
                    // through to the default handling.
                    isHandled = true;
                }
                return isHandled;
            }
        });
    }

    private void fetchOperation() {
        // This spinner is hidden once the request returns, whether it succeeds or fails.
        controlProgressView(operationLoadingProgress, true);

        // The device token travels in the X-JDXL header, as on the search request.
        OkHttpUtils.get().url(JDXLClient.BASE_API + "/api/v1/search_content")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new OperationCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        controlProgressView(operationLoadingProgress, false);
                        hotThingContainer.setVisibility(View.GONE);
                        JDXLToastUtils.showShortToast("网络错误，获取数据失败");
                    }

                    @Override
                    public void onResponse(OperationBean response, int id) {
                        controlProgressView(operationLoadingProgress, false);
                        // A response carrying errors shows a toast and leaves the tags and hint as
                        // they were.
                        if (response.errors != null) {
                            JDXLToastUtils.showShortToast("服务器错误，请稍后再试");
                        } else if (response.getData() != null) {
                            operationData.clear();
                            operationData.addAll(response.getData().getSearch_suggest());
                            renderOperation();
                            // The hint changes only when search_bar has a non-empty value, so
                            // otherwise the local hint string stays.
                            if (response.getData().getSearch_bar() != null && !TextUtils.isEmpty(response.getData()
                                    .getSearch_bar().getValue())) {
                                mHint = response.getData().getSearch_bar().getValue();
                                editSearch.setHint(mHint);
                            }
                        }
                    }
                });
        showKeyBoard();
    }

    /**
     * Rebuilds the tag row from operationData, with one inflated item per entry; removing the old
     * views first keeps repeated renders from stacking tags.
     */
    private void renderOperation() {
        hotThingFlex.removeAllViews();
        for (int i = 0; i < operationData.size(); i++) {
            View tagItemView = View.inflate(this, R.layout.item_global_search_operation, null);
            LinearLayout tagContainer = (LinearLayout) tagItemView.findViewById(R.id.item_global_search_operation);
            TextView tagName = (TextView) tagItemView.findViewById(R.id.item_global_search_operation_tv);
            String value = operationData.get(i).getTitle();
            tagName.setText(value);
            // The link is captured per item so each tag opens its own page in WebDetailActivity.
            final String path = operationData.get(i).getLink();
            tagContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(WebDetailActivity.createIntent(GlobalSearchActivity.this, path, false));
                }
            });
            hotThingFlex.addView(tagItemView);
        }
        controlProgressView(operationLoadingProgress, false);

    }

    private void search(final String searchWord) {
        controlProgressView(searchLoadingProgress, true);
        hidePromoteView();

        // The keyword is percent-encoded into the filter[q] parameter; for example "a b" is sent
        // as "a%20b".
        OkHttpUtils.get().url(JDXLClient.BASE_API + "/api/v1/search?filter[q]=" + Uri.encode(searchWord))
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new SearchResultCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        controlProgressView(searchLoadingProgress, false);
                        // false selects the network-error notice; true (from controlResultView)
                        // selects the no-results notice. A failure for an older query is ignored.
                        if (!isSearchViewEmpty && searchWord.equals(mKeyWord)) {
                            showNoResultView(false);
                        }
                    }

                    @Override
                    public void onResponse(GlobalSearchBean response, int id) {
                        // Responses can arrive after the box was cleared. In that case only the
                        // spinner is hidden, so stale results do not replace the promoted tags
                        // that showPromoteView already restored. Responses for an older query are
                        // ignored.
                        if (!isSearchViewEmpty) {
                            if (searchWord.equals(mKeyWord)) {
                                // For a response to an older query, the spinner stays visible
                                // until the response for the current keyword arrives.
                                controlResultView(response.getData().getAttributes());
                            }
                        } else {
                            controlProgressView(searchLoadingProgress, false);
                        }
                    }
                });
    }


    /**
     * Hides the spinner, then shows the no-results notice only when all six categories are empty,
     * and the result list otherwise.
     */
    private void controlResultView(GlobalSearchBean.DataBean.AttributesBean data) {
        controlProgressView(searchLoadingProgress, false);

        if (handleResult(data)) {
            showNoResultView(true);
        } else {
            showSearchView();
        }
    }

    /**
     * The non-short-circuit & evaluates every operand, so all six events are posted even when an
     * early category has items. For example, with 2 services, isServiceEmpty gives false, yet the
     * other five still post their events, and the result is false.
     */
    private boolean handleResult(GlobalSearchBean.DataBean.AttributesBean data) {
        return isServiceEmpty(data.getServices()) & isExpertsEmpty(data.getExperts()) & isTestingsEmpty(data
                .getTestings()) & isQuestionsEmpty(data.getQuestions()) & isKnowledgeEmpty(data.getKnowledge()) &
                isEventsEmpty(data.getEvents());
    }

    /**
     * Posts the category with the keyword current at that moment and reports whether its list is
     * empty; data and its list must not be null. The five methods below follow the same pattern.
     */
    private boolean isServiceEmpty(GlobalSearchBean.DataBean.AttributesBean.ServicesBean data) {
        EventBus.getDefault().post(new SResultServicesEvent(data, mKeyWord));
        return data.getData().size() == 0;
    }

    private boolean isExpertsEmpty(GlobalSearchBean.DataBean.AttributesBean.ExpertsBean data) {
        EventBus.getDefault().post(new SResultExpertsEvent(data, mKeyWord));
        return data.getData().size() == 0;
    }

    private boolean isTestingsEmpty(GlobalSearchBean.DataBean.AttributesBean.TestingsBean data) {
        EventBus.getDefault().post(new SResultTestingsEvent(data, mKeyWord));
        return data.getData().size() == 0;
    }

    private boolean isQuestionsEmpty(GlobalSearchBean.DataBean.AttributesBean.QuestionsBean data) {
        EventBus.getDefault().post(new SResultQuestionsEvent(data, mKeyWord));
        return data.getData().size() == 0;
    }

    private boolean isKnowledgeEmpty(GlobalSearchBean.DataBean.AttributesBean.KnowledgeBean data) {
        EventBus.getDefault().post(new SResultKnowledgeEvent(data, mKeyWord));
        return data.getData().size() == 0;
    }

    private boolean isEventsEmpty(GlobalSearchBean.DataBean.AttributesBean.EventsBean data) {
        EventBus.getDefault().post(new SResultEventsEvent(data, mKeyWord));
        return data.getData().size() == 0;
    }

    /**
     * Restores the tags and hides both the result list and the notice.
     */
    private void showPromoteView() {
        hotThingContainer.setVisibility(View.VISIBLE);
        searchResultContainer.setVisibility(View.GONE);
        searchNoResultContainer.setVisibility(View.GONE);
    }

    /**
     * Only the tags are hidden; the result and notice containers keep their state until a response
     * decides between them.
     */
    private void hidePromoteView() {
        hotThingContainer.setVisibility(View.GONE);
    }

    private void showSearchView() {
        searchNoResultContainer.setVisibility(View.GONE);
        searchResultContainer.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden spinner takes no layout space.
     */
    private void controlProgressView(ProgressBar loadingView, boolean isShow) {
        if (isShow) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the result list for the notice text chosen by isNoResult.
     */
    private void showNoResultView(boolean isNoResult) {
        if (isNoResult) {
            searchNoticeTv.setText("没有搜索到相关内容哦");
        } else {
            searchNoticeTv.setText("网络异常,请重试");
        }
        searchNoResultContainer.setVisibility(View.VISIBLE);
        searchResultContainer.setVisibility(View.GONE);
    }

    private void showKeyBoard() {
        // A one-shot java.util.Timer: after 500 ms it toggles the keyboard, and cancelling it
        // inside run ends the timer's background thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                negateKeyboard();
                timer.cancel();
            }
        }, 500);
    }

    private void negateKeyboard() {
        // toggleSoftInput flips the current state, so it closes the keyboard only if the keyboard
        // is open at that moment.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Runs when a ClearFocusEvent is posted on the default EventBus and drops focus from the
     * search box.
     */
    @Subscribe
    public void clearEvent(ClearFocusEvent event) {
        editSearch.clearFocus();
    }

    @Override
    public void onBackPressed() {
        // Focus leaves the box before the default back handling runs.
        if (imm.isActive()) {
            editSearch.clearFocus();
        }
        super.onBackPressed();
    }

}
