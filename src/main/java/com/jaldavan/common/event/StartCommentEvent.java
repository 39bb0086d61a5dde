/*
 * Carries no data; only its type matters to any code that handles it.
 */
package com.jaldavan.common.event;

//开始评论
public class StartCommentEvent {
    public StartCommentEvent() {
    }
}
