/*
 * Binds one CooBankBean.Data entry to a list row holding an ImageView and two TextViews, and
 * forwards taps on the row to a click handler. setItem and setItemVm store their value, mark a bit
 * in mDirtyFlags and request a rebind. executeBindings consumes those bits and refreshes the image
 * and both texts only when the item changed or the whole binding was invalidated. A tap on the
 * root reaches _internalCallbackOnClick, which passes the view and the current item to itemVm.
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

/**
 * Acting as the listener lets mCallback, built with source id 1, forward root clicks into
 * _internalCallbackOnClick.
 */
public class LayoutItemCoobankBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    // variables
    @Nullable
    private com.raltalio.lytong.entity.CooBankBean.Data mItem;
    @Nullable
    private com.jalderio.mbase.adapter.ItemClickListener mItemVm;

    @NonNull
    private final android.widget.ImageView picView;
    @NonNull
    private final android.widget.TextView shortnameView;
    @NonNull
    private final android.widget.TextView banknameView;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // automatic field value dirty flags
    private long mDirtyFlags = -1L;

    public LayoutItemCoobankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Gathers the four views of the layout into an array; each cast below throws
        // ClassCastException if the layout holds a different view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.picView = (android.widget.ImageView) bindings[1];
        this.picView.setTag(null);
        this.shortnameView = (android.widget.TextView) bindings[2];
        this.shortnameView.setTag(null);
        this.banknameView = (android.widget.TextView) bindings[3];
        this.banknameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Replaces the initial -1L with 0x4L, so the first executeBindings reads the item and
        // attaches the root click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment clears any pending 0x1 or 0x2 bits; this is harmless because
                // 0x4 alone already triggers every view update in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after a setItemVm call until executeBindings runs, even though that pass
            // changes nothing for bit 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A matching id is cast to the expected type, which throws ClassCastException on a
        // mismatch; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.raltalio.lytong.entity.CooBankBean.Data) variable);
        }
        else if (BR.item_vm == variableId) {
            setItemVm((com.jalderio.mbase.adapter.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.raltalio.lytong.entity.CooBankBean.Data Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public com.raltalio.lytong.entity.CooBankBean.Data getItem() {
        return mItem;
    }

    public void setItemVm(@Nullable com.jalderio.mbase.adapter.ItemClickListener ItemVm) {
        this.mItemVm = ItemVm;
        synchronized(this) {
            // executeBindings tests only 0x4 and 0x5, so this bit alone updates no view; the new
            // listener takes effect at the next tap because the click handler reads mItemVm then.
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
        // Taking and clearing the flags inside the lock keeps a concurrent setter's bit for the
        // following pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltalio.lytong.entity.CooBankBean.Data item = mItem;
        java.lang.String itemPic = null;
        java.lang.String itemShortname = null;
        com.jalderio.mbase.adapter.ItemClickListener mItemVm = this.mItemVm;
        java.lang.String itemBankname = null;

        // Mask 0x5 selects item changes or full invalidation: flags 0x4 give 0x4 & 0x5 = 0x4, so
        // the item is re-read, while 0x2 alone gives 0 and skips it.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves all three strings null, so loadItemImg receives a null pic
                // and both TextViews are set to null.
                if (item != null) {
                    // read item.pic
                    itemPic = item.getPic();
                    // read item.shortname
                    itemShortname = item.getShortname();
                    // read item.bankname
                    itemBankname = item.getBankname();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on full invalidation, from the constructor or a later invalidateAll; the
            // listener object is the same each time.
            this.rootView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The ic_default_img2 drawable is looked up from picView's resources each time this
            // block runs and passed as the third argument.
            com.raltalio.lytong.entity.HomeBeanKt.loadItemImg(this.picView, itemPic, getDrawableFromResource(picView, R.drawable.ic_default_img2));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shortnameView, itemShortname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.banknameView, itemBankname);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemVm
        com.jalderio.mbase.adapter.ItemClickListener itemVm = mItemVm;
        // item
        com.raltalio.lytong.entity.CooBankBean.Data item = mItem;
        // itemVm != null
        boolean itemVmJavaLangObjectNull = false;



        // Both fields are read at tap time; with no itemVm the tap is ignored, while a null item
        // is still forwarded with the view.
        itemVmJavaLangObjectNull = (itemVm) != (null);
        if (itemVmJavaLangObjectNull) {




            itemVm.onClick(callbackArg_0, item);
        }
    }
    @NonNull
    public static LayoutItemCoobankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemCoobankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutItemCoobankBinding>inflate(inflater, com.raltalio.lytong.R.layout.layout_item_coobank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutItemCoobankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemCoobankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs the tag check in bind on the detached
        // view.
        return bind(inflater.inflate(com.raltalio.lytong.R.layout.layout_item_coobank, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutItemCoobankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemCoobankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's tag string is accepted; any other tag, null
        // included, raises RuntimeException.
        if (!"layout/layout_item_coobank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemCoobankBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemVm
        flag 2 (0x4L): null
    flag mapping end*/
}
