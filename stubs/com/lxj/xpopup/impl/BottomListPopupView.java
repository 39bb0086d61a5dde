// Stand-in for XPopup 2 (com.lxj.xpopup): a bottom popup with a title and a list of rows
// (Builder.asBottomList); a tapped row goes to the OnSelectListener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.Arrays;

public class BottomListPopupView extends BottomPopupView {
    private CharSequence title;
    private String[] data;
    private int[] iconIds;
    private OnSelectListener selectListener;

    public BottomListPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_bottom_impl_list;
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        float radius = popupInfo.borderRadius;
        // rounded top corners only
        GradientDrawable background = new GradientDrawable();
        background.setColor(getResources().getColor(popupInfo.isDarkTheme ? R.color._xpopup_dark_color : R.color._xpopup_light_color));
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        getPopupImplView().setBackground(background);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        int textColor = getResources().getColor(popupInfo.isDarkTheme ? R.color._xpopup_white_color : R.color._xpopup_dark_color);
        titleView.setTextColor(textColor);
        EasyAdapter<String> adapter = new EasyAdapter<String>(Arrays.asList(data), R.layout._xpopup_adapter_text) {
            @Override
            protected void bind(@NonNull ViewHolder holder, @NonNull String item, int position) {
                holder.setText(R.id.tv_text, item);
                ((TextView) holder.getView(R.id.tv_text)).setTextColor(textColor);
                ImageView imageView = holder.getView(R.id.iv_image);
                if (iconIds != null && position < iconIds.length) {
                    imageView.setVisibility(VISIBLE);
                    imageView.setBackgroundResource(iconIds[position]);
                } else {
                    imageView.setVisibility(GONE);
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                if (popupInfo.autoDismiss) dismiss();
            }
        });
        VerticalRecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setupDivider(popupInfo.isDarkTheme);
        recyclerView.setAdapter(adapter);
    }
}
