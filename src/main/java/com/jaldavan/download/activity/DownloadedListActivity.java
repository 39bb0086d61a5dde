package com.jaldavan.download.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.download.R;
import com.jaldavan.download.adapter.DownloadCompleteAdapter;
import com.jaldavan.download.databinding.ActivityDownloadedListBinding;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已缓存剧集: the downloaded episodes of one album; a tap plays one offline. 编辑 shows the
 * selectors and the edit bar (select all, delete) as on the cache screen, whose storage line,
 * delete label and file deletion this page shares (DownloadMainActivity).
 * The add-episode entry (addEpisodeLayout) stays hidden: DownloadExpandAlbumGridEpisodeFragment
 * needs the album's whole episode list (AlbumEpisodeCardViewModel with play urls), while this page
 * is handed only the album's id and name and holds only its finished records. Joining it would
 * take an album detail request and its parsing in the download module (only the player module
 * has them), a fragment container that the layout lacks and the player's paging of the episodes,
 * which is more than a small host.
 */
@Route(path = "/download/downloaded")
public class DownloadedListActivity extends MvvmBaseActivity<ActivityDownloadedListBinding, IMvvmBaseViewModel> {
    private boolean mIsEditing = false;
    private boolean mIsAllSelected = false;
    private DownloadCompleteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String albumId = getIntent().getStringExtra("albumId");
        viewDataBinding.alivcTitle.setTitle(getIntent().getStringExtra("albumName"));
        viewDataBinding.alivcTitle.setRight("编辑", v -> {
            // As on the cache screen, edit mode is not entered while nothing is listed.
            if (!adapter.getData().isEmpty()) {
                changeEditType(!mIsEditing);
            }
        });
        adapter = new DownloadCompleteAdapter(R.layout.downloaded_sub_item);
        viewDataBinding.alivcCacheVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.alivcCacheVideoRecyclerView.setAdapter(adapter);
        if (Global.mDownloadMediaLists == null) {
            Global.mDownloadMediaLists = new ArrayList<>();
        }
        List<AliyunDownloadMediaInfo> list = DownloadManager.getInstance(this).getDownloadedListInAlbum(albumId);
        adapter.setNewInstance(list);
        viewDataBinding.noCacheVideoLayout.setVisibility(BaseTypeUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        DownloadMainActivity.calculationCache(viewDataBinding.alivcTvCacheSize, viewDataBinding.alivcProgressBarHealthy);
        viewDataBinding.alivcTvAllSelected.setOnClickListener(v -> {
            mIsAllSelected = !mIsAllSelected;
            viewDataBinding.alivcTvAllSelected.setText(mIsAllSelected ? R.string.alivc_player_download_video_un_all_selected : R.string.alivc_player_download_video_all_selected);
            for (AliyunDownloadMediaInfo info : adapter.getData()) {
                info.setSelected(mIsAllSelected);
            }
            adapter.notifyDataSetChanged();
            calculationTotal();
        });
        viewDataBinding.alivcTvDelete.setOnClickListener(v -> deleteItem());
        adapter.setOnItemClickListener((a, view, position) -> {
            AliyunDownloadMediaInfo info = adapter.getItem(position);
            if (mIsEditing) {
                info.setSelected(!info.isSelected());
                // One unselected row resets the all-select flag and its label.
                if (!info.isSelected()) {
                    mIsAllSelected = false;
                    viewDataBinding.alivcTvAllSelected.setText(R.string.alivc_player_download_video_all_selected);
                }
                adapter.notifyItemChanged(position);
                calculationTotal();
                return;
            }
            ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", albumId)
                    .withString("album_vid", info.getWorkId()).withBoolean("isDownLoad", true)
                    .withString("videoPath", info.getSavePath()).withString("videoTitle", info.getTitle())
                    .withString("videoCover", info.getCoverUrl()).withString("source_page", "my_cache")
                    .navigation();
        });
    }

    /**
     * The title button, the edit bar in place of the storage line, and the rows' selectors.
     */
    private void changeEditType(boolean status) {
        mIsEditing = status;
        viewDataBinding.alivcTitle.setRight(status ? "取消" : "编辑");
        viewDataBinding.alivcFlEditBottom.setVisibility(status ? View.VISIBLE : View.GONE);
        viewDataBinding.alivcFlCacheBottom.setVisibility(status ? View.GONE : View.VISIBLE);
        adapter.setEditing(status);
        calculationTotal();
    }

    private void calculationTotal() {
        int count = 0;
        for (AliyunDownloadMediaInfo info : adapter.getData()) {
            if (info.isSelected()) {
                count++;
            }
        }
        DownloadMainActivity.showDeleteCount(viewDataBinding.alivcTvDelete, count);
    }

    /**
     * Deletes the selected episodes' files and records, and takes them out of the cache list and
     * this page. Nothing selected deletes nothing.
     */
    private void deleteItem() {
        AliyunDownloadManager aliyunDownloadManager = DownloadManager.getInstance(this).getmAliyunDownloadManager();
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            AliyunDownloadMediaInfo info = adapter.getItem(i);
            if (info.isSelected()) {
                DownloadMainActivity.deleteFile(aliyunDownloadManager, info);
                Global.mDownloadMediaLists.remove(info);
                adapter.removeAt(i);
            }
        }
        if (adapter.getData().isEmpty()) {
            changeEditType(false);
            viewDataBinding.noCacheVideoLayout.setVisibility(View.VISIBLE);
        }
        calculationTotal();
        DownloadMainActivity.calculationCache(viewDataBinding.alivcTvCacheSize, viewDataBinding.alivcProgressBarHealthy);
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
