/*
 * Adds rounded corners, borders, shadows and light/dark backgrounds to any View, driven by XML
 * attributes or setter calls. The init block reads QSSkinView attributes and runs them through the
 * same setters the interface exposes, so both paths share one state. Corner radii live in
 * radiusArray and feed three consumers: the ViewOutlineProvider (shadow and clipping), the
 * GradientDrawable backgrounds, and the stroke drawn by dispatchRoundBorderDraw. The owner must
 * forward its draw pass to dispatchDrawBefore and dispatchDrawAfter, and its attach and detach
 * events, for borders and skin changes to take effect.
 */
package com.open.qskit.skin.view

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.collection.SimpleArrayMap
import com.blankj.utilcode.util.ResourceUtils
import com.open.qskit.R
import com.qmuiteam.qmui.skin.QMUISkinManager
import kotlin.math.min

class QSSkinLayoutHelper (private val owner: View, attrs: AttributeSet?): ISkinLayout{

    /**
     * Skin callback: a true argument selects the dark border colour and background, false the
     * light ones. Each part is applied only when it has been configured, so a view without a
     * light/dark pair keeps whatever background it already has.
     */
    private val skinHelper = QSSkinViewHelper(owner.context){
        if (useBorderColorSkin) {
            borderColor = if (it) borderColorDark else borderColorLight
            invalidate()
        }
        if (backgroundLight != null && backgroundDark != null) {
            owner.background = if (it) backgroundDark else backgroundLight
        }
    }

    private var backgroundLight: Drawable? = null
    private var backgroundDark: Drawable? = null
    private var useBorderColorSkin = false
    private var borderColorLight = 0
    private var borderColorDark = 0

    private var shadowAlpha = 0.3f
    private var shadowColor = Color.BLACK

    private var hasBackgroundBorder: Boolean = true

    private var shouldUseRadiusArray = false
    private val radiusArray = FloatArray(4)
    private var radiusRadii: FloatArray? = null

    private var borderWidth = 0
    private var borderColor = 0
    private var dashPathEffect: DashPathEffect? = null
    private var borderPaint: Paint? = null

    private var backgroundGradientOrientation = 0

    private var drawBackgroundBorder = false

    init {
        // The order below matters: border width is read before setRadius and before any background
        // is built, so updateDrawableRadius already sees the final radii and stroke width when it
        // shapes new GradientDrawables.
        val arr = owner.context.obtainStyledAttributes(attrs, R.styleable.QSSkinView)
        shadowAlpha = arr.getFloat(R.styleable.QSSkinView_skin_shadow_alpha, shadowAlpha)
        shadowColor = arr.getColor(R.styleable.QSSkinView_skin_shadow_color, shadowColor)

        hasBackgroundBorder = arr.getBoolean(R.styleable.QSSkinView_skin_has_background_border, hasBackgroundBorder)

        borderWidth = arr.getDimensionPixelOffset(R.styleable.QSSkinView_skin_border_width, borderWidth)
        setBorderDashPath(arr.getDimensionPixelOffset(R.styleable.QSSkinView_skin_border_dash_width, 0), arr.getDimensionPixelOffset(R.styleable.QSSkinView_skin_border_dash_gap, 0))
        borderColor = arr.getColor(R.styleable.QSSkinView_skin_border_color, borderColor)
        // Both light and dark colours must be present. A lone light or dark value is ignored, and
        // the plain skin_border_color stays in effect.
        if(arr.hasValue(R.styleable.QSSkinView_skin_border_color_light) && arr.hasValue(R.styleable.QSSkinView_skin_border_color_dark)) {
            val lightColor = arr.getColor(R.styleable.QSSkinView_skin_border_color_light, borderColorLight)
            setSkinBorderColor(lightColor,
                arr.getColor(R.styleable.QSSkinView_skin_border_color_dark, lightColor))
        }

        val isCircle = arr.getBoolean(R.styleable.QSSkinView_skin_is_circle, false)
        val radius = arr.getDimension(R.styleable.QSSkinView_skin_radius, 0f)
        // Each corner falls back to skin_radius, so one attribute rounds all four corners and any
        // single corner can override it.
        val radiusTopLeft = arr.getDimension(R.styleable.QSSkinView_skin_radius_top_left, radius)
        val radiusTopRight = arr.getDimension(R.styleable.QSSkinView_skin_radius_top_right, radius)
        val radiusBottomRight = arr.getDimension(R.styleable.QSSkinView_skin_radius_bottom_right, radius)
        val radiusBottomLeft = arr.getDimension(R.styleable.QSSkinView_skin_radius_bottom_left, radius)

        val backgroundDrawableLight = arr.getDrawable(R.styleable.QSSkinView_skin_background_light)
        val backgroundDrawableDark = arr.getDrawable(R.styleable.QSSkinView_skin_background_dark)

        var backgroundColor: Int? = null
        var backgroundColorLight: Int? = null
        var backgroundColorDark: Int? = null
        if(arr.hasValue(R.styleable.QSSkinView_skin_background_color)) {
            backgroundColor = arr.getColor(R.styleable.QSSkinView_skin_background_color, 0)
        }else {
            if(arr.hasValue(R.styleable.QSSkinView_skin_background_color_light)) {
                backgroundColorLight = arr.getColor(R.styleable.QSSkinView_skin_background_color_light, 0)
            }
            if(arr.hasValue(R.styleable.QSSkinView_skin_background_color_dark)) {
                backgroundColorDark = arr.getColor(R.styleable.QSSkinView_skin_background_color_dark, 0)
            }
        }

        var backgroundGradient: String? = arr.getString(R.styleable.QSSkinView_skin_background_gradient)
        var backgroundGradientLight: String? = arr.getString(R.styleable.QSSkinView_skin_background_gradient_light)
        var backgroundGradientDark: String? = arr.getString(R.styleable.QSSkinView_skin_background_gradient_dark)
        backgroundGradientOrientation = arr.getInt(R.styleable.QSSkinView_skin_background_gradient_orientation, 0)

        drawBackgroundBorder = arr.getBoolean(R.styleable.QSSkinView_skin_draw_background_border, false)
        arr.recycle()

        setShadowColorInner(shadowColor)
        setShadowOutlineProvider()

        // The background branch chain below takes the first match: solid colour, light/dark
        // colours, single gradient, light/dark gradients, light/dark drawables. If none matches,
        // the view keeps the background it got from its own XML.
        if(isCircle) setCircle(true) else setRadius(radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft)

        if (backgroundColor != null) {
            setBackgroundColor(backgroundColor)
        }else if (backgroundColorLight != null && backgroundColorDark != null) {
            setSkinBackgroundColor(backgroundColorLight, backgroundColorDark)
        }else if (!backgroundGradient.isNullOrEmpty()) {
            setBackgroundGradient(backgroundGradient, getOrientation(backgroundGradientOrientation))
        }else if(!backgroundGradientLight.isNullOrEmpty() && !backgroundGradientDark.isNullOrEmpty()) {
            setSkinBackgroundGradient(backgroundGradientLight, backgroundGradientDark, getOrientation(backgroundGradientOrientation))
        }else if(backgroundDrawableLight != null && backgroundDrawableDark != null) {
            setSkinBackground(backgroundDrawableLight, backgroundDrawableDark)
        }
    }

    /**
     * Maps the skin_background_gradient_orientation index clockwise from top-bottom, so 6 gives
     * LEFT_RIGHT. Any index outside 0..7 falls back to TOP_BOTTOM.
     */
    private fun getOrientation(index: Int): GradientDrawable.Orientation {
        return when(index) {
            0 -> GradientDrawable.Orientation.TOP_BOTTOM
            1 -> GradientDrawable.Orientation.TR_BL
            2 -> GradientDrawable.Orientation.RIGHT_LEFT
            3 -> GradientDrawable.Orientation.BR_TL
            4 -> GradientDrawable.Orientation.BOTTOM_TOP
            5 -> GradientDrawable.Orientation.BL_TR
            6 -> GradientDrawable.Orientation.LEFT_RIGHT
            7 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    override fun setShadowAlpha(alpha: Float) {
        if(shadowAlpha == alpha) {
            return
        }
        this.shadowAlpha = alpha
        // The outline is rebuilt so getOutline copies the new shadowAlpha into Outline.alpha.
        invalidateOutline()
    }

    override fun setShadowColor(color: Int) {
        if(shadowColor == color) {
            return
        }
        this.shadowColor = color

        setShadowColorInner(color)
    }

    private fun setShadowColorInner(color: Int) {
        // Outline shadow colours exist only from API 28. On older devices the colour is stored but
        // the shadow keeps the system default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            owner.outlineAmbientShadowColor = color
            owner.outlineSpotShadowColor = color
        }
    }

    private fun invalidate() {
        owner.invalidate()
    }

    private fun invalidateOutline() {
        owner.invalidateOutline()
    }

    /**
     * A circle: corners as round as the view allows (the drawing caps them at half the shorter
     * side).
     */
    private fun setCircle(circle: Boolean) {
        val radius = if (circle) CIRCLE_RADIUS else 0f
        setRadius(radius, radius, radius, radius)
    }

    override fun setBorderWidth(width: Int) {
        if(borderWidth == width) {
            return
        }
        this.borderWidth = width

        invalidate()
    }

    override fun getBorderWidth(): Int = borderWidth

    /**
     * Reports only the top-left corner, truncated, even when the corners differ.
     */
    override fun getRadius(): Int = radiusArray[0].toInt()

    override fun setBorderDashPath(dashWidth: Int, dashGap: Int) {
        // A dash needs both lengths positive: (6, 4) draws 6px dashes with 4px gaps. A zero in
        // either gives a solid line, which is what the init block's default (0, 0) produces.
        dashPathEffect = if(dashWidth > 0 && dashGap > 0){
            DashPathEffect(floatArrayOf(dashWidth.toFloat(), dashGap.toFloat()), 0f)
        }else{
            null
        }

        invalidate()
    }

    override fun setBorderColor(color: Int) {
        // Clearing the flag stops the skin callback from overwriting this fixed colour on the next
        // light/dark switch.
        this.useBorderColorSkin = false
        this.borderColor = color

        invalidate()
    }

    override fun setSkinBorderColor(lightColor: Int, darkColor: Int) {
        // The flag and both colours are the fields the skin callback reads when it picks the
        // border colour.
        this.useBorderColorSkin = true
        this.borderColorLight = lightColor
        this.borderColorDark = darkColor

        skinHelper.changeSkinUI()
    }

    // topLeft, topRight, bottomRight, bottomLeft
    override fun setRadius(topLeftRadius: Float, topRightRadius: Float, bottomRightRadius: Float, bottomLeftRadius: Float) {
        // Unchanged radii return early, so repeated calls cause no invalidation or drawable
        // updates.
        if(radiusArray[0] == topLeftRadius && radiusArray[1] == topRightRadius && radiusArray[2] == bottomRightRadius && radiusArray[3] == bottomLeftRadius) {
            return
        }
        radiusArray[0] = topLeftRadius
        radiusArray[1] = topRightRadius
        radiusArray[2] = bottomRightRadius
        radiusArray[3] = bottomLeftRadius

        // Per-corner radii produce a path outline, and clipping is disabled for them. Uniform
        // radii clip only when nonzero, so a square view does not clip its children.
        shouldUseRadiusArray = isShouldUseRadiusArray()
        if (shouldUseRadiusArray) {
            owner.clipToOutline = false
        } else {
            owner.clipToOutline = radiusArray[0] != 0f
        }

        invalidate()
        invalidateOutline()

        // Both skin drawables are reshaped, not only the visible one, so a later light/dark switch
        // shows the new corners too. The current background is also updated when it came from
        // neither of them.
        updateDrawableRadius(backgroundLight)
        updateDrawableRadius(backgroundDark)

       // 更新view的background
       val p = owner.background
       if(p != backgroundLight && p != backgroundDark) {
           updateDrawableRadius(p)
       }
    }

    /**
     * Returns true when any corner differs from the top-left one: (8, 8, 0, 0) gives true, and (8,
     * 8, 8, 8) gives false.
     */
    private fun isShouldUseRadiusArray(): Boolean {
        if(radiusArray[0] != radiusArray[1]) {
            return true
        }
        if(radiusArray[0] != radiusArray[2]) {
            return true
        }
        if(radiusArray[0] != radiusArray[3]) {
            return true
        }
        return false
    }

    /**
     * Only GradientDrawable instances are reshaped; other drawables pass through untouched.
     * Default arguments to buildRadiusRadii mean no size clamp is applied here.
     */
    private fun updateDrawableRadius(light: Drawable?) {
        if (light is GradientDrawable) {
            if(shouldUseRadiusArray) {
                // copyOf is needed because buildRadiusRadii returns the shared radiusRadii buffer,
                // which buildPath later refills with inset values.
                light.cornerRadii = buildRadiusRadii().copyOf()
            }else {
                light.cornerRadius = radiusArray[0]
            }
            if(hasBackgroundBorder) {
                if(borderWidth > 0) {
                    // The stroke colour is 0, a transparent stroke of border width, so any visible
                    // line comes from dispatchRoundBorderDraw rather than from the drawable.
                    light.setStroke(borderWidth, 0)
                }
            }
        }
    }

    override fun setSkinBackgroundRes(lightRes: Int, darkRes: Int) {
        setSkinBackground(ResourceUtils.getDrawable(lightRes), ResourceUtils.getDrawable(darkRes))
    }

    override fun setBackgroundColor(color: Int) {
        owner.background = createDrawable(color)
    }

    override fun setSkinBackgroundColor(lightColor: Int, darkColor: Int) {
        setSkinBackground(createDrawable(lightColor), createDrawable(darkColor))
    }

    /**
     * A null dark drawable makes both states use the light one, so the view looks the same in
     * either skin.
     */
    private fun setSkinBackground(light: Drawable?, dark: Drawable?) {
        this.backgroundLight = light
        if (dark == null) {
            this.backgroundDark = light
        } else {
            this.backgroundDark = dark
        }
        skinHelper.changeSkinUI()
    }

    override fun setBackgroundGradient(color: String, orientation: GradientDrawable.Orientation?) {
        owner.background = createDrawableGradient(color, orientation)
    }

    override fun setSkinBackgroundGradient(lightColor: String, darkColor: String, orientation: GradientDrawable.Orientation?) {
        setSkinBackground(createDrawableGradient(lightColor, orientation = orientation), createDrawableGradient(darkColor, orientation = orientation))
    }

    private fun createDrawable(color: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(color)
        updateDrawableRadius(gradientDrawable)
        return gradientDrawable
    }

    private fun createDrawableGradient(color: String, orientation: GradientDrawable.Orientation?): GradientDrawable {
        // Colours are joined by underscores and each piece goes through Color.parseColor:
        // "#FF0000_#0000FF" gives a red-to-blue gradient. A malformed piece makes parseColor throw
        // IllegalArgumentException.
        val colorsArray = color.split("_").map { Color.parseColor(it) }.toIntArray()
        val gradientDrawable = GradientDrawable()
        gradientDrawable.colors = colorsArray
        // A null orientation falls back to the orientation index read from attributes.
        gradientDrawable.orientation = orientation ?: getOrientation(backgroundGradientOrientation)
        updateDrawableRadius(gradientDrawable)
        return gradientDrawable
    }

    private fun setShadowOutlineProvider() {
        owner.outlineProvider = object : ViewOutlineProvider() {

            override fun getOutline(view: View, outline: Outline) {
                val width = view.width
                val height = view.height
                // Before layout, width or height is 0, so the outline is left empty until a real
                // size is known.
                if (width == 0 || height == 0) return

                if(shouldUseRadiusArray){
                    val path = buildPath(false, width, height)
                    // Outline.setPath is available from API 30; older releases only accept a
                    // convex path here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        outline.setPath(path)
                    }else {
                        outline.setConvexPath(path)
                    }
                }else {
                    // The radius is capped at half the shorter side: a 200×80 view with
                    // CIRCLE_RADIUS gets 40, a full pill shape.
                    outline.setRoundRect(0, 0, width, height, min(radiusArray[0], min(width, height) / 2f))
                }

                outline.alpha = shadowAlpha
            }
        }
    }

    private fun hasBorder(): Boolean {
        // A transparent colour counts as no border, even when a width is set.
        return borderWidth > 0 && borderColor != Color.TRANSPARENT
    }

    private fun initBorderPaint(): Paint {
        // The paint is created once and reused, but colour, width and dash are refreshed on every
        // call so setter changes show on the next draw.
        borderPaint = borderPaint ?: Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        borderPaint?.apply {
            color = borderColor
            strokeWidth = borderWidth.toFloat()
            pathEffect = dashPathEffect
        }
        return borderPaint!!
    }

    fun dispatchDrawBefore(canvas: Canvas) {
        // Exactly one of the two dispatch methods draws the border. With
        // skin_draw_background_border set, the border goes under the children; otherwise it goes
        // on top of them.
        if(drawBackgroundBorder) {
            dispatchRoundBorderDraw(canvas)
        }
    }

    fun dispatchDrawAfter(canvas: Canvas) {
        if(!drawBackgroundBorder) {
            dispatchRoundBorderDraw(canvas)
        }
    }

    private fun dispatchRoundBorderDraw(canvas: Canvas) {
        if (!hasBorder()) {
            return
        }
        val width = canvas.width
        val height = canvas.height
        canvas.save()

        val paint = initBorderPaint()
        if(shouldUseRadiusArray) {
            canvas.drawPath(buildPath(true, width, height), paint)
        } else {
            val d = min(width, height)

            val radius = min(radiusArray[0], d / 2f)
            // A stroke is centred on its geometry, so the rectangle is inset by half the border
            // width to keep the stroke inside the canvas. The radius is reduced by the same amount
            // to stay concentric. Example: width 4 and radius 20 give an inset of 2 and a radius
            // of 18.
            val halfBorderWith = borderWidth / 2f
            val actualRadius = radius - halfBorderWith

            canvas.drawRoundRect(halfBorderWith, halfBorderWith, width-halfBorderWith, height-halfBorderWith, actualRadius, actualRadius, paint)
        }
        canvas.restore()
    }

    /**
     * Writes each corner twice, as x and y radius, in the order top-left, top-right, bottom-right,
     * bottom-left that Path and GradientDrawable expect. The same array is returned on every call,
     * so callers that keep it must copy it.
     */
    private fun buildRadiusRadii(width: Int = Int.MAX_VALUE, height: Int = Int.MAX_VALUE, halfBorderWith: Float = 0f): FloatArray {

        // Each corner is capped at the full shorter side, not half of it: in a 100×60 view with a
        // 4px border, a 100000 radius becomes 60 − 2 = 58.
        val d = min(width, height).toFloat()

        val topLeft = convertRadius(radiusArray[0], d, halfBorderWith)

        val topRight = convertRadius(radiusArray[1], d, halfBorderWith)

        val bottomRight = convertRadius(radiusArray[2], d, halfBorderWith)

        val bottomLeft = convertRadius(radiusArray[3], d, halfBorderWith)

        val radii = radiusRadii ?: FloatArray(8).also { radiusRadii = it }

        radii[0] = topLeft
        radii[1] = topLeft

        radii[2] = topRight
        radii[3] = topRight

        radii[4] = bottomRight
        radii[5] = bottomRight

        radii[6] = bottomLeft
        radii[7] = bottomLeft

        return radii
    }

    private fun convertRadius(radius: Float, max: Float, halfBorderWith: Float): Float {
        // The result is never negative: radius 1 with a half border of 2 yields 0, a square
        // corner.
        return kotlin.math.max(min(radius, max) - halfBorderWith, 0f)
    }

    private var path: Path? = null

    private fun buildPath(isRadiusDraw: Boolean, width: Int, height: Int): Path {

        // The Path is cached and reset on each call, so outline and border drawing reuse one
        // object instead of allocating per frame.
        val path = this.path ?: Path().also { this.path = it }

        path.reset()

        // The inset applies only to the stroked border. The outline (isRadiusDraw false) spans the
        // full bounds.
        val halfBorderWith = if (isRadiusDraw) borderWidth / 2f else 0f

        path.addRoundRect(
            halfBorderWith,
            halfBorderWith,
            width - halfBorderWith,
            height - halfBorderWith,
            buildRadiusRadii(width, height, halfBorderWith),
            Path.Direction.CW
        )
        return path
    }

    /**
     * Skin changes from QMUISkinManager are handed to skinHelper, and all other arguments are
     * unused.
     */
    override fun handle(manager: QMUISkinManager, skinIndex: Int, theme: Resources.Theme, attrs: SimpleArrayMap<String, Int>?) {
        skinHelper.handleSkin()
    }

    /**
     * The owner view must forward these lifecycle calls so skinHelper can start and stop following
     * skin changes.
     */
    fun onAttachedToWindow() {
        skinHelper.onAttachedToWindow()
    }

    fun onDetachedFromWindow() {
        skinHelper.onDetachedFromWindow()
    }


    private companion object {
        /**
         * Large enough that every clamp reduces it to the view's size, so setCircle works for any
         * view dimensions.
         */
        const val CIRCLE_RADIUS = 100000f
    }
}
