/*
 * Lists the episodes of an album inside the shared expand layout, either as a one-column list of
 * periods or as a five-column grid of episodes. The host must call the setters, above all
 * setIsPeriods and setViewModelList, before the fragment is first visible, because initView reads
 * them only at that point. Taps in either adapter are passed on as an id to the listener set
 * through setOnItemClickListener.
 */
package com.jaldavan.player.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.views.GridSpaceItemDecoration;
import com.jaldavan.player.R;
import com.jaldavan.player.adapter.DialogAlbumEpisodeListAdapter;
import com.jaldavan.player.adapter.DialogPeriodEpisodeListAdapter;
import com.jaldavan.player.databinding.PlayerViewCollectExpandLayoutBinding;

import java.util.List;

public class ExpandAlbumGridEpisodeFragment extends MvvmLazyFragment<PlayerViewCollectExpandLayoutBinding, IMvvmBaseViewModel> {

    private int currentPage = 1;
    private String mAlbumId;
    private boolean isPeriods;
    private boolean isDownloadPage = false;
    private DialogAlbumEpisodeListAdapter mAdapter;
    private DialogPeriodEpisodeListAdapter mPeriodsAdapter;
    private List<BaseCustomViewModel> mList;
    public static ExpandAlbumGridEpisodeFragment newInstance() {
        return new ExpandAlbumGridEpisodeFragment();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setAlbumId(String albumId) {
        this.mAlbumId = albumId;
    }

    public void setIsPeriods(boolean periods) {
        isPeriods = periods;
    }

    public void setIsDownloadPage(boolean isDownloadPage) {
        this.isDownloadPage = isDownloadPage;
    }

    public void setViewModelList(List<BaseCustomViewModel> viewModelList) {
        this.mList = viewModelList;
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
        // There is no view model; the fragment is driven only by the values its host sets.
        return null;
    }

    private ExpandAlbumGridEpisodeFragmentLisenter mListener;
    public interface ExpandAlbumGridEpisodeFragmentLisenter{
        void onEpisodeSelect(String id);
    }

    public void setOnItemClickListener(ExpandAlbumGridEpisodeFragmentLisenter listener) {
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
        // If the binding does not exist yet, this call builds nothing.
        if (viewDataBinding == null) {
            return;
        }
        // The layout mode is fixed when the fragment is first visible; changing isPeriods later
        // does not rebuild the list.
        if (isPeriods) {
            LinearLayoutManager ll = new LinearLayoutManager(getContext());
            ll.setOrientation(LinearLayoutManager.VERTICAL);
            viewDataBinding.rvCollectVideoView.setLayoutManager(ll);
            mPeriodsAdapter = new DialogPeriodEpisodeListAdapter(getContext());
            mPeriodsAdapter.setOnItemClickListener(new DialogPeriodEpisodeListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String id) {
                    // The listener is checked at tap time, so a listener set after setup still
                    // receives taps, and a null listener just drops them.
                    if (mListener != null) {
                        mListener.onEpisodeSelect(id);
                    }
                }
            });
            viewDataBinding.rvCollectVideoView.setAdapter(mPeriodsAdapter);
            mPeriodsAdapter.setViewModelList(mList);
            mPeriodsAdapter.notifyDataSetChanged();
        } else {
            // Uses five columns. The decoration gets the same span count and two spacings of 9 dp
            // each, converted to pixels, so the gaps match the grid.
            GridLayoutManager ll = new GridLayoutManager(getContext(),5);
            viewDataBinding.rvCollectVideoView.addItemDecoration(new GridSpaceItemDecoration(5,
                    DensityUtils.dip2px(getContext(),9),
                    DensityUtils.dip2px(getContext(),9)));
            viewDataBinding.rvCollectVideoView.setLayoutManager(ll);
            mAdapter = new DialogAlbumEpisodeListAdapter(getContext());
            mAdapter.setIsDownloadPage(isDownloadPage);
            mAdapter.setOnItemClickListener(new DialogAlbumEpisodeListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String id) {
                    if (mListener != null) {
                        mListener.onEpisodeSelect(id);
                    }
                }
            });
            viewDataBinding.rvCollectVideoView.setAdapter(mAdapter);
            mAdapter.setViewModelList(mList);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, only the grid adapter in download mode is refreshed. mAdapter stays null
        // until the grid has been built, and the periods adapter is never refreshed here.
        if (isDownloadPage) {
            if (mAdapter!=null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
