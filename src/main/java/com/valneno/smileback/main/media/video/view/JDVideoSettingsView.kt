/*
 * Builds the settings panel shown over a video player. It has playback-speed buttons, brightness
 * and volume seek bars, a background-audio switch and two repeat toggles that cancel each other.
 * The constructor inflates the layout and wires the listeners. onShow reads the current rate,
 * volume, brightness, background mode and repeat mode from QSMedia, slides the container in, then
 * registers the panel as a player listener and volume receiver. onHide undoes that registration
 * and slides the container out. User edits are written straight back to QSMedia, QSMediaList or
 * the system volume and brightness utilities.
 */
package com.valneno.smileback.main.media.video.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaList
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.media.utils.QSMediaBrightnessUtil
import com.open.qskit.media.utils.QSMediaVolumeUtil
import com.open.qskit.media.view.QSBaseVideoUILayout
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@SuppressLint("NonConstantResourceId")
class JDVideoSettingsView constructor(
    context: Context, attrs: AttributeSet? = null,
) : QSBaseVideoUILayout(context, attrs), SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener,
    QSMediaPlayer.Listener {

    // System volume changes reach the panel as broadcasts while it is shown.
    private val volumeReceiver = QSMediaVolumeUtil.VolumeChangeReceiver {
        // The player argument is not used by onVolumeChanged. Only the volume value moves the seek
        // bar.
        onVolumeChanged(QSMedia.player, QSMediaVolumeUtil.getVolume())
    }

    init {
        // Inflating into this view has to happen first, because every findViewById call below
        // looks for children of this layout.
        LayoutInflater.from(context).inflate(R.layout.jd_media_widget_video_settings, this)
        // Builds the rate buttons that reloadRate later walks and restyles.
        this.initRate()
        this.findViewById<SeekBar>(R.id.video_settings_brightness).setOnSeekBarChangeListener(this)
        this.findViewById<SeekBar>(R.id.video_settings_volume).setOnSeekBarChangeListener(this)
        // Setting isChecked from code also fires this listener, which is why onShow detaches it
        // around its own update.
        this.findViewById<Switch>(R.id.video_settings_background).setOnCheckedChangeListener(this)
        // The click listener only records analytics. The actual mode change comes from
        // onCheckedChanged.
        this.findViewById<Switch>(R.id.video_settings_background).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                JDTrackPlayerOperation.track(context as JDBaseActivity, "后台音频播放", true)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        // Repeat modes: 1 = default, 2 = single cycle, 4 = auto play next
        val repeat = QSMedia.repeat
        // Each toggle's starting selection comes from the repeat mode read once at construction.
        this.findViewById<LinearLayout>(R.id.video_settings_cycle).isSelected = repeat == 2
        this.findViewById<LinearLayout>(R.id.video_settings_cycle).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                JDTrackPlayerOperation.track(context as JDBaseActivity, "单曲循环", true)
                // Turning cycle on clears auto, and turning it off falls back to mode 1. For
                // example, from mode 4 a tap gives mode 2, and a second tap gives mode 1. The
                // toggle stays disabled until reloadAuto runs again, which happens in onShow or in
                // onPlayerRepeatModeChanged.
                val cycle = v
                val auto = this@JDVideoSettingsView.findViewById<LinearLayout>(R.id.video_settings_auto)
                auto.isSelected = false
                cycle.isSelected = !cycle.isSelected
                cycle.isEnabled = false
                QSMedia.repeat = if (cycle.isSelected) {
                    2
                } else {
                    1
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        this.findViewById<LinearLayout>(R.id.video_settings_auto).isSelected = repeat == 4
        this.findViewById<LinearLayout>(R.id.video_settings_auto).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                JDTrackPlayerOperation.track(context as JDBaseActivity, "自动播放下一个", true)
                // Mirrors the cycle handler. From mode 2 a tap clears cycle and sets mode 4, and
                // tapping again sets mode 1.
                val auto = v
                val cycle = this@JDVideoSettingsView.findViewById<LinearLayout>(R.id.video_settings_cycle)
                cycle.isSelected = false
                auto.isSelected = !auto.isSelected
                auto.isEnabled = false
                QSMedia.repeat = if (auto.isSelected) {
                    4
                } else {
                    1
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        // Applies the tint, colour and bold styling that the isSelected flags above do not set.
        this.reloadAuto(repeat)
        // A tap on the panel's own area closes it.
        this.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                this@JDVideoSettingsView.hide()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    /**
     * Adds one TextView per entry in RATES, in array order, to the float layout. Each view is 70dp
     * wide with 6dp vertical padding, and its Float rate is stored as the tag. One shared listener
     * handles all of them: it parses the tag back to a Float, stores it in QSMedia.rate and
     * restyles the buttons immediately.
     */
    private fun initRate() {
        val listener = object : OnClickListener {
            override fun onClick(v: View) {
                val rate = v.tag.toString().toFloat()
                JDTrackPlayerOperation.track(context as JDBaseActivity, "${rate}倍速", true)
                QSMedia.rate = rate
                this@JDVideoSettingsView.reloadRate(rate)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        val padding = SizeUtils.dp2px(6.0F)
        val layoutParams = ViewGroup.LayoutParams(SizeUtils.dp2px(70.0F), ViewGroup.LayoutParams.WRAP_CONTENT)
        for (rate in RATES) {
            // The label is built from rate.toString(), so 1.25F gives "1.25" and 1.0F gives "1.0".
            val title = resources.getString(R.string.jd_audio_rate_item, rate.toString())
            val textView = TextView(context)
            textView.tag = rate
            textView.setPadding(0, padding, 0, padding)
            textView.setTextColor(Color.WHITE)
            textView.textSize = 14.0F
            textView.text = title
            textView.setOnClickListener(listener)
            this.findViewById<QMUIFloatLayout>(R.id.rate_layout).addView(textView, layoutParams)
        }
    }

    /**
     * Restyles every rate button against value. This relies on every child being a TextView with a
     * Float tag, as created by initRate. The match uses exact Float equality. For example, value
     * 1.5F gives the "1.5" item a trailing DOT, the button colour and fake bold, while the other
     * items turn white and plain. A value that is not in RATES highlights nothing.
     */
    private fun reloadRate(value: Float) {
        for (index in 0 until this.findViewById<QMUIFloatLayout>(R.id.rate_layout).childCount) {
            val view = this.findViewById<QMUIFloatLayout>(R.id.rate_layout).getChildAt(index)
            val text = view as TextView
            val tag = text.tag as Float
            var dot = ""
            var color = Color.WHITE
            if (tag == value) {
                dot += DOT
                color = resources.getColor(R.color.button)
            }
            var title = resources.getString(R.string.jd_audio_rate_item, tag.toString())
            title += dot
            val paint: TextPaint = text.paint
            paint.isFakeBoldText = tag == value
            text.text = title
            text.setTextColor(color)
        }
    }

    /**
     * First resets both toggles to enabled, white and normal weight, with selection taken from
     * repeat. Then it highlights only the matching toggle: 2 tints cycle with the accent colour
     * and makes it bold, and 4 does the same for auto. Any other value leaves both plain.
     */
    private fun reloadAuto(repeat: Int) {
        this.findViewById<LinearLayout>(R.id.video_settings_cycle).isEnabled = true
        this.findViewById<LinearLayout>(R.id.video_settings_cycle).isSelected = repeat == 2
        this.findViewById<ImageView>(R.id.video_settings_cycle_icon).imageTintList = ColorStateList.valueOf(Color.WHITE)
        this.findViewById<TextView>(R.id.video_settings_cycle_title).setTextColor(Color.WHITE)
        this.findViewById<TextView>(R.id.video_settings_cycle_title).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        this.findViewById<LinearLayout>(R.id.video_settings_auto).isEnabled = true
        this.findViewById<LinearLayout>(R.id.video_settings_auto).isSelected = repeat == 4
        this.findViewById<ImageView>(R.id.video_settings_auto_icon).imageTintList = ColorStateList.valueOf(Color.WHITE)
        this.findViewById<TextView>(R.id.video_settings_auto_title).setTextColor(Color.WHITE)
        this.findViewById<TextView>(R.id.video_settings_auto_title).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        when (repeat) {
            2 -> {
                val color = ColorUtils.getColor(R.color.colorAccent)
                this.findViewById<ImageView>(R.id.video_settings_cycle_icon).imageTintList = ColorStateList.valueOf(color)
                this.findViewById<TextView>(R.id.video_settings_cycle_title).setTextColor(color)
                this.findViewById<TextView>(R.id.video_settings_cycle_title).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            4 -> {
                val color = ColorUtils.getColor(R.color.colorAccent)
                this.findViewById<ImageView>(R.id.video_settings_auto_icon).imageTintList = ColorStateList.valueOf(color)
                this.findViewById<TextView>(R.id.video_settings_auto_title).setTextColor(color)
                this.findViewById<TextView>(R.id.video_settings_auto_title).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            else -> {
                val color = ColorUtils.getColor(R.color.white)
                this.findViewById<ImageView>(R.id.video_settings_cycle_icon).imageTintList = ColorStateList.valueOf(color)
                this.findViewById<ImageView>(R.id.video_settings_auto_icon).imageTintList = ColorStateList.valueOf(color)
                this.findViewById<TextView>(R.id.video_settings_auto_title).setTextColor(color)
                this.findViewById<TextView>(R.id.video_settings_auto_title).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    override fun onShow(parent: ViewGroup) {
        this.reloadRate(QSMedia.rate)
        // Both utilities return a 0..1 fraction scaled to MAX, so a volume of 0.45 sets progress
        // to 45. Setting progress from code arrives in onProgressChanged with fromUser false, so
        // it is ignored there.
        this.findViewById<SeekBar>(R.id.video_settings_volume).progress = (QSMediaVolumeUtil.getVolume() * MAX).toInt()
        this.findViewById<SeekBar>(R.id.video_settings_brightness).progress = (QSMediaBrightnessUtil.getBrightness(context) * MAX).toInt()
        // Background mode 3 means background playback is off
        this.findViewById<Switch>(R.id.video_settings_background).setOnCheckedChangeListener(null)
        // A null list makes the comparison null != BACKGROUND_PAGE, which is true, so the switch
        // shows as checked.
        this.findViewById<Switch>(R.id.video_settings_background).isChecked = QSMedia.list?.currentBackground != QSMediaList.BACKGROUND_PAGE
        this.findViewById<Switch>(R.id.video_settings_background).setOnCheckedChangeListener(this)
        this.reloadAuto(QSMedia.repeat)
        // The container starts fully transparent and shifted right by half the parent's width.
        // Over 200 ms it then fades in and slides back to its place.
        this.findViewById<ScrollView>(R.id.video_settings_container).run {
            this.alpha = 0.0F
            this.translationX = parent.measuredWidth / 2.0F
        }
        this.findViewById<ScrollView>(R.id.video_settings_container)
            .animate()
            .setDuration(200)
            .alpha(1.0F)
            .translationX(0.0F)
            .start()
        // Registered here and removed in onHide, so the panel gets repeat-mode and volume
        // callbacks only while it is shown.
        QSMedia.addListener(this)
        QSMediaVolumeUtil.registerReceiver(volumeReceiver)
    }

    /**
     * Listeners are removed at once, but hideResult runs only when the 200 ms fade-and-slide-out
     * animation ends.
     */
    override fun onHide(parent: ViewGroup, hideResult: () -> Unit) {
        this.findViewById<ScrollView>(R.id.video_settings_container)
            .animate()
            .setDuration(200)
            .alpha(0.0F)
            .translationX(parent.measuredWidth / 2.0F)
            .withEndAction {
                hideResult.invoke()
            }
            .start()
        QSMedia.removeListener(this)
        QSMediaVolumeUtil.unregisterReceiver(volumeReceiver)
    }

    /**
     * Any configuration change, such as rotation, closes the panel.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.hide()
    }

    /**
     * Only user drags act here. Progress is mapped back to a 0..1 fraction, so 30 becomes 0.3. Any
     * seek bar other than volume is treated as brightness, since only those two register this
     * listener.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        val number = progress * 1.0F / MAX
        if (seekBar.id == R.id.video_settings_volume) {
            QSMediaVolumeUtil.setVolume(number)
        } else {
            QSMediaBrightnessUtil.setBrightness(context, number)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

    /**
     * Checked stores background mode 0 on the current media list, and unchecked stores 3.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        QSMediaList.update(QSMedia.list) {
            it.currentBackground = if (isChecked) {
                0
            } else {
                3
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    private fun onVolumeChanged(player: QSMediaPlayer, volume: Float) {
        // This scales by 100 rather than MAX. The two values match as long as MAX stays 100.
        this.findViewById<SeekBar>(R.id.video_settings_volume).progress = (volume * 100).toInt()
    }

    /**
     * Refreshes the toggle styling and re-enables the toggles after a repeat-mode change is
     * reported.
     */
    override fun onPlayerRepeatModeChanged(value: Int) {
        this.reloadAuto(value)
    }

    companion object {
        /**
         * Seek bar range: progress 0..MAX maps to a volume or brightness fraction of 0..1.
         */
        const val MAX = 100
        private const val DOT = " •"
        /**
         * The order of this array sets the order of the rate buttons in the float layout.
         */
        val RATES = arrayOf(0.7F, 1.0F, 1.25F, 1.5F, 2.0F, 2.5F, 3.0F)
    }
}
