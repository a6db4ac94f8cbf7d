/*
 * Runs a search screen whose query box sits in the top bar, above one RecyclerView that switches
 * between two layouts. The linear layout manager shows search results. The flexbox manager shows
 * the default content loaded through vm.content when the box is empty. Which manager is attached
 * acts as the screen's state. afterTextChanged only fetches default content while the linear
 * manager is attached and then switches to flexbox, and search() switches back to linear when
 * results arrive. Searches start from an incoming keyword extra, the Enter key, or a suggestion
 * tap. Taps on other items route by their itemType.
 */
package com.valneno.smileback.main.search

import com.blankj.utilcode.util.KeyboardUtils
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.main.search.model.SearchItem
import com.valneno.smileback.main.search.model.SearchItemData
import com.valneno.smileback.main.search.model.SearchSuggest
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dismiss
import com.open.qskit.router.QSRouters
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONObject

class JDSearchActivity : JDBaseActivity(), TextWatcher, TextView.OnEditorActionListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    companion object {
        /**
         * Intent extra name for a keyword to search for as soon as the screen opens.
         */
        const val KEY = "keyword"
    }

    private var searchClear: TextView? = null
    private var searchEdit: EditText? = null
    private val adapter: SearchAdapter by lazy { SearchAdapter() }
    /**
     * Used for search results, and its identity is also compared in afterTextChanged to decide
     * whether default content must be loaded.
     */
    private val linearLayoutManager = LinearLayoutManager(this)
    /**
     * Wrapping layout used while default content is shown.
     */
    private val flowLayoutManager = FlexboxLayoutManager(this)

    private val vm: JDSearchVM by lazy { JDSearchVM() }

    override fun onCreateSubViewId(): Int? {
        return R.layout.activity_search
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        topBar?.run {
            val searchEditLayout = LayoutInflater.from(this@JDSearchActivity).inflate(R.layout.search_edit, null)
            searchEditLayout.run {
                layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

                searchEdit = searchEditLayout.findViewById(R.id.search_edit)
                searchEdit?.setOnEditorActionListener(this@JDSearchActivity)
                searchEdit?.addTextChangedListener(this@JDSearchActivity)
                searchEdit?.isFocusable = true
                searchEdit?.isFocusableInTouchMode = true
                // Focus is requested and the soft keyboard is shown so the user can type at once.
                searchEdit?.requestFocus()

                searchEdit?.let { KeyboardUtils.showSoftInput(it) }

                searchClear = searchEditLayout.findViewById(R.id.search_clear)
                searchClear?.setOnClickListener(this@JDSearchActivity)
            }
            setCenterView(searchEditLayout)
            // The cancel text button closes the screen; isNeedBack turns off the regular back
            // button.
            addRightTextButton(R.string.common_cancel, -1).setOnClickListener { view ->
                dismiss(this@JDSearchActivity, null)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        // Dragging the list hides the keyboard so results are not covered while scrolling.
        findViewById<RecyclerView>(R.id.search_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dismissKeyboard()
                }
            }
        })
        // The list starts with the linear manager so the first empty-text check in
        // afterTextChanged passes and default content is fetched.
        findViewById<RecyclerView>(R.id.search_list).layoutManager = linearLayoutManager
        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.search_list))
        adapter.onItemClickListener = this

        // A missing extra counts as empty. A non-empty keyword is put in the box and searched at
        // once. Otherwise afterTextChanged is called directly, because no text change happens that
        // would call it.
        var keyword = intent.getStringExtra(KEY)
        if (keyword == null) {
            keyword = ""
        }
        if (!TextUtils.isEmpty(keyword)) {
            searchEdit!!.setText(keyword)
            search()
        } else {
            afterTextChanged(searchEdit!!.text)
        }
    }

    /**
     * With an empty box the current hint is searched instead, e.g. a hint of "abc" is copied into
     * the box and searched. If the hint is empty too, nothing happens.
     */
    private fun search() {
        dismissKeyboard()
        var q = searchEdit!!.text.toString()
        if (TextUtils.isEmpty(q)) {
            q = searchEdit!!.hint.toString()
            if (TextUtils.isEmpty(q)) {
                return
            }
            searchEdit!!.setText(q)
        }
        // The query is stored on the adapter before results arrive.
        adapter.keyword = q
        // The box is not empty now, so this call only shows the clear button and does not load
        // default content.
        afterTextChanged(searchEdit!!.text)
        dismissKeyboard()

        // The loading overlay fades in over 100 ms and fades out over 200 ms in onError or
        // onComplete.
        findViewById<LinearLayout>(R.id.search_loading)
            .animate()
            .alpha(1.0f)
            .setDuration(100)
            .start()

        vm.search(q, object : Observer<MutableList<SearchItem<*>>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(data: MutableList<SearchItem<*>>) {
                val recyclerView = findViewById<RecyclerView>(R.id.search_list)
                // The linear layout is restored here, so a later cleared box is seen as leaving
                // results and reloads default content.
                recyclerView.layoutManager = linearLayoutManager
                adapter.setNewData(data)
            }

            override fun onError(e: Throwable) {
                findViewById<LinearLayout>(R.id.search_loading)
                    .animate()
                    .alpha(0.0f)
                    .setDuration(200)
                    .start()

                // The error message is shown as a toast, and the list keeps whatever it showed
                // before.
                UIUtils.makeToast(this@JDSearchActivity, e.message)
            }

            override fun onComplete() {
                findViewById<LinearLayout>(R.id.search_loading)
                    .animate()
                    .alpha(0.0f)
                    .setDuration(200)
                    .start()
            }
        })
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    /**
     * The clear button is visible only while text is present. Default content is requested only
     * when the box is empty and the linear manager is attached. While the flexbox manager is
     * attached, more edits that leave the box empty fetch nothing. Errors from vm.content are
     * ignored.
     */
    override fun afterTextChanged(editable: Editable?) {
        val isEmpty = TextUtils.isEmpty(searchEdit!!.text.toString())
        searchClear!!.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (isEmpty) {
            if (findViewById<RecyclerView>(R.id.search_list).layoutManager === linearLayoutManager) {
                vm.content(object : Observer<MutableList<SearchItem<*>>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(searchItems: MutableList<SearchItem<*>>) {
                        val recyclerView = findViewById<RecyclerView>(R.id.search_list)
                        recyclerView.layoutManager = flowLayoutManager
                        adapter.setNewData(searchItems)
                        if (vm.searchDefault != null) {
                            // The hint is filled from vm.searchDefault when the view model
                            // supplies one, and search() falls back to it for an empty query.
                            searchEdit!!.hint = vm.searchDefault!!.value
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
            }
        }
    }

    /**
     * Only a key-down Enter event starts a search and is consumed. Calls with a null KeyEvent, or
     * any other action, return false and are left to the default handling.
     */
    override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        if (keyEvent != null) {
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        search()
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.search_clear -> {
                // Clearing the box hides the clear button and, if results were showing, brings
                // back the default content.
                searchEdit!!.setText(null)
                afterTextChanged(searchEdit!!.text)
            }
            else -> dismiss(this@JDSearchActivity, null)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun getScreenUrl(): String {
        return super.getScreenUrl() + "search"
    }

    override fun getTrackProperties(): JSONObject {
        val properties = super.getTrackProperties()
        // The screen is reported to analytics as "Search", with the Chinese title for search.
        properties.put("\$screen_name", "Search")
        properties.put("\$title", "搜索")
        return properties
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // Rows are dispatched by itemType. Types -2, 0 and 1 do nothing on click.
        val searchItem = adapter.getItem(position) as SearchItem<*>?
        if (searchItem != null) {
            when (searchItem.itemType) {
                // 搜索建议
                -1 -> {
                    val suggest = (searchItem as SearchItem<SearchSuggest>).data
                    // A suggestion with no link, or one that starts with "/search?", is searched
                    // in place rather than opened. For example, "/search?q=abc" puts "abc" in the
                    // box. If the q parameter is empty, the suggestion title is used instead. Any
                    // other link is handed to the router.
                    if (TextUtils.isEmpty(suggest.link) || suggest.link.startsWith("/search?")) {
                        val q = Uri.parse(JDNetwork.getWebURL(suggest.link)).getQueryParameter("q")
                        if (TextUtils.isEmpty(q)) {
                            searchEdit!!.setText(suggest.title)
                        } else {
                            searchEdit!!.setText(q)
                        }
                        search()
                    } else {
                        QSRouters.build(this@JDSearchActivity).navigation(suggest.link)
                    }
                }
                -2 -> {

                }
                0 -> {

                }
                1 -> {

                }
                2 -> {
                    // Type 2 takes its route from the item's own path.
                    val link = (searchItem as SearchItem<SearchItemData>).path
                    QSRouters.build(this@JDSearchActivity).navigation(link)
                }
                else -> {
                    val data = searchItem as SearchItem<SearchItemData>
                    val link = data.data.path
                    // 该类型的路径需转换为网页地址
                    if (searchItem.getItemType() == 4) {
                        QSRouters.build(this@JDSearchActivity).navigation(JDNetwork.getWebURL(link))
                    } else {
                        QSRouters.build(this@JDSearchActivity).navigation(link)
                    }
                }
            }
        }
    }

    override fun isNeedBack(): Boolean {
        return false
    }

    /**
     * The top bar's back control stays hidden on this screen.
     */
    override var backHidden: Boolean = true
}
