/*
 * Binds one shop to its row. Each setter records its input as a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the views
 * that depend on them. Clicks pass from the row's listener through _internalCallbackOnClick to the
 * item listener, which is read at click time rather than bound.
 */
package com.raltalio.lytong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.raltalio.lytong.BR;

/**
 * One shop of the easy-life grid: picture and name; the bank tags go into lifeItemTagll (LifeTabViewHolder). A tap on the row calls the listener's onClick with the current item.
 */
public class LayoutItemEasylifeBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // lifeItemTagll has an id but no bound value, so it is matched by id into slot 3 instead
        // of by a binding tag.
        sViewsWithIds.put(com.raltalio.lytong.R.id.life_item_tagll, 3);
    }
    // views
    @NonNull
    private final android.view.View rootView;
    @NonNull
    private final android.widget.ImageView picView;
    @NonNull
    private final android.widget.TextView titleView;
    /**
     * Public so outside code can fill it; executeBindings never touches this view.
     */
    @NonNull
    public final android.widget.LinearLayout lifeItemTagll;
    // variables
    @Nullable
    private com.raltalio.lytong.entity.EasyLifeBean.Data.Shop mItem;
    @Nullable
    private com.jalderio.mbase.adapter.ItemClickListener mItemVm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // dirty flags: 0x1 item, 0x2 itemVm, 0x4 everything
    private long mDirtyFlags = -1L;

    public LayoutItemEasylifeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the four views into slots 0 to 3; sViewsWithIds supplies slot 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (android.view.View) bindings[0];
        // Clears the tag that was used to find the view. lifeItemTagll below gets no such call
        // because it was matched by id.
        this.rootView.setTag(null);
        this.picView = (android.widget.ImageView) bindings[1];
        this.picView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.lifeItemTagll = (android.widget.LinearLayout) bindings[3];
        // Ties this binding to the root view, so later lookups of that view's binding return it.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Leaves the flags at 0x4, so the first executeBindings sets the click listener, the
        // picture and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects every view: both
                // masks in executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so callers that set variables generically can tell this
        // layout lacks it. A value of the wrong type throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.raltalio.lytong.entity.EasyLifeBean.Data.Shop) variable);
        }
        else if (BR.item_vm == variableId) {
            setItemVm((com.jalderio.mbase.adapter.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.raltalio.lytong.entity.EasyLifeBean.Data.Shop Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the flags
            // there. notifyPropertyChanged then informs observers, and requestRebind schedules the
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public com.raltalio.lytong.entity.EasyLifeBean.Data.Shop getItem() {
        return mItem;
    }

    public void setItemVm(@Nullable com.jalderio.mbase.adapter.ItemClickListener ItemVm) {
        this.mItemVm = ItemVm;
        synchronized(this) {
            // Sets only 0x2, which neither mask in executeBindings tests, so a new listener causes
            // no view work; clicks read mItemVm directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item_vm);
        super.requestRebind();
    }
    @Nullable
    public com.jalderio.mbase.adapter.ItemClickListener getItemVm() {
        return mItemVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with 0 observed fields, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step. A setter that races this pass
            // therefore sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltalio.lytong.entity.EasyLifeBean.Data.Shop item = mItem;
        java.lang.String itemPic = null;
        java.lang.String itemTitle = null;

        // 0x5 means item changed or everything. For example, a later setItem leaves 0x1: 0x1 & 0x5
        // is 1, so the picture and title rebind, while 0x1 & 0x4 is 0, so the listener is not set
        // again. A null item leaves both strings null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.pic
                    itemPic = item.getPic();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the possibly null url to loadItemImg together with the ic_default_img2
            // drawable.
            com.raltalio.lytong.entity.HomeBeanKt.loadItemImg(this.picView, itemPic, getDrawableFromResource(this.picView, com.raltalio.lytong.R.drawable.ic_default_img2));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both values are read at click time, so the newest item and listener are used even while
        // a rebind is pending. sourceId is not checked because the row has only callback 1, and a
        // null item is passed on unchanged.
        com.jalderio.mbase.adapter.ItemClickListener itemVm = mItemVm;
        com.raltalio.lytong.entity.EasyLifeBean.Data.Shop item = mItem;
        if ((itemVm) != (null)) {
            // With a null listener the tap is ignored.
            itemVm.onClick(callbackArg_0, item);
        }
    }

    @NonNull
    public static LayoutItemEasylifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemEasylifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutItemEasylifeBinding>inflate(inflater, com.raltalio.lytong.R.layout.layout_item_easylife, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutItemEasylifeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemEasylifeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of the inflated layout carries this tag. Any other view fails here instead of
        // being bound as the wrong layout.
        if (!"layout/layout_item_easylife_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemEasylifeBinding(bindingComponent, view);
    }
}
