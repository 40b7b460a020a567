package com.lannotor.xylophone.basemodule.network.contract;

/**
 * A screen with one kind of result.
 */
public interface DataContract {

    interface View<T> extends BaseView {
        void setPresenter(Presenter presenter);

        void showDataInfo(T data);

        void showError(String msg);
    }

    interface Presenter {
        /**
         * Starts the request; params is the request map, or null when it needs none.
         */
        void loadData(Object params);

        /**
         * Same as loadData.
         */
        default void start(Object params) {
            loadData(params);
        }
    }
}
