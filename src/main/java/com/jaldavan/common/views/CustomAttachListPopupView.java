/*
 * A drop-down list popup attached to an anchor view, built on XPopup's AttachPopupView with a
 * RecyclerView of strings and optional icons. Callers chain setStringData, setSelectPosition,
 * setContentGravity and setOnSelectListener before onCreate runs, because onCreate builds the
 * adapter from those fields. data must be non-null by then, or Arrays.asList throws. A zero layout
 * id falls back to XPopup's own list and item layouts, and only then does this class color the
 * text, highlight the selected row and apply themes. Tapping a different row updates
 * selectPosition, notifies the listener, redraws the list and dismisses the popup if autoDismiss
 * is set.
 */
package com.jaldavan.common.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.Arrays;

/**
 * Description: 下拉列表弹窗
 */
public class CustomAttachListPopupView extends AttachPopupView {
    /**
     * Zero selects XPopup's default list layout; any custom layout must still contain a view with
     * the recyclerView id.
     */
    protected int bindLayoutId;
    /**
     * Zero selects XPopup's default text item, which must also provide the tv_text and _ll_temp
     * ids used in bind.
     */
    protected int bindItemLayoutId;
    String[] data;
    int[] iconIds;
    RecyclerView recyclerView;
    /**
     * Applied to each row's _ll_temp container only when the default item layout is in use.
     */
    protected int contentGravity = Gravity.CENTER;


    @Override
    protected int getImplLayoutId() {
        return bindLayoutId == 0 ? R.layout._xpopup_attach_impl_list : bindLayoutId;
    }

    public CustomAttachListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
        // addInnerContent inflates whatever getImplLayoutId returns, so bindLayoutId has to be
        // assigned before this call.
        addInnerContent();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);

        // Only a custom layout's RecyclerView is given a vertical LinearLayoutManager here; the
        // default layout's list is left as inflated.
        if (bindLayoutId != 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        EasyAdapter adapter = new EasyAdapter<String>(Arrays.asList(data), bindItemLayoutId == 0 ? R.layout._xpopup_adapter_text : bindItemLayoutId) {
            @Override
            protected void bind(@NonNull ViewHolder holder, @NonNull String item, int position) {

                holder.setText(R.id.tv_text, item);
                ImageView imageView = holder.getViewOrNull(R.id.iv_image);
                // Icons are matched to items by index. With no icon array, or a shorter one, those
                // rows hide their image: 3 icons for 5 items leaves rows 3 and 4 without an icon.
                if (iconIds == null || iconIds.length <= position) {
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setBackgroundResource(iconIds[position]);
                    }
                }

                // Text color, selection highlight and gravity are set only for the default item
                // layout; a custom item layout keeps its own styling.
                if(bindItemLayoutId == 0) {

                    if (popupInfo.isDarkTheme) {
                        ((TextView) holder.getView(R.id.tv_text)).setTextColor(getResources().getColor(R.color._xpopup_white_color));
                    } else {
                        ((TextView) holder.getView(R.id.tv_text)).setTextColor(getResources().getColor(R.color._xpopup_dark_color));
                    }

                    if (position == selectPosition) {
                        holder.itemView.setBackgroundResource(com.jaldavan.common.R.drawable.item_juji_bg_select);
                    } else {
                        holder.itemView.setBackgroundResource(com.jaldavan.common.R.color.transparent);
                    }

                    ((LinearLayout)holder.getView(R.id._ll_temp)).setGravity(contentGravity);
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the already selected row does nothing: there is no callback and no
                // redraw, and the popup stays open even with autoDismiss.
                if(position == selectPosition){
                    return;
                }
                selectPosition = position;
                if (selectListener != null) {
                    selectListener.onSelect(position, (String) adapter.getData().get(position));
                }
                // A full redraw is used so the old row loses its highlight and the new row gains
                // it.
                adapter.notifyDataSetChanged();
                if (popupInfo.autoDismiss) dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        applyTheme();
    }

    protected void applyTheme() {
        // The dark or light theme and the rounded container background are applied only for the
        // default layout; a custom layout keeps its own look.
        if (bindLayoutId == 0) {
            if (popupInfo.isDarkTheme) {
                applyDarkTheme();
            } else {
                applyLightTheme();
            }
            attachPopupContainer.setBackground(XPopupUtils.createDrawable(getResources().getColor(popupInfo.isDarkTheme ? R.color._xpopup_dark_color : R.color._xpopup_light_color),
                    popupInfo.borderRadius));
        }
    }

    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();
        ((VerticalRecyclerView) recyclerView).setupDivider(true);
    }

    @Override
    protected void applyLightTheme() {
        super.applyLightTheme();
        ((VerticalRecyclerView) recyclerView).setupDivider(false);
    }

    private OnSelectListener selectListener;
    /**
     * This is a zero-based index that defaults to 0. Unless it is set otherwise, the first row
     * starts highlighted and a first tap on row 0 is ignored.
     */
    int selectPosition;

    //必须使用这个，因为内部使用了RecyclerView
    public CustomAttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public CustomAttachListPopupView setContentGravity(int content){
        this.contentGravity = content;
        return this;
    }

    public CustomAttachListPopupView setSelectPosition(int position) {
        this.selectPosition = position;
        return this;
    }

    public CustomAttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /**
     * Returns the index set by setSelectPosition or by the most recent tap on a different row.
     */
    public int getCurrentPositon() {
        return selectPosition;
    }
}
