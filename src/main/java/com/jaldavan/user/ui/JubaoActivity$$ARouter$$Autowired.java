/*
 * Fills JubaoActivity.video_id from the launching Intent's extras when the activity calls
 * ARouter.getInstance().inject(this) near the end of onCreate.
 */
package com.jaldavan.user.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JubaoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JubaoActivity substitute = (JubaoActivity)target;
    // With no extras, or no "video_id" key, the field keeps its current value instead of being
    // overwritten with null.
    substitute.video_id = substitute.getIntent().getExtras() == null ? substitute.video_id : substitute.getIntent().getExtras().getString("video_id", substitute.video_id);
  }
}
