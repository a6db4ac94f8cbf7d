// Stand-in for the youth5201314 Banner (served 2.x alone does not fit): 1.x (ImageLoader/ViewPager) and 2.x (BannerAdapter/ViewPager2) in one widget.
package com.youth.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerDataListener;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging carousel that turns pages by itself every loop time (paused while touched or detached).
 * <ul>
 * <li>2.x use: {@link #setAdapter(BannerAdapter)} pages through a ViewPager2 ({@link #getViewPager2()}).</li>
 * <li>1.x use: {@link #setImageLoader}, {@link #setImages}, {@link #start()} page image views through
 * the ViewPager with id R.id.bannerViewPager.</li>
 * </ul>
 * With more than one page and the infinite loop on, the first page follows the last. Positions
 * given to listeners are real (data) positions. Reads the Banner attributes banner_radius and
 * banner_loop_time.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner<T, BA extends BannerAdapter> extends FrameLayout {

    private static final int MODE_NONE = 0;
    private static final int MODE_PAGER2 = 2;
    private static final int MODE_PAGER = 1;

    private final ViewPager2 mViewPager2;
    private final ViewPager mViewPager;
    private final CompositePageTransformer mCompositePageTransformer = new CompositePageTransformer();
    private final List<OnPageChangeListener> mOnPageChangeListeners = new ArrayList<>();

    private float mBannerRadius;
    private long mLoopTime = 3000;
    private boolean mAutoLoop = true;
    private boolean mInfiniteLoop = true;
    private int mMode = MODE_NONE;
    private int mLastRealPosition = -1;

    private BA mAdapter;
    private RectangleIndicator mIndicator;

    private ImageLoader mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private boolean mImagesChanged;
    private OnBannerListener mOnBannerListener;
    private boolean mIntercept = true;
    private float mDownX;
    private float mDownY;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (count > 1) {
                int next = getCurrentItem() + 1;
                if (next >= count) {
                    next = 0;
                }
                setCurrentItem(next, true);
            }
            postDelayed(this, mLoopTime);
        }
    };

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mLastRealPosition = -1;
            if (getItemCount() <= 1) {
                stop();
            } else if (mAutoLoop) {
                start();
            }
            setIndicatorPageChange();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only banner_radius and banner_loop_time are read here. The library's Banner also takes
        // banner_auto_loop and banner_infinite_loop (and more) from XML. In this stub auto loop
        // and infinite loop start as true and change only through isAutoLoop and
        // setAdapter(adapter, isInfiniteLoop).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        mBannerRadius = a.getDimensionPixelSize(R.styleable.Banner_banner_radius, 0);
        mLoopTime = a.getInt(R.styleable.Banner_banner_loop_time, (int) mLoopTime);
        a.recycle();

        mViewPager2 = new ViewPager2(context);
        mViewPager2.setPageTransformer(mCompositePageTransformer);
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                dispatchScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                dispatchSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                dispatchStateChanged(state);
            }
        });
        addView(mViewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mViewPager = new ViewPager(context);
        mViewPager.setId(R.id.bannerViewPager);
        mViewPager.setVisibility(GONE);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                dispatchScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                dispatchSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                dispatchStateChanged(state);
            }
        });
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (mBannerRadius > 0) {
            setBannerRound(mBannerRadius);
        }
    }

    // ---------------------------------------------------------------- 2.x

    public void setAdapter(BA adapter) {
        setAdapter(adapter, mInfiniteLoop);
    }

    public Banner<T, BA> setAdapter(BA adapter, boolean isInfiniteLoop) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        mInfiniteLoop = isInfiniteLoop;
        mMode = MODE_PAGER2;
        mLastRealPosition = -1;
        mViewPager.setVisibility(GONE);
        mViewPager2.setVisibility(VISIBLE);
        // The library's Banner throws a NullPointerException when given a null adapter. This stub
        // accepts null, clears the ViewPager2 and goes on with a page count of zero.
        if (adapter != null) {
            adapter.setIncreaseCount(isInfiniteLoop);
            adapter.registerAdapterDataObserver(mDataObserver);
            mViewPager2.setAdapter(adapter);
            mViewPager2.setCurrentItem(startPosition(), false);
        } else {
            mViewPager2.setAdapter(null);
        }
        setIndicatorPageChange();
        if (mAutoLoop) {
            start();
        }
        return this;
    }

    /** 2.x: hands new items to the adapter, which redraws the pages. */
    public Banner<T, BA> setDatas(List<T> datas) {
        if (mAdapter != null) {
            mAdapter.setDatas(datas);
        }
        return this;
    }

    public BA getAdapter() {
        return mAdapter;
    }

    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }

    public boolean isInfiniteLoop() {
        return mInfiniteLoop && getRealCount() > 1;
    }

    public int getRealCount() {
        if (mMode == MODE_PAGER) {
            return mImages.size();
        }
        return mAdapter == null ? 0 : mAdapter.getRealCount();
    }

    public Banner<T, BA> isAutoLoop(boolean isAutoLoop) {
        mAutoLoop = isAutoLoop;
        if (isAutoLoop) {
            start();
        } else {
            stop();
        }
        return this;
    }

    /** Milliseconds between page turns. */
    public Banner<T, BA> setLoopTime(long loopTime) {
        mLoopTime = loopTime;
        return this;
    }

    public Banner<T, BA> addPageTransformer(ViewPager2.PageTransformer transformer) {
        mCompositePageTransformer.addTransformer(transformer);
        return this;
    }

    public Banner<T, BA> removeTransformer(ViewPager2.PageTransformer transformer) {
        mCompositePageTransformer.removeTransformer(transformer);
        return this;
    }

    public Banner<T, BA> setOnBannerListener(OnBannerDataListener<T> listener) {
        if (mAdapter != null) {
            mAdapter.setOnBannerListener(listener);
        }
        return this;
    }

    public Banner<T, BA> addOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListeners.add(listener);
        return this;
    }

    /** Shows the indicator at the bottom centre, inside its configured margins. */
    public Banner<T, BA> setIndicator(RectangleIndicator indicator) {
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        mIndicator = indicator;
        if (indicator != null) {
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            com.youth.banner.config.IndicatorConfig.Margins margins = indicator.getIndicatorConfig().getMargins();
            lp.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            addView(indicator, lp);
            setIndicatorPageChange();
        }
        return this;
    }

    public Banner<T, BA> setIndicatorNormalColor(int color) {
        if (mIndicator != null) {
            mIndicator.getIndicatorConfig().setNormalColor(color);
            mIndicator.invalidate();
        }
        return this;
    }

    public Banner<T, BA> setIndicatorSelectedColor(int color) {
        if (mIndicator != null) {
            mIndicator.getIndicatorConfig().setSelectedColor(color);
            mIndicator.invalidate();
        }
        return this;
    }

    /** Brings the indicator up to date with the page count and the current page. */
    public Banner<T, BA> setIndicatorPageChange() {
        if (mIndicator != null) {
            int count = getRealCount();
            int current = BannerUtils.getRealPosition(isInfiniteLoop(), getCurrentItem(), count);
            mIndicator.onPageChanged(count, Math.max(0, Math.min(current, count - 1)));
        }
        return this;
    }

    /** Clips the banner to rounded corners (outline clipping). */
    public Banner<T, BA> setBannerRound(float radius) {
        mBannerRadius = radius;
        applyRound(radius);
        return this;
    }

    /** Same rounding as {@link #setBannerRound(float)}. */
    public Banner<T, BA> setBannerRound2(float radius) {
        mBannerRadius = radius;
        applyRound(radius);
        return this;
    }

    private void applyRound(final float radius) {
        if (radius <= 0) {
            setClipToOutline(false);
            setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            return;
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    // ---------------------------------------------------------------- 1.x

    public Banner<T, BA> setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner<T, BA> setImages(List<?> images) {
        mImages = images == null ? new ArrayList<>() : images;
        mImagesChanged = true;
        return this;
    }

    public Banner<T, BA> setOnBannerListener(OnBannerListener listener) {
        mOnBannerListener = listener;
        return this;
    }

    public void stopAutoPlay() {
        stop();
    }

    private void showImages() {
        mMode = MODE_PAGER;
        mLastRealPosition = -1;
        mViewPager2.setVisibility(GONE);
        mViewPager.setVisibility(VISIBLE);
        if (mIndicator == null) {
            setIndicator(new RectangleIndicator(getContext()));
        }
        mViewPager.setAdapter(new ImagePagerAdapter());
        mViewPager.setCurrentItem(startPosition(), false);
        setIndicatorPageChange();
    }

    /** 1.x pages: one image view per item, each made and filled by the image loader. */
    private final class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int real = mImages.size();
            return real > 1 && mInfiniteLoop ? real + 2 : real;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = BannerUtils.getRealPosition(isInfiniteLoop(), position, mImages.size());
            Context context = container.getContext();
            ImageView imageView = mImageLoader.createImageView(context);
            mImageLoader.displayImage(context, mImages.get(real), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerListener != null) {
                        mOnBannerListener.OnBannerClick(real);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    // ---------------------------------------------------------------- both

    /** 1.x: shows the images set; both: starts turning pages (when auto loop is on). */
    public Banner<T, BA> start() {
        if (mImageLoader != null && mImagesChanged && mMode != MODE_PAGER2) {
            mImagesChanged = false;
            showImages();
        }
        removeCallbacks(mLoopTask);
        if (mAutoLoop && getItemCount() > 1) {
            postDelayed(mLoopTask, mLoopTime);
        }
        return this;
    }

    public Banner<T, BA> stop() {
        removeCallbacks(mLoopTask);
        return this;
    }

    /** 2.x: pages turn while the owner is started; they stop when it stops or ends. */
    public Banner<T, BA> addBannerLifecycleObserver(LifecycleOwner owner) {
        if (owner != null) {
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_START) {
                        start();
                    } else if (event == Lifecycle.Event.ON_STOP) {
                        stop();
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        stop();
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
        return this;
    }

    private int startPosition() {
        return isInfiniteLoop() ? 1 : 0;
    }

    private int getItemCount() {
        if (mMode == MODE_PAGER) {
            return mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        }
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    private int getCurrentItem() {
        return mMode == MODE_PAGER ? mViewPager.getCurrentItem() : mViewPager2.getCurrentItem();
    }

    private void setCurrentItem(int item, boolean smooth) {
        if (mMode == MODE_PAGER) {
            mViewPager.setCurrentItem(item, smooth);
        } else {
            mViewPager2.setCurrentItem(item, smooth);
        }
    }

    private void dispatchScrolled(int position, float offset, int offsetPixels) {
        int real = BannerUtils.getRealPosition(isInfiniteLoop(), position, getRealCount());
        for (OnPageChangeListener listener : new ArrayList<>(mOnPageChangeListeners)) {
            listener.onPageScrolled(real, offset, offsetPixels);
        }
    }

    private void dispatchSelected(int position) {
        int real = BannerUtils.getRealPosition(isInfiniteLoop(), position, getRealCount());
        if (real == mLastRealPosition) {
            return;
        }
        mLastRealPosition = real;
        setIndicatorPageChange();
        for (OnPageChangeListener listener : new ArrayList<>(mOnPageChangeListeners)) {
            listener.onPageSelected(real);
        }
    }

    /** At rest on one of the two extra loop pages, jumps to the page it stands for. */
    private void dispatchStateChanged(int state) {
        if (isInfiniteLoop() && (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_DRAGGING)) {
            int current = getCurrentItem();
            int realCount = getRealCount();
            if (current == 0) {
                setCurrentItem(realCount, false);
            } else if (current == realCount + 1) {
                setCurrentItem(1, false);
            }
        }
        for (OnPageChangeListener listener : new ArrayList<>(mOnPageChangeListeners)) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (mAutoLoop) {
            if (action == MotionEvent.ACTION_DOWN) {
                stop();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                start();
            }
        }
        if (action == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (action == MotionEvent.ACTION_MOVE && mIntercept && getParent() != null) {
            float dx = Math.abs(ev.getX() - mDownX);
            float dy = Math.abs(ev.getY() - mDownY);
            if (dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > dy) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Whether a sideways drag on the banner keeps its parents (an outer pager, say) from taking the
     * gesture; on by default. Off leaves every drag to the parents' own rules.
     */
    public Banner<T, BA> setIntercept(boolean intercept) {
        mIntercept = intercept;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoLoop && mMode != MODE_NONE) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
