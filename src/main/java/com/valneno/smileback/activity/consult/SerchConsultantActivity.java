/*
 * Searches for consultants as the user types or presses search, and shows the results in the
 * ConsultingUserFragment embedded in the layout. Every trigger goes through serchLoad, which sends
 * a GET with filter[q] set to the text. At most one request is pending: text entered meanwhile
 * replaces any earlier queued text and marks the pending response as stale. When that response
 * arrives, succeed or error asks skipStaleSearch, which drops it and sends the latest queued text
 * instead. Clearing the text empties the list and also marks any pending response stale so it
 * cannot refill it.
 */
package com.valneno.smileback.activity.consult;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.base.branchz.BaseBranchActivity;
import com.valneno.smileback.bean.ErrorBean;
import com.valneno.smileback.bean.ExpertsConsultantBean;
import com.valneno.smileback.fragment.consult.ConsultingUserFragment;
import com.valneno.smileback.net.NetUtils;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;
import com.valneno.smileback.utils.JDXLSnackbarUtils;
import com.valneno.smileback.views.EditTextWithDel;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SerchConsultantActivity extends BaseBranchActivity implements MenuItem.OnMenuItemClickListener {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.edit_searach)
    EditTextWithDel editSerach;


    ConsultingUserFragment consultantFragment;

    private final int NET_TAG_GET_EXPERTS = 1001;

    // Only one search is in flight at a time; a newer query waits here until it returns.
    private boolean searchInFlight;
    /**
     * True when the pending response no longer matches the text and must be dropped.
     */
    private boolean searchStale;
    /**
     * Latest text to send once the pending request returns; null when there is none.
     */
    private String queuedSearch;
    private boolean queuedShow;


    @Override
    public void init() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation first pops the fragment back stack and closes the screen only when
                // there is nothing to pop.
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    finish();
                }
            }
        });
        consultantFragment = (ConsultingUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_consulting);
        consultantFragment.isSearch = true;

        // Every text change starts a search with isShow false, while the keyboard action and the
        // submit item pass true.
        editSerach.addTextChangedListener(textWatcher);


        editSerach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    serchLoad(v.getText().toString(), true);
                    hideKeyboard();

                    SensorsUtils.track3(SerchConsultantActivity.this,
                            SensorscConfig.trackButton(0),
                            String.valueOf(editSerach.getId()),
                            "键盘搜索_" + editSerach.getText().toString());


                    return true;
                }
                return false;
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            serchLoad(charSequence.toString(), false);

            SensorsUtils.track5(SerchConsultantActivity.this,
                    SensorscConfig.TYPE_TOOLBAR,
                    String.valueOf(getToolbar().getId()),
                    SensorscConfig.TYPE_EDITVIEW,
                    String.valueOf(editSerach.getId()),
                    "个体咨询-搜索咨询师-自动-" + charSequence.toString()
            );
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };


    private void serchLoad(String data, boolean isShow) {
        if (!TextUtils.isEmpty(data)) {
            progressBar.setVisibility(View.VISIBLE);
            // Example: "a" is sent, then "ab" and "abc" are typed before it returns; only "abc" is
            // kept, the "a" response is dropped, "abc" is sent next and "ab" is never requested.
            if (searchInFlight) {
                searchStale = true;
                queuedSearch = data;
                queuedShow = isShow;
                return;
            }
            // Offline, getAsync sends nothing and calls neither succeed nor error.
            searchInFlight = NetUtils.isNetworkConnected(this);
            getAsync(JDXLClient.API_GET_EXPERTS_SEARCH, new String[]{"filter[q]"}, new String[]{data}, NET_TAG_GET_EXPERTS, isShow);
        } else {
            // Empty text sends nothing; a pending response is marked stale, and with no queued
            // text its arrival just hides the progress bar.
            searchStale = searchInFlight;
            queuedSearch = null;
            consultantFragment.adapter.clearItems();
        }
    }

    /**
     * Returns true when the caller must discard the response it just got. The in-flight flag is
     * cleared first so that the serchLoad call below sends the queued text instead of queueing it
     * again.
     */
    private boolean skipStaleSearch() {
        searchInFlight = false;
        if (!searchStale) {
            return false;
        }
        searchStale = false;
        String next = queuedSearch;
        queuedSearch = null;
        if (next != null) {
            serchLoad(next, queuedShow);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serchconsultant;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbat_menu, menu);
        MenuItem menuSubmit = menu.findItem(R.id.action_submit);
        menuSubmit.setOnMenuItemClickListener(this);
        initMessageMenu(menu, true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void succeed(Object result, int tag) {
        switch (tag) {
            case NET_TAG_GET_EXPERTS:
                // A stale response is discarded before parsing; skipStaleSearch has already sent
                // the newer query or hidden the bar.
                if (skipStaleSearch()) {
                    break;
                }
                ExpertsConsultantBean bean = JSON.parseObject(result.toString(), ExpertsConsultantBean.class);

                if (bean != null) {
                    // The fragment gets the current text with the data, which after the stale
                    // check is the text that was searched.
                    consultantFragment.searchContent = editSerach.getText().toString();
                    consultantFragment.initData(bean);
                }
                progressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void error(Object result, int tag) {

        // A failure of an outdated search is dropped silently; any other failure hides the bar and
        // shows the server's error detail.
        if (tag == NET_TAG_GET_EXPERTS && skipStaleSearch()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        ErrorBean errorsBean = JSON.parseObject(result.toString(), ErrorBean.class);
        if (errorsBean != null) {
            JDXLSnackbarUtils.showSnackBarLong(progressBar, errorsBean.getErrors().getDetail());
        }
    }

    @Subscribe
    public void onEvent(String type) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_submit:

                // Same path as the keyboard search action, including the queueing when a request
                // is pending.
                serchLoad(editSerach.getText().toString(), true);
                hideKeyboard();


                SensorsUtils.track5(SerchConsultantActivity.this,
                        SensorscConfig.TYPE_TOOLBAR,
                        String.valueOf(getToolbar().getId()),
                        SensorscConfig.trackButton(0),
                        String.valueOf(menuItem.getItemId()),
                        "搜索_" + menuItem.getTitle()
                );

                break;
            default:
                break;
        }
        // Returning false leaves the item unconsumed, so the activity's normal menu handling still
        // runs.
        return false;
    }


    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // The tracking name for this screen is taken from the search box hint.
        return SensorsUtils.trackActivity(
                editSerach.getHint().toString()
        );
    }
}
