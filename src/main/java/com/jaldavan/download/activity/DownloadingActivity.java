/*
 * Shows cached videos that are not yet Complete, lets the user start or pause each row and play
 * finished ones, and in edit mode lets them select and delete rows. onCreate registers this
 * activity with the download manager, builds the views, then calls downloadManager.getCacheData().
 * The cache listener copies the full list into Global.mDownloadMediaLists and gives the adapter
 * only the unfinished entries. Rows with videoType 1 are driven through VideoDownloadManager by
 * URL and report progress through notifyItem. The others go through AliyunDownloadManager and
 * report through the AliyunDownloadInfoListener callbacks. Selection lives on the row objects and
 * is read back from the Global list by deleteItem, so both lists must hold the same entries.
 */
package com.jaldavan.download.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.aliyun.svideo.common.utils.ThreadUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.jaldavan.common.config.GlobalPlayerConfig;
import com.jaldavan.common.views.TitleView;
import com.jaldavan.download.R;
import com.jaldavan.download.adapter.AliyunPlayerDownloadListAdapter;
import com.jaldavan.download.net.GetAuthInformation;
import com.jaldavan.libDownload.bean.AliyunPlayAuth;
import com.jaldavan.libDownload.bean.AliyunSts;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.manager.DownLoadCacheListener;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.Formatter;
import com.jaldavan.libDownload.util.NetWatchdog;
import com.jaldavan.libDownload.util.download.AliyunDownloadInfoListener;
import com.jaldavan.libDownload.util.download.AliyunDownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.libDownload.util.download.StorageUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 缓存视频列表Activity
 */
@Route(path = "/download/downloading")
public class DownloadingActivity extends AppCompatActivity implements View.OnClickListener, AliyunDownloadInfoListener {
    private static final String TAG = "DownloadingActivity";
    private TitleView mTitleView;
    private FrameLayout mFlCacheBottom;
    private LinearLayout mLlStatusBottom;
    private RecyclerView mCacheVideoRecyclerView;
    private TextView mDeleteTextView;
    private TextView mSelectedAllTextView;
    private TextView mCacheSizeTextView;
    private ProgressBar mCacheProgressBar;

    /**
     * Taken from downloadManager in onCreate; this activity is registered as its info listener
     * there and removed in onDestroy, so the progress callbacks below update rows only while the
     * screen exists.
     */
    private AliyunDownloadManager mAliyunDownloadManager;
    /**
     * Holds the visible, unfinished rows; calculationCache sums sizes and calculationTotal counts
     * selections from its data.
     */
    private AliyunPlayerDownloadListAdapter mAliyunPlayerDownloadListAdapter;

    public static final int DOWNLOAD_ACTIVITY_FOR_REQUEST_CODE = 1;
    private boolean mIsEditing = false; //是否处于编辑状态
    private boolean mIsAllSelected = false; // 是全选还是全不选
    /**
     * Set false by onWifiTo4G and true by on4GToWifi; when false, tapping a paused row still
     * starts the download but first shows the mobile-data toast.
     */
    private boolean mIsNetWorkconnect = true; //网络是否连接
    private NetWatchdog mNetWatchdog;
    /**
     * MyNetConnectedListener forwards reconnect and disconnect events to this field only when it
     * is non-null.
     */
    private NetConnectedListener mNetConnectedListener = null;

    /**
     * Filled by the generated injector from the intent extra "collectId", keeping its prior value
     * when the extra is absent.
     */
    @Autowired
    public String collectId;

    /**
     * Filled the same way from the intent extra "albumId".
     */
    @Autowired
    public String albumId;

    /**
     * Supplies the cache listing and the Aliyun manager; onDestroy releases it, clears its
     * cacheListener and nulls it.
     */
    private DownloadManager downloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any read of collectId or albumId, since it is what copies them from the
        // intent.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).navigationBarColor(R.color.color_black).statusBarDarkFont(true).init();
        setContentView(R.layout.activity_downloading_list);

        downloadManager = DownloadManager.getInstance(this);
        mAliyunDownloadManager = downloadManager.getmAliyunDownloadManager();
        // Registers for start, progress, stop, completion, error and delete events of Aliyun
        // downloads.
        mAliyunDownloadManager.addDownloadInfoListener(this);

        // initListener uses the views found by initView and the adapter made by initRecyclerView,
        // so it has to come after both.
        initView();
        initTitle();
        initRecyclerView();
        initNetWatchdog();
        initListener();

        // Set before getCacheData is called so the result has a receiver; UI work inside is posted
        // with runOnUiThread.
        downloadManager.setCacheListener(new DownLoadCacheListener() {
            @Override
            public void getCacheData(List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfoList) {
                // Only entries whose status is not Complete go to the adapter, while the Global
                // list keeps all of them; with three entries of which one is Complete, the adapter
                // shows 2 and the Global list holds 3.
                List<AliyunDownloadMediaInfo>cacheList = new ArrayList<>();
                cacheList.clear();
                for (AliyunDownloadMediaInfo media:aliyunDownloadMediaInfoList){
                    // The formatted creation date feeds only the log line.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date d = new Date(media.getCreateTime());
                    String t = sdf.format(d);
                    Log.e("TAG","==media=="+media.getTitle()+"=="+"time=="+t);
                    if (media.getStatus()!=AliyunDownloadMediaInfo.Status.Complete){
                        cacheList.add(media);
                    }
                }
                runOnUiThread(() -> {
                    // The rows are entries of the global list, which deleteItem reads the
                    // selection from.
                    Global.mDownloadMediaLists = new ArrayList<>(aliyunDownloadMediaInfoList);
                    mAliyunPlayerDownloadListAdapter.setData(cacheList);
                    calculationCache();
                    calculationTotal();
                    // Every reload shows the cache bar again and takes the adapter out of edit
                    // mode.
                    changeEditType(false);
                });
            }

            @Override
            public void notifyItem(VideoTaskItem item) {
                // Progress of videoType 1 tasks arrives here as a VideoTaskItem and is matched to
                // a row in notifyChanged.
                notifyChanged(item);
            }
        });

        // Starts the listing whose result lands in getCacheData above.
        downloadManager.getCacheData();

    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        mTitleView = (TitleView) findViewById(R.id.alivc_title);
        mTitleView.setTitle("正在缓存");
        // Each tap flips mIsEditing and swaps the button label between 编辑 and 取消.
        mTitleView.setRight("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows the Edit button does nothing, so edit mode is never entered empty.
                if (mAliyunPlayerDownloadListAdapter.getDatas().isEmpty()){
                    //没有数据时点击编辑什么也不操作
                }else {
                    if (mIsEditing) {
                        mIsEditing = false;
                        mTitleView.setRight("编辑");
                    } else {
                        mIsEditing = true;
                        mTitleView.setRight("取消");
                    }
                    // Applies the new flag to both the bottom bars and the adapter's row layout.
                    changeEditType(mIsEditing);
                }
            }
        });
    }

    private void initView() {
        mFlCacheBottom = (FrameLayout) findViewById(R.id.alivc_fl_cache_bottom);
        mLlStatusBottom = (LinearLayout) findViewById(R.id.alivc_fl_edit_bottom);
        mDeleteTextView = (TextView) findViewById(R.id.alivc_tv_delete);
        mSelectedAllTextView = (TextView) findViewById(R.id.alivc_tv_all_selected);
        mCacheSizeTextView = (TextView) findViewById(R.id.alivc_tv_cache_size);
        mCacheProgressBar = (ProgressBar) findViewById(R.id.alivc_progress_bar_healthy);
        mCacheVideoRecyclerView = (RecyclerView) findViewById(R.id.alivc_cache_video_recyclerView);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mCacheVideoRecyclerView.setLayoutManager(linearLayoutManager);
        mAliyunPlayerDownloadListAdapter = new AliyunPlayerDownloadListAdapter(this);
        mCacheVideoRecyclerView.setAdapter(mAliyunPlayerDownloadListAdapter);

        // Gives the selection and delete loops an empty list to walk before the first cache load
        // arrives.
        if (mAliyunPlayerDownloadListAdapter!=null&&Global.mDownloadMediaLists==null){
            Global.mDownloadMediaLists = new ArrayList<>();
        }
    }

    private void initNetWatchdog() {
        mNetWatchdog = new NetWatchdog(this);
        // The change listener holds the activity only weakly, so the watchdog does not keep a
        // destroyed activity alive.
        mNetWatchdog.setNetChangeListener(new MyNetChangeListener(this));
        mNetWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));
    }

    private void initListener() {
        mSelectedAllTextView.setOnClickListener(this);
        mDeleteTextView.setOnClickListener(this);
        // In edit mode a tap toggles selection; otherwise it acts on the row's download status.
        mAliyunPlayerDownloadListAdapter.setOnItemClickListener(new AliyunPlayerDownloadListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AliyunPlayerDownloadListAdapter adapter, View view, int position) {
                AliyunDownloadMediaInfo downloadMediaInfo = adapter.getDatas().get(position);
                if (mIsEditing) {
                    // The flag is set on the row, then mirrored onto the first Global entry with
                    // the same workId, because deleteItem reads selection from the Global list;
                    // entries with an empty workId are not matched.
                    downloadMediaInfo.setSelected(!downloadMediaInfo.isSelected());
                    for (int i = 0; i < Global.mDownloadMediaLists.size(); i++) {
                        AliyunDownloadMediaInfo aliyunDownloadMediaInfo = Global.mDownloadMediaLists.get(i);
                        if (aliyunDownloadMediaInfo!=null&&!TextUtils.isEmpty(aliyunDownloadMediaInfo.getWorkId())&&aliyunDownloadMediaInfo.getWorkId().equals(downloadMediaInfo.getWorkId())) {
                            aliyunDownloadMediaInfo.setSelected(downloadMediaInfo.isSelected());
                            Global.mDownloadMediaLists.set(i, aliyunDownloadMediaInfo);
                            break;
                        }
                    }

                    //列表里没选中的时候，flag值为false
                    for (int i = 0; i < adapter.getDatas().size(); i++) {
                        if (!adapter.getDatas().get(i).isSelected()) {
                            mIsAllSelected = false;
                            mSelectedAllTextView.setText(getResources().getString(R.string.alivc_player_download_video_all_selected));
                        }
                    }
                    // The payload 1 makes the adapter rebind this row partially instead of fully.
                    adapter.notifyItemChanged(position, 1);
                    // Recounts the number shown on the delete button.
                    calculationTotal();
                } else {
                    // Prepare, Stop, Error and Wait are all treated as resumable.
                    if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Prepare
                            || downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Stop
                            || downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Error
                            ||downloadMediaInfo.getStatus()== AliyunDownloadMediaInfo.Status.Wait) {
                        //使用移动网络时提示，然后开始下载
                        if (!mIsNetWorkconnect) {
                            Toast.makeText(DownloadingActivity.this, getResources().getString(R.string.alivc_player_doawload_operator), Toast.LENGTH_SHORT).show();
                        }
                        // videoType 1 rows are resumed by URL in VideoDownloadManager; all other
                        // rows go to the Aliyun manager with the row itself.
                        if (downloadMediaInfo.getVideoType() == 1){
                            VideoDownloadManager.getInstance().resumeDownload(downloadMediaInfo.getUrl());
                        }else {
                            mAliyunDownloadManager.startDownload(downloadMediaInfo);
                        }
                    } else if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                        //点击时正在下载，就停止
                        if (downloadMediaInfo.getVideoType() == 1){
                            VideoDownloadManager.getInstance().pauseDownloadTask(downloadMediaInfo.getUrl());
                        }else {
                            mAliyunDownloadManager.pauseDownload(downloadMediaInfo);
                        }
                    } else if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                        Log.e("TAG","==播放视频==地址=="+downloadMediaInfo.getSavePath());
                        // Playback needs both a save path and a non-empty workId; otherwise the
                        // tap does nothing.
                        if (downloadMediaInfo.getSavePath()!=null && !TextUtils.isEmpty(downloadMediaInfo.getWorkId())){
                            String albumId = "";
                            // A workId with "_" is split and its first part is passed as albumId,
                            // so "12_34" gives albumId "12" and album_vid "12_34"; for "_" the
                            // split yields an empty array and albumId stays "".
                            if (downloadMediaInfo.getWorkId().contains("_")){
                                String[]split = downloadMediaInfo.getWorkId().split("_");
                                if (split.length>0){
                                    albumId = split[0];
                                }
                                ARouter.getInstance().build("/video/VideoNoSmooth")
                                        .withString("albumId", albumId)
                                        .withString("album_vid",downloadMediaInfo.getWorkId())
                                        .withBoolean("isDownLoad",true)
                                        .withString("videoPath",downloadMediaInfo.getSavePath())
                                        .withString("videoTitle",downloadMediaInfo.getTitle())
                                        .withString("videoCover",downloadMediaInfo.getCoverUrl())
                                        .withString("source_page","my_cache")
                                        .navigation();
                            }else {
                                // Without "_" the workId itself is passed, under the key "workId".
                                ARouter.getInstance().build("/video/VideoNoSmooth")
                                        .withString("workId", downloadMediaInfo.getWorkId())
                                        .withBoolean("isDownLoad",true)
                                        .withString("videoPath",downloadMediaInfo.getSavePath())
                                        .withString("videoTitle",downloadMediaInfo.getTitle())
                                        .withString("videoCover",downloadMediaInfo.getCoverUrl())
                                        .withString("source_page","my_cache")
                                        .navigation();
                            }
                        }
                    }
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        // allSelectedStatus must flip the flag first, because allSelectedOrUnSelected reads it.
        if (v.getId() == R.id.alivc_tv_all_selected) {
            allSelectedStatus();
            allSelectedOrUnSelected();
        } else if (v.getId() == R.id.alivc_tv_delete) {
            deleteItem();
        }
    }

    /**
     * Changes only the views and the adapter mode; callers keep mIsEditing in step themselves.
     */
    private void changeEditType(boolean isEdit) {
        //切换底部栏
        statusAndCacheVisibility(isEdit);
        //改变编辑状态
        mAliyunPlayerDownloadListAdapter.setEditing(isEdit);
    }

    private void deleteItem() {
        // Walks backwards so that an entry removed from the Global list by reFreshData does not
        // shift the indexes still to be visited.
        for (int i = Global.mDownloadMediaLists.size() - 1; i >= 0; i--) {
            AliyunDownloadMediaInfo deleteMediaInfo = Global.mDownloadMediaLists.get(i);
            if (deleteMediaInfo.isSelected()) {

                // For videoType 1 the task is deleted by URL and onDelete is posted here to
                // refresh the list; the other path leaves the refresh to the onDelete listener
                // callback.
                if (deleteMediaInfo.getVideoType()==1){
                    VideoDownloadManager.getInstance().deleteVideoTask(deleteMediaInfo.getUrl(),true);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDelete(deleteMediaInfo);
                        }
                    });
                }else {
                    mAliyunDownloadManager.deleteFile(Global.mDownloadMediaLists.get(i));
                }
            }
        }

        // Once the Global list is empty, edit mode ends.
        if (Global.mDownloadMediaLists.size() == 0){
            changeEditType(false);
            mIsEditing = false;
        }
    }

    /**
     * The edit bar and the cache-size bar are never shown together.
     */
    private void statusAndCacheVisibility(boolean isEdit) {
        mLlStatusBottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mFlCacheBottom.setVisibility(isEdit ? View.GONE : View.VISIBLE);
    }

    /**
     * Flips the flag; the label then offers the opposite action.
     */
    private void allSelectedStatus() {
        if (mIsAllSelected) {
            mIsAllSelected = false;
            mSelectedAllTextView.setText(getResources().getString(R.string.alivc_player_download_video_all_selected));
        } else {
            mIsAllSelected = true;
            mSelectedAllTextView.setText(getResources().getString(R.string.alivc_player_download_video_un_all_selected));
        }
    }

    /**
     * Sets every visible row's selection to mIsAllSelected, then redraws all rows and recounts the
     * delete button.
     */
    private void allSelectedOrUnSelected() {
        ArrayList<AliyunDownloadMediaInfo> aliyunDownloadMediaInfos = (ArrayList<AliyunDownloadMediaInfo>) mAliyunPlayerDownloadListAdapter.getDatas();
        for (int i = 0; i < aliyunDownloadMediaInfos.size(); i++) {
            if (mIsAllSelected) {
                aliyunDownloadMediaInfos.get(i).setSelected(true);
            } else {
                aliyunDownloadMediaInfos.get(i).setSelected(false);
            }
        }
        mAliyunPlayerDownloadListAdapter.notifyDataSetChanged();
        calculationTotal();
    }

    /**
     * Runs only in edit mode and sums getNumber of the selected rows; two selected rows with
     * number 1 each give a red label followed by "(2)", and zero gives the plain gray label.
     */
    private void calculationTotal() {
        if (mIsEditing) {
            int totalSize = 0;
            for (int i = 0; i < mAliyunPlayerDownloadListAdapter.getDatas().size(); i++) {
                if (mAliyunPlayerDownloadListAdapter.getDatas().get(i).isSelected()) {
                    totalSize = totalSize + mAliyunPlayerDownloadListAdapter.getDatas().get(i).getNumber();
                }
            }
            if (totalSize == 0) {
                mDeleteTextView.setTextColor(ContextCompat.getColor(this, R.color.alivc_common_font_gray_333333));
                mDeleteTextView.setText(getResources().getString(R.string.alivc_player_download_video_delete));
            } else {
                mDeleteTextView.setTextColor(ContextCompat.getColor(this, R.color.alivc_common_bg_red_darker));
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(getResources().getString(R.string.alivc_player_download_video_delete)).append("(").append(totalSize).append(")");
                mDeleteTextView.setText(stringBuilder);
            }
        }
    }

    /**
     * 删除后刷新数据
     *
     */
    private void reFreshData(AliyunDownloadMediaInfo downloadMediaInfo) {
        // Removes the entry from the Global list by equals, then the first adapter row with the
        // same workId.
        Global.mDownloadMediaLists.remove(downloadMediaInfo);
        for (AliyunDownloadMediaInfo aliyunDownloadMediaInfo:mAliyunPlayerDownloadListAdapter.getDatas()){
            if (aliyunDownloadMediaInfo!=null&&!TextUtils.isEmpty(aliyunDownloadMediaInfo.getWorkId())&&aliyunDownloadMediaInfo.getWorkId().equals(downloadMediaInfo.getWorkId())){
                mAliyunPlayerDownloadListAdapter.deleteData(aliyunDownloadMediaInfo);
                break;
            }
        }
        // The last row gone ends edit mode and resets the title button, so no delete bar is
        // left with nothing to delete.
        if (mAliyunPlayerDownloadListAdapter.getDatas().isEmpty()){
            mIsEditing = false;
            mTitleView.setRight("编辑");
            statusAndCacheVisibility(mIsEditing);
        }
        // Recomputes the delete count and the cache sizes after the removal.
        calculationTotal();
        calculationCache();
    }

    /**
     * 计算缓存总大小
     */
    private void calculationCache() {
        // Sums the size of the visible, unfinished rows only.
        long totalSize = 0;
        ArrayList<AliyunDownloadMediaInfo> aliyunDownloadMediaInfos = (ArrayList<AliyunDownloadMediaInfo>) mAliyunPlayerDownloadListAdapter.getDatas();
        for (AliyunDownloadMediaInfo aliyunDownloadMediaInfo : aliyunDownloadMediaInfos) {
            totalSize = totalSize + aliyunDownloadMediaInfo.getSize();
        }

        String downLoadTotalSize = Formatter.getFileSizeDescription(totalSize);
        long sdTotalSize = StorageUtil.getAvailableExternalMemorySize();
        // The available storage value is multiplied by 1024 before formatting, so it is handled in
        // units 1024 times larger than totalSize.
        String sdCanUseSize = Formatter.getFileSizeDescription(sdTotalSize * 1024);
        StringBuilder stringBuilder = new StringBuilder();
        // The font tags colour the two sizes; Html.fromHtml turns them into spans.
        stringBuilder.append("已缓存").append("<font color= #FE8402>").append(downLoadTotalSize).append("</font>").append(",剩余")
                .append("<font color= #FE8402>").append(sdCanUseSize).append("</font>").append("可用");
        Spanned spanned = Html.fromHtml(stringBuilder.toString());
        mCacheSizeTextView.setText(spanned);
        // totalSize is divided by 1024 to match the storage units before taking a percentage:
        // 512000 gives 500, and against 10000 available that is 5.
        mCacheProgressBar.setProgress((int) ((totalSize / (double) (1024)) / (double) (sdTotalSize) * 100));
    }

    private void onWifiTo4G() {
        // Switching to mobile data marks the network flag false and warns once.
        mIsNetWorkconnect = false;
        Toast.makeText(DownloadingActivity.this, getResources().getString(R.string.alivc_player_doawload_operator), Toast.LENGTH_SHORT).show();
    }

    private void on4GToWifi() {
        mIsNetWorkconnect = true;
    }

    private void onNetDisconnected() {
        Toast.makeText(DownloadingActivity.this, getResources().getString(R.string.alivc_net_disable), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Network watching starts here and stops in onDestroy.
        if (mNetWatchdog != null) {
            mNetWatchdog.startWatch();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows whose states may have changed while the screen was in the background.
        if (mAliyunPlayerDownloadListAdapter!=null){
            mAliyunPlayerDownloadListAdapter.notifyDataSetChanged();//刷新
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops watching, unregisters the listener, then releases the manager and clears its cache
        // listener, so no callback reaches the destroyed activity.
        mNetWatchdog.stopWatch();
        if (mAliyunDownloadManager != null) {
            mAliyunDownloadManager.removeDownloadInfoListener(this);
        }
        downloadManager.release();
        downloadManager.cacheListener = null;
        downloadManager = null;
    }

    /**
     * Each callback forwards only while the weakly held activity is still reachable, and drops the
     * event otherwise.
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        private WeakReference<DownloadingActivity> viewWeakReference;

        public MyNetChangeListener(DownloadingActivity view) {
            viewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void onWifiTo4G() {
            DownloadingActivity downloadingActivity = viewWeakReference.get();
            if (downloadingActivity != null) {
                downloadingActivity.onWifiTo4G();
            }
        }

        @Override
        public void on4GToWifi() {
            DownloadingActivity downloadingActivity = viewWeakReference.get();
            if (downloadingActivity != null) {
                downloadingActivity.on4GToWifi();
            }
        }

        @Override
        public void onNetDisconnected() {
            DownloadingActivity downloadingActivity = viewWeakReference.get();
            if (downloadingActivity != null) {
                downloadingActivity.onNetDisconnected();
            }
        }
    }

    @Override
    public void onPrepared(List<AliyunDownloadMediaInfo> infoList) {

    }


    /**
     * onStart, onProgress and onStop all push the changed info into the adapter and ignore null.
     */
    @Override
    public void onStart(AliyunDownloadMediaInfo info) {
        if (info == null) {
            return;
        }
        //改变下载状态
        mAliyunPlayerDownloadListAdapter.updateData(info);
    }

    @Override
    public void onProgress(AliyunDownloadMediaInfo info, int percent) {
        if (info == null) {
            return;
        }
        //改变下载状态
        mAliyunPlayerDownloadListAdapter.updateData(info);
    }

    @Override
    public void onStop(AliyunDownloadMediaInfo info) {
        if (info == null) {
            return;
        }
        //改变下载状态
        mAliyunPlayerDownloadListAdapter.updateData(info);
    }

    @Override
    public void onCompletion(AliyunDownloadMediaInfo info) {
        // Finds the stored entry equal to info, copies the save path and marks it Complete, so
        // playback from the Global list finds the file.
        if (Global.mDownloadMediaLists != null) {
            if (Global.mDownloadMediaLists.contains(info)) {
                AliyunDownloadMediaInfo aliyunDownloadMediaInfo = Global.mDownloadMediaLists.get(Global.mDownloadMediaLists.indexOf(info));
                aliyunDownloadMediaInfo.setSavePath(info.getSavePath());
                aliyunDownloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                Global.mDownloadMediaLists.set(Global.mDownloadMediaLists.indexOf(info), aliyunDownloadMediaInfo);
            }
        }
        //改变下载状态
        mAliyunPlayerDownloadListAdapter.updateData(info);
    }

    @Override
    public void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId) {
        if (info == null || code == null) {
            return;
        }

        // The two credential-expiry errors trigger a credential refresh instead of showing the
        // error on the row; every other code just updates the row.
        if (code.getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue()
                || code.getValue() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME.getValue()) {
            refresh(info);
        } else {
            //改变下载状态
            mAliyunPlayerDownloadListAdapter.updateData(info);
        }
        // Reached for both branches.
        Log.e(TAG, "onError: "+info.getTitle()+ "__" +msg);
    }

    @Override
    public void onDelete(AliyunDownloadMediaInfo downloadMediaInfo) {
        //刷新列表数据
        reFreshData(downloadMediaInfo);
    }

    @Override
    public void onWait(AliyunDownloadMediaInfo info) {

    }

    /**
     * vidType 0 fetches new STS credentials and vidType 1 a new PlayAuth; other types do nothing.
     * On success the credentials are set on both the info and the manager before
     * prepareDownloadByQuality(info, 0) runs again. On failure a toast is shown and the row is
     * updated. A null success payload changes nothing.
     */
    private void refresh(AliyunDownloadMediaInfo info) {
        if (info.getVidType() == 0) {
            //更换STS数据
            GetAuthInformation getAuth = new GetAuthInformation();
            getAuth.getVideoPlayStsInfo(new GetAuthInformation.OnGetStsInfoListener() {
                @Override
                public void onGetStsError(String msg) {
                    ToastUtils.show(DownloadingActivity.this, msg);
                    mAliyunPlayerDownloadListAdapter.updateData(info);
                }

                @Override
                public void onGetStsSuccess(AliyunSts.StsBean stsInfo) {
                    if (stsInfo != null) {
                        VidSts vidSts = new VidSts();
                        vidSts.setVid(info.getVid());
                        vidSts.setAccessKeyId(stsInfo.getAccessKeyId());
                        vidSts.setAccessKeySecret(stsInfo.getAccessKeySecret());
                        vidSts.setSecurityToken(stsInfo.getSecurityToken());
                        info.setVidSts(vidSts);
                        mAliyunDownloadManager.setmVidSts(vidSts);
                        //更改数据状态
                        mAliyunDownloadManager.prepareDownloadByQuality(info, 0);
                    }
                }
            });

        } else if (info.getVidType() == 1) {
            //更换PlayAuth数据
            GetAuthInformation getAuth = new GetAuthInformation();
            getAuth.getVideoPlayAuthInfo(new GetAuthInformation.OnGetPlayAuthInfoListener() {
                @Override
                public void onGetPlayAuthError(String msg) {
                    ToastUtils.show(DownloadingActivity.this, msg);
                    mAliyunPlayerDownloadListAdapter.updateData(info);
                }

                @Override
                public void onGetPlayAuthSuccess(AliyunPlayAuth.PlayAuthBean playAuthInfo) {
                    if (playAuthInfo != null) {
                        // The new play auth is also stored in the global player config.
                        GlobalPlayerConfig.mPlayAuth = playAuthInfo.getPlayAuth();
                        VidAuth vidPlayAuth = new VidAuth();
                        vidPlayAuth.setVid(info.getVid());
                        vidPlayAuth.setPlayAuth(playAuthInfo.getPlayAuth());
                        info.setVidAuth(vidPlayAuth);
                        mAliyunDownloadManager.setmVidAuth(vidPlayAuth);
                        mAliyunDownloadManager.prepareDownloadByQuality(info, 0);
                    }
                }
            });
        }
    }
    @Override
    public void onAdd(AliyunDownloadMediaInfo info) {

    }

    @Override
    public void onFileProgress(AliyunDownloadMediaInfo info) {

    }

    @Override
    public void onDeleteAll() {

    }

    /**
     * 网络回调
     */
    private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        public MyNetConnectedListener(DownloadingActivity downloadingActivity) {
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            if (mNetConnectedListener != null) {
                mNetConnectedListener.onReNetConnected(isReconnect);
            }
        }

        @Override
        public void onNetUnConnected() {
            if (mNetConnectedListener != null) {
                mNetConnectedListener.onNetUnConnected();
            }
        }
    }

    /**
     * Receiver for reconnect and disconnect events forwarded by MyNetConnectedListener.
     */
    public interface NetConnectedListener {
        /**
         * 网络重连
         */
        void onReNetConnected(boolean isReconnect);

        /**
         * 网络断开
         */
        void onNetUnConnected();
    }


    private void notifyChanged(VideoTaskItem item){
        // Runs on the main thread because it changes adapter rows.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (AliyunDownloadMediaInfo media : mAliyunPlayerDownloadListAdapter.getDatas()) {
                    // Rows are matched to tasks by creation time, and only the first match is
                    // updated.
                    if (media.getCreateTime() != item.getCreateTime()) continue;
                    media.setSavePath(item.getFilePath());
                    media.setSize(item.getDownloadSize());
                    // The percent is truncated, so 42.7 becomes 42.
                    media.setProgress((int) item.getPercent());
                    media.setSpeed(item.getSpeedString());
                    setStatus(media, item);
                    mAliyunPlayerDownloadListAdapter.updateData(media);
                    break;
                }
            }
        });
    }


    /**
     * Maps task states: 0 to Idle, 1 to Prepare, -1 to Wait, 2 and 3 to Start, 7 to Stop, 5 to
     * Complete, and 6 or any other value to Error.
     */
    private void setStatus(AliyunDownloadMediaInfo media, VideoTaskItem item) {
        if (item.getTaskState() == 0) {
            media.setStatus(AliyunDownloadMediaInfo.Status.Idle);
        } else if (item.getTaskState() == 1) {
            media.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
        } else if (item.getTaskState() == -1) {//等待下载
            media.setStatus(AliyunDownloadMediaInfo.Status.Wait);
        } else if (item.getTaskState() == 2) {
            media.setStatus(AliyunDownloadMediaInfo.Status.Start);
        } else if (item.getTaskState() == 3) {
            media.setStatus(AliyunDownloadMediaInfo.Status.Start);
        } else if (item.getTaskState() == 7) {//暂停中
            media.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        }else if (item.getTaskState()==5) {//下载成功
            media.setStatus(AliyunDownloadMediaInfo.Status.Complete);
        }else if (item.getTaskState()==6) {//下载失败
            media.setStatus(AliyunDownloadMediaInfo.Status.Error);
        }else {
            media.setStatus(AliyunDownloadMediaInfo.Status.Error);
        }
    }


}
