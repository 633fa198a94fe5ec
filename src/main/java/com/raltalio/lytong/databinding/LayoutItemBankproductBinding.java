/*
 * Binds one BankProduct.Data entry to a list row made of a LinearLayout root and two TextViews,
 * and routes taps on the row to a click handler. The setters store item or itemVm, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The description shows the product_peo string resource
 * followed by the item's desc. A tap on the root reaches _internalCallbackOnClick, which hands the
 * tapped view and the current item to itemVm.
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
import com.raltalio.lytong.R;

public class LayoutItemBankproductBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    // variables
    @Nullable
    private com.raltalio.lytong.entity.BankProduct.Data mItem;
    @Nullable
    private com.jalderio.mbase.adapter.ItemClickListener mItemVm;

    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView descView;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // automatic field value dirty flags
    private long mDirtyFlags = -1L;

    public LayoutItemBankproductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the three views of the layout into an array; the casts below throw
        // ClassCastException if other view types sit at those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.descView = (android.widget.TextView) bindings[2];
        this.descView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // mDirtyFlags starts at -1L, but this call replaces it with 0x4L, so the first
        // executeBindings runs only the full-invalidation branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped; 0x4 still
                // passes the 0x5 mask, so the texts are re-read anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, even a lone 0x2 that executeBindings never acts on, until
            // executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Known ids are cast and passed to their setters, where a wrong type throws
        // ClassCastException; unknown ids return false and change nothing.
        if (BR.item == variableId) {
            setItem((com.raltalio.lytong.entity.BankProduct.Data) variable);
        }
        else if (BR.item_vm == variableId) {
            setItemVm((com.jalderio.mbase.adapter.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.raltalio.lytong.entity.BankProduct.Data Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public com.raltalio.lytong.entity.BankProduct.Data getItem() {
        return mItem;
    }

    public void setItemVm(@Nullable com.jalderio.mbase.adapter.ItemClickListener ItemVm) {
        this.mItemVm = ItemVm;
        synchronized(this) {
            // No branch of executeBindings tests 0x2, so this rebind changes no view; the click
            // handler reads the field directly when a tap arrives.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running mid-binding sets its bit again
        // and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDesc = null;
        com.raltalio.lytong.entity.BankProduct.Data item = mItem;
        java.lang.String itemTitle = null;
        com.jalderio.mbase.adapter.ItemClickListener mItemVm = this.mItemVm;
        java.lang.String descViewAndroidStringProductPeoItemDesc = null;

        // Mask 0x5 means item or full invalidation: after setItem, 0x1 & 0x5 = 0x1 and the texts
        // are rebuilt; after setItemVm alone, 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item both strings stay null: the title is set to null, and Java
                // string concatenation makes the description the product_peo string followed by
                // the text "null".
                if (item != null) {
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // read (descView.getResources().getString(R.string.product_peo)) + (item.desc)
                descViewAndroidStringProductPeoItemDesc = (descView.getResources().getString(R.string.product_peo)) + (itemDesc);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when 0x4 is set, that is after the constructor or a later invalidateAll,
            // and reuses the same mCallback each time.
            this.rootView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, descViewAndroidStringProductPeoItemDesc);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemVm
        com.jalderio.mbase.adapter.ItemClickListener itemVm = mItemVm;
        // item
        com.raltalio.lytong.entity.BankProduct.Data item = mItem;
        // itemVm != null
        boolean itemVmJavaLangObjectNull = false;



        // Fields are read at tap time, so the latest values apply even before a rebind; a null
        // itemVm makes the tap do nothing, but a null item is still passed.
        itemVmJavaLangObjectNull = (itemVm) != (null);
        if (itemVmJavaLangObjectNull) {




            itemVm.onClick(callbackArg_0, item);
        }
    }
    @NonNull
    public static LayoutItemBankproductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemBankproductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutItemBankproductBinding>inflate(inflater, com.raltalio.lytong.R.layout.layout_item_bankproduct, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutItemBankproductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemBankproductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.raltalio.lytong.R.layout.layout_item_bankproduct, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutItemBankproductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemBankproductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag string, including a null tag, throws before
        // any binding is built.
        if (!"layout/layout_item_bankproduct_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemBankproductBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemVm
        flag 2 (0x4L): null
    flag mapping end*/
}
