/*
 * Shows a filterable, paged grid of short dramas under a horizontal tag bar, and reports page and
 * item exposure to analytics. On first visibility it reads the page argument, wires the lists,
 * refresh controls and tag picker, then asks the view model to load the tag list. List pages
 * arrive through the PlayletView callback onLoadedData. Tag taps and the tag dialog both change
 * the view model's filter, update the selected-count badge and refresh the list. Page show and
 * hide events follow resume, pause and visibility hints, and each grid position is reported once
 * per fragment instance.
 */
package com.jaldavan.home.playlet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.djx.DJXDramaLog;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.jaldavan.base.base.DataCacheManager;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.common.bean.PlayletListBean;
import com.jaldavan.common.bean.PlayletTagListBean;
import com.jaldavan.common.bean.PlayletTagSelectBean;
import com.jaldavan.common.comment.Callback;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.room.RoomDataVideoManger;
import com.jaldavan.common.utils.AppUtils;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeFragmentPlayletBinding;
import com.jaldavan.home.playlet.adapter.PlayletListAdapter;
import com.jaldavan.home.playlet.adapter.PlayletListTagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlayletFragment extends MvvmLazyFragment<HomeFragmentPlayletBinding, PlayletViewModel> implements PlayletView {
    /**
     * Keyed by adapter position, not drama id, so after a refresh a position is not reported again
     * even if a different drama now sits there.
     */
    private Set<Integer> exposedItems = new HashSet<>(); // 存储已经曝光的列表位置
    private boolean hasTracked = false;
    private PlayletListTagAdapter tagAdapter;
    private PlayletListAdapter adapter;
    /**
     * Holds every loaded page; it is cleared only when page 1 arrives.
     */
    private final List<PlayletListBean.PlayletBean> mDataList = new ArrayList<>();
    private final List<PlayletTagListBean.TagBean> mTagList = new ArrayList<>();
    /**
     * Last page response; its current_page drives the next loadMore request.
     */
    private PlayletListBean.DataBean mPlayletData;
    private static final String KEY_PAGE = "KEY_PAGE";
    /**
     * ARouter fills this from the key "homePage"; initArguments then overwrites it from KEY_PAGE
     * when arguments exist, with an empty string as the default.
     */
    @Autowired
    public String homePage;

    /**
     * Last value passed to setUserVisibleHint; onPause uses it to decide whether to log a hide.
     */
    private boolean isVisibleToUser = false;

    /**
     * Created on the first open and reused afterwards.
     */
    private TagListDialogFragment dialogFragment = null;

    /**
     * Stores the page name under KEY_PAGE; passing "home" keeps the top spacer visible.
     */
    public static PlayletFragment newInstance(String page) {
        PlayletFragment fragment = new PlayletFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PAGE, page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_playlet;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected PlayletViewModel getViewModel() {
        return ViewModelProviders.of(this).get(PlayletViewModel.class);
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Order matters: initArguments touches viewDataBinding, and initView creates the adapters
        // that the tag callback and list results later fill, so all setup runs before loading
        // starts.
        super.onFragmentFirstVisible();
        initArguments(getArguments());
        initView();
        setLoadSir(viewDataBinding.refreshLayout);
        initData();
    }

    private void initArguments(Bundle argument) {
        if (argument == null) {
            return;
        }
        homePage = argument.getString(KEY_PAGE, "");
        // Any value other than "home", including the empty default, hides the top spacer.
        if (!"home".equals(homePage)) {
            viewDataBinding.topSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed fragment that is hidden, or whose visibility hint is false, logs no show.
        if (!isHidden() && getUserVisibleHint()) {
            trackPageShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the stored hint rather than getUserVisibleHint; it stays false until
        // setUserVisibleHint(true) is called, so a fragment never given a hint logs no hide on
        // pause.
        if (isVisibleToUser) {
            trackPageHide();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        // Before resume, visibility changes are left to onResume; after resume they log a show or
        // a hide at once.
        if (isResumed()) {
            if (isVisibleToUser) {
                trackPageShow();
            } else {
                trackPageHide();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (exposedItems != null) {
            exposedItems.clear();
            exposedItems = null;
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Logs a home_shortplay page visit each time the lazy fragment resumes.
        addExposure(getContext());
    }

    private void initView() {

        //标签列表
        viewDataBinding.tagList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new PlayletListTagAdapter(new PlayletTagListDiffCallback());
        // A tag tap toggles that tag in the filter and reloads the list.
        tagAdapter.setOnAdapterClickListener(new PlayletListTagAdapter.OnAdapterClickListener() {
            @Override
            public void onItemClick(PlayletTagListBean.TagBean item, int childPosition) {
                selectTag(item);
            }
        });
        viewDataBinding.tagList.setAdapter(tagAdapter);


        //列表
        viewDataBinding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new PlayletListAdapter(new PlayletListDiffCallback());
        adapter.setOnAdapterClickListener(new PlayletListAdapter.OnAdapterClickListener() {
            @Override
            public void onItemClick(PlayletListBean.PlayletBean item, int childPosition) {
                // DJX dramas open the drama detail route at the last watched episode; other items
                // open the collection page.
                if (item != null && item.isDJXDrama()) {
                    String albumid = item.getAlbumid();
                    String userId = item.getUser_id();

                    // Watch history is stored under the album id prefixed with "d".
                    VideoHeaderBean headerBean = RoomDataVideoManger.getVideoInfo("d" + albumid);
                    String epison = "1";
                    if (headerBean != null) {
                        // The second underscore-separated part is the episode, e.g. "d745_3_1"
                        // gives episode 3; with no record or no second part, the episode stays
                        // "1".
                        String[] split = headerBean.getWorkId().split("_");//d7454180244339458110_1_1
                        if (split.length > 1) {
                            epison = split[1];
                        }
                    }

                    // 跳转到抖音短剧详情
                    ARouter.getInstance().build("/home/drama_detail_douyin")
                            .withString("dramaId", albumid)
                            .withInt("episode", Integer.parseInt(epison))//从哪一集开始
                            .withString("groupId", userId + "")
                            .withSerializable("from", DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_HOME)
                            .navigation();
                } else {
                    // The collection page opens with no preselected video.
                    ARouter.getInstance().build("/home/CollectFeaturedDetails")
                            .withString("collectId", item.getAlbumid())
                            .withString("playVideoId", "")
                            .navigation();
                }
            }

            @Override
            public void onItemChildClick(PlayletListBean.PlayletBean item, int childPosition, int childChildPosition) {
            }
        });
        viewDataBinding.rvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Views whose adapter position is not settled yet return NO_POSITION and are
                // skipped.
                int position = viewDataBinding.rvList.getChildAdapterPosition(view);
                if (position != RecyclerView.NO_POSITION) {
                    PlayletListBean.PlayletBean item = adapter.getDramaItem(position);
                    DJXDrama djxDrama = new DJXDrama();
                    djxDrama.title = item.getTitle();
                    djxDrama.coverImage = item.getFm();
                    // The album id must parse as a long; a non-numeric id throws while the grid
                    // lays out.
                    djxDrama.id = Long.parseLong(item.getAlbumid());
                    // A minimal drama with only title, cover and id is enough for the exposure
                    // log.
                    trackExposure(position, djxDrama);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });
        viewDataBinding.rvList.setAdapter(adapter);
        //加载
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.loadRefresh();
        });
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // With no page loaded yet, the request asks for page 1; otherwise it asks for
            // current_page + 1, e.g. after page 2 it asks for page 3.
            int page = 0;
            if (mPlayletData != null) {
                page = mPlayletData.getCurrent_page();
            }
            viewModel.loadMore(page + 1);
        });

        viewDataBinding.layoutTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounces rapid taps so the dialog is not opened twice.
                if (AppUtils.isFastClick()) {
                    return;
                }
                showSelectTagFragment();
            }
        });
    }

    private void initData() {
        // Model setup runs before the tag request; the tags come back through the callback and are
        // cached in onLoadedTagList.
        viewModel.initModel();
        showLoading();
        viewModel.initData(new Callback<PlayletTagListBean.DataBean>() {
            @Override
            public void onBack(PlayletTagListBean.DataBean dataBean) {
                onLoadedTagList(dataBean);
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {
        showLoading();
        viewModel.loadRefresh();
    }

    private void selectTag(PlayletTagListBean.TagBean item) {
        // The tag object is changed in place, so the whole strip is redrawn instead of relying on
        // a diff that would see no change.
        item.setChecked(!item.isChecked());
        tagAdapter.notifyDataSetChanged();
        if (item.isChecked()) {
            viewModel.addTag(item);
        } else {
            viewModel.removeTag(item);
        }

        // The badge shows how many tags are selected; with none, the open-tags icon shows instead.
        if (viewModel.tagSize() > 0) {
            viewDataBinding.tvTagNumber.setText(String.valueOf(viewModel.tagSize()));
            viewDataBinding.tvTagNumber.setVisibility(View.VISIBLE);
            viewDataBinding.ivOpenTag.setVisibility(View.GONE);
        } else {
            viewDataBinding.ivOpenTag.setVisibility(View.VISIBLE);
            viewDataBinding.tvTagNumber.setVisibility(View.GONE);
        }

        showLoading();
        viewModel.loadRefresh();
    }

    @Override
    public void onLoadedData(PlayletListBean.DataBean dataBean) {
        // Both indicators stop before the null check, so a null response still ends the spinners.
        showContent();
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();

        if (dataBean == null) return;
        mPlayletData = dataBean;
        // A last_page of 0 leaves load-more on; otherwise there is no more data when the current
        // page equals the last page or the page is empty, e.g. current 2, last 5, 20 items keeps
        // it on, and current 5, last 5 turns it off.
        if (dataBean.getLast_page() == 0) {
            viewDataBinding.refreshLayout.setNoMoreData(false);
        } else {
            //当前页 等于 全部页
            if (dataBean.getCurrent_page() == dataBean.getLast_page()) {
                viewDataBinding.refreshLayout.setNoMoreData(true);
            } else {
                if (AppUtils.isNullOrEmptyList(dataBean.getData())) {
                    viewDataBinding.refreshLayout.setNoMoreData(true);
                } else {
                    viewDataBinding.refreshLayout.setNoMoreData(false);
                }
            }
        }
        // Page 1 replaces the list and later pages append; submitList gets the same list instance
        // each time, so notifyDataSetChanged is what redraws the new rows.
        if (dataBean.getCurrent_page() == 1) {
            mDataList.clear();
            mDataList.addAll(dataBean.getData());
            adapter.submitList(mDataList);
            adapter.notifyDataSetChanged();
        } else {
            mDataList.addAll(dataBean.getData());
            adapter.submitList(mDataList);
            adapter.notifyDataSetChanged();
        }
    }

    private void onLoadedTagList(PlayletTagListBean.DataBean dataBean) {
        // Caches the full tag list under PLAYLET_TAG_LIST before showing it in the strip.
        DataCacheManager.getInternal().put("PLAYLET_TAG_LIST", dataBean);
        mTagList.clear();
        mTagList.addAll(dataBean.getTags());
        tagAdapter.submitList(mTagList);
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailure(String msg) {
        super.showFailure(msg);
        // Stops both indicators, since a failure can follow either a refresh or a load-more.
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();
    }

    private void showSelectTagFragment() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // Writes the current episode, order and tag filter to the shared cache under
        // PLAYLET_TAG_LIST_SELECT on every open, including when an existing dialog is reused.
        PlayletTagSelectBean selectTagData = new PlayletTagSelectBean();
        selectTagData.setEpisodes(viewModel.getEpisodes());
        selectTagData.setOrder(viewModel.getOrder());
        selectTagData.setTagList(viewModel.getTagList());
        DataCacheManager.getInternal().put("PLAYLET_TAG_LIST_SELECT", selectTagData);

        // A dialog that already exists is shown again and keeps the listener it got on the first
        // open.
        if (dialogFragment != null) {
            dialogFragment.show(getActivity().getSupportFragmentManager());
            return;
        }
        dialogFragment = new TagListDialogFragment();
        dialogFragment.showDialog(getActivity());
        dialogFragment.setOnSelectListener(new TagListDialogFragment.OnSelectListener() {
            @Override
            public void onSelect(PlayletTagSelectBean bean) {
                // Applies the dialog's choice: order and episodes are set, and the tag filter is
                // rebuilt from mTagList, so only tags in the loaded strip can end up selected.
                viewModel.setOrder(bean.getOrder());
                viewModel.setEpisodes(bean.getEpisodes());
                viewModel.clearTagList();
                for (PlayletTagListBean.TagBean item : mTagList) {
                    item.setChecked(bean.tagChecked(item));
                    if (item.isChecked()) {
                        viewModel.addTag(item);
                    }
                }
                tagAdapter.notifyDataSetChanged();

                if (viewModel.tagSize() > 0) {
                    viewDataBinding.tvTagNumber.setText(String.valueOf(viewModel.tagSize()));
                    viewDataBinding.tvTagNumber.setVisibility(View.VISIBLE);
                    viewDataBinding.ivOpenTag.setVisibility(View.GONE);
                } else {
                    viewDataBinding.ivOpenTag.setVisibility(View.VISIBLE);
                    viewDataBinding.tvTagNumber.setVisibility(View.GONE);
                }

                showLoading();
                viewModel.loadRefresh();
            }
        });
    }


    public void addExposure(Context context) {
        // A null context skips the log.
        if (context == null) return;
        HashMap<String, String> param = new HashMap<>();
        param.put("page", "home_shortplay");
        StatisticUtils.addLog(context, param);
    }


    private void trackExposure(int position, DJXDrama data) {
        // The first attachment of a position logs CLIENT_SHOW; the position is marked even when
        // the SDK has not started, so it is never retried.
        if (!exposedItems.contains(position)) {
            exposedItems.add(position);
            if (DJXSdk.isStartSuccess() && DJXSdk.service() != null) {
                DJXDramaLog djxDramaLog = DJXDramaLog.obtain(DJXDramaLog.DramaEvent.CLIENT_SHOW);
                djxDramaLog.setDrama(data);
                DJXSdk.service().uploadDramaHomeLog(djxDramaLog);
            }

        }
    }

    // 页面显示
    private void trackPageShow() {
        // The ENTER_CATEGORY event and the PV log with action 0 are both sent only once the SDK
        // has started; otherwise nothing is logged.
        if (DJXSdk.isStartSuccess() && DJXSdk.service() != null) {
            DJXDramaLog djxDramaLog = DJXDramaLog.obtain(DJXDramaLog.DramaEvent.ENTER_CATEGORY);
            DJXSdk.service().uploadDramaHomeLog(djxDramaLog);


            HashMap<String, String> param = new HashMap<>();
            param.put("event", "PV");
            param.put("page", "drama_list_page");
            param.put("action", "0");
            StatisticUtils.addLog(getContext(), param);

        }
    }


    /**
     * Sends STAY_CATEGORY plus a PV log with action 1, again only when the SDK has started.
     */
    private void trackPageHide() {
        if (DJXSdk.isStartSuccess() && DJXSdk.service() != null) {
            DJXDramaLog djxDramaLog = DJXDramaLog.obtain(DJXDramaLog.DramaEvent.STAY_CATEGORY);
            DJXSdk.service().uploadDramaHomeLog(djxDramaLog);
            HashMap<String, String> param = new HashMap<>();
            param.put("event", "PV");
            param.put("page", "drama_list_page");
            param.put("action", "1");
            StatisticUtils.addLog(getContext(), param);

        }
    }



}
