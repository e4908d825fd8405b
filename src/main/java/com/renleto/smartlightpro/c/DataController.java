/*
 * Keeps the app's shared view of the connected light: the Bluetooth device and connection flags,
 * values the light reports such as power, scene and fan settings, and music playback state. Most
 * values live only in fields and reset with a new instance. Volume, music device mode and play
 * mode are read from and written to the AppContent store under fixed keys, so they outlast the
 * instance. The fan setters and setBluetoothDevice together track whether the current device has
 * given any fan value, which hasFan checks. The song lists are handed out as the live objects, so
 * callers edit them in place.
 */
package com.renleto.smartlightpro.c;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.View;

import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.bean.MP3Info;

import java.util.ArrayList;

/**
 * desc: 蓝牙设备与播放状态数据
 */
public final class DataController {
    /**
     * A raw state code kept apart from connected; neither setter updates the other, so callers set
     * both.
     */
    private int connectionState;
    private boolean connected;
    private BluetoothDevice bluetoothDevice;
    /**
     * EQ预设的Index值
     */
    private int eqPreset;
    /**
     * 音量
     */
    private int volume;
    /**
     * 重复播放的值
     */
    private int repeatMode;
    /**
     * 当前播放的index
     */
    private int currentIndex;
    /**
     * 当前歌曲总时长
     */
    private int duration;
    /**
     * 当前播放进度
     */
    private int progress;
    /**
     * The light's main switch (opcode and report 17).
     */
    private boolean powerOn;
    /**
     * The light type 2..6 taken from the advert; saved as KEY_LIGHT_MODE, it picks the light page.
     */
    private int deviceType;
    /**
     * Scene number as last set; no range is checked here.
     */
    private int currentScene;
    /**
     * The fan's reports 18..23 on FFFD; FanActivity sends the same codes.
     */
    private int fanDirection;
    private int fanSwitch;
    private int fanProgress;
    /**
     * Timer code 0 (off) or 1..4 (1, 2, 4, 8 hours).
     */
    private int fanTimer;
    private int fanMode;
    /**
     * 1-based gear.
     */
    private int fanGear;
    /**
     * Set by any fan value since the connected device changed.
     */
    private boolean fanAnswered;
    /**
     * Report 24.
     */
    private boolean musicMode;
    /**
     * The three songs played last, newest first (not stored).
     */
    private final ArrayList<MP3Info> latestMusicList = new ArrayList<>();

    public final int getConnectionState() {
        return this.connectionState;
    }

    public final void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    // 空实现
    public final void setNotifying(boolean notifying) {
    }

    public final BluetoothDevice getBluetoothDevice() {
        return this.bluetoothDevice;
    }

    public final void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        // Compares references, so a different BluetoothDevice object (even one for the same light)
        // and null both clear fanAnswered; passing the same object keeps it.
        if (bluetoothDevice != this.bluetoothDevice) {
            this.fanAnswered = false;
        }
        this.bluetoothDevice = bluetoothDevice;
    }

    public final boolean isPowerOn() {
        return this.powerOn;
    }

    public final void setPowerOn(boolean powerOn) {
        // A plain store; nothing here sends the switch to the light.
        this.powerOn = powerOn;
    }

    public final int getDeviceType() {
        return this.deviceType;
    }

    public final void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public final int getCurrentScene() {
        return this.currentScene;
    }

    public final void setCurrentScene(int currentScene) {
        this.currentScene = currentScene;
    }

    public final int getFanDirection() {
        return this.fanDirection;
    }

    public final void setFanDirection(int fanDirection) {
        this.fanDirection = fanDirection;
        // Every fan setter marks the device as having answered, so a single value such as the
        // timer makes hasFan true.
        this.fanAnswered = true;
    }

    public final int getFanSwitch() {
        return this.fanSwitch;
    }

    public final void setFanSwitch(int fanSwitch) {
        this.fanSwitch = fanSwitch;
        this.fanAnswered = true;
    }

    public final int getFanProgress() {
        return this.fanProgress;
    }

    public final void setFanProgress(int fanProgress) {
        this.fanProgress = fanProgress;
        this.fanAnswered = true;
    }

    public final int getFanTimer() {
        return this.fanTimer;
    }

    public final void setFanTimer(int fanTimer) {
        this.fanTimer = fanTimer;
        this.fanAnswered = true;
    }

    public final int getFanMode() {
        return this.fanMode;
    }

    public final void setFanMode(int fanMode) {
        this.fanMode = fanMode;
        this.fanAnswered = true;
    }

    public final int getFanGear() {
        return this.fanGear;
    }

    public final void setFanGear(int fanGear) {
        this.fanGear = fanGear;
        this.fanAnswered = true;
    }

    /**
     * True once the connected light has answered a fan query (any of reports 18..23); the fan
     * screen is reached only then.
     */
    public final boolean hasFan() {
        // The device check keeps this false while no device is set, even if a fan setter ran after
        // the device was cleared.
        return this.bluetoothDevice != null && this.fanAnswered;
    }

    /**
     * The voice icon has no action, so it stays hidden.
     */
    public final int getVoiceVisibility() {
        return View.GONE;
    }

    public final void setMusicMode(boolean musicMode) {
        this.musicMode = musicMode;
    }

    /**
     * 6 while the music goes to the light (PlayMusicActivity stores -1 when it does not); kept in the store.
     */
    public final int musicDeviceMode() {
        // Reads the store on each call instead of caching, so a value saved by saveMusicDeviceMode
        // is seen at once.
        return AppContent.Companion.getInstance().getInt("KEY_MUSIC_DEVICE_MODE");
    }

    public final void saveMusicDeviceMode(int musicDeviceMode) {
        AppContent.Companion.getInstance().putValue("KEY_MUSIC_DEVICE_MODE", musicDeviceMode);
    }

    /**
     * No audio output device is ever chosen, so the volume is always the light's own (0..15).
     */
    public final BluetoothDevice audioDevice() {
        return null;
    }

    /**
     * The play mode LocalMusicService stores (0 loop, 1 single, 2 random).
     */
    public final int getPlayMode() {
        return AppContent.Companion.getInstance().getInt("musicplaymode");
    }

    /**
     * The live list LocalMusicService keeps up to date.
     */
    public final ArrayList<MP3Info> getLatestMusicList() {
        // Returns the field itself; adding or removing items changes the list every other holder
        // sees.
        return this.latestMusicList;
    }

    public final int getEqPreset() {
        return this.eqPreset;
    }

    public final void setEqPreset(int eqPreset) {
        this.eqPreset = eqPreset;
    }

    public final int getVolume() {
        // Reads KEY_DEVICE_VOLUME from the store, so a value given to setVolume is returned here,
        // even by a new instance.
        return AppContent.Companion.getInstance().getInt("KEY_DEVICE_VOLUME");
    }

    public final void setVolume(int volume) {
        AppContent.Companion.getInstance().putValue("KEY_DEVICE_VOLUME", volume);
    }

    public final int getRepeatMode() {
        return this.repeatMode;
    }

    public final void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final void setConnected(boolean connected) {
        this.connected = connected;
    }

    public final ArrayList<MP3Info> getFavoriteSongs() {
        // Like the other list getters, this returns the owned list, not a copy.
        return this.favoriteSongs;
    }

    public final ArrayList<MP3Info> getRecentSongs() {
        return this.recentSongs;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final ArrayList<MP3Info> getSongList() {
        return this.songList;
    }

    public final void setSongList(ArrayList<MP3Info> songList) {
        // Stores the caller's list itself, so later changes to it show through getSongList.
        this.songList = songList;
    }

    public final int getDefaultVolume() {
        return this.defaultVolume;
    }

    public final int getShuffleMode() {
        return this.shuffleMode;
    }

    public final void setShuffleMode(int shuffleMode) {
        this.shuffleMode = shuffleMode;
    }

    public final boolean isAutoPlay() {
        return this.autoPlay;
    }

    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Defaults are no selection (-1), repeat mode 1, EQ preset 6 (which EqPresetStore reads as the
     * custom curve), auto-play on and default volume 4. The lists start empty rather than null
     * unless setSongList is given null. The context argument is not kept.
     */
    public DataController(Context context) {
        this.songList = new ArrayList<MP3Info>();
        this.favoriteSongs = new ArrayList<MP3Info>();
        this.recentSongs = new ArrayList<MP3Info>();
        this.selectedIndex = -1;
        this.repeatMode = 1;
        this.eqPreset = 6;
        this.autoPlay = true;
        this.defaultVolume = 4;
    }

    /**
     * These are declared after the constructor, but as instance fields without initializers they
     * hold only the values the constructor assigns.
     */
    private int selectedIndex;
    private int position;
    private boolean autoPlay;
    private ArrayList<MP3Info> favoriteSongs;
    private ArrayList<MP3Info> recentSongs;
    private ArrayList<MP3Info> songList;
    private int defaultVolume;
    private int shuffleMode;
}
