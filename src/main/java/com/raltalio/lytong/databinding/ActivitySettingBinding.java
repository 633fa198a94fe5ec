/*
 * Connects the activity_setting layout to one SetVm. A text view shows its appDesc, an editable
 * field shows and writes back its appComment, and a button calls its onSubmit. Setting the view
 * model, a change in one of its ObservableFields, or invalidateAll each ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose bits are set. Typing in the editable field flows the other way, through an inverse
 * listener into appComment, which in turn marks the comment bit dirty.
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

public class ActivitySettingBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no id-only views here, so mapBindings gets null for both
     * lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.Button appCommentSubmit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText tvAppComment;
    @NonNull
    public final android.widget.TextView tvAppDesc;
    // variables
    @Nullable
    private com.raltalio.lytong.guide.vm.SetVm mSet;
    /**
     * Click listener reused across passes. It is created on the first pass that has a non-null
     * view model and is then re-pointed at each new model instead of being allocated again.
     */
    private OnClickListenerImpl mSetOnSubmitAndroidViewViewOnClickListener;
    /**
     * Reverse direction of the comment binding: when the EditText text changes, this copies the
     * text into mSet.appComment. The view model is read once into a local so the null check and
     * the write see the same object. If either the view model or its appComment is null, the typed
     * text is not stored anywhere.
     */
    private android.databinding.InverseBindingListener tvAppCommentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSet.appComment.get()
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvAppComment);
            // localize variables for thread safety
            // mSet
            com.raltalio.lytong.guide.vm.SetVm set = mSet;
            // mSet != null
            boolean setJavaLangObjectNull = false;
            // mSet.appComment
            android.databinding.ObservableField<java.lang.String> setAppComment = null;



            setJavaLangObjectNull = (set) != (null);
            if (setJavaLangObjectNull) {




                setAppComment = set.getAppComment();

                setJavaLangObjectNull = (setAppComment) != (null);
                if (setJavaLangObjectNull) {




                    // Setting the field notifies its observers, including this binding through
                    // registration slot 1, so onChangeSetAppComment marks bit 0x2 and the next
                    // pass re-reads the comment.
                    setAppComment.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // 刷新绑定的标记
    private long mDirtyFlags = -1L;

    /**
     * Wraps an already inflated root. The 2 passed to the superclass is the number of observed
     * fields (slots 0 and 1 below), and mapBindings walks the view tree to collect 4 views into
     * the array by index. Tags on bound views are cleared after lookup, setRootTag ties this
     * binding to the root, and invalidateAll schedules the first full pass.
     */
    public ActivitySettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appCommentSubmit = ((android.widget.Button) (bindings[3]));
        this.appCommentSubmit.setTag(null);
        this.mboundView0 = ((android.widget.LinearLayout) (bindings[0]));
        this.mboundView0.setTag(null);
        this.tvAppComment = ((android.widget.EditText) (bindings[2]));
        this.tvAppComment.setTag(null);
        this.tvAppDesc = ((android.widget.TextView) (bindings[1]));
        this.tvAppDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags are 0x1 for appDesc changed, 0x2 for appComment changed, 0x4 for view
     * model replaced and 0x8 for full refresh. This assigns rather than ORs, because 0x8 alone
     * already matches every section mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the starting value -1 before the constructor's
     * invalidateAll replaces it with 0x8.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by a variable id. Only BR.set is accepted; any other id returns false
     * without touching the binding. The cast throws ClassCastException if the value is not a
     * SetVm.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.set == variableId) {
            setSet(((com.raltalio.lytong.guide.vm.SetVm) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before marking bit 0x4, so the pass that reads the bit sees the new model.
     * With 0x4 set, masks 0xd, 0xc and 0xe all match, so both fields are re-read, their observers
     * re-registered and the click listener re-pointed. Passing null makes both texts null and
     * removes the button's listener.
     */
    public void setSet(@Nullable com.raltalio.lytong.guide.vm.SetVm Set) {
        this.mSet = Set;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.set);
        super.requestRebind();
    }

    @Nullable
    public com.raltalio.lytong.guide.vm.SetVm getSet() {
        return mSet;
    }

    /**
     * Dispatches change callbacks by registration slot: slot 0 is appDesc and slot 1 is
     * appComment, matching the updateRegistration calls in executeBindings. Returning true tells
     * the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSetAppDesc(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1:
                return onChangeSetAppComment(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }

    /**
     * Only a fieldId equal to BR._all marks bit 0x1; any other id returns false, so no rebind is
     * requested.
     */
    private boolean onChangeSetAppDesc(android.databinding.ObservableField<java.lang.String> SetAppDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the comment field, marking bit 0x2, which selects only the 0xe section.
     */
    private boolean onChangeSetAppComment(android.databinding.ObservableField<java.lang.String> SetAppComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the dirty bits and clears them under the lock, so changes arriving during this
     * pass set fresh bits and cause another pass rather than being lost. Values are read and views
     * written only for matching masks. Example: typing sets appComment, giving dirty 0x2. Mask 0xe
     * matches, so the comment is re-read and pushed to the EditText, while 0xd and 0xc do not
     * match and the description and listener are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String setAppDescGet = null;
        com.raltalio.lytong.guide.vm.SetVm set = mSet;
        android.databinding.ObservableField<java.lang.String> setAppDesc = null;
        android.view.View.OnClickListener setOnSubmitAndroidViewViewOnClickListener = null;
        java.lang.String setAppCommentGet = null;
        android.databinding.ObservableField<java.lang.String> setAppComment = null;



        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (set != null) {
                    // read Set.appDesc
                    setAppDesc = set.getAppDesc();
                }
                // Called even when setAppDesc is null, so an observer left on a previous model's
                // field is dropped when the model changes or goes away.
                updateRegistration(0, setAppDesc);


                if (setAppDesc != null) {
                    // read Set.appDesc.get()
                    setAppDescGet = setAppDesc.get();
                }
            }
            // The listener is only rebuilt on a model change or full refresh. When set is null it
            // stays null, and the button loses its click listener below.
            if ((dirtyFlags & 0xcL) != 0) {

                if (set != null) {
                    // read (Set::onSubmit)
                    setOnSubmitAndroidViewViewOnClickListener = (((mSetOnSubmitAndroidViewViewOnClickListener == null) ? (mSetOnSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSetOnSubmitAndroidViewViewOnClickListener).setValue(set));
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (set != null) {
                    // read Set.appComment
                    setAppComment = set.getAppComment();
                }
                updateRegistration(1, setAppComment);


                if (setAppComment != null) {
                    // read Set.appComment.get()
                    setAppCommentGet = setAppComment.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.appCommentSubmit.setOnClickListener(setOnSubmitAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppComment, setAppCommentGet);
        }
        // The text watcher carrying the inverse listener is attached only on a full refresh (bit
        // 0x8), that is at construction or invalidateAll, and not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAppComment, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.tvAppCommentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppDesc, setAppDescGet);
        }
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return ((ActivitySettingBinding) (android.databinding.DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check applies to
        // the new view.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root's tag is the marker for activity_setting, so a binding is not
        // built over a different view tree.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }

    /**
     * Click handler bound to a view model. setValue returns null for a null model, so the caller
     * hands the button no listener; onClick forwards the clicked view to onSubmit.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.raltalio.lytong.guide.vm.SetVm value;

        public OnClickListenerImpl setValue(com.raltalio.lytong.guide.vm.SetVm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmit(arg0);
        }
    }
}
