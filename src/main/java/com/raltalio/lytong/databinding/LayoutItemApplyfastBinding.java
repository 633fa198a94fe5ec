/*
 * Binds an apply-list row (a LinearLayout root, two TextViews and a CheckBox) to an ApplyFast.Data
 * item and an ItemClickListener. The setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings consumes the bits, writes the item's title and description, and on a full
 * refresh attaches two click callbacks. A click on the row reaches the listener's onClick, and a
 * click on the checkbox reaches onItemClick; both are dispatched by source id in
 * _internalCallbackOnClick. The checkbox is public so callers can reach it directly. Static
 * inflate and bind methods create instances only for this layout's tagged root.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalderio.mbase.adapter.ItemClickListener;
import com.raltalio.lytong.BR;
import com.raltalio.lytong.R;
import com.raltalio.lytong.entity.ApplyFast;

public class LayoutItemApplyfastBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the item, bit 2 the listener, bit 4 a full refresh; 0 means nothing left to bind.
     */
    private long mDirtyFlags;
    @Nullable
    private ApplyFast.Data mItem;
    @Nullable
    private ItemClickListener mItemVm;
    @NonNull
    public final CheckBox applyCheck;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback16;

    static {
        // No included layouts and no id-only views, so mapBindings returns only the four tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutItemApplyfastBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Index 0 is the row, 1 and 2 the texts, 3 the checkbox, matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.applyCheck = (CheckBox) bindings[3];
        // Binding tags are cleared once each view is captured, since only mapBindings used them.
        this.applyCheck.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        setRootTag(root);
        // Source id 1 belongs to the row and 2 to the checkbox; _internalCallbackOnClick switches
        // on these numbers.
        this.mCallback16 = new OnClickListener(this, 1);
        this.mCallback17 = new OnClickListener(this, 2);
        // Replaces the all-ones start value with 4, so the first pass attaches both listeners and
        // fills both texts.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is enough for a full refresh, because executeBindings tests 4 for listeners and 5
            // for the texts.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit not yet consumed by executeBindings counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for ids other than item and item_vm; a value of the wrong type for either
     * fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ApplyFast.Data) variable);
        } else if (BR.item_vm == variableId) {
            setItemVm((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ApplyFast.Data Item) {
        this.mItem = Item;
        synchronized (this) {
            // For example, dirty 1 makes 1 & 5 nonzero, so the texts refresh, and 1 & 4 zero, so
            // the listeners are not reassigned.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public ApplyFast.Data getItem() {
        return this.mItem;
    }

    public void setItemVm(@Nullable ItemClickListener ItemVm) {
        this.mItemVm = ItemVm;
        synchronized (this) {
            // Bit 2 is tested nowhere in executeBindings (2 & 5 and 2 & 4 are both 0). The click
            // handler reads mItemVm when a click happens, so the new listener is used without a
            // rebind.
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
        // The super constructor registered 0 observed fields, so there is nothing to handle here.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy and reset share one lock, so bits set by a setter mid-pass stay for the next
            // pass.
            this.mDirtyFlags = 0;
        }
        String Item_desc = null;
        String Item_title = null;
        ApplyFast.Data item = this.mItem;
        ItemClickListener itemVm = this.mItemVm;
        if ((dirtyFlags & 5) != 0) {
            // With a null item, title and description stay null and both views are still written
            // with null.
            if (item != null) {
                Item_desc = item.getDesc();
                Item_title = item.getTitle();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // Both listeners are attached only on flag 4. A checkbox click therefore reaches this
            // binding's dispatcher, which calls onItemClick with the row's item.
            this.applyCheck.setOnClickListener(this.mCallback17);
            this.mboundView0.setOnClickListener(this.mCallback16);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, Item_title);
            TextViewBindingAdapter.setText(this.mboundView2, Item_desc);
        }
    }

    /**
     * Reads listener and item at click time for each source. If the listener is null the click
     * does nothing; a null item is passed through, and an unknown source id is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean rootVmJavaLangObjectNull;
        ItemClickListener rootVm;
        ApplyFast.Data item;
        switch (sourceId) {
            // Row click, from mCallback16.
            case 1:
                rootVm = this.mItemVm;
                item = this.mItem;
                rootVmJavaLangObjectNull = false;
                if (rootVm != null) {
                    rootVmJavaLangObjectNull = true;
                }
                if (rootVmJavaLangObjectNull) {
                    rootVm.onClick(callbackArg_0, item);
                    return;
                }
                return;
            // Checkbox click, from mCallback17; it goes to onItemClick rather than onClick, so the
            // listener can tell the two apart.
            case 2:
                rootVm = this.mItemVm;
                item = this.mItem;
                rootVmJavaLangObjectNull = false;
                if (rootVm != null) {
                    rootVmJavaLangObjectNull = true;
                }
                if (rootVmJavaLangObjectNull) {
                    rootVm.onItemClick(callbackArg_0, item);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static LayoutItemApplyfastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemApplyfastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns the binding it creates, cast
        // to this class.
        return (LayoutItemApplyfastBinding) DataBindingUtil.inflate(inflater, R.layout.layout_item_applyfast, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutItemApplyfastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemApplyfastBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent view and passes the result to bind for the tag check.
        return bind(inflater.inflate(R.layout.layout_item_applyfast, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutItemApplyfastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemApplyfastBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; otherwise, including a null tag, a RuntimeException
        // reports the tag it found.
        if ("layout/layout_item_applyfast_0".equals(view.getTag())) {
            return new LayoutItemApplyfastBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
