/*
 * Feeds a ViewPager from a list that it shares with the caller and does not copy, so edits to that
 * list show after notifyDataSetChanged. Each page's identity comes from getItemId, and
 * getItemPosition tells the pager which cached pages survive such an edit.
 */
package com.renleto.smartlightpro.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renleto.smartlightpro.base.BaseFragment;

import java.util.List;

/**
 * Pages over the caller's own list; only the page on screen is resumed (BaseFragment's onVisible).
 * A page may be replaced in the list (MainActivity swaps page 0) and notifyDataSetChanged then shows
 * the new one.
 */
public class FragmentListAdapter extends FragmentPagerAdapter {
    /**
     * This is the caller's own list, so the caller's changes to it are what the pager sees.
     */
    private final List<BaseFragment> fragments;

    public FragmentListAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * A fragment that is no longer in the list is taken off the pager.
     */
    @Override
    public int getItemPosition(Object object) {
        int position = fragments.indexOf(object);
        // A fragment still in the list reports its current index. One that was swapped out, such
        // as the old page 0, gives -1 from indexOf and so becomes POSITION_NONE.
        return position >= 0 ? position : POSITION_NONE;
    }

    /**
     * The pager finds a page's fragment again by this id, so a fragment of another class at the same
     * position gets another id and is really added.
     */
    @Override
    public long getItemId(int position) {
        // The position fills the high 32 bits. Masking the class name's hash to an unsigned 32
        // bits stops a negative hash from sign-extending over the position.
        return ((long) position << 32) | (fragments.get(position).getClass().getName().hashCode() & 0xFFFFFFFFL);
    }
}
