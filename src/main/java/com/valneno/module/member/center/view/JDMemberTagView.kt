/*
 * Builds a horizontal row of small tag images for a user: an optional membership badge followed by
 * one image per identity tag, and hides the whole row when neither applies. There are two public
 * entry points, and both clear the row first. setMemberStatus looks the user up in a
 * JDMemberTagHelper cache filled by addStatus. setAllTagStatus takes the flags and tags directly,
 * and on the mine page can turn the "alumni" tag into a clickable status image. Every image goes
 * through the private addView, which spaces images after the first 4dp apart.
 */
package com.valneno.module.member.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.valneno.module.member.center.model.JDMemberUserStatusData
import com.valneno.module.mine.main.model.JDAlumniStatusData
import com.valneno.module.user.login.model.JDUserTagData
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

/**
 * 会员标签
 */
class JDMemberTagView(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Outside the layout editor the row starts hidden until a setter finds something to show;
        // in the editor it stays visible so previews are not empty.
        if (!isInEditMode) {
            isVisible = false
        }
    }

    fun setMemberStatus(
        helper: JDMemberTagHelper,
        userId: String?,
        imgIcon: Int? = null
    ) {

        // A user missing from the helper, or a null userId, counts as a non-member.
        val member = helper[userId]?.isMember() ?: false
        // Clearing first lets the same view be bound again for another user without stacking tags
        // left from the earlier one.
        removeAllViews()

        // Reset to hidden; setMemberView or setTagStatus turns the row back on only when they add
        // something.
        isVisible = false
        setMemberView(member, imgIcon)

        setTagStatus(helper, userId)
    }

    private fun setTagStatus(helper: JDMemberTagHelper, userId: String?) {
        // A missing status and an empty identities list both count as having no tags.
        val hasStatus = !helper[userId]?.identities.isNullOrEmpty()

        if (hasStatus) {
            isVisible = true
            setTagView(helper[userId]?.identities)
        }
    }

    private fun setTagView(
        identities: List<JDUserTagData>?,
        isMinePage: Boolean = false,
        alumniStatus: JDAlumniStatusData? = null
    ) {
        identities?.forEach { tagData ->
            val context = this@JDMemberTagView.context
            QSSkinImageView(context).apply {
                adjustViewBounds = true
                var showTagIcon = true
                var showTag = true
                // Only on the mine page does the alumni tag use the alumni status images and a
                // click handler instead of its own icons; elsewhere it is drawn like any other
                // tag.
                if (isMinePage && tagData.code == "alumni") {
                    showTagIcon = false
                    if (alumniStatus == null) {
                        // Without alumni status the alumni tag is left out
                        showTag = false
                    } else {
                        setSkinUrl(alumniStatus.lightImg, alumniStatus.darkImg)
                        onClick {
                            QSRouters.build(context).navigation("/users/alumnus")

                            QSTrackerSensorsClick.trackButtonClick(
                                this,
                                "schoolfellow"
                            ) {
                                // A status of 1 is reported as 1, and any other value is reported
                                // as 2.
                                put("status", if (alumniStatus.status != 1) 2 else 1)
                            }
                            QSTrackerClick.track(this, "schoolfellow")
                        }
                    }
                }
                if (showTagIcon) {
                    setSkinUrl(tagData.icon, tagData.dark_icon)
                }
                if (showTag) {
                    // Tags are 16dp tall on the mine page and 14dp elsewhere, and adjustViewBounds
                    // lets the width follow the image's aspect ratio.
                    addView(this, width = ViewGroup.LayoutParams.WRAP_CONTENT, height = (if (isMinePage) 16 else 14).dp2px())
                }
            }
        }
    }

    private fun setMemberView(member: Boolean, memberIcon: Int? = null) {
        val context = context
        val memberView = QSSkinImageView(context).apply {
            // A null memberIcon falls back to the default badge drawable; the view is built even
            // for non-members but is only added when member is true.
            loadImage(memberIcon ?: R.drawable.jd_member_tag)
        }
        if (member) {
            isVisible = true
            addView(memberView, width = 14.dp2px(), height = 14.dp2px())
        }
    }

    private fun addView(image: View, width: Int, height: Int? = null) {
        // Only images after the first get a 4dp left margin, so there is no leading gap; e.g. the
        // third image added gets a 4dp left margin.
        val marginEnd = if (childCount > 0) 4.dp2px() else 0
        val params =
            LayoutParams(width, height ?: ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(marginEnd, 0, 0, 0)
            }

        addView(image, params)
    }


    /**
     * Unlike setMemberStatus, this always uses the default badge at 16dp and passes isMinePage and
     * alumniStatus on to setTagView.
     */
    fun setAllTagStatus(
        member: Boolean,
        identities: List<JDUserTagData>? = null,
        isMinePage: Boolean = false,
        alumniStatus: JDAlumniStatusData? = null
    ) {
        removeAllViews()

        isVisible = false
        val memberView = QSSkinImageView(context).apply {
            loadImage(R.drawable.jd_member_tag)
        }
        if (member) {
            isVisible = true
            addView(memberView, width = 16.dp2px(), height = 16.dp2px())
        }

        val hasStatus = !identities.isNullOrEmpty()

        if (hasStatus) {
            isVisible = true
            setTagView(identities, isMinePage, alumniStatus)
        }
    }


    class JDMemberTagHelper {
        private val memberStatus: MutableMap<String, JDMemberUserStatusData> = mutableMapOf()

        /**
         * Merges into the cache: a later map overwrites entries with the same key and keeps all
         * others.
         */
        fun addStatus(status: Map<String, JDMemberUserStatusData>?) {
            status?.forEach {
                memberStatus[it.key] = it.value
            }
        }

        /**
         * Supports helper[userId] indexing; a null or unknown userId returns null.
         */
        operator fun get(userId: String?): JDMemberUserStatusData? {

            return memberStatus[userId]
        }
    }
}
