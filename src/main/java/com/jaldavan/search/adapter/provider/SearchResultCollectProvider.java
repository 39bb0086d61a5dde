/*
 * Binds a SearchCollectViewModel for a collection result: highlighted title, owner avatar and
 * name, and a cover image. Tapping the cover requests the collection detail, and the source picks
 * the request: "idian" collections use a GET with common parameters, all others a signed POST.
 * Both responses go to parseCollectListJson, which opens the collection details screen at the
 * video to play and passes the source as "idian" or "mine". Network errors only show a toast with
 * the error message.
 */
package com.jaldavan.search.adapter.provider;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.global.GlobalConfig;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.search.R;
import com.jaldavan.search.bean.SearchCollectViewModel;
import com.jaldavan.search.databinding.ItemSearchCollectLayoutBinding;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;

public class SearchResultCollectProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.item_search_collect_layout;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        ItemSearchCollectLayoutBinding binding = (ItemSearchCollectLayoutBinding) holder.getBinding();
        if (binding != null) {
            // Assumes the item is a SearchCollectViewModel; other non-null types throw
            // ClassCastException.
            SearchCollectViewModel viewModel = (SearchCollectViewModel) data;
            DensityUtils.handleTextHighlightColor(binding.tvCollectTitle, viewModel.title, viewModel.commonWord);
            // Avatar, name and the follow view's visibility are updated only when userinfo is
            // present.
            if (viewModel.userinfo != null) {
                Glide.with(binding.ivUserAvatar.getContext()).load(GlideUtil.getGliderUrl(viewModel.userinfo.getAvatar()))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(binding.ivUserAvatar);
                binding.tvUserName.setText(viewModel.userinfo.getUser_nickname());
                // The follow view is hidden for "idian" collections and shown for all others.
                if ("idian".equals(viewModel.source)) {
                    binding.tvAttention.setVisibility(View.GONE);
                } else {
                    binding.tvAttention.setVisibility(View.VISIBLE);
                }
            }
            // The cover goes through GlideUtil.loadAuthImage, unlike the avatar, which is
            // circle-cropped through Glide directly.
            GlideUtil.loadAuthImage(binding.ivCover, viewModel.cover);
            binding.ivCover.setOnClickListener(v -> {
                // The same source test that sets the follow view picks which detail request runs,
                // and that choice later sets source_page.
                if ("idian".equals(viewModel.source)) {
                    getIdianCollectDetail(viewModel.collectId);
                } else {
                    getCollectDetail(viewModel.collectId);
                }
            });
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    /**
     * Detail lookup for "idian" collections: a GET to a full URL with the common parameters and no
     * cache. A failed lookup opens nothing and shows the error message.
     */
    private void getIdianCollectDetail(String collectId) {
        String url = "https://api.service.example/api/portal/videos/collectdetail";
        GetRequest request = EasyHttp.get(url)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk());
        // Common parameters are added first, then the collection id.
        request.params(GlobalConfig.getHTTPCommonparams());
        request.params("id", collectId)
                .cacheMode(com.zhouyou.http.cache.model.CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        // true marks the navigation as coming from an "idian" collection.
                        parseCollectListJson(t, collectId, true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Public detail lookup by POST to a relative path. The TK-Token header is derived from the
     * server timestamp and that same path, so the two strings must change together. No cache is
     * used, and failures show the error message and open nothing.
     */
    public void getCollectDetail(String collectId) {
        PostRequest request = EasyHttp.post("/api/portal/videos/collectdetail")
                .headers("TK-Token", Validator.getTkToken(
                        DateTimeUtils.getServerTimestamp(),
                        "/api/portal/videos/collectdetail"))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android");
        request.params("id", collectId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        parseCollectListJson(t, collectId, false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Parses the response with GsonUtils and navigates only when data and a non-empty video list
     * are present; any missing piece returns quietly with no message. The play id falls back to
     * the first video when collect_info is absent or last_play_videoid is 0. With ids 12 and 15
     * and last_play_videoid 0, the screen opens at 12; with last_play_videoid 15, it opens at 15.
     */
    private void parseCollectListJson(String t, String collectId, boolean isIdian) {
        HomeVideoListBean homeVideoListBean = GsonUtils.fromLocalJson(t, HomeVideoListBean.class);
        if (homeVideoListBean != null && homeVideoListBean.getData() != null) {
            ArrayList<HomeVideoListBean.DataBean.HomeCardBean> result = homeVideoListBean.getData().getData();
            if (result == null || result.size() <= 0) {
                return;
            }
            int playVideoId;
            HomeVideoListBean.DataBean.CollectInfoBean collect_info = homeVideoListBean.getData().getCollect_info();
            int id = result.get(0).getId();
            // prefer the last played video of the collection, else the first one
            if (collect_info != null && collect_info.getLast_play_videoid() != 0) {
                playVideoId = collect_info.getLast_play_videoid();
            } else {
                playVideoId = id;
            }
            // Both ids travel as strings; isIdian chooses the source_page value.
            ARouter.getInstance().build("/home/CollectFeaturedDetails")
                    .withString("collectId", collectId)
                    .withString("playVideoId", String.valueOf(playVideoId))
                    .withString("source_page", isIdian ? "idian" : "mine")
                    .navigation();
        }
    }


    @Override
    public int getItemViewType() {
        return SearchItemType.SEARCH_RESULT_COLLECT_VIEW;
    }


}
