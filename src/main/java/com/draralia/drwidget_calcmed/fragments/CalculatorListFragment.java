/*
 * Lists the calculators through CalcAdapter and filters them from the toolbar search. Each query
 * is stored with CalcUtils, so the next menu build can restore and resubmit it. onViewCreated
 * creates the adapter before onResume requests the menu, so the search listener built in
 * onCreateOptionsMenu finds it set. The menu also shows entries that open the missing-calculator
 * form and the chronological list, both at SECOND_FULL_SCREEN level.
 */
package com.draralia.drwidget_calcmed.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.draralia.drwidget_calcmed.QueryListener;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.data.CalcAdapter;
import com.draralia.drwidget_calcmed.data.CalcUtils;
import com.draralia.drwidget_calcmed.databinding.CalculatorsFragmentBinding;

public class CalculatorListFragment extends BaseFragment {

    /**
     * Replaced on each view creation; doSearch reads this field each time, so a query always
     * filters the current list.
     */
    private CalcAdapter adapter;
    private CalculatorsFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated against the container without attaching, since the fragment manager attaches
        // the returned view.
        binding = CalculatorsFragmentBinding.inflate(inflater, container, false);

        // Marks this as a top-level screen by hiding the sections for NavigationLevel.FIRST.
        if (getActivity() != null) {
            ((NavigateActivity)getActivity()).hideInvisibleSections(NavigationLevel.FIRST);
        }

        return binding.getRoot();
    }

    private static void doSearch(Context ctx, String query, CalcAdapter adapter) {
        // Any query is stored after filtering, an empty one included, which is why the listener
        // below guards the call.
        adapter.getFilter().filter(query);
        CalcUtils.commitLastSearchCalc(ctx, query);
    }

    private static void setupSearchView(SearchView searchView, QueryListener queryListener) {
        final Context ctx = searchView.getContext();
        searchView.setQueryHint(ctx.getString(R.string.hint_group));
        searchView.setOnQueryTextListener(queryListener);
        // Starts collapsed; onCreateOptionsMenu expands the field right after this returns.
        searchView.setIconified(true);
        searchView.requestFocus();
    }

    private void loadCalculators() {
        // A new adapter starts unfiltered, and any earlier filter comes back only through the
        // restored query.
        adapter = new CalcAdapter((NavigateActivity) getActivity());
        binding.listViewCalculators.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        MenuItem noCalcButton = menu.findItem(R.id.noCalcButt);
        // Both entries are switched on here, because the add-item screens hide the missing-item
        // entries in their menus.
        noCalcButton.setVisible(true);
        MenuItem chronoCalkButt = menu.findItem(R.id.chronoCalcs);
        chronoCalkButt.setVisible(true);

        noCalcButton.setOnMenuItemClickListener(menuItem -> {
            if (getActivity() != null) {
                ((NavigateActivity) getActivity()).navigate(new AddCalcFragment(), NavigationLevel.SECOND_FULL_SCREEN);
            }
            // Returning false leaves the click unconsumed, so the menu's normal item handling
            // still runs after the navigation.
            return false;
        });

        chronoCalkButt.setOnMenuItemClickListener(menuItem -> {
            if (getActivity() != null) {
                ((NavigateActivity) getActivity()).navigate(new ChronoCalculatorListFragment(), NavigationLevel.SECOND_FULL_SCREEN);
            }
            return false;
        });

        MenuItem searchItem = menu.findItem(R.id.search);
        // The action view can be null, so all search setup below is skipped in that case.
        final SearchView searchView = (SearchView) searchItem.getActionView();

        QueryListener queryListener = new QueryListener(getActivity()) {
            @Override
            public void afterTextChangedDelayed(String newText) {
                // The search view collapsing while another screen opens sends empty text, which must
                // not replace the stored filter.
                if (isResumed()) doSearch(CalculatorListFragment.this.getActivity(), newText, adapter);
            }
        };

        if (searchView != null) {
            setupSearchView(searchView, queryListener);
            // Expanding, focusing, then clearing focus and hiding the keyboard leaves the field
            // open with no keyboard showing.
            searchView.setIconified(false);
            searchView.requestFocus();
            searchView.clearFocus();
            Utils.hideKeyboard(searchView, getActivity());
            // restore the last search, if any
            if (!CalcUtils.getLastSearchCalc(requireContext()).isEmpty()) {
                final String searchedCalculator = CalcUtils.getLastSearchCalc(requireContext());
                // The action view is expanded first so the restored text has a visible field to
                // fill.
                searchItem.expandActionView();
                // Passing true submits the restored query to the listener, not just fills the
                // field. Posted, so it comes after the rebuilt menu gives the field its old text.
                searchView.post(() -> searchView.setQuery(searchedCalculator, true));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the view exists, because the adapter is attached to the list in the binding.
        loadCalculators();
    }

    @Override
    public void onResume() {
        super.onResume();

        NavigateActivity activity = (NavigateActivity) getActivity();
        if (activity != null) {
            // As a top-level screen, the drawer is shown and the arrow is turned off.
            activity.showNavigationDrawer(true);
            activity.showNavigationAsArrow(false);
        }

        // Requests the menu, which runs onCreateOptionsMenu once the adapter above exists.
        setHasOptionsMenu(true);
    }
}
