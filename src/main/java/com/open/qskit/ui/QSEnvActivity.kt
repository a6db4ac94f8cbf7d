/*
 * Shows the stored QSEnv records from the Realm database as a list, marks the current one, and
 * lets the user switch to another record or add a new one through a dialog. The add dialog builds
 * one text field per value and tags it with "name", "des" or a key from the application's URL map.
 * On confirm, the fields are read back by tag into a new QSEnv. Both switching and adding go
 * through changeEnv, which updates the current flags in one transaction and then shows a dialog
 * whose only action exits the app. The Realm instance lives from construction until onDestroy
 * closes it.
 */
package com.open.qskit.ui

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.open.qskit.QSApplication
import com.open.qskit.R
import com.open.qskit.db.QSDatabase
import com.open.qskit.model.QSEnv
import com.open.qskit.model.QSUrl
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.realm.RealmChangeListener
import io.realm.RealmResults

class QSEnvActivity : QSListActivity<QSEnv>() {

    override val pullRefresh = false
    override val adapter = QSEnvAdapter()
    /**
     * Every query and transaction in this screen uses this one instance, so it must stay open
     * until onDestroy.
     */
    private val realm = QSDatabase.query()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle(getString(R.string.qs_env_title))
        topBar?.addRightTextButton(R.string.qs_add, View.generateViewId())?.setOnClickListener {
            showAddDialog()
        }
    }

    override fun onDestroy() {
        realm.close()
        super.onDestroy()
    }

    /**
     * indexOf relies on QSEnv equality. A listed entry only has its flags flipped, so with three
     * rows, choosing the second sets it current and the other two not current. An unlisted entry
     * has every row cleared and is then inserted as the current one.
     */
    private fun changeEnv(env: QSEnv) {
        val indexOf = adapter.data.indexOf(env)
        realm.executeTransaction {
            if (indexOf >= 0) {
                adapter.data.forEach { it.current = env == it }
            } else {
                adapter.data.forEach { it.current = false }
                env.current = true
                realm.insert(env)
            }
        }
        // The dialog cannot be cancelled, so once the flags change the only way out is this
        // action, which exits the app.
        val qsAction = QMUIDialogAction(getString(R.string.qs_enter)) { _, _ ->
            AppUtils.exitApp()
        }
        QMUIDialog.MessageDialogBuilder(this).apply {
            setCancelable(false)
            setMessage(R.string.qs_env_warn)
            addAction(qsAction)
        }.create().show()
    }

    private fun showAddDialog() {
        val builder = QSEnvDialogBuilder()
        val id = builder.viewId
        builder.addAction(R.string.qs_cancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.addAction(R.string.qs_enter) { dialog, _ ->
            dialog.dismiss()
            val env = QSEnv()
            // The id comes from the builder's viewId, which onBuildContent gave to the root
            // layout. The !! assumes that content has been built.
            val mLayout = dialog.findViewById<LinearLayout>(id)!!
            for (i in 0 until mLayout.childCount) {
                val mView = mLayout.getChildAt(i)
                // The title and label text views carry no tag, so only the edit texts are read.
                if (mView !is AppCompatEditText) {
                    continue
                }
                val str = mView.text.toString()
                // A single empty field aborts the whole add. The dialog was already dismissed
                // above, so the typed values are not kept.
                if (str.isEmpty()) {
                    ToastUtils.showShort(R.string.qs_env_null)
                    return@addAction
                }
                // The tags come from onBuildContent: "name" and "des" for the fixed fields, and
                // otherwise a URL key, which becomes QSUrl.key. The name is also copied into
                // label.
                val tag = mView.tag as String
                when (tag) {
                    "name" -> {
                        env.name = str
                        env.label = env.name
                    }
                    "des" -> {
                        env.des = str
                    }
                    else -> {
                        val url = QSUrl()
                        url.key = tag
                        url.value = str
                        env.urls.add(url)
                    }
                }
            }
            env.release = false
            changeEnv(env)
        }
        builder.create().show()
    }

    /**
     * Tapping the row that is already current does nothing, so the exit prompt is not shown.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val env = this.adapter.data[position]
        if (env.current) {
            return
        }
        changeEnv(env)
    }

    /**
     * findAllAsync returns results that fill in later. The listener calls endRefresh on each
     * update, while the direct call hands over the results as they are right now.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val data = realm.where(QSEnv::class.java).findAllAsync()
        data.addChangeListener(RealmChangeListener<RealmResults<QSEnv>> {
            endRefresh(it)
        })
        endRefresh(data)
    }

    /**
     * Left empty, because all records come from the single query in onRefresh.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    inner class QSEnvDialogBuilder : QMUIDialog.AutoResizeDialogBuilder(this@QSEnvActivity) {

        /**
         * This id ties the built layout to the lookup in the enter action of showAddDialog.
         */
        val viewId = View.generateViewId()

        override fun onBuildContent(dialog: QMUIDialog, context: Context): View {
            val padding = resources.getDimensionPixelOffset(R.dimen.qs_padding_middle)
            val paddingTiny = resources.getDimensionPixelOffset(R.dimen.qs_padding_tiny)
            // Gives every edit text a fixed height of 44dp, converted to pixels.
            val height = ConvertUtils.dp2px(44f)
            val app = Utils.getApp() as QSApplication
            // If no URL map is available, the loop finds nothing and only the name and des fields
            // appear.
            val urlList = app.getAppUrls()?.keys ?: emptyMap()

            val mLayout = LinearLayout(this@QSEnvActivity)
            mLayout.id = viewId
            mLayout.orientation = LinearLayout.VERTICAL

            val titleView = AppCompatTextView(this@QSEnvActivity)
            titleView.text = getString(R.string.qs_env_title)
            titleView.textSize = 16f
            titleView.setPadding(padding, paddingTiny, padding, paddingTiny)
            val titleParams = LinearLayout.LayoutParams(-1, -2)
            mLayout.addView(titleView, titleParams)

            val nameView = AppCompatTextView(dialog.context)
            nameView.text = "name"
            nameView.textSize = 14f
            nameView.setPadding(padding, paddingTiny, padding, paddingTiny)
            val nameParams = LinearLayout.LayoutParams(-1, -2)
            mLayout.addView(nameView, nameParams)

            val nameValueView = AppCompatEditText(dialog.context)
            // The tag copies the label text, so it matches the "name" branch in showAddDialog. The
            // same is done for "des" below.
            nameValueView.tag = nameView.text.toString()
            nameValueView.hint = getString(R.string.qs_env_name)
            nameValueView.textSize = 14f
            nameValueView.layoutParams = LinearLayout.LayoutParams(-1, height)
            (nameValueView.layoutParams as LinearLayout.LayoutParams).marginStart = padding
            (nameValueView.layoutParams as LinearLayout.LayoutParams).marginEnd = padding
            (nameValueView.layoutParams as LinearLayout.LayoutParams).topMargin = paddingTiny
            (nameValueView.layoutParams as LinearLayout.LayoutParams).bottomMargin = paddingTiny
            mLayout.addView(nameValueView)

            val desView = AppCompatTextView(dialog.context)
            desView.text = "des"
            desView.textSize = 14f
            desView.setPadding(padding, paddingTiny, padding, paddingTiny)
            val desParams = LinearLayout.LayoutParams(-1, -2)
            mLayout.addView(desView, desParams)

            val desValueView = AppCompatEditText(dialog.context)
            desValueView.tag = desView.text.toString()
            desValueView.hint = getString(R.string.qs_env_des)
            desValueView.textSize = 14f
            desValueView.setPadding(padding, paddingTiny, padding, paddingTiny)
            desValueView.layoutParams = LinearLayout.LayoutParams(-1, height)
            (desValueView.layoutParams as LinearLayout.LayoutParams).marginStart = padding
            (desValueView.layoutParams as LinearLayout.LayoutParams).marginEnd = padding
            (desValueView.layoutParams as LinearLayout.LayoutParams).topMargin = paddingTiny
            (desValueView.layoutParams as LinearLayout.LayoutParams).bottomMargin = paddingTiny
            mLayout.addView(desValueView)

            // Each entry adds a label and a URI-type edit text. The entry key becomes the tag, and
            // the entry value serves as the hint.
            for (entry in urlList) {
                val moduleView = AppCompatTextView(dialog.context)
                moduleView.text = entry.key
                moduleView.textSize = 14f
                moduleView.setPadding(
                    padding,
                    paddingTiny,
                    padding,
                    paddingTiny
                )
                val moduleParams = LinearLayout.LayoutParams(-1, -2)
                mLayout.addView(moduleView, moduleParams)
                val valueParams = LinearLayout.LayoutParams(-1, height)
                valueParams.marginStart = padding
                valueParams.marginEnd = padding
                valueParams.topMargin = paddingTiny
                valueParams.bottomMargin = paddingTiny
                val valueView = AppCompatEditText(dialog.context)
                valueView.tag = entry.key
                valueView.hint = entry.value
                valueView.textSize = 14f
                valueView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                mLayout.addView(valueView, valueParams)
            }
            return mLayout
        }
    }

    inner class QSEnvAdapter : BaseQuickAdapter<QSEnv, BaseViewHolder>(R.layout.qs_env_item) {
        override fun convert(helper: BaseViewHolder, item: QSEnv) {
            val itemView = helper.getView<QMUICommonListItemView>(R.id.qs_env_item)
            itemView.text = item.name
            itemView.detailText = item.des
            // The accessory type is 1 for the current environment and 0 for all others.
            itemView.setAccessoryType(if (item.current) 1 else 0)
        }
    }
}
