/*
 * Adds nothing to FragmentListAdapter. Its pages follow the same identity rules, by position and
 * by fragment class.
 */
package com.renleto.smartlightpro.adapter;

import androidx.fragment.app.FragmentManager;

import com.renleto.smartlightpro.base.BaseFragment;

import java.util.List;

/**
 * Pages over a fixed list; only the page on screen is resumed (BaseFragment's onVisible).
 */
public class TitledFragmentAdapter extends FragmentListAdapter {

    public TitledFragmentAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
        super(fragmentManager, fragments);
    }
}
