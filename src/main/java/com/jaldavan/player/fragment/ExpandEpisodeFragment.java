/*
 * Shows one page of a video collection's episodes as a vertical list inside the shared expand
 * layout. Page 1 comes from a model the host already holds, passed in through
 * setFirstPageViewModel. Any other page is fetched from the collection detail endpoint using
 * mCollectionId and currentPage, parsed into a CollectEpisodeViewModel and given to the same
 * adapter. The host must therefore set the page, the collection id and, for page 1, the first-page
 * model before the fragment is first visible. Episode taps are passed to the registered listener
 * as an id.
 */
package com.jaldavan.player.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.player.R;
import com.jaldavan.player.adapter.DialoagEpisodeListAdapter;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;
import com.jaldavan.player.databinding.PlayerViewCollectExpandLayoutBinding;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class ExpandEpisodeFragment extends MvvmLazyFragment<PlayerViewCollectExpandLayoutBinding, IMvvmBaseViewModel> {

    /**
     * A page number where 1 selects the preloaded model; any other value triggers a network fetch
     * and is sent as the page parameter.
     */
    private int currentPage = 1;
    private String mCollectionId;
    private DialoagEpisodeListAdapter mAdapter;
    private CollectEpisodeViewModel firstPageViewModel;
    public static ExpandEpisodeFragment newInstance() {
        return new ExpandEpisodeFragment();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setCollectionId(String collectionId) {
        this.mCollectionId = collectionId;
    }

    public void setFirstPageViewModel(CollectEpisodeViewModel viewModel) {
        this.firstPageViewModel = viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_view_collect_expand_layout;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    private ExpandEpisodeFragmentLisenter mListener;
    public interface ExpandEpisodeFragmentLisenter{
        void onEpisodeSelect(String id);
    }

    public void setOnItemClickListener(ExpandEpisodeFragmentLisenter listener) {
        this.mListener = listener;
    }
    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    private void initView() {
        if (viewDataBinding == null) {
            return;
        }
        LinearLayoutManager ll = new LinearLayoutManager(getContext());
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        viewDataBinding.rvCollectVideoView.setLayoutManager(ll);
        mAdapter = new DialoagEpisodeListAdapter(getContext());
        mAdapter.setOnItemClickListener(new DialoagEpisodeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                if (mListener != null) {
                    mListener.onEpisodeSelect(id);
                }
            }
        });
        viewDataBinding.rvCollectVideoView.setAdapter(mAdapter);
        // Page 1 makes no request at all; if firstPageViewModel was never set, the adapter
        // receives null.
        if (currentPage == 1) {
            mAdapter.setViewModel(firstPageViewModel);
            mAdapter.notifyDataSetChanged();
        } else {
            getCollectList();
        }
    }

    public void getCollectList() {
        // Without a collection id, no request is made and the list stays as it is.
        if (!TextUtils.isEmpty(mCollectionId)) {
            String url = "/api/portal/videos/collectdetail";
            // Each request carries three headers: a token derived from the server timestamp and
            // this path, the stored user token, and the device type. Responses are never taken
            // from the cache, and each page asks for up to 50 videos.
            EasyHttp.get(url)
                    .headers("TK-Token", Validator.getTkToken(DateTimeUtils.getServerTimestamp(), url))
                    .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                    .headers("XX-Device-Type", "android")
                    .params("id", mCollectionId)
                    .params("page",""+currentPage)
                    .params("pagesize","50")
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new SimpleCallBack<String>() {
                        // A failure leaves the list unchanged.
                        @Override
                        public void onError(ApiException e) {
                        }

                        @Override
                        public void onSuccess(String data) {
                            // The body is received as a plain String and parsed by hand below.
                            parseCollectJson(data);
                        }
                    });
        }
    }

    /**
     * Parses the body into HomeVideoListBean, maps every card to a VideoCollectViewModel, and
     * wraps them in one CollectEpisodeViewModel together with the paging fields and the collection
     * title. A null bean, null data or null card list leaves the adapter untouched. An empty card
     * list still produces a model with no videos.
     */
    private void parseCollectJson(String json) {
        HomeVideoListBean homeVideoListBean = GsonUtils.fromLocalJson(json, HomeVideoListBean.class);
        List<BaseCustomViewModel> videoList = new ArrayList<>();
        List<BaseCustomViewModel> collectList = new ArrayList<>();
        if (homeVideoListBean != null && homeVideoListBean.getData() != null) {
            ArrayList<HomeVideoListBean.DataBean.HomeCardBean> cardList = homeVideoListBean.getData().getData();
            if (cardList != null) {
                for (int i = 0;i < cardList.size();i++) {
                    paresCollectVideoCard(videoList, cardList.get(i));
                }
                CollectEpisodeViewModel collectEpisodeViewModel = new CollectEpisodeViewModel();
                collectEpisodeViewModel.videoList = videoList;
                // Both fields refer to the same list, because this fragment only ever holds one
                // page.
                collectEpisodeViewModel.currentPageVideoList = videoList;
                collectEpisodeViewModel.currentPage = homeVideoListBean.getData().getCurrent_page();
                collectEpisodeViewModel.lastPage = homeVideoListBean.getData().getLast_page();
                collectEpisodeViewModel.total = homeVideoListBean.getData().getTotal();
                if (homeVideoListBean.getData().getCollect_info() != null) {
                    collectEpisodeViewModel.collectName = homeVideoListBean.getData().getCollect_info().getTitle();
                    // Any value above zero counts as a favourite: for example, 1 gives true and 0
                    // gives false.
                    collectEpisodeViewModel.is_favorite = homeVideoListBean.getData().getCollect_info().getIs_favorite() > 0;

                }
                collectList.add(collectEpisodeViewModel);

                // When this runs from initView, the adapter already exists, because it is created
                // before the request is sent.
                mAdapter.setViewModel(collectEpisodeViewModel);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Copies one card into a VideoCollectViewModel: its id as a string, cover, title, intro,
     * source, counts, duration and trace fields. The author's avatar and nickname are copied only
     * when userinfo is present. Each model is appended, so the list keeps the order of the
     * response.
     */
    private void paresCollectVideoCard(List<BaseCustomViewModel> videoList, HomeVideoListBean.DataBean.HomeCardBean card) {

        VideoCollectViewModel videoCollectViewModel = new VideoCollectViewModel();
        videoCollectViewModel.workId = ""+(card.getId());

        videoCollectViewModel.coverUrl = card.getFm();
        videoCollectViewModel.title = card.getTitle();
        videoCollectViewModel.description = card.getIntro();

        videoCollectViewModel.playerUrl = card.getSrc();



        if (card.getUserinfo() != null) {
            videoCollectViewModel.authorUrl = card.getUserinfo().getAvatar();
            videoCollectViewModel.nickName = card.getUserinfo().getUser_nickname();
        }

        // If one of these getters throws NumberFormatException, the fields after it keep their
        // defaults, but the card is still added.
        try {
            videoCollectViewModel.playCount = card.getPlayCount();
            videoCollectViewModel.commentCounts = card.getComment();
            videoCollectViewModel.videoTime = card.getTime_long();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        videoCollectViewModel.traceId = card.getTrace_id();
        videoCollectViewModel.traceInfo = card.getTrace_info();
        videoList.add(videoCollectViewModel);
    }

}
