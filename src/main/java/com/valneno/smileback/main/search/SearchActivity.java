/*
 * Search screen: a text field in the top bar drives one list that shows either suggestions or
 * grouped search results. While the field is empty, afterTextChanged asks SearchVM for suggestion
 * content and lays it out with a flex layout. search() sends the typed keyword, or the hint when
 * nothing is typed, to SearchVM and shows the grouped results in a vertical list. The layout
 * manager currently in use doubles as the flag telling which of the two is shown. Both kinds of
 * request add their subscriptions to one shared container, which is disposed when the activity is
 * destroyed.
 */
package com.valneno.smileback.main.search;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.main.search.model.SearchItem;
import com.valneno.smileback.main.search.model.SearchSuggest;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.net.JDNetwork;
import com.open.qskit.extension.QSActivityKt;
import com.open.qskit.router.QSRouters;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends JDBaseActivity implements TextWatcher, TextView.OnEditorActionListener,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * One adapter serves both suggestions and results; its keyword field drives highlighting in
     * result rows.
     */
    private SearchAdapter adapter = new SearchAdapter();
    /**
     * The two managers are swapped on the same RecyclerView: linear means results (or nothing
     * loaded yet), flex means suggestions. afterTextChanged compares by identity, so these
     * instances must stay the same.
     */
    private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    private FlexboxLayoutManager flowLayoutManager = new FlexboxLayoutManager(this);
    private View loadingView;
    /**
     * Intent extra with an initial keyword; when present the screen searches at once instead of
     * loading suggestions.
     */
    public static final String KEY = "keyword";
    private EditText searchEdit;
    private TextView searchClear;
    private SearchVM vm = new SearchVM();
    private RecyclerView listView;
    /**
     * Holds subscriptions from both content and search requests so onDestroy can cancel any still
     * running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override public Integer onCreateSubViewId() {
        return R.layout.activity_search;
    }

    @Override public void onViewCreated(View subView) {
        super.onViewCreated(subView);
        QMUITopBarLayout mTopBar = getTopBar();
        if (mTopBar != null) {
            // searchEdit and searchClear are assigned only in this branch, yet the rest of
            // onViewCreated uses them unchecked, so this screen relies on the top bar being
            // present.
            View view = LayoutInflater.from(this).inflate(R.layout.search_edit, null);
            view.setLayoutParams(
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            );
            searchEdit = view.findViewById(R.id.search_edit);
            searchEdit.setOnEditorActionListener(this);
            searchEdit.addTextChangedListener(this);
            searchClear = view.findViewById(R.id.search_clear);
            searchClear.setOnClickListener(this);
            mTopBar.setCenterView(view);
            mTopBar.addRightTextButton(R.string.common_cancel, -1).setOnClickListener((v) -> {
                QSActivityKt.dismiss(this, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        loadingView = findViewById(R.id.loadingView);
        listView = (RecyclerView) findViewById(R.id.searchList);
        // Hides the keyboard as soon as the user starts dragging the list.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dismissKeyboard();
                }
            }
        });
        // Starting in linear mode makes the first empty-text check in afterTextChanged load
        // suggestions.
        listView.setLayoutManager(linearLayoutManager);
        adapter.bindToRecyclerView(listView);
        adapter.setOnItemClickListener(this);
        // With a keyword, setText fires the watcher (non-empty text, so no suggestion load) and
        // search() runs; otherwise the explicit afterTextChanged call loads suggestions for the
        // empty field.
        String key = getIntent().getStringExtra(KEY);
        if (!TextUtils.isEmpty(key)) {
            searchEdit.setText(key);
            search();
        } else {
            afterTextChanged(searchEdit.getText());
        }
    }

    /**
     * An empty field falls back to the hint, which afterTextChanged sets from the server's default
     * term; the hint is copied into the field so the user sees what was searched, and with no hint
     * nothing happens.
     */
    private void search() {
        String keyword = searchEdit.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            Object hint = searchEdit.getHint();
            keyword = hint.toString();
            if (!TextUtils.isEmpty(keyword)) {
                searchEdit.setText(keyword);
            } else {
                return;
            }
        }
        // Set before the request so result rows bind with this keyword highlighted.
        adapter.keyword = keyword;
        // Refreshes the clear button; the text is non-empty here, so no suggestion request starts.
        afterTextChanged(searchEdit.getText());
        // Fades in here and out on both error and completion, so a finished or failed request
        // hides it again.
        loadingView.animate().alpha(1).setDuration(100).start();
        vm.search(keyword, new Observer<List<SearchItem>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<SearchItem> searchItems) {
                // Back to linear marks the list as showing results, so a later empty field reloads
                // suggestions.
                listView.setLayoutManager(linearLayoutManager);
                adapter.setNewData(searchItems);
            }

            @Override
            public void onError(Throwable e) {
                loadingView.animate().alpha(0).setDuration(200).start();
                UIUtils.makeToast(SearchActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {
                loadingView.animate().alpha(0).setDuration(200).start();
            }
        });
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads the field itself rather than the passed Editable, since it is also called directly.
     * Suggestions are requested only when the list is in results (linear) mode, so clearing an
     * already empty field does not refetch them.
     */
    @Override public void afterTextChanged(Editable s) {
        boolean isEmpty = TextUtils.isEmpty(searchEdit.getText().toString());
        searchClear.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            if (listView.getLayoutManager() == linearLayoutManager) {
                vm.content(new Observer<List<SearchItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<SearchItem> value) {
                        listView.setLayoutManager(flowLayoutManager);
                        adapter.setNewData(value);
                        // 更新 hint
                        if (vm.searchDefault != null) {
                            searchEdit.setHint(vm.searchDefault.value);
                        }
                    }

                    // A failed suggestion request leaves the list as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    /**
     * Searches only on an Enter key-down event; a null event, as some IME actions send, returns
     * false and leaves default handling.
     */
    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            search();
            return true;
        }
        return false;
    }

    @Override public void onClick(View view) {
        // Clearing goes back to suggestions through afterTextChanged; any other click here closes
        // the screen.
        if (view.getId() == R.id.search_clear) {
            searchEdit.setText(null);
            afterTextChanged(searchEdit.getText());
        } else {
            QSActivityKt.dismiss(this, null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Item types match those SearchAdapter registers: suggestion header (-2), spacer (0) and
     * section header (1) do nothing; a section footer (2) opens its path in WebActivity.
     */
    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchItem item = (SearchItem) adapter.getItem(position);
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case -2:
                // do nothing
                break;
            case 0:
            case 1:
                // do nothing
                break;
            case 2:
                WebActivity.showWeb(item.path, this);
                break;
            // A non-empty link not starting with /search? opens as a web page. Otherwise the link
            // goes through JDXLClient.getWebURL and its q parameter becomes the search text,
            // falling back to the title; e.g. /search?q=sleep sets the field to sleep and
            // searches.
            case -1:
                SearchSuggest data = (SearchSuggest) item.data;
                if (!TextUtils.isEmpty(data.link) && !data.link.startsWith("/search?")) {
                    WebActivity.showWeb(data.link, this);
                } else {
                    Uri webLink = Uri.parse(JDXLClient.getWebURL(data.link));
                    String key = webLink.getQueryParameter("q");
                    if (TextUtils.isEmpty(key)) {
                        searchEdit.setText(data.title);
                    } else {
                        searchEdit.setText(key);
                    }
                    search();
                }
                break;
            // Result rows open their data path: type 4 goes through the router with a URL from
            // JDNetwork, the rest open in WebActivity.
            default:
                String url = item.data.path;
                if (item.getItemType() == 4) {
                    QSRouters.INSTANCE.build(this).navigation(JDNetwork.INSTANCE.getWebURL(url));
                } else {
                    WebActivity.showWeb(url, this);
                }
        }
    }

    /**
     * Disposing before super stops pending callbacks from touching views of a destroyed activity.
     */
    @Override protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override public boolean isNeedBack() {
        return false;
    }

    @Override
    public boolean getBackHidden() {
        return true;
    }

    @Override public String getScreenUrl() {
        return super.getScreenUrl() + "search";
    }

    @Override public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = super.getTrackProperties();
        jsonObject.put("$screen_name", "Search");
        jsonObject.put("$title", "搜索");

        return jsonObject;
    }
}
