/*
 * Lets the user pick one of the default head images. A grid shows the defaults; tapping one
 * decodes the matching drawable, writes it as a JPEG into a folder on external storage, and
 * returns the saved file name under the filePath extra with result code 99. Leaving by imgLeft or
 * the back key returns the same code with an empty filePath, which is how a cancel is told apart
 * from a choice.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.minemodule.R;
import com.lannotor.xylophone.minemodule.R2;
import com.lannotor.xylophone.minemodule.ui.adapter.students.NoScroolGridView;
import com.lannotor.xylophone.minemodule.ui.adapter.students.SelectDefaultHeadAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SelectPersonalityHeadActivity extends BaseActivity {
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.gridView)
    NoScroolGridView gridView;
    //注意顺序
    public static int[] defaultImgHead = {
            R.mipmap.icon_default_head_01,
            R.mipmap.icon_default_head_02,
            R.mipmap.icon_default_head_03,
            R.mipmap.icon_default_head_04,
            R.mipmap.icon_default_head_05,
            R.mipmap.icon_default_head_06,
            R.mipmap.icon_default_head_07
    };
    private SelectDefaultHeadAdapter defaultHeadAdapter;

    @Override
    protected int getViewID() {
        return R.layout.activity_selecthead;
    }

    @Override
    protected void initView() {
        tvTitle.setText("个性头像");
        defaultHeadAdapter = new SelectDefaultHeadAdapter(this, EntityUtils.getDefaultHead());
        gridView.setAdapter(defaultHeadAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // For example, tapping position 2 decodes icon_default_head_03 and saves it as
                // head_2_ followed by the current millis and .JPEG.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), defaultImgHead[position]);
                // An empty string comes back when writing fails, and it is returned to the caller
                // unchanged.
                String headPath = saveMyBitmap(bitmap, position + "");
                Intent intent = new Intent();
                intent.putExtra("filePath", headPath);
                setResult(99, intent);
                finish();
            }
        });
    }

    @Override
    protected void setListener() {
    }

    public String saveMyBitmap(Bitmap bitmap, String headIndex) {
        // The folder sits at the root of external storage, and mkdir creates only this last level.
        String dirPath = Environment.getExternalStorageDirectory() + "/xiaomuqin/";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The timestamp gives each save a new file, so picking the same head twice does not
        // overwrite the earlier one.
        String fileName = "head_" + headIndex + "_" + System.currentTimeMillis() + ".JPEG";
        File file = new File(dir, fileName);
        // try-with-resources closes the stream on every path; quality 100 is the highest JPEG
        // setting.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            // On a write failure the trace is printed and an empty name is returned, which the
            // caller takes as no head chosen.
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        // Only the bare name is returned, not dirPath joined with it.
        return fileName;
    }

    @OnClick(R2.id.imgLeft)
    public void OnViewClick(View view) {
        if (view.getId() == R.id.imgLeft) {
            Intent intent = new Intent();
            intent.putExtra("filePath", "");
            setResult(99, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; auto-repeats fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("filePath", "");
            setResult(99, intent);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
