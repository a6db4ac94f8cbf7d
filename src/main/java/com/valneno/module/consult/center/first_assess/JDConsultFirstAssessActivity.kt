/*
 * Shows the first-assessment screen under a fixed title, and its companion builds and shows the
 * intent that opens it, carrying the router URL that led there.
 */
package com.valneno.module.consult.center.first_assess

import android.content.Context
import android.content.Intent
import android.view.View

import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityConsultFirstAssessBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment

class JDConsultFirstAssessActivity : JDBaseActivity(), QSScreenAutoTrackerByChildFragment {

    private val binding by lazyCreateBinding<ActivityConsultFirstAssessBinding>()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Reading binding.root makes the lazy binding get created here; the value itself is not
        // used.
        binding.root
        setTitle("首次评估")
    }

    companion object {
        fun start(context: Context, routerUrl: String?) {
            val intent = Intent(context, JDConsultFirstAssessActivity::class.java)
            // The router URL, which may be null, goes in as an extra under QSRouters.KEY_RAW_URL.
            intent.putExtra(QSRouters.KEY_RAW_URL, routerUrl)
            context.show(intent)
        }
    }

}
