package com.lannotor.xylophone.basemodule.network.contract;

/**
 * A screen with two kinds of result.
 */
public interface DataTwoContract {

    interface View<T1, T2> extends BaseView {
        void setPresenter(Presenter presenter);

        void showDataInfo(T1 data);

        void showError(String msg);

        void showTwoDataInfo(T2 data);

        void showTwoError(String msg);
    }

    interface Presenter {
        /**
         * Starts the main request; params is the request map, or null when it needs none.
         */
        void loadData(Object params);
    }
}
