/*
 * Exercises the music side of the app under Robolectric against a content provider registered as
 * "media", which returns rows added by `song` and files from the cache directory. IO work runs
 * synchronously on the trampoline scheduler. Computation timers run on a shared `TestScheduler`
 * that only `wait` advances. Unhandled Rx errors land in `crashes`, which tests expect to stay
 * empty. Tests scan songs through `LocalMusicService` or MainActivity. They then drive
 * MainActivity's music page, the local and recent lists, the player, and a connected `Light`,
 * asserting on views, stored settings (JSON via fastjson) and the packets the light received.
 */
package com.renleto.smartlightpro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothProfile;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.renleto.smartlightpro.activity.EqEquilizerAcvitity;
import com.renleto.smartlightpro.activity.LocalMusicListActivity;
import com.renleto.smartlightpro.activity.MainActivity;
import com.renleto.smartlightpro.activity.PlayMusicActivity;
import com.renleto.smartlightpro.activity.RecentMusicListActivity;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.bean.MP3Info;
import com.renleto.smartlightpro.light.Light;
import com.renleto.smartlightpro.service.LocalMusicService;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /** MediaStore's audio (authority "media"): the rows the test adds; every song's file is one small file. */
    public static final class Media extends ContentProvider {
        /**
         * Each row follows the eight columns of `query`; `song` fills them in that order.
         */
        final List<Object[]> rows = new ArrayList<>();
        /** true: the provider answers no cursor, as when the phone's media store is not there. */
        boolean unavailable;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returning null rather than an empty cursor lets
            // `aMediaStoreThatAnswersNoCursorFindsNoSongs` check the app copes with a missing
            // cursor.
            if (unavailable) {
                return null;
            }
            // A new cursor holding every row is built for each query, ignoring projection,
            // selection and sort order, so any ordering seen in the app comes from the app.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "title", "artist", "_data", "album_id",
                    "duration", "album", "year"});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        /** A song's file, or its album's art where the test wrote one (art{album id}.png). */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every media URI maps to the one empty song.mp3. Album art for album id 1 maps to
            // art1.png, written only by `playerShowsTheAlbumArtCroppedRound`.
            String name = uri.getPath().startsWith("/external/audio/media/") ? "song.mp3"
                    : uri.getPath().startsWith("/external/audio/albumart/") ? "art" + uri.getLastPathSegment() + ".png"
                    : null;
            // URIs outside both paths have no file.
            if (name == null) {
                throw new FileNotFoundException(uri.toString());
            }
            // When no art file was written, `ParcelFileDescriptor.open` throws
            // `FileNotFoundException`, so the player keeps its default album picture.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), name),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Shared by every computation-scheduler request, so one `advanceTimeBy` in `wait` moves all
     * the app's Rx timers together.
     */
    private final TestScheduler timers = new TestScheduler();
    /**
     * Filled by the Rx error handler set in `setUp`.
     */
    private final List<Throwable> crashes = new ArrayList<>();
    private AppContent app;
    private Media media;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs IO-scheduled work on the calling thread, so a scan has finished when
        // `scanMusic()` or activity setup returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        // What would end the app on a phone (an Rx error nobody handles).
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The test application is the app's own `AppContent`, so its stored values and services
        // are the ones the activities use.
        app = (AppContent) RuntimeEnvironment.getApplication();
        // Created under authority "media", so the app's media-store queries reach this provider.
        media = Robolectric.buildContentProvider(Media.class).create("media").get();
        // The empty file every song URI opens; `createNewFile` returns false if it already exists,
        // which is harmless here.
        new File(app.getCacheDir(), "song.mp3").createNewFile();
        // Every source reports a 205,000 ms duration, which the player shows as "03:25" (205 s is
        // 3 min 25 s).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(205_000, 0));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private MP3Info song(long id, String title, String artist) {
        // The album id equals the song id, so song 1's art is art1.png. Every row claims 205,000
        // ms.
        media.rows.add(new Object[] {id, title, artist, "/music/" + id + ".mp3", id, 205_000, "album", 2020});
        // The returned object matches the row's id, title, artist and path, so it can be stored as
        // JSON in recent-list or setting values.
        MP3Info song = new MP3Info();
        song.setId(id);
        song.setName(title);
        song.setSingerName(artist);
        song.setUrl("/music/" + id + ".mp3");
        return song;
    }

    private LocalMusicService music() {
        return app.getMusicService();
    }

    private void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** The Rx timers run out (ms), then the main looper runs what they posted. */
    private void wait(int ms) {
        // Timers fire in order up to the new time; idling then runs whatever they posted to the
        // main looper.
        timers.advanceTimeBy(ms, TimeUnit.MILLISECONDS);
        idle();
    }

    private List<String> names(List<MP3Info> songs) {
        List<String> names = new ArrayList<>();
        for (MP3Info song : songs) {
            names.add(song.getName());
        }
        return names;
    }

    private View row(RecyclerView list, int position) {
        // The position must be laid out, or `findViewHolderForAdapterPosition` returns null and
        // this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int icon(ImageView view) {
        // Compares by the resource an image was created from. A bitmap set later, such as album
        // art, has none, which is why it differs from the default.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private Light connectedLight() {
        Light light = new Light("00:11:22:33:44:55", "XKXLED-05", Light.advert("XKXLED-05"));
        // The connection is made through the app's shared communication object, so the player and
        // music service see the same light.
        app.getSccCommunication().connect(light.device);
        idle();
        // Drops the writes made during connection, so tests inspect only packets caused by their
        // own actions.
        light.writes.clear();
        return light;
    }

    private MainActivity startMain() {
        // Runs tasks queued by earlier setup before permissions change.
        idle();
        // Storage permissions are granted before the activity is built, so MainActivity scans at
        // start instead of waiting for a request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    @Test
    public void grantedStorageScansSortedSongsAndRestoresRecentOnes() {
        // Added out of id order; the expected list below shows the app's own sorting.
        MP3Info apple = song(2, "apple", "Bob");
        song(1, "Zebra", "Ann");
        // The empty-titled song is absent from the expected list, so it is dropped from the scan.
        song(3, "", "Nobody");
        song(4, "中国", "Chen");
        song(5, "1999", "Dee");
        // Stored before startup, so the recent list is restored from this JSON when MainActivity
        // starts.
        app.putValue("RECENT_MUSIC_LIST", JSON.toJSONString(Arrays.asList(apple)));
        startMain();
        List<MP3Info> songs = app.getDataController().getSongList();
        // Sorting ignores case (apple before Zebra); the digit-led title comes last.
        assertEquals(Arrays.asList("apple", "Zebra", "中国", "1999"), names(songs));
        List<String> letters = new ArrayList<>();
        for (MP3Info song : songs) {
            letters.add(song.getSortLetters());
        }
        // Sort letters parallel the list above; the digit-led title gets "#".
        assertEquals(Arrays.asList("A", "Z", "Z", "#"), letters);
        // The restored recent list and the latest-music list both hold just the stored song.
        assertEquals(Arrays.asList("apple"), names(app.getDataController().getRecentSongs()));
        assertEquals(Arrays.asList("apple"), names(app.getDataController().getLatestMusicList()));
    }

    @Test
    public void aMediaStoreThatAnswersNoCursorFindsNoSongs() {
        song(1, "Alpha", "Ann");
        // Set after the row is added, so the lack of songs is due to the null cursor rather than
        // an empty table.
        media.unavailable = true;
        MainActivity main = startMain();
        // An empty list means the null cursor raised no unhandled Rx error.
        assertEquals(Arrays.asList(), crashes);
        assertEquals(Arrays.asList(), app.getDataController().getSongList());
        main.findViewById(R.id.main_bottom_music).performClick();
        idle();
        // The local count reads "0" rather than being left unset.
        assertEquals("0", text(main.getWindow().getDecorView(), R.id.local_size));
    }

    /** The music page's view is taken down and made again (as a pager or the back stack does). */
    @Test
    public void theMusicPageIsMadeAgainWithItsOnePage() {
        song(1, "Alpha", "Ann");
        MainActivity main = startMain();
        androidx.fragment.app.Fragment page = null;
        // Keeps the last matching fragment; the test assumes MainActivity holds one
        // MusicContentFragment.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.renleto.smartlightpro.fragment.MusicContentFragment) {
                page = fragment;
            }
        }
        // Detach and attach destroy and recreate the fragment's view while the fragment instance
        // survives.
        main.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        main.findViewById(R.id.main_bottom_music).performClick();
        idle();
        // The rebuilt view still shows the scanned count.
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.local_size));
        music().playSong(0);
        idle();
        // Playing a song after the rebuild still updates the rebuilt recent list, so its listeners
        // are tied to the new view.
        assertEquals("Alpha", text(row(main.findViewById(R.id.recent_three_list), 0), R.id.tv_songName));
    }

    @Test
    public void musicPageCountsPlaysTheThreeNewestAndOpensThePlayerAndLists() {
        List<MP3Info> recent = new ArrayList<>();
        // Songs 1 to 4 are stored as recent, in that order; song 5 is only in the library.
        for (int id = 1; id <= 4; id++) {
            recent.add(song(id, "Song " + id, "Singer " + id));
        }
        song(5, "Song 5", "Singer 5");
        app.putValue("RECENT_MUSIC_LIST", JSON.toJSONString(recent));
        MainActivity main = startMain();
        main.findViewById(R.id.main_bottom_music).performClick();
        idle();
        assertEquals("5", text(main.getWindow().getDecorView(), R.id.local_size));
        // The local count covers all five scanned songs, the recent count all four stored ones.
        assertEquals("4", text(main.getWindow().getDecorView(), R.id.recent_size));
        RecyclerView three = main.findViewById(R.id.recent_three_list);
        // The page's recent list shows only three of the four.
        assertEquals(3, three.getAdapter().getItemCount());
        // Row 1 holds Song 2, so the stored order is kept with Song 1 first.
        assertEquals("Song 2", text(row(three, 1), R.id.tv_songName));
        assertEquals("Singer 2", text(row(three, 1), R.id.tv_singerName));

        View indicator = main.findViewById(R.id.music_indicator);
        // Frames follow the clock, so idle() does not run the bars (twice only in Robolectric) to their end.
        ShadowChoreographer.setPaused(true);
        // Playing Song 2 moves it to the front of the recent list, as the assertion after
        // unpausing shows.
        row(three, 1).findViewById(R.id.music_item_ly).performClick();
        shadowOf(indicator).clearWasInvalidated();
        // Advances the paused clock 100 ms, so the playing indicator's animation redraws at least
        // once.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shadowOf(indicator).wasInvalidated());
        assertTrue(music().isPlaying());
        assertEquals("Song 2", music().getCurrentSong().getName());
        // Paused playback stops the bars; no redraw appears in the following 100 ms.
        music().togglePlayPause();
        idle();
        shadowOf(indicator).clearWasInvalidated();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(shadowOf(indicator).wasInvalidated());
        ShadowChoreographer.setPaused(false);
        idle();
        // Once frames run again the list shows Song 2 first.
        assertEquals("Song 2", text(row(three, 0), R.id.tv_songName));

        // Robolectric records each started activity instead of running it, so each click is
        // checked by the next started intent.
        indicator.performClick();
        assertEquals(PlayMusicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.music_local_native).performClick();
        assertEquals(LocalMusicListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.music_local_recent).performClick();
        assertEquals(RecentMusicListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void localListShowsSongsJumpsToALetterPlaysOrPicksASong() {
        // Titles "A song" to "Z song", one per letter, ids 1 to 26.
        for (int i = 0; i < 26; i++) {
            song(i + 1, (char) ('A' + i) + " song", "Singer " + i);
        }
        idle();
        // Called directly because no MainActivity is started here to scan on startup.
        music().scanMusic();
        LocalMusicListActivity list = Robolectric.buildActivity(LocalMusicListActivity.class).setup().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.play_list_queue);
        assertEquals("A song", text(row(rows, 0), R.id.tv_songName));
        assertEquals("Singer 0", text(row(rows, 0), R.id.tv_singerName));

        View sideBar = list.findViewById(R.id.songename_sideBar);
        // The bar is taken as 27 equal slots. 10.5 slots down is the middle of the slot at index
        // 10, which with A at index 0 is K.
        float k = sideBar.getHeight() * 10.5f / 27;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, k, 0));
        idle();
        TextView letter = list.findViewById(R.id.dialog);
        assertEquals("K", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        // Jumping to K scrolls until row 10 (K song) is the last fully visible row.
        assertEquals(10, ((LinearLayoutManager) rows.getLayoutManager()).findLastCompletelyVisibleItemPosition());

        // Clicking a row plays it, and after 300 ms of timers the player opens.
        row(rows, 10).findViewById(R.id.music_item_ly).performClick();
        idle();
        assertTrue(music().isPlaying());
        assertEquals("K song", music().getCurrentSong().getName());
        wait(300);
        assertEquals(PlayMusicActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        music().togglePlayPause();
        // With "pick" as SETTING_PLAY_MUSIC the list chooses a song instead of playing one.
        Intent pick = new Intent(app, LocalMusicListActivity.class).putExtra("SETTING_PLAY_MUSIC", "pick");
        LocalMusicListActivity picker = Robolectric.buildActivity(LocalMusicListActivity.class, pick).setup().get();
        idle();
        row(picker.findViewById(R.id.play_list_queue), 2).findViewById(R.id.music_item_ly).performClick();
        // The chosen row, C song, is stored as JSON under the same key.
        assertEquals("C song", JSON.parseObject(app.getString("SETTING_PLAY_MUSIC"), MP3Info.class).getName());
        assertTrue(picker.isFinishing());
        // Picking leaves playback paused on K song and closes the list.
        assertFalse(music().isPlaying());
        assertEquals("K song", music().getCurrentSong().getName());
    }

    @Test
    public void recentListShowsNewestFirstAndATapPlaysAndMovesItToTheFront() {
        song(1, "Alpha", "Ann");
        song(2, "Beta", "Bob");
        song(3, "Gamma", "Cy");
        idle();
        music().scanMusic();
        // Playing songs 0 and 2 leaves two recent entries, newest first: Gamma, then Alpha.
        music().playSong(0);
        music().playSong(2);
        idle();
        RecentMusicListActivity list = Robolectric.buildActivity(RecentMusicListActivity.class).setup().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.play_list_queue);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Gamma", text(row(rows, 0), R.id.tv_songName));
        assertEquals("Cy", text(row(rows, 0), R.id.tv_singerName));
        assertEquals("Alpha", text(row(rows, 1), R.id.tv_songName));

        // Tapping the older entry plays it, opens the player after 300 ms, and moves it to the
        // front.
        row(rows, 1).findViewById(R.id.music_item_ly).performClick();
        idle();
        assertTrue(music().isPlaying());
        assertEquals("Alpha", music().getCurrentSong().getName());
        wait(300);
        assertEquals(PlayMusicActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Alpha", text(row(rows, 0), R.id.tv_songName));
        // The new order is saved as JSON under RECENT_MUSIC_LIST.
        assertEquals(Arrays.asList("Alpha", "Gamma"),
                names(JSON.parseArray(app.getString("RECENT_MUSIC_LIST"), MP3Info.class)));
    }

    @Test
    public void playerShowsTheSongAndDrivesPlaybackModeVolumeAndSource() {
        song(1, "Alpha", "Ann");
        song(2, "Beta", "Bob");
        idle();
        // Connected before playing, so volume and source changes below send packets to this light.
        Light light = connectedLight();
        music().scanMusic();
        music().playSong(0);
        PlayMusicActivity player = Robolectric.buildActivity(PlayMusicActivity.class).setup().get();
        // The player's first update is timed, so the timers are advanced before reading its views.
        wait(100);
        TextView name = player.findViewById(R.id.music_name);
        ImageView play = player.findViewById(R.id.play_btn_center_iv);
        ImageView mode = player.findViewById(R.id.play_mode_iv);
        assertEquals("Alpha-Ann", name.getText().toString());
        // While playing, the centre button shows `music_play`; paused, it shows `music_pause`.
        assertEquals(R.mipmap.music_play, icon(play));
        assertEquals(R.mipmap.music_player_mode_loop, icon(mode));
        assertEquals(R.mipmap.music_album_default, icon(player.findViewById(R.id.album_iv)));
        SeekBar position = player.findViewById(R.id.music_play_sb);
        // The position bar's maximum is the 205,000 ms duration set in `setUp`.
        assertEquals(205_000, position.getMax());
        assertEquals("03:25", text(player.getWindow().getDecorView(), R.id.play_time_right_tv));

        play.performClick();
        idle();
        assertFalse(music().isPlaying());
        assertEquals(R.mipmap.music_pause, icon(play));
        SeekBar.OnSeekBarChangeListener drag = shadowOf(position).getOnSeekBarChangeListener();
        // The listener is called directly in touch order: start, change with fromUser true, stop.
        drag.onStartTrackingTouch(position);
        position.setProgress(61_000);
        drag.onProgressChanged(position, 61_000, true);
        drag.onStopTrackingTouch(position);
        // 61,000 ms shows as "01:01", and the service seeks to exactly that position.
        assertEquals("01:01", text(player.getWindow().getDecorView(), R.id.play_time_left_tv));
        assertEquals(61_000, music().getCurrentPosition());
        play.performClick();
        idle();
        assertTrue(music().isPlaying());
        assertEquals(R.mipmap.music_play, icon(play));
        player.findViewById(R.id.play_btn_right_iv).performClick();
        idle();
        assertEquals("Beta-Bob", name.getText().toString());
        player.findViewById(R.id.play_btn_left_iv).performClick();
        idle();
        assertEquals("Alpha-Ann", name.getText().toString());

        // Starting from loop, each tap moves loop to random, random to single, single back to
        // loop.
        int[] icons = {R.mipmap.music_player_mode_random, R.mipmap.music_player_mode_single, R.mipmap.music_player_mode_loop};
        // The stored "musicplaymode" for each step: random 2, single 1, loop 0.
        int[] modes = {2, 1, 0};
        for (int i = 0; i < 3; i++) {
            mode.performClick();
            assertEquals(icons[i], icon(mode));
            assertEquals(modes[i], app.getInt("musicplaymode"));
        }

        SeekBar volume = player.findViewById(R.id.volume_sb);
        // The volume slider runs from 0 to 15.
        assertEquals(15, volume.getMax());
        volume.setProgress(9);
        // The volume is sent to the light only when tracking stops, so setting progress alone is
        // followed by the stop callback.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        idle();
        assertEquals(9, app.getDataController().getVolume());
        // A write's `toString()` gives the UUID in hex and the bytes as a list; the volume 9 is
        // the last byte.
        assertEquals("FFFC [2, 9]", light.writes.get(light.writes.size() - 1).toString());
        // A volume key changes the phone's media volume; the slider keeps the light's.
        ((AudioManager) player.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        player.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        idle();
        assertEquals(9, volume.getProgress());
        assertEquals(9, app.getDataController().getVolume());
        View source = player.findViewById(R.id.music_device_cb);
        // The first tap sets the source mode to 6, the second back to -1. The packet's last byte
        // is 6, then 12.
        source.performClick();
        idle();
        assertEquals(6, app.getDataController().musicDeviceMode());
        assertEquals("FFF4 [66, 76, 77, 68, 6]", light.writes.get(light.writes.size() - 1).toString());
        source.performClick();
        idle();
        assertEquals(-1, app.getDataController().musicDeviceMode());
        assertEquals("FFF4 [66, 76, 77, 68, 12]", light.writes.get(light.writes.size() - 1).toString());
        // The rhythm button opens the equaliser activity.
        player.findViewById(R.id.rhythm_iv).performClick();
        assertEquals(EqEquilizerAcvitity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerShowsTheAlbumArtCroppedRound() throws Exception {
        song(1, "Alpha", "Ann");
        // A 300 × 200 picture saved as art1.png, the art file for song 1's album id.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", new File(app.getCacheDir(), "art1.png"));
        idle();
        music().scanMusic();
        PlayMusicActivity player = Robolectric.buildActivity(PlayMusicActivity.class).setup().get();
        ImageView album = player.findViewById(R.id.album_iv);
        music().playSong(0);
        // Glide decodes on its own threads and hands the picture to the main looper.
        for (int i = 0; i < 200 && icon(album) == R.mipmap.music_album_default; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotEquals(R.mipmap.music_album_default, icon(album));
        // The 300 x 200 picture, scaled to the view, is cut to the circle of its centred square.
        Bitmap art = ((BitmapDrawable) album.getDrawable()).getBitmap();
        // The result is square and as wide as the view, so the wider side was cut off.
        assertEquals(album.getWidth(), art.getWidth());
        assertEquals(album.getWidth(), art.getHeight());
    }

    @Test
    public void lightButtonsPlayPauseAndSkipAndADisconnectPauses() {
        song(1, "Alpha", "Ann");
        song(2, "Beta", "Bob");
        MP3Info gamma = song(3, "Gamma", "Cy");
        idle();
        Light light = connectedLight();
        music().scanMusic();
        // A first start: no song is stored or current, so the first one plays.
        light.text("BTPLAY");
        idle();
        assertEquals("Alpha", music().getCurrentSong().getName());
        // Once a song is current, the next "BTPLAY" resumes that song rather than the first.
        music().playSong(1);
        idle();
        music().togglePlayPause();
        light.text("BTPLAY");
        idle();
        assertTrue(music().isPlaying());
        assertEquals("Beta", music().getCurrentSong().getName());
        light.text("BTPAUSE");
        idle();
        assertFalse(music().isPlaying());

        // The stored song is one of the phone's songs, while the recent list is playing.
        music().setSongs(new ArrayList<>(app.getDataController().getRecentSongs()));
        app.putValue("SETTING_PLAY_MUSIC", JSON.toJSONString(gamma));
        // Play mode 1 is single; the stored song and mode take effect on the next "BTPLAY".
        app.putValue("musicplaymode", 1);
        light.text("BTPLAY");
        idle();
        assertTrue(music().isPlaying());
        assertEquals("Gamma", music().getCurrentSong().getName());
        assertEquals(1, music().getPlayMode());
        // Next after Gamma gives Alpha and previous gives Gamma again, so skipping moves through
        // the library containing the stored song.
        light.text("BTNEXT");
        idle();
        assertEquals("Alpha", music().getCurrentSong().getName());
        light.text("BTPREV");
        idle();
        assertEquals("Gamma", music().getCurrentSong().getName());
        assertTrue(music().isPlaying());
        // A GATT disconnect from the light pauses playback.
        shadowOf(light.device).simulateGattConnectionChange(0, BluetoothProfile.STATE_DISCONNECTED);
        idle();
        assertFalse(music().isPlaying());
    }

    @Test
    public void playWithAStoredSongBeyondTheShorterLibraryDoesNotCrash() {
        // The stored index 5 points past the two songs scanned here.
        app.putValue("lastItem", 5);
        song(1, "Alpha", "Ann");
        song(2, "Beta", "Bob");
        idle();
        music().scanMusic();
        PlayMusicActivity player = Robolectric.buildActivity(PlayMusicActivity.class).setup().get();
        wait(100);
        player.findViewById(R.id.play_btn_center_iv).performClick();
        idle();
        // No unhandled Rx error reached `crashes`.
        assertEquals(Arrays.asList(), crashes);
    }
}
