/*
 * Binds one CooNewsBean.Data entry to a list row with three TextViews and sends taps on the row to
 * a click handler. The setters record item or itemVm, set a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits and copies title, time and bankname into their
 * views when the item changed or everything was invalidated. Taps on the root go through
 * _internalCallbackOnClick, which calls itemVm with the view and the current item.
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

public class LayoutItemCoonewmoreBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    // variables
    @Nullable
    private com.raltalio.lytong.entity.CooNewsBean.Data mItem;
    /**
     * Never read by executeBindings; only the click handler consults it, so changing it needs no
     * view refresh.
     */
    @Nullable
    private com.jalderio.mbase.adapter.ItemClickListener mItemVm;

    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView timeView;
    @NonNull
    private final android.widget.TextView banknameView;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // automatic field value dirty flags
    private long mDirtyFlags = -1L;

    public LayoutItemCoonewmoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds an array of the four views of the layout; the casts that follow throw
        // ClassCastException if the views at those slots have other types.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[2];
        this.timeView.setTag(null);
        this.banknameView = (android.widget.TextView) bindings[3];
        this.banknameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // mDirtyFlags begins at -1L and is overwritten to 0x4L here, so the first pass takes only
        // the full-invalidation branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending 0x1 and 0x2 bits rather than adding to them; 0x4 still
                // satisfies the 0x5 mask, so every text is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word counts as pending, including a lone 0x2 that executeBindings never
            // acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false with no side effect; known ids are cast, and a value of the
        // wrong type throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.raltalio.lytong.entity.CooNewsBean.Data) variable);
        }
        else if (BR.item_vm == variableId) {
            setItemVm((com.jalderio.mbase.adapter.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.raltalio.lytong.entity.CooNewsBean.Data Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings copy all three texts from the item; the field
            // itself is written outside the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public com.raltalio.lytong.entity.CooNewsBean.Data getItem() {
        return mItem;
    }

    public void setItemVm(@Nullable com.jalderio.mbase.adapter.ItemClickListener ItemVm) {
        this.mItemVm = ItemVm;
        synchronized(this) {
            // No branch of executeBindings reacts to 0x2, so this schedules a pass that only
            // clears the bit.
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
        // The super constructor was given 0 observed fields, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock ensures a setter called during binding raises
            // its bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltalio.lytong.entity.CooNewsBean.Data item = mItem;
        java.lang.String itemTime = null;
        java.lang.String itemTitle = null;
        java.lang.String itemBankname = null;
        com.jalderio.mbase.adapter.ItemClickListener mItemVm = this.mItemVm;

        // Mask 0x5 is item or full invalidation: flags 0x3 give 0x3 & 0x5 = 0x1, so the texts are
        // rebuilt, while 0x2 alone gives 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves every string null, so all three TextViews are set to null.
                if (item != null) {
                    // read item.time
                    itemTime = item.getTime();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.bankname
                    itemBankname = item.getBankname();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Reached only when 0x4 is set, after the constructor or a later invalidateAll;
            // mCallback is the single listener reused here.
            this.rootView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.banknameView, itemBankname);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemVm
        com.jalderio.mbase.adapter.ItemClickListener itemVm = mItemVm;
        // item
        com.raltalio.lytong.entity.CooNewsBean.Data item = mItem;
        // itemVm != null
        boolean itemVmJavaLangObjectNull = false;



        // Reads the fields at tap time; a null itemVm turns the tap into a no-op, and a null item
        // is passed on unchanged.
        itemVmJavaLangObjectNull = (itemVm) != (null);
        if (itemVmJavaLangObjectNull) {




            itemVm.onClick(callbackArg_0, item);
        }
    }
    @NonNull
    public static LayoutItemCoonewmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemCoonewmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutItemCoonewmoreBinding>inflate(inflater, com.raltalio.lytong.R.layout.layout_item_coonewmore, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutItemCoonewmoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemCoonewmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.raltalio.lytong.R.layout.layout_item_coonewmore, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutItemCoonewmoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemCoonewmoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's exact tag string, including one with a null tag, throws
        // RuntimeException instead of being bound.
        if (!"layout/layout_item_coonewmore_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemCoonewmoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemVm
        flag 2 (0x4L): null
    flag mapping end*/
}
