/*
 * Hosts the health center screen and sets its title. start launches it with the router URL stored
 * as an extra under QSRouters.KEY_RAW_URL.
 */
package com.valneno.module.consult.center.health_center

import android.content.Context
import android.content.Intent
import android.view.View
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityConsultHealthCenterBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment

class JDConsultHealthCenterActivity : JDBaseActivity(),QSScreenAutoTrackerByChildFragment {

    companion object {
        /**
         * routerUrl may be null and is put into the intent unchanged.
         */
        fun start(context: Context, routerUrl: String?) {
            val intent = Intent(context, JDConsultHealthCenterActivity::class.java)
            intent.putExtra(QSRouters.KEY_RAW_URL, routerUrl)
            context.show(intent)
        }
    }

    private val binding: ActivityConsultHealthCenterBinding by lazyCreateBinding()

    override fun onViewCreated(mView: View) {
        super.onViewCreated(mView)
        // Reading root forces the lazy binding delegate to create the binding before the title is
        // set.
        binding.root
        setTitle("健康中心")
    }

}
