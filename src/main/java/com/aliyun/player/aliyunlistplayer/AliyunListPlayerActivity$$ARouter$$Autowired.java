/*
 * Copies launch-intent extras into the activity's annotated fields when ARouter injection runs,
 * and keeps each field's current value when its extra is absent.
 */
package com.aliyun.player.aliyunlistplayer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AliyunListPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AliyunListPlayerActivity substitute = (AliyunListPlayerActivity)target;
    // getIntExtra falls back to the field's initialized value, so without extras mCurrentPage
    // stays 1 and mCurrentPosition stays -1.
    substitute.mCurrentPage = substitute.getIntent().getIntExtra("currentPage", substitute.mCurrentPage);
    substitute.mCurrentPosition = substitute.getIntent().getIntExtra("currentPosition", substitute.mCurrentPosition);
    // The string reads check getExtras() for null first, because an intent with no extras has no
    // Bundle to read from.
    substitute.mWorkId = substitute.getIntent().getExtras() == null ? substitute.mWorkId : substitute.getIntent().getExtras().getString("workId", substitute.mWorkId);
    substitute.thumb = substitute.getIntent().getExtras() == null ? substitute.thumb : substitute.getIntent().getExtras().getString("thumb", substitute.thumb);
    substitute.authorId = substitute.getIntent().getExtras() == null ? substitute.authorId : substitute.getIntent().getExtras().getString("authorId", substitute.authorId);
  }
}
