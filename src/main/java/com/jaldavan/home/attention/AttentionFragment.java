/*
 * Shows a follow feed: a horizontal row of followed authors above a vertical video card feed with
 * pull-to-refresh and load-more, plus a list of suggested authors that takes the place of both
 * when suggestions arrive. The view model reports back through the IAttentionView callbacks, and
 * the fragment binds each list to one of three adapters and switches which sections are visible.
 * Playback follows scrolling: currentPlayPos keeps the card picked for autoplay, a detached card
 * stops the player when it holds the playing URL, and the pause and resume hooks hold and restart
 * a video across app backgrounding. EventBus subscriptions, registered in initView and removed in
 * onDestroy, keep follow states and like and favourite counts in step with other screens, and
 * refresh the page on login or refresh events.
 */
package com.jaldavan.home.attention;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.event.AddFavEvent;
import com.jaldavan.common.event.AddLikeEvent;
import com.jaldavan.common.event.IntroFollowEvent;
import com.jaldavan.common.event.RefreshPageEvent;
import com.jaldavan.common.event.VideoCompleteEvent;
import com.jaldavan.common.recyclerview.AutoLayoutManager;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.services.listener.UserActionResultListener;
import com.jaldavan.common.utils.AutoPlayUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.attention.adapter.ProviderFollowsAdapter;
import com.jaldavan.home.attention.adapter.ProviderRecFollowsAdapter;
import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;
import com.jaldavan.home.databinding.HomeFragmentAttentionBinding;
import com.jaldavan.home.nominate.adapter.ProviderNominateAdapter;
import com.jaldavan.user.event.LoginEvent;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注
 */
@Route(path = "/home/Attention")
public class AttentionFragment extends MvvmLazyFragment<HomeFragmentAttentionBinding, AttentionViewModel> implements IAttentionView {
    /**
     * Adapter of the main video feed. It stays null until initView runs on first visibility, which
     * is why onFragmentResume checks it.
     */
    private ProviderNominateAdapter adapter;
    /**
     * Layout manager of the main feed, read by the scroll listeners for the visible item range.
     */
    private AutoLayoutManager linearLayoutManager;
    /**
     * Adapter position of the card last chosen for autoplay. -1 means none, so onFragmentResume
     * has nothing to replay. The idle scroll handler sets it, and onFollowsDataFinish sets it to
     * 0.
     */
    private int currentPlayPos = -1;
    //是否因切到后台而暂停了播放
    private boolean isPauseByEnterBackground = false;
    private ProviderFollowsAdapter mFollowsAdapter;
    private ProviderRecFollowsAdapter mRecFollowsAdapter;
    /**
     * Runs the delayed background check that onFragmentPause posts.
     */
    Handler handler = new Handler();
    /**
     * Read once in initView. When false, the title bar is made visible. When true, its layout
     * visibility is left as it is, so setHideTitleBar only matters before the first visibility.
     */
    private boolean mIsHideTitleBar;
    /**
     * Filled from the HOME_TAB argument in onFragmentFirstVisible and decides whether topSpace is
     * shown.
     */
    private boolean mHomeTab = false;
    /**
     * Keeps the flag in the fragment arguments rather than a field, so the platform keeps it when
     * it recreates the fragment. It is read back in onFragmentFirstVisible.
     */
    public static AttentionFragment newInstance(boolean homeTab) {
        AttentionFragment attentionFragment = new AttentionFragment();
        Bundle args = new Bundle();
        args.putBoolean("HOME_TAB", homeTab);
        attentionFragment.setArguments(args);
        return attentionFragment;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // An instance built without newInstance has no arguments, so getBoolean fails. The catch
        // then leaves mHomeTab false.
        try {
            mHomeTab = getArguments().getBoolean("HOME_TAB", false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (mHomeTab) {
            viewDataBinding.topSpace.setVisibility(View.VISIBLE);
        }
        initView();
    }

    //页面隐藏时 延迟500ms检查是否切到后台
    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // The check runs 500 ms after the pause and reads the app's background flag as it stands
        // then. Only a player that is still in state 5 at that moment while the app is in the
        // background is paused and flagged, so hiding the page inside the app leaves playback
        // alone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (JzvdCustom.CURRENT_JZVD != null && JzvdCustom.CURRENT_JZVD.state == 5 && BaseApplication.getInstance().isAppBackground()) {
                    //播放状态 切后台
                    JzvdCustom.goOnPlayOnPause();
                    isPauseByEnterBackground = true;
                }
            }
        }, 500);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // A video paused by backgrounding is resumed and its flag cleared. Any other resume
        // rebinds every feed card instead.
        if (JzvdCustom.CURRENT_JZVD != null && isPauseByEnterBackground) {
            JzvdCustom.goOnPlayOnResume();
            isPauseByEnterBackground = false;
        } else {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (linearLayoutManager != null && currentPlayPos > -1) {
            // Posted to the feed view so the replay runs after this callback returns, not in the
            // middle of it.
            viewDataBinding.rvNominateView.post(new Runnable() {
                @Override
                public void run() {
                    playPosition(currentPlayPos);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_attention;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected AttentionViewModel getViewModel() {
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        return ViewModelProviders.of(this).get(AttentionViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        // The retry button of the loading/error page asks the view model for a fresh first page.
        viewModel.tryToRefresh();
    }

    private void initView() {
        // Registered before the binding null check, so onDestroy always has a registration to
        // remove. A view made again after the pager dropped it is first visible again, and the
        // fragment stays registered from its first view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without a binding nothing else can be set up. The EventBus registration above is still
        // kept.
        if (viewDataBinding == null) {
            return;
        }

        if(!mIsHideTitleBar) {
            viewDataBinding.titleBar.setVisibility(View.VISIBLE);
        }
        //初始化 推荐关注数据
        viewDataBinding.rvRecfolowsView.setHasFixedSize(true);
        // The suggested-author list scrolls vertically.
        LinearLayoutManager mRecFollowManager = new LinearLayoutManager(getContext());
        viewDataBinding.rvRecfolowsView.setLayoutManager(mRecFollowManager);
        mRecFollowsAdapter = new ProviderRecFollowsAdapter();
        viewDataBinding.rvRecfolowsView.setAdapter(mRecFollowsAdapter);

        //初始化 已关注数据
        LinearLayoutManager mFollowLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // The followed-author row uses the horizontal manager created just above.
        viewDataBinding.rvFolowsView.setHasFixedSize(true);
        viewDataBinding.rvFolowsView.setLayoutManager(mFollowLayoutManager);
        mFollowsAdapter = new ProviderFollowsAdapter();
        viewDataBinding.rvFolowsView.setAdapter(mFollowsAdapter);



        viewDataBinding.rvNominateView.setHasFixedSize(true);
        // Kept in a field because the scroll listeners and onFragmentResume use it after setup.
        linearLayoutManager = new AutoLayoutManager(getContext());
        viewDataBinding.rvNominateView.setLayoutManager(linearLayoutManager);
        adapter = new ProviderNominateAdapter();
        // Page name handed to the feed adapter as it stands.
        adapter.setPageName("subcribe");
        viewDataBinding.rvNominateView.setAdapter(adapter);

        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Load-more may have been shut off by loadMoreEnd on an earlier last page, so a
            // pull-to-refresh turns it back on before requesting page one.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            viewModel.tryToRefresh();
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.loadMore();
            }
        });
        //监听播放器释放
        //当播放器在itemView中 且没有横竖屏切换的需求 使用这个方法判断视频是否销毁
        viewDataBinding.rvNominateView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // The player is expected as the first child of the card's surface_container. A
                // card with no container or no player is ignored.
                ViewGroup viewGroup = view.findViewById(com.jaldavan.home.R.id.surface_container);
                if (viewGroup == null) return;
                View childAt = viewGroup.getChildAt(0);
                if (childAt != null && childAt instanceof Jzvd) {
                    Jzvd jzvd = (Jzvd) childAt;
                    // Releases all videos only when the detached card's player holds the URL the
                    // global current player is playing and that player's screen is not 1.
                    // Scrolling a playing card out of view therefore stops it, while detaching
                    // other cards does not.
                    if (Jzvd.CURRENT_JZVD != null &&
                            jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });
        viewDataBinding.rvNominateView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With the autoplay preference off, scrolling neither picks nor starts videos.
                if (!PreferencesManager.getInstance().getAutoPlaySwitch()) return;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops, AutoPlayUtils gets the visible range and returns the
                    // position it picked. That position is stored so a later resume can replay it.
                    currentPlayPos = AutoPlayUtils.onScrollPlayVideo(recyclerView, linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Called on every vertical scroll step with the visible range and 0.2f. A step
                // with dy 0 skips it.
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });
        // The load-state views wrap the refresh layout. showLoading stays up until a data callback
        // shows content, and initModel starts the first request.
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        viewModel.initModel();
    }

    /**
     * Must be called before the fragment is first visible, because initView reads the flag only
     * once.
     */
    public void setHideTitleBar(boolean hideTitleBar) {
        mIsHideTitleBar = hideTitleBar;
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        // The message is not shown. Only the adapter's load-more footer switches to its failure
        // state.
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onLoadMoreEmpty() {
        // Ends loading on the refresh layout, not on the adapter's load-more module.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh) {
        // A refresh replaces the whole list and ends the pull animation. A later page appends. An
        // empty later page, for example a third page of 0 items, calls loadMoreEnd, so no further
        // onLoadMore fires.
        if (isRefresh) {
            adapter.setNewInstance(dataList);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            if (dataList.size() > 0) {
                adapter.addData(dataList);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
        //如果展示了推荐关注时 返回来
        viewDataBinding.rvRecfolowsLayout.setVisibility(View.GONE);
        // Any feed result, even an empty page, hides the suggestions and shows the feed and the
        // followed row again.
        viewDataBinding.rvNominateView.setVisibility(View.VISIBLE);
        viewDataBinding.rvFolowsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFollowsDataFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh) {
        // The followed row is replaced on every call. isRefresh is not used here.
        mFollowsAdapter.setNewInstance(dataList);
        viewDataBinding.rvNominateView.post(new Runnable() {
            @Override
            public void run() {
                // Scrolls the feed to the top and tries to start its first attached card once the
                // post runs. currentPlayPos is set to 0 at once, so a resume before then also
                // targets 0.
                viewDataBinding.rvNominateView.smoothScrollToPosition(0);
                playPosition(0);
            }
        });
        currentPlayPos = 0;
        //已关注数据多于5个时 显示查看更多
        if (null != mFollowsAdapter.getData() && mFollowsAdapter.getData().size() > 5) {
            viewDataBinding.tvAttentionMore.setVisibility(View.VISIBLE);
            viewDataBinding.tvAttentionMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/home/attention").withBoolean("isFollow",true).navigation();
                }
            });
        }else {
            viewDataBinding.tvAttentionMore.setVisibility(View.GONE);
        }
        mFollowsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRecFollowsDataFinish(ArrayList<BaseCustomViewModel> viewModels, boolean isRefresh) {
        // A null or empty suggestion list returns at once, so the visible sections and the button
        // handler stay as they were.
        if(BaseTypeUtils.isListEmpty(viewModels)) {
            return;
        }

        if (isRefresh) {
            mRecFollowsAdapter.setNewData(viewModels);
        } else {
            mRecFollowsAdapter.addData(viewModels);
        }
        //如果有推荐关注数据，则隐藏推荐视频信息流和已关注，显示推荐关注信息流
        viewDataBinding.rvRecfolowsLayout.setVisibility(View.VISIBLE);
        // Suggestions take over: the feed and the followed row are hidden until the next
        // onDataLoadFinish.
        viewDataBinding.rvNominateView.setVisibility(View.GONE);
        viewDataBinding.rvFolowsLayout.setVisibility(View.GONE);

        mRecFollowsAdapter.notifyDataSetChanged();

        //获取需要关注uid
        String uids = "";
        // Joins the uid of every suggested author in the adapter with commas. For example, uids a,
        // b and c give "a,b,c". The cast requires each item in this adapter to be a
        // RecFollowsViewModel.
        for (int i = 0; i < mRecFollowsAdapter.getData().size(); i++) {
            RecFollowsViewModel recFollowsViewModel = (RecFollowsViewModel) mRecFollowsAdapter.getData().get(i);
            if (TextUtils.isEmpty(uids)){
                uids = recFollowsViewModel.uid;
            } else {
                uids += "," + recFollowsViewModel.uid;
            }
        }
        // Captured for the click handler, so a click follows the uids of every batch added so far.
        final String finalUids = uids;
        viewDataBinding.btnOnkeyAttention.setOnClickListener(v -> {
            // The follow request goes through the user service found by ARouter. Its result
            // arrives in the listener below.
            ARouter.getInstance().navigation(IUserService.class).onAttentionRequest(finalUids, true, new UserActionResultListener() {
                @Override
                public void onUserActionResult(Boolean result) {
                    // On success, each suggested author is marked followed and the list is set
                    // again so the rows show the new state. The button then reports the count, for
                    // example 4 authors.
                    if (result) {
                        List<BaseCustomViewModel> list = new ArrayList<>();
                        for (BaseCustomViewModel viewModel : mRecFollowsAdapter.getData()) {
                            if (viewModel instanceof RecFollowsViewModel) {
                                RecFollowsViewModel recFollowsViewModel = (RecFollowsViewModel) viewModel;
                                recFollowsViewModel.isFollow = true;
                                list.add(recFollowsViewModel);
                            }
                        }
                        //刷新adapter完成按钮显示文案更新
                        mRecFollowsAdapter.setList(list);
                        // The count comes from the adapter's full list.
                        viewDataBinding.btnOnkeyAttention.setText("已关注" + list.size() + "个作者，去看视频");
                    }
                    // Runs whatever the result. After the first answer, the button only refreshes
                    // the page, so a failed follow also turns it into a refresh button.
                    mRecFollowsAdapter.notifyDataSetChanged();
                    //更新按钮点击处理
                    viewDataBinding.btnOnkeyAttention.setOnClickListener(v1 -> {
                        viewModel.tryToRefresh();
                    });
                }
            });
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // AutoPlayUtils.positionInList is static and shared, so it is reset here together with
        // releasing the global player.
        AutoPlayUtils.positionInList = -1;
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }


    /**
     * position is an index among attached children, not an adapter position. The two match only
     * when adapter item 0 is the first visible one: if item 3 is first visible, index 0 is item 3.
     * A player starts only from state 0, by clicking its start button, and nothing happens while
     * autoplay is off or the page is not visible to the user.
     */
    private void playPosition(int position) {
        if (!PreferencesManager.getInstance().getAutoPlaySwitch() || !isUserVisible) return;
        View childAt = viewDataBinding.rvNominateView.getChildAt(position);
        if (childAt == null) return;
        ViewGroup viewGroup = childAt.findViewById(com.jaldavan.common.R.id.surface_container);
        if (viewGroup == null) return;
        View view = viewGroup.getChildAt(0);
        if (view == null) return;
        if (view instanceof Jzvd) {
            Jzvd jzvdStd = (Jzvd) view;
            if (jzvdStd.state == 0) {
                jzvdStd.startButton.performClick();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntroFollowEvent(IntroFollowEvent event) {
        //个人中心简介中的关注 取消关注 列表对应 topic 数据改变
        refreshFollow(event.authorId, event.isFollow);
    }

    /**
     * The data of every card by this author is updated first, so cards bound later show the new
     * state. Only the visible cards then get their label redrawn.
     */
    private void refreshFollow(String authorId, boolean isFollow) {
        //更新列表数据的关注状态
        for (BaseCustomViewModel viewModel : adapter.getData()) {
            if (viewModel instanceof VideoCardViewModel) {
                VideoCardViewModel videoCardViewModel = (VideoCardViewModel) viewModel;
                if (videoCardViewModel.authorId.equals(authorId)) {
                    videoCardViewModel.isFollow = isFollow;
                }
            }
        }
        //刷新 topic 关注按钮
        if (viewDataBinding.rvNominateView == null) return;
        // Visible positions are adapter positions. A child index is found by subtracting the first
        // visible position.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) viewDataBinding.rvNominateView.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            // Skips -1, which the layout manager returns when nothing is visible, and any position
            // past the data.
            if (i < 0 || i >= adapter.getData().size()) continue;
            BaseCustomViewModel viewModel = adapter.getData().get(i);
            if (viewModel instanceof VideoCardViewModel) {
                VideoCardViewModel videoCardViewModel = (VideoCardViewModel) viewModel;
                if (videoCardViewModel.authorId.equals(authorId)) {
                    //在recycleview可见时才获取view
                    View view = viewDataBinding.rvNominateView.getChildAt(i - firstVisibleItemPosition);
                    if (view == null) continue;
                    TextView upSupportCount = view.findViewById(R.id.tv_upper_attention);
                    if (upSupportCount == null) continue;
                    // Followed cards show the followed label in gray, and others show "+关注" in
                    // red.
                    if (videoCardViewModel.isFollow) {
                        upSupportCount.setText("已关注");
                        upSupportCount.setTextColor(Color.parseColor("#999999"));
                    } else {
                        upSupportCount.setText("+关注");
                        upSupportCount.setTextColor(Color.parseColor("#FB010D"));
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFavEvent(AddFavEvent event) {
        // Flag 1 updates favourite counts, and 2 updates like counts, in refreshFavOrLikeNum.
        refreshFavOrLikeNum(1, event.workId, event.num);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddLikeEvent(AddLikeEvent event) {
        refreshFavOrLikeNum(2, event.workId, event.num);
    }

    /**
     * Only a card that is visible and has its view attached gets its stored count and text
     * changed, and the method stops at the first matching card. For example, a like event with num
     * 12 for a visible work sets supportCount to 12 and its label to "12". The same event for an
     * off-screen work changes nothing.
     */
    private void refreshFavOrLikeNum(int flag, String workId, int num) {
        if (viewDataBinding.rvNominateView == null) return;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) viewDataBinding.rvNominateView.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        //刷新可见item的收藏数或点赞数 flag为1时收藏 否则点赞
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            if (i < 0 || i >= adapter.getData().size()) continue;
            BaseCustomViewModel viewModel = adapter.getData().get(i);
            if (viewModel instanceof VideoCardViewModel) {
                VideoCardViewModel videoCardViewModel = (VideoCardViewModel) viewModel;
                if (videoCardViewModel.workId.equals(workId)) {
                    //在recycleview可见时才获取view
                    View view = viewDataBinding.rvNominateView.getChildAt(i - firstVisibleItemPosition);
                    if (view == null) continue;
                    if (flag == 1) {
                        TextView favCount = view.findViewById(R.id.tv_video_fav);
                        if (favCount == null) return;
                        videoCardViewModel.favCount = num;
                        favCount.setText(String.valueOf(num));
                    } else {
                        TextView upSupportCount = view.findViewById(R.id.up_count_txt);
                        if (upSupportCount == null) return;
                        videoCardViewModel.supportCount = num;
                        upSupportCount.setText(String.valueOf(num));
                    }
                    return;
                }
            }
        }
    }

    /**
     * Set only through setUserVisibleHint and false until then. While false, both autoplay and
     * loop play do nothing.
     */
    private boolean isUserVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCompleteEvent(VideoCompleteEvent event) {
        // Loop play runs only when its preference is on and the page is visible to the user.
        if (!PreferencesManager.getInstance().getLoopPlaySwitch() || !isUserVisible) return;
        String workId = event.workId;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) viewDataBinding.rvNominateView.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            if (i < 0 || i >= adapter.getData().size()) continue;
            BaseCustomViewModel viewModel = adapter.getData().get(i);
            if (viewModel instanceof VideoCardViewModel) {
                VideoCardViewModel videoCardViewModel = (VideoCardViewModel) viewModel;
                if (videoCardViewModel.workId.equals(workId)) {
                    //播放完成后滚动到下一个并开始播放
                    View view = viewDataBinding.rvNominateView.getChildAt(i - firstVisibleItemPosition + 1);
                    if (view == null) continue;
                    viewDataBinding.rvNominateView.smoothScrollToPosition(i + 1);
                    ViewGroup viewGroup = view.findViewById(com.jaldavan.common.R.id.surface_container);
                    if (viewGroup == null) continue;
                    View childAt = viewGroup.getChildAt(0);
                    if (childAt != null && childAt instanceof Jzvd) {
                        ((Jzvd) childAt).startButton.performClick();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPageEvent(RefreshPageEvent event) {
        // Refreshes only once a view model has been created.
        if (viewModel != null) {
            viewModel.tryToRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginEvent event) {
        // A login reloads the page the same way, again only once a view model exists.
        if (viewModel != null) {
            viewModel.tryToRefresh();
        }
    }
}
