package com.jaldavan.base.viewmodel;

/**
 * A page's view model: the page attaches itself when created and detaches when destroyed.
 */
public interface IMvvmBaseViewModel<V> {
    void attachUi(V view);

    V getPageView();

    boolean isUiAttach();

    void detachUi();
}
