/*
 * Turns the fragment's resume and pause into show and hide hooks for subclasses. Each hook runs
 * after the Fragment's own step, and onResume runs onVisible before onDataRefresh.
 */
package com.renleto.smartlightpro.base;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Base of every page. The pager adapters resume only the page on screen, so onResume and onPause
 * tell when the page is shown and hidden (always after its view exists).
 */
public class BaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
        onDataRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    /**
     * The page has come on screen.
     */
    protected void onVisible() {
    }

    /**
     * The page has left the screen.
     */
    protected void onInvisible() {
    }

    /**
     * Runs after onVisible each time the page is shown.
     */
    protected void onDataRefresh() {
    }

    public int getColorCompat(@ColorRes int colorRes) {
        // requireContext throws when the fragment is not attached to a context.
        return ContextCompat.getColor(requireContext(), colorRes);
    }
}
