/*
 * Draws and drives a two-thumb price range slider: a row of price labels, a grey track, a filled
 * segment between the start and end thumbs, and a shadowed thumb image at each end. Setters change
 * min, max, start and end and request a redraw. onDraw maps values to x positions and stores the
 * thumb centres in startPoint and endPoint, which onTouchEvent then uses as hit targets.
 * ACTION_DOWN picks a thumb, and calculatePoint turns later x positions into values snapped down
 * to multiples of 50, keeps the thumbs more than 50 apart, and reports them through the delegate.
 * Skin changes rerun init to recolour the paints.
 */
package com.valneno.module.consult.center.consultants.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.collection.SimpleArrayMap;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;
import com.open.qskit.skin.QSSkinManager;
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView;
import com.qmuiteam.qmui.skin.QMUISkinManager;

import java.math.BigDecimal;
import java.util.ArrayList;

public class JDConsultantPopupPriceProgress extends View implements IQMUISkinHandlerView {

    /**
     * Minimum gap a drag must keep: calculatePoint rejects a start value at or above end - 50 and
     * an end value at or below start + 50.
     */
    private static final int RATE = 50;
    /// 阴影宽度
    private static final int shadowWidth = SizeUtils.dp2px(5.5f);
    /// 阴影偏移（Y坐标）
    private static final int shadowOffY = SizeUtils.dp2px(2);
    /// 滑块图片解码参数
    BitmapFactory.Options options = new BitmapFactory.Options();
    /// 齿轮开始坐标
    private final Point startPoint = new Point();
    /// 齿轮结束坐标
    private final Point endPoint = new Point();
    /// 空心轨道画笔
    private final Paint backgroundPaint = new Paint();
    /// 实心轨道画笔
    private final Paint progressPaint = new Paint();
    /// 齿轮画笔
    private final Paint pointPaint = new Paint();
    ///文本画笔
    private final Paint textPaint = new Paint();
    /// 最小值
    private int min = 0;
    /// 最大值
    private int max = 1000;
    /// 开始值
    private int start = 0;
    /// 结束值
    private int end = 1000;
    /// 齿轮半径
    private final int radius = SizeUtils.dp2px(14);
    /// 为了区分移动的是那个齿轮 ( 0-无  1-开始 2-结束 )
    private int position = 0;
    /**
     * Values for position, which is set on ACTION_DOWN by whichever thumb's hit box holds the
     * touch. Later MOVE, UP and CANCEL events of the same gesture read it.
     */
    private static final int POSITION_NONE = 0;
    private static final int POSITION_START = 1;
    private static final int POSITION_END = 2;
    /// 区分是否正在移动( false 非移动 )
    private boolean isMoving = false;
    /// 文本尺寸
    private final int textHeight = SizeUtils.dp2px(16);
    private final int textSize = SizeUtils.sp2px(10);
    /**
     * Vertical gap between the label row and the track; onDraw adds it below textHeight to place
     * the track line.
     */
    private final int textSeekSpace = SizeUtils.dp2px(5);
    ///记录指示器按下时间
    private long downTime;
    ///文本矩形
    Rect rect = new Rect();
    ///圆点文本列表
    private final ArrayList<Integer> priceText = new ArrayList<>();

    public JDConsultantPopupPriceProgress(Context context) {
        super(context);
        init();
    }

    public JDConsultantPopupPriceProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JDConsultantPopupPriceProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor and again on each skin change. It rebuilds the paints for the
     * current dark or light skin and resets the price labels from the current max.
     */
    private void init() {

        boolean darkSkin = QSSkinManager.INSTANCE.isAppDarkSkin();

        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(SizeUtils.dp2px(2));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setColor(Color.parseColor("#33999999"));

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(SizeUtils.dp2px(2));
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        if (darkSkin) {
            progressPaint.setColor(Color.parseColor("#ffF5B9BE"));
        } else {
            progressPaint.setColor(Color.parseColor("#ff171D33"));
        }

        pointPaint.setAntiAlias(true);
        pointPaint.setDither(true);
        pointPaint.setFilterBitmap(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setStrokeJoin(Paint.Join.ROUND);
        pointPaint.setStrokeCap(Paint.Cap.SQUARE);

        if (darkSkin) {
            pointPaint.setMaskFilter(null);
        }else {
            // In the light skin, the thumb shadow is a blur of the thumb's alpha mask drawn in
            // pointPaint's colour. In the dark skin, the mask filter is removed.
            pointPaint.setMaskFilter(new BlurMaskFilter(shadowWidth, BlurMaskFilter.Blur.NORMAL));
            pointPaint.setColor(Color.WHITE);
        }

        // Blur mask filters are not drawn on hardware-accelerated layers, so the view draws in
        // software.
        setLayerType(LAYER_TYPE_SOFTWARE, pointPaint);

        //绘制文本
        textPaint.setAntiAlias(true);
        if (darkSkin) {
            textPaint.setColor(Color.parseColor("#999999"));
        } else {
            textPaint.setColor(Color.parseColor("#B3999999"));
        }
        textPaint.setTextSize(textSize);

        options.outWidth = radius * 2;
        options.outHeight = radius * 2;

        initText();

    }

    /**
     * 初始化文本
     */
    public void initText() {

        // Builds label values from 0 up to max in steps of 250, then adds max itself when it is
        // not a multiple of 250. For max 1000 this gives 0, 250, 500, 750, 1000; for max 1100 it
        // gives 0, 250, 500, 750, 1000, 1100. Labels start at 0 whatever min is.
        priceText.clear();

        priceText.add(0);
        int size = max / 250;
        for (int i = 1; i <= size; i++) {
            priceText.add(250 * i);
        }
        if (max%250>0){
            priceText.add(max);
        }
    }

    // get method
    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public void setMin(int min) {
        this.min = min;
        // Raises start when it would fall below the new minimum; end is left as it is.
        if (start < min) start = min;
        initText();
        invalidate();

    }

    public void setMax(int max) {
        this.max = max;
        // Lowers end when it would pass the new maximum; start is left as it is.
        if (end > max) end = max;
        initText();
        invalidate();

    }

    public void setStart(int start) {
        // Stores the value unchanged; snapping and the 50-apart rule apply only to drags in
        // calculatePoint. The delegate receives true here, while drags pass false.
        this.start = start;
        invalidate();
        if (delegate != null) {
            delegate.onStartValueChanged(start, true);
        }
    }

    public void setEnd(int end) {
        this.end = end;
        invalidate();
        if (delegate != null) {
            delegate.onEndValueChanged(end, true);
        }
    }

    /**
     * 设置初始值，前后范围    XXX--------------XXXXX
     */
    public void setRange(int min, int max) {

        this.min = min;
        this.max = max;

        // Clamps start and end into the new range without notifying the delegate, even when either
        // changes.
        if (start < min) start = min;
        if (end > max) end = max;

        initText();
        invalidate();
    }

    /**
     * 设置开始、结束值    ----XXXXXXX------
     */
    public void setValue(int start, int end) {

        // Both values are stored before either callback runs, so the delegate sees the new start
        // and end together.
        this.start = start;
        this.end = end;

        invalidate();

        if (delegate != null) {
            delegate.onStartValueChanged(start, true);
            delegate.onEndValueChanged(end, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The usable track runs from startX to endX, inset by radius plus shadowWidth on each
        // side, so a thumb and its shadow at either end stay inside the view.
        int trackLength = getWidth() - radius * 2 - shadowWidth * 2;

        float rate = (max - min);

        int startX = radius + shadowWidth;
        int endX = getWidth() - radius - shadowWidth;
        int textY = radius + shadowWidth - shadowOffY;
        // The track line sits below the label row: textY plus the row height textHeight plus the
        // gap textSeekSpace.
        int y = textY + textHeight + textSeekSpace;

        int textBaseY = textHeight / 2 + textSize / 2;

        for (int i = 0; i < priceText.size(); i++) {

            int price = priceText.get(i);
            String text;
            // The label equal to max gets a trailing plus, so with the default range the last
            // label reads 1000+.
            if (price== max){
                text = price + "+";
            }else {
                text =String.valueOf(price);
            }

            textPaint.getTextBounds(text, 0, text.length(), rect);

            // Each label is centred on its x position by subtracting half its measured width. With
            // trackLength 600, rate 1000 and price 250, its centre is at startX + 150.
            canvas.drawText(text, (int) (startX + trackLength * ((float) price / rate) - rect.width() / 2), textBaseY, textPaint);
        }

        canvas.drawLine(startX, y, endX, y, backgroundPaint);

        startPoint.y = y;
        endPoint.y = y;

        // An inconsistent state (empty range, start after end, or a value outside min..max) puts
        // the thumbs at the two track ends instead of mapping the values.
        if (min >= max || start > end || start < min || end > max) {
            startPoint.x = startX;
            endPoint.x = endX;
        } else {
            // Values map linearly. With min 0, max 1000, start 200, end 800 and trackLength 600,
            // the thumbs land at startX + 120 and startX + 480.
            startPoint.x = (int) (startX + trackLength * ((float) (start - min) / rate));
            endPoint.x = (int) (startX + trackLength * ((float) (end - min) / rate));
        }

        canvas.drawLine(startPoint.x, y, endPoint.x, y, progressPaint);

        // 在android3.0之后，为了加速绘制基本上绘制操作都是采用硬件加速。而设置阴影层，需要关闭硬件加速
        pointPaint.setShadowLayer(shadowWidth, 0, shadowOffY, Color.parseColor("#14000000"));
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        Resources resources = getContext().getResources();
        // The thumb image is decoded on every draw and recycled at the end of it.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.consultant_price_seek_bar, options);

        if (bitmap != null) {

            // The alpha mask is drawn first with pointPaint, so its shadow and blur sit beneath
            // each thumb; the image itself is then drawn on top with no paint.
            Bitmap alpha = bitmap.extractAlpha();

            canvas.drawBitmap(alpha, startPoint.x - radius, startPoint.y - radius, pointPaint);
            canvas.drawBitmap(alpha, endPoint.x - radius, endPoint.y - radius, pointPaint);

            canvas.drawBitmap(bitmap, startPoint.x - radius, startPoint.y - radius, null);
            canvas.drawBitmap(bitmap, endPoint.x - radius, endPoint.y - radius, null);

            alpha.recycle();
            bitmap.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                downTime = System.currentTimeMillis();

                // A touch grabs a thumb only inside a square of side 2 * radius around the centre
                // last drawn. The start thumb is tested first, so it wins when the two overlap.
                if (x >= startPoint.x - radius && x <= startPoint.x + radius &&
                        y >= startPoint.y - radius && y <= startPoint.y + radius) {
                    position = POSITION_START;
                } else if (x >= endPoint.x - radius && x <= endPoint.x + radius &&
                        y >= endPoint.y - radius && y <= endPoint.y + radius) {
                    position = POSITION_END;
                } else {
                    position = POSITION_NONE;
                }
                break;
            // ACTION_UP falls through to ACTION_CANCEL, so both end the gesture the same way.
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:
                isMoving = false;
                if (position == POSITION_NONE) {
                    //响应300ms内的点击事件
                    if ((System.currentTimeMillis() - downTime) <= 300L && Math.abs(startPoint.x - x) != Math.abs(endPoint.x - x)) {
                        calculatePoint(Math.abs(startPoint.x - x) < Math.abs(endPoint.x - x) ? POSITION_START : POSITION_END, x);
                    }
                } else {
                    // A grabbed thumb is also set from the release x, so the final position counts
                    // even without a last MOVE.
                    calculatePoint(position, x);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isMoving = true;
                if (position != POSITION_NONE) {
                    calculatePoint(position, x);
                }
                break;
            default:
                break;
        }
        // Every event is consumed, including ACTION_DOWN, so this view receives the rest of each
        // gesture.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // isMoving is set in onTouchEvent, which runs inside super.dispatchTouchEvent below. So
        // the parent is told not to intercept starting with the event after the first MOVE, and
        // isMoving stays true until UP or CANCEL.
        if (isMoving) {
            //通知父控件，自己要处理事件，父控件不可以拦截事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * 根据 x 坐标计算开始、结束值
     */
    private void calculatePoint(int position, float x) {

        if (position == POSITION_NONE) return;
        // Touches outside the two track ends are ignored.
        if (x - radius - shadowWidth < 0 || radius + shadowWidth + x > getWidth()) {
            return;
        }

        // rate is the value span. A span of zero makes every new value equal to min.
        float rate = (max - min);
        float length = getWidth() - radius * 2 - shadowWidth * 2;
        // Rounds up to two decimals before scaling. With length 600 and x - radius - shadowWidth 301,
        // 0.5017 becomes 0.51, which gives 510 and floors to 500.
        float accurateRate = new BigDecimal((x - radius - shadowWidth) / length).setScale(2, BigDecimal.ROUND_CEILING).floatValue();

        if (position == POSITION_START) {
            //向下取整为50的倍数
            int newStartPrice = min + (int) (rate * accurateRate)/50 * 50;
            // With end 500, a candidate of 450 is rejected (450 >= 450) and 400 is accepted. On
            // rejection the thumb stays put, with no callback and no redraw.
            if (newStartPrice >=end-RATE){
                //区间太小了，不让拖动了
                return;
            }
            start =newStartPrice;
            if (delegate != null) {
                delegate.onStartValueChanged(newStartPrice, false);
            }
        } else {
            //向下取整为50的倍数
            int newEndPrice = min + (int) (rate * accurateRate)/50 * 50;
            // Mirror rule for the end thumb: with start 300, 350 is rejected and 400 accepted.
            if (newEndPrice <= start + RATE) {
                return;
            }
            end =newEndPrice;
            if (delegate != null) {
                delegate.onEndValueChanged(newEndPrice, false);
            }

        }

        // Reached only after a value was accepted, so the redraw shows the new thumb position.
        invalidate();
    }

    /// 皮肤替换代理
    @Override
    public void handle(QMUISkinManager manager, int changeType, Resources.Theme theme, SimpleArrayMap<String, Integer> defaultColorPool) {
        onSkinChanged();
    }

    /**
     * Reruns init, which re-reads the skin and reapplies paint colours and filters, then redraws.
     */
    public void onSkinChanged() {
        init();
        invalidate();
    }

    /// Delegate  开发者可以此来监听拖动进度
    public interface ConsultPopupPriceProgressDelegate {
        /**
         * isEnd is false for values produced by dragging or tapping, and true for values set
         * through setStart, setEnd or setValue.
         */
        void onStartValueChanged(int startValue, boolean isEnd);

        void onEndValueChanged(int endValue, boolean isEnd);
    }

    /**
     * May stay null; every callback site checks it first.
     */
    public ConsultPopupPriceProgressDelegate delegate;

}
