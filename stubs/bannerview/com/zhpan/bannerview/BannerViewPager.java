// Stand-in for BannerViewPager (com.github.zhpanvip:BannerViewPager), which Maven does not serve.
// Shows the adapter's pages in a ViewPager2 with a page indicator (one rounded slider per page, the
// current one in its own width and colour). With auto play it moves to the next page every 3 s
// (wrapping to the first page when it can loop) while its lifecycle is resumed.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final long INTERVAL = 3000L;

    private final ViewPager2 mViewPager;
    private final IndicatorView mIndicatorView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoopRunnable = this::showNextPage;
    private BaseBannerAdapter<T> mBannerAdapter;
    private OnPageClickListener mOnPageClickListener;
    private boolean mCanLoop = true;
    private boolean mAutoPlay = false;
    private boolean mLooping;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorView = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(mIndicatorView, lp);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mIndicatorView.setCurrent(position);
            }
        });
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (autoPlay) {
            startLoop();
        } else {
            stopLoop();
        }
        return this;
    }

    // rounds the banner's corners by clipping to its outline
    public BannerViewPager<T> setRoundCorner(int radius) {
        setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(View view, android.graphics.Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        mIndicatorView.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        // The style is stored but onDraw never reads it, so every style gives the same rounded
        // bars in this stub, unlike the library, which draws circles, dashes or rounded rectangles
        // according to the style.
        mIndicatorView.style = indicatorStyle;
        mIndicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        // The slide mode is stored but never read, so the checked bar just jumps to the new page
        // in this stub, unlike the library, whose slide modes animate the indicator between pages.
        mIndicatorView.slideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mIndicatorView.gap = gap;
        mIndicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        mIndicatorView.sliderHeight = height;
        mIndicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams lp = (LayoutParams) mIndicatorView.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        mIndicatorView.setLayoutParams(lp);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicatorView.normalWidth = normalWidth;
        mIndicatorView.checkedWidth = checkedWidth;
        mIndicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorView.normalColor = normalColor;
        mIndicatorView.checkedColor = checkedColor;
        mIndicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        if (mBannerAdapter != null) {
            mBannerAdapter.setPageClickListener(listener);
        }
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mBannerAdapter = adapter;
        adapter.setPageClickListener(mOnPageClickListener);
        return this;
    }

    // creates the banner with no pages yet; refreshData gives them
    public void create() {
        create(new java.util.ArrayList<>());
    }

    public void create(List<T> data) {
        if (mBannerAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        mBannerAdapter.setData(data);
        if (mViewPager.getAdapter() != mBannerAdapter) {
            mViewPager.setAdapter(mBannerAdapter);
        }
        mViewPager.setCurrentItem(0, false);
        mIndicatorView.setPageSize(mBannerAdapter.getItemCount());
        mIndicatorView.setCurrent(0);
        startLoop();
    }

    public void refreshData(List<T> data) {
        if (mBannerAdapter == null) {
            return;
        }
        mBannerAdapter.setData(data);
        if (mViewPager.getAdapter() != mBannerAdapter) {
            mViewPager.setAdapter(mBannerAdapter);
        }
        int size = mBannerAdapter.getItemCount();
        mIndicatorView.setPageSize(size);
        mIndicatorView.setCurrent(Math.min(mViewPager.getCurrentItem(), Math.max(0, size - 1)));
        startLoop();
    }

    public List<T> getData() {
        return mBannerAdapter == null ? null : mBannerAdapter.getData();
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager.registerOnPageChangeCallback(callback);
    }

    private void startLoop() {
        stopLoop();
        if (mAutoPlay && mBannerAdapter != null && mBannerAdapter.getItemCount() > 1) {
            mLooping = true;
            mHandler.postDelayed(mLoopRunnable, INTERVAL);
        }
    }

    private void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    private void showNextPage() {
        if (!mLooping || mBannerAdapter == null) {
            return;
        }
        int count = mBannerAdapter.getItemCount();
        int next = mViewPager.getCurrentItem() + 1;
        if (next >= count) {
            if (!mCanLoop) {
                stopLoop();
                return;
            }
            next = 0;
        }
        // With looping on, the last page jumps straight back to page 0 without animation in this
        // stub, unlike the library, which keeps paging forward smoothly through a longer run of
        // virtual pages.
        mViewPager.setCurrentItem(next, next != 0);
        mHandler.postDelayed(mLoopRunnable, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private static class IndicatorView extends View {

        int style;
        int slideMode;
        int pageSize;
        int current;
        int gap;
        int sliderHeight;
        int normalWidth;
        int checkedWidth;
        int normalColor = Color.parseColor("#8C18171C");
        int checkedColor = Color.parseColor("#8C6C6D72");
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        IndicatorView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            gap = normalWidth = checkedWidth = sliderHeight = (int) (8 * density);
        }

        void setPageSize(int size) {
            pageSize = size;
            requestLayout();
        }

        void setCurrent(int position) {
            current = position;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = pageSize <= 1 ? 0 : (pageSize - 1) * (normalWidth + gap) + checkedWidth;
            setMeasuredDimension(width, sliderHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float left = 0f;
            float radius = sliderHeight / 2f;
            for (int i = 0; i < pageSize; i++) {
                boolean checked = i == current;
                int w = checked ? checkedWidth : normalWidth;
                paint.setColor(checked ? checkedColor : normalColor);
                rect.set(left, 0, left + w, sliderHeight);
                canvas.drawRoundRect(rect, radius, radius, paint);
                left += w + gap;
            }
        }
    }
}
