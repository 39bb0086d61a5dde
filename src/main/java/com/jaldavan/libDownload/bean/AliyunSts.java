package com.jaldavan.libDownload.bean;

/**
 * The backend's STS answer (code, data.accessKeyId/accessKeySecret/securityToken/expiration), as
 * the player demo reads it.
 */
public class AliyunSts extends com.aliyun.player.aliyunplayerbase.bean.AliyunSts {
}
