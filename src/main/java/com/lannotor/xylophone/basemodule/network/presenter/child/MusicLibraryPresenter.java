/*
 * Loads the music library's songs in one request and hands the parsed list to a single-slot view.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.teacher.MusicBean;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.List;

/**
 * The songs of the music library, book by book.
 */
public class MusicLibraryPresenter extends BasePresenter implements DataContract.Presenter {
    private final DataContract.View<List<MusicBean>> view;

    public MusicLibraryPresenter(DataContract.View<List<MusicBean>> view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params: null.
     */
    @Override
    public void loadData(Object params) {
        // The anonymous TypeToken keeps the element type MusicBean for Gson; the success lambda
        // strips the wrapper so showDataInfo gets the list itself, and errors reach showError.
        request(view, Api.MUSIC_LIBRARY, params, new TypeToken<List<MusicBean>>() {
        }, module -> view.showDataInfo(module.t), view::showError);
    }
}
