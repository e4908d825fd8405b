// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime), which no registry here serves:
// the base of the generated bindings. It finds the layout's views for them (mapBindings: the root by its
// "layout/<name>_0" tag, other views by "binding_N" tag or by id, included layouts bound on their own) and
// runs their bindings at once when they ask for a rebind. The app binds no variables or observables.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private boolean mExecuting;
    private boolean mRebindRequested;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Only the root is kept: bindingComponent and localFieldCount are ignored, whereas the
        // library keeps the component and makes one listener slot per local field.
        mRoot = root;
    }

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /** Runs the pending bindings now; a binding included in another runs with its container. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        // A rebind asked for while bindings run is taken up by the loop below once the current
        // pass ends, where the library schedules it as a new pass instead.
        if (mExecuting) {
            mRebindRequested = true;
            return;
        }
        mExecuting = true;
        try {
            do {
                mRebindRequested = false;
                if (hasPendingBindings()) {
                    executeBindings();
                }
            } while (mRebindRequested);
        } finally {
            mExecuting = false;
        }
    }

    /** Asks for the bindings to run: here they run at once (through the containing binding, if any). */
    protected void requestRebind() {
        // The library posts this to the next frame rather than running it at once.
        executePendingBindings();
    }

    /** Marks the root as bound. Nothing looks a binding up from its view, so there is nothing to keep. */
    protected void setRootTag(View view) {
    }

    /** Makes an included layout's binding run as part of this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Finds the views of a layout: slot 0 is the root (tag "layout/..."), a view tagged "binding_N" goes to
     * slot N, and a view whose id viewsWithIds lists goes to that slot (first one found wins). A child of a
     * tag-found view whose tag is "layout/<name>_0" for a layout that includes lists for that view's slot is
     * bound with DataBindingUtil.bind into the slot given for it, and not searched further. The tags stay
     * on the views: the generated constructors clear the ones they were found by.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout/")) {
            index = 0;
        } else if (tag != null && tag.startsWith("binding_")) {
            index = Integer.parseInt(tag.substring("binding_".length()));
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // An included layout whose root is a merge is bound from its first view only, while
            // the library gathers all of the included views and binds them together.
            int include = index >= 0 && includes != null ? includes.find(index, child.getTag(), nextInclude) : -1;
            if (include >= 0) {
                nextInclude = include + 1;
                bindings[includes.indexes[index][include]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** For each tag-found view (by slot), the layouts included directly in it and the slots of their bindings. */
    protected static class IncludedLayouts {
        private final String[][] layouts;
        private final int[][] indexes;
        private final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** The position, from `from` on, of the include whose root carries tag, or -1. */
        private int find(int index, Object tag, int from) {
            if (layouts[index] == null) {
                return -1;
            }
            for (int i = from; i < layouts[index].length; i++) {
                if (("layout/" + layouts[index][i] + "_0").equals(tag)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
