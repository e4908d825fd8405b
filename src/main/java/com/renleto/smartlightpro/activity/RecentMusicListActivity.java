/*
 * Shows the data controller's recent songs in the same layout as the local song list, with the
 * letter side bar hidden and a local-source icon on each row. Tapping a row gives the music
 * service the recent list and plays the tapped index. After 300 ms it refreshes the rows and opens
 * the player screen. The activity stays registered with EventBus from onCreate to onDestroy, but
 * messages only have their action checked for null.
 */
package com.renleto.smartlightpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.adapter.BindingListAdapter;
import com.renleto.smartlightpro.adapter.DividerDecoration;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.base.BaseActivity;
import com.renleto.smartlightpro.bean.MP3Info;
import com.renleto.smartlightpro.binding.AbstractMusicItemBinding;
import com.renleto.smartlightpro.binding.PlayListBinding;
import com.renleto.smartlightpro.event.EventMessage;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐播放列表
 */
public class RecentMusicListActivity extends BaseActivity implements View.OnClickListener {
    PlayListBinding binding;
    private BindingListAdapter<MP3Info, AbstractMusicItemBinding> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the local list layout, so the binding also holds a side bar and a dialog text
        // that this screen does not use.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_local_music_list);
        EventBus.getDefault().register(this);
        setupViews();
    }


    private void setupViews() {
        binding.playList.setLayoutManager(new LinearLayoutManager(this));
        binding.playList.setHasFixedSize(true);
        binding.playList.addItemDecoration(new DividerDecoration(this, 1, R.drawable.divider_recent_list));
        adapter = new BindingListAdapter<MP3Info, AbstractMusicItemBinding>(this,R.layout.item_local_music,AppContent.instance.dataController.getRecentSongs()) {
            @Override
            public void convert(final AbstractMusicItemBinding holder,MP3Info mp3Info,final int position) {
                holder.songName.setText(mp3Info.getName());
                holder.singerName.setText(mp3Info.getSingerName());
                holder.musicSourceImg.setImageResource(R.mipmap.local_music_source);
                holder.musicItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The recent list is set on the service before playSong so that position
                        // indexes the list shown here.
                        AppContent.instance.musicService.setSongs(AppContent.instance.dataController.getRecentSongs());
                        AppContent.instance.musicService.playSong(position);
                        RecentMusicListActivity.this.playMusicDelayed(300);
                    }
                });
            }
        };
        binding.playList.setAdapter(adapter);
        // GONE removes the side bar, because this list has no letter search.
        binding.sideBar.setVisibility(View.GONE);
        binding.titleLayout.titleLayoutCenterTv.setText(R.string.music_title_recent);
        binding.titleLayout.titleLayoutLeftIv.setVisibility(View.VISIBLE);
        binding.titleLayout.titleLayoutLeftIv.setOnClickListener(this);
    }

    /**
     * Waits delayMillis milliseconds, 300 for taps, and then acts on the main thread.
     */
    private void playMusicDelayed(int delayMillis) {
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            // The timer emits a single value and completes, so this runs once; the emitted value
            // and any error are ignored.
            @Override
            public void onComplete() {
                adapter.notifyDataSetChanged();
                startIntent(new Intent(RecentMusicListActivity.this, PlayMusicActivity.class));
            }

            @Override
            public void onNext(Long l) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealMessage(EventMessage eventMessage) {
        // Throws a NullPointerException for a message with no action, and does nothing else with
        // it.
        Objects.requireNonNull(eventMessage.getAction());
    }

    @Override
    public void onClick(View view) {
        // The title bar's left icon closes the screen.
        if (view.getId() == R.id.title_layout_left_iv) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so EventBus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }
}
