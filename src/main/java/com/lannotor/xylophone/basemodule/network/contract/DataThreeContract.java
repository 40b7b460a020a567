package com.lannotor.xylophone.basemodule.network.contract;

/**
 * A screen with three kinds of result.
 */
public interface DataThreeContract {

    interface View<T1, T2, T3> extends BaseView {
        void setPresenter(Presenter presenter);

        void showDataInfo(T1 data);

        void showError(String msg);

        void showTwoDataInfo(T2 data);

        void showTwoError(String msg);

        void showThreeDataInfo(T3 data);

        void showThreeError(String msg);
    }

    interface Presenter {
        /**
         * Starts the main request; params is the request map, or null when it needs none.
         */
        void loadData(Object params);
    }
}
