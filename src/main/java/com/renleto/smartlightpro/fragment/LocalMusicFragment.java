/*
 * Shows how many songs are in the local list and the recent list, a short list of recent songs,
 * and two entries that open the full local and recent list screens. onCreateView inflates the
 * binding, setupViews wires the click listeners and the row adapter, and only then is the fragment
 * registered on the EventBus. onVisible re-reads both counts and redraws the rows, and play-state
 * events also redraw the rows. Tapping a row hands the recent songs to the music service and plays
 * from that index. All data comes through the shared AppContent instance's data controller and
 * music service.
 */
package com.renleto.smartlightpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.activity.LocalMusicListActivity;
import com.renleto.smartlightpro.activity.RecentMusicListActivity;
import com.renleto.smartlightpro.adapter.BindingListAdapter;
import com.renleto.smartlightpro.adapter.DividerDecoration;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.base.BaseFragment;
import com.renleto.smartlightpro.bean.MP3Info;
import com.renleto.smartlightpro.binding.AbstractLocalMusicBinding;
import com.renleto.smartlightpro.binding.AbstractMusicItemBinding;
import com.renleto.smartlightpro.event.EventMessage;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地listFragment
 */
public final class LocalMusicFragment extends BaseFragment implements View.OnClickListener
{

    /**
     * Cleared when the view is destroyed; a null map is tolerated.
     */
    private HashMap viewCache;

    /**
     * Null until onCreateView inflates fragment_local; every other member reads views through it.
     */
    public AbstractLocalMusicBinding binding;

    /**
     * Created in setupViews, so onVisible and dealMessage depend on onCreateView having run first.
     */
    private BindingListAdapter<MP3Info, AbstractMusicItemBinding> adapter;

    @Override
    protected void onVisible()
    {
        super.onVisible();
        adapter.notifyDataSetChanged();
        // Counts are taken from the list sizes on each call, so a song list of 12 entries shows
        // "12".
        binding.localSize.setText(String.valueOf(AppContent.Companion.getInstance().getDataController().getSongList().size()));
        binding.recentSize.setText(String.valueOf(AppContent.Companion.getInstance().getDataController().getRecentSongs().size()));
    }


    /**
     * Must run after binding is set, since every view it touches comes from the binding.
     */
    private final void setupViews()
    {
        binding.musicLocalRecent.setOnClickListener(this);
        binding.musicLocalNative.setOnClickListener(this);


        RecyclerView recentList = binding.recentThreeList;
        recentList.setLayoutManager(new LinearLayoutManager(getContext()));
        recentList.setHasFixedSize(true);
        // Adds the divider_recent_list drawable between rows.
        recentList.addItemDecoration(new DividerDecoration(this.getActivity(), 1, R.drawable.divider_recent_list));



        // The adapter holds the list instance returned by getLatestMusicList(), so
        // notifyDataSetChanged only reflects changes made to that same list.
        adapter = new BindingListAdapter<MP3Info, AbstractMusicItemBinding>(getContext(), R.layout.item_local_music, AppContent.Companion.getInstance().getDataController().getLatestMusicList())
        {
            // Called for each row; position is the row index within the adapter's list.
            @Override
            public void convert(AbstractMusicItemBinding holder, final MP3Info mp3Info, final int position)
            {
                holder.songName.setText(mp3Info.getName());

                holder.singerName.setText(mp3Info.getSingerName());


                // Every row gets the same local-source icon, whatever the song.
                holder.musicSourceImg.setImageResource(R.mipmap.local_music_source);
                // position is the row within the recent-three list but is used as the start index
                // into the full recent list. The recent list must be set as the play list before
                // playSong(position) so the index refers to it.
                holder.musicItemLayout.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public final void onClick(View it) {
                        // play the recent list starting at the clicked item
                        AppContent.Companion
                                .getInstance()
                                .getMusicService()
                                .setSongs(AppContent.Companion.getInstance().getDataController().getRecentSongs());

                        AppContent.Companion.getInstance().getMusicService().playSong(position);
                    }
                });
            }
        };

        // Set last, once the layout manager and divider are in place.
        recentList.setAdapter(this.adapter);


    }

    /**
     * Empties the cache map if one exists; it is safe to call more than once.
     */
    public void clearFindViewByIdCache()
    {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }


    /**
     * MAIN thread mode makes the redraw run on the UI thread, whichever thread posted the event.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void dealMessage(EventMessage msg)
    {
        // Any other action is ignored.
        if(msg.getAction().equals("MUSIC_PLAY_STATE")) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The binding must be assigned before setupViews, which reads its views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

            this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_local, container, false);
            this.setupViews();
            // Registered once the view and adapter exist, so a delivered event never finds a null
            // adapter. A view made again (the fragment lives on) finds it still registered.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

        // The root of the inflated layout becomes the fragment's view.
        return this.binding.getRoot();
    }

    @Override
    public void onClick(View v)
    {
        Intent intent;

        // Maps the tapped view's id to the list screen to open; any other id returns without
        // starting anything.
        switch(v.getId()) {
            case R.id.music_local_native:
                intent = new Intent(this.getActivity(), LocalMusicListActivity.class);
                break;
            case R.id.music_local_recent:
                intent = new Intent(this.getActivity(), RecentMusicListActivity.class);
                break;

            default:
                return;
        }

        // Both cases leave intent assigned, since the default case returns early.
        this.startActivity(intent);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the cache when the view goes, while the fragment itself may be reused.
        this.clearFindViewByIdCache();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregistered only when the fragment itself is destroyed, matching the isRegistered guard
        // in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
