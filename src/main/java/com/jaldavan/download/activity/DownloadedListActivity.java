package com.jaldavan.download.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.download.R;
import com.jaldavan.download.adapter.DownloadCompleteAdapter;
import com.jaldavan.download.databinding.ActivityDownloadedListBinding;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;

import java.util.List;

/**
 * 已缓存剧集: the downloaded episodes of one album; a tap plays one offline.
 */
@Route(path = "/download/downloaded")
public class DownloadedListActivity extends MvvmBaseActivity<ActivityDownloadedListBinding, IMvvmBaseViewModel> {
    @Autowired
    public String albumId;

    @Autowired
    public String albumName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        viewDataBinding.alivcTitle.setTitle(albumName);
        DownloadCompleteAdapter adapter = new DownloadCompleteAdapter(R.layout.downloaded_sub_item);
        viewDataBinding.alivcCacheVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.alivcCacheVideoRecyclerView.setAdapter(adapter);
        List<AliyunDownloadMediaInfo> list = DownloadManager.getInstance(this).getDownloadedListInAlbum(albumId);
        adapter.setNewInstance(list);
        viewDataBinding.noCacheVideoLayout.setVisibility(BaseTypeUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        adapter.setOnItemClickListener((a, view, position) -> {
            AliyunDownloadMediaInfo info = adapter.getItem(position);
            ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", albumId)
                    .withString("album_vid", info.getWorkId()).withBoolean("isDownLoad", true)
                    .withString("videoPath", info.getSavePath()).withString("videoTitle", info.getTitle())
                    .withString("videoCover", info.getCoverUrl()).withString("source_page", "my_cache")
                    .navigation();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloaded_list;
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
