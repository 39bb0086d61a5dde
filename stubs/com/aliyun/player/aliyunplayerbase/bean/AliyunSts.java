package com.aliyun.player.aliyunplayerbase.bean;

/**
 * Stand-in for the Aliyun player demo's AliyunPlayerBase module (an unpublished source module):
 * the STS answer of the backend (code, data.accessKeyId/accessKeySecret/securityToken/expiration),
 * read with Gson.
 */
public class AliyunSts {
    private int code;
    private StsBean data;

    public int getCode() {
        return code;
    }

    public StsBean getData() {
        return data;
    }

    public static class StsBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String expiration;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getExpiration() {
            return expiration;
        }
    }
}
