/*
 * Drives a music-player screen around the shared music service held by AppContent. A handler polls
 * the service every 500 ms to update the progress bar, time labels and spinning album animation.
 * EventBus play-state messages refresh the title, play icon and album art, and clicks go either to
 * the service or out as BLE commands. The volume slider works in one of two modes, chosen by
 * whether dataController.audioDevice() is null: a 0..15 device volume that is stored and sent over
 * BLE, or the system media-stream volume, kept in sync by a broadcast receiver. onCreate registers
 * EventBus, starts polling and registers the receiver; onDestroy undoes all three.
 */
package com.renleto.smartlightpro.activity

import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority

import com.renleto.smartlightpro.R
import com.renleto.smartlightpro.base.AppContent
import com.renleto.smartlightpro.base.BaseActivity
import com.renleto.smartlightpro.binding.MusicBinding
import com.renleto.smartlightpro.event.EventMessage
import com.renleto.smartlightpro.util.BleCommands
import com.renleto.smartlightpro.util.CircleAlbumTransformation
import com.renleto.smartlightpro.util.ConvertUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.concurrent.TimeUnit

class PlayMusicActivity : BaseActivity(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private lateinit var binding: MusicBinding
    private val handler = Handler()
    /**
     * Reposts itself after every run, so polling continues while paused and stops only when
     * removed in onStartTrackingTouch or onDestroy. While playing, the bar's max is the duration,
     * so progress is in the same milliseconds as the position (e.g. 95000 of 240000).
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (AppContent.instance.musicService.isPlaying()) {
                //设置进度条的最大值，就将此进度条平均分
                binding.musicPlaySb.max = AppContent.instance.musicService.getDuration()
                binding.musicPlaySb.progress = AppContent.instance.musicService.getCurrentPosition()
                binding.playTimeLeftTv.text = ConvertUtil.formatDuration(AppContent.instance.musicService.getCurrentPosition().toLong())
                //设置右侧的播放时长
                binding.playTimeRightTv.text = ConvertUtil.formatDuration(AppContent.instance.musicService.getDuration().toLong())
                // isStarted is false only before the first start; after that a paused animator is
                // resumed instead of restarted, so the rotation keeps its current angle.
                if (!animator.isStarted) {
                    animator.start()
                } else if (animator.isPaused) {
                    animator.resume()
                }
            } else {
                animator.pause()
            }
            handler.postDelayed(this, 500)
        }
    }

    lateinit var audioManager:AudioManager
    private lateinit var animator: ObjectAnimator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_music)
        EventBus.getDefault().register(this)
        // post only queues the runnable, so it first runs after onCreate returns and initViews has
        // assigned the lateinit animator. Calling it directly here would touch animator before it
        // exists.
        handler.post(progressRunnable)

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // 注册广播
        val filter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        registerReceiver(volumeReceiver, filter)
        initViews()
    }

    /**
     * Created when the activity object is built, so it already exists when onCreate registers it
     * even though it is declared lower down.
     */
    private var volumeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            when(action) {
                "android.media.VOLUME_CHANGED_ACTION" -> {
                    // Keeps the slider in step with media volume changed outside this screen, such
                    // as by hardware keys, while it shows media volume (not the device's 0..15).
                    if (AppContent.instance.dataController.audioDevice() != null) {
                        binding.volumeSb.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    }
                }
            }
        }
    }

    private fun initViews(){
        binding.playModeIv.setOnClickListener(this)
        binding.rhythmIv.setOnClickListener(this)
        binding.musicPlaySb.setOnSeekBarChangeListener(this)
        binding.playBtnCenterIv.setOnClickListener(this)
        binding.playBtnLeftIv.setOnClickListener(this)
        binding.playBtnRightIv.setOnClickListener(this)
        binding.titleLayout.titleLayoutLeftIv.visibility = View.VISIBLE
        binding.titleLayout.titleLayoutLeftIv.setOnClickListener(this)
        binding.titleLayout.titleLayoutCenterTv.setText(R.string.music_title_local)
        binding.musicDeviceCb.setOnClickListener(this)
        // Checked only for saved mode 6, the value onClick stores when the box is turned on.
        binding.musicDeviceCb.isChecked = AppContent.instance.dataController.musicDeviceMode() == 6

        // audioDevice() 为空时音量由 dataController 保存并通过 BleCommands 下发，否则使用系统媒体音量
        if (AppContent.instance.dataController.audioDevice() == null) {
            // Device mode uses a fixed range of 0..15, taken from the value saved in
            // dataController.
            binding.volumeSb.max = 15
            binding.volumeSb.progress = AppContent.instance.dataController.volume
        } else {
            // System mode uses the stream's own range, so progress maps one-to-one to media volume
            // steps.
            binding.volumeSb.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            binding.volumeSb.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
        binding.volumeSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Log.e("TAG", String.format("Volume: %s", progress))

                // While dragging in device mode, only the stored value changes; the BLE command is
                // sent once, in onStopTrackingTouch. In system mode the volume changes live on
                // every step.
                if (AppContent.instance.dataController.audioDevice() == null) {
                    AppContent.instance.dataController.volume = progress
                    binding.volumeSb.progress = progress
                } else {
                    // Flags 0 sets the volume without showing the system volume panel.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (AppContent.instance.dataController.audioDevice() == null) {
                    AppContent.instance.dataController.volume = seekBar.progress
                    binding.volumeSb.progress = seekBar.progress
                    BleCommands.INSTANCE.sendVolume(seekBar.progress)
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.progress, 0)
                }
            }
        })

        // The animator only rotates albumIv. It is created here but started, resumed or paused
        // only by progressRunnable.
        animator = ObjectAnimator.ofFloat(binding.albumIv, "rotation", 0f, 720f)
        animator.interpolator = LinearInterpolator()
        animator.duration = 36000 // 设置为36000毫秒或36秒，每秒旋转20°（720° / 36s = 20°/s）
        animator.repeatCount = ObjectAnimator.INFINITE
    }

    /**
     * Glide's override needs the view's real size, so this does nothing until albumIv has been
     * laid out. The art URI is the album-art base with the current song's pictureID appended, e.g.
     * 42 gives .../albumart/42. Missing art falls back to the default image.
     */
    private fun loadAlbumArt() {
        // 检查 ImageView 是否已经有了尺寸
        if (binding.albumIv.width == 0) {
            // 如果尺寸为0，则返回
            return
        }
        val artworkUri = Uri.parse("content://media/external/audio/albumart")
        val uri = ContentUris.withAppendedId(artworkUri, AppContent.instance.musicService.getSongsList()[AppContent.instance.musicService.getCurrentIndex()].pictureID.toLong())

        Glide.with(this@PlayMusicActivity).load(uri)
            .placeholder(R.mipmap.music_album_default)//设置占位图片
            .error(R.mipmap.music_album_default)
            .transform(CircleAlbumTransformation())
            .override(binding.albumIv.width, binding.albumIv.height) // 设置加载尺寸
            .priority(Priority.HIGH)
            .into(binding.albumIv)
    }

    /**
     * Maps 0 to loop, 1 to single and 2 to random; any other value leaves the icon unchanged.
     */
    private fun updatePlayModeIcon(mode: Int) {
        when(mode) {
            0 -> binding.playModeIv.setImageResource(R.mipmap.music_player_mode_loop)
            1 -> binding.playModeIv.setImageResource(R.mipmap.music_player_mode_single)
            2 -> binding.playModeIv.setImageResource(R.mipmap.music_player_mode_random)
        }
    }

    /**
     * Delivered on the main thread because it writes to views. For MUSIC_PLAY_STATE, obj must be a
     * Boolean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(msg: EventMessage){
        when(msg.action) {
            "MUSIC_PLAY_STATE" -> {
                val info = AppContent.instance.musicService.getCurrentSong()
                if (info != null) {
                    binding.musicName.text = String.format("%s-%s", info.name, info.singerName)
                }
                val isPlay = msg.obj as Boolean
                if (isPlay) {
                    binding.playBtnCenterIv.setImageResource(R.mipmap.music_play)
                } else {
                    binding.playBtnCenterIv.setImageResource(R.mipmap.music_pause)
                }
                loadAlbumArt()
            }
        }
    }

    /**
     * When onClick runs, the checkbox has already toggled. Unchecked means it was just turned off,
     * so -1 is saved and 12 is sent; checked saves and sends 6.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.play_mode_iv -> {
                AppContent.instance.musicService.togglePlayMode() // 切换播放模式
                updatePlayModeIcon(AppContent.instance.musicService.getPlayMode()) // 更新图标
            }
            R.id.rhythm_iv -> startIntent(Intent(this, EqEquilizerAcvitity::class.java))
            R.id.play_btn_center_iv -> AppContent.instance.musicService.togglePlayPause()
            R.id.play_btn_left_iv -> AppContent.instance.musicService.playPrevious()
            R.id.play_btn_right_iv -> AppContent.instance.musicService.playNext(true)
            R.id.title_layout_left_iv -> finish()
            R.id.music_device_cb -> {
                if (!binding.musicDeviceCb.isChecked) {
                    AppContent.instance.dataController.saveMusicDeviceMode(-1)
                    BleCommands.INSTANCE.sendMusicDevice(12)
                } else {
                    AppContent.instance.dataController.saveMusicDeviceMode(6)
                    BleCommands.INSTANCE.sendMusicDevice(6)
                }
            }
        }
    }

    /**
     * Unregisters what onCreate registered. Removing the runnable stops it from reposting itself
     * after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 注销广播
        unregisterReceiver(volumeReceiver)
        handler.removeCallbacks(progressRunnable)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stops polling during a drag so the runnable does not pull the thumb back to the playing
     * position.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        handler.removeCallbacks(progressRunnable)
    }

    /**
     * post only queues the runnable, so seekTo runs before polling resumes and the next poll
     * already reads the new position.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // 在用户完成拖动后，发送播放进度给音乐播放器
        handler.post(progressRunnable)
        AppContent.instance.musicService.seekTo(binding.musicPlaySb.progress)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Programmatic updates are skipped because progressRunnable already writes both time
        // labels. Only user drags preview the target time on the left label.
        if(!fromUser) return
        binding.playTimeLeftTv.text = ConvertUtil.formatDuration(progress.toLong())
    }

    override fun onResume() {
        super.onResume()

        // After a 100 ms delay, this asks the service on the main thread to broadcast its current
        // play state, then redraws the play-mode icon from the service's mode.
        Observable.timer(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(object : Action {
                override fun run() {
                    // 获取当前音乐状态并立即广播
                    AppContent.instance.musicService.broadcastPlayState()
                    updatePlayModeIcon(AppContent.instance.musicService.getPlayMode())
                }
            }).subscribe()
    }
}
