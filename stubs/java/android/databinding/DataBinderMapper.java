// Stand-in for the data-binding runtime (com.android.databinding:library), which no registry serves.
package android.databinding;

import android.view.View;

/**
 * Layout ids and root tags to binding classes (DataBinderMapperImpl is generated per app).
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
