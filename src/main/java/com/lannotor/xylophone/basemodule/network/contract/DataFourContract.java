package com.lannotor.xylophone.basemodule.network.contract;

/**
 * A screen with four kinds of result.
 */
public interface DataFourContract {

    interface View<T1, T2, T3, T4> extends BaseView {
        void setPresenter(Presenter presenter);

        void showDataInfo(T1 data);

        void showError(String msg);

        void showTwoDataInfo(T2 data);

        void showTwoError(String msg);

        void showThreeDataInfo(T3 data);

        void showThreeError(String msg);

        void showFourDataInfo(T4 data);

        void showFourError(String msg);
    }

    interface Presenter {
        /**
         * Starts the main request; params is the request map, or null when it needs none.
         */
        void loadData(Object params);
    }
}
