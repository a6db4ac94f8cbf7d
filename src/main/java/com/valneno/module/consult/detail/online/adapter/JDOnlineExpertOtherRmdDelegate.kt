/*
 * Shows other recommended experts in a nested list, using one JDConsultantListAdapter built from
 * the outer adapter's exposureHelper. Creating a holder attaches that list adapter and a click
 * listener that routes to the tapped expert's detail page with tracking parameters. Binding hides
 * the content when there are no recommendations and submits the list either way.
 */
package com.valneno.module.consult.detail.online.adapter

import android.view.View
import androidx.core.view.isVisible
import com.valneno.module.consult.center.consultants.JDConsultantListAdapter
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.module.consult.search.model.JDConsulListEntity
import com.valneno.smileback.databinding.JdConsultOnlineExpertDetailOtherRmdItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.router.QSRouters

class JDOnlineExpertOtherRmdDelegate(
    private val adapter: JDConsultOnlineExpertDetailAdapter
) : BaseTypeDelegate<ExpertContentMultiEntity, JdConsultOnlineExpertDetailOtherRmdItemBinding>() {

    /**
     * Created once per delegate and shared by every holder this delegate creates, so each bind
     * replaces the list shown in all of them.
     */
    val listAdapter = JDConsultantListAdapter(adapter.exposureHelper)

    override fun getItemType(): String = "recommend expert"


    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailOtherRmdItemBinding
    ) {
        binding.rvRmdList.adapter = listAdapter
        // Assigned each time a holder is created; each assignment replaces the previous listener
        // on the shared adapter.
        listAdapter.listener = object : JDConsultantListAdapter.OnClickEventListener {
            override fun onClickConsultant(
                view: View,
                entity: JDConsulListEntity,
                position: Int
            ) {
                // A null entity.id becomes an empty campaign value, and the click position is
                // passed as the term parameter.
                QSRouters.build(view.context)
                    .parameter("jdxl_utm_medium","button")
                    .parameter("jdxl_utm_campaign", entity.id ?: "")
                    .parameter("jdxl_utm_term", position)
                    .navigation(entity.detailUrl("ops_1005","consult_detail"))
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailOtherRmdItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        // The row is visible only when otherRmdExperts is non-null and non-empty; the list is
        // submitted even when it is null or empty.
        binding.lContent.isVisible = if (data.data.otherRmdExperts.isNullOrEmpty()) false else true
        listAdapter.submitList(data.data.otherRmdExperts)
    }

}
