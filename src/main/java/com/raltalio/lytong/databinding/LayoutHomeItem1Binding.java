/*
 * Binds a home-list row (a LinearLayout root, an ImageView and two TextViews) to a
 * HomeBean.Data.New item and an ItemClickListener. Setters store a variable, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * same lock, then pushes picture, title and time into the views. The root's click listener is
 * attached only on a full invalidation, and clicks go through _internalCallbackOnClick, which
 * reads the current listener and item when the click happens. Instances come from the static
 * inflate and bind factories, which insist on the layout's root tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalderio.mbase.adapter.ItemClickListener;
import com.raltalio.lytong.BR;
import com.raltalio.lytong.R;
import com.raltalio.lytong.entity.HomeBean;
import com.raltalio.lytong.entity.HomeBeanKt;

public class LayoutHomeItem1Binding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new item, bit 2 a new listener and bit 4 a full refresh; zero means nothing is
     * pending.
     */
    private long mDirtyFlags;
    @Nullable
    private HomeBean.Data.New mItem;
    @Nullable
    private ItemClickListener mItemVm;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback3;

    static {
        // There are no included layouts and no id-only views, so mapBindings collects just the
        // tagged bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutHomeItem1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit starts set, but invalidateAll at the end of the constructor overwrites this
        // with 4.
        this.mDirtyFlags = -1L;
        // Gathers the four tagged views of the layout into an array indexed by their binding tag
        // number.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag only served to locate the view in mapBindings, so it is cleared once the view is
        // captured.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives when the root is clicked.
        this.mCallback3 = new OnClickListener(this, 1);
        // Sets flag 4 so the first executeBindings attaches the click listener and fills every
        // view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 4 alone already covers every binding:
            // executeBindings tests 4 for the listener and 5 (item or full refresh) for the views.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidation has left a bit that executeBindings has not yet
            // consumed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for ids other than item and item_vm, so a caller can tell the variable is not
     * part of this layout. A wrong type for a known id fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((HomeBean.Data.New) variable);
        } else if (BR.item_vm == variableId) {
            setItemVm((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HomeBean.Data.New Item) {
        this.mItem = Item;
        synchronized (this) {
            // For example, dirty 0 becomes 1. Since 1 & 5 is nonzero, the next pass refreshes
            // image and texts, and since 1 & 4 is 0, it leaves the listener alone.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public HomeBean.Data.New getItem() {
        return this.mItem;
    }

    public void setItemVm(@Nullable ItemClickListener ItemVm) {
        this.mItemVm = ItemVm;
        synchronized (this) {
            // executeBindings never tests bit 2. With dirty 2, both 2 & 5 and 2 & 4 are 0 and no
            // view is rewritten; the new listener still takes effect because clicks read mItemVm
            // at click time.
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
        // No observable fields are registered (the super constructor got a count of 0), so there
        // is no field change to react to.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear happen in one locked step, so a setter running during the pass
            // sets fresh bits for the next pass instead of having them wiped.
            this.mDirtyFlags = 0;
        }
        String Item_title = null;
        String Item_pic = null;
        String Item_time = null;
        HomeBean.Data.New item = this.mItem;
        ItemClickListener itemVm = this.mItemVm;
        if ((dirtyFlags & 5) != 0) {
            // With a null item the three strings stay null, and the views are still rewritten with
            // those nulls.
            if (item != null) {
                Item_pic = item.getPic();
                Item_time = item.getTime();
                Item_title = item.getTitle();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // Runs only on the first pass or after invalidateAll; setting a new item does not
            // reattach the listener.
            this.mboundView0.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 5) != 0) {
            // Passes the item's picture string to loadItemImg together with the ic_default_img2
            // drawable.
            HomeBeanKt.loadItemImg(this.mboundView1, Item_pic, getDrawableFromResource(this.mboundView1, R.drawable.ic_default_img2));
            TextViewBindingAdapter.setText(this.mboundView2, Item_title);
            TextViewBindingAdapter.setText(this.mboundView3, Item_time);
        }
    }

    /**
     * Only one callback exists here, so sourceId is not consulted. A null listener makes the click
     * a no-op, while a null item is passed straight to onClick.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ItemClickListener itemVm = this.mItemVm;
        HomeBean.Data.New item = this.mItem;
        boolean itemVmJavaLangObjectNull = false;
        if (itemVm != null) {
            itemVmJavaLangObjectNull = true;
        }
        if (itemVmJavaLangObjectNull) {
            itemVm.onClick(callbackArg_0, item);
        }
    }

    @NonNull
    public static LayoutHomeItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns the binding it creates for
        // the inflated view.
        return (LayoutHomeItem1Binding) DataBindingUtil.inflate(inflater, R.layout.layout_home_item1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutHomeItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.layout_home_item1, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutHomeItem1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeItem1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this exact tag, including one whose tag is null, is rejected with a
        // RuntimeException that shows the tag found.
        if ("layout/layout_home_item1_0".equals(view.getTag())) {
            return new LayoutHomeItem1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
