package com.jaldavan.player.comment;

/**
 * Callback for a finished submission. On failure, commentId is an empty string.
 */
public interface ICommentListener {
    /**
     * 评论提交完成后
     *
     * @param result    提交结果
     * @param commentId 评论id
     */
    void onCommentSubmitFinish(boolean result, String commentId);
}
