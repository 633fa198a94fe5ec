/*
 * Binds a BankProductVm, passed in through setDetail, to the views of the activity_product_detail
 * layout. Eleven observable string fields of the model fill the text views, and two buttons get
 * click listeners that forward to the model's onProductApply and onProductTel. All pending work is
 * kept in one bit mask, mDirtyFlags. setDetail, invalidateAll and the onChangeDetailPro callbacks
 * set bits in it. executeBindings then takes and clears the mask under the object lock, re-reads
 * only the fields whose bits are set, moves its observers onto those fields and pushes the values
 * into the views. Instances come from the inflate and bind factories, which check the root view's
 * tag before building the binding.
 */
package com.raltalio.lytong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltalio.lytong.BR;
import com.raltalio.lytong.R;

/**
 * Each bindable field owns one bit in mDirtyFlags, listed in the flag mapping at the end of the
 * class. Bit 0x800 stands for the detail model itself and 0x1000 for a full refresh. Every read or
 * write block in executeBindings tests its own field bit together with those two bits.
 */
public class ActivityProductDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both lookup tables are null, so mapBindings finds views only through the binding tags in the
     * layout and not through included layouts or plain ids.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvName1;
    @NonNull
    private final android.widget.TextView tvHkfs;
    @NonNull
    private final android.widget.TextView tvDtgzl;
    @NonNull
    private final android.widget.TextView tvDbllc;
    @NonNull
    private final android.widget.Button btnApply;
    @NonNull
    private final android.widget.Button btnTel;
    @NonNull
    private final android.widget.TextView tvName2;
    @NonNull
    private final android.widget.TextView tvMaxMoney;
    @NonNull
    private final android.widget.TextView tvMaxTime;
    @NonNull
    private final android.widget.TextView tvRate;
    @NonNull
    private final android.widget.TextView tvTrait;
    @NonNull
    private final android.widget.TextView tvTj;
    @NonNull
    private final android.widget.TextView tvDbfs;
    /**
     * This is the only public view field. It is filled from detail.proPeople (flag 0x2), not from
     * a field with a phone-related name.
     */
    @NonNull
    public final android.widget.TextView tvBankTel;
    // variables
    @Nullable
    private com.raltalio.lytong.coo.vm.BankProductVm mDetail;
    // listeners
    private OnClickListenerImpl mApplyClickListener;
    /**
     * Both listener objects are created lazily on the first bind with a non-null model. Later
     * binds reuse them and only swap the model they point at.
     */
    private OnClickListenerImpl1 mTelClickListener;

    /**
     * The 11 passed up is the number of observer slots. It matches the localFieldId values 0 to 10
     * used by updateRegistration and onFieldChange.
     */
    public ActivityProductDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 11);
        // The 15 is the size of the view array. Indices 0 to 14 are read below, and each cast
        // assumes the layout puts that widget type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag once its view is captured removes the binding marker, so the tag is
        // free for other use and the view is not mapped twice.
        this.rootLayout.setTag(null);
        this.tvName1 = (android.widget.TextView) bindings[1];
        this.tvName1.setTag(null);
        this.tvHkfs = (android.widget.TextView) bindings[10];
        this.tvHkfs.setTag(null);
        this.tvDtgzl = (android.widget.TextView) bindings[11];
        this.tvDtgzl.setTag(null);
        this.tvDbllc = (android.widget.TextView) bindings[12];
        this.tvDbllc.setTag(null);
        this.btnApply = (android.widget.Button) bindings[13];
        this.btnApply.setTag(null);
        this.btnTel = (android.widget.Button) bindings[14];
        this.btnTel.setTag(null);
        this.tvName2 = (android.widget.TextView) bindings[2];
        this.tvName2.setTag(null);
        this.tvMaxMoney = (android.widget.TextView) bindings[3];
        this.tvMaxMoney.setTag(null);
        this.tvMaxTime = (android.widget.TextView) bindings[4];
        this.tvMaxTime.setTag(null);
        this.tvRate = (android.widget.TextView) bindings[5];
        this.tvRate.setTag(null);
        this.tvTrait = (android.widget.TextView) bindings[7];
        this.tvTrait.setTag(null);
        this.tvTj = (android.widget.TextView) bindings[8];
        this.tvTj.setTag(null);
        this.tvDbfs = (android.widget.TextView) bindings[9];
        this.tvDbfs.setTag(null);
        this.tvBankTel = (android.widget.TextView) bindings[6];
        this.tvBankTel.setTag(null);
        // setRootTag ties this binding to the root view so that DataBindingUtil can find it again.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten with 0x1000 alone, which also replaces the all-ones
                // start value. Every block mask in executeBindings contains 0x1000 (for example
                // 0x1000 & 0x1801 = 0x1000), so this one bit makes all fields be re-read and all
                // views rewritten.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. No child bindings exist here, so the mask is the only
        // thing to check.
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
            // Only BR.detail is accepted; any other id returns false and leaves the binding
            // untouched. A value of the wrong type makes the cast throw ClassCastException.
            if (BR.detail == variableId) {
                setDetail((com.raltalio.lytong.coo.vm.BankProductVm) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setDetail(@Nullable com.raltalio.lytong.coo.vm.BankProductVm Detail) {
        // The field is assigned outside the lock. Bit 0x800 is part of every block mask (0x1801
        // through 0x1c00), so a new model, including null, causes every field and both listeners
        // to be re-read. notifyPropertyChanged tells observers of this binding that detail changed
        // before the rebind is requested.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Nullable
    public com.raltalio.lytong.coo.vm.BankProductVm getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 is
        // proTj, 1 proPeople, 2 proRate, 3 proDbfs, 4 proMaxMoney, 5 proTrait, 6 proDbllc, 7
        // proDtgzl, 8 proMaxTime, 9 proHkfs and 10 proName. Any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailProTj((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDetailProPeople((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetailProRate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDetailProDbfs((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDetailProMaxMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDetailProTrait((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDetailProDbllc((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDetailProDtgzl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDetailProMaxTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDetailProHkfs((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDetailProName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailProTj(android.databinding.ObservableField<java.lang.String> DetailProTj, int fieldId) {
        // ObservableField.set reports its change with BR._all, so that id alone marks bit 0x1.
        // Returning true tells the base class that a rebind is needed, while any other id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailProPeople(android.databinding.ObservableField<java.lang.String> DetailProPeople, int fieldId) {
        // Same pattern as above for slot 1, setting bit 0x2, which drives tvBankTel.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailProRate(android.databinding.ObservableField<java.lang.String> DetailProRate, int fieldId) {
        // Slot 2 sets bit 0x4, which drives only tvRate.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailProDbfs(android.databinding.ObservableField<java.lang.String> DetailProDbfs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailProMaxMoney(android.databinding.ObservableField<java.lang.String> DetailProMaxMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailProTrait(android.databinding.ObservableField<java.lang.String> DetailProTrait, int fieldId) {
        // Slot 5 sets bit 0x20, which drives only tvTrait.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailProDbllc(android.databinding.ObservableField<java.lang.String> DetailProDbllc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailProDtgzl(android.databinding.ObservableField<java.lang.String> DetailProDtgzl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailProMaxTime(android.databinding.ObservableField<java.lang.String> DetailProMaxTime, int fieldId) {
        // Slot 8 sets bit 0x100, which rebuilds the combined max time text for tvMaxTime.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailProHkfs(android.databinding.ObservableField<java.lang.String> DetailProHkfs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailProName(android.databinding.ObservableField<java.lang.String> DetailProName, int fieldId) {
        // Slot 10 sets bit 0x400. The name feeds two views, tvName1 and tvName2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A field change that arrives while
        // views are being written then sets a fresh bit and triggers another pass instead of being
        // wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DetailProTjGet = null;
        java.lang.String DetailProNameGet = null;
        // The model is read into a local once, so the whole pass uses one model even if setDetail
        // runs meanwhile.
        com.raltalio.lytong.coo.vm.BankProductVm detail = mDetail;
        android.databinding.ObservableField<java.lang.String> DetailProTj = null;
        android.databinding.ObservableField<java.lang.String> DetailProPeople = null;
        android.databinding.ObservableField<java.lang.String> DetailProRate = null;
        java.lang.String maxTimeGetExTvMaxTimeAndroidStringTimeUnit = null;
        java.lang.String DetailProDbfsGet = null;
        java.lang.String DetailProMaxMoneyGet = null;
        java.lang.String DetailProTraitGet = null;
        java.lang.String DetailProPeopleGet = null;
        com.raltalio.lytong.databinding.ActivityProductDetailBinding.OnClickListenerImpl applyClickListenerOnProductApplyVm = null;
        java.lang.String DetailProDbllcGet = null;
        android.databinding.ObservableField<java.lang.String> DetailProTrait = null;
        com.raltalio.lytong.databinding.ActivityProductDetailBinding.OnClickListenerImpl1 detailOnProductTelVmAndroidDatabindingViewViewOnClickListener = null;
        java.lang.String DetailProRateGet = null;
        android.databinding.ObservableField<java.lang.String> DetailProDbllc = null;
        java.lang.String DetailProDtgzlGet = null;
        android.databinding.ObservableField<java.lang.String> DetailProDtgzl = null;
        android.databinding.ObservableField<java.lang.String> DetailProMaxTime = null;
        java.lang.String DetailProHkfsGet = null;
        android.databinding.ObservableField<java.lang.String> DetailProHkfs = null;
        java.lang.String maxTimeGet = null;
        android.databinding.ObservableField<java.lang.String> DetailProName = null;
        android.databinding.ObservableField<java.lang.String> DetailProDbfs = null;
        android.databinding.ObservableField<java.lang.String> DetailProMaxMoney = null;

        // 0x1fff covers all 13 bits (0 to 12), so with a zero mask nothing is read and, because
        // every write block needs a set bit too, no view is touched.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // The block runs when the proTj bit, the model bit or the refresh bit is set. For
            // example, a change to proName alone (0x400) gives 0x400 & 0x1801 = 0, so proTj is
            // neither read nor re-registered.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (detail != null) {
                        // read detail::proTj
                        DetailProTj = detail.getProTj();
                    }
                    // This is called even when the field is null, so slot 0 stops watching a field
                    // that belonged to a previous model.
                    updateRegistration(0, DetailProTj);

                    if (DetailProTj != null) {
                        // read detail::proTj.get()
                        DetailProTjGet = DetailProTj.get();
                    }
            }
            // The listeners depend only on the model, so they are refreshed just for bits 0x800
            // and 0x1000, never for a field change. With a null model both stay null.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (detail != null) {
                        // read detail::onProductApply(vm)
                        applyClickListenerOnProductApplyVm = (((mApplyClickListener == null) ? (mApplyClickListener = new OnClickListenerImpl()) : mApplyClickListener).setValue(detail));
                        // read detail::onProductTel(vm)
                        detailOnProductTelVmAndroidDatabindingViewViewOnClickListener = (((mTelClickListener == null) ? (mTelClickListener = new OnClickListenerImpl1()) : mTelClickListener).setValue(detail));
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (detail != null) {
                        // read detail::proPeople
                        DetailProPeople = detail.getProPeople();
                    }
                    // Slot 1 is re-registered to the current proPeople field, or to nothing when
                    // the model or the field is null.
                    updateRegistration(1, DetailProPeople);

                    if (DetailProPeople != null) {
                        // read detail::proPeople.get()
                        DetailProPeopleGet = DetailProPeople.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (detail != null) {
                        // read detail::proRate
                        DetailProRate = detail.getProRate();
                    }
                    updateRegistration(2, DetailProRate);

                    if (DetailProRate != null) {
                        // read detail::proRate.get()
                        DetailProRateGet = DetailProRate.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (detail != null) {
                        // read detail::proDbfs
                        DetailProDbfs = detail.getProDbfs();
                    }
                    updateRegistration(3, DetailProDbfs);

                    if (DetailProDbfs != null) {
                        // read detail::proDbfs.get()
                        DetailProDbfsGet = DetailProDbfs.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (detail != null) {
                        // read detail::proMaxMoney
                        DetailProMaxMoney = detail.getProMaxMoney();
                    }
                    // A null model or null field leaves DetailProMaxMoneyGet null, and that null
                    // is written to tvMaxMoney below.
                    updateRegistration(4, DetailProMaxMoney);

                    if (DetailProMaxMoney != null) {
                        // read detail::proMaxMoney.get()
                        DetailProMaxMoneyGet = DetailProMaxMoney.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (detail != null) {
                        // read detail::proTrait
                        DetailProTrait = detail.getProTrait();
                    }
                    updateRegistration(5, DetailProTrait);

                    if (DetailProTrait != null) {
                        // read detail::proTrait.get()
                        DetailProTraitGet = DetailProTrait.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (detail != null) {
                        // read detail::proDbllc
                        DetailProDbllc = detail.getProDbllc();
                    }
                    updateRegistration(6, DetailProDbllc);

                    if (DetailProDbllc != null) {
                        // read detail::proDbllc.get()
                        DetailProDbllcGet = DetailProDbllc.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (detail != null) {
                        // read detail::proDtgzl
                        DetailProDtgzl = detail.getProDtgzl();
                    }
                    updateRegistration(7, DetailProDtgzl);

                    if (DetailProDtgzl != null) {
                        // read detail::proDtgzl.get()
                        DetailProDtgzlGet = DetailProDtgzl.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (detail != null) {
                        // read detail::proMaxTime
                        DetailProMaxTime = detail.getProMaxTime();
                    }
                    updateRegistration(8, DetailProMaxTime);

                    // maxTimeGet stays null when the model or proMaxTime is null.
                    if (DetailProMaxTime != null) {
                        // read detail::proMaxTime.get()
                        maxTimeGet = DetailProMaxTime.get();
                    }
                    // read (detail::proMaxTime.get() + @string/time_unit)
                    maxTimeGetExTvMaxTimeAndroidStringTimeUnit = (maxTimeGet) + (tvMaxTime.getResources().getString(R.string.time_unit));
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (detail != null) {
                        // read detail::proHkfs
                        DetailProHkfs = detail.getProHkfs();
                    }
                    updateRegistration(9, DetailProHkfs);

                    if (DetailProHkfs != null) {
                        // read detail::proHkfs.get()
                        DetailProHkfsGet = DetailProHkfs.get();
                    }
            }
            // A single read of proName feeds both name views written below.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (detail != null) {
                        // read detail::proName
                        DetailProName = detail.getProName();
                    }
                    updateRegistration(10, DetailProName);

                    if (DetailProName != null) {
                        // read detail::proName.get()
                        DetailProNameGet = DetailProName.get();
                    }
            }
        }
        // Each write block tests the same mask as the read block that produced its value, so a
        // view is set only when its own field, the model or the refresh bit changed. A local left
        // null because its block was skipped is therefore never written.
        if ((dirtyFlags & 0x1c00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName1, DetailProNameGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName2, DetailProNameGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHkfs, DetailProHkfsGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDtgzl, DetailProDtgzlGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDbllc, DetailProDbllcGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // A null listener, from a null model, removes any click handler the buttons had
            // before.
            this.btnApply.setOnClickListener(applyClickListenerOnProductApplyVm);
            this.btnTel.setOnClickListener(detailOnProductTelVmAndroidDatabindingViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxMoney, DetailProMaxMoneyGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // The text is the combined value built from proMaxTime and time_unit, not the raw
            // field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxTime, maxTimeGetExTvMaxTimeAndroidStringTimeUnit);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRate, DetailProRateGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrait, DetailProTraitGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTj, DetailProTjGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDbfs, DetailProDbfsGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // tvBankTel shows proPeople, using the same 0x1802 mask as the proPeople read block.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankTel, DetailProPeopleGet);
        }
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The view is inflated into or beside root as
        // attachToRoot says, and DataBindingUtil returns the binding it builds for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Also uses the default component, but inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and bound directly through bind, which checks
        // the root tag.
        return bind(inflater.inflate(R.layout.activity_product_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/activity_product_detail_0". Any other
        // view, including one with a null tag, is rejected with a RuntimeException before a
        // binding is built.
        if (!"layout/activity_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductDetailBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.raltalio.lytong.coo.vm.BankProductVm value;
        /**
         * The same instance is reused for each new model. Returning null for a null model is what
         * keeps onClick from running with no model.
         */
        public OnClickListenerImpl1 setValue(com.raltalio.lytong.coo.vm.BankProductVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the model from the last setValue; it is only non-null while the listener is
            // attached.
            this.value.onProductTel(arg0); 
        }
    }
    /**
     * Forwards clicks on btnApply to the model's onProductApply, passing the clicked view, and is
     * reused across models in the same way.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.raltalio.lytong.coo.vm.BankProductVm value;
        public OnClickListenerImpl setValue(com.raltalio.lytong.coo.vm.BankProductVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This is reached only while the listener is attached, which needs a non-null value.
            this.value.onProductApply(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail.proTj
        flag 1 (0x2L): detail.proPeople
        flag 2 (0x4L): detail.proRate
        flag 3 (0x8L): detail.proDbfs
        flag 4 (0x10L): detail.proMaxMoney
        flag 5 (0x20L): detail.proTrait
        flag 6 (0x40L): detail.proDbllc
        flag 7 (0x80L): detail.proDtgzl
        flag 8 (0x100L): detail.proMaxTime
        flag 9 (0x200L): detail.proHkfs
        flag 10 (0x400L): detail.proName
        flag 11 (0x800L): detail
        flag 12 (0x1000L): null
    flag mapping end*/
}
