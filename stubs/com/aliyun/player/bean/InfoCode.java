package com.aliyun.player.bean;

/** Stand-in for the Aliyun player SDK's info codes (native SDK, not served): the ones it reports. */
public enum InfoCode {
    AutoPlayStart(0), BufferedPosition(1), CurrentPosition(2), LoopingStart(3);

    private final int value;

    InfoCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
