/*
 * Reached through its route path, this screen sets its title and closes from the back button. The
 * layout and listeners are set up in BaseActivity's order.
 */
package com.lannotor.xylophone.basemodule.ui.base;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lannotor.xylophone.basemodule.R;

/**
 * The scanning screen ("/basemodule/scanning"): its title and a back button.
 */
@Route(path = "/basemodule/scanning")
public class ScanningActivity extends BaseActivity {

    @Override
    protected int getViewID() {
        return R.layout.activity_scanning;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.scanning);
    }

    @Override
    protected void setListener() {
        // Finishing lets BaseActivity's onDestroy unregister this screen.
        findViewById(R.id.imgLeft).setOnClickListener(v -> finish());
    }
}
