/*
 * When ARouter injects this fragment, copies the "cateId" string from its arguments bundle into
 * RecommendFragment.cateId.
 */
package com.jaldavan.home.recommend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecommendFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecommendFragment substitute = (RecommendFragment)target;
    // Throws NullPointerException when the fragment has no arguments bundle.
    substitute.cateId = substitute.getArguments().getString("cateId");
  }
}
