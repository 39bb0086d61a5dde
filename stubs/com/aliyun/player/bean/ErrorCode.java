package com.aliyun.player.bean;

/** Stand-in for the Aliyun player SDK's error codes (native SDK, not served): the ones it reports. */
public enum ErrorCode {
    ERROR_SERVER_POP_TOKEN_EXPIRED(4001),
    ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME(4002),
    ERROR_SERVER_VOD_UNKNOWN(4003),
    ERROR_NETWORK_UNKNOWN(4004),
    ERROR_DATASOURCE_EMPTY(4005);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
