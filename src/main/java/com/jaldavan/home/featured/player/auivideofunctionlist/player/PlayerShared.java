/*
 * Keeps one AliyunRenderView in a public static field that any code may read or replace.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist.player;

/**
 * 单例PlayerView持有类
 */
public class PlayerShared {

    public static AliyunRenderView renderView;

}
