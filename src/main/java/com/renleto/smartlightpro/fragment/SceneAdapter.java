/*
 * Binds the scene grid rows: each row shows its title and icon and is highlighted when its
 * position equals the data controller's current scene. Tapping a row stores that position as the
 * current scene, redraws all rows so the old highlight clears, and sends the same position as the
 * mode over BLE. The row index therefore serves as both scene index and mode value, so the list
 * order decides which mode each row sends.
 */
package com.renleto.smartlightpro.fragment;

import android.content.Context;
import android.view.View;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.adapter.BindingListAdapter;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.binding.AbstractIconTextBinding;
import com.renleto.smartlightpro.util.BleCommands;

import java.util.List;

public final class SceneAdapter extends BindingListAdapter<SceneFragment.SceneMode, AbstractIconTextBinding> {
    /**
     * Used only to resolve text colors for the selected and normal states.
     */
    final SceneFragment fragment;

    /**
     * Rows come from dataList; the fragment is kept for color lookups.
     */
    SceneAdapter(List list, Context context, int layoutId, List dataList, SceneFragment fragment) {
        super(context, layoutId, dataList);
        this.fragment = fragment;
    }

    @Override
    public void convert(AbstractIconTextBinding holder, final SceneFragment.SceneMode scene, final int position)
    {
        holder.titleView.setText(scene.getTitle());

        // the currently selected scene is drawn with the highlighted icon and text color
        if(AppContent.Companion.getInstance().getDataController().getCurrentScene() == position) {
            holder.iconView.setImageResource(scene.getSelectRes());
            holder.titleView.setTextColor(this.fragment.getColorCompat(R.color.text_color_select));
        } else {
            holder.iconView.setImageResource(scene.getRes());
            holder.titleView.setTextColor(this.fragment.getColorCompat(R.color.text_color));
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it)
            {

                // Stored first so the redraw below already sees the new selection.
                AppContent.Companion.getInstance().getDataController().setCurrentScene(position);

                // Every row is rebound, which clears the highlight from the row selected before.
                SceneAdapter.this.notifyDataSetChanged();
                // Sends the tapped position itself, for example 4 for the fifth row.
                BleCommands.INSTANCE.sendBlMode(position);


            }
        });
    }

}
