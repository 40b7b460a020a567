/*
 * Loads every song from the backend through MusicLibraryPresenter, groups the songs by book name
 * and shows two lists: a horizontal row of book names and the songs of the selected book.
 * showDataInfo fills the shared books map and selects the first book. Tapping a book calls
 * showBook, which stores the choice in book so the row rebinds with it highlighted. Tapping a song
 * calls pick, which either posts the song on EventBus or returns it to the hosting activity,
 * depending only on whether arguments were set.
 */
package com.lannotor.xylophone.musicmodule.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.module.child.StudentEventBus;
import com.lannotor.xylophone.basemodule.module.teacher.MusicBean;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.MusicLibraryPresenter;
import com.lannotor.xylophone.basemodule.tools.RouteSkip;
import com.lannotor.xylophone.basemodule.ui.base.BaseFragment;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.musicmodule.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The music library: the backend's books, and the songs of the book chosen. As the music tab
 * (no arguments) a song tapped is posted as StudentEventBus, for the home page to practise. Given
 * the argument "role" it is the picker of MusicLibraryActivity: a song tapped is its result
 * (code 5555) with "dataID", "dataCount" (sections), "dataName", "book", "musicPhoto" (page
 * images) and the song as "musicBean".
 */
public class MusicFragment extends BaseFragment implements DataContract.View<List<MusicBean>> {

    /**
     * Maps each book name to its songs. LinkedHashMap keeps the books in the order each first
     * appears in the loaded list, which is the order of the tabs and decides which book opens
     * first.
     */
    private final Map<String, List<MusicBean>> books = new LinkedHashMap<>();
    /**
     * Name of the book shown. It stays null until the first load, so no tab is highlighted before
     * then.
     */
    private String book;
    private BaseQuickAdapter<String, BaseViewHolder> bookAdapter;
    private BaseQuickAdapter<MusicBean, BaseViewHolder> songAdapter;
    private DialogLoading dialogLoading;

    @Override
    protected int getViewID() {
        return R.layout.fragment_music;
    }

    @Override
    protected void initView(View view) {
        dialogLoading = new DialogLoading(getActivity());
        RecyclerView rvBook = view.findViewById(R.id.rvBook);
        rvBook.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        bookAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_music_book, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView name = helper.getView(R.id.tvBookName);
                name.setText(item);
                // Each book row compares itself with book, so the selected row is accent-coloured
                // and bold and every other row is normal. This is why showBook must rebind the
                // whole row.
                name.setTextColor(getResources().getColor(item.equals(book) ? R.color.baseAccentTextColor : R.color.six3Color));
                name.setTypeface(null, item.equals(book) ? Typeface.BOLD : Typeface.NORMAL);
            }
        };
        bookAdapter.setOnItemClickListener((adapter, v, position) -> showBook(bookAdapter.getData().get(position)));
        rvBook.setAdapter(bookAdapter);

        RecyclerView rvSong = view.findViewById(R.id.rvSong);
        rvSong.setLayoutManager(new LinearLayoutManager(getActivity()));
        songAdapter = new BaseQuickAdapter<MusicBean, BaseViewHolder>(R.layout.item_music_song, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, MusicBean item) {
                helper.setText(R.id.tvSongName, item.getDataName());
                helper.setText(R.id.tvSongIndex, item.getSongIndexName());
                helper.setText(R.id.tvSongSections, getString(R.string.musicSections, item.getDataCount()));
            }
        };
        songAdapter.setOnItemClickListener((adapter, v, position) -> pick(songAdapter.getData().get(position)));
        rvSong.setAdapter(songAdapter);

        // Passes this fragment as the presenter's view. The presenter is stored nowhere, and
        // setPresenter ignores it.
        new MusicLibraryPresenter(this).loadData(null);
    }

    @Override
    protected void setListener() {
    }

    private void showBook(String book) {
        this.book = book;
        // This must follow the assignment above so the rebinding sees the new selection. The song
        // list then shows that book's list from books.
        bookAdapter.notifyDataSetChanged();
        songAdapter.setNewData(books.get(book));
    }

    private void pick(MusicBean song) {
        // Any arguments bundle, even one holding a null role, selects picker mode, and
        // MusicLibraryActivity always sets one.
        if (getArguments() == null) {
            EventBus.getDefault().post(new StudentEventBus(song));
            return;
        }
        Activity activity = getActivity();
        // The result code is RouteSkip.MUSIC_LIBRARY instead of RESULT_OK, so callers match on
        // that code. Passing the whole song as an extra requires MusicBean to be Serializable or
        // Parcelable.
        activity.setResult(RouteSkip.MUSIC_LIBRARY, new Intent()
                .putExtra("dataID", song.getSongId())
                .putExtra("dataCount", song.getDataCount())
                .putExtra("dataName", song.getDataName())
                .putExtra("book", song.getBookName())
                .putExtra("musicPhoto", song.getMusicPhoto())
                .putExtra("musicBean", song));
        activity.finish();
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
    }

    @Override
    public void showLoading() {
        dialogLoading.show();
    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @Override
    public void showDataInfo(List<MusicBean> songs) {
        // Clearing first makes each load replace the groups rather than add to them. Example:
        // songs A and C of book X and B of book Y, in that order, give X:[A, C] then Y:[B], tabs X
        // and Y, and X shown.
        books.clear();
        for (MusicBean song : songs) {
            if (!books.containsKey(song.getBookName())) {
                books.put(song.getBookName(), new ArrayList<>());
            }
            books.get(song.getBookName()).add(song);
        }
        bookAdapter.setNewData(new ArrayList<>(books.keySet()));
        // Skipped on an empty answer, where keySet has no first element and next() would throw.
        if (!books.isEmpty()) {
            showBook(books.keySet().iterator().next());
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(getActivity(), msg, R.color.themeColor);
    }
}
