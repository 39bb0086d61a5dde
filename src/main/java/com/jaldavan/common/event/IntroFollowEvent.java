/*
 * Holds an author id and a follow flag set by the constructor; toString prints both, flag first.
 */
package com.jaldavan.common.event;

public class IntroFollowEvent {
    public boolean isFollow;
    public String authorId;

    public IntroFollowEvent(String authorId, boolean isFollow) {
        this.authorId = authorId;
        this.isFollow = isFollow;
    }

    @Override
    public String toString() {
        return "IntroFollowEvent{" +
                "isFollow=" + isFollow +
                ", authorId='" + authorId + '\'' +
                '}';
    }
}
