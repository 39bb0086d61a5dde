// Stand-in for XBanner (com.stx.xhb.androidx, not served by any registry): a ViewPager of image
// pages, one per model, that the XBannerAdapter fills; it turns to the next page every 5 seconds
// while shown.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.List;

public class XBanner extends RelativeLayout {
    private static final long AUTO_PLAY_INTERVAL = 5000;
    private final ViewPager viewPager;
    private List<?> models = Collections.emptyList();
    private XBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % models.size());
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(@NonNull List<?> models) {
        this.models = models;
        viewPager.setAdapter(new Pages());
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(new Pages());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Object model = models.get(position);
            if (adapter != null) adapter.loadBanner(XBanner.this, model, page, position);
            page.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(XBanner.this, model, v, position);
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
