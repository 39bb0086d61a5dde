/*
 * Runs the offline-cache screen: one in-progress download on top, the finished downloads below, a
 * storage line, and an edit mode with select-all and delete. Lists arrive through
 * DownloadManager's cache listener, which splits the full list by status, stores it in the shared
 * Global.mDownloadMediaLists and redraws both adapters. Progress comes from
 * AliyunDownloadInfoListener callbacks and from VideoTaskItem notifications, and both are patched
 * into the downloading adapter. The flags mIsEditing and mIsAllSelected are shared by the click
 * handlers, the title button and calculationTotal, and every cache load turns edit mode off.
 * onCreate builds the views, then the listeners, then the manager hookup, and the first list load
 * comes from onResume.
 */
package com.jaldavan.download.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.aliyun.svideo.common.utils.ThreadUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldavan.advertise.AdConfig;
import com.jaldavan.advertise.TTAD.TTAdManagerHolder;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.common.config.GlobalPlayerConfig;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.download.R;
import com.jaldavan.download.adapter.DownloadCompleteMainAdapter;
import com.jaldavan.download.adapter.DownloadMainAdapter;
import com.jaldavan.download.databinding.ActivityDownloadMainLayoutBinding;
import com.jaldavan.download.net.GetAuthInformation;
import com.jaldavan.libDownload.bean.AliyunPlayAuth;
import com.jaldavan.libDownload.bean.AliyunSts;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.manager.DownLoadCacheListener;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.manager.DownloadNotifyListener;
import com.jaldavan.libDownload.util.Formatter;
import com.jaldavan.libDownload.util.NetWatchdog;
import com.jaldavan.libDownload.util.download.AliyunDownloadInfoListener;
import com.jaldavan.libDownload.util.download.AliyunDownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.libDownload.util.download.DownloadUtils;
import com.jaldavan.libDownload.util.download.StorageUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存主界面
 */
@Route(path = "/download/downloadMain")
public class DownloadMainActivity extends MvvmBaseActivity<ActivityDownloadMainLayoutBinding, IMvvmBaseViewModel> implements AliyunDownloadInfoListener {
    private static final String TAG = "DownloadMainActivity";
    /**
     * True while the title button reads "取消". The click handlers then toggle selection instead of
     * opening pages, and calculationTotal only updates the delete button in this state.
     */
    private boolean mIsEditing = false;
    /**
     * Drives the select-all button. allSelectedStatus flips it, and any row click that leaves an
     * unselected row resets it to false and restores the "select all" label.
     */
    private boolean mIsAllSelected = false;

    /**
     * Bound to the top list. The cache listener gives it at most one item, the first incomplete
     * download, so selection counts from it add at most one entry.
     */
    private DownloadMainAdapter mDownloadMainAdapter;
    /**
     * Bound to the finished list. Its items come from DownloadUtils.handleMergedDownloadedList,
     * and an item's getNumber is added to the delete count, as a group's child count for series
     * entries.
     */
    private DownloadCompleteMainAdapter mDownloadCompleteMainAdapter;

    /**
     * Taken from downloadManager in initData. This activity registers itself on it for progress
     * callbacks and removes itself in onDestroy, and it is used for deleting files and
     * re-preparing items after an auth refresh.
     */
    private AliyunDownloadManager mAliyunDownloadManager;
    private NetWatchdog mNetWatchdog;
    /**
     * Starts true. onWifiTo4G sets it to false and on4GToWifi sets it back, while a disconnect
     * leaves it unchanged. It is only read to show the mobile-data toast when a paused or failed
     * row is tapped.
     */
    private boolean mIsNetWorkconnect = true;
    private AliyunPlayerDownloadListActivity.NetConnectedListener mNetConnectedListener = null;
    /**
     * Set in initData and nulled in onDestroy. Methods that can run after teardown, such as
     * onCompletion and notifyChanged, check it for null first.
     */
    private DownloadManager downloadManager;
    /**
     * Receives the full download list whenever getCacheData is called: from onResume, after a
     * completion, and after an incomplete item is deleted. It rebuilds all list state on the UI
     * thread. notifyItem forwards per-task progress to notifyChanged.
     */
    private DownLoadCacheListener mCacheListener = new DownLoadCacheListener() {
        @Override
        public void getCacheData(final List<AliyunDownloadMediaInfo> info) {
            DownloadMainActivity.this.runOnUiThread(()-> {
                    // Any status other than Complete counts as still downloading. For example,
                    // statuses [Start, Complete, Stop] give two downloading entries and one
                    // downloaded entry.
                    List<AliyunDownloadMediaInfo> lvDownloadList = new ArrayList<>();
                    List<AliyunDownloadMediaInfo> lvDownloadedList = new ArrayList<>();
                    if (info != null) {
                        for (int i = 0; i < info.size(); i++) {
                            AliyunDownloadMediaInfo mediaInfo = info.get(i);
                            if (mediaInfo.getStatus() != AliyunDownloadMediaInfo.Status.Complete) {
                                lvDownloadList.add(mediaInfo);
                            } else {
                                lvDownloadedList.add(mediaInfo);
                            }
                        }
                    }
                    // Only the first incomplete entry is shown in the top list. The count label
                    // below still reports every incomplete entry, so three pending downloads show
                    // one row with "3".
                    List<AliyunDownloadMediaInfo> lvDownloadingOneList = new ArrayList<>();
                    if (lvDownloadList.size() > 0) {
                        lvDownloadingOneList.add(lvDownloadList.get(0));
                    }
                    // With no entries at all, the empty-state layout replaces everything.
                    // Otherwise the downloading list and each section title are shown only when
                    // their own part is non-empty.
                    if (BaseTypeUtils.isListEmpty(info)) {
                        viewDataBinding.noCacheVideoLayout.setVisibility(View.VISIBLE);
                        viewDataBinding.alivcCacheVideoRecyclerView.setVisibility(View.GONE);
                        viewDataBinding.lvDownlodingTitle.setVisibility(View.GONE);
                        viewDataBinding.lvDownlodedTitle.setVisibility(View.GONE);
                    } else {
                        viewDataBinding.noCacheVideoLayout.setVisibility(View.GONE);
                        viewDataBinding.alivcCacheVideoRecyclerView.setVisibility(View.VISIBLE);
                        viewDataBinding.tvDownloadingNum.setText(lvDownloadList.size() + "");
                        if (BaseTypeUtils.isListEmpty(lvDownloadList)) {
                            viewDataBinding.lvDownlodingTitle.setVisibility(View.GONE);
                            viewDataBinding.alivcCacheVideoRecyclerView.setVisibility(View.GONE);
                        } else {
                            viewDataBinding.lvDownlodingTitle.setVisibility(View.VISIBLE);
                            viewDataBinding.alivcCacheVideoRecyclerView.setVisibility(View.VISIBLE);
                        }
                        if (BaseTypeUtils.isListEmpty(lvDownloadedList)){
                            viewDataBinding.lvDownlodedTitle.setVisibility(View.GONE);
                        } else {
                            viewDataBinding.lvDownlodedTitle.setVisibility(View.VISIBLE);
                        }
                    }

                    // A new list replaces the shared one, not the old one filled again. Other code
                    // that still holds the old reference will not see later changes to it.
                    Global.mDownloadMediaLists = new ArrayList<>();
                    if (info != null) {
                        Global.mDownloadMediaLists.addAll(info);
                    }
                    mDownloadMainAdapter.setNewInstance(lvDownloadingOneList);
                    // The finished entries are merged before display. That is why a downloaded row
                    // can stand for several episodes, with getNumber above 1.
                    mDownloadCompleteMainAdapter.setNewInstance(DownloadUtils.handleMergedDownloadedList(lvDownloadedList));
                    mDownloadMainAdapter.notifyDataSetChanged();
                    calculationCache();
                    calculationTotal();
                    // Every reload leaves edit mode and resets the title button. Selections made
                    // before a reload are not carried into the new mode.
                    mIsEditing = false;
                    viewDataBinding.alivcTitle.setRight("编辑");
                    changeEditType(false);
            });

        }

        @Override
        public void notifyItem(VideoTaskItem item) {
            // Same handling as the main-page notify listener set in initData, so VideoTaskItem
            // updates reach the rows through whichever path the manager uses.
            notifyChanged(item);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //路由跳转强制性，Autowired注解生效
        ARouter.getInstance().inject(this);

        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_black)
                .statusBarDarkFont(true)
                .init();

        // Order matters. initListener attaches listeners to the adapters created in initView, and
        // initData registers callbacks that write into those adapters, so changing the order would
        // cause null dereferences.
        initView();
        initListener();
        initData();

    }

    /**
     * Sets up the title bar, both RecyclerViews with their adapters, and the network watchdog.
     */
    private void initView() {
        viewDataBinding.alivcTitle.setTitle("离线缓存");
        // The edit toggle does nothing while there is nothing cached. Otherwise it flips
        // mIsEditing, swaps the label between "编辑" and "取消", and applies the mode to both adapters
        // and the bottom bars.
        viewDataBinding.alivcTitle.setRight("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.mDownloadMediaLists == null || Global.mDownloadMediaLists.isEmpty()) {
                    return;
                }
                if (mIsEditing) {
                    mIsEditing = false;
                    viewDataBinding.alivcTitle.setRight("编辑");
                } else {
                    mIsEditing = true;
                    viewDataBinding.alivcTitle.setRight("取消");
                }
                changeEditType(mIsEditing);
            }
        });


        LinearLayoutManager downloading = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        viewDataBinding.alivcCacheVideoRecyclerView.setLayoutManager(downloading);
        mDownloadMainAdapter = new DownloadMainAdapter(R.layout.downloading_item);
        viewDataBinding.alivcCacheVideoRecyclerView.setAdapter(mDownloadMainAdapter);

        LinearLayoutManager downloaded = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        viewDataBinding.alivcDownloadedVideoRecyclerView.setLayoutManager(downloaded);
        mDownloadCompleteMainAdapter = new DownloadCompleteMainAdapter(R.layout.downloaded_item);
        viewDataBinding.alivcDownloadedVideoRecyclerView.setAdapter(mDownloadCompleteMainAdapter);

        // Makes sure the shared list is non-null before the title button or calculationCache reads
        // it. The cache listener replaces it later.
        if (mDownloadMainAdapter != null && Global.mDownloadMediaLists == null) {
            Global.mDownloadMediaLists = new ArrayList<>();
        }


        // The watchdog keeps running until onDestroy stops it. Its callbacks are routed through a
        // weak reference so they cannot keep the activity alive.
        mNetWatchdog = new NetWatchdog(this);
        mNetWatchdog.setNetChangeListener(new MyNetChangeListener(this));
        mNetWatchdog.startWatch();
    }


    /**
     * Forwards network changes to the activity through a WeakReference. Once the activity has been
     * collected, each callback finds null and does nothing.
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {

        private WeakReference<DownloadMainActivity> viewWeakReference;

        public MyNetChangeListener(DownloadMainActivity downloadActivity) {
            viewWeakReference = new WeakReference<DownloadMainActivity>(downloadActivity);
        }

        @Override
        public void onWifiTo4G() {
            DownloadMainActivity downloadActivity = viewWeakReference.get();
            if (null != downloadActivity) {
                downloadActivity.onWifiTo4G();
            }
        }

        @Override
        public void on4GToWifi() {
            DownloadMainActivity downloadActivity = viewWeakReference.get();
            if (null != downloadActivity) {
                downloadActivity.on4GToWifi();
            }
        }

        @Override
        public void onNetDisconnected() {
            DownloadMainActivity downloadActivity = viewWeakReference.get();
            if (null != downloadActivity) {
                downloadActivity.onNetDisconnected();
            }
        }
    }

    /**
     * Hooks this screen into DownloadManager. It registers for progress callbacks, for cache lists
     * and for main-page task notifications, then asks for an ad. It does not load the list itself,
     * because onResume does that.
     */
    private void initData() {
        downloadManager = DownloadManager.getInstance(DownloadMainActivity.this);
        mAliyunDownloadManager = downloadManager.getmAliyunDownloadManager();
        mAliyunDownloadManager.addDownloadInfoListener(this);
        downloadManager.setCacheListener(mCacheListener);
        // Main-page notifications from the task downloader are handled exactly like the cache
        // listener's notifyItem.
        downloadManager.setMainPageNotifyListener(new DownloadNotifyListener() {
            @Override
            public void notifyItem(VideoTaskItem item) {
                notifyChanged(item);
            }
        });

        requestAD();
    }

    private void initListener() {
        // allSelectedStatus flips the flag first, so allSelectedOrUnSelected applies the new
        // value. Calling them in the other order would select when the button says unselect.
        viewDataBinding.alivcTvAllSelected.setOnClickListener(v -> {
            allSelectedStatus();
            allSelectedOrUnSelected();
        });

        viewDataBinding.alivcTvDelete.setOnClickListener(v -> {
         deleteItem();
        });
        mDownloadMainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rows are read from the adapter's own data by position, so the cast relies on the
                // adapter holding only AliyunDownloadMediaInfo items.
                AliyunDownloadMediaInfo mediaInfo = (AliyunDownloadMediaInfo) adapter.getData().get(position);
                if (mIsEditing) {
                    // 如果是编辑状态
                    mediaInfo.setSelected(!mediaInfo.isSelected());
                    // Any unselected row clears the select-all flag and resets its label. A fully
                    // selected list leaves the flag as it was, so select-all is never turned on
                    // automatically.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (!((AliyunDownloadMediaInfo) adapter.getData().get(i)).isSelected()) {
                            mIsAllSelected = false;
                            viewDataBinding.alivcTvAllSelected.setText(getResources().getString(R.string.alivc_player_download_video_all_selected));
                        }
                    }
                    mDownloadMainAdapter.setData(position, mediaInfo);
                    adapter.notifyItemChanged(position);
                    calculationTotal();
                } else {
                    // Prepare, Stop, Error and Wait rows all open the downloading page. When the
                    // last network change was Wi-Fi to mobile, a mobile-data toast is shown first,
                    // but navigation still happens.
                    if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Prepare || mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Stop
                        || mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Error || mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                        if (!mIsNetWorkconnect) {
                            Toast.makeText(DownloadMainActivity.this, getResources().getString(R.string.alivc_player_doawload_operator), Toast.LENGTH_SHORT).show();
                        }
                        ARouter.getInstance().build("/download/downloading").navigation();
                    } else if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                        ARouter.getInstance().build("/download/downloading").navigation();
                    } else if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {

                        Log.e("TAG", "==播放视频==地址==" + mediaInfo.getSavePath());
                        // A completed row is played only when it has both a save path and a
                        // workId. Otherwise the tap is ignored.
                        if (mediaInfo.getSavePath() != null && !TextUtils.isEmpty(mediaInfo.getWorkId())) {
                            // For a workId like "123_abc", the album id is "123" and the full
                            // "123_abc" is passed as album_vid. A workId without "_" is passed as
                            // workId instead.
                            if (mediaInfo.getWorkId().contains("_")) { // workId 格式: albumId_vid
                                String []strarr = mediaInfo.getWorkId().split("_");
                                String albumId = "";
                                // split drops trailing empty strings, so a workId of just "_"
                                // yields an empty array. The guard keeps albumId as "" in that
                                // case instead of indexing past the end.
                                if (strarr.length > 0) {

                                    albumId = strarr[0];
                                }
                                // Local playback: the player route gets isDownLoad=true with the
                                // saved file path, title, cover and the "my_cache" source tag.
                                ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", albumId).withString("album_vid", mediaInfo.getWorkId())
                                        .withBoolean("isDownLoad",true).withString("videoPath",mediaInfo.getSavePath())
                                        .withString("videoTitle",mediaInfo.getTitle()).withString("videoCover",mediaInfo.getCoverUrl())
                                        .withString("source_page", "my_cache")
                                        .navigation();
                            } else {
                                ARouter.getInstance().build("/video/VideoNoSmooth")
                                        .withString("workId", mediaInfo.getWorkId()).withBoolean("isDownLoad",true).withString("videoPath",mediaInfo.getSavePath())
                                        .withString("videoTitle",mediaInfo.getTitle()).withString("videoCover",mediaInfo.getCoverUrl())
                                        .withString("source_page", "my_cache")
                                        .navigation();
                            }
                        }
                    }
                }
            }
        });

        // 添加 mDownloadCompleteMainAdapter 监听器
        mDownloadCompleteMainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Same pattern as the downloading list. Edit mode toggles selection and anything
                // else opens a page, with extra handling for merged series rows.
                AliyunDownloadMediaInfo mediaInfo = (AliyunDownloadMediaInfo) adapter.getData().get(position);

                if (mIsEditing) {
                    // 如果是编辑状态
                    if (mediaInfo.getNumber() > 1) {
                        // 剧集 反选父级
                        for (int i = 0; i < Global.mDownloadMediaLists.size(); i++) {
                            // For a merged series row (number > 1), every completed entry in the
                            // shared list with the same non-empty tvId has its selection flipped.
                            // This lets deleteItem, which scans the shared list, delete every
                            // episode behind the group.
                            AliyunDownloadMediaInfo oldMedia = Global.mDownloadMediaLists.get(i);
                            // 切换同一剧集下所有已完成项的选中状态
                            if (oldMedia.getStatus() == AliyunDownloadMediaInfo.Status.Complete && !TextUtils.isEmpty(oldMedia.getTvId()) && oldMedia.getTvId().equals(mediaInfo.getTvId())) {
                                oldMedia.setSelected(!oldMedia.isSelected());
                                // 更新主列表
                                Global.mDownloadMediaLists.set(i, oldMedia);
                            }
                        }
                    } else {
                        // A single-item row just flips its own flag. deleteItem sees it only if
                        // this row object is the same one held in the shared list.
                        mediaInfo.setSelected(!mediaInfo.isSelected());
                    }

                    // Same rule as the downloading list: any unselected row clears select-all. The
                    // delete count is then recomputed from the rows' flags.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (!((AliyunDownloadMediaInfo) adapter.getData().get(i)).isSelected()) {
                            mIsAllSelected = false;
                            viewDataBinding.alivcTvAllSelected.setText(getResources().getString(R.string.alivc_player_download_video_all_selected));
                        }
                    }


                    mDownloadCompleteMainAdapter.setData(position, mediaInfo);
                    adapter.notifyItemChanged(position);
                    calculationTotal();
                } else {

                    // Outside edit mode only completed rows respond. A row passes the check only
                    // with a save path and a non-empty workId.
                    if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                        Log.e("TAG", "==播放视频==地址==" + mediaInfo.getSavePath());
                        // 剧集 跳转到剧集详情界面
                        if (mediaInfo.getSavePath() != null && !TextUtils.isEmpty(mediaInfo.getWorkId())) {
                            if (mediaInfo.getWorkId().contains("_")) { // workId 格式: albumId_vid
                                String []strarr = mediaInfo.getWorkId().split("_");
                                String albumId = "";
                                if (strarr.length > 0) {
                                    albumId = strarr[0];
                                }
                                // A row with a tvId that stands for more than one episode opens
                                // the downloaded-series page for that album. A single episode or
                                // movie plays directly.
                                if (!TextUtils.isEmpty(mediaInfo.getTvId()) && mediaInfo.getNumber() > 1) {
                                    ARouter.getInstance().build("/download/downloaded").withString("albumId", albumId)
                                            .withString("albumName", mediaInfo.getTvName())
                                    .withString("source_page", "my_cache").navigation();
                                } else {
                                    // 电影 直接播放
                                    ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", albumId).withString("album_vid", mediaInfo.getWorkId())
                                            .withBoolean("isDownLoad",true).withString("videoPath",mediaInfo.getSavePath())
                                            .withString("videoTitle",mediaInfo.getTitle())
                                            .withString("videoCover",mediaInfo.getCoverUrl())
                                            .withString("source_page", "my_cache").navigation();
                                }
                            } else {
                                // A workId without "_" has no album part, so it is sent as workId,
                                // the same as in the downloading list.
                                ARouter.getInstance().build("/video/VideoNoSmooth")
                                        .withString("workId", mediaInfo.getWorkId())
                                        .withBoolean("isDownLoad",true)
                                        .withString("videoPath",mediaInfo.getSavePath())
                                        .withString("videoTitle",mediaInfo.getTitle())
                                        .withString("videoCover",mediaInfo.getCoverUrl())
                                        .withString("source_page", "my_cache")
                                        .navigation();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_main_layout;
    }

    @Override
    protected int getBindingVariable() {
        // Returning 0 and a null view model means no binding variable or view model is used. All
        // state lives in this activity.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * 删除选中的item
     */
    private void deleteItem() {
        // Walks the shared list from the end, so indices stay valid if an entry is removed during
        // the walk. Each selected entry has its file deleted, then its removal posted to the UI
        // thread through onDelete.
        for (int i = Global.mDownloadMediaLists.size() - 1; i >= 0; i--) {

            final AliyunDownloadMediaInfo deleteMediaInfo;
            deleteMediaInfo = Global.mDownloadMediaLists.get(i);
            if (deleteMediaInfo.isSelected()) {
                // The file is deleted before the list entry. onDelete then updates the lists and
                // totals through reFreshData.
                deleteFile(mAliyunDownloadManager, deleteMediaInfo);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDelete(deleteMediaInfo);
                    }
                });

            }
        }
        // Leaves edit mode only when nothing remains at this point. When removals are posted and
        // run later, reFreshData's own empty check handles leaving edit mode instead.
        if (Global.mDownloadMediaLists.size() == 0) {
            changeEditType(false);
            mIsEditing = false;
        }

    }

    /**
     * Deletes one entry's file and record through the manager that downloaded it (also used by
     * DownloadedListActivity).
     */
    static void deleteFile(AliyunDownloadManager aliyunDownloadManager, AliyunDownloadMediaInfo deleteMediaInfo) {
        // A videoType of 1 marks entries handled by VideoDownloadManager, which deletes the task
        // by URL. Every other type goes to the given AliyunDownloadManager.
        if (deleteMediaInfo.getVideoType() == 1) {
            VideoDownloadManager.getInstance().deleteVideoTask(deleteMediaInfo.getUrl(), true);
        } else {
            aliyunDownloadManager.deleteFile(deleteMediaInfo);
        }
    }

    /**
     * 改变页面编辑状态
     *
     * @param status
     */
    private void changeEditType(boolean status) {
        //底部layout的显示或隐藏
        statusAndCacheVisibility(status);

        // Both adapters switch together so their rows match the bottom bar that
        // statusAndCacheVisibility shows.
        mDownloadMainAdapter.setEditing(status);
        mDownloadCompleteMainAdapter.setEditing(status);
    }

    /**
     * 底部状态的显示隐藏
     *
     * @param status true 显示编辑栏，隐藏缓存栏
     */
    private void statusAndCacheVisibility(boolean status) {
        // The edit bar and the storage bar are mutually exclusive. Exactly one is visible at a
        // time.
        viewDataBinding.alivcFlEditBottom.setVisibility(status ? View.VISIBLE : View.GONE);
        viewDataBinding.alivcFlCacheBottom.setVisibility(status ? View.GONE : View.VISIBLE);
    }

    /**
     * 点击全选按钮切状态
     */
    private void allSelectedStatus() {
        // Only flips the flag and the button label. allSelectedOrUnSelected does the actual
        // selecting.
        if (mIsAllSelected) {
            mIsAllSelected = false;
            viewDataBinding.alivcTvAllSelected.setText(getResources().getString(R.string.alivc_player_download_video_all_selected));
        } else {
            mIsAllSelected = true;
            viewDataBinding.alivcTvAllSelected.setText(getResources().getString(R.string.alivc_player_download_video_un_all_selected));
        }
    }

    /**
     * 全选或者全反选
     */
    private void allSelectedOrUnSelected() {
        // Selection is applied to the shared list rather than the adapters, then both adapters
        // redraw. Rows show the new state when they hold the same objects as the shared list.
        ArrayList<AliyunDownloadMediaInfo> mDownloadMediaInfos = (ArrayList<AliyunDownloadMediaInfo>) Global.mDownloadMediaLists;
        for (int i = 0; i < mDownloadMediaInfos.size(); i++) {
            if (mIsAllSelected) {

                // 点击全选，全部选中
                mDownloadMediaInfos.get(i).setSelected(true);
            } else {
                // 点击全反选，全部取消选中
                mDownloadMediaInfos.get(i).setSelected(false);
            }
        }
        // Both adapters redraw fully, because any number of rows may have changed.
        mDownloadMainAdapter.notifyDataSetChanged();
        mDownloadCompleteMainAdapter.notifyDataSetChanged();
        calculationTotal();
    }

    /**
     * 计算在编辑状态的时候，底部textview显示的选中个数
     */
    private void calculationTotal() {
        // Outside edit mode the delete button is left untouched.
        if (mIsEditing) {
            int count = 0;
            for (int i = 0; i < mDownloadMainAdapter.getData().size(); i++) {
                // 计算选中的个数
                if (mDownloadMainAdapter.getData().get(i).isSelected()) {
                    // Counts are weighted by getNumber, not by rows. A selected downloading row of
                    // 1 plus a merged series row of 3 gives 4.
                    count += mDownloadMainAdapter.getData().get(i).getNumber();
                }
            }

            for (int i = 0; i < mDownloadCompleteMainAdapter.getData().size(); i++) {
                if (mDownloadCompleteMainAdapter.getData().get(i).isSelected()) {
                    // 剧集算分组里面的子个数
                    count += mDownloadCompleteMainAdapter.getData().get(i).getNumber();
                }
            }

            // The count is shown through the static helper so the delete button looks the same on
            // every screen that uses it.
            showDeleteCount(viewDataBinding.alivcTvDelete, count);
        }
    }

    /**
     * The delete button of the edit bar for count selected episodes (also used by
     * DownloadedListActivity).
     */
    static void showDeleteCount(TextView deleteView, int count) {
        // Zero selected gives a gray plain label. Any positive count gives a red label with the
        // count appended, for example "删除(4)".
        if (count == 0) {
            deleteView.setTextColor(ContextCompat.getColor(deleteView.getContext(), R.color.alivc_common_font_gray_333333));
            deleteView.setText(deleteView.getResources().getString(R.string.alivc_player_download_video_delete));
        } else {
            deleteView.setTextColor(ContextCompat.getColor(deleteView.getContext(), R.color.alivc_common_bg_red_darker));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(deleteView.getResources().getString(R.string.alivc_player_download_video_delete))
                    .append("(")
                    .append(count)
                    .append(")");
            deleteView.setText(stringBuilder);
        }
    }

    /**
     * 刷新数据
     *
     * @param mediaInfo
     */
    private void reFreshData(AliyunDownloadMediaInfo mediaInfo) {
        // Removal goes through the shared list first, then through the adapter for the entry's
        // status. Complete and Delete entries sit in the finished list and all others in the
        // downloading one.
        Global.mDownloadMediaLists.remove(mediaInfo);
        if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete || mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Delete) {
            mDownloadCompleteMainAdapter.remove(mediaInfo);

        } else {
            // Removing the one visible downloading row leaves the top list empty, so a fresh cache
            // load is requested. The listener then puts the next incomplete entry into the slot.
            mDownloadMainAdapter.remove(mediaInfo);
            downloadManager.getCacheData();

        }
        // With no entries left, edit mode ends and the cache bar returns. The adapters' editing
        // flags are not reset here.
        if (Global.mDownloadMediaLists.isEmpty()) {
            mIsEditing = false;
            viewDataBinding.alivcTitle.setRight("编辑");
            statusAndCacheVisibility(mIsEditing);
        }
        // Totals are recomputed after the removal, so the delete count and storage line no longer
        // include the removed entry.
        calculationTotal();
        calculationCache();
    }

    private void calculationCache() {
        // Fills this screen's storage line from the shared list through the static version.
        calculationCache(viewDataBinding.alivcTvCacheSize, viewDataBinding.alivcProgressBarHealthy);
    }

    /**
     * 计算缓存 (the storage line of this screen and of DownloadedListActivity)
     */
    static void calculationCache(TextView cacheSizeView, ProgressBar progressBar) {
        // 已缓存总共的大小
        long cacheSize = 0L;
        // Sums getSize over every entry in the shared list, finished or not, so partly downloaded
        // files count toward the cached total.
        for (AliyunDownloadMediaInfo mediaInfo : (ArrayList<AliyunDownloadMediaInfo>) Global.mDownloadMediaLists) {
            cacheSize += mediaInfo.getSize();
        }
        String sizeDescription = Formatter.getFileSizeDescription(cacheSize);

        // 可用大小
        long availableExternalMemorySize = StorageUtil.getAvailableExternalMemorySize();

        // The available size is multiplied by 1024 before formatting, so it is reported in the
        // same unit as the cached total.
        Spanned cacheText = Html.fromHtml("已缓存<font color= #FE8402>" + sizeDescription + "</font>,剩余<font color= #FE8402>" + Formatter.getFileSizeDescription(availableExternalMemorySize * 1024) + "</font>可用");
        cacheSizeView.setText(cacheText);
        // cacheSize is divided by 1024 to match the available size's unit. For example, a cache of
        // 1,048,576 with 2048 available gives 1024 / 2048 * 100 = 50, and the fraction is
        // truncated by the int cast.
        progressBar.setProgress((int) (cacheSize / 1024.0 / availableExternalMemorySize * 100));
    }

    @Override
    public void onPrepared(List<AliyunDownloadMediaInfo> list) {

    }

    @Override
    public void onAdd(AliyunDownloadMediaInfo mediaInfo) {

    }

    @Override
    public void onStart(AliyunDownloadMediaInfo mediaInfo) {
        // The progress callbacks share one pattern: ignore a null info and otherwise let the
        // downloading adapter update its matching row.
        if (mediaInfo == null) {
            return;
        }
        mDownloadMainAdapter.updateData(mediaInfo);
    }

    @Override
    public void onProgress(AliyunDownloadMediaInfo mediaInfo, int percent) {
        if (mediaInfo == null) {
            return;
        }
        mDownloadMainAdapter.updateData(mediaInfo);
    }

    @Override
    public void onStop(AliyunDownloadMediaInfo mediaInfo) {
        if (mediaInfo == null) {
            return;
        }
        mDownloadMainAdapter.updateData(mediaInfo);
    }

    @Override
    public void onCompletion(AliyunDownloadMediaInfo mediaInfo) {
        // The save path is copied onto the equal entry in the shared list. That entry keeps the
        // path even when it is a different object from the one in the callback.
        if (Global.mDownloadMediaLists != null && Global.mDownloadMediaLists.contains(mediaInfo)) {
            Global.mDownloadMediaLists.get(Global.mDownloadMediaLists.indexOf(mediaInfo)).setSavePath(mediaInfo.getSavePath());
        }
        mDownloadMainAdapter.updateData(mediaInfo);
        if (downloadManager != null) {
            // A fresh cache load moves the finished item into the completed list and fills the
            // downloading slot with the next incomplete entry, if any.
            downloadManager.getCacheData();

            // Hides the downloading title right away when the adapter is already empty, without
            // waiting for the cache listener's own visibility pass.
            if (mDownloadMainAdapter.getItemCount() <= 0) {
                // 没有下载中的视频
                viewDataBinding.lvDownlodingTitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFileProgress(AliyunDownloadMediaInfo mediaInfo) {
    }

    @Override
    public void onError(AliyunDownloadMediaInfo mediaInfo, ErrorCode code, String msg, String requestId) {
        // Both the item and the code are needed to decide between refreshing auth and showing the
        // error on the row.
        if (mediaInfo == null || code == null) {
            return;
        }
        //鉴权过期和token过期，需要重新刷新鉴权信息
        if (code.getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue()
            || code.getValue() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME.getValue()) {
            // For the two expiry codes the row is not updated here. refresh re-prepares the
            // download, or marks the row if fetching credentials fails.
            refresh(mediaInfo);
        } else {
            mDownloadMainAdapter.updateData(mediaInfo);
        }
        Log.e(TAG, "onError: " + mediaInfo.getTitle() + "__" + msg);
    }

    @Override
    public void onWait(AliyunDownloadMediaInfo mediaInfo) {

    }

    @Override
    public void onDelete(AliyunDownloadMediaInfo mediaInfo) {
        // Both this callback and the posted removals in deleteItem end in reFreshData.
        reFreshData(mediaInfo);

    }

    @Override
    public void onDeleteAll() {

    }

    private void onWifiTo4G() {
        // Marks the connection as mobile, so later taps on paused or failed rows also show the
        // mobile-data toast.
        mIsNetWorkconnect = false;
        Toast.makeText(this, getResources().getString(R.string.alivc_player_doawload_operator), Toast.LENGTH_SHORT).show();
    }

    private void on4GToWifi() {
        mIsNetWorkconnect = true;
    }

    private void onNetDisconnected() {
        // A disconnect only shows a toast and leaves mIsNetWorkconnect as it was.
        Toast.makeText(this, getResources().getString(R.string.alivc_net_disable), Toast.LENGTH_SHORT).show();
    }

    /**
     * 刷新鉴权
     * @param info
     */
    private void refresh(final AliyunDownloadMediaInfo info) {
        // The item's vidType selects the credential kind: 0 fetches STS keys and 1 fetches a
        // play-auth string. Any other value does nothing, so the item stays in its failed state.
        if (info.getVidType() == 0) { //STS
            GetAuthInformation getAuthInformation = new GetAuthInformation();
            //根据鉴权服务器获取鉴权需要的参数
            getAuthInformation.getVideoPlayStsInfo(new GetAuthInformation.OnGetStsInfoListener() {
                @Override
                public void onGetStsError(String errorMsg) {
                    ToastUtils.show(DownloadMainActivity.this, errorMsg);
                    // On a failed fetch the row is updated so it shows the item's current state
                    // instead of waiting for a retry.
                    mDownloadMainAdapter.updateData(info);
                }

                @Override
                public void onGetStsSuccess(AliyunSts.StsBean stsInfo) {
                    // A null STS result is ignored without touching the row. A non-null one builds
                    // new VidSts credentials for the same vid.
                    if (stsInfo != null) {
                        VidSts vidSts = new VidSts();
                        vidSts.setVid(info.getVid());
                        vidSts.setAccessKeyId(stsInfo.getAccessKeyId());
                        vidSts.setAccessKeySecret(stsInfo.getAccessKeySecret());
                        vidSts.setSecurityToken(stsInfo.getSecurityToken());
                        info.setVidSts(vidSts);
                        // The new credentials go on both the item and the manager before
                        // prepareDownloadByQuality(info, 0) restarts preparation of that item.
                        mAliyunDownloadManager.setmVidSts(vidSts);
                        mAliyunDownloadManager.prepareDownloadByQuality(info, 0);
                    }
                }
            });
        } else if (info.getVidType() == 1) { // PlayAuth
            GetAuthInformation getAuthInformation = new GetAuthInformation();
            //根据鉴权服务器获取鉴权需要的参数
            getAuthInformation.getVideoPlayAuthInfo(new GetAuthInformation.OnGetPlayAuthInfoListener() {
                @Override
                public void onGetPlayAuthError(String errorMsg) {
                    ToastUtils.show(DownloadMainActivity.this, errorMsg);
                    mDownloadMainAdapter.updateData(info);
                }

                @Override
                public void onGetPlayAuthSuccess(AliyunPlayAuth.PlayAuthBean playAuthBean) {
                    if (playAuthBean != null) {
                        // The play-auth string is also stored in GlobalPlayerConfig, so it is
                        // shared beyond this download.
                        GlobalPlayerConfig.mPlayAuth = playAuthBean.getPlayAuth();
                        VidAuth vidAuth = new VidAuth();
                        vidAuth.setVid(info.getVid());
                        vidAuth.setPlayAuth(playAuthBean.getPlayAuth());
                        info.setVidAuth(vidAuth);
                        mAliyunDownloadManager.setmVidAuth(vidAuth);
                        mAliyunDownloadManager.prepareDownloadByQuality(info, 0);
                    }
                }
            });
        }
    }
    /**
     * 更新单个mediaInfo
     *
     * @param item
     */
    private void notifyChanged(final VideoTaskItem item) {
        // Task updates can arrive off the main thread, so the row changes are posted to the UI
        // thread.
        Log.e(TAG, "item status: " + item.getTaskState());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Iterates a copy of the adapter data, so updateData can change the adapter's list
                // without disturbing the loop.
                for (AliyunDownloadMediaInfo mediaInfo : new ArrayList<>(mDownloadMainAdapter.getData())) {
                    // Rows are matched to tasks by createTime alone. Every row with the same
                    // createTime receives the same path, size, progress, speed and status.
                    if (mediaInfo.getCreateTime() == item.getCreateTime()) {
                        mediaInfo.setSavePath(item.getFilePath());
                        mediaInfo.setSize(item.getDownloadSize());
                        // getPercent is truncated to an int, so 99.9 shows as 99 until the task
                        // reports 100.
                        mediaInfo.setProgress((int) item.getPercent());
                        mediaInfo.setSpeed(item.getSpeedString());
                        setStatus(mediaInfo, item);
                        mDownloadMainAdapter.updateData(mediaInfo);
                        Log.e(TAG, "mediaInfo status update: " + mediaInfo.getStatus());
                    }
                }
                // 下载完成后刷新缓存列表
                if (item.getTaskState() == 5) {
                    // Task state 5 is the value setStatus maps to Complete, so a finished task
                    // triggers a reload that moves it into the completed list.
                    if (downloadManager != null) {
                        downloadManager.getCacheData();
                    }
                }
            }
        });


    }

    /**
     * set aliyunDownloadMediaInfo status
     * @param mediaInfo
     * @param item
     */
    private void setStatus(AliyunDownloadMediaInfo mediaInfo, VideoTaskItem item) {
        // Maps task states onto row statuses. States 2 and 3 both become Start, 6 becomes Error,
        // and any unlisted state also falls back to Error.
        if (item.getTaskState() == 0) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Idle);
        } else if (item.getTaskState() == 1) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
        } else if (item.getTaskState() == -1) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Wait);
        } else if (item.getTaskState() == 2) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Start);
        } else if (item.getTaskState() == 3) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Start);
        } else if (item.getTaskState() == 7) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        } else if (item.getTaskState() == 5) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
        } else if (item.getTaskState() == 6) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Error);
        } else {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Error);
        }
    }

    /**
     * 请求广告
     */
    private void requestAD() {

        // With the global ad switch off, no ad is requested and no stored config is read.
        boolean globalAdSwitchOn = CommonConfigInfoBean.isAppGlobalAdSwitchOn();

        if (!globalAdSwitchOn) {

            return;
        }

        // The built-in position id is the default. A stored module config may replace it, and a
        // blank stored id falls back to the default again.
        String posid = AdConfig.GROMORE_DOWNLOAD_InterFull_ID;

        // 仅在配置的 size 大于 0 时请求广告
        boolean showAd = false;

        // Without a stored config, or without its download entry, showAd stays false, so no ad is
        // shown by default.
        CommonConfigInfoBean.ModuleAdPositonBean moduleAdPositonBean = PreferencesManager.getObjectData(BaseApplication.getInstance(),
                "yfy_config_module_ads_tag", CommonConfigInfoBean.ModuleAdPositonBean.class);

        if (moduleAdPositonBean != null && moduleAdPositonBean.download_infoflow_ad != null) {

            posid = moduleAdPositonBean.download_infoflow_ad.posid;

            // The ad is requested only when the configured size parses to a number above 0. For
            // example, "2" gives 2 and requests an ad, while "0" does not.
            showAd = BaseTypeUtils.stoi(moduleAdPositonBean.download_infoflow_ad.size) > 0;

            if (StringUtils.isBlank(posid)) {

                posid = AdConfig.GROMORE_DOWNLOAD_InterFull_ID;
            }
        }



        if (showAd) {
            TTAdManagerHolder.getInstance().requestInterFullAD(posid, null, null);
        }
    }

    @Override
    protected  void onResume() {
        super.onResume();
        if (downloadManager != null) {
            // Registers the cache listener again, since onDestroy clears it on the shared manager.
            // getCacheData then loads the list, which is also the screen's first load after
            // onCreate.
            downloadManager.setCacheListener(mCacheListener);
            downloadManager.getCacheData();
        }
        // Full redraws pick up any selection or status changes made to shared objects while the
        // screen was in the background.
        if (mDownloadMainAdapter != null) {
            mDownloadMainAdapter.notifyDataSetChanged();
        }
        if (mDownloadCompleteMainAdapter != null) {
            mDownloadCompleteMainAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the watchdog and removing the progress listener ends callbacks into this
        // activity.
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
        if (mAliyunDownloadManager != null) {
            mAliyunDownloadManager.removeDownloadInfoListener(this);
        }

        // The manager is released and its cache listener cleared, so it no longer calls into this
        // destroyed screen. The field is then nulled for the null checks elsewhere.
        downloadManager.release();
        downloadManager.cacheListener = null;
        downloadManager = null;

        //销毁广告
        TTAdManagerHolder.getInstance().destroyAD();
    }
}
