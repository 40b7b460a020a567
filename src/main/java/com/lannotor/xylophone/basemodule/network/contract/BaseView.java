package com.lannotor.xylophone.basemodule.network.contract;

/**
 * What every contract's View has: the loading state around a request.
 */
public interface BaseView {
    void showLoading();

    void dismissLoading();
}
