/*
 * A scrollable overlay that shows one of several placeholder layouts (loading, failure, no data)
 * over content, or hides itself. Each setStatus call hides every inflated placeholder, then
 * inflates the requested layout on first use, caches it by layout id and adds it to an inner
 * FrameLayout. STATUS_EMPTY discards all placeholders and removes the view from layout. After
 * that, other statuses are ignored unless mEmptyToOther is set or the status is no data. Clicks
 * reach a single listener only in the fail or no data state, or through a retry button.
 */
package com.valneno.smileback.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.valneno.module.common.R;
import com.open.qskit.mvvm.common.UiStatusStateCallback;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 全局 多状态展示视图
 */

public class StatusView extends NestedScrollView implements View.OnClickListener, UiStatusStateCallback.StatusViewCallback {


    /**
     * Marks parameters and return values that carry one of the STATUS_ constants below; it
     * performs no check by itself.
     */
    @Documented
    @Target({ElementType.PARAMETER, ElementType.METHOD})
    @Retention(RetentionPolicy.CLASS)
    @interface Status {
    }

    // 默认状态隐藏
    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_NO_DATA = 3;
    public static final int STATUS_EMPTY = 4;

    /**
     * Inflated placeholders keyed by their layout resource id; if two status layouts share an id,
     * they share one view.
     */
    private SparseArray<View> views = new SparseArray<>(3);
    /**
     * Single child of the scroll view; every placeholder is added here, and this view receives the
     * click listener.
     */
    private final FrameLayout contentView;
    /**
     * Fixed placeholder height in pixels; 0 keeps each inflated layout's own height.
     */
    private int contentHeight;
    private int loadingLayout;
    private int failLayout;
    private int noDataLayoutId;
    private OnClickListener mListener;
    private int mStatus;
    /**
     * When true, any status may replace STATUS_EMPTY; when false, only STATUS_NO_DATA can.
     */
    private boolean mEmptyToOther;
    private InitListener mNoDataInitListener;
    private InitListener mFailInitListener;
    private String loadingText;
    private String noDataText;
    private int noDataImage;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the inner FrameLayout to the viewport so placeholders fill the full area even
        // when their content is shorter.
        setFillViewport(true);
        // 去掉那个溢出显示阴影
        setOverScrollMode(OVER_SCROLL_NEVER);

        contentView = new FrameLayout(context);
        addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Each layout attribute falls back to a default layout; the texts may be null, and 0 for
        // the image or height means unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StatusView);
        loadingLayout = ta.getResourceId(R.styleable.StatusView_status_layout_loading, R.layout.common_view_status_loading);
        failLayout = ta.getResourceId(R.styleable.StatusView_status_layout_fail, R.layout.common_view_status_fail);
        noDataLayoutId = ta.getResourceId(R.styleable.StatusView_status_layout_no_data, R.layout.common_view_status_no_data);
        mEmptyToOther = ta.getBoolean(R.styleable.StatusView_status_empty_to_other, false);
        loadingText = ta.getString(R.styleable.StatusView_status_loading_text);
        noDataImage = ta.getResourceId(R.styleable.StatusView_status_no_data_image, 0);
        noDataText = ta.getString(R.styleable.StatusView_status_no_data_text);
        // 可指定内容高度
        contentHeight = ta.getDimensionPixelOffset(R.styleable.StatusView_status_content_height, 0);
        boolean isDefault = ta.getBoolean(R.styleable.StatusView_status_show_default, false);
        ta.recycle();

        // 拦截焦点
        setClickable(true);
        // 如果未定义背景，则默认背景
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
            ViewKtKt.skin(this, false, new Function1<QMUISkinValueBuilder, Unit>() {
                @Override
                public Unit invoke(QMUISkinValueBuilder builder) {
                    builder.background(R.attr.qs_skin_color_background_white);
                    return Unit.INSTANCE;
                }
            });
        }
        // Starts hidden unless status_show_default is set, while mStatus is still STATUS_DEFAULT;
        // in the layout editor it is removed from layout entirely.
        if (!isDefault) {
            setVisibility(INVISIBLE);
        }
        if (isInEditMode()) {
            setVisibility(GONE);
        }
    }

    /**
     * Layout setters take effect the next time that status's view is looked up; a placeholder
     * already cached stays under its old id.
     */
    public void setLoadingLayoutId(int loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    public void setFailLayoutId(int failLayout) {
        this.failLayout = failLayout;
    }

    public void setNoDataLayoutId(int noDataLayoutId) {
        this.noDataLayoutId = noDataLayoutId;
    }

    /**
     * Example: after hideLoading sets STATUS_EMPTY, showFail() is dropped while mEmptyToOther is
     * false, but showNoData() or showFail(true) gets through.
     */
    public void setStatus(@Status int status) {
        // 如果，当前已经是空的状态了，则直接过滤掉其它动作
        if (status != STATUS_NO_DATA && mStatus == STATUS_EMPTY && !mEmptyToOther) {
            return;
        }
        mStatus = status;
        // Every status first hides all placeholders and shows the overlay, so STATUS_DEFAULT shows
        // only the overlay's background.
        hideAll();
        setVisibility(VISIBLE);
        switch (status) {
            case STATUS_DEFAULT:
                break;
            case STATUS_LOADING:
                getViewByCreate(loadingLayout).setVisibility(VISIBLE);
                // The second lookup hits the cache, so nothing is inflated twice; this starts any
                // frame animations inside the loading layout.
                setImageAnimation(getViewByCreate(loadingLayout), true);
                break;
            case STATUS_FAIL:
                getViewByCreate(failLayout).setVisibility(VISIBLE);
                break;
            case STATUS_NO_DATA:
                getViewByCreate(noDataLayoutId).setVisibility(VISIBLE);
                break;
            case STATUS_EMPTY:
                // The cache and children are dropped, so the next status inflates fresh views and
                // reruns their init listeners and text setup.
                views.clear();
                contentView.removeAllViews();
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Only touches views already inflated; the loading view also has its frame animations stopped.
     */
    private void hideAll() {
        View loadingView = views.get(loadingLayout);
        if (loadingView != null) {
            setImageAnimation(loadingView, false);
            loadingView.setVisibility(INVISIBLE);
        }
        View failView = views.get(failLayout);
        if (failView != null) {
            failView.setVisibility(INVISIBLE);
        }
        View noDataView = views.get(noDataLayoutId);
        if (noDataView != null) {
            noDataView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Walks the view tree depth-first and starts or stops every AnimationDrawable held by an
     * ImageView; other drawables are left alone.
     */
    private void setImageAnimation(View sourceView, boolean isRunning) {
        if (sourceView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) sourceView;
            int len = viewGroup.getChildCount();
            for (int i = 0; i < len; i++) {
                setImageAnimation(viewGroup.getChildAt(i), isRunning);
            }
        } else if (sourceView instanceof ImageView) {
            ImageView imageView = (ImageView) sourceView;
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animatable = ((AnimationDrawable) drawable);
                if (isRunning) {
                    animatable.start();
                } else {
                    animatable.stop();
                }
            }
        }
    }

    /**
     * Returns the cached view or inflates it. The one-time setup below runs only on inflation, so
     * later changes to texts, image or init listeners do not reach a view already created.
     */
    private View getViewByCreate(int layoutId) {
        View view = views.get(layoutId);
        // 不存在则去创建
        if (view == null) {
            // Inflated against this view only to get layout params, without attaching, then added
            // to contentView; both are FrameLayouts, so the params fit.
            view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            if (contentHeight > 0) {
                view.getLayoutParams().height = contentHeight;
            }
            contentView.addView(view);
            views.put(layoutId, view);
            // 修改 loading 文本
            if (layoutId == loadingLayout) {
                if (!TextUtils.isEmpty(loadingText)) {
                    TextView textView = view.findViewById(R.id.loading_text_view);
                    if (textView != null) {
                        textView.setText(loadingText);
                    }
                }
            } else if (layoutId == failLayout) {
                // 设置 失败 监听
                if (mFailInitListener != null) {
                    mFailInitListener.init(view);
                }
                // The retry button is wired whether or not a fail init listener is set.
                final View retryBtn = view.findViewById(R.id.btn_retry_load);
                // Retry clicks report the StatusView itself to mListener as the source, whatever
                // mStatus is.
                if (retryBtn != null) {
                    retryBtn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onClick(StatusView.this);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            } else if (layoutId == noDataLayoutId) {
                // 设置 无数据 监听
                if (mNoDataInitListener != null) {
                    mNoDataInitListener.init(view);
                }
                // 设置图片
                if (noDataImage != 0) {
                    ImageView imageView = view.findViewById(R.id.no_data_image_view);
                    if (imageView != null) {
                        imageView.setImageResource(noDataImage);
                    }
                }
                if (!TextUtils.isEmpty(noDataText)) {
                    TextView textView = view.findViewById(R.id.no_data_text_view);
                    if (textView != null) {
                        textView.setText(noDataText);
                    }
                }
            }
        }
        return view;
    }

    /**
     * Applies the new height to every existing placeholder and stores it for ones inflated later.
     */
    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
        for (int i = 0; i < contentView.getChildCount(); i++) {
            View child = contentView.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            params.height = contentHeight;
            child.setLayoutParams(params);
        }
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public @Status
    int getStatus() {
        return mStatus;
    }

    public boolean isShow() {
        // True for every state except STATUS_EMPTY, including STATUS_DEFAULT.
        return mStatus != STATUS_EMPTY;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener is stored, and clicks arrive through contentView rather than this view, so
        // onClick can filter them by state.
        contentView.setOnClickListener(this);
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps in the loading or default state are not forwarded but are still tracked.
        if (mListener != null) {
            if (mStatus == STATUS_FAIL || mStatus == STATUS_NO_DATA) {
                // 只对错误状态和空状态才生效
                mListener.onClick(v);
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setNoDataInitListener(InitListener noDataInitListener) {
        mNoDataInitListener = noDataInitListener;
    }

    public void setFailInitListener(InitListener failInitListener) {
        mFailInitListener = failInitListener;
    }

    public void setEmptyToOther(boolean emptyToOther) {
        mEmptyToOther = emptyToOther;
    }

    public void showDefault() {
        setStatus(STATUS_DEFAULT);
    }

    /**
     * Allows leaving STATUS_EMPTY for this one call, then restores the previous flag; passing
     * false behaves like showDefault().
     */
    public void showDefault(boolean emptyToOther) {
        boolean empty = mEmptyToOther;
        if (emptyToOther) {
            mEmptyToOther = true;
        }
        setStatus(STATUS_DEFAULT);
        if (emptyToOther) {
            mEmptyToOther = empty;
        }
    }

    @Override
    public void showLoading() {
        setStatus(STATUS_LOADING);
    }

    /**
     * Same one-call override of mEmptyToOther as showDefault(boolean).
     */
    public void showLoading(boolean emptyToOther) {
        boolean empty = mEmptyToOther;
        if (emptyToOther) {
            mEmptyToOther = true;
        }
        setStatus(STATUS_LOADING);
        if (emptyToOther) {
            mEmptyToOther = empty;
        }
    }

    public Boolean isLoading() {
        return mStatus == STATUS_LOADING;
    }

    public Boolean isDefault() {
        return mStatus == STATUS_DEFAULT;
    }

    public Boolean isEmpty() {
        return mStatus == STATUS_EMPTY;
    }

    public Boolean isFail() {
        return mStatus == STATUS_FAIL;
    }

    public Boolean isNoData() {
        return mStatus == STATUS_NO_DATA;
    }

    @Override
    public void showNoData() {
        setStatus(STATUS_NO_DATA);
    }

    @Override
    public void showFail() {
        setStatus(STATUS_FAIL);
    }

    /**
     * Same one-call override of mEmptyToOther as showDefault(boolean).
     */
    public void showFail(boolean emptyToOther) {
        boolean empty = mEmptyToOther;
        if (emptyToOther) {
            mEmptyToOther = true;
        }
        setStatus(STATUS_FAIL);
        if (emptyToOther) {
            mEmptyToOther = empty;
        }
    }

    @Override
    public void hideLoading() {
        // Hiding maps to STATUS_EMPTY, which drops all placeholders and blocks later statuses as
        // described in setStatus.
        setStatus(STATUS_EMPTY);
    }

    /**
     * Callback run once when the fail or no data placeholder is inflated, before this class sets
     * that view's retry handler, image or text.
     */
    public interface InitListener {

        void init(View view);

    }

}
