package com.jaldavan.base.model;

/**
 * Marker of everything that registers with a model to hear about its loads.
 */
public interface IBaseModelListener {
}
