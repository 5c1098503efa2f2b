// Stand-in for the image picker's picked-image record (com.lzy.imagepicker.bean.ImageItem).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
}
