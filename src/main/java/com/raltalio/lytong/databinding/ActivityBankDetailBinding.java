/*
 * Binds a bank-detail screen's text views to the seven string properties of a BankDetailVm.
 * Setting the view model, or a whole-value change in any of its ObservableField properties, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * rereads only the affected properties and writes their values into the matching TextViews. Bits
 * 0–6 track single properties, bit 7 the view model itself and bit 8 a full refresh, and the flags
 * are only read or changed under the instance lock.
 */
package com.raltalio.lytong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltalio.lytong.BR;
import com.raltalio.lytong.R;
import com.raltalio.lytong.bank.vm.BankDetailVm;

public class ActivityBankDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The logo image is the only view located by resource id, landing in slot 8 of the bindings
     * array; every other view is found through its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * full-refresh bit 0x100.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.raltalio.lytong.R.id.iv_bank_logo, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBankLogo;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1, 2, 3, 6 and 7 show bankName, bankTrait, bankTime, bankFunc and bankWeek
     * respectively, as wired at the end of executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows bankAddr; tvBankTel below shows bankTel.
     */
    @NonNull
    public final android.widget.TextView tvBankLoc;
    @NonNull
    public final android.widget.TextView tvBankTel;
    // variables
    @Nullable
    private BankDetailVm mDetail;

    public ActivityBankDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 sets how many observable slots the base class keeps, one for each localFieldId 0–6
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // Collects the layout's 9 views into an array indexed by binding slot, which is why the
        // casts below pick fixed indices such as 4 for tvBankLoc and 8 for the logo.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBankLogo = (android.widget.ImageView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker tag once the view has been picked up; the logo view is left
        // alone because it was found by id, not by tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvBankLoc = (android.widget.TextView) bindings[4];
        this.tvBankLoc.setTag(null);
        this.tvBankTel = (android.widget.TextView) bindings[5];
        this.tvBankTel.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full pass so every text is filled from the view model before it is
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by 0x100, which is part
                // of every mask in executeBindings, so every property is reread anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial full refresh that stays until the
            // first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // detail is the only variable this layout accepts; any other id leaves the binding
        // untouched and returns false so the caller can tell it was not applied.
        if (BR.detail == variableId) {
            setDetail((BankDetailVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(@Nullable BankDetailVm Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x80 is part of every per-property mask, so a new view model, or null, forces
            // all seven properties to be reread and their listeners moved to the new fields.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that detail changed.
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Nullable
    public BankDetailVm getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 bankTime, 1
        // bankFunc, 2 bankAddr, 3 bankTrait, 4 bankName, 5 bankWeek, 6 bankTel. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailBankTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDetailBankFunc((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDetailBankAddr((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDetailBankTrait((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDetailBankName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDetailBankWeek((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDetailBankTel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means "all properties changed"
    private boolean onChangeDetailBankTime(ObservableField<String> DetailBankTime, int fieldId) {
        // Only a whole-value change marks the bit; any other property id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeDetailBankTime, each with its own bit: Func 0x2, Addr 0x4, Trait
     * 0x8, Name 0x10, Week 0x20, Tel 0x40.
     */
    private boolean onChangeDetailBankFunc(ObservableField<String> DetailBankFunc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBankAddr(ObservableField<String> DetailBankAddr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBankTrait(ObservableField<String> DetailBankTrait, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBankName(ObservableField<String> DetailBankName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBankWeek(ObservableField<String> DetailBankWeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBankTel(ObservableField<String> DetailBankTel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailBankTimeGet = null;
        android.databinding.ObservableField<java.lang.String> detailBankTime = null;
        java.lang.String detailBankFuncGet = null;
        android.databinding.ObservableField<java.lang.String> detailBankFunc = null;
        java.lang.String detailBankAddrGet = null;
        // Read once into a local so the whole pass works against a single view model even if
        // setDetail runs meanwhile.
        com.raltalio.lytong.bank.vm.BankDetailVm detail = mDetail;
        android.databinding.ObservableField<java.lang.String> detailBankAddr = null;
        java.lang.String detailBankTraitGet = null;
        java.lang.String detailBankTelGet = null;
        android.databinding.ObservableField<java.lang.String> detailBankName = null;
        java.lang.String detailBankNameGet = null;
        android.databinding.ObservableField<java.lang.String> detailBankWeek = null;
        java.lang.String detailBankWeekGet = null;
        android.databinding.ObservableField<java.lang.String> detailBankTrait = null;
        android.databinding.ObservableField<java.lang.String> detailBankTel = null;

        // 0x1ff covers all nine flag bits; with none set there is nothing to reread, and every
        // view test below fails as well.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask combines the property's own bit with 0x80 (view model replaced) and 0x100
            // (full refresh); here 0x181 = 0x100 | 0x80 | 0x1. If only bankName changed, the flags
            // are 0x10, this test fails and bankTime is neither reread nor its view touched.
            if ((dirtyFlags & 0x181L) != 0) {

                if (detail != null) {
                    // read detail.bankTime
                    detailBankTime = detail.getBankTime();
                }
                // Moves slot 0's listener to the current field; when detail is null this passes
                // null, dropping the listener on the old field, and the text later becomes null.
                updateRegistration(0, detailBankTime);


                // The field object itself may be null even when detail is not, in which case the
                // displayed text is null.
                if (detailBankTime != null) {
                    // read detail.bankTime.get()
                    detailBankTimeGet = detailBankTime.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (detail != null) {
                    // read detail.bankFunc
                    detailBankFunc = detail.getBankFunc();
                }
                updateRegistration(1, detailBankFunc);


                if (detailBankFunc != null) {
                    // read detail.bankFunc.get()
                    detailBankFuncGet = detailBankFunc.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (detail != null) {
                    // read detail.bankAddr
                    detailBankAddr = detail.getBankAddr();
                }
                updateRegistration(2, detailBankAddr);


                if (detailBankAddr != null) {
                    // read detail.bankAddr.get()
                    detailBankAddrGet = detailBankAddr.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (detail != null) {
                    // read detail.bankTrait
                    detailBankTrait = detail.getBankTrait();
                }
                updateRegistration(3, detailBankTrait);


                if (detailBankTrait != null) {
                    // read detail.bankTrait.get()
                    detailBankTraitGet = detailBankTrait.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (detail != null) {
                    // read detail.bankName
                    detailBankName = detail.getBankName();
                }
                updateRegistration(4, detailBankName);


                if (detailBankName != null) {
                    // read detail.bankName.get()
                    detailBankNameGet = detailBankName.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (detail != null) {
                    // read detail.bankWeek
                    detailBankWeek = detail.getBankWeek();
                }
                updateRegistration(5, detailBankWeek);


                if (detailBankWeek != null) {
                    // read detail.bankWeek.get()
                    detailBankWeekGet = detailBankWeek.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (detail != null) {
                    // read detail.bankTel
                    detailBankTel = detail.getBankTel();
                }
                // Slot 6 must match case 6 in onFieldChange, otherwise changes to bankTel would
                // set another property's bit.
                updateRegistration(6, detailBankTel);


                if (detailBankTel != null) {
                    // read detail.bankTel.get()
                    detailBankTelGet = detailBankTel.get();
                }
            }
        }
        // View writes reuse the same masks as the reads above, so a view is only written when its
        // value was just recomputed; without this a skipped property's local, still null, would
        // blank its text.
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailBankNameGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailBankTraitGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // mboundView3 shows the opening time read under mask 0x181.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailBankTimeGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, detailBankFuncGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, detailBankWeekGet);
        }
        // tvBankLoc receives the address, as bit 0x4 maps to bankAddr.
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankLoc, detailBankAddrGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // tvBankTel receives the phone value, bit 0x40.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankTel, detailBankTelGet);
        }
    }

    @NonNull
    public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate activity_bank_detail under root, attaching only if
        // requested, and build this binding from it.
        return DataBindingUtil.<ActivityBankDetailBinding>inflate(inflater, R.layout.activity_bank_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting view through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.activity_bank_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBankDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_bank_detail carries this tag; binding any other view, or one with
        // no tag, throws before construction so a mismatched layout fails at once.
        if (!"layout/activity_bank_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Construction itself schedules the first full rebind, so the caller only needs to set the
        // detail variable.
        return new ActivityBankDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): detail.bankTime
        flag 1 (0x2L): detail.bankFunc
        flag 2 (0x4L): detail.bankAddr
        flag 3 (0x8L): detail.bankTrait
        flag 4 (0x10L): detail.bankName
        flag 5 (0x20L): detail.bankWeek
        flag 6 (0x40L): detail.bankTel
        flag 7 (0x80L): detail
        flag 8 (0x100L): null
    flag mapping end*/
}
