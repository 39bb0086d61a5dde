/*
 * Renders a collection card inside a multi-type list. The card shows a header with the collection
 * name, the video count and a favorite toggle, above a horizontal strip of episodes. One episode
 * adapter, one endless-loading wrapper and one paging model live in fields, so all binds after the
 * first reuse them. When the wrapper asks for more, requestNextPageData fetches the next page and
 * parseCollectJson turns it into view models, skipping ids already in the strip. It then appends
 * them, updates the paging state and tells the wrapper whether pages remain. Tapping the count
 * opens a bottom dialog with one tab per page range, and episode picks from the strip or the
 * dialog go to the registered listener.
 */
package com.jaldavan.player.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.adapter.EndlessRecyclerViewAdapter;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.services.listener.UserActionResultListener;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.ScreenDimenUtil;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.player.R;
import com.jaldavan.player.adapter.CollectEpisodeAdapter;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;
import com.jaldavan.player.databinding.PlayerItemCollectLayoutBinding;
import com.jaldavan.player.fragment.ExpandEpisodeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

//选集布局
public class CollectEpisodeLayoutProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Receives episode picks from both the strip and the dialog pages; every call site checks it
     * for null, so an unset listener just drops picks.
     */
    private CollectEpisodeProviderLisenter mListener;
    /**
     * Created on the first convert and kept across binds so appended pages survive rebinding;
     * refreshData and parseCollectJson use it directly, so convert must have run before either is
     * called.
     */
    private CollectEpisodeAdapter mCollectEpisodeAdapter;
    /**
     * Wraps the episode adapter to add the load-more behaviour; built once and reused by later
     * binds.
     */
    private EndlessRecyclerViewAdapter mEndLessAdapter;
    /**
     * Paging state that drives next-page requests: seeded from the card seen on the first bind,
     * then overwritten by every parsed page.
     */
    private CollectEpisodeViewModel mCurrentViewModel;

    public interface CollectEpisodeProviderLisenter {
        void onEpisodeSelect(String workId);

        void onLoadCollectMore();
    }

    public void setEpisodeListener(CollectEpisodeProviderLisenter listener) {
        this.mListener = listener;
    }

    /**
     * A page number of 1 or below replaces the whole list with videoList, and any later page
     * appends only that page's items; for example currentPage 3 adds just currentPageVideoList to
     * what is already shown.
     */
    public void refreshData(CollectEpisodeViewModel cardViewModel) {
        if (cardViewModel.currentPage <= 1) {
            mCollectEpisodeAdapter.setNewInstance(cardViewModel.videoList);
        } else {
            mCollectEpisodeAdapter.addData(cardViewModel.currentPageVideoList);
        }
    }

    @Override
    public int getItemViewType() {
        // The owning multi-item adapter matches item types against this value to route collection
        // cards to this provider.
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_item_collect_layout;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Attaches a data binding to the item view once per holder; convert reads it back through
        // getBinding and returns early when none is found.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data == null) return;
        PlayerItemCollectLayoutBinding mBindingView = (PlayerItemCollectLayoutBinding) helper.getBinding();
        if (mBindingView == null) {
            return;
        }
        // Assumes every item routed here is a CollectEpisodeViewModel; any other type would fail
        // this cast.
        CollectEpisodeViewModel cardViewModel = (CollectEpisodeViewModel) data;
        // May be null, in which case a favorite tap only flips the local flag and the label stays
        // as it was.
        IUserService userService = ARouter.getInstance().navigation(IUserService.class);
        mBindingView.tvCollectName.setText("合集·" + cardViewModel.collectName);

        mBindingView.tvCollectTotal.setText(cardViewModel.total + "个视频");
        // The count label is the entry point to the paged bottom dialog.
        mBindingView.tvCollectTotal.setOnClickListener(v -> {
            showMoreDialog(cardViewModel);
        });
        // Initial icon and label come straight from the flag, so a rebind after the flag changed
        // shows its current value.
        if (!cardViewModel.is_favorite) {
            mBindingView.favimg.setImageResource(R.mipmap.album_play_intro_fav);
            mBindingView.tvFavTitle.setText("收藏");
        } else {
            mBindingView.favimg.setImageResource(R.mipmap.album_play_intro_faved);
            mBindingView.tvFavTitle.setText("取消收藏");
        }
        mBindingView.rlColllectFav.setOnClickListener(v -> {
            // A logged-out user is sent to login instead, and the favorite flag is left untouched.
            if (!UserUtils.isUserLogin()) {
                ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(AppManager.getInstance().currentActivity());
                return;
            }
            // The flag flips before the request and flips back unless the request reports true;
            // the icon and label follow it only when the request reports true.
            cardViewModel.is_favorite = !cardViewModel.is_favorite;
            if (userService != null) {
                userService.onCollectFavRequest(cardViewModel.collectionId, cardViewModel.is_favorite, new UserActionResultListener() {
                    @Override
                    public void onUserActionResult(Boolean result) {
                        if (result) {
                            if (cardViewModel.is_favorite) {
                                mBindingView.favimg.setImageResource(R.mipmap.album_play_intro_faved);
                                mBindingView.tvFavTitle.setText("取消收藏");
                            } else {
                                mBindingView.favimg.setImageResource(R.mipmap.album_play_intro_fav);
                                mBindingView.tvFavTitle.setText("收藏");
                            }
                        } else {
                            cardViewModel.is_favorite = !cardViewModel.is_favorite;
                        }
                    }
                });
            }
        });
        // A fresh horizontal layout manager is set on every bind, because the holder's
        // RecyclerView may be reused.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBindingView.collectEpisodeRecyclerView.setLayoutManager(layoutManager);
        //设置adapter
        if (mCollectEpisodeAdapter == null) {
            this.mCurrentViewModel = cardViewModel;
            mCollectEpisodeAdapter = new CollectEpisodeAdapter();
            if (cardViewModel.currentPage <= 1) {
                mCollectEpisodeAdapter.setNewInstance(cardViewModel.videoList);
            } else {
                mCollectEpisodeAdapter.addData(cardViewModel.currentPageVideoList);
            }
        }

        // Re-registered on every bind; the click casts the item to VideoCollectViewModel and
        // forwards only its workId.
        mCollectEpisodeAdapter.setOnItemClickListener(new CollectEpisodeAdapter.CollectItemClickListener() {
            @Override
            public void onItemClick(BaseCustomViewModel cvm) {
                VideoCollectViewModel vcvm = (VideoCollectViewModel) cvm;
                if (mListener != null && vcvm != null) {
                    mListener.onEpisodeSelect(vcvm.workId);
                }
            }
        });
        // When a player is active, the next strip item after the one playing becomes the player's
        // next episode. For a strip of A, B, C with B playing, C is handed over. With C playing,
        // or with an id not in the strip, nothing is set.
        if (JzvdCustom.CURRENT_JZVD != null) {
            JzvdCustom jzvdCustom = (JzvdCustom) JzvdCustom.CURRENT_JZVD;
            String currentWorkId = jzvdCustom.getWorkId();
            VideoCollectViewModel nextModel = null;
            for (int i = 0; i < mCollectEpisodeAdapter.getData().size(); i++) {
                // Every strip item is assumed to be a VideoCollectViewModel with a non-null
                // workId.
                VideoCollectViewModel cModel = (VideoCollectViewModel) mCollectEpisodeAdapter.getItem(i);
                if (cModel.workId.equals(currentWorkId)) {
                    if (i < mCollectEpisodeAdapter.getData().size() - 1) {
                        nextModel = (VideoCollectViewModel) mCollectEpisodeAdapter.getItem(i + 1);
                    }
                    break;
                }
            }
            if (nextModel != null) {
                // The backup source is preferred whenever it is non-empty; otherwise the regular
                // playerUrl is used.
                String playUrl = TextUtils.isEmpty(nextModel.src_bak) ? nextModel.playerUrl : nextModel.src_bak;
                jzvdCustom.setNextInfo(nextModel.workId, playUrl, nextModel.title);
            }
        }

        if (mEndLessAdapter == null) {
            mEndLessAdapter = new EndlessRecyclerViewAdapter(getContext(), mCollectEpisodeAdapter);
        }
        mEndLessAdapter.setPendingHeight(RecyclerView.LayoutParams.WRAP_CONTENT);
        // Loading continues only while pages remain: page 2 of 5 keeps appending, page 5 of 5
        // stops it.
        mEndLessAdapter.setKeepOnAppendingAfter(cardViewModel.currentPage < cardViewModel.lastPage);
        mEndLessAdapter.setRequestToLoadMoreListener(new EndlessRecyclerViewAdapter.RequestToLoadMoreListener() {
            @Override
            public void onBeforeLoadMoreRequested() {

            }

            @Override
            public void onAfterLoadMoreRequested() {
                // Starts the network fetch; the wrapper learns the outcome only when
                // parseCollectJson calls onDataReadyAfter.
                requestNextPageData();//加载下一页数据
            }
        });
        // The adapter is set again on each bind so the reused holder's RecyclerView shows the
        // shared wrapper.
        mBindingView.collectEpisodeRecyclerView.setAdapter(mEndLessAdapter);
        mBindingView.executePendingBindings();
    }

    /**
     * Requests the page after the stored one with the user token header and a fixed page size of
     * 50, so currentPage 2 asks for page 3. A successful response goes to parseCollectJson.
     */
    private void requestNextPageData() {
        EasyHttp.get("/api/portal/videos/collectdetail")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("id", mCurrentViewModel.collectionId)
                .params("page", (mCurrentViewModel.currentPage + 1) + "")
                .params("pagesize", "50")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String response) {
                        parseCollectJson(response, true);
                    }
                });
    }

    /**
     * Nothing changes when the response, its data or its list is null. Otherwise every paging
     * field is overwritten from the response, the new items are appended and the wrapper is told
     * whether to keep loading.
     */
    private void parseCollectJson(String json, boolean next) {
        HomeVideoListBean dramaRespInfo = GsonUtils.fromLocalJson(json, HomeVideoListBean.class);
        ArrayList<BaseCustomViewModel> cardModelList = new ArrayList<>();
        if (dramaRespInfo != null && dramaRespInfo.getData() != null) {
            List<HomeVideoListBean.DataBean.HomeCardBean> dramaList = dramaRespInfo.getData().getData();
            if (dramaList != null) {
                for (int i = 0; i < dramaList.size(); i++) {
                    HomeVideoListBean.DataBean.HomeCardBean card = dramaList.get(i);
                    paresCollectVideoCard(cardModelList, card);
                }
                // Builds an empty model if none exists yet, so the paging fields below always have
                // a target.
                if (mCurrentViewModel == null) {
                    this.mCurrentViewModel = new CollectEpisodeViewModel();
                }
                mCurrentViewModel.videoList = cardModelList;
                mCurrentViewModel.currentPageVideoList = cardModelList;
                mCurrentViewModel.currentPage = dramaRespInfo.getData().getCurrent_page();
                mCurrentViewModel.lastPage = dramaRespInfo.getData().getLast_page();
                mCurrentViewModel.pageSize = dramaRespInfo.getData().getPer_page();
                mCurrentViewModel.total = dramaRespInfo.getData().getTotal();
                if (dramaRespInfo.getData().getCollect_info() != null) {
                    // Any positive favorite count from the server counts as favorited.
                    mCurrentViewModel.is_favorite = dramaRespInfo.getData().getCollect_info().getIs_favorite() > 0 ? true : false;
                    mCurrentViewModel.collectionId = dramaRespInfo.getData().getCollect_info().getId()+"";
                }
                // Only the deduplicated items of this response are appended; the list itself is
                // never replaced on this path.
                mCollectEpisodeAdapter.addData(mCurrentViewModel.currentPageVideoList);
                // For example, current page 3 with last page 3 passes false, and the wrapper stops
                // asking for more.
                mEndLessAdapter.onDataReadyAfter(mCurrentViewModel.currentPage < mCurrentViewModel.lastPage);
            }
        }
    }

    /**
     * Maps one server card to a strip item and adds it to cardModelList unless its workId is
     * already in the strip.
     */
    private void paresCollectVideoCard(List<BaseCustomViewModel> cardModelList, HomeVideoListBean.DataBean.HomeCardBean card) {
        VideoCollectViewModel viewModel = new VideoCollectViewModel();
        viewModel.workId = card.getId() + "";
        viewModel.coverUrl = card.getFm();
        viewModel.title = card.getTitle();
        viewModel.description = card.getIntro();
        viewModel.playerUrl = card.getSrc();
        if (card.getUserinfo() != null) {
            viewModel.authorUrl = card.getUserinfo().getAvatar();
            viewModel.nickName = card.getUserinfo().getUser_nickname();
            viewModel.authorId = card.getUserinfo().getId();
        }
        // A NumberFormatException thrown by one of these getters skips the rest of this block.
        // Those fields keep their defaults, but the card is still added.
        try {
            viewModel.playCount = card.getPlayCount();
            viewModel.commentCounts = card.getComment();
            viewModel.videoTime = card.getTime_long();
            viewModel.isFollow = card.getIs_follow() > 0 ? true : false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        viewModel.traceId = card.getTrace_id();
        viewModel.traceInfo = card.getTrace_info();
        //数据去重
        boolean isDuplicate = false;
        // The check is only against items already in the adapter, not against earlier cards of the
        // same response. If the strip holds 10 and 11 and a page brings 11 and 12, only 12 is
        // added.
        for (BaseCustomViewModel baseCustomViewModel : mCollectEpisodeAdapter.getData()) {
            if (baseCustomViewModel instanceof VideoCollectViewModel) {
                VideoCollectViewModel videoCollectViewModel = (VideoCollectViewModel) baseCustomViewModel;
                if (viewModel.workId.equals(videoCollectViewModel.workId)) {
                    isDuplicate = true;
                    break;
                }
            }
        }
        if (!isDuplicate) {
            cardModelList.add(viewModel);
        }
    }

    /**
     * Builds a bottom dialog with its own favorite toggle, a collection title and a ViewPager2
     * with one ExpandEpisodeFragment per server page. The current activity is assumed to be a
     * FragmentActivity.
     */
    private void showMoreDialog(CollectEpisodeViewModel cardViewModel) {
        if (cardViewModel == null) return;
        BottomDialogFragment dialog = new BottomDialogFragment();
        final FragmentActivity activity = (FragmentActivity) AppManager.getInstance().currentActivity();
        dialog.setFragmentManager(activity.getSupportFragmentManager());
        dialog.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View view) {
                ViewPager2 expandEpisodeContent = view.findViewById(R.id.vp_expand_episode_content);
                TabLayout expandTabLayout = view.findViewById(R.id.expand_tab_layout);
                TextView tvCollectName = view.findViewById(R.id.tv_collect_name);
                RelativeLayout rlCollectFav = view.findViewById(R.id.rl_colllect_fav);
                TextView tvFavTitle = view.findViewById(R.id.tv_fav_title);
                ImageView favimg = view.findViewById(R.id.favimg);
                IUserService userService = ARouter.getInstance().navigation(IUserService.class);
                // Mirrors the card's favorite logic, but updates the dialog's own icon and label
                // and shares the same model flag.
                if (!cardViewModel.is_favorite) {
                    favimg.setImageResource(R.mipmap.album_play_intro_fav);
                    tvFavTitle.setText("收藏");
                } else {
                    favimg.setImageResource(R.mipmap.album_play_intro_faved);
                    tvFavTitle.setText("取消收藏");
                }
                rlCollectFav.setOnClickListener(v -> {
                    if (!UserUtils.isUserLogin()) {
                        ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(AppManager.getInstance().currentActivity());
                        return;
                    }
                    cardViewModel.is_favorite = !cardViewModel.is_favorite;
                    if (userService != null) {
                        userService.onCollectFavRequest(cardViewModel.collectionId, cardViewModel.is_favorite, new UserActionResultListener() {
                            @Override
                            public void onUserActionResult(Boolean result) {
                                if (result) {
                                    if (cardViewModel.is_favorite) {
                                        favimg.setImageResource(R.mipmap.album_play_intro_faved);
                                        tvFavTitle.setText("取消收藏");
                                    } else {
                                        favimg.setImageResource(R.mipmap.album_play_intro_fav);
                                        tvFavTitle.setText("收藏");
                                    }
                                }
                            }
                        });
                    }
                });
                List<String> pageTitleList = new ArrayList<>();
                // A page size of zero or less falls back to 50. With pageSize 50, lastPage 3 and
                // total 120, the tabs read 1-50, 51-100 and 101-120, and a lastPage of 0 gives no
                // tabs and no pages.
                int pageSize = cardViewModel.pageSize > 0 ? cardViewModel.pageSize : 50;
                for (int page = 0; page < cardViewModel.lastPage; page++) {
                    String title = page * pageSize + 1 + "-" + (page + 1) * pageSize;
                    if (page == cardViewModel.lastPage - 1) {
                        title = page * pageSize + 1 + "-" + cardViewModel.total;
                    }
                    pageTitleList.add(title);
                }
                expandEpisodeContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                // Fragments are hosted by the activity's fragment manager and lifecycle; each one
                // loads its own page number (position plus one), and only the first is handed the
                // card model.
                expandEpisodeContent.setAdapter(new FragmentStateAdapter(activity.getSupportFragmentManager(), activity.getLifecycle()) {
                    @Override
                    public Fragment createFragment(int position) {
                        ExpandEpisodeFragment expandEpisodeFragment = ExpandEpisodeFragment.newInstance();
                        expandEpisodeFragment.setCollectionId(cardViewModel.collectionId);
                        expandEpisodeFragment.setCurrentPage(position + 1);
                        if (position == 0) {
                            expandEpisodeFragment.setFirstPageViewModel(cardViewModel);
                        }
                        expandEpisodeFragment.setOnItemClickListener(new ExpandEpisodeFragment.ExpandEpisodeFragmentLisenter() {
                            @Override
                            public void onEpisodeSelect(String workId) {
                                if (mListener != null) {
                                    mListener.onEpisodeSelect(workId);
                                }
                            }
                        });
                        return expandEpisodeFragment;
                    }

                    @Override
                    public int getItemCount() {
                        return cardViewModel.lastPage;
                    }
                });
                expandEpisodeContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }
                });
                // Tabs take their titles from pageTitleList by position; a position without a
                // title leaves the tab text unset.
                new TabLayoutMediator(expandTabLayout, expandEpisodeContent, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        if (!BaseTypeUtils.isListEmpty(pageTitleList) && position < pageTitleList.size()) {
                            tab.setText(pageTitleList.get(position));
                        }
                    }
                }).attach();
                expandEpisodeContent.setCurrentItem(0);
                tvCollectName.setText(cardViewModel.collectName);
                // The close button dismisses the dialog, then refreshes the strip and the owning
                // list. The card then rebinds and shows any favorite change made inside the
                // dialog.
                ImageView dialog_cancel = (ImageView) view.findViewById(R.id.dialog_cancel);
                //设置底部弹框内点击事件
                dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialogFragment();
                        mCollectEpisodeAdapter.notifyDataSetChanged();
                        getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });
        dialog.setLayoutRes(R.layout.player_dialog_collect_expand_layout);//弹框布局
        dialog.setDimAmount(0.1f);//透明度
        dialog.setTag("BottomDialog");
        dialog.setCancelOutside(true);//外部是否可点击

        ScreenDimenUtil st = ScreenDimenUtil.getInstance();
        int realStatusHeight = st.getStatusBarHeight();
        // The top margin is the larger of 19dp and the status bar height.
        int margin = Math.max(DensityUtils.dip2px(getContext(), 19), realStatusHeight);

        // The dialog height is the screen height minus 208dp minus that margin. At density 3 with
        // a 2000px screen and a 72px status bar, that is 2000 - 624 - 72 = 1304px.
        dialog.setHeight(ScreenUtils.getScreenHeight() - DensityUtils.dip2px(getContext(), 208) - margin);

        dialog.show();

    }

}
