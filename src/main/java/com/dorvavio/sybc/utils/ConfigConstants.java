/*
 * Builds a Fresco ImagePipelineConfig with the library defaults for the given context.
 */
package com.dorvavio.sybc.utils;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class ConfigConstants {

    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        return ImagePipelineConfig.newBuilder(context).build();
    }
}
