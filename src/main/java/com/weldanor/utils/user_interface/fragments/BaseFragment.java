package com.weldanor.utils.user_interface.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.weldanor.utils.user_interface.BaseActivity;
import com.weldanor.utils.user_interface.NavigateActivity;

/**
 * Screen shown by a NavigateActivity.
 */
public abstract class BaseFragment extends Fragment {

    public BaseFragment() {
        super();
    }

    public NavigateActivity getActivityBase() {
        return (NavigateActivity) getActivity();
    }

    /** Called by the activity on Back; goes one screen back. Overrides may handle Back first. */
    public void onBackPressed() {
        getActivityBase().navigateBack();
    }

    /**
     * Hook for the state saved in onSaveInstanceState, called with a non-null state from
     * onViewCreated, i.e. before a subclass fills its views after super.onViewCreated.
     */
    protected void onRestoreFragmentState(Bundle savedInstanceState) {
        // The base fragment keeps nothing of its own in the state.
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null)
            onRestoreFragmentState(savedInstanceState);
    }

    /** Shows the host's advert again, e.g. after setDrugForAdvert. */
    public void reloadAdvert() {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).reloadAdvert();
    }
}
