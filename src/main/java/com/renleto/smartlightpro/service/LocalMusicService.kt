/*
 * A bound Android service that plays local audio tracks through one MediaPlayer and keeps a play
 * list, a current index and a play mode. Clients bind, get the instance through LocalBinder, fill
 * the list with scanMusic or setSongs, then drive playback with playSong, playNext, playPrevious
 * and togglePlayPause. playSong sets up the track on an io thread, and track completion chains
 * into playNext, so the index, mode and list are shared across threads. State changes are posted
 * on the EventBus, and the mode, last index and recent list are stored through AppContent.
 */
package com.renleto.smartlightpro.service

import android.app.Service
import android.content.ContentUris
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.provider.MediaStore
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.renleto.smartlightpro.base.AppContent
import com.renleto.smartlightpro.bean.MP3Info
import com.renleto.smartlightpro.event.EventMessage
import com.renleto.smartlightpro.util.Mp3Loader

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Random

import org.greenrobot.eventbus.EventBus

/**
 * The Comparator side orders tracks by sortLetters and is used by scanMusic when sorting the
 * scanned list.
 */
class LocalMusicService : Service(), Comparator<MP3Info> {
    private val binder = LocalBinder()
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Starts as the stored "lastItem", or -1 if none; it is range-checked only in getCurrentSong
     * and playSong.
     */
    private var currentIndex = 0
    /**
     * 0 plays in order with wrap-around, 1 repeats the current track when it completes, 2 picks a
     * random track.
     */
    private var playMode = 0
    private val songsList: MutableList<MP3Info> = ArrayList()
    /**
     * Set by the call-state listener so that playback resumes once the phone goes idle.
     */
    private var pausedForCall = false
    /**
     * Stays false until playSong has set a data source without error; togglePlayPause uses it to
     * choose between resuming and a first load.
     */
    private var songLoaded = false
    private var audioManager: AudioManager? = null
    /**
     * A local flag only: grantFocus sets it, and the focus listener clears it.
     */
    private var focusGranted = false
    /**
     * Position reported while not playing, kept current by pause and seekTo.
     */
    private var pausedPosition = 0
    private var audioFocusListener: AudioFocusListener? = null

    private fun grantFocus() {
        focusGranted = true
    }

    private fun requestFocus() {
        if (!focusGranted) {
            grantFocus()
        }
    }

    /**
     * Also records the position so getCurrentPosition reports it while paused.
     */
    fun seekTo(position: Int) {
        mediaPlayer.seekTo(position)
        this.pausedPosition = position
    }

    fun togglePlayMode() {
        // Cycles 0 to 2 to 1 to 0; any other value, such as 5 read from storage, becomes 2. The
        // value is saved under "musicplaymode" so onCreate restores it.
        playMode = when (playMode) {
            0 -> 2
            1 -> 0
            2 -> 1
            else -> 2
        }
        AppContent.getInstance().putValue("musicplaymode", playMode)
    }

    /**
     * The mode is not checked; playNext treats unknown values like mode 0.
     */
    fun setPlayMode(mode: Int) {
        playMode = mode
        AppContent.getInstance().putValue("musicplaymode", playMode)
    }

    /**
     * Copies the given entries into the internal list, so later changes to the caller's list do
     * not reach it; currentIndex is left as it was.
     */
    fun setSongs(songs: List<MP3Info>): LocalMusicService {
        songsList.clear()
        songsList.addAll(songs)
        return this
    }

    // The song is found by id (MP3Info.equals); one not in the play list (e.g. the recent list) is
    // looked for in the phone's songs, which then become the play list.
    fun setCurrentMusic(mp3Info: MP3Info) {
        if (!songsList.contains(mp3Info)) setSongs(AppContent.getInstance().dataController.songList)
        // A song found in neither list gives -1, which getCurrentSong reads as no song and
        // togglePlayPause maps to index 0.
        currentIndex = songsList.indexOf(mp3Info)
    }

    /**
     * Moves the song to the front of both lists, removing any earlier copy first so no entry
     * repeats; only recentSongs is saved as JSON, and any exception is dropped so playback goes
     * on.
     */
    fun addToRecentSongs(mp3Info: MP3Info) {
        try {
            AppContent.getInstance().dataController.recentSongs.remove(mp3Info)
            AppContent.getInstance().dataController.latestMusicList.remove(mp3Info)
            AppContent.getInstance().dataController.recentSongs.add(0, mp3Info)
            // The short list keeps at most three entries
            if (AppContent.getInstance().dataController.latestMusicList.size >= 3) {
                // Example: [A, B, C] plus D drops C, then adds D in front, giving [D, A, B].
                AppContent.getInstance().dataController.latestMusicList.removeAt(2)
            }
            AppContent.getInstance().dataController.latestMusicList.add(0, mp3Info)
            AppContent.getInstance().putValue("RECENT_MUSIC_LIST", JSON.toJSONString(AppContent.getInstance().dataController.recentSongs))
        } catch (e: Exception) {
        }
    }

    // "@" entries sort first and "#" entries sort last
    override fun compare(o1: MP3Info, o2: MP3Info): Int {
        // A null sortLetters on either side makes the first argument compare as greater.
        if (o1.sortLetters == null || o2.sortLetters == null) {
            return 1
        }
        // Examples: "@" vs "B" gives -1, "B" vs "#" gives -1, "#" vs "A" gives 1, and "A" vs "B"
        // falls through to string order, giving a negative value.
        return if (o1.sortLetters == "@" || o2.sortLetters == "#") -1 else if (o1.sortLetters == "#" || o2.sortLetters == "@") 1 else o1.sortLetters.compareTo(o2.sortLetters)
    }

    fun playPrevious() {
        // Steps back whatever the play mode, wrapping to the end: index 0 in a 5-song list goes to
        // 4. An empty list leaves -1, which playSong ignores.
        currentIndex--
        if (currentIndex < 0) {
            currentIndex = songsList.size - 1
        }
        playSong(currentIndex)
        EventBus.getDefault().post(EventMessage("UP_PLAY_ALUBM_SONGNAME", true, -1))
    }

    fun getCurrentIndex(): Int {
        return this.currentIndex
    }

    fun broadcastPlayState() {
        EventBus.getDefault()
                .post(EventMessage("MUSIC_PLAY_STATE", mediaPlayer.isPlaying))
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        mediaPlayer = MediaPlayer()
        audioManager = applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager
        audioFocusListener = AudioFocusListener()
        playMode = AppContent.getInstance().getInt("musicplaymode")
        // The -1 default marks that nothing has been played yet.
        currentIndex = AppContent.getInstance().getInt("lastItem", -1)
    }

    override fun onDestroy() {
        audioManager!!.abandonAudioFocus(audioFocusListener)
        mediaPlayer.release()
        super.onDestroy()
    }

    fun getCurrentPosition(): Int {
        // While paused or stopped, the recorded position is returned instead of the player's.
        return if (mediaPlayer.isPlaying) {
            mediaPlayer.currentPosition
        } else pausedPosition
    }

    fun getDuration(): Int {
        // A negative duration means the length is not known; it is reported as 0.
        return if (mediaPlayer.duration >= 0) {
            mediaPlayer.duration
        } else 0
    }

    fun getCurrentSong(): MP3Info? {
        // Null for an empty list or an index out of range, including -1.
        return if (songsList.isEmpty() || currentIndex >= songsList.size || currentIndex < 0) null else songsList[currentIndex]
    }

    fun getSongUri(id: Long): Uri {
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
    }

    fun getPlayMode(): Int {
        return this.playMode
    }

    fun getSongsList(): List<MP3Info> {
        return this.songsList
    }

    /**
     * Runs on the calling thread: loads the tracks, sorts them with compare, makes them the play
     * list, then posts SCAN_MUSIC_LIST_FINISH.
     */
    fun scanMusic() {
        AppContent.getInstance().dataController.songList = Mp3Loader.loadMp3List(this)
        Collections.sort(AppContent.getInstance().dataController.songList, this)
        setSongs(AppContent.getInstance().dataController.songList)
        EventBus.getDefault().post(EventMessage("SCAN_MUSIC_LIST_FINISH"))
    }

    fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    fun playNext(isAutoComplete: Boolean) {
        when (playMode) {
            0 -> {
                currentIndex++
                if (currentIndex >= songsList.size) {
                    currentIndex = 0
                }
            }
            1 -> {
                // Completion passes false, so in mode 1 the same track plays again; a caller
                // passing true moves on.
                if (isAutoComplete) {
                    currentIndex++
                }
                if (currentIndex >= songsList.size) {
                    currentIndex = 0
                }
            }
            2 -> {
                val random = Random()
                var next: Int
                do {
                    // Draws again until the index differs from the current one; with one song the
                    // same index is accepted. Example: 3 songs with current 1 ends on 0 or 2.
                    next = random.nextInt(songsList.size)
                } while (next == currentIndex && songsList.size > 1)
                currentIndex = next
            }
            else -> {
                currentIndex++
                if (currentIndex >= songsList.size) {
                    currentIndex = 0
                }
            }
        }
        playSong(currentIndex)
        EventBus.getDefault().post(EventMessage("UP_PLAY_ALUBM_SONGNAME", true, -1))
    }

    fun togglePlayPause() {
        // A loaded track resumes where it stopped; otherwise the track is loaded first, from index
        // 0 if none was stored.
        if (songLoaded) {
            if (mediaPlayer.isPlaying) {
                pause()
            } else {
                mediaPlayer.start()
                EventBus.getDefault()
                        .post(EventMessage("MUSIC_PLAY_STATE", true))
                requestFocus()
            }
        } else {
            playSong(if (currentIndex == -1) 0 else currentIndex)
        }
    }

    fun pause() {
        if (mediaPlayer.isPlaying) {
            // The position is read before pausing so getCurrentPosition can report it later.
            pausedPosition = mediaPlayer.currentPosition
            mediaPlayer.pause()
            EventBus.getDefault()
                    .post(EventMessage("MUSIC_PLAY_STATE", false))
        }
    }

    fun playSong(index: Int) {
        // An index out of range returns without changing state or posting any event.
        if (songsList.isEmpty() || index < 0 || index >= songsList.size) {
            return
        }
        // Loads the track off the calling thread
        Observable.just(0).subscribeOn(Schedulers.io()).doOnComplete(object : Action {
            override fun run() {
                try {
                    mediaPlayer.reset()
                    // A non-empty url is not read directly; the track is opened through MediaStore
                    // by its id (the player keeps its own copy of the descriptor, so it is closed
                    // at once). Otherwise uri is taken as an asset path.
                    if (!TextUtils.isEmpty(songsList[index].url)) {
                        contentResolver.openFileDescriptor(getSongUri(songsList[index].id), "r")?.use { mediaPlayer.setDataSource(it.fileDescriptor) }
                    } else {
                        val assetFd = assets.openFd(songsList[index].uri)
                        mediaPlayer.setDataSource(assetFd.fileDescriptor, assetFd.startOffset, assetFd.length)
                        assetFd.close()
                    }
                    mediaPlayer.prepareAsync()
                    mediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                        override fun onPrepared(mp: MediaPlayer) {
                            mediaPlayer.start()
                        }
                    })
                    // Completion chains into playNext(false), which keeps playback going without a
                    // caller.
                    mediaPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                        override fun onCompletion(mp: MediaPlayer) {
                            playNext(false)
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A track that cannot be opened is not marked as loaded or playing.
                    return
                }
                // Index, loaded flag, recent lists and "lastItem" change only after the source was
                // set without error; the true state is posted before onPrepared starts the sound.
                currentIndex = index
                songLoaded = true
                addToRecentSongs(songsList[index])
                AppContent.getInstance().putValue("lastItem", currentIndex)
                EventBus.getDefault().post(EventMessage("MUSIC_PLAY_STATE", true))
                requestFocus()
            }
        }).subscribe()
    }

    /**
     * Only a permanent loss during playback pauses and clears the flag; other changes are ignored,
     * and nothing resumes playback here.
     */
    private inner class AudioFocusListener : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS && mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                focusGranted = false
                audioManager!!.abandonAudioFocus(audioFocusListener)
            }
        }
    }

    /**
     * Bound clients in the same process get the service object itself and call its methods
     * directly.
     */
    inner class LocalBinder : Binder() {
        val service: LocalMusicService
            get() = this@LocalMusicService
    }

    init {
        // The call-state listener is created but never registered
        object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incomingNumber: String) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    // While ringing, music pauses only if the ringer volume is above zero; a
                    // silent ringer leaves it playing.
                    if ((getSystemService(AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_RING) > 0) {
                        // The OR keeps the flag set across steps, so ringing followed by off-hook
                        // still resumes afterwards.
                        pausedForCall = mediaPlayer.isPlaying || pausedForCall
                    } else {
                        return
                    }
                    mediaPlayer.pause()
                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    pausedForCall = mediaPlayer.isPlaying || pausedForCall
                    mediaPlayer.pause()
                } else if (state == TelephonyManager.CALL_STATE_IDLE && pausedForCall) {
                    // Resuming goes through togglePlayPause, which restarts a loaded track or
                    // loads the current one.
                    togglePlayPause()
                    pausedForCall = false
                }
            }
        }
    }
}
