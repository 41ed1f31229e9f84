/*
 * Plays short sound effects through one shared SoundPool and controls an optional background
 * MediaPlayer, all through static state, so every caller shares the same pool, sample map and
 * flags. playSound builds the pool on its first call, or after a failure has reset it, and queues
 * loading of the four raw samples; soundPoolPlay then plays a loaded sample at the current media
 * volume. pauseSound pauses the pool, and the two background-music methods act on mp only when it
 * has already been created.
 */
package com.ralmelor.sjstudy.modules.ppx.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.ralmelor.sjstudy.modules.ppx.R;

import java.util.HashMap;

import me.dradalin.framework.util.Prefs;

public class SoundUtil {

    public static final int SOUND_TYPE_PRE_LOAD = 100;//预加载
    public static final int SOUND_TYPE_COIN = 2;//金币(直接播放)
    public static final int SOUND_TYPE_CLICK = 1;//点击(直接播放)
    public static final int SOUND_TYPE_ENCOURAGE = 3;//通知语音阅读奖励(直接播放)
    public static final int SOUND_TYPE_NEWREDPACKET = 4;//进度条动画阶段性播放一次

    /**
     * Maps each sound type to the sample id that SoundPool.load returned; it is refilled only when
     * the pool is rebuilt, and types that were never loaded, such as SOUND_TYPE_PRE_LOAD, have no
     * entry and play nothing.
     */
    private static HashMap<Integer, Integer> soundIdMap = new HashMap<>();
    private static int streamID = 0;
    /**
     * Shared across calls and reset on every rebuild, so that the load listener starts the first
     * requested sound at most once.
     */
    private static boolean isPlay = false;//加载完成后是否已播放过
    private static SoundPool soundPool;
    private static MediaPlayer mp;

    /**
     * The first call builds the pool and loads all four sounds, and the requested sound plays only
     * once its own sample has loaded. Later calls play at once. The listener keeps a reference to
     * this activity until then.
     */
    public static void playSound(final Activity activity, final int soundType) {
        try {
            // When the "openSound" preference is off, the method returns before the pool exists,
            // so nothing is loaded or played; the preference defaults to on.
            boolean openSound = Prefs.get("openSound", true);
            if (!openSound) {
                return;
            }
            // The pool is null on the first call and again after any exception below, and either
            // case makes this call rebuild the pool and reload every sample.
            if (soundPool == null) {//首次调用时初始化并预加载音效，加载完成后再播放
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AudioAttributes attributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                            .build();
                    soundPool = new SoundPool.Builder()
                            //同时播放的最大音频流数量
                            .setMaxStreams(20)
                            //AudioAttributes是一个封装音频各种属性的方法
                            .setAudioAttributes(attributes)
                            .build();
                } else {
                    soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
                }

                //第一个参数Context不一定是当前activity，第二个参数音频资源的ID（资源在res/raw下面的）
                soundIdMap.clear();
                // Loading is asynchronous: the id comes back at once, but play only works after
                // the listener reports that the sample is loaded.
                soundIdMap.put(SoundUtil.SOUND_TYPE_CLICK, soundPool.load(activity, R.raw.click, 1));
                soundIdMap.put(SoundUtil.SOUND_TYPE_COIN, soundPool.load(activity, R.raw.coin, 1));
                soundIdMap.put(SoundUtil.SOUND_TYPE_ENCOURAGE, soundPool.load(activity, R.raw.encourage, 1));
                soundIdMap.put(SoundUtil.SOUND_TYPE_NEWREDPACKET, soundPool.load(activity, R.raw.newredpacket, 1));
                isPlay = false;
                //加载成功后才能调用play()方法
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool s, int sampleId, int status) {
                        try {
                            // The listener fires once per loaded sample, four times here. Only the
                            // requested sample plays, once; the listener is then dropped.
                            if (!isPlay && Integer.valueOf(sampleId).equals(soundIdMap.get(soundType))) {
                                isPlay = true;
                                s.setOnLoadCompleteListener(null);
                                soundPoolPlay(activity, soundType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                soundPoolPlay(activity, soundType);
            }
        } catch (Exception e) {
            // Clearing the pool means the next playSound call starts the whole build and load
            // sequence over.
            soundPool = null;//播放失败，游戏继续，音效停止
        }
    }

    private static void soundPoolPlay(Activity activity, int soundType) {
        //获得系统声音播放的管理对象
        AudioManager manager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        //音量键控制媒体音量
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        //当前媒体音量与最大音量之比，得到0-1之间的浮点数值
        float volume = ((float) manager.getStreamVolume(AudioManager.STREAM_MUSIC) / manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        //这里的volume的范围是是0-1。所以上面做了转换
        if (!soundIdMap.isEmpty() && soundIdMap.containsKey(soundType)) {
            soundPool.play(
                    //play的效果的资源的ID
                    soundIdMap.get(soundType),
                    //左声道（音量） volume
                    volume,
                    //右声道（音量） volume
                    volume,
                    //优先级
                    1,
                    //是否重复，0表示不重复，-1表示重复，数字表示重复次数
                    0,
                    //回放速度，范围是0.5--2.0 ，1.0表示正常回访
                    1.0f
            );
            LogUtil.debug("hjx-->soundPool", "soundPool" + soundType);
        }
    }

    /**
     * 暂停正在播放的音效
     */
    public static void pauseSound() {
        try {
            if (soundPool != null) {
                // autoPause pauses every active stream of the pool; the null check covers calls
                // made before the first playSound or after a failure reset the pool.
                soundPool.autoPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放背景音乐
     */
    public static void playBackgroundMusic(Context context) {
        try {
            boolean openSound = Prefs.get("openSound", true);
            if (!openSound) {
                return;
            }
            // Nothing here creates mp, so while it is null this call is silent; an instance that
            // is already playing is left alone.
            if (mp != null && !mp.isPlaying()) {
                mp.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放背景音乐
     */
    public static void releaseBackgroundMusic() {
        // Stop, release and clearing happen only while mp is playing; a paused or idle instance
        // keeps its reference.
        if (mp != null && mp.isPlaying()) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

}
