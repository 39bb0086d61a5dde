package com.jaldavan.common.contract;

/**
 * Base of every list item's view model (the list providers pick their layout by its subclass).
 * commonWord is the search word the item was found with (highlighted in its title); album_vid is
 * the played episode of an album, "albumId_episode".
 */
public class BaseCustomViewModel {
    public String commonWord;
    public String album_vid;
}
