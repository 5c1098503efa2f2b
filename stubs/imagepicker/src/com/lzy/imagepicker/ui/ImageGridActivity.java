// Stand-in for the image picker's grid screen (com.lzy.imagepicker.ui.ImageGridActivity): lists the jpg/png
// files under the shared Pictures and DCIM folders as thumbnails (through the ImagePicker's ImageLoader);
// the one tapped is returned as RESULT_CODE_ITEMS with an ArrayList<ImageItem> under EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {
    private final List<File> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Walks the Pictures and DCIM folders recursively instead of querying the media store as
        // the library does; an unreadable folder yields null from listFiles and is skipped.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        // Three columns of square cells, each a third of the screen width.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public File getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(ImageGridActivity.this);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                }
                ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this,
                        images.get(position).getAbsolutePath(), view, size, size);
                return view;
            }
        });
        // A tap returns that single file at once, uncropped and with no camera cell, unlike the
        // library's grid, which honours the multi mode, select limit and crop settings.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            ImageItem item = new ImageItem();
            item.name = images.get(position).getName();
            item.path = images.get(position).getAbsolutePath();
            ArrayList<ImageItem> picked = new ArrayList<>();
            picked.add(item);
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
            finish();
        });
        setContentView(grid);
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                images.add(f);
            }
        }
    }
}
