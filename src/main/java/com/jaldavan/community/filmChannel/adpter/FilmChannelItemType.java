/*
 * View-type codes that ProviderFilmChannelAdapter returns to pick each row's provider.
 */
package com.jaldavan.community.filmChannel.adpter;

public interface FilmChannelItemType {

    int SLIDE_VIEW = 1;
    int BLOCK_VIEW = 2;
    int TITLE_VIEW = 3;
    int MORE_RECOMMAND_VIEW = 4;
    int SYMBOL_VIEW = 5;
    int BLOCK_VERTIVAL_VIEW = 6;

}
