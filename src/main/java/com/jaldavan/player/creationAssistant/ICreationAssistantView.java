/*
 * View callback contract that hands the screen a CreationAsDataBean together with an isFinish
 * flag.
 */
package com.jaldavan.player.creationAssistant;

import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.common.bean.CreationAsDataBean;

public interface ICreationAssistantView extends IBaseView {
    void onDataLoadFinish(final CreationAsDataBean item, final boolean isFinish);
}
