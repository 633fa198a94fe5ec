/*
 * Binds a home-list title row (a LinearLayout root and two TextViews) to a LocalHomeBean and an
 * ItemClickListener. setItem and setItemVm record the new value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings then consumes the bits and writes the bean's title and icon
 * strings into the two text views. A single click callback on the root forwards the view and
 * current bean to the listener. Static inflate and bind methods build instances only for a view
 * carrying this layout's root tag.
 */
package com.raltalio.lytong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalderio.mbase.adapter.ItemClickListener;
import com.raltalio.lytong.BR;
import com.raltalio.lytong.R;
import com.raltalio.lytong.entity.LocalHomeBean;

public class LayoutHomeItemtitleBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the bean, bit 2 the listener, bit 4 a full refresh; executeBindings resets the
     * whole value to 0.
     */
    private long mDirtyFlags;
    @Nullable
    private LocalHomeBean mItem;
    @Nullable
    private ItemClickListener mItemVm;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback5;

    static {
        // No included layouts or id-only views, so only the three tagged views are mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutHomeItemtitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count 3 covers the root and the two text views, which arrive at indexes 0 to 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Binding tags are cleared once each view is captured; they were needed only by
        // mapBindings.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        setRootTag(root);
        // Registers source id 1, which the click dispatcher receives for the root view.
        this.mCallback5 = new OnClickListener(this, 1);
        // Overwrites the initial all-ones value with 4, which the first binding pass needs in
        // order to attach the click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 4 matches both tests in executeBindings (4 for the listener, 5 for the texts),
            // so no other bits are needed.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means at least one bit was set since the last executeBindings cleared them.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Unknown ids leave everything untouched and return false; a wrongly typed value for item or
     * item_vm throws at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((LocalHomeBean) variable);
        } else if (BR.item_vm == variableId) {
            setItemVm((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable LocalHomeBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // For example, dirty 1 gives 1 & 5 = 1, so both texts are refreshed, while 1 & 4 = 0
            // leaves the listener as it was.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public LocalHomeBean getItem() {
        return this.mItem;
    }

    public void setItemVm(@Nullable ItemClickListener ItemVm) {
        this.mItemVm = ItemVm;
        synchronized (this) {
            // Bit 2 matches neither mask in executeBindings. The listener is read fresh inside
            // _internalCallbackOnClick, so no view needs rewriting.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item_vm);
        super.requestRebind();
    }

    @Nullable
    public ItemClickListener getItemVm() {
        return this.mItemVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change can arrive.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing under the lock means bits set by a setter during this pass
            // survive for the next one.
            this.mDirtyFlags = 0;
        }
        String Item_icon = null;
        String Item_title = null;
        LocalHomeBean item = this.mItem;
        ItemClickListener itemVm = this.mItemVm;
        if ((dirtyFlags & 5) != 0) {
            // A null bean leaves both strings null, and both views are still set to null.
            if (item != null) {
                Item_icon = item.getIcon();
                Item_title = item.getTitle();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // Done only for flag 4, so the listener is attached on the first pass and after
            // invalidateAll, never on a plain bean change.
            this.mboundView0.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, Item_title);
            // The icon string is shown as text in the second TextView.
            TextViewBindingAdapter.setText(this.mboundView2, Item_icon);
        }
    }

    /**
     * With one callback, sourceId is always 1 and is ignored. Listener and bean are read at click
     * time; a null listener drops the click, while a null bean is passed on as is.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ItemClickListener itemVm = this.mItemVm;
        LocalHomeBean item = this.mItem;
        boolean itemVmJavaLangObjectNull = false;
        if (itemVm != null) {
            itemVmJavaLangObjectNull = true;
        }
        if (itemVmJavaLangObjectNull) {
            itemVm.onClick(callbackArg_0, item);
        }
    }

    @NonNull
    public static LayoutHomeItemtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeItemtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and casts the binding it produces to this
        // class.
        return (LayoutHomeItemtitleBinding) DataBindingUtil.inflate(inflater, R.layout.layout_home_itemtitle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutHomeItemtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeItemtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to verify the root tag.
        return bind(inflater.inflate(R.layout.layout_home_itemtitle, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutHomeItemtitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeItemtitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs, or is null, is refused with a RuntimeException that includes
        // the tag found.
        if ("layout/layout_home_itemtitle_0".equals(view.getTag())) {
            return new LayoutHomeItemtitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
