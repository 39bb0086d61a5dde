/*
 * Shows the play history through HistoryManagerViewModel, which pages the data and reports back
 * through onDataLoadFinish, onLoadMoreFailure, onLoadMoreEmpty and showEmpty. The isEdit flag
 * decides what a tap does: it either toggles a card's isSelect or opens the card. The select-all
 * and delete handlers work on the cards' isSelect flags, and setEdit clears all of those flags.
 * onCreate builds the adapter and its listeners before it calls initModel, because the load
 * callbacks write into that adapter.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.room.RoomDataVideoManger;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.HistoryListRecyclerAdapter;
import com.jaldavan.user.adapter.HistoryRecyclerAdapter;
import com.jaldavan.user.databinding.UserHistoryBinding;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;
import com.jaldavan.user.viewmodel.HistoryManagerViewModel;
import com.jaldavan.user.viewmodel.IHistoryManagerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录: the play history (local records and the server's) as a list; a tap opens a record as the
 * mine tab's history strip does. In edit mode the bottom menu selects all and deletes the selected
 * records: the local record stored under each one's key leaves the play history's Room table, so it
 * stays gone; the server's records only leave the list, as the code names no path for deleting them.
 */
@Route(path = "/user/history")
public class HistoryActivity extends MvvmBaseActivity<UserHistoryBinding, HistoryManagerViewModel> implements IHistoryManagerView {
    /**
     * Created in onCreate; every handler and load callback reads and writes its backing list
     * directly.
     */
    private HistoryListRecyclerAdapter adapter;
    /**
     * True while the bottom menu is shown; setEdit is the only place that changes it.
     */
    private boolean isEdit;
    /**
     * Tracks what the all-check button will do next; it is not updated by single taps, so after
     * selecting all and unticking one card, the next press clears every card.
     */
    private boolean isSelectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDataBinding.titleView.setTitle("历史记录");
        // Each tap flips edit mode; setEdit then swaps this label between 编辑 and 完成.
        viewDataBinding.titleView.setRight("编辑", v -> setEdit(!isEdit));
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // The refresh answer arrives in onDataLoadFinish with isRefresh true, or in showEmpty when
        // there is nothing.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryListRecyclerAdapter(R.layout.user_item_history_card_view_list);
        viewDataBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Every item is cast to HistoryManagerCardViewModel, here and in the loops below, so
            // the view model must deliver only that type.
            HistoryManagerCardViewModel item = (HistoryManagerCardViewModel) adapter.getItem(position);
            if (isEdit) {
                item.isSelect = !item.isSelect;
                // Only the tapped row is redrawn, because only its flag changed.
                adapter.notifyItemChanged(position);
            } else {
                HistoryRecyclerAdapter.open(item);
            }
        });
        viewDataBinding.allCheckTv.setOnClickListener(v -> {
            // Example: the first press after entering edit mode flips false to true and ticks
            // every card; a second press unticks them all.
            isSelectAll = !isSelectAll;
            for (BaseCustomViewModel item : adapter.getData()) {
                ((HistoryManagerCardViewModel) item).isSelect = isSelectAll;
            }
            adapter.notifyDataSetChanged();
        });
        viewDataBinding.deleteTv.setOnClickListener(v -> {
            // Selected cards are collected first and removed after the loop, because removing from
            // the list while the for-each runs over it would throw
            // ConcurrentModificationException.
            List<BaseCustomViewModel> selected = new ArrayList<>();
            for (BaseCustomViewModel item : adapter.getData()) {
                if (((HistoryManagerCardViewModel) item).isSelect) {
                    selected.add(item);
                    RoomDataVideoManger.deleteRecord(((HistoryManagerCardViewModel) item).video_id, ((HistoryManagerCardViewModel) item).collect_id);
                }
            }
            // The page stays in edit mode after deleting, so more cards can be picked right away.
            adapter.getData().removeAll(selected);
            adapter.notifyDataSetChanged();
        });
        // Starts the first load once the adapter and listeners exist.
        viewModel.initModel();
    }

    private void setEdit(boolean edit) {
        isEdit = edit;
        // Both entering and leaving edit mode drop every selection, so cards ticked earlier cannot
        // be deleted without being picked again.
        isSelectAll = false;
        viewDataBinding.titleView.setRight(edit ? "完成" : "编辑");
        viewDataBinding.bottomMenu.setVisibility(edit ? View.VISIBLE : View.GONE);
        viewDataBinding.bottomLine.setVisibility(edit ? View.VISIBLE : View.GONE);
        for (BaseCustomViewModel item : adapter.getData()) {
            ((HistoryManagerCardViewModel) item).isSelect = false;
        }
        adapter.setEdit(edit);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh) {
        // A refresh replaces the whole list and closes the header; a further page is appended and
        // closes the footer.
        if (isRefresh) {
            adapter.setNewInstance(dataList);
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(dataList);
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
        showContent();
    }

    @Override
    public void onLoadMoreFailure(String message) {
        // The footer is marked as failed; the message is not shown.
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showEmpty() {
        viewDataBinding.refreshLayout.finishRefresh(true);
        // Clears the list and closes the refresh header, because an empty answer can come from a
        // pull-to-refresh.
        adapter.setNewInstance(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_history;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected HistoryManagerViewModel getViewModel() {
        // ViewModelProviders returns the instance scoped to this activity, so it is the same view
        // model across configuration changes.
        return ViewModelProviders.of(this).get(HistoryManagerViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
    }
}
