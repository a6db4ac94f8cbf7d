/*
 * Shows other recommended experts in a nested list. One JDConsultantListAdapter, built from the
 * outer adapter's exposureHelper, belongs to this delegate and is attached to the RecyclerView of
 * every holder it creates. Tapping an entry routes to that consultant's detail page with tracking
 * parameters. Binding hides the container when there are no recommendations and submits the list
 * to the shared adapter.
 */
package com.valneno.module.consult.detail.platform.adapter

import android.view.View
import com.valneno.module.consult.center.consultants.JDConsultantListAdapter
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.module.consult.search.model.JDConsulListEntity
import com.valneno.smileback.databinding.JdConsultPlatformExpertDetailOtherRmdItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.router.QSRouters

class JDPlatformExpertOtherRmdDelegate(private val adapter: JDConsultPlatformExpertDetailAdapter) :
    BaseTypeDelegate<ExpertContentMultiEntity, JdConsultPlatformExpertDetailOtherRmdItemBinding>() {
    override fun getItemType() = "recommend expert"

    /**
     * Created once per delegate instance and shared by every view holder this delegate creates, so
     * all of them show the same submitted list.
     */
    val listAdapter = JDConsultantListAdapter(adapter.exposureHelper)

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailOtherRmdItemBinding
    ) {
        binding.rvRmdList.adapter = listAdapter

        // The listener is reassigned on each holder creation. Every assignment builds an
        // equivalent object, so which one is kept has no effect.
        listAdapter.listener = object : JDConsultantListAdapter.OnClickEventListener {
            override fun onClickConsultant(view: View, entity: JDConsulListEntity, position: Int) {
                // The medium is always "button". The campaign is the entity id, or an empty string
                // when the id is null. The term is the clicked position in the nested list.
                QSRouters.build(view.context)
                    .parameter("jdxl_utm_medium", "button")
                    .parameter("jdxl_utm_campaign", entity.id ?: "")
                    .parameter("jdxl_utm_term", position)
                    .navigation(entity.detailUrl("ops_1005", "consult_detail"))
            }

        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailOtherRmdItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        binding.lContent.visibility = if (data.data.otherRmdExperts.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The list is submitted even when the container is hidden, so the shared adapter always
        // follows the bound entity.
        listAdapter.submitList(data.data.otherRmdExperts)
    }

}
