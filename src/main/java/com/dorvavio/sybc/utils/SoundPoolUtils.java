/*
 * Plays the new-order sound through one static SoundPool that is created lazily.
 */
package com.dorvavio.sybc.utils;

import android.content.Context;
import android.media.SoundPool;

import com.dorvavio.sybc.R;

/**
 * 新订单提示音
 */
public class SoundPoolUtils {

    private static SoundPool mSoundPool;

    public static void statusMP3(Context context) {
        if (mSoundPool == null) {
            mSoundPool = new SoundPool.Builder().build();
            // 加载完成后播放
            mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    soundPool.play(sampleId, 1, 1, 0, 0, 1);
                }
            });
        }
        // Each call loads the sound again, and the listener set once above plays whichever sample
        // finishes loading, at full volume, once, at normal speed.
        mSoundPool.load(context.getApplicationContext(), R.raw.new_order, 1);
    }
}
