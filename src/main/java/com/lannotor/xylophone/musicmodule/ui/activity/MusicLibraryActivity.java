/*
 * Hosts MusicFragment as a picker. The title bar shows the library title, the left image closes
 * the screen, and the incoming "role" extra is passed on as the fragment's argument.
 */
package com.lannotor.xylophone.musicmodule.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.musicmodule.R;
import com.lannotor.xylophone.musicmodule.ui.fragment.MusicFragment;

/**
 * The music library as a picker ("/music/library", opened by RouteSkip.skipToMusicLibrary with
 * the extra "role"): it hosts MusicFragment, which answers with the song picked.
 */
public class MusicLibraryActivity extends BaseActivity {

    @Override
    protected int getViewID() {
        return R.layout.activity_music_library;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.musicLibrary);
        // The fragment is added only while the container is empty. After recreation the fragment
        // manager has already restored it, and adding again would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.musicContainer) == null) {
            // This bundle is set even when "role" is absent, and that alone puts MusicFragment in
            // picker mode.
            Bundle arguments = new Bundle();
            arguments.putString("role", getIntent().getStringExtra("role"));
            MusicFragment fragment = new MusicFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.musicContainer, fragment).commit();
        }
    }

    @Override
    protected void setListener() {
        findViewById(R.id.imgLeft).setOnClickListener(v -> finish());
    }
}
