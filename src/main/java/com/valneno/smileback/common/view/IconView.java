/*
 * A text view that renders glyphs from a bundled font, tinted by a pressed/unpressed color list
 * and optionally drawn over a filled circular background. init reads padding, size, colors and
 * gravity from XML, and onDraw paints the background before the text. setText(String[]) stores a
 * list of frames and shows the first one. startAnimate then changes the shown frame every 100 ms
 * on the main thread until endAnimate is called or a tick finds the view detached.
 */
package com.valneno.smileback.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.valneno.smileback.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class IconView extends AppCompatTextView {

    private Paint paint = new Paint();
    private RectF oval = new RectF();
    /**
     * Background color from XML; 0 means no circle is drawn.
     */
    private int iconBackground = 0;
    /**
     * Subscription of the running frame ticker; while it is non-null, startAnimate will not start
     * another ticker.
     */
    private Disposable disposable;
    private String[] icons;
    /**
     * Current frame position and, in loop mode, direction; both persist between animations, so a
     * restart continues from where the last one stopped.
     */
    private int index;
    private boolean add = true;
    private boolean loop;

    public IconView(Context context) {
        super(context);
        init(null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Starts from resource defaults and lets each XML attribute, read by its index in the IconView
     * styleable array, override them; each side's padding falls back to the shared padding at
     * index 3.
     */
    private void init(AttributeSet attrs) {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/jdxl.ttf"));
        Resources resources = getContext().getResources();
        final int DEFAULT_PADDING = resources.getDimensionPixelOffset(R.dimen.common_padding_tiny);
        int iconColor = resources.getColor(R.color.title);
        final int DEFAULT_COLOR = Color.parseColor("#7D7D7D");
        int iconColorPressed = DEFAULT_COLOR;

        int PaddingLeft = DEFAULT_PADDING;
        int PaddingTop = DEFAULT_PADDING;
        int PaddingRight = DEFAULT_PADDING;
        int PaddingBottom = DEFAULT_PADDING;

        int gravity = Gravity.CENTER;
        float textSize = 19;
        int background = 0;

        // get data
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.IconView);
            int padding = ta.getInteger(3, DEFAULT_PADDING);
            PaddingTop = ta.getInteger(7, padding);
            PaddingBottom = ta.getInteger(4, padding);
            PaddingLeft = ta.getInteger(5, padding);
            PaddingRight = ta.getInteger(6, padding);
            textSize = ta.getFloat(9, textSize);
            iconColor = ta.getColor(2, iconColor);
            iconColorPressed = ta.getColor(8, DEFAULT_COLOR);
            gravity = ta.getInteger(1, gravity);
            background = ta.getColor(0, 0);
            ta.recycle();
        }

        // 设置
        setPadding(PaddingLeft, PaddingTop, PaddingRight, PaddingBottom);
        // TextView.setTextSize(float) takes sp, so the default 19 means 19sp.
        setTextSize(textSize);
        iconBackground = background;
        // 背景
        paint.setColor(iconBackground);
        paint.setStyle(Paint.Style.FILL);
        // Only right and bottom change later, in onDraw, so the circle spans the current view
        // bounds at each draw.
        oval.top = 0;
        oval.left = 0;
        // 按下时切换文字颜色
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_pressed}
                },
                new int[]{
                        iconColor,
                        iconColorPressed
                }
        );
        // Unpressed state uses iconColor and pressed state uses iconColorPressed.
        setTextColor(colorStateList);
        // 对其方式
        setGravity(gravity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 背景
        if (iconBackground != 0) {
            oval.right = getWidth();
            oval.bottom = getHeight();
            canvas.drawArc(oval, 0, 360, false, paint);
        }
        // Called after the background so the glyph is painted on top.
        super.onDraw(canvas);
    }

    /**
     * Null stops any animation and clears the text; otherwise the first frame is shown at once.
     * The array is stored as given and indexed on later ticks.
     */
    public void setText(final String[] text) {
        if (text == null) {
            endAnimate();
            setText("");
        } else {
            setText(text[0]);
        }
        this.icons = text;
    }

    public void startAnimate(boolean runLoop) {
        // Updated before the early returns, so calling this while an animation runs switches the
        // mode of the current animation.
        this.loop = runLoop;
        if (disposable != null) {
            return;
        }
        if (icons == null) {
            return;
        }
        // Emits 0, 1, 2 and so on every 100 ms; values are delivered on the main thread so setText
        // runs on the UI thread.
        Observable.interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each tick checks attachment, so a detached view stops its own ticker on
                        // the next emission.
                        if (!isAttachedToWindow() && disposable != null) {
                            disposable.dispose();
                            disposable = null;
                            return;
                        }
                        // Loop mode bounces between the ends: with 3 frames, starting at index 0
                        // it shows 1, 2, 1, 0, 1, 2. A single frame stays at 0 because both the
                        // max and the min clamp return 0.
                        if (loop) {
                            if (add) {
                                if (index + 1 > icons.length - 1) {
                                    add = false;
                                    index = Math.max(index - 1, 0);
                                } else {
                                    index++;
                                }
                            } else {
                                if (index - 1 < 0) {
                                    add = true;
                                    index = Math.min(index + 1, icons.length - 1);
                                } else {
                                    index--;
                                }
                            }
                        } else {
                            // Otherwise frames repeat in order from the tick count, for example 0,
                            // 1, 2, 0, 1, 2 for 3 frames, ignoring the stored index.
                            index = (int) (aLong % icons.length);
                        }
                        setText(icons[index]);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Also works when no animation is running; clearing disposable lets startAnimate begin a new
     * ticker.
     */
    public void endAnimate() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
    }

}
