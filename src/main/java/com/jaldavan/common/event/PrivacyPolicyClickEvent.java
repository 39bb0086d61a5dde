package com.jaldavan.common.event;

//点击 我的页-用户隐私协议、个人信息设置
public class PrivacyPolicyClickEvent {
}
