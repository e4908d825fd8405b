/*
 * Shows the scene modes in a three-column grid. setupViews builds one SceneMode per title in the
 * scene string array, pairing each with the normal and selected icon at the same index of two
 * typed arrays, then passes the list to SceneAdapter, which handles highlighting and sending the
 * mode. onVisible redraws the grid so the highlight matches the data controller's current scene
 * again. SceneMode is an immutable value type with field-wise equals, hashCode and toString.
 */
package com.renleto.smartlightpro.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.base.BaseFragment;
import com.renleto.smartlightpro.binding.BaseSceneListBinding;
import com.renleto.smartlightpro.util.FragmentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * scene Fragment
 */
public final class SceneFragment extends BaseFragment
{

    /**
     * Cleared when the view is destroyed; a null map is tolerated.
     */
    private HashMap viewCache;

    /**
     * Null until onCreateView inflates fragment_scene.
     */
    private BaseSceneListBinding binding;

    private final void setupViews()
    {
        // Three scenes per grid row.
        binding.sceneList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        List scenes = new ArrayList();
        String[] textArray = binding.sceneList.getResources().getStringArray(R.array.scene_array);
        TypedArray res = binding.sceneList.getResources().obtainTypedArray(R.array.scene_res_normal);
        TypedArray selectRes = binding.sceneList.getResources().obtainTypedArray(R.array.scene_res_select);
        // Loops over the title array's indices, so 6 titles give indices 0 to 5 and six scenes;
        // icon arrays with fewer entries give 0 through the default of getResourceId.
        Iterable indices = ArraysKt.getIndices(textArray);
        Iterator iterator = indices.iterator();

        while(iterator.hasNext()) {
            int index = ((IntIterator)iterator).nextInt();
            scenes.add(new SceneFragment.SceneMode(textArray[index], res.getResourceId(index, 0), selectRes.getResourceId(index, 0)));
        }

        // Resource ids are already copied into each SceneMode, so both typed arrays can be
        // released here.
        res.recycle();
        selectRes.recycle();
        // The same scenes list is passed for both list parameters, and the adapter's row order
        // matches the array order.
        binding.sceneList.setAdapter(new SceneAdapter(scenes, getActivity(), R.layout.item_scene, scenes, SceneFragment.this));


    }


    @Override
    protected void onVisible()
    {
        super.onVisible();
        // The adapter is null if the view was never set up, hence the check.
        RecyclerView.Adapter adapter = this.binding.sceneList.getAdapter();
        if (adapter != null ) {
            adapter.notifyDataSetChanged();
        }
    }

    public void clearFindViewByIdCache()
    {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {


            this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scene, container, false);
            this.setupViews();


        // Runs after inflation because it needs binding.titleLayout.
        FragmentUtils.fitTitleBar(this.getActivity(), this.binding.titleLayout);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the cache when the view goes, while the fragment itself may be reused.
        this.clearFindViewByIdCache();
    }

    /**
     * Holds one scene's title plus its normal and selected icon resource ids.
     */
    public static final class SceneMode
    {
        private final String title;
        private final int res;
        private final int selectRes;

        public final String getTitle() {
            return this.title;
        }

        public final int getRes() {
            return this.res;
        }

        public final int getSelectRes() {
            return this.selectRes;
        }

        public SceneMode(String title, int res, int selectRes) {
            this.title = title;
            this.res = res;
            this.selectRes = selectRes;
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            } else if(!(object instanceof SceneFragment.SceneMode)) {
                return false;
            } else {
                SceneFragment.SceneMode other = (SceneFragment.SceneMode)object;
                // Equal only when all three fields match; a null title equals only another null
                // title.
                return Intrinsics.areEqual(this.title, other.title) && this.res == other.res && this.selectRes == other.selectRes;
            }
        }

        @Override
        public int hashCode() {
            String result = this.title;
            // Field-wise hash; with a null title, res 2 and selectRes 3 it gives (0*31+2)*31+3 =
            // 65.
            return ((result != null?result.hashCode():0) * 31 + this.res) * 31 + this.selectRes;
        }

        @Override
        public String toString() {
            return "SceneMode(title=" + this.title + ", res=" + this.res + ", selectRes=" + this.selectRes + ")";
        }
    }
}
