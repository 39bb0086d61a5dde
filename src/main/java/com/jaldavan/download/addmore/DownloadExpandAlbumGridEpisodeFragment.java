/*
 * Shows a list of episodes for the user to pick from, and forwards the picked episode string to
 * one listener. Callers configure it through setters after newInstance. When it first becomes
 * visible, initView builds either a vertical linear list or a five-column grid, picked by
 * isPeriods. It hands the same mList to whichever adapter it builds. Both adapters route item
 * clicks to mListener. onResume redraws the grid adapter again, but only when the fragment is
 * flagged as the download page.
 */
package com.jaldavan.download.addmore;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.views.GridSpaceItemDecoration;
import com.jaldavan.download.R;
import com.jaldavan.download.databinding.AddmoreViewDownloadExpandLayoutBinding;

import java.util.List;

/**
 * 剧集选择列表,周期剧为线性列表,否则为网格布局
 */
public class DownloadExpandAlbumGridEpisodeFragment extends MvvmLazyFragment<AddmoreViewDownloadExpandLayoutBinding, IMvvmBaseViewModel> {


    private int currentPage = 1;
    private String mAlbumId;
    /**
     * Read only by initView to pick the linear or grid layout, so it must be set before the
     * fragment first becomes visible.
     */
    private boolean isPeriods;
    /**
     * Passed to the grid adapter in initView. It also gates the extra refresh in onResume; the
     * linear branch does not use it.
     */
    private boolean isDownloadPage = false;//是否是下载页


    /**
     * Stored by reference and stays null until setViewModelList is called. initView hands whatever
     * it holds at that moment to the adapter it creates.
     */
    private List<BaseCustomViewModel> mList;

    /**
     * Takes no arguments and puts nothing in a Bundle. Every value must come through the setters
     * below, and the fields hold them only in memory.
     */
    public static DownloadExpandAlbumGridEpisodeFragment newInstance() {
        return new DownloadExpandAlbumGridEpisodeFragment();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setAlbumId(String albumId) {
        this.mAlbumId = albumId;
    }

    public void setIsPeriods(boolean isPeriods) {
        this.isPeriods = isPeriods;
    }

    public void setIsDownloadPage(boolean isDownloadPage) {
        this.isDownloadPage = isDownloadPage;
    }

    public void setViewModelList(List<BaseCustomViewModel> list) {
        this.mList = list;
    }

    /**
     * Created only when isPeriods is true. Otherwise it stays null.
     */
    private DialogPeriodEpisodeListAdapter mPeriodsAdapter;

    /**
     * Created only when isPeriods is false. In periods mode it stays null, which is why onResume
     * checks it before use.
     */
    private DownloadDialogAlbumEpisodeListAdapter mAdapter;

    /**
     * Read each time an item is tapped, not captured in initView, so it can be set before or after
     * the list is built. When it is null, taps are ignored.
     */
    private ExpandAlbumGridEpisodeFragmentLisenter mListener;

    public interface ExpandAlbumGridEpisodeFragmentLisenter {
        void onEpisodeSelect(String episode);
    }


    public void setOnItemClickListener(ExpandAlbumGridEpisodeFragmentLisenter listener) {
        mListener = listener;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The list is built on first visibility rather than on view creation, so setters called
        // before then are honoured.
        initView();

    }

    private void initView() {
        // Returns without building anything if the layout binding is not available yet.
        if (null == viewDataBinding) return;
        //是否是周期剧
        if (isPeriods) {
            LinearLayoutManager playHistoryLayoutManager = new LinearLayoutManager(getContext());
            playHistoryLayoutManager.setOrientation(RecyclerView.VERTICAL);
            viewDataBinding.rvCollectVideoView.setLayoutManager(playHistoryLayoutManager);
            mPeriodsAdapter = new DialogPeriodEpisodeListAdapter(getContext());
            mPeriodsAdapter.setOnItemClickListener(new DialogPeriodEpisodeListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String episode) {
                    if (mListener != null) {
                        mListener.onEpisodeSelect(episode);
                    }
                }
            });
            viewDataBinding.rvCollectVideoView.setAdapter(mPeriodsAdapter);
            // The list is attached after setAdapter, and then a full refresh draws it. If mList is
            // still null, the adapter receives null.
            mPeriodsAdapter.setViewModelList(mList);
            mPeriodsAdapter.notifyDataSetChanged();
        } else {
            // The span count of 5 here must match the 5 given to GridSpaceItemDecoration, or the
            // spacing is computed for the wrong number of columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
            // Both gaps are 9 dp converted to pixels for the current screen density. Each call to
            // initView adds another decoration to the same RecyclerView.
            viewDataBinding.rvCollectVideoView.addItemDecoration(new GridSpaceItemDecoration(5, DensityUtils.dip2px(getContext(), 9), DensityUtils.dip2px(getContext(), 9)));
            viewDataBinding.rvCollectVideoView.setLayoutManager(gridLayoutManager);
            mAdapter = new DownloadDialogAlbumEpisodeListAdapter(getContext());
            // Set before the list is bound, so the adapter knows the mode when it first draws its
            // items.
            mAdapter.setIsDownloadPage(isDownloadPage);
            mAdapter.setOnItemClickListener(new DownloadDialogAlbumEpisodeListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String episode) {
                    if (mListener != null) {
                        mListener.onEpisodeSelect(episode);
                    }
                }
            });
            viewDataBinding.rvCollectVideoView.setAdapter(mAdapter);
            mAdapter.setViewModelList(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.addmore_view_download_expand_layout;
    }

    @Override
    public int getBindingVariable() {
        // The layout binds no variable, so 0 is returned.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // No view model is used; the fragment is driven only by the setters.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every grid item from mList when the download page comes back to the foreground.
        // In periods mode mAdapter is null and nothing happens.
        if (isDownloadPage && null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }


}
