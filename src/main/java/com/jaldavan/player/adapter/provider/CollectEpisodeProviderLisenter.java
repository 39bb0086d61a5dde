/*
 * Callback contract for selecting an episode by work id and requesting more.
 */
package com.jaldavan.player.adapter.provider;

public interface CollectEpisodeProviderLisenter {
        void onEpisodeSelect(String workId);
        void onLoadCollectMore();
    }
