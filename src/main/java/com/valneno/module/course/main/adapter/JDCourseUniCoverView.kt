/*
 * Binds one JDCourseUniItemData into a stacked cover of four sections (become_consult banner,
 * growth path, lecturers, practical courses), and hides each section whose data is null or empty.
 * setData stores the outer RecyclerView and binds the sections in a fixed order.
 * dispatchTouchEvent uses that stored RecyclerView to hand vertical drags over to it. The
 * growth-path section keeps its selection in three places: the model's current_growth_stage, the
 * adapter's growthStage, and the shared flags JDCourseUniSP.clickGrowPoint and
 * JDCourseUniGrowAni.showingHand/showAni. selectPoint, the global-layout listener and showHandAni
 * all read or write these.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.model.JDCourseLecturesData
import com.valneno.module.course.main.model.JDCourseUniItemData
import com.valneno.module.course.main.utils.JDCourseUniGrowAni
import com.valneno.module.course.main.utils.JDCourseUniSP
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseUniConsultGrowRoadCoverViewBinding
import com.valneno.smileback.databinding.JdCourseUniCoverViewBinding
import com.valneno.smileback.databinding.JdCourseUniItemBecomeConsultCoverBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinLinearLayout
import kotlin.math.abs

class JDCourseUniCoverView(context: Context, attributeSet: AttributeSet?=null):QSSkinLinearLayout(context,attributeSet){
    /**
     * The two-argument binding inflate places the cover layout's views directly inside this
     * LinearLayout, so bindingBase holds the four sub-bindings used by the section setters.
     */
    private val bindingBase = JdCourseUniCoverViewBinding.inflate(LayoutInflater.from(context),this)
    /**
     * A new adapter replaces this one on every setGrowRoadView call, and selectPoint always
     * updates whichever adapter is current.
     */
    private var growRoadAdapter:JDCourseUniGrowRoadAdapter? = null

    //停留的position
    private var becomeIndex:Int? = -1
    /**
     * Compared against distances in the event's own x/y units, measured from the last ACTION_DOWN
     * point.
     */
    private val TOUCH_SLOP = 10
    /**
     * Captured on ACTION_DOWN in this view's local coordinates and never reset afterwards, so once
     * a move passes the slop, every later move of the gesture also passes it.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Set by setData. While it is null, dispatchTouchEvent skips the forwarding logic and behaves
     * like a plain LinearLayout.
     */
    private var rvUni:RecyclerView? = null
    /**
     * Set true only for the length of the synchronous forward to rvUni. If that dispatch re-enters
     * this view, the nested move goes to super instead of being forwarded a second time.
     */
    private var forwarding = false
    /**
     * Kept so the previous listener can be removed before a new one is added, which leaves at most
     * one growth-path listener registered from this field.
     */
    private var growLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * The section setters are independent: each checks its own part of item.data and shows or
     * hides its root view. The -1 passed to setBecomeConsultCover is not read there; the selection
     * comes from the model's selected_index.
     */
    fun setData(fragment: JDCourseNewMainFragment, data: JDCourseUniItemData, rvUni: RecyclerView) {
        this.rvUni = rvUni
        setBecomeConsultCover(fragment,data,-1)
        setGrowRoadView(fragment,data)
        setTeacherView(fragment,data)
        setPracticeView(fragment,data)
    }

    /**
     * Forwards a drag to rvUni when it starts inside this cover and stays inside the vertical span
     * where the cover and rvUni overlap. Every other event, including a null one, goes through the
     * normal LinearLayout dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        rvUni?.let {
            // Both screen positions are taken fresh on every event, because the cover moves as
            // rvUni scrolls.
            val rvLocation = IntArray(2)
            rvUni?.getLocationOnScreen(rvLocation)
            val rvUniTop = rvLocation[1]
            val rvUniBottom = rvUniTop + (rvUni?.height?:0)

            val location = IntArray(2)
            this.getLocationOnScreen(location)
            val coverTop = location[1]
            val coverBottom = coverTop + this.height

            // rawY is in screen coordinates, so it can be compared directly with the on-screen top
            // and bottom values computed above. A null event gives 0, which normally falls outside
            // both ranges.
            val rawY  = ev?.rawY?.toInt()?:0
            when(ev?.action){
                MotionEvent.ACTION_MOVE -> {
                    // Both vertical ranges must contain the finger. For example, with rvUni
                    // spanning 200–1800 and the cover 900–1500, a rawY of 1000 qualifies but 1600
                    // does not.
                    if(rvUniTop <= rawY && rawY <= rvUniBottom && rawY >= coverTop && rawY <= coverBottom){
                        // Either axis moving more than 10 from the down point counts as a drag. A
                        // tap that stays within 10 on both axes keeps going to super, so child
                        // clicks still work.
                        if(!forwarding && (abs(ev.x - downX) > TOUCH_SLOP || abs(ev.y-downY) > TOUCH_SLOP)){
                            // A copy of the move, shifted into rvUni's coordinates, goes only to
                            // rvUni, and its result is returned. super is skipped here.
                            val forwarded = MotionEvent.obtain(ev)
                            // The shift is the cover's on-screen offset from rvUni. With the cover
                            // top at 900 and rvUni top at 200, the y shift is 700, so a local y of
                            // 50 becomes 750 in rvUni's space; x is shifted the same way.
                            forwarded.offsetLocation((location[0] - rvLocation[0]).toFloat(), (coverTop - rvUniTop).toFloat())
                            forwarding = true
                            try {
                                return rvUni?.dispatchTouchEvent(forwarded)?:false
                            } finally {
                                forwarding = false
                                // The obtained copy is recycled in finally, so it is released even
                                // if rvUni's dispatch throws.
                                forwarded.recycle()
                            }
                        }
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    //记录触摸点坐标
                    downX = ev.x
                    downY = ev.y
                }
                MotionEvent.ACTION_UP -> {
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 老师
     */
    private fun setTeacherView(fragment: JDCourseNewMainFragment,item: JDCourseUniItemData){
        // Lecturers are dealt alternately into two rows: even indices go to layoutTeacher1, odd
        // ones to layoutTeacher2. Five lecturers give rows of 3 (0, 2, 4) and 2 (1, 3).
        val binding = bindingBase.uniTeacher
        val lecturersList = item.data?.lecturers
        if(!lecturersList.isNullOrEmpty()){
            binding.root.visibility = View.VISIBLE
            val teacher1List = mutableListOf<JDCourseLecturesData>()
            val teacher2List = mutableListOf<JDCourseLecturesData>()
            lecturersList.forEachIndexed { index, jdCourseUniLecturesData ->
                if(index %2 == 0){
                    teacher1List.add(jdCourseUniLecturesData)
                }else{
                    teacher2List.add(jdCourseUniLecturesData)
                }
            }
            binding.layoutTeacher1.setData(teacher1List,fragment)
            binding.layoutTeacher2.setData(teacher2List,fragment)

            // startPlay is posted to the root's message queue, so both rows start after the
            // current binding and layout work instead of during it.
            binding.root.post {
                binding.layoutTeacher1.startPlay()
                binding.layoutTeacher2.startPlay()
            }
            // Each bind installs a new click listener, so only the most recent fragment and
            // binding are used when the more view is tapped.
            binding.moreView.onClick { JDCourseUniCoverViewTeacherMoreClickListener(binding,fragment).invoke(it) }
        }else{
            binding.root.visibility = View.GONE
        }
    }

    /**
     * @param index 选中的点位 1/2/3/4，-1 表示不改变当前点位
     */
    fun setGrowRoadView(fragment: JDCourseNewMainFragment, item: JDCourseUniItemData,index:Int? = -1){
        // The adapter is recreated even when the section ends up hidden, so a later selectPoint
        // updates an adapter that has no list.
        growRoadAdapter = JDCourseUniGrowRoadAdapter(fragment)
        val binding = bindingBase.uniGrowRoad
        if(item.data?.growth_path!=null && !item.data?.growth_path?.items.isNullOrEmpty()){
            binding.root.visibility = View.VISIBLE
            // Any value other than -1, including null, is written into current_growth_stage. It
            // also sets the shared clickGrowPoint flag and clears showingHand, so from then on the
            // hand hint is treated as dismissed.
            if(index != -1){
                item.data?.growth_path?.current_growth_stage = index
                JDCourseUniSP.clickGrowPoint = true
                JDCourseUniGrowAni.showingHand = false
            }
            // Once any point has been chosen, the stored stage is restored without tracking or a
            // model write (click=false). A null stage becomes -1, which matches no highlight case.
            if(JDCourseUniSP.clickGrowPoint){
                selectPoint(fragment,item,binding,item.data?.growth_path?.current_growth_stage?:-1,false)
            }
            else{
                // The old listener is removed first, because re-binding the same view would
                // otherwise stack listeners that each start hand animations.
                growLayoutListener?.let { binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                // This fires on every global layout pass of the section, not just once. It runs
                // showHandAni for the current stage only while showingHand is already true; stages
                // outside 1–4 show nothing.
                growLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    //每个点的手动画
                    if(JDCourseUniGrowAni.showingHand){
                        when(item.data?.growth_path?.current_growth_stage){
                            1 ->{
                                showHandAni(binding.hand1)
                            }
                            2 ->{
                                showHandAni(binding.hand2)
                            }
                            3 ->{
                                showHandAni(binding.hand3)
                            }
                            4 ->{
                                showHandAni(binding.hand4)
                            }
                        }
                    }
                }
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(growLayoutListener)
            }
            binding.recyclerView.adapter = growRoadAdapter
            // The list is submitted after selectPoint has set growthStage, so the adapter's first
            // bind already sees the selected stage.
            growRoadAdapter?.submitList(item.data?.growth_path?.items)
            // The layout container and the dot of each point both select the same stage, so a tap
            // on either counts.
            binding.layoutPoint1.onClick { selectPoint(fragment,item,binding,1) }
            binding.layoutPoint2.onClick { selectPoint(fragment,item,binding,2) }
            binding.layoutPoint3.onClick { selectPoint(fragment,item,binding,3) }
            binding.layoutPoint4.onClick { selectPoint(fragment,item,binding,4) }

            binding.point1.onClick { selectPoint(fragment,item,binding,1) }
            binding.point2.onClick { selectPoint(fragment,item,binding,2) }
            binding.point3.onClick { selectPoint(fragment,item,binding,3) }
            binding.point4.onClick { selectPoint(fragment,item,binding,4) }
        }else{
            binding.root.visibility = View.GONE
        }
    }

    /**
     * 点位弹出的动画，从右到左依次弹出。
     */
    private fun showGrowPointAnim(binding: JdCourseUniConsultGrowRoadCoverViewBinding,place:Int) {
        binding.root.postDelayed(Runnable {
            val translate1 = TranslateAnimation(-binding.layoutPoint1.left.toFloat(),0f,0f,0f)
            translate1.duration = 300
            translate1.fillAfter = true
            val translate2 = TranslateAnimation(-binding.layoutPoint2.left.toFloat(),0f,0f,0f)
            translate2.duration = 300
            translate2.fillAfter = true
            val translate3 = TranslateAnimation(-binding.layoutPoint3.left.toFloat(),0f,0f,0f)
            translate3.duration = 300
            translate3.fillAfter = true
            val translate4 = TranslateAnimation(-binding.layoutPoint4.left.toFloat(),0f,0f,0f)
            translate4.duration = 300
            translate4.fillAfter = true
            binding.layoutPoint4.startAnimation(translate4)
            binding.point4.startAnimation(translate4)
            translate4.setAnimationListener(JDCourseUniCoverViewPoint3AnimListener(binding,translate3))
            translate3.setAnimationListener(JDCourseUniCoverViewPoint2AnimListener(binding,translate2))
            translate2.setAnimationListener(JDCourseUniCoverViewHandAnimListener(binding,translate1,place,this))
        }, 2000L)
    }

    /**
     * The decision is deferred by 1000 ms and made from the flags at that moment. A point tapped
     * during the delay sets clickGrowPoint, so the hand is hidden instead of shown. showingHand is
     * written to match the result.
     */
    internal fun showHandAni(ivHand:ImageView){
        ivHand.postDelayed(Runnable {
            if(!JDCourseUniSP.clickGrowPoint && !JDCourseUniGrowAni.showAni){
                JDCourseUniGrowAni.showingHand = true
                ivHand.visibility = VISIBLE
                ivHand.loadImage(R.drawable.jd_course_uni_hand)
            }else{
                JDCourseUniGrowAni.showingHand = false
                ivHand.visibility = View.GONE
            }
        }, 1000L)
    }

    /**
     * click=true means a user tap: it updates the model, refreshes the whole fragment list and
     * sends tracking. click=false or null only restores the visuals. Both paths set clickGrowPoint
     * to true, which ends the hand hint for good.
     */
    private fun selectPoint(fragment: JDCourseNewMainFragment,item: JDCourseUniItemData,binding: JdCourseUniConsultGrowRoadCoverViewBinding,index:Int,click:Boolean? = true){
        JDCourseUniSP.clickGrowPoint = true
        growRoadAdapter?.growthStage = index
        if(item.data?.growth_path!=null && click == true){
            item.data?.growth_path?.current_growth_stage = index
            JDCourseUniGrowAni.showingHand = false
            // The outer adapter is refreshed so other rows bound from the same item see the new
            // current_growth_stage.
            fragment.adapter.notifyDataSetChanged()
        }
        // growRoadAdapter gets the new growthStage on every call, even for an index with no
        // highlight case, so it can re-render its items.
        growRoadAdapter?.notifyDataSetChanged()
        // Each case highlights exactly one of the four points (selected icon, visible line and
        // arrow, bold text, white background), resets the other three, and hides all four hands.
        // An index outside 1–4 leaves the point views unchanged.
        when(index){
            1->{
                binding.point1.setImageResource(R.drawable.jd_course_uni_grow_icon_point_select)
                binding.point2.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point3.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point4.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.pointLine1.visibility = View.VISIBLE
                binding.pointLine2.visibility = View.GONE
                binding.pointLine3.visibility = View.GONE
                binding.pointLine4.visibility = View.GONE
                binding.btPointArrow1.visibility = View.VISIBLE
                binding.btPointArrow2.visibility = View.GONE
                binding.btPointArrow3.visibility = View.GONE
                binding.btPointArrow4.visibility = View.GONE

                binding.btPoint1.setTypeface(null,Typeface.BOLD)
                binding.btPoint2.setTypeface(null,Typeface.NORMAL)
                binding.btPoint3.setTypeface(null,Typeface.NORMAL)
                binding.btPoint4.setTypeface(null,Typeface.NORMAL)

                binding.btPoint1.setBackgroundColor(Color.WHITE)
                binding.btPoint2.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint3.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint4.setBackgroundColor(Color.TRANSPARENT)
                binding.hand1.visibility = View.GONE
                binding.hand2.visibility = View.GONE
                binding.hand3.visibility = View.GONE
                binding.hand4.visibility = View.GONE
            }
            2->{
                binding.point1.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point2.setImageResource(R.drawable.jd_course_uni_grow_icon_point_select)
                binding.point3.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point4.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.pointLine1.visibility = View.GONE
                binding.pointLine2.visibility = View.VISIBLE
                binding.pointLine3.visibility = View.GONE
                binding.pointLine4.visibility = View.GONE
                binding.btPointArrow1.visibility = View.GONE
                binding.btPointArrow2.visibility = View.VISIBLE
                binding.btPointArrow3.visibility = View.GONE
                binding.btPointArrow4.visibility = View.GONE

                binding.btPoint1.setTypeface(null,Typeface.NORMAL)
                binding.btPoint2.setTypeface(null,Typeface.BOLD)
                binding.btPoint3.setTypeface(null,Typeface.NORMAL)
                binding.btPoint4.setTypeface(null,Typeface.NORMAL)

                binding.btPoint1.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint2.setBackgroundColor(Color.WHITE)
                binding.btPoint3.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint4.setBackgroundColor(Color.TRANSPARENT)
                binding.hand1.visibility = View.GONE
                binding.hand2.visibility = View.GONE
                binding.hand3.visibility = View.GONE
                binding.hand4.visibility = View.GONE
            }
            3->{
                binding.point1.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point2.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point3.setImageResource(R.drawable.jd_course_uni_grow_icon_point_select)
                binding.point4.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.pointLine1.visibility = View.GONE
                binding.pointLine2.visibility = View.GONE
                binding.pointLine3.visibility = View.VISIBLE
                binding.pointLine4.visibility = View.GONE
                binding.btPointArrow1.visibility = View.GONE
                binding.btPointArrow2.visibility = View.GONE
                binding.btPointArrow3.visibility = View.VISIBLE
                binding.btPointArrow4.visibility = View.GONE

                binding.btPoint1.setTypeface(null,Typeface.NORMAL)
                binding.btPoint2.setTypeface(null,Typeface.NORMAL)
                binding.btPoint3.setTypeface(null,Typeface.BOLD)
                binding.btPoint4.setTypeface(null,Typeface.NORMAL)

                binding.btPoint1.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint2.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint3.setBackgroundColor(Color.WHITE)
                binding.btPoint4.setBackgroundColor(Color.TRANSPARENT)
                binding.hand1.visibility = View.GONE
                binding.hand2.visibility = View.GONE
                binding.hand3.visibility = View.GONE
                binding.hand4.visibility = View.GONE
            }
            4->{
                binding.point1.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point2.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point3.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point4.setImageResource(R.drawable.jd_course_uni_grow_icon_point_select)
                binding.pointLine1.visibility = View.GONE
                binding.pointLine2.visibility = View.GONE
                binding.pointLine3.visibility = View.GONE
                binding.pointLine4.visibility = View.VISIBLE
                binding.btPointArrow1.visibility = View.GONE
                binding.btPointArrow2.visibility = View.GONE
                binding.btPointArrow3.visibility = View.GONE
                binding.btPointArrow4.visibility = View.VISIBLE

                binding.btPoint1.setTypeface(null,Typeface.NORMAL)
                binding.btPoint2.setTypeface(null,Typeface.NORMAL)
                binding.btPoint3.setTypeface(null,Typeface.NORMAL)
                binding.btPoint4.setTypeface(null,Typeface.BOLD)

                binding.btPoint1.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint2.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint3.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint4.setBackgroundColor(Color.WHITE)
                binding.hand1.visibility = View.GONE
                binding.hand2.visibility = View.GONE
                binding.hand3.visibility = View.GONE
                binding.hand4.visibility = View.GONE
            }

        }

        // Tracking runs only for real taps, so restoring a stored selection during binding is not
        // reported as a click.
        if(click == true){
            // The selected index (1–4) is passed as the button-click parameter, with "page_tab" as
            // the button identifier.
            JDCourseUniTrack.trackButtonClick(binding.root,"page_tab",null,index)
            JDCourseUniTrack.trackCommonModule(binding.root,"growthpath")
        }
    }


    /**
     * 实操课程
     */
    private fun setPracticeView(fragment: JDCourseNewMainFragment,item: JDCourseUniItemData){
        // A fresh adapter is built on every bind and attached only when practical_courses has at
        // least one entry.
        val practiceAdapter = JDCourseUniItemPracticeAdapter(fragment)
        val binding = bindingBase.uniPractice
        if(!item.data?.practical_courses.isNullOrEmpty()){
            binding.root.visibility = VISIBLE
            binding.rvUniPractice.adapter = practiceAdapter
            practiceAdapter.submitList(item.data?.practical_courses)
        }else{
            binding.root.visibility = View.GONE
        }
    }


    /**
     * The layout depends on become_consult.selected_index, stored in becomeIndex. For 0 or 1, the
     * date/price line and the button for that entry are shown and the third block is hidden. For
     * 2, the third block is used instead. Any other value leaves those views as they were.
     */
    fun setBecomeConsultCover(fragment: JDCourseNewMainFragment,item: JDCourseUniItemData, index:Int){
        val binding=bindingBase.uniBecomeConsultCover
        if(item.data?.become_consult!=null){
            becomeIndex = item.data?.become_consult?.selected_index
            binding.root.visibility = View.VISIBLE

            // All three indicators are hidden on every bind, whatever the selected index.
            binding.indicatorUniBecomeConsult1.visibility = View.GONE
            binding.indicatorUniBecomeConsult2.visibility = View.GONE
            binding.indicatorUniBecomeConsult3.visibility = View.GONE
            when(becomeIndex){
                0->{
                    binding.layoutIndex3.visibility = View.GONE
                    setBecomeCoverPrice(item,binding,0)
                    setBecomeCoverButton(item,binding,0)
                }
                1->{
                    binding.layoutIndex3.visibility = View.GONE
                    setBecomeCoverPrice(item,binding,1)
                    setBecomeCoverButton(item,binding,1)
                }
                2->{
                    binding.textUniBecomeDate.visibility = View.GONE
                    binding.textUniBecomePrice.visibility = View.GONE
                    // layoutIndex3 is shown first, then hidden again below if the list has fewer
                    // than three entries.
                    binding.layoutIndex3.visibility = View.VISIBLE
                    setBecomeCoverButton(item,binding,2)
                    val size = item.data?.become_consult?.list?.size?:0
                    // The third block needs at least three entries, because it reads index 2 for
                    // both start_time and the first price_info remark.
                    if(size > 2){
                        binding.layoutIndex3.visibility = View.VISIBLE
                        val time = item.data?.become_consult?.list?.getOrNull(2)?.start_time?:""
                        binding.textIndex3Intro.text = time
                        val priceInfo = item.data?.become_consult?.list?.getOrNull(2)?.price_info
                        if(!priceInfo.isNullOrEmpty()){
                            binding.textIndex3Price.visibility = View.VISIBLE
                            // Only the first price_info entry's remark_text is shown. A null
                            // remark shows as empty text while the view stays visible.
                            val priceStr = item.data?.become_consult?.list?.getOrNull(2)?.price_info?.getOrNull(0)?.remark_text?:""
                            binding.textIndex3Price.text = priceStr
                        }else{
                            binding.textIndex3Price.visibility = View.GONE
                        }
                    }else{
                        binding.layoutIndex3.visibility = View.GONE
                    }
                }
            }
        }else{
            binding.root.visibility = View.GONE
        }
    }


    /**
     * 上面部分的按钮
     */
    private fun setBecomeCoverButton(item: JDCourseUniItemData,binding: JdCourseUniItemBecomeConsultCoverBinding,index:Int){
        // If there is no entry at index, nothing is changed, so the button keeps its earlier
        // visibility, text and click handler.
        if(item.data?.become_consult?.list?.isNullOrEmpty() == false &&
            (item.data?.become_consult?.list?.size?:0) > index){
            val btStr = item.data?.become_consult?.list?.getOrNull(index)?.button_name?:""
            if(btStr.isNotEmpty()){
                binding.layoutBtUniBecomeConsult.visibility = View.VISIBLE
                binding.btUniBecomeConsult.text = btStr
            } else{
                binding.layoutBtUniBecomeConsult.visibility = View.GONE
            }
            // The click handler is set even when the button text is empty. In that case the layout
            // is GONE, so the handler cannot be tapped until a later bind shows it.
            binding.layoutBtUniBecomeConsult.onClick {
                JDCourseUniCoverViewBecomeCoverClickListener(binding,index,item).invoke(it)
            }
        }
    }

    /**
     * 上面部分的价格
     */
    private fun setBecomeCoverPrice(item: JDCourseUniItemData,binding: JdCourseUniItemBecomeConsultCoverBinding,index:Int){
        // An index at or beyond the list size hides both the price and date views.
        val priceSize = item.data?.become_consult?.list?.size?:0
        if(priceSize> index){
            val priceFront = item.data?.become_consult?.list?.getOrNull(index)?.price_info?.firstOrNull()?.remark_text
            var front = ""
            if(priceFront.isNullOrEmpty()){
                binding.textUniBecomePrice.visibility = View.GONE
            }else{
                binding.textUniBecomePrice.visibility = View.VISIBLE
                // The separator is kept only when a price is shown. With start_time "T" and price
                // remark "P", the date view reads "T | " next to the price "P". With no price, the
                // date view reads just "T".
                front = " | "
                binding.textUniBecomePrice.text = priceFront
            }
            val date = item.data?.become_consult?.list?.getOrNull(index)?.start_time
            // The date view is controlled separately from the price view, so a price can show
            // without a date; in that case the " | " separator is not displayed.
            if(date.isNullOrEmpty()){
                binding.textUniBecomeDate.visibility = View.GONE
            }else{
                binding.textUniBecomeDate.visibility = View.VISIBLE
                binding.textUniBecomeDate.text = "$date$front"
            }
        }else{
            binding.textUniBecomePrice.visibility = View.GONE
            binding.textUniBecomeDate.visibility = View.GONE
        }
    }

}
