/*
 * Copies the launch intent's extras into an AttentionActivity when ARouter.inject is called on it,
 * so its two public fields hold the route arguments before the activity reads them.
 */
package com.jaldavan.home.fans;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AttentionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttentionActivity substitute = (AttentionActivity)target;
    // The extras bundle is checked for null first; a missing bundle or a missing "otherUserId" key
    // leaves the field's existing value in place.
    substitute.otherUserId = substitute.getIntent().getExtras() == null ? substitute.otherUserId : substitute.getIntent().getExtras().getString("otherUserId", substitute.otherUserId);
    substitute.isFollow = substitute.getIntent().getBooleanExtra("isFollow", substitute.isFollow);
  }
}
