package com.jaldavan.home.featured;

import com.jaldavan.base.model.BasePagingModel;

/**
 * The model type of the featured view models, which request their data themselves.
 */
public abstract class FeaturedModel<T> extends BasePagingModel<T> {
}
