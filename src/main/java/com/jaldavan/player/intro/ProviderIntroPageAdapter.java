/*
 * Builds a multi-type list adapter for an intro page. The constructor registers five item
 * providers, and getItemType picks a numeric type for each row from the runtime class of its view
 * model. Events from the collect-episode provider are relayed to a listener set from outside. The
 * relay reads mColletListener only when an event fires, so setOnLoadMoreCollectEpisode may be
 * called before or after construction, and events that arrive while it is unset are dropped.
 */
package com.jaldavan.player.intro;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.player.adapter.provider.AlbumDetailProvider;
import com.jaldavan.player.adapter.provider.AlbumRecommandProvider;
import com.jaldavan.player.adapter.provider.CollectEpisodeLayoutProvider;
import com.jaldavan.player.adapter.provider.CollectEpisodeProviderLisenter;
import com.jaldavan.player.adapter.provider.NominateViewProvider;
import com.jaldavan.player.adapter.provider.TitleViewProvider;
import com.jaldavan.player.bean.viewmodel.AlbumRecommendViewModel;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.jaldavan.player.bean.viewmodel.ReplyViewModel;
import com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel;
import com.jaldavan.player.bean.viewmodel.VideoTextViewModel;

import java.util.List;

public class ProviderIntroPageAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    private CollectEpisodeLayoutProvider mCollectProvider;
    private AlbumDetailProvider mAlbumDetailProvider;
    public ProviderIntroPageAdapter() {
        addItemProvider(new TitleViewProvider());
        addItemProvider(new NominateViewProvider());
        mCollectProvider = new CollectEpisodeLayoutProvider();
        // The anonymous listener forwards both callbacks through the field rather than a captured
        // value, so replacing the outer listener later takes effect without rebuilding the
        // provider.
        mCollectProvider.setEpisodeListener(new CollectEpisodeLayoutProvider.CollectEpisodeProviderLisenter() {
            @Override
            public void onLoadCollectMore() {
                if(mColletListener!=null)
                mColletListener.onLoadCollectMore();
            }

            @Override
            public void onEpisodeSelect(String episodeId) {
                if(mColletListener!=null)
                mColletListener.onEpisodeSelect(episodeId);
            }
        });
        addItemProvider(mCollectProvider);
        addItemProvider(new AlbumDetailProvider());
        addItemProvider(new AlbumRecommandProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> list, int position) {
        if(list.get(position) instanceof VideoTextViewModel ){
            return 1;
        }else if(list.get(position) instanceof VideoRecommendViewModel ){
            return 2;
        }else if(list.get(position) instanceof ReplyViewModel ){
            return 3;
        }else if(list.get(position) instanceof CollectEpisodeViewModel){
            return 4;
        }else if(list.get(position) instanceof AlbumDetailCardViewModel){
            return 6;
        }else if(list.get(position) instanceof AlbumRecommendViewModel){
            return 9;
        }
        return 0;
    }

    /**
     * Null until the setter is called; both relayed callbacks check for null before using it.
     */
    private CollectEpisodeProviderLisenter mColletListener;
    public void setOnLoadMoreCollectEpisode(CollectEpisodeProviderLisenter mColletListener ){
        this.mColletListener = mColletListener;
    }
}
