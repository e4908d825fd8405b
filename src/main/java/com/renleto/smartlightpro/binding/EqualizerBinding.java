/*
 * Maps the inflated equalizer view tree into an 18-slot array, casts each slot into the base
 * constructor and binds an included title bar layout as a child binding. Its invalidate,
 * pending-check and execute methods each pass on to that child, so acting on this binding also
 * reaches the title bar. No data variables are bound, so executing only clears flags.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.view.VerticalSeekBar;

public class EqualizerBinding extends BaseEqualizerBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;
  static {
    // Sized to match the 18 passed to mapBindings.
    includedLayouts = new IncludedLayouts(18);
    // the title bar layout is included into the view at index 1 as binding index 2
    includedLayouts.setIncludes(1
        , new String[] {"title_layout"}
        , new int[] {2}
        , new int[] {R.layout.title_layout});
    // Slots 0, 1 and 2 have no id here: the root and content layout are found by tag, and slot 2
    // is filled by the include.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.equilizer_list, 3);
    viewIdMap.put(R.id.view, 4);
    viewIdMap.put(R.id.appCompatTextView, 5);
    viewIdMap.put(R.id.lb_eq_reset_btn, 6);
    viewIdMap.put(R.id.lb_eq_save_btn, 7);
    viewIdMap.put(R.id.measured_left_layout, 8);
    viewIdMap.put(R.id.space, 9);
    viewIdMap.put(R.id.eq_seekbar1, 10);
    viewIdMap.put(R.id.eq_seekbar2, 11);
    viewIdMap.put(R.id.eq_seekbar3, 12);
    viewIdMap.put(R.id.eq_seekbar4, 13);
    viewIdMap.put(R.id.eq_seekbar5, 14);
    viewIdMap.put(R.id.eq_seekbar6, 15);
    viewIdMap.put(R.id.eq_seekbar7, 16);
    viewIdMap.put(R.id.eq_seekbar8, 17);
  }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * bind.
     */
    private long dirtyFlags = -1L;

    public EqualizerBinding(DataBindingComponent bindingComponent,
                                            View root) {
        // mapBindings walks the root view once and returns the views by slot, which the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }
    private EqualizerBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (VerticalSeekBar) bindings[10]
            , (VerticalSeekBar) bindings[11]
            , (VerticalSeekBar) bindings[12]
            , (VerticalSeekBar) bindings[13]
            , (VerticalSeekBar) bindings[14]
            , (VerticalSeekBar) bindings[15]
            , (VerticalSeekBar) bindings[16]
            , (VerticalSeekBar) bindings[17]
            , (RecyclerView) bindings[3]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (RelativeLayout) bindings[8]
            , (Space) bindings[9]
            , (RelativeLayout) bindings[1]
            , (AbstractTitleBarBinding) bindings[2]
            , (Space) bindings[4]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Slot 1 is found by tag like the root, so its tag is cleared too. It is passed as
        // contentLayout, while slot 8 goes to the measuredLeftLayout argument.
        contentLayout.setTag(null);
        // Links the included title bar binding to this one as its child.
        setContainedBinding(titleLayout);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit after the one local field declared to the super constructor; any
            // nonzero value makes hasPendingBindings true.
            this.dirtyFlags = 0x2L;
        }
        // Invalidates the included title bar as well, so both are rebound on the next pass.
        titleLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no own changes pending, the title bar decides: flags of 0 with a dirty title bar
        // still give true.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            // Flags are cleared under the lock before binding, so an invalidation that arrives
            // during execution sets a bit that survives for the next pass.
            this.dirtyFlags = 0;
        }

        // None of this binding's own views take data, so the only work is running the title bar's
        // pending bindings.
        executeBindingsOn(titleLayout);
    }
}
