/*
 * Shows a paged, threaded comment list for a work or album episode and lets the user like, reply
 * and post. Loaded pages arrive through the ICommentView callbacks, chiefly onDataLoadFinish,
 * which accumulates top-level comments in datas. dataSort flattens datas into data, the same list
 * the adapter renders, so rebuilt threads reach the screen through dataSort followed by an adapter
 * notify. Likes change the beans locally and then call a like endpoint, while posting goes through
 * a newly built input dialog to addComment, the view model's submitComment, and then a refresh and
 * analytics logs. The work and album ids must be set before the fragment is first visible, and the
 * EventBus registration spans onCreate to onDestroy so episode changes can re-query the list.
 */
package com.jaldavan.player.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.loadsir.EmptyCommentCallback;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.LogUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.comment.CommentDialogMutiAdapter;
import com.jaldavan.common.comment.RecyclerViewUtil;
import com.jaldavan.common.comment.bean.CommentMoreBean;
import com.jaldavan.common.comment.bean.FirstLevelBean;
import com.jaldavan.common.comment.bean.SecondLevelBean;
import com.jaldavan.common.comment.dialog.InputTextMsgDialog;
import com.jaldavan.common.comment.listener.SoftKeyBoardListener;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.event.AddCommentEvent;
import com.jaldavan.common.event.AlbumChangeEpisodeEvent;
import com.jaldavan.common.event.IntroFollowEvent;
import com.jaldavan.common.event.UpdateCommentEvent;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.MobRecAgent;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.common.views.EmptyView;
import com.jaldavan.player.R;
import com.jaldavan.player.bean.CommentResultBean;
import com.jaldavan.player.comment.CommentViewModel;
import com.jaldavan.player.comment.ICommentListener;
import com.jaldavan.player.comment.ICommentView;
import com.jaldavan.player.databinding.CommentFragmentLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Built on MvvmLazyFragment, so nothing is set up until the fragment is first visible; the
 * ICommentView callbacks onDataLoadFinish, showEmpty, onLoadMoreFailure and onLoadMoreEmpty are
 * how loaded comment pages reach the list.
 */
public class CommentFragment extends MvvmLazyFragment<CommentFragmentLayoutBinding, CommentViewModel>
        implements ICommentView {
    /**
     * Flat row list that the adapter is constructed over and renders directly; dataSort rebuilds
     * it from datas, so edits to it need an adapter notify afterwards to show.
     */
    private List<MultiItemEntity> data = new ArrayList<>();

    /**
     * Top-level comments in load order, accumulated across pages and cleared only on a fresh
     * first-page result; each bean's position is an index into this list.
     */
    private List<FirstLevelBean> datas = new ArrayList<>();

    private CommentDialogMutiAdapter bottomSheetAdapter;
    private BottomSheetDialog bottomSheetDialog;

    private RecyclerView rv_dialog_lists;

    private float slideOffset = 0;

    private InputTextMsgDialog inputTextMsgDialog;

    private SoftKeyBoardListener mKeyBoardListener;

    private String content = "我听见你的声音，有种特别的感觉。让我不断想，不敢再忘记你。如果真的有一天，爱情理想会实现，我会加倍努力好好对你，永远不改变";

    private long totalCount = 22;

    private int positionCount = 0;
    /**
     * Episode last handed to the view model; it starts at 1, so changeAlbumEpisode(1) returns at
     * once until another episode has been chosen.
     */
    private int album_episode = 1;

    private String mWorkId;
    private String mAlbumId;

    /**
     * When empty, addComment skips the recommendation event.
     */
    private String traceInfo;

    /**
     * Read from the arguments in initView; it sets commentTv's visibility and picks the shortvideo
     * or video source type in addComment.
     */
    private boolean isSmallVideo;


    private RecyclerViewUtil mRecyclerViewUtil;

    /**
     * The flag travels in the arguments bundle so initView can read it back; the overload without
     * arguments leaves getArguments() null, which keeps isSmallVideo false and leaves commentTv's
     * visibility untouched.
     */
    public static CommentFragment newInstance(boolean isSmallVideo) {

        CommentFragment commentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSmallVideo", isSmallVideo);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    public static CommentFragment newInstance() {

        CommentFragment commentFragment = new CommentFragment();
        return commentFragment;
    }

    /**
     * initView is the only place that hands the work id to the view model, so this must be called
     * before the fragment is first visible.
     */
    public void setWorkId(String workId) {
        this.mWorkId = workId;
    }

    /**
     * Read by initView and changeAlbumEpisode; a non-empty value also switches onLikeRequest to
     * the film like endpoints.
     */
    public void setAlbumId(String albumId) {
        this.mAlbumId = albumId;
    }

    public void setAlbum_episode(int album_episode) {
        this.album_episode = album_episode;
    }

    public void setTraceInfo(String traceInfo) {
        this.traceInfo = traceInfo;
    }

    interface OnCommentListener {
        void getCommentToalCount(int count);
    }

    private OnCommentListener mListener;

    public void setOnCommentListener(OnCommentListener listener) {
        this.mListener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Lazy entry point: the view model gets its ids and is initialised only when the fragment
        // is first shown.
        initView();
    }

    private String mAuthorId; //作者Id
    private boolean mIsFollow; //是否关注

    private void initView() {

        mRecyclerViewUtil = new RecyclerViewUtil();

        // Ids go to the view model before initModel is called; the album id and episode are passed
        // only when an album id was set.
        viewModel.setId(mWorkId);
        if (!TextUtils.isEmpty(mAlbumId)) {
            viewModel.setAlbumId(mAlbumId, album_episode);
        }

        viewModel.initModel();

        if (getArguments() != null) {
            isSmallVideo = getArguments().getBoolean("isSmallVideo", false);

            viewDataBinding.commentTv.setVisibility(isSmallVideo ? View.VISIBLE : View.GONE);

        }

        setLoadSir(viewDataBinding.refreshLayout);
    }

    /**
     * Returns early for the current episode so a repeated event does not re-query. Example: with
     * episode 1 current, an event for 3 calls setAlbumId(id, 3) and then tryToRefresh, and a
     * second event for 3 returns immediately.
     */
    public void changeAlbumEpisode(int episode) {
        if (episode == this.album_episode) {
            return;
        }

        this.album_episode = episode;
        if (!TextUtils.isEmpty(mAlbumId)) {
            viewModel.setAlbumId(mAlbumId, episode);
        }

        viewModel.tryToRefresh();
    }


    private int offsetY;

    @Override
    public int getLayoutId() {
        return R.layout.comment_fragment_layout;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected CommentViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment.
        return ViewModelProviders.of(this).get(CommentViewModel.class);
    }

    /**
     * 更新连接网络接口的评论数据
     */
    private void initRefresh() {
        // Reached from the placeholder row. Clearing datas first makes dataSort(0) produce just
        // the placeholder again, which the list shows until the refresh result comes back through
        // onDataLoadFinish.
        datas.clear();

        viewModel.tryToRefresh();

        dataSort(0);

        bottomSheetAdapter.setNewInstance(data);

    }

    /**
     * Flattens datas into data as each top-level bean, then its replies, then a CommentMoreBean
     * when it has more than 10 replies. Indices below sPosition are skipped; every call shown
     * passes 0, which clears data and rebuilds it whole.
     */
    private void dataSort(int sPosition) {

        showContent();
        // With no first-level comments, data is cleared and a single item of type 4 is appended.
        // Clicking that item reaches case 4, which calls initRefresh.
        if (datas.isEmpty()) {
            data.clear();
            data.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });
            return;
        }

        //当第一次加载页面或数据重新排序时，清空列表后从头计算总个数
        if (sPosition <= 0) {
            data.clear();
        }
        // Running row count starts from the rows already in data, which is 0 after the clear
        // above.
        int itemCount = data.size();

        FirstLevelBean firstLevelBean;
        int dataCount = datas.size();
        if (dataCount > 0) {
            // The header shows the view model's total comment count, not the number of beans in
            // datas.
            viewDataBinding.commentTv.setText(viewModel.getCommentCount() + "条评论");
        } else {
            bottomSheetAdapter.setEmptyView(new EmptyView(getActivity()));
        }
        for (int i = 0; i < dataCount; i++) {
            if (i < sPosition) {
                continue;
            }

            firstLevelBean = datas.get(i);
            if (firstLevelBean != null) {

                // The same index i is also stored on each reply below, so a click on any row can
                // find its thread in datas.
                firstLevelBean.setPosition(i);
                // Example: thread 0 with 3 replies gives 0 + 2 + 3 = 5, and thread 1 with none
                // gives 5 + 2 = 7. These running totals become positionCount, which addComment
                // increases by one for a reply.
                itemCount += 2;//第一级自身一个，一级添加更多按钮按钮占一个
                List<SecondLevelBean> secondLevelBeans = firstLevelBean.getList();
                if (secondLevelBeans != null && !secondLevelBeans.isEmpty()) {
                    int size = secondLevelBeans.size();
                    itemCount += size;//二级的个数
                    firstLevelBean.setPositionCount(itemCount);
                    data.add(firstLevelBean);
                    for (int j = 0; j < size; j++) {
                        SecondLevelBean bean = secondLevelBeans.get(j);
                        // childPosition is the reply's index inside its parent's list; the like
                        // handler uses it to write the reply back.
                        bean.setChildPosition(j);
                        bean.setPosition(i);
                        bean.setPositionCount(itemCount);
                        data.add(bean);
                    }
                    //如果二级评论数大于10，加一个获取更多评论按钮
                    if (size > 10) {
                        CommentMoreBean moreBean = new CommentMoreBean();
                        moreBean.setPosition(i);
                        moreBean.setPositionCount(itemCount);
                        moreBean.setTotalCount(firstLevelBean.getTotalCount());
                        data.add(moreBean);
                    }
                } else { //如果二级评论为null 或者集合为空，则成为单独的一级
                    firstLevelBean.setPositionCount(itemCount);
                    data.add(firstLevelBean);
                }

            }
        }
    }


    /**
     * Redraws from data, resets slideOffset and ends the pull-to-refresh as successful; called
     * after each completed load and from showEmpty.
     */
    public void show() {
        bottomSheetAdapter.notifyDataSetChanged();
        slideOffset = 0;
        viewDataBinding.refreshLayout.finishRefresh(true);

    }

    /**
     * description 初始化评论列表
     */
    private void showSheetDialog() {
        RelativeLayout rl_comment = viewDataBinding.commentLayout.findViewById(R.id.rl_comment);
        rl_comment.setOnClickListener(v -> {
            // The bottom bar opens the input with no anchor view and position -1, which addComment
            // treats as a new top-level comment.
            initInputTextMsgDialog(null, false, null, -1);
        });

        // The adapter keeps the same data list instance, so dataSort's edits become visible on
        // notifyDataSetChanged without handing over a new list.
        bottomSheetAdapter = new CommentDialogMutiAdapter(data);

        viewDataBinding.dialogBottomsheetRvLists.setHasFixedSize(true);
        viewDataBinding.dialogBottomsheetRvLists.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.dialogBottomsheetRvLists.setAdapter(bottomSheetAdapter);

        // Must run after the adapter exists, since it attaches the child-click listener to it.
        initListener();

    }

    /**
     * description 初始化监听器
     */
    private void initListener() {
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setEnableLoadMore(true);
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // Pull and load-more only ask the view model; the states are ended later in show,
        // onDataLoadFinish, onLoadMoreFailure or onLoadMoreEmpty.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryToRefresh());

        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());


        bottomSheetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The tag holds the row kind, 1 top-level, 2 reply, 3 more button and 4
                // placeholder, and each branch casts the clicked row to the matching bean.
                int type = (int) view.getTag();

                switch (type) {
                    case 2:  //回复二级的回复框
                        if (view.getId() == R.id.rl_group) {

                            // Reply rows pass their own view as the scroll anchor.
                            initInputTextMsgDialog(view, true, bottomSheetAdapter.getData().get(position), position);

                        } else if (view.getId() == R.id.ll_like) {
                            SecondLevelBean item = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                            //点赞
                            item.setLikeCount(item.getLikeCount() + (item.getIsLike() == 0 ? 1 : -1));
                            item.setIsLike(item.getIsLike() == 0 ? 1 : 0);
                            // Written back into the parent's list at childPosition so the change
                            // survives the next dataSort rebuild; no rows move, so only a notify
                            // follows.
                            datas.get(item.getPosition()).getList().set(item.getChildPosition(), item);
                            bottomSheetAdapter.notifyDataSetChanged();

                            // Sent after the local update; the new isLike value picks the like or
                            // unlike endpoint.
                            onLikeRequest(item.getId(), item.getIsLike() == 1);
                        }
                        break;
                    case 1: //一级的回复框
                        if (view.getId() == R.id.rl_group) {

                            // Top-level rows pass the row's parent view as the scroll anchor.
                            initInputTextMsgDialog((View) view.getParent(), false, bottomSheetAdapter.getData().get(position), position);

                        } else if (view.getId() == R.id.ll_like) {

                            FirstLevelBean item = (FirstLevelBean) bottomSheetAdapter.getData().get(position);
                            //点赞
                            item.setLikeCount(item.getLikeCount() + (item.getIsLike() == 0 ? 1 : -1));
                            item.setIsLike(item.getIsLike() == 0 ? 1 : 0);
                            // Replaced in datas at its stored index, then dataSort(0) rebuilds
                            // data from it before the redraw.
                            datas.set(item.getPosition(), item);

                            dataSort(0);

                            bottomSheetAdapter.notifyDataSetChanged();

                            onLikeRequest(item.getId(), item.getIsLike() == 1);
                        }

                        break;
                    case 3://加载更多按钮的点击事件
                        // Builds a reply locally with fixed field values, appends it to the thread
                        // in datas found through the button's position, and rebuilds the rows. No
                        // request is made, and the reply's totalCount is the button's count plus
                        // one.
                        CommentMoreBean bean = (CommentMoreBean) bottomSheetAdapter.getData().get(position);

                        //模拟新增一条二级评论，动态评论数加1。
                        SecondLevelBean secondLevelBean = new SecondLevelBean();
                        secondLevelBean.setContent("more comment1");
                        secondLevelBean.setCreateTime(System.currentTimeMillis());
                        secondLevelBean.setHeadImg("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1918451189,3095768332&fm=26&gp=0.jpg");
                        secondLevelBean.setId("1");
                        secondLevelBean.setIsLike(0);
                        secondLevelBean.setLikeCount((long) 0);
                        secondLevelBean.setUserName("星梦缘1");
                        secondLevelBean.setIsReply(0);
                        secondLevelBean.setReplyUsername("闭嘴家族1");
                        secondLevelBean.setTotalCount(bean.getTotalCount() + 1);
                        datas.get(bean.getPosition()).getList().add(secondLevelBean);

                        dataSort(0);
                        bottomSheetAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        initRefresh();
                        break;
                }

            }
        });

        // Created in initView and set to null in onDestroy, hence the check.
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(viewDataBinding.dialogBottomsheetRvLists);
        }

        //初始化软键盘监听，键盘收起时关闭输入框
        mKeyBoardListener = new SoftKeyBoardListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                dismissInputDialog();
            }
        });

    }


    /**
     * dismissInputDialog always leaves the field null, so the check below always builds a new
     * dialog; this matters because its send listener captures this call's isReply, item and
     * position.
     */
    private void initInputTextMsgDialog(View view, boolean isReply, MultiItemEntity multiItemEntity, int position) {

        dismissInputDialog();

        if (view != null) {
            // Scrolls the list by the anchor's top, and the dismiss callback scrolls by the
            // negated stored offsetY to undo it. Example: an anchor top of 400 scrolls by 400 and
            // later by -400.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }


        if (inputTextMsgDialog == null) {

            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    //点击发送按钮后，回调此方法，msg为输入框内容
                    addComment(isReply, multiItemEntity, position, msg);

                    // Runs on every send, even when addComment returned early to start the login.
                    addCommentEvent();
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * description 新增一级或二级评论
     * isReply 是否是回复
     * position 在data列表中的位置
     * msg  需要添加的评论
     */
    private void addComment(boolean isReply, MultiItemEntity multiItemEntity, int position, String msg) {

        // Without an SSO token the one-key login starts and nothing is sent, including the
        // recommendation event below.
        if (TextUtils.isEmpty(PreferencesManager.getInstance().getSso_tk())) {
            ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(AppManager.getInstance().currentActivity());
            return;
        }

        String user_name = PreferencesManager.getInstance().getUserName();
        String userAvatar = PreferencesManager.getInstance().getUserAvatar();
        // A tapped row gives a position of 0 or more; the bottom bar passes -1.
        if (position >= 0) {

            String user_name2 = "未知";
            String replyId = "";
            int finalPos = 0;

            if (multiItemEntity instanceof FirstLevelBean) {
                FirstLevelBean firstLevelBean = (FirstLevelBean) multiItemEntity;
                // The thread's running row count from dataSort, plus one.
                positionCount = firstLevelBean.getPositionCount() + 1;
                // The thread's index in datas, since dataSort gives replies the same position as
                // their parent.
                finalPos = firstLevelBean.getPosition();
                user_name2 = firstLevelBean.getUserName();
                replyId = firstLevelBean.getId();

            } else if (multiItemEntity instanceof SecondLevelBean) {
                SecondLevelBean secondBean = (SecondLevelBean) multiItemEntity;
                positionCount = secondBean.getPositionCount() + 1;
                finalPos = secondBean.getPosition();
                user_name2 = secondBean.getUserName();
                replyId = secondBean.getId();
            }

            CommentResultBean.LocalCommentInfo info = new CommentResultBean.LocalCommentInfo();
            info.setMsg(msg);
            // The name of the comment being replied to, taken from the tapped bean; the default
            // stays when the item is neither bean type.
            info.setUserName(user_name2);
            info.setAvatar(userAvatar);

            info.setFinalPos(finalPos);
            info.setReply(isReply);
            info.setReplyId(replyId);

            //回复已有评论
            if (viewModel != null) {
                // Type 1 marks a reply and 0 a top-level post; only a successful callback forwards
                // the new commentId to submitComment, and a failure does nothing here.
                viewModel.submitComment(mWorkId, replyId, msg, 1, info, new ICommentListener() {
                    @Override
                    public void onCommentSubmitFinish(boolean isSuccess, String commentId) {
                        if (isSuccess) {
                            submitComment(commentId, msg, 1);
                        }
                    }
                });
            }
        } else {
            CommentResultBean.LocalCommentInfo info = new CommentResultBean.LocalCommentInfo();
            info.setMsg(msg);

            if (viewModel != null) {
                viewModel.submitComment(mWorkId, "", msg, 0, info, new ICommentListener() {
                    @Override
                    public void onCommentSubmitFinish(boolean isSuccess, String commentId) {
                        if (isSuccess) {
                            submitComment(commentId, msg, 0);
                        }
                    }
                });
            }

        }


        // The recommendation event does not depend on the submit result, and it is sent only when
        // traceInfo is set.
        Map<String, String> beaconMap = new HashMap<>();
        beaconMap.put("page_id", "CommentFragment");
        beaconMap.put("module_id", "module-player");
        beaconMap.put("work_id", mWorkId);
        beaconMap.put("comment_msg", msg);
        if (!TextUtils.isEmpty(traceInfo)) {

            String sourceType;
            if (isSmallVideo) {
                sourceType = "shortvideo";
            } else {
                sourceType = "video";
            }

            MobRecAgent.onRecEvent(getContext(), "Alibaba", traceInfo, mWorkId, sourceType,
                    beaconMap, MobRecAgent.BHV_EVT_TYPE.comment, "", "104", "a2");
        }


    }

    /**
     * Reports a video comment event to the analytics SDK; the user id and user name fields are
     * added only when a user is logged in.
     */
    private void addCommentEvent() {
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_VideoName", "");
        map.put("Um_Key_VideoID", mWorkId);
        map.put("Um_Key_ContentTag", "");
        map.put("Um_Key_PublisherID", "");
        map.put("Um_Key_PublisherType", "");
        if (UserUtils.isUserLogin()) {
            map.put("Um_Key_UserID", PreferencesManager.getInstance().getUserId());
            map.put("Um_Key_UserLevel", PreferencesManager.getInstance().getUserName());
        }

        MobclickAgent.onEventObject(getActivity(), "Um_Event_VideoComment", map);
    }

    /**
     * description 关闭输入框
     *
     */
    private void dismissInputDialog() {
        // Dismisses only if showing, then cancels and drops the dialog so the next
        // initInputTextMsgDialog creates a new one.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        // Assumes inputTextMsgDialog was just created; it is called only at the end of
        // initInputTextMsgDialog.
        inputTextMsgDialog.show();
    }

    private int getWindowHeight() {
        Resources resources = getResources();
        return resources.getDisplayMetrics().heightPixels;
    }

    public void scrollLocation(int offsetY) {

        try {

            // A positive offsetY scrolls further down the list, so the content moves up;
            // exceptions are printed and not rethrown.
            viewDataBinding.dialogBottomsheetRvLists.smoothScrollBy(0, offsetY);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Zeroes every animation duration and turns off change animations so a notify redraws rows
     * without a crossfade. The cast requires the list's animator to be a SimpleItemAnimator, and a
     * null view returns at once.
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public boolean login() {
        return true;
    }


    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onDestroy() {

        // Releases the scroll helper, detaches the keyboard callback, drops the adapter and
        // unregisters from EventBus before the base teardown.
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }

        if (mKeyBoardListener != null) {
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            mKeyBoardListener = null;
        }

        bottomSheetAdapter = null;

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void submitComment(String commentId, String content, int type) {
        // Runs after a successful submit and refreshes so the new comment comes back from the
        // server; only top-level posts (type 0) post AddCommentEvent.
        viewModel.tryToRefresh();

        if (type == 0) {
            EventBus.getDefault().post(new AddCommentEvent(mWorkId));
        }

        Map<String, String> map = new HashMap<>();
        map.put("event_name", "video_comment");
        map.put("work_id", mWorkId);
        // mAuthorId and mIsFollow stay null and false until initWithHeadBean or an
        // IntroFollowEvent sets them.
        map.put("publish_id", mAuthorId);
        map.put("fans_status", mIsFollow ? "1" : "0"); // 是否是粉絲 0:否   1:是
        map.put("page", "home_detail");
        map.put("comment_msg", content);
        map.put("comment_id", commentId);
        StatisticUtils.addLog(getContext(), map);
    }

    @Override
    public void onDataLoadFinish(ArrayList<Object> result, boolean refresh) {

        LogUtils.i("COMMENT", "onDataLoadFinish isFirstPage=" + refresh);

        // A CommentResultBean in the result marks a response to a submitted comment; the scan
        // stops at the first one, so beans after it are not collected.
        List<FirstLevelBean> comments = new ArrayList<>();
        boolean isAddResult = false;
        for (Object object : result) {
            if (object instanceof FirstLevelBean) {
                comments.add((FirstLevelBean) object);
            } else if (object instanceof CommentResultBean) {
                isAddResult = true;
                break;
            }
        }

        // 判断是否添加评论
        if (!isAddResult & refresh) {
            // Only a plain first page clears both lists; load-more pages append to datas.
            data.clear();
            datas.clear();
        }

        if (!BaseTypeUtils.isListEmpty(comments)) {
            // Beans are added even for a submit result, but that case is not rebuilt or redrawn in
            // this call.
            datas.addAll(comments);
        }

        // 如果不是添加的
        if (!isAddResult) {
            // Rebuilds the rows from every page held in datas, not only the new one.
            dataSort(0);
            if (bottomSheetAdapter == null) {
                // The first load builds the adapter and its listeners; later first pages rebind
                // the adapter to data.
                showSheetDialog();
            } else {
                if (refresh) {
                    bottomSheetAdapter.setNewInstance(data);
                } else {
                    // dataSort has already put the new page, with its replies, into data, the
                    // adapter's own list; appending the beans again would show them twice.
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            }

            // Ends load-more even after a refresh; show() then ends the refresh.
            viewDataBinding.refreshLayout.finishLoadMore(true);
            // Subscribers receive the view model's total comment count.
            EventBus.getDefault().post(new UpdateCommentEvent(viewModel.getCommentCount()));
            show();
        }
    }


    @Override
    public void showEmpty() {
        // Builds whatever rows datas holds, only the placeholder when it is empty. Each call also
        // runs showSheetDialog, which creates a new adapter and listeners, before the load service
        // switches to the empty-comment view.
        dataSort(0);
        showSheetDialog();

        show();
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCommentCallback.class);
        }
    }

    @Override
    public void onLoadMoreFailure(String error) {
        // Marks the load-more as failed and leaves the list unchanged.
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        // Tells the refresh footer that no more pages exist.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }


    public void onLikeRequest(String id, boolean isLike) {

        // There are four endpoints: like or unlike, each with a film variant used when mAlbumId is
        // set. Example: with an album id and isLike false, the unlike film path is chosen.
        String api = isLike ? "/api/user/Comments/setlike" : "/api/user/Comments/setdislike";
        if (!TextUtils.isEmpty(mAlbumId)) {
            api = isLike ? "/api/user/Comments/setFilmlike" : "/api/user/Comments/setFilmdislike";
        }

        // TK-Token is derived from the server timestamp and the path on each request. Both
        // callbacks are empty, so the local like state set by the click handler stays as it is
        // whatever the response.
        EasyHttp.post(api)
                .headers("TK-Token", Validator.getTkToken(DateTimeUtils.getServerTimestamp(), api))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("id", id)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(
                        new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                            }

                            @Override
                            public void onSuccess(String t) {
                            }
                        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlbumChangeEpisodeEvent(AlbumChangeEpisodeEvent albumChangeEpisodeEvent) {
        // Delivered on the main thread because it can lead to a view model refresh.
        this.changeAlbumEpisode(albumChangeEpisodeEvent.episode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntroFollowEvent(IntroFollowEvent data) {
        // Kept for the statistics log in submitComment.
        this.mIsFollow = data.isFollow;
        mAuthorId = data.authorId;
    }

    public void initWithHeadBean(VideoHeaderBean videoHeaderBean) {
        // Only the exact string "1" counts as following; any other value, null included, gives
        // false.
        mIsFollow = "1".equals(videoHeaderBean.isFollow);
        mAuthorId = videoHeaderBean.authorId;
    }
}
