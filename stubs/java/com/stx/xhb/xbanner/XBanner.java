// Stand-in for the XBanner library's banner view: a support ViewPager of pages inflated from a layout, one per list
// item, that can loop endlessly, play on a timer and reports real list positions to its click and page listeners.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.Collections;
import java.util.List;

public class XBanner extends FrameLayout {

    /** Time each page shows during auto play. */
    private static final long PLAY_INTERVAL_MS = 3000;
    /**
     * Page count the pager sees when looping; it starts in the middle. Kept moderate: after a reload the pager
     * walks the positions between its old page and the new one once.
     */
    private static final int LOOP_COUNT = 1000000;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable playNext = this::playNext;
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private List<? extends SimpleBannerInfo> data = Collections.emptyList();
    /** The page built for each item at setBannerData; a looped duplicate on screen gets its own copy. */
    private View[] pages = new View[0];
    private int layoutResId;
    private boolean autoPlayAble;
    private boolean handLoop;
    private boolean loop;
    private boolean playing;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && pages.length > 0) {
                    pageChangeListener.onPageScrolled(position % pages.length, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null && pages.length > 0) {
                    pageChangeListener.onPageSelected(position % pages.length);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** On: the pager is inset so the neighbouring pages show at both sides. */
    public void setIsClipChildrenMode(boolean enabled) {
        float density = getResources().getDisplayMetrics().density;
        LayoutParams params = (LayoutParams) pager.getLayoutParams();
        params.leftMargin = params.rightMargin = enabled ? (int) (30 * density) : 0;
        pager.setLayoutParams(params);
        pager.setPageMargin(enabled ? (int) (10 * density) : 0);
        pager.setClipChildren(!enabled);
        setClipChildren(!enabled);
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    /** Takes effect at the next setBannerData. */
    public void setHandLoop(boolean handLoop) {
        this.handLoop = handLoop;
    }

    public void startAutoPlay() {
        if (!autoPlayAble) {
            return;
        }
        playing = true;
        handler.removeCallbacks(playNext);
        handler.postDelayed(playNext, PLAY_INTERVAL_MS);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Positions given to the listener are indexes into the list given to setBannerData. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** Replaces the pages: one inflated from layoutResId per item, filled by the XBannerAdapter. */
    public void setBannerData(@LayoutRes int layoutResId, List<? extends SimpleBannerInfo> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? Collections.<SimpleBannerInfo>emptyList() : data;
        int count = this.data.size();
        View[] built = new View[count];
        for (int i = 0; i < count; i++) {
            built[i] = newPage(i);
        }
        pages = built;
        loop = handLoop && count > 1;
        pager.setAdapter(new PagesAdapter(loop ? LOOP_COUNT : count));
        if (loop) {
            // Start in the middle, on a page that shows the first item; the listener hears it.
            int middle = LOOP_COUNT / 2;
            pager.setCurrentItem(middle - middle % count, false);
        }
    }

    private View newPage(int position) {
        View page = LayoutInflater.from(getContext()).inflate(layoutResId, pager, false);
        Object model = data.get(position);
        page.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, model, v, position);
            }
        });
        if (bannerAdapter != null) {
            bannerAdapter.loadBanner(this, model, page, position);
        }
        return page;
    }

    private void playNext() {
        int count = pages.length;
        if (count > 1) {
            int current = pager.getCurrentItem();
            pager.setCurrentItem(loop ? current + 1 : (current + 1) % count, true);
        }
        handler.postDelayed(playNext, PLAY_INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            handler.removeCallbacks(playNext);
            handler.postDelayed(playNext, PLAY_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }

    private class PagesAdapter extends PagerAdapter {
        private final int count;

        PagesAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = position % pages.length;
            View page = pages[real];
            if (page.getParent() != null) {
                // The same item is already on screen at another looped position.
                page = newPage(real);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
