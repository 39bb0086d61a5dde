/*
 * Binds each collection card of a RecyclerView to its title, rounded cover image and video count,
 * using the single item layout passed to the base adapter.
 */
package com.jaldavan.home.author.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.home.R;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<HomeVideoListBean.DataBean.HomeCardBean, BaseViewHolder> {

    public CollectionAdapter(List<HomeVideoListBean.DataBean.HomeCardBean> list) {
        super(R.layout.author_item_collection, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoListBean.DataBean.HomeCardBean item) {
        helper.setText(R.id.title_tv, item.getTitle());
        // The 5dp corner radius is converted to pixels for the device density, for example 15 px
        // at density 3.
        GlideUtil.loadRoundImage((ImageView) helper.getView(R.id.thumb_img), R.drawable.default_drawable_5_corner, item.getFm(), DensityUtils.dip2px(getContext(),5));
        helper.setText(R.id.video_count_tv, item.getVideoCount() + "个视频");
    }

}
