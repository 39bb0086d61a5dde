/*
 * Lists the videos held in the download library's global media list as cache cards, and opens the
 * download manager route when the edit view is tapped. load rebuilds the whole list from memory
 * each time it runs. It runs both on creation and on pull-to-refresh, and it replaces the
 * adapter's data rather than appending to it.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.CacheRecyclerAdapter;
import com.jaldavan.user.databinding.UserCacheBinding;
import com.jaldavan.user.login.CacheCardViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的缓存: the downloaded videos; "管理" opens the download manager.
 */
@Route(path = "/user/Cache")
public class CacheActivity extends MvvmBaseActivity<UserCacheBinding, IMvvmBaseViewModel> {
    /**
     * One adapter lives as long as the activity; load hands it a fresh list on each call.
     */
    private final CacheRecyclerAdapter adapter = new CacheRecyclerAdapter(R.layout.user_item_cache_card_view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recyclerView.setAdapter(adapter);
        // Load-more is off because load always shows the complete list in one pass.
        viewDataBinding.refreshLayout.setEnableLoadMore(false);
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            load();
            // load runs synchronously from memory, so the refresh indicator can be closed right
            // after it.
            refreshLayout.finishRefresh();
        });
        viewDataBinding.editTextView.setOnClickListener(v -> ARouter.getInstance().build("/download/downloadMain").navigation());
        load();
    }

    private void load() {
        List<BaseCustomViewModel> items = new ArrayList<>();
        // A null global list gives an empty item list, which clears the adapter instead of leaving
        // old cards on screen.
        if (Global.mDownloadMediaLists != null) {
            for (AliyunDownloadMediaInfo info : Global.mDownloadMediaLists) {
                CacheCardViewModel item = new CacheCardViewModel();
                item.title = info.getTitle();
                item.coverUrl = info.getCoverUrl();
                item.size = info.getAllSizeString();
                items.add(item);
            }
        }
        // setNewInstance replaces the adapter's data, so repeated refreshes do not duplicate
        // cards.
        adapter.setNewInstance(items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_cache;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
    }
}
