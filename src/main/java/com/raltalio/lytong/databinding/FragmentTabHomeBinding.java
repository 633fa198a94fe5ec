/*
 * Connects the fragment_tab_home layout to one HomeVm: its newsNote string becomes the text of
 * newsNoteTv, and its newsIds string becomes that view's tag. Both are ObservableFields watched in
 * slots 0 and 1. A change in one of them, a new view model or invalidateAll sets a bit in
 * mDirtyFlags, and executeBindings refreshes only the matching part. The ViewPager and
 * RecyclerView are located by id and exposed as public fields with no bound values.
 */
package com.raltalio.lytong.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltalio.lytong.BR;
import com.raltalio.lytong.R;

public class FragmentTabHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ViewPager and RecyclerView have ids but no expressions, so they take slots 2 and 3 and
     * keep their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.news_ad_viewpager, 2);
        sViewsWithIds.put(R.id.news_recycler, 3);
    }

    @NonNull
    public final ViewPager newsAdViewpager;
    @NonNull
    public final android.widget.TextView newsNoteTv;
    @NonNull
    public final RecyclerView newsRecycler;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.raltalio.lytong.main.vm.HomeVm mTabhome;

    // 刷新绑定的标记
    private long mDirtyFlags = -1L;

    public FragmentTabHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 2 observed fields and 4 mapped views. Slot 1 is newsNoteTv, whose tag is
        // cleared here and later set to the newsIds value.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) (bindings[0]));
        this.mboundView0.setTag(null);
        this.newsAdViewpager = ((ViewPager) (bindings[2]));
        this.newsNoteTv = ((android.widget.TextView) (bindings[1]));
        this.newsNoteTv.setTag(null);
        this.newsRecycler = ((RecyclerView) (bindings[3]));
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags are 0x1 newsNote, 0x2 newsIds, 0x4 view model replaced and 0x8 full
     * refresh. Masks 0xd and 0xe both include 0x4 and 0x8, so either of those bits refreshes
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (BR.tabhome == variableId) {
            setTabhome(((com.raltalio.lytong.main.vm.HomeVm) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x4, which matches both masks, so the next pass reads both fields from the new model.
     * With null, both the tag and the text become null.
     */
    public void setTabhome(@Nullable com.raltalio.lytong.main.vm.HomeVm Tabhome) {
        this.mTabhome = Tabhome;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tabhome);
        super.requestRebind();
    }

    @Nullable
    public com.raltalio.lytong.main.vm.HomeVm getTabhome() {
        return mTabhome;
    }

    /**
     * Slot 0 is newsNote and slot 1 is newsIds, matching updateRegistration in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTabhomeNewsNote(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1:
                return onChangeTabhomeNewsIds(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeTabhomeNewsNote(android.databinding.ObservableField<java.lang.String> TabhomeNewsNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x2 only for BR._all, so just the tag is refreshed on the next pass.
     */
    private boolean onChangeTabhomeNewsIds(android.databinding.ObservableField<java.lang.String> TabhomeNewsIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock before reading any values. Example:
     * newsNote.set(...) gives dirty 0x1. Masks 0xf and 0xd match but 0xe does not, so only the
     * text is re-read and set, while the tag keeps its old newsIds value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> tabhomeNewsIds = null;
        android.databinding.ObservableField<java.lang.String> tabhomeNewsNote = null;
        com.raltalio.lytong.main.vm.HomeVm tabhome = mTabhome;
        java.lang.String tabhomeNewsIdsGet = null;
        java.lang.String tabhomeNewsNoteGet = null;



        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (tabhome != null) {
                    // read tabhome.newsNote
                    tabhomeNewsNote = tabhome.getNewsNote();
                }
                updateRegistration(0, tabhomeNewsNote);


                if (tabhomeNewsNote != null) {
                    // read tabhome.newsNote.get()
                    tabhomeNewsNoteGet = tabhomeNewsNote.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (tabhome != null) {
                    // read tabhome.newsIds
                    tabhomeNewsIds = tabhome.getNewsIds();
                }
                updateRegistration(1, tabhomeNewsIds);


                if (tabhomeNewsIds != null) {
                    // read tabhome.newsIds.get()
                    tabhomeNewsIdsGet = tabhomeNewsIds.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The view's tag holds the newsIds string, so code reading newsNoteTv's tag gets that
            // string, or null when there is no model.
            this.newsNoteTv.setTag(tabhomeNewsIdsGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newsNoteTv, tabhomeNewsNoteGet);
        }
    }

    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return ((FragmentTabHomeBinding) (android.databinding.DataBindingUtil.<FragmentTabHomeBinding>inflate(inflater, R.layout.fragment_tab_home, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_tab_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTabHomeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabHomeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries the fragment_tab_home layout tag.
        if (!"layout/fragment_tab_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTabHomeBinding(bindingComponent, view);
    }
}
