/*
 * Checks whether free storage can hold a download and helps deduplicate and merge lists of
 * download records. Both storage checks choose external or internal free space by whether the
 * manager's download directory lies on external memory, then compare it with a threshold from
 * StorageUtil. The list helpers match records by workId, and the merge step groups records that
 * share a tvId into the first record of each group.
 */
package com.jaldavan.libDownload.util.download;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class DownloadUtils {
    /**
     * 比较一个download对象剩余需要的存储大小与sd卡剩余容量，判断是否够下载这个对象
     *
     * @param context
     * @param info
     * @return true -- 剩余容量足够  false -- 不够或无法获取
     */
    public static boolean isStorageAlarm(Context context, AliyunDownloadMediaInfo info) {
        long availableStorgeSize = 0;
        if (StorageUtil.isExternalMemoryPath(DownloadUtils.getSaveDir(context))) {
            availableStorgeSize = StorageUtil.getAvailableExternalMemorySize();
        } else {
            availableStorgeSize = StorageUtil.getAvailableInternalMemorySize();
        }

        if (availableStorgeSize > 0) {
            // Bytes still to fetch, scaled by 100 for the percentage and by 1024; e.g. progress 40
            // and size 1,024,000 give 60 * 1,024,000 / 102,400 = 600.
            long remainderVideoStorgeSize = ((100 - info.getProgress()) * info.getSize()) / (100 * 1024);
            long lastStorageSize = availableStorgeSize - remainderVideoStorgeSize;
            // True only when the space left after the rest of this download exceeds
            // MINIST_STORAGE_SIZE; a non-positive free size falls to false below.
            return lastStorageSize > StorageUtil.MINIST_STORAGE_SIZE ? true : false;
        } else {
            return false;
        }
    }

    public static boolean isStorageAlarm(Context context) {
        long availableStorgeSize = 0;

        if (StorageUtil.isExternalMemoryPath(DownloadUtils.getSaveDir(context))) {
            availableStorgeSize = StorageUtil.getAvailableExternalMemorySize();
        } else {
            availableStorgeSize = StorageUtil.getAvailableInternalMemorySize();
        }
        // Unlike the overload above, true here means space is low: known, positive, and below
        // MIN_STORAGE_SIZE; a free size of zero or less gives false.
        if (availableStorgeSize > 0 && availableStorgeSize < StorageUtil.MIN_STORAGE_SIZE) {
            return true;
        }
        return false;
    }


    public static String getSaveDir(Context context) {
        return AliyunDownloadManager.getInstance(context).getDownloadDir();
    }

    /**
     * 判断传入的bean对象是否已经在列表中
     *
     * @param infor
     * @param localList
     * @return true -- 已经存在  false -- 未存在
     */
    public static boolean isDownloadItemContainInList(AliyunDownloadMediaInfo infor, List<AliyunDownloadMediaInfo> localList) {
        boolean hasDown = false;
        if (null == localList || null == infor) return hasDown;
        for (AliyunDownloadMediaInfo downedInfo : localList) {
            // A record with an empty workId never counts as present, so such records are never
            // treated as duplicates.
            if (!TextUtils.isEmpty(infor.getWorkId()) && infor.getWorkId().equals(downedInfo.getWorkId())) {
                hasDown = true;
                break;
            }
        }
        return hasDown;
    }

    /**
     * 判断workId是否存在于给定列表中
     *
     * @param id
     * @param downloadingList
     * @return true - contain  false - other
     */
    public static boolean isDownloadWorkIdContainInList(String id, List<AliyunDownloadMediaInfo> downloadingList) {
        boolean hasDown = false;
        if (downloadingList == null || TextUtils.isEmpty(id)) {
            return hasDown;
        }

        for (AliyunDownloadMediaInfo info : downloadingList) {
            if (id.equals(info.getWorkId())) {
                hasDown = true;
                break;
            }
        }

        return hasDown;
    }


    /**
     * Mutates and returns the same list; a null list returns null.
     */
    public static List<AliyunDownloadMediaInfo> handleMergedDownloadedList(List<AliyunDownloadMediaInfo> dbList) {

        if (dbList == null) return null;

        for (int i = 0; i < dbList.size(); i++) {

            //单条视频默认集数为1，大小默认为该条视频本身大小
            long initSize = dbList.get(i).getSize();
            int initNumber = 1;

            // Walking backward from the end with j > i keeps later indices and index i valid after
            // each remove; e.g. tvIds A,B,A,A with sizes 1,2,3,4 leave A with group size 8 and
            // number 3, and B with 2 and 1.
            for (int j = dbList.size() - 1; j > i; j--) {//每次从最后一条开始遍历

                if (!TextUtils.isEmpty(dbList.get(j).getTvId())
                        && !TextUtils.isEmpty(dbList.get(i).getTvId())
                        && dbList.get(j).getTvId().equals(dbList.get(i).getTvId())) {//比较tvid是否相等

                    //该tvid多条视频合并为一条显示，大小累加，并标注一共有几个视频是同一个tvid
                    initSize = initSize + dbList.get(j).getSize();
                    initNumber++;
                    dbList.remove(j);
                }
            }

            //把数据更新给第一条数据，尾部不满足则单条显示
            dbList.get(i).setGroupSize(initSize);
            dbList.get(i).setNumber(initNumber);
        }
        return dbList;
    }

}
