/*
 * Static state shared across the download code: a download folder name, a region, a preview time
 * and the list of download entries, plus a check of whether a work has finished downloading.
 */
package com.jaldavan.libDownload.global;

import android.text.TextUtils;

import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;

import java.io.File;
import java.util.List;

public class Global {
    public static final String DOWNLOAD_DIR_PATH = "download" + File.separator;


    public static String mRegion = "cn-shanghai";

    public static int mPreviewTime = -1;

    /**
     * Stays null until assigned elsewhere; checkIsDownload treats null as having no downloads.
     */
    public static List<AliyunDownloadMediaInfo> mDownloadMediaLists;

    /**
     * Only a matching work id with Complete status and a non-empty save path gives true; the loop
     * stops at the first Complete match, so that entry's path alone decides.
     */
    public static boolean checkIsDownload(String mWorkId){
        boolean isDownload = false;
        String mPath = "";
        if(mDownloadMediaLists != null && !TextUtils.isEmpty(mWorkId)){
            for (AliyunDownloadMediaInfo info : Global.mDownloadMediaLists) {
                if(mWorkId.equals(info.getWorkId())){
                    if(info.getStatus() == AliyunDownloadMediaInfo.Status.Complete){
                        mPath = info.getSavePath();
                        isDownload = true;
                        break;
                    }
                }
            }
        }
        if(!TextUtils.isEmpty(mPath)){
            return isDownload;
        }else {
            return false;
        }
    }
}
