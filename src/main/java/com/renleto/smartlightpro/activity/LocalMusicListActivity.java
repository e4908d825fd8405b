/*
 * Lists the songs from the data controller's song list, with a letter side bar that scrolls to the
 * first song sorted under the touched letter. A tap on a row does one of two things. When the
 * launching intent carries a non-empty SETTING_PLAY_MUSIC extra, the song is stored as JSON under
 * that key and the screen closes. Otherwise the music service gets the whole list and plays the
 * tapped index, and the player screen opens 300 ms later. The activity is registered with EventBus
 * from onCreate to onDestroy.
 */
package com.renleto.smartlightpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.adapter.BindingListAdapter;
import com.renleto.smartlightpro.adapter.DividerDecoration;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.base.BaseActivity;
import com.renleto.smartlightpro.bean.MP3Info;
import com.renleto.smartlightpro.binding.AbstractMusicItemBinding;
import com.renleto.smartlightpro.binding.PlayListBinding;
import com.renleto.smartlightpro.event.EventMessage;
import com.renleto.smartlightpro.view.SideBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐播放列表
 */
public class LocalMusicListActivity extends BaseActivity implements View.OnClickListener {
    PlayListBinding binding;
    private BindingListAdapter<MP3Info, AbstractMusicItemBinding> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_local_music_list);
        EventBus.getDefault().register(this);
        setupViews();
    }


    private void setupViews() {
        binding.playList.setLayoutManager(new LinearLayoutManager(this));
        binding.playList.setHasFixedSize(true);
        binding.playList.addItemDecoration(new DividerDecoration(this, 1, R.drawable.divider_recent_list));
        // Rows come from getSongList(), and the row index given to convert is also the index
        // passed to playSong below.
        adapter = new BindingListAdapter<MP3Info, AbstractMusicItemBinding>(this, R.layout.item_local_music, AppContent.instance.dataController.getSongList()) {
            @Override
            public void convert(final AbstractMusicItemBinding holder, final MP3Info mp3Info, final int position) {
                holder.songName.setText(mp3Info.getName());
                holder.singerName.setText(mp3Info.getSingerName());
                // INVISIBLE rather than GONE keeps the icon's space in the row layout.
                holder.musicSourceImg.setVisibility(View.INVISIBLE);
                holder.musicItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Pick mode: a caller that passed SETTING_PLAY_MUSIC gets the chosen song
                        // back through AppContent's stored value, not through a result intent.
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("SETTING_PLAY_MUSIC"))) {
                            // The song is serialised by fastjson, parsed into a JSON object and
                            // written out again, so the stored value is a JSON string of the
                            // MP3Info's properties.
                            AppContent.instance.putValue("SETTING_PLAY_MUSIC", JSON.parseObject(JSON.toJSONString(mp3Info)).toJSONString());
                            finish();
                            return;
                        }
                        // The service's list is set before playSong so that position refers to the
                        // same list this screen shows.
                        AppContent.instance.musicService.setSongs(AppContent.instance.dataController.getSongList());
                        AppContent.instance.musicService.playSong(position);
                        LocalMusicListActivity.this.playMusicDelayed(300);
                    }
                });
            }
        };
        binding.playList.setAdapter(adapter);
        binding.sideBar.setTextView(binding.dialogText);
        binding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Only the first character of the touched letter is used; -1 means no song is
                // sorted under it, and the list stays where it is.
                int position = LocalMusicListActivity.this.findPositionByLetter(letter.charAt(0));
                if (position != -1) {
                    LocalMusicListActivity.this.adapter.notifyDataSetChanged();
                    LocalMusicListActivity.this.binding.playList.scrollToPosition(position);
                }
            }
        });
        binding.titleLayout.titleLayoutCenterTv.setText(R.string.music_title_local);
        binding.titleLayout.titleLayoutLeftIv.setVisibility(View.VISIBLE);
        binding.titleLayout.titleLayoutLeftIv.setOnClickListener(this);
    }

    /**
     * Opens the player delayMillis milliseconds after a tap; taps use 300.
     */
    private void playMusicDelayed(int delayMillis) {
        // The timer emits once and then completes, so run executes once, on the main thread, after
        // the delay.
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                startIntent(new Intent(LocalMusicListActivity.this, PlayMusicActivity.class));
            }
        }).subscribe();
    }

    /**
     * Returns the first song whose sort letters start with the letter code, after upper-casing,
     * or -1. For example, 'B' (66) matches a song sorted under "b". The loop uses the adapter's
     * count but reads dataController's local list, which is the same list the adapter was built
     * from.
     */
    public int findPositionByLetter(int letter) {
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (AppContent.instance.dataController.getSongList().get(position).getSortLetters().toUpperCase().charAt(0) == letter) {
                return position;
            }
        }
        return -1;
    }

    /**
     * Delivered on the main thread while the activity is registered. The only effect is a
     * NullPointerException when the message has no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealMessage(EventMessage eventMessage) {
        Objects.requireNonNull(eventMessage.getAction());
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's left icon is wired to this listener, and it closes the screen.
        if (view.getId() == R.id.title_layout_left_iv) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so EventBus no longer holds this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
