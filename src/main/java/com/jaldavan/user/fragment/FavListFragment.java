/*
 * Shows a refreshable, paged list of favourites for one of three tabs chosen by tabIndex (0, 1 or
 * 2), with an edit mode for selecting and deleting cards. The list is built lazily on first
 * visibility, when FavoritesViewModel is started with the current tab. The view model then reports
 * back through the IFavoritesView methods, which replace, append or empty the adapter's list,
 * while pull-to-refresh and load-more call back into the view model. Selection counts reach the
 * host through OnEditListener. Tapping a card outside edit mode opens a video, drama or collection
 * screen through ARouter, depending on the tab.
 */
package com.jaldavan.user.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.room.RoomDataVideoManger;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.FavoritesRecyclerAdapter;
import com.jaldavan.user.databinding.UserFavlistFragmentLayoutBinding;
import com.jaldavan.user.viewmodel.FavoritesCardViewModel;
import com.jaldavan.user.viewmodel.FavoritesViewModel;
import com.jaldavan.user.viewmodel.IFavoritesView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜欢的内容，列表fragment
 *
 */
public class FavListFragment extends MvvmLazyFragment<UserFavlistFragmentLayoutBinding, FavoritesViewModel> implements IFavoritesView {

    /**
     * Stays null until the fragment first becomes visible, so methods that iterate its data, such
     * as handleCheckAll and deleteSelectItems, must only run after that.
     */
    private FavoritesRecyclerAdapter adapter;
    private View emptyView;
    private int currentPage = 1;

    /**
     * Must be set before the fragment first becomes visible, because initView passes it to
     * viewModel.initModel only once. It also selects the navigation target, the ids collected for
     * deletion and the delete endpoint.
     */
    private int tabIndex = 0;

    public static FavListFragment newInstance() {
        FavListFragment fragment = new FavListFragment();
        return fragment;
    }

    /** 设置窗口显示的页码 */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /** 设置窗口显示的tab index */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * While true, a tap toggles a card's selection instead of navigating.
     */
    private boolean mIsEdit;

    @Override
    public int getLayoutId() {
        return R.layout.user_favlist_fragment_layout;
    }

    @Override
    protected FavoritesViewModel getViewModel() {
        return ViewModelProviders.of(this).get(FavoritesViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        initView();
    }

    private void initView() {
        // Inflated without a parent and kept invisible until showEmpty makes it visible.
        emptyView = getLayoutInflater().inflate(R.layout.user_favorites_manager_error_layout, null);
        emptyView.setVisibility(View.INVISIBLE);

        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.tryRefresh();
        });
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.loadMore();
        });
        // Runs before any refresh listener can fire, so the view model knows which tab's
        // favourites to load.
        viewModel.initModel(tabIndex);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        viewDataBinding.rvFavlistView.setLayoutManager(layoutManager);
        adapter = new FavoritesRecyclerAdapter(R.layout.user_item_favorites_card_view);
        viewDataBinding.rvFavlistView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            FavoritesCardViewModel data = (FavoritesCardViewModel) adapter.getItem(position);
            if (mIsEdit) {
                data.isSelect = !data.isSelect;
                // The lambda parameter adapter shadows the field. indexOf finds the tapped card's
                // position so only that row is redrawn.
                FavListFragment.this.adapter.notifyItemChanged(adapter.getData().indexOf(data));
                // The count is rebuilt from all cards on each tap, so it always matches the
                // adapter state. For example, three selected cards and then one deselected reports
                // 2.
                int selectCount = 0;
                for (BaseCustomViewModel viewModel : FavListFragment.this.adapter.getData()) {
                    if (viewModel instanceof FavoritesCardViewModel) {
                        FavoritesCardViewModel itemViewModel = ((FavoritesCardViewModel) viewModel);
                        if (itemViewModel.isSelect) {
                            selectCount++;
                        }
                    }
                }
                if (mListener != null) {
                    mListener.onEditSelect(selectCount);
                }
            } else {
                // Tab 0 opens by workId, tab 1 by vod_id and only when it is non-empty, and tab 2
                // by collect_id as either a drama or a collection.
                if (tabIndex == 0) {
                    String workId = String.valueOf(data.workId);
                    ARouter.getInstance()
                            .build("/video/VideoNoSmooth")
                            .withString("workId", workId)
                            .withString("source_page", "my_favor")
                            .navigation();
                } else if (tabIndex == 1) {
                    String vodId = data.vod_id;
                    if (!TextUtils.isEmpty(vodId)) {
                        ARouter.getInstance()
                                .build("/video/VideoNoSmooth")
                                .withString("albumId", vodId)
                                .withString("source_page", "my_favor")
                                .navigation();
                    }
                } else if (tabIndex == 2) {
                    String collectID = String.valueOf(data.collect_id);
                    if (data.colletType == 1) {
                        String groupId = "" + data.group_id;
                        //根据短剧收藏位置，找到当前集数
                        String episode = "1";
                        VideoHeaderBean videoHeaderBean = RoomDataVideoManger.getVideoInfo(collectID);
                        if (videoHeaderBean != null) {
                            String workId = videoHeaderBean.getWorkId();
                            // A stored workId such as "123_5" splits into ["123", "5"] and opens
                            // episode 5. With no underscore, or no stored record, the episode
                            // stays "1".
                            String[] workArray = workId.split("_");
                            if (workArray.length > 1) {
                                episode = workArray[1];
                            }
                        }
                        ARouter.getInstance()
                                .build("/home/drama_detail_douyin")
                                .withString("dramaId", collectID)//短剧id
                                .withInt("episode", Integer.parseInt(episode))//集数
                                .withString("groupId", "" + groupId)
                                .withSerializable("from", DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_HOME_RECENTLY_WATCHED)
                                .navigation();
                    } else {
                        // Other tab 2 items are collections. Their detail is fetched first, and
                        // navigation happens later in parseCollectListJson.
                        if (!TextUtils.isEmpty(collectID)) {
                            getCollectDetail(collectID);
                        }
                    }
                }
            }
        });
    }

    /**
     * When called before first visibility, only the flag is stored. After that, every card's
     * selection is also cleared, so entering or leaving edit mode starts with nothing selected.
     */
    public void setEdit(boolean edit) {
        this.mIsEdit = edit;
        if (adapter == null) {
            return;
        }
        //根据是否是编辑模式，显示checkbox
        adapter.setEdit(edit);


        for (BaseCustomViewModel viewModel : adapter.getData()) {
            if (viewModel instanceof FavoritesCardViewModel) {
                FavoritesCardViewModel cardViewModel = ((FavoritesCardViewModel) viewModel);
                cardViewModel.isSelect = false;
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Requires the adapter to exist. Selecting all reports the full list size as the count;
     * clearing all reports 0.
     */
    public void handleCheckAll(boolean isSelectAll) {
        for (BaseCustomViewModel viewModel : adapter.getData()) {
            if (viewModel instanceof FavoritesCardViewModel) {
                FavoritesCardViewModel cardViewModel = ((FavoritesCardViewModel) viewModel);
                cardViewModel.isSelect = isSelectAll;
            }
        }
        adapter.notifyDataSetChanged();
        int selectCount = 0;
        if (isSelectAll) {
            selectCount = adapter.getData().size();
        }
        if (mListener != null) {
            mListener.onEditSelect(selectCount);
        }
    }

    /**
     * 删除选中的收藏
     */
    public void deleteSelectItems() {
        // Ids are joined with trailing commas and the last comma is cut off: selected workIds 7
        // and 9 give "7,9,", which is sent as "7,9". With nothing selected the string stays empty
        // and no request is made.
        String collectids = "";
        if (tabIndex == 0) {
            for (BaseCustomViewModel viewModel : adapter.getData()) {
                if (viewModel instanceof FavoritesCardViewModel) {
                    FavoritesCardViewModel cardViewModel = ((FavoritesCardViewModel) viewModel);
                    if (cardViewModel.isSelect) {
                        collectids += cardViewModel.workId + ",";
                    }
                }
            }
        } else if (tabIndex == 1) {
            for (BaseCustomViewModel viewModel : adapter.getData()) {
                if (viewModel instanceof FavoritesCardViewModel) {
                    FavoritesCardViewModel cardViewModel = ((FavoritesCardViewModel) viewModel);
                    if (cardViewModel.isSelect) {
                        collectids += cardViewModel.vod_id + ",";
                    }
                }
            }
        } else if (tabIndex == 2) {
            for (BaseCustomViewModel viewModel : adapter.getData()) {
                if (viewModel instanceof FavoritesCardViewModel) {
                    FavoritesCardViewModel cardViewModel = ((FavoritesCardViewModel) viewModel);
                    if (cardViewModel.isSelect) {
                        collectids += cardViewModel.collect_id + ",";
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(collectids)) {
            collectids = collectids.substring(0, collectids.length() - 1);
            onDeleteFavRequest(collectids);
        }
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh) {
        // A refresh replaces the whole list and closes the header; otherwise the new page is
        // appended and the footer closed.
        if (isRefresh) {
            adapter.setNewInstance(dataList);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(dataList);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String errMsg) {
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        // Marks the footer as having no more data, which stops further load-more attempts.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showEmpty() {
        // Both header and footer are closed because an empty result can follow either a refresh or
        // a load-more. The list is then cleared.
        viewDataBinding.refreshLayout.finishRefresh(true);
        viewDataBinding.refreshLayout.finishLoadMore(true);
        emptyView.setVisibility(View.VISIBLE);
        adapter.setNewInstance(null);
        adapter.notifyDataSetChanged();
    }

    public void onDeleteFavRequest(String collectids) {
        // Selected cards are removed locally and the count is reset to 0 before the request is
        // sent. If the request fails, the list is reloaded from the server.
        List<BaseCustomViewModel> removeItems = new ArrayList<>();
        for (BaseCustomViewModel viewModel : adapter.getData()) {
            if (viewModel instanceof FavoritesCardViewModel) {
                FavoritesCardViewModel cardViewModel = ((FavoritesCardViewModel) viewModel);
                if (cardViewModel.isSelect) {
                    removeItems.add(cardViewModel);
                }
            }
        }
        adapter.getData().removeAll(removeItems);
        adapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onEditSelect(0);
        }
        //删除收藏
        String url = "/api/user/Favorites/unsetFavorites";
        // Tab 0 uses the default endpoint with type 0. Tab 2 uses the same endpoint with type 1.
        // Tab 1 uses a separate film endpoint with type 0.
        int type = 0;
        if (tabIndex == 1) {
            url = "/api/user/favorites/unsetFilmFavorite";
        } else if (tabIndex == 2) {
            type = 1;
        }
        EasyHttp.get(url)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("id", collectids)
                .params("type", type + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The fragment's view may be gone by the time the request fails, so the
                        // reload is skipped in that case.
                        if (getView() != null) {
                            viewDataBinding.refreshLayout.autoRefresh();
                        }
                    }

                    // Nothing is left to do here, since the cards were already removed before
                    // sending.
                    @Override
                    public void onSuccess(String response) {
                    }
                });
    }

    public interface OnEditListener {

        void onEditSelect(int i);
    }

    private OnEditListener mListener;

    public void setEditListener(OnEditListener listener) {
        mListener = listener;
    }

    //合集
    public void getCollectDetail(String collectId) {
        // TK-Token is computed from the server timestamp and the same path string used for this
        // request.
        EasyHttp.post("/api/portal/videos/collectdetail")
                .headers("TK-Token", Validator.getTkToken(DateTimeUtils.getServerTimestamp(), "/api/portal/videos/collectdetail"))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("id", collectId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String jsonString) {
                        parseCollectListJson(jsonString, collectId);
                    }

                    // Failures are ignored, so a tap whose detail request fails leaves the user on
                    // the list.
                    @Override
                    public void onError(ApiException e) {
                    }
                });

    }

    /**
     * 合集解析
     */
    private void parseCollectListJson(String json, String collectId) {
        HomeVideoListBean dataBean1v = GsonUtils.fromLocalJson(json, HomeVideoListBean.class);
        // Navigation happens only when the response parses and holds at least one video.
        if (dataBean1v != null && dataBean1v.getData() != null) {
            ArrayList<HomeVideoListBean.DataBean.HomeCardBean> dataList = dataBean1v.getData().getData();
            if (dataList != null && dataList.size() > 0) {
                HomeVideoListBean.DataBean.CollectInfoBean collectInfo = dataBean1v.getData().getCollect_info();
                // Starts at the first video's id and switches to the last played one when that is
                // non-zero. For example, first id 42 with last_play_videoid 57 opens 57, and with
                // 0 it opens 42.
                int playVideoId = dataList.get(0).getId();
                if (collectInfo != null && collectInfo.getLast_play_videoid() != 0) {
                    playVideoId = collectInfo.getLast_play_videoid();
                }
                ARouter.getInstance()
                        .build("/home/CollectFeaturedDetails")
                        .withString("collectId", collectId)
                        .withString("playVideoId", playVideoId + "")
                        .withString("source_page", "my_favor")

                        .navigation();
            }
        }
    }

}
