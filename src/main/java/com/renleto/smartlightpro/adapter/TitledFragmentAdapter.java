package com.renleto.smartlightpro.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renleto.smartlightpro.base.BaseFragment;

import java.util.List;

/**
 * Pages over a fixed list; only the page on screen is resumed (BaseFragment's onVisible).
 */
public class TitledFragmentAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public TitledFragmentAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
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
}
