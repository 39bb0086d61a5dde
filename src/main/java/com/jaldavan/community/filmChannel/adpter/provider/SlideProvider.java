package com.jaldavan.community.filmChannel.adpter.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.common.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.community.R;
import com.jaldavan.community.databinding.ChannelSildeViewBinding;
import com.jaldavan.community.filmChannel.bean.BannerCardBean;
import com.jaldavan.community.filmChannel.bean.FilmSlideViewModel;
import com.stx.xhb.androidx.XBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 幻灯片轮播
 *
 */
public class SlideProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.channel_silde_view;
    }


    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        FilmSlideViewModel viewModel = (FilmSlideViewModel) data;
        ChannelSildeViewBinding binding = (ChannelSildeViewBinding) helper.getBinding();
        //数据转变为轮播数据
        List<BannerCardBean> bannerCardBeans = new ArrayList<>();
        // One bean is added per album in order, so a banner position equals the index into
        // viewModel.contents used by the click handler.
        for (AlbumDetailDataBean item : viewModel.contents) {
            BannerCardBean bannerCardBean = new BannerCardBean();
            // Prefers the dedicated slide image and falls back to the regular poster when the
            // slide image is empty.
            if (!TextUtils.isEmpty(item.getVod_pic_slide())) {
                bannerCardBean.setCover(item.getVod_pic_slide());
            } else {
                bannerCardBean.setCover(item.getVod_pic());
            }
            bannerCardBean.setTitle(item.getVod_name());
            bannerCardBeans.add(bannerCardBean);
        }
        //修改高宽
        binding.xbanner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getWidth(getContext()) * 9) / 16));
        // The layout params set just above give a height of screen width times 9 divided by 16 in
        // integer math, so a 1080 px wide screen yields 607 px.
        binding.xbanner.setBannerData(bannerCardBeans);
        binding.xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The same placeholder shows while loading and on failure, and centerCrop fills
                // the 16:9 frame without distortion.
                Glide.with(view.getContext())
                        .load(GlideUtil.getGliderUrl(((BannerCardBean) model).getCover()))
                        .placeholder(com.jaldavan.common.R.mipmap.default_film_horizontal_placeholder)
                        .error(com.jaldavan.common.R.mipmap.default_film_horizontal_placeholder)
                        .centerCrop()
                        .into(((ImageView) view));
            }
        });

        binding.xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object o, View view, int position) {
                // Guards against an empty album list before indexing it by the tapped position.
                if (BaseTypeUtils.isListEmpty(viewModel.contents)) {
                    return;
                }
                //点击轮播图后的处理
                AlbumDetailDataBean bean = viewModel.contents.get(position);
                String mAlbumId = bean.getVod_id();
                int copyright = bean.getVod_copyright();
                //退出当前页面的所有播放
                JzvdCustom.releaseAllVideos();
                boolean mIsCopyrightVod = copyright > 0 ? true : false;
                if (mIsCopyrightVod) {
                    WebViewActivity.start(getContext(), bean.getVod_jumpurl());
                } else {
                    //播放界面
                    ARouter.getInstance().build("/video/VideoNoSmooth")
                            .withString("albumId", mAlbumId)
                            .navigation();
                    // The click statistic is sent only on the player path, not for web page jumps.
                    playPosterClickStatistic(getContext(), bean.getVod_name());
                }
            }
        });
    }

    /**
     * Sends an Umeng album_poster_click event carrying the video name and a fixed page label for
     * this slideshow.
     */
    private void playPosterClickStatistic(Context context, String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_VideoName", title);
        map.put("page", "放映厅幻灯片");
        MobclickAgent.onEventObject(context, "album_poster_click", map);
    }


    @Override
    public int getItemViewType() {
        return 1;
    }

}
