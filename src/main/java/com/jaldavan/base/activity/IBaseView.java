package com.jaldavan.base.activity;

/**
 * The load states every page shows.
 */
public interface IBaseView {
    void showContent();

    void showLoading();

    void showEmpty();

    void showFailure(String message);
}
