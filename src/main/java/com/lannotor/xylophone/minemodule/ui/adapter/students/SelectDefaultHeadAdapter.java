/*
 * Supplies a grid of default avatar choices. The list's size decides how many cells exist, while
 * each cell's image comes from the static defaultImgHead array at the same position.
 */
package com.lannotor.xylophone.minemodule.ui.adapter.students;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lannotor.xylophone.minemodule.R;

import java.util.List;

public class SelectDefaultHeadAdapter extends BaseAdapter {

    private List<String> list;
    private LayoutInflater layoutInflater;

    /**
     * Seven drawable IDs indexed by cell position; position must stay below seven, so the list may
     * hold at most seven entries.
     */
    public static int[] defaultImgHead = {R.mipmap.icon_default_head_01, R.mipmap.icon_default_head_02,
        R.mipmap.icon_default_head_03,R.mipmap.icon_default_head_04,R.mipmap.icon_default_head_05,R.mipmap.icon_default_head_06,R.mipmap.icon_default_head_07};


    public SelectDefaultHeadAdapter(Context context, List<String> list) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell is inflated once and its ImageView is cached in the view's tag; recycled
        // cells reuse that holder, and only the image is replaced.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_select_head, parent, false);

            holder = new ViewHolder();

            holder.default_head_iv = convertView.findViewById(R.id.default_head_iv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.default_head_iv.setImageResource(defaultImgHead[position]);

        return convertView;
    }

    class ViewHolder {
        ImageView default_head_iv;

    }

}
