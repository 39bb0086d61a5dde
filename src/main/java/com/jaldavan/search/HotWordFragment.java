/*
 * Shows a vertical list of hot search keywords inside a lazily created fragment. The host passes
 * in the list, the tab index and a selection listener through setters, and the list is built only
 * when the fragment first becomes visible. Clicking a keyword in HotListAdapter reaches the host's
 * HotwordFragmentLisenter. On the first tab, a "more" view opens the full hot list through
 * ARouter.
 */
package com.jaldavan.search;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.search.adapter.HotListAdapter;
import com.jaldavan.search.databinding.HotwordFragmentLayoutBinding;

import java.util.List;

public class HotWordFragment extends MvvmLazyFragment<HotwordFragmentLayoutBinding, IMvvmBaseViewModel>{

    private int currentPage = 1;
    public void setCurrentPage(int currentPage){
        this.currentPage = currentPage;
    }
    private List<BaseCustomViewModel> mList;
    private HotListAdapter mAdapter;
    public static HotWordFragment newInstance(){
        return new HotWordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hotword_fragment_layout;
    }

    public interface HotwordFragmentLisenter{
        void onSelect(String keyword);
    }

    private HotwordFragmentLisenter mListener;

    /**
     * Only stores the reference. Because initView reads mList and mTabIndex only on first
     * visibility, this setter and setTabIndex must be called before the fragment is first shown.
     */
    public void setViewModelList(List<BaseCustomViewModel> list){
        this.mList = list;
    }

    public void setOnItemClickListener(HotwordFragmentLisenter listener){
        this.mListener = listener;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    private void initView(){
        // Skips all setup when no binding exists yet, which leaves mAdapter null.
        if(viewDataBinding==null)return;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewDataBinding.rvCollectVideoView.setLayoutManager(mLayoutManager);
        mAdapter = new HotListAdapter(getContext());
        // The adapter's click goes through mListener at click time, so a listener set after
        // initView still receives selections.
        mAdapter.setOnItemClickListener(new HotListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String keyword) {
                if(mListener!=null){
                    mListener.onSelect(keyword);
                }
            }
        });
        viewDataBinding.rvCollectVideoView.setAdapter(mAdapter);
        // The adapter receives whatever mList holds at this moment; a later setViewModelList does
        // not reach it.
        mAdapter.setListData(mList);
        mAdapter.notifyDataSetChanged();
        // only the first tab links to the full hot list
        if(mTabIndex==0){
            viewDataBinding.tvRankMore.setVisibility(View.VISIBLE);
        }else{
            viewDataBinding.tvRankMore.setVisibility(View.GONE);
        }
        // The click listener is attached on every tab, but the view is visible only on tab 0.
        viewDataBinding.tvRankMore.setOnClickListener(view -> ARouter.getInstance().build("/search/hotlist").navigation());
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // The fragment supplies no view model and binds no variable; its data arrives through the
        // setters instead.
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Defaults to 0, so a fragment whose tab index is never set shows the "more" link.
     */
    private int mTabIndex;
    public void setTabIndex(int tabIndex){
        mTabIndex = tabIndex;
    }
}
