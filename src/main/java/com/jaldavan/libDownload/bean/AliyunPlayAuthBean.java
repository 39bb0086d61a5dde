package com.jaldavan.libDownload.bean;

/**
 * The play-credential answer under the name the download manager reads it by.
 */
public class AliyunPlayAuthBean extends AliyunPlayAuth {
}
