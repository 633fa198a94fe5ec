/*
 * Fragment base whose loadData runs at most once per view lifetime. Two flags track whether a view
 * exists and whether it has loaded, and both onViewCreated and setUserVisibleHint lead into
 * firstLoad. onDestroyView resets both flags, so a recreated view loads again.
 */
package com.jalderio.mbase.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Once its view exists, initData then initEvent run; loadData runs when the fragment is first
 * shown to the user (at once when lazy loading is off).
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;

    private boolean mIsViewCreated = false;

    private boolean mIsLoaded = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setRootView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewCreated = true;
        initData();
        initEvent();
        // With lazy loading on, a fragment created off screen (hint false) waits here. A later
        // setUserVisibleHint(true) then triggers the load.
        if (!BaseSetting.isLazyLoad || getUserVisibleHint()) {
            firstLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists. In that case mIsViewCreated is false and
        // onViewCreated makes the call instead.
        if (isVisibleToUser && mIsViewCreated) {
            firstLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsViewCreated = false;
        mIsLoaded = false;
    }

    private void firstLoad() {
        // Swiping away and back sends true again, but mIsLoaded is still true, so loadData is not
        // repeated until the view is destroyed.
        if (!mIsLoaded) {
            mIsLoaded = true;
            loadData();
        }
    }

    @NonNull
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView");
        }
        return view;
    }

    public abstract View setRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initEvent();

    public abstract void loadData();
}
