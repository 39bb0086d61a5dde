/*
 * Fills the album detail card in a multi-type list: a category line, comment, favorite and share
 * buttons, a horizontal episode strip, and bottom-sheet dialogs for the intro, the full episode
 * list and downloads. convert turns the album's playlist into episode models and hands them to one
 * of two adapters held in fields. The episode list and grid download dialogs later cut those
 * adapters' data into pages of 50, so they depend on convert having run for the same album first.
 * Each bind also loads the download cache into a global list when that list is empty. It asks for
 * a feed ad at most once per view holder creation, gated by config, privacy consent and a close
 * flag.
 */
package com.jaldavan.player.adapter.provider;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.common.utils.ThreadUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.advertise.AdConfig;
import com.jaldavan.advertise.TTAD.TTAdManagerHolder;
import com.jaldavan.advertise.listener.KCInformationListener;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.services.listener.UserActionResultListener;
import com.jaldavan.common.ui.ShareCardActivity;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.MobRecAgent;
import com.jaldavan.common.utils.ScreenDimenUtil;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.manager.DownLoadCacheListener;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.Formatter;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.libDownload.util.download.StorageUtil;
import com.jaldavan.player.R;
import com.jaldavan.player.VideoPlayActivityNew;
import com.jaldavan.player.adapter.AlbumGridEpisodeAdapter;
import com.jaldavan.player.adapter.AlbumPeriodsEpisodeAdapter;
import com.jaldavan.player.adapter.DialogAlbumDownloadAdapter;
import com.jaldavan.player.databinding.PlayerItemAlbumDetailViewBinding;
import com.jaldavan.player.fragment.ExpandAlbumGridEpisodeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves every card of view type 6 in its adapter, so the fields below are shared by
 * all the holders it binds, not kept per row.
 */
public class AlbumDetailProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Created lazily on the first non-period bind and then reused; each convert replaces its data.
     * The episode list and grid download dialogs read this data to build their pages.
     */
    private AlbumGridEpisodeAdapter mAlbumEpisodeAdapter;
    /**
     * Period counterpart of the grid adapter, filled by convert when the album is a period album.
     * showDownloadPeriodsDialog checks it for null because it stays null until such an album has
     * been bound.
     */
    private AlbumPeriodsEpisodeAdapter mAlbumPeriosEpisodeAdapter;
    /**
     * Assigned only when getAllDownloadCacheData has to load the cache; the UI-thread step of its
     * cache callback releases it once the global list is filled.
     */
    private DownloadManager downloadManager;
    /**
     * Set by the ad's onClose callback. Once true, requestGMAD returns early for every later bind
     * handled by this provider.
     */
    private boolean isAdClose;
    /**
     * One-shot gate for the feed ad. onViewHolderCreated sets it and requestGMAD clears it before
     * showing an ad, so rebinding a holder does not ask again but creating a new holder re-arms
     * it.
     */
    private boolean firstRequestFeedAd = false;

    @Override
    public int getLayoutId() {
        // The layout must be a data binding layout, since onViewHolderCreated binds it and convert
        // casts the result to PlayerItemAlbumDetailViewBinding.
        return R.layout.player_item_album_detail_view;
    }

    @Override
    public int getItemViewType() {
        // The multi-type adapter routes items reporting type 6 to this provider, so no other
        // provider on the same adapter may use this value.
        return 6;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int viewType) {
        Log.i("feedAd","onViewHolderCreated");
        // Re-arms the ad request for the new holder, so its first convert may show an ad.
        firstRequestFeedAd = true;
        // Attaches the generated binding to the item view so helper.getBinding() in convert can
        // find it; when convert gets null it binds nothing.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // A null item leaves the row as it was last bound.
        if (data == null) {
            return;
        }
        Log.i("feedAd","convert");
        PlayerItemAlbumDetailViewBinding cardBinding = (PlayerItemAlbumDetailViewBinding) helper.getBinding();
        if (cardBinding != null){
            // The cast relies on only AlbumDetailCardViewModel items reporting type 6; any other
            // model routed here throws ClassCastException.
            AlbumDetailCardViewModel cardViewModel = (AlbumDetailCardViewModel) data;
            // The service may be null. The favorite click then undoes its own flag flip instead of
            // sending a request.
            IUserService service = ARouter.getInstance().navigation(IUserService.class);
            // Joins class, area and year with slashes and skips empty parts. For example class A,
            // empty area and year Y give "A/Y".
            String categoryString = cardViewModel.vod_class;
            if (!TextUtils.isEmpty(cardViewModel.vod_area)) {
                categoryString += "/" + cardViewModel.vod_area;
            }
            if (!TextUtils.isEmpty(cardViewModel.vod_year)) {
                categoryString += "/" + cardViewModel.vod_year;
            }
            cardBinding.tvAlbumCategory.setText(categoryString);
            // With no comments only the label shows; 12 comments show "12热评".
            String commentCount = "热评";
            //评论数量
            if (cardViewModel.comment > 0) {
                commentCount = cardViewModel.comment + "热评";
            }
            cardBinding.tvVideoComment.setText(commentCount);
            // A count of 0 shows the plain label and 7 shows just "7", so the label and the number
            // never appear together.
            String favoriteCount = "收藏";
            //收藏数
            if (cardViewModel.favorite > 0) {
                favoriteCount = "" + cardViewModel.favorite;
            }
            cardBinding.tvVideoFav.setText(favoriteCount);
            // The top drawable reflects the flag as loaded; the click handler below swaps it only
            // after a successful request.
            if (cardViewModel.is_favorite) {
                cardBinding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.album_play_intro_faved), null, null);
            } else {
                cardBinding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.album_play_intro_fav), null, null);
            }
            cardBinding.tvVideoFav.setOnClickListener(v -> {
                // Guests are sent to one-key login, and no flag, icon or count changes.
                if (!UserUtils.isUserLogin()) {
                    ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(AppManager.getInstance().currentActivity());
                } else {
                    // The flag is flipped before the request so the callback reads the intended
                    // state. It is flipped back on failure or when no service exists, leaving the
                    // model as it was.
                    cardViewModel.is_favorite = !cardViewModel.is_favorite;
                    if (service != null)
                        service.onAlbumFavRequest(cardViewModel.albumId, cardViewModel.is_favorite, new UserActionResultListener() {
                            @Override
                            public void onUserActionResult(Boolean success) {
                                // Icon, count and statistics change only on success, so a failed
                                // call leaves the view untouched.
                                if (success) {
                                    // Counts from the bound favorite value and writes the new
                                    // count back to it. For example, favorite 5 shows 6 after
                                    // favoriting and 5 after unfavoriting.
                                    long currentFav = cardViewModel.favorite;
                                    if (cardViewModel.is_favorite) {
                                        cardBinding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.album_play_intro_faved), null, null);
                                        ++currentFav;
                                        cardViewModel.favorite++;
                                    } else {
                                        cardBinding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.album_play_intro_fav), null, null);
                                        // Keeps the count from going negative: unfavoriting at 0
                                        // leaves it at 0 and the label reads "收藏".
                                        if(currentFav > 0) {
                                            --currentFav;
                                            cardViewModel.favorite--;
                                        }
                                    }
                                    String favoriteCount = "收藏";
                                    if (currentFav > 0) {
                                        favoriteCount = currentFav + "";
                                    }
                                    cardBinding.tvVideoFav.setText(favoriteCount);
                                    //添加取消收藏事件统计
                                    addFavoriteEvent(cardViewModel.is_favorite, cardViewModel);
                                } else {
                                    // Failure only reverts the flag, because icon and count were
                                    // never changed before the result arrived.
                                    cardViewModel.is_favorite = !cardViewModel.is_favorite;
                                }
                            }
                        });
                    else
                        cardViewModel.is_favorite = !cardViewModel.is_favorite;
                }
            });
            // Episode summary text from the model; tapping it opens the full episode list dialog.
            cardBinding.tvAlbumTotal.setText(cardViewModel.getEpisodeTitle());
            //简介
            cardBinding.tvIntroDetail.setOnClickListener(v -> {
                // Reads the same model captured for this bind, so the intro matches the card even
                // after the row is recycled.
                showIntroDialog(cardViewModel);
            });
            //选集
            cardBinding.tvAlbumTotal.setOnClickListener(v -> {
                // The dialog pages through the adapter data filled further down in this same
                // convert, which has run by the time a tap arrives.
                showEpisodeListDialog(cardViewModel);
            });
            //分享
            cardBinding.tvVideoShare.setOnClickListener(v -> {

                //埋点：作品分享
                String traceInfo = cardViewModel.trace_info;
                // The recommendation event is sent only when the album carries trace_info. The
                // share screen opens either way.
                if (!TextUtils.isEmpty(traceInfo)) {
                    String workId = "vod" + cardViewModel.albumId;
                    Map<String, String> extraMap = new HashMap<>();
                    extraMap.put("page_id", "AlbumDetailProvider");
                    extraMap.put("module_id", "module-player");
                    extraMap.put("work_id", workId);
                    extraMap.put("work_name", cardViewModel.vod_name);
                    extraMap.put("position_id", "1");
                    // Used as the trace id when the album has none of its own.
                    String traceId = "Alibaba";
                    if (!TextUtils.isEmpty(cardViewModel.trace_id)) {
                        traceId = cardViewModel.trace_id;
                    }
                    // Reports a share behaviour with position "1"; the extra map names this
                    // provider and module so the event can be told apart from other pages.
                    MobRecAgent.onRecEvent(getContext(), traceId, traceInfo, workId, "item", extraMap, MobRecAgent.BHV_EVT_TYPE.share, "1", "101", cardViewModel.scene_id);
                }
                // Opens the share card with the stored user avatar and name plus the album's name
                // and poster.
                ShareCardActivity.start(getContext(), "", PreferencesManager.getInstance().getUserAvatar(), PreferencesManager.getInstance().getUserName(), cardViewModel.vod_name, cardViewModel.vod_pic);
            });
            cardBinding.tvVideoComment.setOnClickListener(v -> {
                // Switches to the comment tab only when the foreground activity is
                // VideoPlayActivityNew; on any other screen the tap does nothing.
                Activity currentActivity = AppManager.getInstance().currentActivity();
                if (currentActivity instanceof VideoPlayActivityNew)
                    ((VideoPlayActivityNew) currentActivity).changeToCommentTab();
            });
            // A new horizontal layout manager is set on every bind, while the adapters below are
            // kept and reused.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            cardBinding.albumEpisodeRecyclerView.setLayoutManager(layoutManager);
            // Adapters are created once per provider and then get new data on each bind instead of
            // being rebuilt.
            if (mAlbumEpisodeAdapter == null) {
                mAlbumEpisodeAdapter = new AlbumGridEpisodeAdapter();
            }
            if (mAlbumPeriosEpisodeAdapter == null) {
                mAlbumPeriosEpisodeAdapter = new AlbumPeriodsEpisodeAdapter();
            }
            // Copies each playlist entry into a new episode model. Server int flags become
            // booleans by being greater than 0, and album name and slide image come from the album
            // rather than the episode.
            List<BaseCustomViewModel> episodeCards = new ArrayList<>();
            for (AlbumDetailDataBean.VideoEpisodeInfoBean episodeInfoBean : cardViewModel.playlist) {
                AlbumEpisodeCardViewModel episodeCardViewModel = new AlbumEpisodeCardViewModel();
                episodeCardViewModel.vid = episodeInfoBean.getId();
                episodeCardViewModel.episode = episodeInfoBean.getEpisode();
                episodeCardViewModel.jump_url = episodeInfoBean.getJump_url();
                episodeCardViewModel.needjump = episodeInfoBean.getNeedjump() > 0;
                episodeCardViewModel.needDownload = episodeInfoBean.getDownload() > 0;
                episodeCardViewModel.playurls = episodeInfoBean.getPlayurls();
                episodeCardViewModel.playurl = episodeInfoBean.getPlayurl();
                episodeCardViewModel.title = episodeInfoBean.getTitle();
                episodeCardViewModel.collection_id = episodeInfoBean.getCollection_id();
                episodeCardViewModel.imgv = episodeInfoBean.getImgv();
                episodeCardViewModel.source = episodeInfoBean.getSource();
                episodeCardViewModel.album_title = cardViewModel.vod_name;
                episodeCardViewModel.imgh = cardViewModel.vod_pic_slide;
                episodeCards.add(episodeCardViewModel);
            }
            // Period albums use the period adapter and the rest use the grid adapter. The download
            // button later makes the same choice, so both paths see the same data.
            if (cardViewModel.isPeriod()) {
                mAlbumPeriosEpisodeAdapter.setNewInstance(episodeCards);
                cardBinding.albumEpisodeRecyclerView.setAdapter(mAlbumPeriosEpisodeAdapter);
            } else {
                mAlbumEpisodeAdapter.setNewInstance(episodeCards);
                cardBinding.albumEpisodeRecyclerView.setAdapter(mAlbumEpisodeAdapter);
            }
            //定位至当前播放的集数
            if (JzvdCustom.CURRENT_JZVD != null) {
                int episodePos = cardViewModel.getPlayingPositionOfList(((JzvdCustom) JzvdCustom.CURRENT_JZVD).getAlbum_vid());
                episodePos = Math.max(episodePos, 0);
                layoutManager.scrollToPositionWithOffset(episodePos, ScreenDimenUtil.getInstance().getScreenWdith() / 2 - DensityUtils.dip2px(getContext(), 63) / 2 - DensityUtils.dip2px(getContext(), 6));
            }

            cardBinding.tvVideoDownload.setOnClickListener(v -> {
                // Period albums get a single scrolling download list, and all others get the paged
                // grid.
                if (cardViewModel.isPeriod()) {
                    showDownloadPeriodsDialog(cardViewModel);
                } else {
                    showDownloadGridDialog(cardViewModel);
                }
            });

            // Runs on every bind but only reaches the download manager while the global list is
            // still empty.
            getAllDownloadCacheData();
            // Asks for the feed ad after the click handlers are set; whether a request happens is
            // decided by the gates inside.
            requestGMAD(cardBinding);

            // Sets the model and applies pending bindings now rather than on the next frame, so a
            // recycled row does not briefly show the previous album.
            cardBinding.setViewModel(cardViewModel);
            cardBinding.executePendingBindings();
        }
    }

    /**
     * Shows the album intro as a bottom sheet. It returns without showing anything when the
     * foreground activity is not a FragmentActivity, because it needs that activity's support
     * fragment manager.
     */
    private void showIntroDialog(AlbumDetailCardViewModel cardViewModel) {
        BottomDialogFragment dialog = new BottomDialogFragment();
        Activity activity = AppManager.getInstance().currentActivity();
        if (!(activity instanceof FragmentActivity))
            return;
        dialog.setFragmentManager(((FragmentActivity) activity).getSupportFragmentManager());
        dialog.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                TextView mAlbumCategory = v.findViewById(R.id.tv_album_category);
                // Builds the same slash-joined category line as the card, so both places show
                // identical text.
                String categoryString = cardViewModel.vod_class;
                if (!TextUtils.isEmpty(cardViewModel.vod_area)) {
                    categoryString += "/" + cardViewModel.vod_area;
                }
                if (!TextUtils.isEmpty(cardViewModel.vod_year)) {
                    categoryString += "/" + cardViewModel.vod_year;
                }
                mAlbumCategory.setText(categoryString);
                TextView mTvDirector = v.findViewById(R.id.tv_album_director);
                // Director and actor values are appended after fixed prefixes.
                mTvDirector.setText("导演：" + cardViewModel.vod_director);
                TextView mTvActor = v.findViewById(R.id.tv_album_actor);
                mTvActor.setText("主演：" + cardViewModel.vod_actor);
                TextView mTvIntro = v.findViewById(R.id.intro_content);
                mTvIntro.setText(cardViewModel.vod_content);
                ImageView closeImageView = v.findViewById(R.id.dialog_cancel);
                closeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismissDialogFragment();
                    }
                });
            }
        });
        dialog.setLayoutRes(R.layout.player_dialog_intro_layout);
        // No dimming, so the player behind the sheet stays fully visible.
        dialog.setDimAmount(0.0f);
        dialog.setTag("BottomDialog");
        dialog.setCancelOutside(true);
        // The sheet height is the screen height less 208dp and a top margin of at least 19dp or
        // the status bar height. For example, a 2400px screen at density 3 with an 80px status bar
        // gives a margin of max(57, 80) = 80 and a height of 2400 − (624 + 80) = 1696px.
        int statusbarHeight = ScreenDimenUtil.getInstance().getStatusBarHeight();
        int margin = DensityUtils.dip2px(getContext(), 19);
        margin = Math.max(margin, statusbarHeight);
        dialog.setHeight(ScreenUtils.getScreenHeight() - (DensityUtils.dip2px(getContext(), 208f) + margin));
        dialog.show();
    }

    /**
     * Shows every episode in pages of 50 with a tab per page. Each page is a grid fragment fed a
     * slice of the adapter data that convert filled.
     */
    private void showEpisodeListDialog(AlbumDetailCardViewModel cardViewModel) {
        BottomDialogFragment dialog = new BottomDialogFragment();
        Activity activity = AppManager.getInstance().currentActivity();
        if (!(activity instanceof FragmentActivity))
            return;
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        dialog.setFragmentManager(fragmentActivity.getSupportFragmentManager());
        dialog.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                ViewPager2 pager2 = v.findViewById(R.id.vp_expand_episode_content);//对应的ViewPager
                TabLayout mTabLayout = v.findViewById(R.id.expand_tab_layout);//对应的导航栏
                TextView mEpisodeName = v.findViewById(R.id.tv_collect_name);
                List<String> pageTitleList = new ArrayList<>();
                // Rounds up to whole pages: 120 episodes give 3 pages and exactly 100 give 2. An
                // empty playlist gives 0 pages, so no tabs are shown.
                int pageCount = cardViewModel.playlist.size() % 50 == 0 ? cardViewModel.playlist.size() / 50 : (cardViewModel.playlist.size() / 50) + 1;
                for (int i = 0; i < pageCount; i++) {
                    // Every tab but the last is titled as a full range of 50; the last ends at the
                    // real size. So 120 episodes give "1-50", "51-100" and "101-120".
                    String pageNam = (i * 50 + 1) + "-" + ((i + 1) * 50);
                    if (i == pageCount - 1) {
                        pageNam = (i * 50 + 1) + "-" + cardViewModel.playlist.size();
                    }
                    pageTitleList.add(pageNam);
                }
                pager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                // Page fragments are owned by the activity's fragment manager and lifecycle, not
                // by the dialog.
                pager2.setAdapter(new FragmentStateAdapter(fragmentActivity.getSupportFragmentManager(),
                        fragmentActivity.getLifecycle()) {
                    @Override
                    public Fragment createFragment(int position) {//创建Page上面的Fragment
                        ExpandAlbumGridEpisodeFragment gridEpisodeFragment = ExpandAlbumGridEpisodeFragment.newInstance();
                        gridEpisodeFragment.setAlbumId(cardViewModel.albumId);
                        // Pages are numbered from 1 for the fragment, one more than the pager's
                        // 0-based position.
                        gridEpisodeFragment.setCurrentPage(position + 1);
                        gridEpisodeFragment.setIsPeriods(cardViewModel.isPeriod());
                        //分页
                        List<BaseCustomViewModel> contentData = new ArrayList<>();
                        if (cardViewModel.isPeriod()) {
                            // Every page but the last takes a full block of 50; the last runs to
                            // the end of the list. For 120 episodes, position 2 takes indices 100
                            // to 120. The slices are views into the adapter's current list.
                            if (position != pageCount - 1) {
                                contentData = mAlbumPeriosEpisodeAdapter.getData().subList(position * 50, (position + 1) * 50);
                            } else {
                                contentData = mAlbumPeriosEpisodeAdapter.getData().subList(position * 50, mAlbumPeriosEpisodeAdapter.getData().size());
                            }
                        } else {
                            if (position != pageCount - 1) {
                                contentData = mAlbumEpisodeAdapter.getData().subList(position * 50, (position + 1) * 50);
                            } else {
                                contentData = mAlbumEpisodeAdapter.getData().subList(position * 50, mAlbumEpisodeAdapter.getData().size());
                            }
                        }
                        gridEpisodeFragment.setViewModelList(contentData);
                        // Episode taps inside the page fragment are not handled here.
                        gridEpisodeFragment.setOnItemClickListener(new ExpandAlbumGridEpisodeFragment.ExpandAlbumGridEpisodeFragmentLisenter() {
                            @Override
                            public void onEpisodeSelect(String vodUrl) {

                            }
                        });

                        return gridEpisodeFragment;
                    }

                    @Override
                    public int getItemCount() {
                        return pageCount; //多少个页面
                    }

                });
                // Each callback only calls the superclass, so page changes do nothing here beyond
                // the pager's own behaviour.
                pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {//显示的哪个页面
                        super.onPageSelected(position);

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }
                });


                // Titles come from pageTitleList; a tab with no matching title keeps its default
                // text.
                TabLayoutMediator mediator = new TabLayoutMediator(mTabLayout, pager2, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        if (!BaseTypeUtils.isListEmpty(pageTitleList)) {
                            if (position < pageTitleList.size()) {
                                tab.setText(pageTitleList.get(position));
                            }
                        }
                    }
                });
                // Attach must come after setAdapter, since TabLayoutMediator.attach throws when
                // the pager has no adapter.
                mediator.attach();
                pager2.setCurrentItem(0);

                mEpisodeName.setText("选集");
                ImageView closeImageView = v.findViewById(R.id.dialog_cancel);
                closeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the close button redraws the list afterwards; closing by tapping
                        // outside skips notifyDataSetChanged.
                        dialog.dismissDialogFragment();
                        getAdapter().notifyDataSetChanged();
                    }
                });
            }

        });
        dialog.setLayoutRes(R.layout.player_dialog_album_expand_layout);
        // Dims the background slightly, unlike the intro and download sheets.
        dialog.setDimAmount(0.1f);
        dialog.setTag("album_episodelist_Dialog");
        dialog.setCancelOutside(true);
        int statusbarHeight = ScreenDimenUtil.getInstance().getStatusBarHeight();
        int margin = DensityUtils.dip2px(getContext(), 19);
        margin = Math.max(margin, statusbarHeight);
        // Uses the same height formula as the other sheets, so all of them line up.
        dialog.setHeight(ScreenUtils.getScreenHeight() - (DensityUtils.dip2px(getContext(), 208f) + margin));
        dialog.show();
    }

    /**
     * Paged download picker for non-period albums. It is built like the episode list dialog, but
     * the fragments are marked as download pages. It also adds a quality label, a link to the
     * download screen and the free storage figure.
     */
    private void showDownloadGridDialog(AlbumDetailCardViewModel cardViewModel) {
        BottomDialogFragment dialog = new BottomDialogFragment();
        Activity activity = AppManager.getInstance().currentActivity();
        if (!(activity instanceof FragmentActivity))
            return;
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        dialog.setFragmentManager(fragmentActivity.getSupportFragmentManager());
        dialog.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                TextView mStream = v.findViewById(R.id.stream_name);
                // Only one quality is offered and choosing it in the popup does nothing, so the
                // label never changes.
                mStream.setText("高清720P");
                mStream.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new XPopup.Builder(getContext()).asBottomList("清晰度", new String[]{"高清720P"}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                            }
                        }).show();
                    }
                });
                ViewPager2 pager2 = v.findViewById(R.id.vp_expand_episode_content);//对应的ViewPager
                TabLayout mTabLayout = v.findViewById(R.id.expand_tab_layout);//对应的导航栏
                List<String> pageTitleList = new ArrayList<>();
                // Same ceiling page count and range titles as the episode list dialog: 120
                // episodes give 3 pages.
                int pageCount = cardViewModel.playlist.size() % 50 == 0 ? cardViewModel.playlist.size() / 50 : (cardViewModel.playlist.size() / 50) + 1;
                for (int i = 0; i < pageCount; i++) {
                    String pageNam = (i * 50 + 1) + "-" + ((i + 1) * 50);
                    if (i == pageCount - 1) {
                        pageNam = (i * 50 + 1) + "-" + cardViewModel.playlist.size();
                    }
                    pageTitleList.add(pageNam);
                }
                pager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                pager2.setAdapter(new FragmentStateAdapter(fragmentActivity.getSupportFragmentManager(),
                        fragmentActivity.getLifecycle()) {
                    @Override
                    public Fragment createFragment(int position) {//创建Page上面的Fragment
                        ExpandAlbumGridEpisodeFragment gridEpisodeFragment = ExpandAlbumGridEpisodeFragment.newInstance();
                        gridEpisodeFragment.setAlbumId(cardViewModel.albumId);
                        gridEpisodeFragment.setCurrentPage(position + 1);
                        gridEpisodeFragment.setIsPeriods(cardViewModel.isPeriod());
                        // Tells the shared grid fragment to act as a download picker rather than
                        // an episode chooser.
                        gridEpisodeFragment.setIsDownloadPage(true);
                        //分页
                        List<BaseCustomViewModel> contentData = new ArrayList<>();
                        if (cardViewModel.isPeriod()) {
                            // Same slicing rule as the episode list: full blocks of 50, with the
                            // last page taking what remains.
                            if (position != pageCount - 1) {
                                contentData = mAlbumPeriosEpisodeAdapter.getData().subList(position * 50, (position + 1) * 50);
                            } else {
                                contentData = mAlbumPeriosEpisodeAdapter.getData().subList(position * 50, mAlbumPeriosEpisodeAdapter.getData().size());
                            }
                        } else {
                            if (position != pageCount - 1) {
                                contentData = mAlbumEpisodeAdapter.getData().subList(position * 50, (position + 1) * 50);
                            } else {
                                contentData = mAlbumEpisodeAdapter.getData().subList(position * 50, mAlbumEpisodeAdapter.getData().size());
                            }
                        }
                        gridEpisodeFragment.setViewModelList(contentData);
                        gridEpisodeFragment.setOnItemClickListener(new ExpandAlbumGridEpisodeFragment.ExpandAlbumGridEpisodeFragmentLisenter() {
                            @Override
                            public void onEpisodeSelect(String vodUrl) {

                            }
                        });

                        return gridEpisodeFragment;
                    }

                    @Override
                    public int getItemCount() {
                        return pageCount; //多少个页面
                    }

                });
                pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {//显示的哪个页面
                        super.onPageSelected(position);

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }
                });


                TabLayoutMediator mediator = new TabLayoutMediator(mTabLayout, pager2, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        if (!BaseTypeUtils.isListEmpty(pageTitleList)) {
                            if (position < pageTitleList.size()) {
                                tab.setText(pageTitleList.get(position));
                            }
                        }
                    }
                });
                mediator.attach();
                pager2.setCurrentItem(0);
                //showDownload
                TextView mShowDownload = v.findViewById(R.id.tv_showdownload);
                mShowDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the download manager screen through its router path.
                        ARouter.getInstance().build("/download/downloadMain").navigation();
                    }
                });

                //剩余空间
                TextView mLeftSpace = v.findViewById(R.id.tv_showspcae);
                // The storage figure is multiplied by a long literal, so the product is computed
                // in long before Formatter turns it into a size string.
                String available = Formatter.getFileSizeDescription(StorageUtil.getAvailableExternalMemorySize() * 1024L);
                // The HTML font tag colours only the size inside the fixed "剩余…可用" sentence.
                mLeftSpace.setText(Html.fromHtml("剩余<font color= #FE8402>" + available + "</font>可用"));

                ImageView closeImageView = v.findViewById(R.id.dialog_cancel);
                closeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the episode list, closing this sheet does not redraw the list.
                        dialog.dismissDialogFragment();
                    }
                });
            }


        });
        // Uses its own grid layout, which supplies the pager, tabs, storage and link views looked
        // up above.
        dialog.setLayoutRes(R.layout.player_dialog_download_albumgrid_layout);
        dialog.setDimAmount(0.0f);
        dialog.setTag("album_download_grid_Dialog");
        dialog.setCancelOutside(true);
        int statusbarHeight = ScreenDimenUtil.getInstance().getStatusBarHeight();
        int margin = DensityUtils.dip2px(getContext(), 19);
        margin = Math.max(margin, statusbarHeight);
        dialog.setHeight(ScreenUtils.getScreenHeight() - (DensityUtils.dip2px(getContext(), 208f) + margin));
        dialog.show();
    }

    /**
     * Download sheet for period albums: one vertical list of every entry instead of tabbed pages.
     */
    private void showDownloadPeriodsDialog(AlbumDetailCardViewModel cardViewModel) {
        BottomDialogFragment dialog = new BottomDialogFragment();
        Activity activity = AppManager.getInstance().currentActivity();
        if (!(activity instanceof FragmentActivity))
            return;
        dialog.setFragmentManager(((FragmentActivity) activity).getSupportFragmentManager());
        dialog.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                TextView mStream = v.findViewById(R.id.stream_name);
                mStream.setText("高清720P");
                mStream.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new XPopup.Builder(getContext()).asBottomList("清晰度", new String[]{"高清720P"}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                            }
                        }).show();
                    }
                });
                RecyclerView downloadRecycleView = v.findViewById(R.id.download_recyclerview);
                downloadRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
                DialogAlbumDownloadAdapter asyncAdapter = new DialogAlbumDownloadAdapter(getContext());
                // The list is filled only when the period adapter exists and has entries;
                // otherwise the sheet opens with an empty list.
                if (mAlbumPeriosEpisodeAdapter != null && mAlbumPeriosEpisodeAdapter.getData().size() > 0) {
                    asyncAdapter.setListData(mAlbumPeriosEpisodeAdapter.getData());
                }
                downloadRecycleView.setAdapter(asyncAdapter);
                //showDownload
                TextView mShowDownload = v.findViewById(R.id.tv_showdownload);
                mShowDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/download/downloadMain").navigation();
                    }
                });

                //剩余空间
                TextView mLeftSpace = v.findViewById(R.id.tv_showspcae);
                // Same free-space figure and highlight as the grid download sheet.
                String available = Formatter.getFileSizeDescription(StorageUtil.getAvailableExternalMemorySize() * 1024L);
                mLeftSpace.setText(Html.fromHtml("剩余<font color= #FE8402>" + available + "</font>可用"));
                ImageView closeImageView = v.findViewById(R.id.dialog_cancel);
                closeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismissDialogFragment();
                    }
                });
            }

        });
        // Sets the period layout, which holds the download_recyclerview used above.
        dialog.setLayoutRes(R.layout.player_dialog_download_layout);
        dialog.setDimAmount(0.0f);
        dialog.setTag("album_download_Dialog");
        dialog.setCancelOutside(true);
        int statusbarHeight = ScreenDimenUtil.getInstance().getStatusBarHeight();
        int margin = DensityUtils.dip2px(getContext(), 19);
        margin = Math.max(margin, statusbarHeight);
        dialog.setHeight(ScreenUtils.getScreenHeight() - (DensityUtils.dip2px(getContext(), 208f) + margin));
        dialog.show();
    }

    /**
     * Loads the download cache into Global.mDownloadMediaLists once. If the cache comes back
     * empty, the global list stays empty and each later bind asks again.
     */
    public void getAllDownloadCacheData() {
        if (BaseTypeUtils.isListEmpty(Global.mDownloadMediaLists)) {
            downloadManager = DownloadManager.getInstance(getContext());

            // The listener must be set before getCacheData is called below, or its results would
            // have nowhere to go.
            downloadManager.setCacheListener(new DownLoadCacheListener() {

                @Override
                public void getCacheData(List<AliyunDownloadMediaInfo> downloadMediaInfos) {
                    // Only logs each title with its creation time formatted as year-month-day; the
                    // loop changes no data.
                    for (AliyunDownloadMediaInfo mediaInfo : downloadMediaInfos) {
                        //获得mediaInfo 中的createTime
                        long mediaTime = mediaInfo.getCreateTime();
                        //把mediaTime格式化为xxxx-xx-xx的形式
                        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(mediaTime));
                        Log.e("TAG", "==media==" + mediaInfo.getTitle() + "==time==" + dateStr);
                    }
                    // The global list is replaced and the manager released on the UI thread, so
                    // readers on that thread see a fully filled list.
                    ThreadUtils.runOnUiThread(() -> {
                        // A new list copies the delivered entries rather than keeping the
                        // callback's list object.
                        Global.mDownloadMediaLists = new ArrayList<AliyunDownloadMediaInfo>();
                        Global.mDownloadMediaLists.addAll(downloadMediaInfos);
                        downloadManager.release();
                    });
                }

                @Override
                public void notifyItem(VideoTaskItem videoTaskItem) {
                }
            });
            // Starts the asynchronous load; results arrive through getCacheData above.
            downloadManager.getCacheData();
        }
    }

    //视频收藏事件统计
    private void addFavoriteEvent(boolean is_favorite, AlbumDetailCardViewModel albumDetailCardViewModel) {
        // Analytics payload keyed by album name and id; user fields are added only when someone is
        // logged in.
        Map<String, Object> map = new HashMap();
        map.put("Um_Key_VideoName", albumDetailCardViewModel.vod_name);
        map.put("Um_Key_VideoID", albumDetailCardViewModel.albumId);
        if (UserUtils.isUserLogin()) {
            map.put("Um_Key_UserID", PreferencesManager.getInstance().getUserId());
            map.put("Um_Key_UserLevel", PreferencesManager.getInstance().getUserName());
        }
        // The event name depends on the new state: favorite after adding, unfavorite after
        // removing.
        MobclickAgent.onEventObject(getContext(), is_favorite ? "Um_Event_AlbumFavorite" : "Um_Event_AlbumUnfavorite", map);

        //埋点：作品收藏
        String traceInfo = albumDetailCardViewModel.trace_info;
        // The recommendation event is sent only on adding a favorite with trace_info present.
        // Removing one sends only the analytics event above.
        if (is_favorite && !TextUtils.isEmpty(traceInfo)) {
            String workId = "vod" + albumDetailCardViewModel.albumId;
            Map<String, String> extraMap = new HashMap<>();
            extraMap.put("page_id", "AlbumDetailProvider");
            extraMap.put("module_id", "module-player");
            extraMap.put("work_id", workId);
            extraMap.put("work_name", albumDetailCardViewModel.vod_name);
            extraMap.put("position_id", "1");
            String traceId = "Alibaba";
            if (!TextUtils.isEmpty(albumDetailCardViewModel.trace_id)) {
                traceId = albumDetailCardViewModel.trace_id;
            }
            // Same payload shape as the share event, but reported as a collect behaviour.
            MobRecAgent.onRecEvent(getContext(), traceId, traceInfo, workId, "item", extraMap, MobRecAgent.BHV_EVT_TYPE.collect, "1", "101", albumDetailCardViewModel.scene_id);
        }
    }

    /**
     * Shows the feed ad under the card only after every gate passes in order: global ad switch,
     * privacy consent, a position config with size above 0, no earlier close, a binding, and the
     * one-shot flag.
     */
    private void requestGMAD(PlayerItemAlbumDetailViewBinding playerBinding) {
        Log.i("feedAd","requestGMAD firstRequestFeedAd="+firstRequestFeedAd);
        // Built-in position id, replaced below by a non-blank id from config.
        String codeId = AdConfig.GROMORE_PLAYER_INFOFLOW_ID;
        boolean isAdOn = CommonConfigInfoBean.isAppGlobalAdSwitchOn();
        // Consent is read only when ads are on, so turning ads off skips the preference lookup.
        boolean isConfigPrivacyIn = isAdOn && PreferencesManager.getConfigUserprivacyAgree(getContext());
        if (!isAdOn || !isConfigPrivacyIn) {
            return;
        }
        //获取配置
        CommonConfigInfoBean.ModuleAdPositonBean adsTag =  PreferencesManager.getObjectData(BaseApplication.getInstance(), "yfy_config_module_ads_tag", CommonConfigInfoBean.ModuleAdPositonBean.class);
        boolean isAdvPosOn = false;
        if (adsTag != null && adsTag.player_infoflow_ad != null) {
           codeId = adsTag.player_infoflow_ad.posid;
            // A size that parses to 0 or less turns this position off even when a position id is
            // set.
            isAdvPosOn = BaseTypeUtils.stoi(adsTag.player_infoflow_ad.size)>0;
            // A blank configured id falls back to the built-in one instead of requesting with an
            // empty id.
            if(StringUtils.isBlank(codeId)){
                codeId = AdConfig.GROMORE_PLAYER_INFOFLOW_ID;
            }
        }
        boolean positionValid = isAdOn && isAdvPosOn;
        // After a close or without a binding nothing is requested, and the ad container is not
        // touched.
        if (!positionValid || isAdClose || playerBinding==null) {
            return;
        }

        if(!firstRequestFeedAd){
            return;
        }
        // Cleared before the request, so a rebind while the ad is loading cannot ask a second
        // time.
        firstRequestFeedAd = false;
        // The ad is sized to the full screen width.
        int itemWidth = ScreenUtils.getScreenWidth();
        TTAdManagerHolder.showFeedAd(playerBinding.playerInfoflowAdLayout, itemWidth, codeId, 1, new KCInformationListener() {


            @Override
            public void onRenderSuess() {
                // The container becomes visible only on render success or show. A failed render or
                // error leaves it as it was.
                playerBinding.playerInfoflowAdLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onShow() {
                playerBinding.playerInfoflowAdLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onError(String adnTag, String errorMessage) {

            }

            @Override
            public void onClose() {
                // Only records the close so later binds skip the request; the container's
                // visibility is not changed here.
                isAdClose = true;
            }
        });
    }

}
