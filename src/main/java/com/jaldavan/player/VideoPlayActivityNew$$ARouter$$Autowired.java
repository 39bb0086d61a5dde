/*
 * Fills the public fields of VideoPlayActivityNew from the extras of the Intent that opened it,
 * and is the injector that ARouter's inject call runs. Each field passes its current value as the
 * default, so a missing extra leaves that value unchanged. String fields are also left unchanged
 * when the Intent has no extras bundle at all.
 */
package com.jaldavan.player;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.contract.VideoHeaderBean;

public class VideoPlayActivityNew$$ARouter$$Autowired implements ISyringe {
  /**
   * Looked up from ARouter again on every inject call.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a VideoPlayActivityNew; any other object makes this cast throw
    // ClassCastException.
    VideoPlayActivityNew substitute = (VideoPlayActivityNew)target;
    // headerBean has no fallback: it takes whatever the "videoInfo" parcelable extra holds, and
    // becomes null when that extra is missing, replacing any earlier value.
    substitute.headerBean = (VideoHeaderBean) substitute.getIntent().getParcelableExtra("videoInfo");
    substitute.workId = substitute.getIntent().getExtras() == null ? substitute.workId : substitute.getIntent().getExtras().getString("workId", substitute.workId);
    substitute.collectId = substitute.getIntent().getExtras() == null ? substitute.collectId : substitute.getIntent().getExtras().getString("collectId", substitute.collectId);
    // Boolean and int extras are read through the Intent, which returns the given default when
    // there is no bundle, so they need no null-bundle check.
    substitute.isDownLoad = substitute.getIntent().getBooleanExtra("isDownLoad", substitute.isDownLoad);
    substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("videoPath", substitute.videoPath);
    substitute.videoTitle = substitute.getIntent().getExtras() == null ? substitute.videoTitle : substitute.getIntent().getExtras().getString("videoTitle", substitute.videoTitle);
    substitute.videoCover = substitute.getIntent().getExtras() == null ? substitute.videoCover : substitute.getIntent().getExtras().getString("videoCover", substitute.videoCover);
    substitute.albumId = substitute.getIntent().getExtras() == null ? substitute.albumId : substitute.getIntent().getExtras().getString("albumId", substitute.albumId);
    substitute.album_vid = substitute.getIntent().getExtras() == null ? substitute.album_vid : substitute.getIntent().getExtras().getString("album_vid", substitute.album_vid);
    substitute.album_episode = substitute.getIntent().getIntExtra("album_episode", substitute.album_episode);
    substitute.source_page = substitute.getIntent().getExtras() == null ? substitute.source_page : substitute.getIntent().getExtras().getString("source_page", substitute.source_page);
  }
}
