/*
 * Shows the intro page under a video player: a header with the work's title, counts and author
 * plus follow, favourite, like, download and share actions, followed by collection episodes,
 * recommendations or album details. Which of these it loads depends on which id was set before the
 * fragment first became visible. The view model loads the data and reports back through the
 * IIntroView callbacks, which fill mListDataViewModels or the adapter and pass the current
 * VideoCardViewModel to the registered OnVideoInfoListener. User actions go through IUserService,
 * and their results are posted as EventBus events and written to the statistics log. On start it
 * may also request a full-screen ad, calling the player's pause hook before loading and its resume
 * hook when the ad ends or fails.
 */
package com.jaldavan.player.fragment;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.jaldavan.advertise.AdConfig;
import com.jaldavan.advertise.TTAD.FullScreenAdManager;
import com.jaldavan.advertise.TTAD.TTAdManagerHolder;
import com.jaldavan.advertise.listener.AdVideoListener;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.base.DataCacheManager;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.event.AddFavEvent;
import com.jaldavan.common.event.AddLikeEvent;
import com.jaldavan.common.event.IntroFollowEvent;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.services.listener.UserActionResultListener;
import com.jaldavan.common.ui.ShareCardActivity;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.MobRecAgent;
import com.jaldavan.common.utils.ParseUrlUtil;
import com.jaldavan.common.utils.PlayHistoryUtils;
import com.jaldavan.common.utils.ScreenDimenUtil;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.libDownload.util.Formatter;
import com.jaldavan.libDownload.util.download.StorageUtil;
import com.jaldavan.player.R;
import com.jaldavan.player.adapter.DialogDownloadListAdapter;
import com.jaldavan.player.adapter.provider.CollectEpisodeProviderLisenter;
import com.jaldavan.player.bean.viewmodel.AlbumRecommendCardViewModel;
import com.jaldavan.player.bean.viewmodel.AlbumRecommendViewModel;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel;
import com.jaldavan.player.bean.viewmodel.VideoTextViewModel;
import com.jaldavan.player.databinding.IntroFragmentLayoutBinding;
import com.jaldavan.player.databinding.PlayerItemIntroHeaderViewBinding;
import com.jaldavan.player.intro.IIntroView;
import com.jaldavan.player.intro.IntroViewModel;
import com.jaldavan.player.intro.ProviderIntroPageAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the lazy fragment base, so list setup and loading wait for onFragmentFirstVisible
 * instead of running when the view is created.
 */
public class IntroFragment extends MvvmLazyFragment<IntroFragmentLayoutBinding, IntroViewModel> implements IIntroView {

    private ProviderIntroPageAdapter adapter;
    /**
     * Merged rows for the collection layout. When a collection episode model is present it sits at
     * index 0, and the recommendation title and items follow it. Once handleWithListData(true)
     * runs, this same list object becomes the adapter's data.
     */
    private ArrayList<BaseCustomViewModel> mListDataViewModels = new ArrayList<BaseCustomViewModel>();//合并显示数据
    /**
     * Header data supplied by the caller, or built from the first loaded VideoCardViewModel when
     * the caller supplied none. Once set, later loads keep it.
     */
    private VideoHeaderBean headerBean;
    private String mWorkId;
    private String collectionId;// 合辑id
    private String albumId;// 专辑id

    // 页面跳转来的数据
    private int mInitial_album_episode = 1;
    /**
     * Local favourite and like toggles. They are flipped before each request and flipped back on
     * failure, while mVideoCard.isFav and isLike keep the values the server first returned and act
     * as the baseline for the displayed counts.
     */
    private boolean isFav;
    private boolean isLike;
    private static String TAG = "fullScrrenVideoAD";
    private IUserService userService;
    /**
     * Album recommendation row kept until album details exist, so it can be appended in whichever
     * order the two loads finish.
     */
    private AlbumRecommendViewModel mAlbumRecommendViewModel;

    public static IntroFragment newInstance() {
        return new IntroFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.intro_fragment_layout;
    }

    /**
     * These setters are read only by initView, so they must be called before the fragment first
     * becomes visible. A header bean's workId takes precedence over the one given to setWorkId.
     */
    public void setHeaderBean(VideoHeaderBean headerBean) {
        this.headerBean = headerBean;
    }

    public void setWorkId(String workId) {
        this.mWorkId = workId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setInitial_album_episode(int initial_album_episode) {
        this.mInitial_album_episode = initial_album_episode;

    }

    @Override
    protected IntroViewModel getViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment and not the
        // activity.
        return ViewModelProviders.of(this).get(IntroViewModel.class);
    }

    /**
     * Implemented by the host to receive the video card that should play. It may be called several
     * times: once per loaded VideoCardViewModel and once per album detail load.
     */
    public interface OnVideoInfoListener {
        void onVideoInfoReceived(VideoCardViewModel videoCardViewModel);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Runs once, on the first time the fragment is shown, which is what triggers all loading.
        initView();
    }

    /**
     * The video currently described. Both the header view and the download dialog read from it, so
     * it must be set before either is built.
     */
    private VideoCardViewModel mVideoCard;//作品信息实体类
    private OnVideoInfoListener mListener;

    public void setOnVideoInfoListener(OnVideoInfoListener listener) {
        mListener = listener;
    }

    /**
     * Builds the list and its episode callbacks, then chooses a loading mode: a collection id wins
     * over an album id, and with neither set the plain intro loads. The full-screen ad request is
     * made in all three branches.
     */
    private void initView() {
        viewDataBinding.rvIntroView.setHasFixedSize(true);
        viewDataBinding.rvIntroView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProviderIntroPageAdapter();
        adapter.setOnLoadMoreCollectEpisode(new CollectEpisodeProviderLisenter() {
            @Override
            public void onLoadCollectMore() {
                if (viewModel != null) {
                    viewModel.loadMoreCollectEpisode();
                }
            }

            @Override
            public void onEpisodeSelect(String workId) {
                // Selecting the episode already shown does nothing; any other id becomes the
                // current work and the intro reloads for it.
                if (mWorkId.equals(workId)) return;
                if (viewModel != null) {
                    mWorkId = workId;
                    viewModel.refreshIntro(workId);
                }
            }
        });
        viewDataBinding.rvIntroView.setAdapter(adapter);
        setLoadSir(viewDataBinding.refreshLayout);
        // Tells the view model which work to load before any of the init calls below start
        // fetching.
        if (headerBean != null) {
            viewModel.setId(headerBean.workId);
            mWorkId = headerBean.workId;
        } else {
            viewModel.setId(mWorkId);
        }
        if (!TextUtils.isEmpty(collectionId)) {
            requestGDTFullScreenAd();
            viewModel.setCollectionId(collectionId);
            viewModel.initModelForCollect();
        } else if (!TextUtils.isEmpty(albumId)) {
            requestGDTFullScreenAd();
            viewModel.setAlbumId(albumId);
            viewModel.initModelForAlbum();
            // Starts the play-history lookup alongside the album load. Its result is only used if
            // it has been stored by the time onAlbumDetailLoadFinish runs.
            getAlbumPlayRecord();
        } else {
            requestGDTFullScreenAd();
            viewModel.initModel();
        }
        // Resolved through the ARouter service registry, so the user module is reached without a
        // direct dependency on it.
        userService = ARouter.getInstance().navigation(IUserService.class);
    }

    // 获取专辑播放记录
    private String mPlayRecord_Album_vid;

    /**
     * Stores the last played episode id of this album. An empty id leaves the previous value
     * unchanged.
     */
    private void getAlbumPlayRecord() {
        PlayHistoryUtils.getPlayRecord(albumId, true, new PlayHistoryUtils.GetPlayRecordListener() {
            @Override
            public void onFinish(long currentPosition, String album_vid) {
                if (!TextUtils.isEmpty(album_vid))
                    mPlayRecord_Album_vid = album_vid;
            }
        });
    }

    private DialogDownloadListAdapter mDownloadDialogAdapter;

    /**
     * Inflates a new header each time it is called and wires its buttons to the fields of
     * mVideoCard. mBean is used only as the binding variable, so mVideoCard must already be set.
     * Returns null when no header bean is given.
     */
    private View getHeaderView(VideoHeaderBean mBean) {
        if (mBean != null) {
            PlayerItemIntroHeaderViewBinding binding =
                    (PlayerItemIntroHeaderViewBinding) DataBindingUtil.inflate(
                            getLayoutInflater(),
                            R.layout.player_item_intro_header_view,
                            viewDataBinding.rvIntroView,
                            false);
            if (binding != null) {
                final IUserService service = ARouter.getInstance().navigation(IUserService.class);
                // The follow button is hidden when the author is the logged-in user, because
                // people cannot follow themselves.
                if (UserUtils.isMySelf(mVideoCard.authorId)) {       // 自己头像,不显示关注按钮
                    binding.btnAttention.setVisibility(View.GONE);
                } else {
                    binding.btnAttention.setVisibility(View.VISIBLE);
                }

                //绑定关注
                binding.btnAttention.setSelected(mVideoCard.isFollow);
                // Requests the opposite of the current follow state. On success it flips isFollow
                // and the button selection, logs follow or unfollow, and posts IntroFollowEvent so
                // other views can sync.
                binding.btnAttention.setOnClickListener(view -> {
                    service.onAttentionRequest(mVideoCard.authorId, !mVideoCard.isFollow, new UserActionResultListener() {
                        @Override
                        public void onUserActionResult(Boolean o) {
                            // The request asked for the opposite of isFollow. A false result
                            // leaves the state and the button as they were.
                            if (!o) return;
                            if (mVideoCard.isFollow) {
                                binding.btnAttention.setSelected(!o);
                                mVideoCard.isFollow = false;
                                addVideoEvent(mVideoCard, "video_unfollow");
                            } else {
                                binding.btnAttention.setSelected(o);
                                mVideoCard.isFollow = true;
                                addVideoEvent(mVideoCard, "video_follow");
                            }
                            IntroFollowEvent followEvent = new IntroFollowEvent(mVideoCard.authorId, mVideoCard.isFollow);
                            EventBus.getDefault().post(followEvent);
                        }
                    });
                });
                // Seeds the local toggle from the loaded card, so the first tap asks for the
                // opposite of the server state.
                isFav = mVideoCard.isFav;
                binding.tvVideoTitle.setText(mVideoCard.title);
                binding.tvVideoFav.setText(mVideoCard.favCount + "");
                if (mVideoCard.isFav) {
                    Drawable drawable = getContext().getResources().getDrawable(R.mipmap.play_intro_faved);
                    binding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    Drawable drawable = getContext().getResources().getDrawable(R.mipmap.play_intro_fav);
                    binding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                // Users who are not logged in get the one-key login screen and nothing is toggled.
                // Otherwise isFav flips before the request is sent, and a failed request flips it
                // back.
                binding.tvVideoFav.setOnClickListener(view -> {
                    if (!UserUtils.isUserLogin()) {
                        ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(AppManager.getInstance().currentActivity());
                        return;
                    } else {
                        isFav = !isFav;
                        if (service != null) {
                            service.onFavRequest(mVideoCard.workId, isFav, new UserActionResultListener() {
                                @Override
                                public void onUserActionResult(Boolean o) {
                                    if (!o) {
                                        isFav = !isFav;
                                        return;
                                    }
                                    // The count is derived from the server baseline, not from the
                                    // number on screen. With favCount 10 and isFav false at load,
                                    // a favourite shows 11 and a later unfavourite shows 10 again,
                                    // because mVideoCard.isFav stays false.
                                    int favCount = mVideoCard.favCount;
                                    if (isFav) {
                                        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.play_intro_faved);
                                        binding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                        // 收藏
                                        if (!mVideoCard.isFav) {
                                            favCount = favCount + 1;
                                        }
                                        addVideoEvent(mVideoCard, "video_favor");
                                    } else {
                                        // 取消收藏
                                        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.play_intro_fav);
                                        binding.tvVideoFav.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                        if (mVideoCard.isFav) {
                                            favCount = favCount - 1;
                                        }
                                        addVideoEvent(mVideoCard, "video_unfavor");
                                    }
                                    binding.tvVideoFav.setText(favCount + "");
                                    // 刷新收藏标签
                                    AddFavEvent favEvent = new AddFavEvent(IntroFragment.this.mWorkId, isFav, favCount);
                                    EventBus.getDefault().post(favEvent);
                                }
                            });
                        }
                    }
                });
                binding.tvVideoPlaycount.setText(mVideoCard.playCount + "");
                binding.tvVideoDanmucount.setText(mVideoCard.commentCount + "");
                //发布时间
                if (mVideoCard.publishTime != null) {
                    // publishTime is parsed as seconds and multiplied by 1000 to get the
                    // milliseconds that the relative time formatter takes.
                    long timestamp = BaseTypeUtils.stol(mVideoCard.publishTime) * 1000;
                    binding.tvVideoPublishtime.setText(DateTimeUtils.getRecentTimeSpanByNow(timestamp));
                }
                binding.tvVideoUp.setText(mVideoCard.supportCount + "");
                // The like button follows the same pattern as the favourite button: an optimistic
                // toggle, a revert on failure, and a count derived from supportCount and the
                // loaded isLike.
                isLike = mVideoCard.isLike;
                if (isLike) {
                    Drawable drawable = getContext().getResources().getDrawable(R.mipmap.play_intro_up_select);
                    binding.tvVideoUp.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    Drawable drawable = getContext().getResources().getDrawable(R.mipmap.play_intro_up);
                    binding.tvVideoUp.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                //点赞
                binding.tvVideoUp.setOnClickListener(view -> {
                    if (!UserUtils.isUserLogin()) {
                        ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(AppManager.getInstance().currentActivity());
                        return;
                    } else {
                        isLike = !isLike;
                        if (service != null) {
                            service.onLikeRequest(mVideoCard.workId, isLike, new UserActionResultListener() {
                                @Override
                                public void onUserActionResult(Boolean o) {
                                    if (!o) {
                                        isLike = !isLike;
                                        return;
                                    }
                                    // For example, supportCount 5 with isLike true at load:
                                    // unliking shows 4, and liking again shows 5, since the
                                    // baseline was already liked.
                                    int supportCount = mVideoCard.supportCount;
                                    if (isLike) {
                                        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.play_intro_up_select);
                                        binding.tvVideoUp.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                        // 点赞
                                        if (!mVideoCard.isLike) {
                                            supportCount = supportCount + 1;
                                        }
                                        addVideoEvent(mVideoCard, "video_like");
                                    } else {
                                        // 取消点赞
                                        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.play_intro_up);
                                        binding.tvVideoUp.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                        if (mVideoCard.isLike) {
                                            supportCount = supportCount - 1;
                                        }
                                        addVideoEvent(mVideoCard, "video_unlike");
                                    }
                                    binding.tvVideoUp.setText(supportCount + "");
                                    // 刷新点赞标签
                                    AddLikeEvent likeEvent = new AddLikeEvent(IntroFragment.this.mWorkId, isLike, supportCount);
                                    EventBus.getDefault().post(likeEvent);
                                }
                            });
                        }

                    }
                });
                //缓存
                binding.tvVideoDownload.setOnClickListener(view -> {
                    showDownloadDialog();
                });
                //点击头像
                binding.ivHeader.setOnClickListener(v -> ARouter.getInstance().build("/home/Author")
                        .withString("user_id", mVideoCard.authorId).navigation());

                // 作者头像
                Glide.with(getContext())
                        .load(GlideUtil.getGliderUrl(mVideoCard.authorUrl))
                        .placeholder(getContext().getDrawable(R.drawable.avatar))
                        .error(getContext().getDrawable(R.drawable.avatar))
                        .into(binding.ivHeader);
                //作者昵称
                binding.userNicknameTxt.setText(mVideoCard.nickName);
                //作者粉丝数
                binding.userFanscountTxt.setText(mVideoCard.fansCounts + "粉丝");
                binding.tvVideoShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareCardActivity.start(getActivity(), mVideoCard.workId, mVideoCard.authorUrl, mVideoCard.nickName, mVideoCard.title, mVideoCard.coverUrl);
                    }
                });
                // Sets the author badge from the two flags on the card.
                UserUtils.setUserV(binding.userVImg, mVideoCard.is_qy, mVideoCard.is_sm);
                //作者视频数
                binding.userVideoscountTxt.setText(mVideoCard.author_videosCount + "个视频");
                // Binds the header bean to the layout and flushes the binding at once, so the
                // returned view is filled before the adapter attaches it.
                binding.setViewModel(mBean);
                binding.executePendingBindings();
            }
            return binding.getRoot();
        }

        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh) {
        if (dataList != null && dataList.size() > 0) {
            BaseCustomViewModel viewModel = dataList.get(0);
            for (BaseCustomViewModel item : dataList) {
                if (item instanceof VideoCardViewModel) {
                    viewModel = (VideoCardViewModel) item;
                    refreshIntroData((VideoCardViewModel) viewModel);
                }
            }
        }
    }

    @Override
    public void onCollectEpisodeLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh, boolean isLoadMore) {
        if (dataList != null && dataList.size() > 0) {
            ArrayList<BaseCustomViewModel> tempDataList = new ArrayList<BaseCustomViewModel>();
            // Ends as the last CollectEpisodeViewModel in dataList, or stays the first item when
            // there is none.
            BaseCustomViewModel viewModel = dataList.get(0);
            for (BaseCustomViewModel item : dataList) {
                if (item instanceof CollectEpisodeViewModel) {
                    viewModel = (CollectEpisodeViewModel) item;
                    tempDataList.add(item);
                }
            }
            // When the merged list is still empty, the episodes are stored without rendering.
            // Rendering is left to onRecommendLoadFinish, which finds a collection model at index
            // 0 and draws both together.
            if (!BaseTypeUtils.isListEmpty(mListDataViewModels)) {
                BaseCustomViewModel lastDataViewModel = mListDataViewModels.get(0);
                if (lastDataViewModel instanceof CollectEpisodeViewModel) {
                    if (isLoadMore) {
                        CollectEpisodeViewModel lastDataViewModel_collect = (CollectEpisodeViewModel) lastDataViewModel;
                        CollectEpisodeViewModel mergeCollectEpisodeModel = new CollectEpisodeViewModel();
                        // Appends in place to the previous model's list, so the merged model
                        // shares that list. currentPageVideoList holds only the page just loaded.
                        List<BaseCustomViewModel> combineVideoList = lastDataViewModel_collect.videoList;
                        combineVideoList.addAll(((CollectEpisodeViewModel) viewModel).videoList);
                        mergeCollectEpisodeModel.videoList = combineVideoList;
                        mergeCollectEpisodeModel.currentPageVideoList = ((CollectEpisodeViewModel) viewModel).videoList;// 分页列表
                        mListDataViewModels.set(0, mergeCollectEpisodeModel);
                        handleWithListData(false);
                    } else {
                        mListDataViewModels.set(0, viewModel);
                        handleWithListData(true);
                    }
                } else {
                    // Recommendations arrived first and filled the list, so the episodes are put
                    // in front of them and the whole list is drawn.
                    mListDataViewModels.add(0, viewModel);
                    handleWithListData(true);
                }
            } else {
                mListDataViewModels.add(0, viewModel);
            }
        }
    }

    @Override
    public void onRecommendLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh) {
        if (dataList != null && dataList.size() > 0) {
            ArrayList<BaseCustomViewModel> tempDataList = new ArrayList<BaseCustomViewModel>();

            VideoTextViewModel videoTextViewModel = new VideoTextViewModel();
            videoTextViewModel.textTitle = "为你推荐";
            tempDataList.add(videoTextViewModel);

            for (BaseCustomViewModel item : dataList) {
                if (item instanceof VideoRecommendViewModel) {
                    tempDataList.add(item);
                } else if (item instanceof CollectEpisodeViewModel) {
                    tempDataList.add(item);
                }
            }
            if (!BaseTypeUtils.isListEmpty(mListDataViewModels)) {
                BaseCustomViewModel lastDataViewModel = mListDataViewModels.get(0);
                // With a collection model already at index 0, the recommendations are appended
                // after it and all rows are drawn. When row 0 is anything else, this page of
                // recommendations is not added.
                if (lastDataViewModel instanceof CollectEpisodeViewModel) {
                    mListDataViewModels.addAll(tempDataList);
                    handleWithListData(true);
                }
            } else {
                mListDataViewModels.addAll(tempDataList);
                // In collection mode nothing is drawn yet. The episodes, arriving later, are
                // inserted at index 0 and trigger the redraw; without a collection the
                // recommendations are drawn at once.
                if (TextUtils.isEmpty(collectionId)) {
                    handleWithListData(true);
                }
            }
        }
    }

    @Override
    public void onAlbumDetailLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isLoadMore) {
        if (dataList != null && dataList.size() > 0) {
            // Ends as the last AlbumDetailCardViewModel in dataList, otherwise the first item.
            BaseCustomViewModel viewModel = dataList.get(0);
            for (BaseCustomViewModel item : dataList) {
                if (item instanceof AlbumDetailCardViewModel) {
                    viewModel = (AlbumDetailCardViewModel) item;
                }
            }
            AlbumDetailCardViewModel albumDetailCardViewModel = (AlbumDetailCardViewModel) viewModel;
            mVideoCard = new VideoCardViewModel();
            mVideoCard.commentCount = (int) albumDetailCardViewModel.comment;
            if (albumDetailCardViewModel.playlist != null && !albumDetailCardViewModel.playlist.isEmpty()) {
                // The first episode is used by default. An episode matching the play record
                // replaces it, and a valid initial episode number overrides both.
                AlbumDetailDataBean.VideoEpisodeInfoBean episodeInfoBean = albumDetailCardViewModel.playlist.get(0);
                // 判断上次播放记录是否在本专辑
                if (!TextUtils.isEmpty(mPlayRecord_Album_vid)) {
                    for (AlbumDetailDataBean.VideoEpisodeInfoBean item : albumDetailCardViewModel.playlist) {
                        if (mPlayRecord_Album_vid.equals(item.getId())) {
                            episodeInfoBean = item;
                            break;
                        }
                    }
                }
                // One-based index. With mInitial_album_episode 3 and a playlist of 5, index 2 is
                // chosen; with a playlist of 2 the earlier choice stays.
                if (mInitial_album_episode > 1 && albumDetailCardViewModel.playlist.size() >= mInitial_album_episode) {
                    episodeInfoBean = albumDetailCardViewModel.playlist.get(mInitial_album_episode - 1);
                }
                // 非 gif 的横幅图优先作为封面
                String paramUrl = episodeInfoBean.getPlayurl();
                String coverPath = albumDetailCardViewModel.vod_pic;
                // A slide image is preferred as the cover unless it is empty or its path contains
                // ".gif"; in those cases vod_pic is used.
                if (!TextUtils.isEmpty(albumDetailCardViewModel.vod_pic_slide) && !albumDetailCardViewModel.vod_pic_slide.contains(".gif")) {
                    coverPath = albumDetailCardViewModel.vod_pic_slide;
                }
                mVideoCard.albumVideoList = albumDetailCardViewModel.getAlbumVideoList();
                mVideoCard.isPeriods = albumDetailCardViewModel.isPeriod();

                // Official sources need their real play URL resolved asynchronously, so the card
                // is filled and reported only in the callback. The copies into final locals let
                // the callback capture the chosen values.
                if (ParseUrlUtil.isOfficialSource(paramUrl, episodeInfoBean.getSource())) {
                    // 官方视频需要解析真实地址
                    String finalCoverUrl = coverPath;
                    AlbumDetailDataBean.VideoEpisodeInfoBean finalEpisodeInfoBean = episodeInfoBean;
                    ParseUrlUtil.getRealPlayUrl(paramUrl, 0, new ParseUrlUtil.GetUrlListener() {
                        @Override
                        public void parseUrl(String url) {
                            mVideoCard.src_bak = url;
                            mVideoCard.coverUrl = finalCoverUrl;
                            mVideoCard.title = finalEpisodeInfoBean.getTitle();
                            mVideoCard.album_vid = finalEpisodeInfoBean.getId();
                            mVideoCard.is_album_needJump = finalEpisodeInfoBean.getNeedjump() > 0 ? true : false;
                            mVideoCard.jump_url = finalEpisodeInfoBean.getJump_url();
                            mVideoCard.setPlaySource(finalEpisodeInfoBean.getSource());
                            mVideoCard.paramUrl = paramUrl;
                            mVideoCard.ali_video_id = finalEpisodeInfoBean.getPlayUrlBySource("alivc");
                            if (mListener != null) mListener.onVideoInfoReceived(mVideoCard);
                            // The adapter is redrawn after the card changes, because the rows may
                            // show data taken from it.
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    mVideoCard.src_bak = episodeInfoBean.getPlayurl();
                    mVideoCard.coverUrl = coverPath;
                    mVideoCard.title = episodeInfoBean.getTitle();
                    mVideoCard.album_vid = episodeInfoBean.getId();
                    mVideoCard.is_album_needJump = episodeInfoBean.getNeedjump() > 0 ? true : false;
                    mVideoCard.jump_url = episodeInfoBean.getJump_url();
                    mVideoCard.setPlaySource(episodeInfoBean.getSource());
                    mVideoCard.paramUrl = paramUrl;
                    mVideoCard.ali_video_id = episodeInfoBean.getPlayUrlBySource("alivc");
                    if (mListener != null)
                        mListener.onVideoInfoReceived(mVideoCard);
                    adapter.notifyDataSetChanged();
                }

            } else {
                // An empty playlist still reports a card, but it carries only the comment count
                // and the episode fields are left unset.
                if (mListener != null) {
                    mListener.onVideoInfoReceived(mVideoCard);
                }
            }

            // 当前列表是否已有"猜你喜欢"
            boolean isGuessLike = false;
            // Checked against the old adapter data before setNewInstance replaces it. The stored
            // recommendation row is appended only when no AlbumRecommendCardViewModel is found
            // there.
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                for (BaseCustomViewModel item : adapter.getData()) {
                    if (item instanceof AlbumRecommendCardViewModel) {
                        isGuessLike = true;
                        break;
                    }
                }
            }
            adapter.setNewInstance(dataList);

            if (mAlbumRecommendViewModel != null && !isGuessLike) {
                adapter.addData(mAlbumRecommendViewModel);
            }
            showContent();
            // Ends any pull-to-refresh animation that is still running, marking it as successful.
            viewDataBinding.refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onAlbumRecommendLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isLoadMore) {
        if (dataList != null && dataList.size() > 0) {
            mAlbumRecommendViewModel = (AlbumRecommendViewModel) dataList.get(0);
            if (mVideoCard != null) {
                adapter.addData(mAlbumRecommendViewModel);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Makes the given card current, reports it to the listener, and rebuilds the header from it.
     * The header bean is built only once, so a later episode keeps the first bean but the header's
     * counts and buttons still come from the new card.
     */
    private void refreshIntroData(VideoCardViewModel viewModel) {
        mVideoCard = viewModel;
        if (mListener != null)
            mListener.onVideoInfoReceived(mVideoCard);
        if (headerBean == null) {
            headerBean = new VideoHeaderBean(
                    mVideoCard.workId,
                    mVideoCard.title,
                    mVideoCard.description,
                    mVideoCard.video_description,
                    mVideoCard.collectionCount,
                    mVideoCard.shareCount,
                    mVideoCard.authorUrl,
                    mVideoCard.nickName,
                    mVideoCard.userDescription,
                    mVideoCard.playerUrl,
                    mVideoCard.blurredUrl,
                    mVideoCard.videoId,
                    mVideoCard.commentCount,
                    mVideoCard.authorId
            );
        }
        // Reports an exposure for this work with scene id "103"; submitRecData skips cards that
        // have no trace info.
        submitRecData(viewModel, "103");
        adapter.setHeaderView(getHeaderView(headerBean));
        showContent();
        // Posted after each load as well as after follow clicks, so listeners get the author's
        // follow state even when the user does nothing.
        IntroFollowEvent followEvent = new IntroFollowEvent(mVideoCard.authorId, mVideoCard.isFollow);
        EventBus.getDefault().post(followEvent);
    }

    private void handleWithListData(boolean isAll) {
        // isAll true redraws the whole list; false only swaps adapter row 0 for the current merged
        // row 0, which is what a collection load-more changes.
        if (mListDataViewModels != null && mListDataViewModels.size() > 0) {
            if (isAll) {
                // Another adapter list is cleared first, and then mListDataViewModels itself
                // becomes the adapter data. Later edits to the field therefore act directly on
                // what the adapter holds, and setNewInstance ignores the list it already holds,
                // so that one is only redrawn.
                if (adapter.getData() == mListDataViewModels) {
                    adapter.notifyDataSetChanged();
                } else if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                    adapter.getData().clear();
                }
                adapter.setNewInstance(mListDataViewModels);
                showContent();
                viewDataBinding.refreshLayout.finishRefresh(true);
            } else {
                adapter.setData(0, mListDataViewModels.get(0));
            }
        }
    }

    /**
     * Sends a recommendation exposure event only when the card has trace info. The map adds the
     * page, module, work id and title to the event.
     */
    private void submitRecData(VideoCardViewModel data, String scene_id) {
        String traceInfo = data.traceInfo;
        if (TextUtils.isEmpty(traceInfo)) return;
        Map<String, String> trace_args = new HashMap<>();
        trace_args.put("page_id", "IntroFragment");
        trace_args.put("module_id", "module-play");
        trace_args.put("work_id", data.workId);
        trace_args.put("work_name", data.title);

        MobRecAgent.onRecEvent(getContext(),
                "Alibaba",
                traceInfo,
                data.workId,
                "video",
                trace_args,
                MobRecAgent.BHV_EVT_TYPE.expose,
                "",
                scene_id,
                "2");
    }

    /**
     * Decides whether to show a full-screen ad. With the global switch off, or with fewer than 50
     * minutes (3,000,000 ms) since the last shown ad, it goes straight to adfinish.
     */
    private void requestGDTFullScreenAd() {
        if (!CommonConfigInfoBean.isAppGlobalAdSwitchOn()) {
            adfinish();
            return;
        }
        long currentTime = System.currentTimeMillis();
        // The cached time is written only in onAdShow, so failed or unshown loads do not restart
        // the 50-minute wait. With no cached value the default 0 makes step the current time,
        // which passes the check.
        long lastRefreshTime = DataCacheManager.getInternal().get("full_screen_ad_refresh_time", 0l);
        long step = currentTime - lastRefreshTime;

        Log.e(TAG, "requestGDTFullScreenAd step=" + step + "  " + (step > 50 * 60 * 1000));

        if (step > 50 * 60 * 1000) {
            String posid = AdConfig.GROMORE_FULLSCRREN_VIDEO_POSID;
            boolean isShow = true;
            //从缓存获取广告位配置
            CommonConfigInfoBean.ModuleAdPositonBean bean = PreferencesManager.getObjectData(BaseApplication.getInstance(), "yfy_config_module_ads_tag", CommonConfigInfoBean.ModuleAdPositonBean.class);
            if (null != bean) {
                if (null != bean.fullscreen_ad) {
                    //从缓存拿到id
                    posid = bean.fullscreen_ad.posid;
                    //判断后台配置是否关闭广告
                    isShow = BaseTypeUtils.stoi(bean.fullscreen_ad.size) > 0;
                    if (StringUtils.isBlank(posid)) {
                        posid = AdConfig.GROMORE_FULLSCRREN_VIDEO_POSID;
                    }
                }
            }
            if (isShow) {
                loadGMFullScreenVideoAD(posid);
            } else {
                adfinish();
            }
        } else {
            adfinish();
        }

    }

    /**
     * Before loading, calls the player's pause hook when the current player is in state 5. Every
     * failure, close, completion or skip path ends in adfinish.
     */
    public void loadGMFullScreenVideoAD(String posid) {
        if (null != JzvdCustom.CURRENT_JZVD) {
            if (JzvdCustom.CURRENT_JZVD.state == 5) {
                JzvdCustom.goOnPlayOnPause();
            }
        }
        TTAdManagerHolder.getInstance().loadFullScreenAd(posid, new FullScreenAdManager.AdLoadListener() {
            @Override
            public void onlFullAdFail(String code, String msg) {
                adfinish();
            }

            @Override
            public void onFullAdLoad() {

            }
        }, new AdVideoListener() {

            @Override
            public void onLoadFail(String error_code, String error_message) {
                adfinish();
            }

            @Override
            public void onLoadSuccess() {

            }

            @Override
            public void onAdShow() {
                // Records the show time that requestGDTFullScreenAd compares against.
                long currentTime = System.currentTimeMillis();
                DataCacheManager.getInternal().put("full_screen_ad_refresh_time", currentTime);
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                adfinish();
            }

            @Override
            public void onVideoComplete() {
                adfinish();
            }

            @Override
            public void onSkippedAd() {
                adfinish();
            }

            @Override
            public void onAdShowError(String error_code, String error_message) {
                adfinish();
            }
        });
    }

    /**
     * 广告结束后的操作
     */
    private void adfinish() {
        // Calls the player's resume hook when a current player exists, and does nothing otherwise.
        if (null != JzvdCustom.CURRENT_JZVD) {
            JzvdCustom.goOnPlayOnResume();
        }
    }

    /**
     * Opens a bottom sheet in the current foreground activity, which must be a FragmentActivity
     * for the cast below to succeed. The sheet offers caching of the current video, a link to the
     * download page and the free storage.
     */
    private void showDownloadDialog() {
        BottomDialogFragment bottomDialogFragment = new BottomDialogFragment();
        FragmentActivity activity = (FragmentActivity) AppManager.getInstance().currentActivity();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        bottomDialogFragment.setFragmentManager(supportFragmentManager);
        bottomDialogFragment.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                TextView stream_name = v.findViewById(R.id.stream_name);
                stream_name.setText("高清720P");
                stream_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add("高清720P");
                        new XPopup.Builder(getContext())
                                .asBottomList("清晰度", list.toArray(new String[list.size()]), new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {

                                    }
                                })
                                .show();
                    }
                });
                RecyclerView recyclerView = v.findViewById(R.id.download_recyclerview);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // The list holds only mVideoCard, so the dialog needs a loaded card. The adapter
                // is kept in a field so onResume can redraw it.
                mDownloadDialogAdapter = new DialogDownloadListAdapter(getContext());
                List<VideoCardViewModel> models = new ArrayList<>();
                models.add(mVideoCard);
                mDownloadDialogAdapter.setListData(models);
                mDownloadDialogAdapter.setOnItemClickListener(new DialogDownloadListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String workID) {

                    }
                });
                recyclerView.setAdapter(mDownloadDialogAdapter);

                TextView tv_showdownload = v.findViewById(R.id.tv_showdownload);
                tv_showdownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/download/downloadMain").navigation();
                    }
                });
                TextView tv_showspcae = v.findViewById(R.id.tv_showspcae);
                // The available size is multiplied by 1024 before formatting, and the result is
                // shown in an orange font tag rendered through Html.fromHtml.
                long availableExternalMemorySize = StorageUtil.getAvailableExternalMemorySize();
                String spac = Formatter.getFileSizeDescription(availableExternalMemorySize * 1024);
                SpannableStringBuilder spannableString = new SpannableStringBuilder("剩余" + "<font color= #FE8402>" + spac + "</font>" + "可用");
                tv_showspcae.setText(Html.fromHtml(spannableString.toString()));
                ImageView dialog_cancel = v.findViewById(R.id.dialog_cancel);
                dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialogFragment.dismissDialogFragment();
                    }
                });
            }
        });
        bottomDialogFragment.setLayoutRes(R.layout.player_dialog_download_layout);//自定义布局
        bottomDialogFragment.setDimAmount(0);            //外部灰色区域
        bottomDialogFragment.setTag("BottomDialog");
        bottomDialogFragment.setCancelOutside(true);     //点击外部dismiss
        // The sheet height is the screen height minus 208dp minus the status bar, which counts as
        // at least 19dp. For example, a 2340px screen at density 3 with a 72px status bar gives
        // 2340 − 624 − 72 = 1644px.
        int statusBarHeight = ScreenDimenUtil.getInstance().getStatusBarHeight();
        statusBarHeight = Math.max(DensityUtils.dip2px(getContext(), 19), statusBarHeight);
        bottomDialogFragment.setHeight(ScreenUtils.getScreenHeight() - DensityUtils.dip2px(getContext(), 208) - statusBarHeight);
        bottomDialogFragment.show();
    }

    @Override
    public void onDestroy() {
        // Drops the listener so the host is not called after the fragment is gone, and clears the
        // album play record.
        super.onDestroy();
        mPlayRecord_Album_vid = null;
        mListener = null;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the download dialog list whenever the fragment resumes, if the dialog has been
        // opened at least once.
        if (null != mDownloadDialogAdapter) {
            mDownloadDialogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets the host redraw every row, for example after changing the data of a shown card. It does
     * nothing before initView creates the adapter.
     */
    public void refreshUI() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes one statistics log entry for the given event name, with the work, author, follow
     * state and content fields, and the page set to home_detail.
     */
    private void addVideoEvent(VideoCardViewModel model, String event_name) {
        Map<String, String> map = new HashMap<>();
        map.put("event_name", event_name);
        map.put("work_id", model.workId);
        map.put("publish_id", model.authorId);
        map.put("fans_status", model.isFollow ? "1" : "0");
        map.put("orientation", model.orientation + "");
        map.put("source_type", model.source_type + "");
        map.put("subject_ids", model.subject_ids + "");
        // Only "video_play" adds watch progress and also sends the content-click event through
        // MobclickAgent. Position 30000 of a 120000 duration gives a watch_percent of 0.25, and
        // with no player or a zero duration both values stay 0.
        if ("video_play".equals(event_name)) {
            long t_playDuration = 0;
            double t_watchPercent = 0;
            if (null != JzvdCustom.CURRENT_JZVD && JzvdCustom.CURRENT_JZVD.getDuration() > 0) {
                t_playDuration = JzvdCustom.CURRENT_JZVD.getCurrentPositionWhenPlaying();
                t_watchPercent = (double) t_playDuration / (double) JzvdCustom.CURRENT_JZVD.getDuration();
            }
            map.put("watch_percent", t_watchPercent + "");
            map.put("watch_duration", t_playDuration + "");
            map.put("video_name", model.title);
            map.put("cate_id", model.cate_id);
            // 友盟内容点击事件
            Map<String, Object> um_map = new HashMap<String, Object>();
            um_map.put("Um_Key_VideoName", model.title);
            um_map.put("Um_Key_VideoID", model.workId);
            um_map.put("Um_Key_ExposureChannel", model.cate_id);
            um_map.put("Um_Key_ExposureLocation", model.workId);
            MobclickAgent.onEventObject(getContext(), "Um_Event_ContentClick", um_map);
        }
        map.put("page", "home_detail");
        StatisticUtils.addLog(getContext(), map);
    }
}
