/*
 * Copies the launch intent extras "collectId" and "albumId" into the matching @Autowired fields of
 * a DownloadingActivity. ARouter calls inject when the activity runs
 * ARouter.getInstance().inject(this). If the intent has no extras bundle, or a key is missing, the
 * field keeps its current value.
 */
package com.jaldavan.download.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DownloadingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DownloadingActivity substitute = (DownloadingActivity)target;
    substitute.collectId = substitute.getIntent().getExtras() == null ? substitute.collectId : substitute.getIntent().getExtras().getString("collectId", substitute.collectId);
    substitute.albumId = substitute.getIntent().getExtras() == null ? substitute.albumId : substitute.getIntent().getExtras().getString("albumId", substitute.albumId);
  }
}
