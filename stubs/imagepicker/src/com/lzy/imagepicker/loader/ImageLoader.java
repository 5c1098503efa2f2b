// Stand-in for the image picker's loader interface (com.lzy.imagepicker.loader.ImageLoader), implemented by the app.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
