// Stand-in for androidx.databinding's runtime (databinding-runtime), which no registry here serves:
// the base of the layout-to-binding mappers, with the members the app's mapper overrides.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the library's class, it declares no getLayoutId or convertBrIdToString for mappers to
 * implement.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout inflated as one root view, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The same for a layout inflated as several root views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The mappers of the libraries this mapper's module depends on; they are asked after it. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
