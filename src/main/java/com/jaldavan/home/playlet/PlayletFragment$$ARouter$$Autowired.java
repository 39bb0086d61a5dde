/*
 * Sets PlayletFragment's homePage field from the fragment's argument Bundle under the key
 * "homePage" when ARouter injects that fragment.
 */
package com.jaldavan.home.playlet;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlayletFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayletFragment substitute = (PlayletFragment)target;
    // Requires the fragment to have an arguments Bundle when inject is called.
    substitute.homePage = substitute.getArguments().getString("homePage");
  }
}
