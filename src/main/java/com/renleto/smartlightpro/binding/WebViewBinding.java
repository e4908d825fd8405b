/*
 * Binds a web page layout whose LinearLayout root holds a RelativeLayout containing an included
 * title bar layout, plus a WebView. mapBindings builds the include as its own child binding in
 * slot 2, and the constructor registers it with setContainedBinding. invalidateAll,
 * hasPendingBindings and executeBindings each forward to that child, so the title bar refreshes
 * together with the page.
 */
package com.renleto.smartlightpro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding extends WebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 4 binding slots. setIncludes states that the view in
        // slot 1 contains one include tagged title_layout, whose binding goes to slot 2 and is
        // built from R.layout.title_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"title_layout"},
            new int[] {2},
            new int[] {com.renleto.smartlightpro.R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        // tagreweb is the only id-tagged view and lands in slot 3; slots 0 to 2 are the root, the
        // include's parent and the included binding.
        sViewsWithIds.put(com.renleto.smartlightpro.R.id.tagreweb, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WebViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, unlike the other bindings in this package; the cast
        // order is the title bar binding from slot 2, the WebView from slot 3, then the
        // RelativeLayout from slot 1.
        super(bindingComponent, root, 1
            , (com.renleto.smartlightpro.binding.AbstractTitleBarBinding) bindings[2]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        setContainedBinding(titleLayout);
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child in the same call keeps the title bar in step whenever the page
        // binding is reset.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the whole page, so a caller checking
        // only this binding still sees title bar changes.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings during this binding's pass, after this binding's own
        // flags are cleared.
        executeBindingsOn(titleLayout);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
