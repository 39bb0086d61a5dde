/*
 * Shows a refreshable, paged feed of video cards and other items, plays videos automatically when
 * enabled, and reports item exposure to analytics. The first visible callback builds the list,
 * registers for EventBus and asks the view model for data; the view model then calls back through
 * onDataLoadFinish, onLoadMoreEmpty or onLoadMoreFailure. Scroll listeners pick which video plays,
 * release videos that scroll away, and move items into the adapter's exposure lists. EventBus
 * handlers patch follow, comment, favourite and like state into the models and into the rows on
 * screen. Pause and resume work together through isPauseByEnterBackground to keep playback going
 * across a trip to the background.
 */
package com.jaldavan.home.nominate;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jzvd.Jzvd;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.CategoryBean;
import com.jaldavan.common.bean.ExpItem;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.event.AddCommentEvent;
import com.jaldavan.common.event.AddFavEvent;
import com.jaldavan.common.event.AddLikeEvent;
import com.jaldavan.common.event.IntroFollowEvent;
import com.jaldavan.common.event.VideoCompleteEvent;
import com.jaldavan.common.recyclerview.AutoLayoutManager;
import com.jaldavan.common.utils.AdFreeUtil;
import com.jaldavan.common.utils.AutoPlayUtils;
import com.jaldavan.common.utils.MobRecAgent;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeFragmentNominateBinding;
import com.jaldavan.home.databinding.HomeItemBannerViewBinding;
import com.jaldavan.home.nominate.adapter.ProviderNominateAdapter;
import com.jaldavan.home.nominate.bean.viewmodel.AdFreeViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Builds its list in initView, which must run before the adapter, layout manager and scroll
 * listeners used by the other handlers exist.
 */
public class NominateFragment extends MvvmLazyFragment<HomeFragmentNominateBinding, NominateViewModel> implements INominateView{

    private ProviderNominateAdapter adapter;
    private AutoLayoutManager linearLayoutManager;
    /**
     * Child index of the video last chosen for autoplay; -1 means none, so onFragmentResume skips
     * replaying.
     */
    private int currentPlayPos = -1;
    /**
     * Set only by the delayed check in onFragmentPause, and cleared once onFragmentResume resumes
     * that player.
     */
    private boolean isPauseByEnterBackground = false;

    /**
     * Created when the fragment is constructed, so the delayed pause check runs on that thread's
     * looper.
     */
    Handler handler = new Handler();

    private CategoryBean.SubCategoryBean mCurrentCategoryBean;
    /**
     * Holds the loaded items without the ad-free card that onDataLoadFinish may insert, so
     * afterReward can put the list back without it.
     */
    public List<BaseCustomViewModel> cacheAdapterDatas = new ArrayList<>();

    public static NominateFragment newInstance() {
        return new NominateFragment();
    }

    /**
     * Must be called before the first visible callback, because initView reads it to choose the
     * layout and the category id sent to the view model.
     */
    public void setCurrentCategory(CategoryBean.SubCategoryBean categoryBean) {
        mCurrentCategoryBean = categoryBean;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    @Override
    protected void onFragmentResume() {
        // If the player was paused by the background check, resume it instead of rebinding;
        // otherwise rebind the rows, or build everything when the first visible callback has not
        // yet created the adapter.
        super.onFragmentResume();
        if (JzvdCustom.CURRENT_JZVD != null && isPauseByEnterBackground) {
            JzvdCustom.goOnPlayOnResume();
            isPauseByEnterBackground = false;
        } else {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                initView();
            }
        }

        // Posting waits for the list to lay out, so the child at currentPlayPos exists when
        // playPosition looks it up.
        if (linearLayoutManager != null && currentPlayPos > -1) {
            viewDataBinding.rvNominateView.post(() -> {
                playPosition(currentPlayPos);
            });
        }
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // Waits 500 ms so the application has time to report whether it really went to the
        // background before the player is paused.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Leaves playback alone unless a current player exists, its state field is 5 and
                // the app is in the background.
                if (!(JzvdCustom.CURRENT_JZVD != null
                        && JzvdCustom.CURRENT_JZVD.state == 5
                        && BaseApplication.getInstance().isAppBackground())) {
                    return;
                }
                JzvdCustom.goOnPlayOnPause();
                isPauseByEnterBackground = true;
            }
        }, 500);
    }

    private void initView() {
        // Registration happens before the binding check, so event handlers stay subscribed even if
        // this call returns early.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (viewDataBinding == null) {
            return;
        }
        viewDataBinding.rvNominateView.setHasFixedSize(true);
        linearLayoutManager = new AutoLayoutManager(getContext());
        // Category id "12" gets a two-column staggered grid with gap handling off; all other
        // categories use the vertical AutoLayoutManager, which is still created so
        // onFragmentResume sees a non-null manager.
        if (null != mCurrentCategoryBean && "12".equals(mCurrentCategoryBean.getId())) {
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
            gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            viewDataBinding.rvNominateView.setLayoutManager(gridLayoutManager);
        } else {
            viewDataBinding.rvNominateView.setLayoutManager(linearLayoutManager);
        }
        //绑定适配器
        adapter = new ProviderNominateAdapter();
        adapter.setPageName("home");
        adapter.setAdapterCallback(new ProviderNominateAdapter.AdapterCallback() {
            // Puts the cached list back into the adapter, which drops the ad-free card because the
            // cache was filled before the card was inserted.
            @Override
            public void afterReward() {
                if (!BaseTypeUtils.isListEmpty(cacheAdapterDatas)){
                    Log.e("dev-a","刷新列表 + "+cacheAdapterDatas.size());
                    adapter.setNewData(cacheAdapterDatas);
                }
            }
        });
        viewDataBinding.rvNominateView.setAdapter(adapter);

        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh and load-more just forward to the view model; results come back through
        // onDataLoadFinish and the load-more callbacks.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.tryToRefresh();
        });
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());

        viewDataBinding.rvNominateView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Rows without a surface container hold no player and are ignored.
                ViewGroup vg = view.findViewById(R.id.surface_container);
                if (vg == null) {
                    return;
                }
                /**找到videoitem*/
                Jzvd jzvd = (Jzvd) vg.getChildAt(0);
                //判断当前播放的是否是滑出去的item？是的话释放release
                if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                        Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl() != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) &&
                        Jzvd.CURRENT_JZVD != null &&
                        Jzvd.CURRENT_JZVD.screen != 1) {
                    // Releases playback only when the detached row holds the URL now playing and
                    // the current player's screen value is not 1.
                    Jzvd.releaseAllVideos();
                }
            }
        });
        viewDataBinding.rvNominateView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Work is done only when scrolling stops, so autoplay and exposure reports run
                // once per scroll and not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(PreferencesManager.getInstance().getAutoPlaySwitch()) {
                        int[] range = getVisibleRange();
                        // AutoPlayUtils picks a video among the visible positions to start, and
                        // its result is kept so onFragmentResume can replay the same position.
                        currentPlayPos = AutoPlayUtils.onScrollPlayVideo(recyclerView, range[0], range[1]);
                    }

                    // Asks the adapter which collected exposure items qualify and sends one report
                    // for each.
                    List<ExpItem> expItems = adapter.getExposureList(adapter.getExpDatas());

                    if (!BaseTypeUtils.isListEmpty(expItems)){
                        for (ExpItem item : expItems){
                            onExposeReport(item);
                        }
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //竖直方向有滚动
                if (dy != 0) {
                    int[] range = getVisibleRange();
                    AutoPlayUtils.onScrollReleaseAllVideos(range[0], range[1], 0.2f);
                }

                // Moves each collected item that passes the adapter's exposure check into
                // expDatas; Iterator.remove is used because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException.
                Iterator<ExpItem> iter = adapter.getCollectDatas().iterator();
                while (iter.hasNext()) {
                    ExpItem item = iter.next();
                    boolean isCheck = adapter.innerCheckExposureData(item);

                    if (isCheck){

                        // Title and id are read only for the log line below.
                        String title="",itemId="";

                        if (item.data!=null){
                            VideoCardViewModel videoCardViewModel = (VideoCardViewModel)item.data;
                            if (videoCardViewModel!=null){
                                title = videoCardViewModel.title;
                                itemId = videoCardViewModel.workId;
                            }
                        }

                        Log.e("dev-b","添加曝光item"+item+" title:"+title+" itemId:"+itemId);

                        // A startTime of 0 means not yet stamped, so an item that is checked again
                        // keeps its first exposure time.
                        if (item.startTime == 0) {
                            item.startTime = System.currentTimeMillis();
                        }
                        adapter.expDatas.add(item);
                        iter.remove();
                    }
                }
            }

        });

        // Shows the loading state over the refresh layout until onDataLoadFinish calls
        // showContent.
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        // The category id has to be set before initModel, so the first request is made for this
        // category.
        if (mCurrentCategoryBean != null){
            viewModel.setCate_id(mCurrentCategoryBean.getId());
        }
        viewModel.initModel();
    }

    /**
     * Inflates the banner row with attachToRoot false, so it gets list layout params but is not
     * added to the list.
     */
    private View getHeaderView() {
        HomeItemBannerViewBinding viewBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.home_item_banner_view, viewDataBinding.rvNominateView, false);
        return viewBinding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_nominate;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected NominateViewModel getViewModel() {
        // Scoped to this fragment, so the view model outlives configuration changes of this
        // fragment only.
        return ViewModelProviders.of(this).get(NominateViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        viewModel.tryToRefresh();
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        // Passing false marks the load-more as failed in the footer; the message is not shown.
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        // Tells the footer there is no more data, so load-more stops firing.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> viewModels, boolean isRefresh) {
        // A refresh replaces the whole list and restarts autoplay at the top; a load-more appends
        // to both the cache and the adapter.
        if (isRefresh) {

            cacheAdapterDatas.clear();
            cacheAdapterDatas.addAll(viewModels);

            //免广告卡片插入到推荐中
            if (mCurrentCategoryBean != null && mCurrentCategoryBean.getId().equals("2")) {

                if (AdFreeUtil.showAdFreeCard() && viewModels.size() >= 2)
                    {
                        AdFreeViewModel itemModel = new AdFreeViewModel();

                        // Integer division by 60, so a stored 600 gives 10 and 90 gives 1; the
                        // same number goes into the title and the subtitle.
                        int dividerAdTime = PreferencesManager.getInstance().getAdFreeDividerTime() / 60;
                        itemModel.title="免"+dividerAdTime+"分钟广告";
                        itemModel.subTitle="看完此视频"+dividerAdTime+"分钟无广告";

                        Log.e("dev-a","viewModels.size() --> "+viewModels.size());
                        // Inserted at index 2, after the first two items, so the exposure loop
                        // below never counts the card.
                        viewModels.add(2,itemModel);

                    }
            }


            adapter.setNewInstance(viewModels);

            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
            // Starts the first visible video after layout, and currentPlayPos records 0 so a later
            // resume replays it.
            viewDataBinding.rvNominateView.post(() -> {
                playPosition(0);
            });
            currentPlayPos = 0;

            // The first two items are on screen before any scroll, so their exposure is logged
            // here instead of by the scroll listener; only video cards are logged.
            for (int i = 0; i < 2 && i < viewModels.size(); i++) {
                BaseCustomViewModel item = viewModels.get(i);

                if (item instanceof VideoCardViewModel) {
                    VideoCardViewModel model = (VideoCardViewModel) item;
                    Map<String, String> param = new HashMap<>();

                    param.put("event_name", "video_exposure");
                    param.put("work_id", model.workId);
                    param.put("publish_id", model.authorId);
                    param.put("fans_status", model.isFollow ? "1" : "0");
                    param.put("page", "home");

                    StatisticUtils.addLog(getContext(),param);
                }
            }

        } else {
            cacheAdapterDatas.addAll(viewModels);
            adapter.addData(viewModels);

            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared autoplay position so the next list does not resume a stale index.
        AutoPlayUtils.positionInList = -1;
        /**释放掉视频*/
        Jzvd.releaseAllVideos();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The position is a child index among attached rows, not an adapter position, so 0 means the
     * first row on screen.
     */
    private void playPosition(int position) {
        if (!PreferencesManager.getInstance().getAutoPlaySwitch()) {
            return;
        }
        View view = viewDataBinding.rvNominateView.getChildAt(position);
        if (view != null) {
            ViewGroup surfaceContainer = (ViewGroup) view.findViewById(com.jaldavan.common.R.id.surface_container);
            if(surfaceContainer == null)
                return;
            View child = surfaceContainer.getChildAt(0);
            if (child != null && child instanceof Jzvd) {
                Jzvd jzvd = (Jzvd) child;
                // Starts the player by clicking its start button only when its state field is 0,
                // so a video already playing or paused is left as it is.
                if (jzvd.state == 0) {
                    jzvd.startButton.performClick();
                }
            }
        }
    }


    /**
     * Sends a video exposure to the statistics log for every video card, and also sends a rec
     * event through MobRecAgent when the card has trace info; items that are not video cards send
     * nothing.
     */
    private void onExposeReport(ExpItem expItem) {
            if (expItem == null) {
                return;
            }

            Object o = expItem.data;
            if (o instanceof VideoCardViewModel) {
                VideoCardViewModel videoCardViewModel = (VideoCardViewModel) o;

                String recId,traceinfo;
                // An empty traceId falls back to a fixed recId string, so the rec event always has
                // one.
                if (TextUtils.isEmpty(videoCardViewModel.traceId)) {
                    recId = "Alibaba";
                } else {
                    recId = videoCardViewModel.traceId;
                }

                traceinfo = videoCardViewModel.traceInfo;

                if (!TextUtils.isEmpty(traceinfo)) {
                    // The category id is sent prefixed with "a"; with no current category it
                    // becomes just "a".
                    String cateId = "";
                    if (mCurrentCategoryBean != null) {
                        cateId = mCurrentCategoryBean.getId();
                    }

                    Map<String, String> taobaoUtParams = new HashMap<>();

                    taobaoUtParams.put("page_id", "VideoCardProvider");
                    taobaoUtParams.put("module_id", "module-home");
                    taobaoUtParams.put("work_id", videoCardViewModel.workId);
                    taobaoUtParams.put("work_name", videoCardViewModel.title);
                    // The exposure position is sent as text, e.g. 7 becomes "7".
                    taobaoUtParams.put("position_id", expItem.position + "");
                    MobRecAgent.onRecEvent(getContext(), recId, traceinfo, videoCardViewModel.workId, "video", taobaoUtParams,
                            MobRecAgent.BHV_EVT_TYPE.expose, "1", "101", "a" + cateId);
                }

            Map<String, String> param = new HashMap<>();

            param.put("event_name", "video_exposure");
            param.put("work_id", videoCardViewModel.workId);
            param.put("publish_id", videoCardViewModel.authorId);
            param.put("fans_status", videoCardViewModel.isFollow ? "1" : "0");
            param.put("orientation", videoCardViewModel.orientation + "");
            param.put("source_type", videoCardViewModel.source_type + "");
            param.put("subject_ids", videoCardViewModel.subject_ids + "");
            param.put("page", "home");

            StatisticUtils.addLog(getContext(),param);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntroFollowEvent(IntroFollowEvent introFollowEvent) {
        refreshFollow(introFollowEvent.authorId, introFollowEvent.isFollow);
    }

    /**
     * Updates the follow flag on every loaded card by that author, then repaints only the follow
     * labels of rows that are on screen.
     */
    private void refreshFollow(String authorId, boolean isFollow) {
        for (BaseCustomViewModel model : adapter.getData()) {
            if (model instanceof VideoCardViewModel) {
                VideoCardViewModel videoCardViewModel = (VideoCardViewModel) model;
                if (videoCardViewModel.authorId.equals(authorId)) {
                    videoCardViewModel.isFollow = isFollow;
                }
            }
        }
        if (viewDataBinding.rvNominateView != null) {
            int[] range = getVisibleRange();
            int firstPosition = range[0];
            int lastPosition = range[1];
            // A first position of -1 means nothing is visible, and the loop does not run.
            for (int i = firstPosition; i >= 0 && i <= lastPosition; i++) {
                BaseCustomViewModel model = adapter.getData().get(i);
                if (model instanceof VideoCardViewModel) {
                    VideoCardViewModel videoCardViewModel = (VideoCardViewModel) model;
                    if (videoCardViewModel.authorId.equals(authorId)) {
                        // Converts the adapter position to a child index by subtracting the first
                        // visible position: with first 4 and i 6 the row is child 2.
                        View itemView = viewDataBinding.rvNominateView.getChildAt(i - firstPosition);
                        if (itemView != null) {
                            TextView followTv = itemView.findViewById(R.id.tv_upper_attention);
                            if (followTv != null) {
                                // Followed authors show a grey "已关注" label and the rest a red
                                // "+关注" label.
                                if (videoCardViewModel.isFollow) {
                                    followTv.setText("已关注");
                                    followTv.setTextColor(Color.parseColor("#999999"));
                                } else {
                                    followTv.setText("+关注");
                                    followTv.setTextColor(Color.parseColor("#FB010D"));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first and last visible adapter positions. For the staggered grid it takes the
     * smallest non-negative first position and the largest last position over the spans: firsts
     * {3, -1} and lasts {7, 8} give {3, 8}; with nothing visible both stay -1.
     */
    private int[] getVisibleRange() {
        RecyclerView.LayoutManager lm = viewDataBinding.rvNominateView.getLayoutManager();
        if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sg = (StaggeredGridLayoutManager) lm;
            int first = -1, last = -1;
            for (int p : sg.findFirstVisibleItemPositions(null)) {
                if (p >= 0 && (first < 0 || p < first)) first = p;
            }
            for (int p : sg.findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return new int[]{first, last};
        }
        // Any layout manager that is not staggered is treated as a LinearLayoutManager, which
        // AutoLayoutManager is expected to be.
        LinearLayoutManager ll = (LinearLayoutManager) lm;
        return new int[]{ll.findFirstVisibleItemPosition(), ll.findLastVisibleItemPosition()};
    }

    /**
     * Mirrors the visibility hint and gates loop playback in onVideoCompleteEvent.
     */
    private boolean isUserVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommentEvent(AddCommentEvent addCommentEvent) {
        // Only a matching row on screen changes: its count goes up by one in the model and the
        // label, and the loop stops at the first such row, so a card that is off screen keeps its
        // old count.
        if (viewDataBinding.rvNominateView != null) {
            int[] range = getVisibleRange();
            int firstPosition = range[0];
            int lastPosition = range[1];
            for (int i = firstPosition; i >= 0 && i <= lastPosition; i++) {
                BaseCustomViewModel model = adapter.getData().get(i);
                if (model instanceof VideoCardViewModel) {
                    VideoCardViewModel videoCardViewModel = (VideoCardViewModel) model;
                    if (videoCardViewModel.workId.equals(addCommentEvent.workId)) {
                        View itemView = viewDataBinding.rvNominateView.getChildAt(i - firstPosition);
                        if (itemView != null) {
                            TextView commentTv = itemView.findViewById(R.id.comment_count_txt);
                            if (commentTv != null) {
                                videoCardViewModel.commentCount++;
                                commentTv.setText(String.valueOf(videoCardViewModel.commentCount));
                                break;
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * Type 1 selects the favourite views in refreshFavOrLikeNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFavEvent(AddFavEvent addFavEvent) {
        refreshFavOrLikeNum(1, addFavEvent.workId, addFavEvent.isFav, addFavEvent.num);
    }


    /**
     * Type 2 selects the like views, and isLike is passed in the isFav slot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddLikeEvent(AddLikeEvent addLikeEvent) {
        refreshFavOrLikeNum(2, addLikeEvent.workId, addLikeEvent.isLike, addLikeEvent.num);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCompleteEvent(VideoCompleteEvent videoCompleteEvent) {
        // Loop playback runs only when the loop switch is on and this page is visible to the user.
        if (PreferencesManager.getInstance().getLoopPlaySwitch() && isUserVisible) {
            String completeWorkId = videoCompleteEvent.workId;
            int[] range = getVisibleRange();
            int firstPosition = range[0];
            int lastPosition = range[1];
            for (int i = firstPosition; i >= 0 && i <= lastPosition; i++) {
                BaseCustomViewModel model = adapter.getData().get(i);
                if (model instanceof VideoCardViewModel) {
                    VideoCardViewModel videoCardViewModel = (VideoCardViewModel) model;
                    if(videoCardViewModel.workId.equals(completeWorkId)){
                        // The child after the finished row is the next video: with first 3 and a
                        // finish at 4 it takes child 2, scrolls to position 5 and clicks that
                        // row's start button.
                        View itemView = viewDataBinding.rvNominateView.getChildAt(i - firstPosition+1);
                        if(itemView != null){
                            viewDataBinding.rvNominateView.smoothScrollToPosition(i+1);
                            ViewGroup surfaceContainer = (ViewGroup) itemView.findViewById(com.jaldavan.common.R.id.surface_container);
                            if (surfaceContainer != null) {
                                View child = surfaceContainer.getChildAt(0);
                                if (child != null && child instanceof Jzvd) {
                                    Jzvd jzvd = (Jzvd) child;
                                    jzvd.startButton.performClick();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the flag, icon and count of the first on-screen row whose work id matches; type 1
     * updates favourites and any other value updates likes.
     */
    private void refreshFavOrLikeNum(int type, String workId, boolean isFav, int num) {
        if (viewDataBinding.rvNominateView != null) {
            int[] range = getVisibleRange();
            int firstPosition = range[0];
            int lastPosition = range[1];
            for (int i = firstPosition; i >= 0 && i <= lastPosition; i++) {
                BaseCustomViewModel model = adapter.getData().get(i);
                if (model instanceof VideoCardViewModel) {
                    VideoCardViewModel videoCardViewModel = (VideoCardViewModel) model;
                    if (videoCardViewModel.workId.equals(workId)) {
                        View itemView = viewDataBinding.rvNominateView.getChildAt(i - firstPosition);
                        if (itemView != null) {
                            if (type == 1) {
                                TextView cancelFavTxt = itemView.findViewById(R.id.tv_video_fav);
                                if (cancelFavTxt != null) {
                                    videoCardViewModel.isFav = isFav;
                                    cancelFavTxt.setCompoundDrawablesWithIntrinsicBounds(
                                            getActivity().getResources().getDrawable(isFav ? R.mipmap.item_fav_sel : R.mipmap.item_fav_normal),
                                            null,
                                            null,
                                            null);
                                    // The count is taken from the event as given and is not worked
                                    // out from the old value.
                                    videoCardViewModel.favCount = num;
                                    cancelFavTxt.setText(String.valueOf(num));
                                }
                            } else {
                                TextView cancelLikeTxt = itemView.findViewById(R.id.up_count_txt);
                                if (cancelLikeTxt != null) {
                                    videoCardViewModel.isLike = isFav;
                                    cancelLikeTxt.setCompoundDrawablesWithIntrinsicBounds(
                                            getActivity().getResources().getDrawable(isFav ? R.mipmap.dianzan : R.mipmap.dianzan_normal),
                                            null,
                                            null,
                                            null);
                                    videoCardViewModel.supportCount = num;
                                    cancelLikeTxt.setText(String.valueOf(num));
                                }
                            }
                            // Stops after the first matching row that is on screen, so later
                            // duplicates of the same work are left as they are.
                            break;
                        }
                    }
                }
            }
        }
    }
}
