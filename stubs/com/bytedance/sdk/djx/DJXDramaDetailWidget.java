package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

/**
 * Stand-in for the Pangle drama SDK's drama detail widget (com.bytedance.sdk.djx); its player is not
 * rebuilt. The fragment shows the drama of the backend stand-in's store that the params name: its
 * title, the episode playing (第N集 of its total) with that episode's cover, and a row of all its
 * episodes, where picking one shows it. The params' listener hears of each episode shown, or gets an
 * error when the store does not know the drama (the fragment then stays empty).
 */
public final class DJXDramaDetailWidget extends Fragment implements IDJXWidget {
    private final DJXWidgetDramaDetailParams params;
    private DJXDrama drama;
    private TextView episode;
    private ImageView cover;
    private LinearLayout episodes;

    DJXDramaDetailWidget(DJXWidgetDramaDetailParams params) {
        this.params = params;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        drama = DJXSdk.drama(params.id);
        if (drama == null) {
            params.listener.onError(new DJXError(-1, "drama " + params.id + " not found"));
            return page;
        }
        page.addView(text(context, drama.title, 20));
        episode = text(context, "", 16);
        page.addView(episode);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        episodes = new LinearLayout(context);
        for (int i = 1; i <= drama.total; i++) {
            int index = i;
            TextView item = text(context, "第" + i + "集", 14);
            item.setOnClickListener(v -> show(index));
            episodes.addView(item);
        }
        HorizontalScrollView picker = new HorizontalScrollView(context);
        picker.addView(episodes);
        page.addView(picker);
        show(Math.max(1, Math.min(params.index, drama.total)));
        return page;
    }

    private static TextView text(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(0xFFFFFFFF);
        view.setPadding(24, 16, 24, 16);
        return view;
    }

    /** Shows episode {@code index} (from 1): its number, its cover, and marks it in the row. */
    private void show(int index) {
        drama.index = index;
        episode.setText("第" + index + "集 / 共" + drama.total + "集");
        Glide.with(this).load(drama.coverImage.replace(".png", "_" + index + ".png")).into(cover);
        for (int i = 0; i < episodes.getChildCount(); i++) {
            episodes.getChildAt(i).setBackgroundColor(i == index - 1 ? 0xFFE53935 : 0xFF424242);
        }
        params.listener.onSuccess(drama, new DJXOthers());
    }
}
