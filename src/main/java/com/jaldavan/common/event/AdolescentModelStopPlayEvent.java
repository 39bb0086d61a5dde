package com.jaldavan.common.event;

//停止播放当前视频
public class AdolescentModelStopPlayEvent {
}
