/*
 * Prepares browse-mode blocks for display. format rebuilds formatList from workData and sets each
 * block's showType by module: baseInfo gets answer1 and every other module gets answer2. When the
 * crisis text is non-empty, an enterprise block is appended last.
 */
package com.valneno.module.consult.intake.form.bean

class JDIntakeFormBrowseData(
        val workData: List<Block>? = null,
        var formatList: MutableList<Block>? = null,
        val channelInfo: IntakeChannelInfo? = null
) {

    fun format() {
        formatList = mutableListOf()
        // The blocks are the same objects as in workData, so showType is changed in place, and
        // calling format again gives the same result.
        workData?.forEach { block ->
            block.showType = if (block.module == "baseInfo") Block.TYPE_ANSWER_1 else Block.TYPE_ANSWER_2
            formatList?.add(block)
        }
        if (!channelInfo?.crisisDescToUser.isNullOrEmpty()) {
            formatList?.add(Block(showType = Block.TYPE_ENTERPRISE,channelInfo = channelInfo))
        }
    }

    class Block(
            val module: String? = null,
            val title: String? = null,
            val values: List<Item>? = null,
            var channelInfo: IntakeChannelInfo? = null,
            var showType: String? = null
    ) {
        companion object {
            const val TYPE_ANSWER_1 = "answer1"
            const val TYPE_ANSWER_2 = "answer2"
            const val TYPE_ENTERPRISE = "enterprise"
        }
        class Item(
            val key: String? = null,
            val showLabel: String? = null,
            val value: String? = null,
            val other: String? = null,
            val picture: String? = null
        )
    }
}
