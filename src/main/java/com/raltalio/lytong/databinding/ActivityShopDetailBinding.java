/*
 * Connects the activity_shop_detail layout to one ShopDetailVm, showing its shopName, shopAddr,
 * shopTel and shopDesc strings in four text views. Each of the four ObservableFields is watched in
 * its own registration slot, and a change in one ORs a single bit into mDirtyFlags. Replacing the
 * view model or calling invalidateAll sets a bit that every section of executeBindings checks. The
 * logo image and bank layout are found by id only and get no bound values. Static inflate and bind
 * factories build the binding and check the root's layout tag.
 */
package com.raltalio.lytong.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltalio.lytong.BR;
import com.raltalio.lytong.R;

public class ActivityShopDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression are mapped to array slots 5 and 6, after the
     * bound slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_shop_logo, 5);
        sViewsWithIds.put(R.id.ll_shop_bank, 6);
    }

    @NonNull
    public final android.widget.ImageView ivShopLogo;
    @NonNull
    public final android.widget.LinearLayout llShopBank;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView tvShopAddr;
    @NonNull
    public final android.widget.TextView tvShopTel;
    // variables
    @Nullable
    private com.raltalio.lytong.life.vm.ShopDetailVm mDetail;
    // 刷新绑定的标记
    private long mDirtyFlags = -1L;

    public ActivityShopDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 observed fields (slots 0 to 3: shopDesc, shopTel, shopName, shopAddr) and 7
        // mapped views. Only bound views have their tags cleared; ivShopLogo and llShopBank, found
        // by id, keep theirs.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivShopLogo = ((android.widget.ImageView) (bindings[5]));
        this.llShopBank = ((android.widget.LinearLayout) (bindings[6]));
        this.mboundView0 = ((android.widget.LinearLayout) (bindings[0]));
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.TextView) (bindings[1]));
        this.mboundView1.setTag(null);
        this.mboundView4 = ((android.widget.TextView) (bindings[4]));
        this.mboundView4.setTag(null);
        this.tvShopAddr = ((android.widget.TextView) (bindings[2]));
        this.tvShopAddr.setTag(null);
        this.tvShopTel = ((android.widget.TextView) (bindings[3]));
        this.tvShopTel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags are 0x1 shopDesc, 0x2 shopTel, 0x4 shopName, 0x8 shopAddr, 0x10 view
     * model replaced and 0x20 full refresh. Each section mask is 0x30 plus its field's bit, so
     * 0x20 alone refreshes all four views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.detail == variableId) {
            setDetail(((com.raltalio.lytong.life.vm.ShopDetailVm) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x10, which matches all four section masks, so the next pass re-reads every field from
     * the new model and moves each observer registration to it. A null model leaves every value
     * null for the text views.
     */
    public void setDetail(@Nullable com.raltalio.lytong.life.vm.ShopDetailVm Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Nullable
    public com.raltalio.lytong.life.vm.ShopDetailVm getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetailShopDesc(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1:
                return onChangeDetailShopTel(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2:
                return onChangeDetailShopName(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 3:
                return onChangeDetailShopAddr(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }

    /**
     * Each of the four handlers marks its own bit only for a fieldId equal to BR._all; any other
     * id returns false and requests no rebind.
     */
    private boolean onChangeDetailShopDesc(android.databinding.ObservableField<java.lang.String> DetailShopDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, so only the shopTel section (mask 0x32) runs on the next pass.
     */
    private boolean onChangeDetailShopTel(android.databinding.ObservableField<java.lang.String> DetailShopTel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, selecting mask 0x34, which refreshes mboundView1 with the name.
     */
    private boolean onChangeDetailShopName(android.databinding.ObservableField<java.lang.String> DetailShopName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, selecting mask 0x38 for the address view.
     */
    private boolean onChangeDetailShopAddr(android.databinding.ObservableField<java.lang.String> DetailShopAddr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so changes arriving mid-pass set new bits
     * and cause another pass. Example: after getShopTel().set(...) the flags are 0x2. Mask 0x3f
     * matches, and then only 0x32 does, so just the phone string is re-read and written to
     * tvShopTel while the other three views are untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailShopDescGet = null;
        com.raltalio.lytong.life.vm.ShopDetailVm detail = mDetail;
        java.lang.String detailShopAddrGet = null;
        android.databinding.ObservableField<java.lang.String> detailShopDesc = null;
        java.lang.String detailShopTelGet = null;
        android.databinding.ObservableField<java.lang.String> detailShopTel = null;
        android.databinding.ObservableField<java.lang.String> detailShopName = null;
        android.databinding.ObservableField<java.lang.String> detailShopAddr = null;
        java.lang.String detailShopNameGet = null;



        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (detail != null) {
                    // read detail.shopDesc
                    detailShopDesc = detail.getShopDesc();
                }
                // Called even with null, so observers on a replaced model's field are dropped.
                updateRegistration(0, detailShopDesc);


                if (detailShopDesc != null) {
                    // read detail.shopDesc.get()
                    detailShopDescGet = detailShopDesc.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (detail != null) {
                    // read detail.shopTel
                    detailShopTel = detail.getShopTel();
                }
                updateRegistration(1, detailShopTel);


                if (detailShopTel != null) {
                    // read detail.shopTel.get()
                    detailShopTelGet = detailShopTel.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (detail != null) {
                    // read detail.shopName
                    detailShopName = detail.getShopName();
                }
                updateRegistration(2, detailShopName);


                if (detailShopName != null) {
                    // read detail.shopName.get()
                    detailShopNameGet = detailShopName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (detail != null) {
                    // read detail.shopAddr
                    detailShopAddr = detail.getShopAddr();
                }
                updateRegistration(3, detailShopAddr);


                if (detailShopAddr != null) {
                    // read detail.shopAddr.get()
                    detailShopAddrGet = detailShopAddr.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // mboundView1 shows the name and mboundView4 the description. They have no public
            // field, so only these bindings write to them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailShopNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailShopDescGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopAddr, detailShopAddrGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopTel, detailShopTelGet);
        }
    }

    @NonNull
    public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil, which creates this binding for
        // the layout.
        return ((ActivityShopDetailBinding) (android.databinding.DataBindingUtil.<ActivityShopDetailBinding>inflate(inflater, R.layout.activity_shop_detail, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_shop_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries the activity_shop_detail layout tag.
        if (!"layout/activity_shop_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopDetailBinding(bindingComponent, view);
    }
}
