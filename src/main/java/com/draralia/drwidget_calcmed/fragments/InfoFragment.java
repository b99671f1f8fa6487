package com.draralia.drwidget_calcmed.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.weldanor.libdrwidgetseries.fragments.AboutSectionFragment;
import com.weldanor.utils.db.embeded.UpdateService;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.draralia.drwidget_calcmed.R;

/**
 * About screen that registers itself as its own navigation and unknown-button listener in
 * onCreate. On each resume it hides sections by the current navigation level, and when a fragment
 * is passed to callback it opens that fragment at the SECOND level with the arrow icon off.
 */
public class InfoFragment extends AboutSectionFragment implements UpdateService.Callback<BaseFragment>{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnNavigateListener(this);
        setOnUnknownButtonListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume; onCreateOptionsMenu then hides the search item.
        setHasOptionsMenu(true);
        NavigateActivity activity = (NavigateActivity) getActivity();
        if (activity != null) {
            activity.showNavigationAsArrow(false);
            // Any level other than FIRST_BACKABLE hides the SECOND-level sections; FIRST_BACKABLE
            // hides its own.
            if(activity.getCurrentLevel(false) != NavigationLevel.FIRST_BACKABLE) {
                activity.hideInvisibleSections(NavigationLevel.SECOND);
            } else {
                activity.hideInvisibleSections(NavigationLevel.FIRST_BACKABLE);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.findItem(R.id.search).setVisible(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void callback(BaseFragment fragment) {
        // Navigation runs first, then the arrow is turned off; getActivity is assumed to be a
        // NavigateActivity.
        getActivityBase().navigate(fragment, NavigationLevel.SECOND);
        ((NavigateActivity) getActivity()).showNavigationAsArrow(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
