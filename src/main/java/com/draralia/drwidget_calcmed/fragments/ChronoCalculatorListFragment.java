/*
 * Shows every calculator from CalcAdapter.calculators through ChronoCalcAdapter, ordered by
 * release date from newest, then by label. The list is rebuilt on each onResume and scrolled to
 * position. That field is saved as the first visible row in onSaveInstanceState and read back in
 * onRestoreFragmentState. The menu hides search, and navigation hides sections at
 * SECOND_FULL_SCREEN level and shows the arrow.
 */
package com.draralia.drwidget_calcmed.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.data.CalcAdapter;
import com.draralia.drwidget_calcmed.data.ChronoCalcAdapter;
import com.draralia.drwidget_calcmed.databinding.ChronoCalculatorFragmentBinding;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ChronoCalculatorListFragment extends BaseFragment {

    private static final String POSITION_KEY = "POSITION_KEY";
    private ChronoCalculatorFragmentBinding binding;
    /**
     * Refilled in place on every load and then passed to the adapter.
     */
    ArrayList<CalcAdapter.CalculatorRef> calcsList = new ArrayList<>();
    /**
     * Row to scroll to; it stays 0 (the top) unless a saved state restores it.
     */
    private int position = 0;

    public ChronoCalculatorListFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = ChronoCalculatorFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void loadCalculators() {
        // Clearing first stops repeated resumes from adding the calculators twice.
        calcsList.clear();
        CalcAdapter.CalculatorRef[] calculators = CalcAdapter.calculators;
        calcsList.addAll(Arrays.asList(calculators));

        sortCalcsByDateAndName(calcsList);

        ChronoCalcAdapter adapter = new ChronoCalcAdapter(getActivity(), calcsList);
        binding.listViewGroups.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Applied after the adapter is set, so the restored row exists in the list.
        binding.listViewGroups.setSelection(position);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menu.findItem(R.id.search).setVisible(false);

        NavigateActivity activity = (NavigateActivity) getActivity();
        if (activity != null) {
            activity.hideInvisibleSections(NavigationLevel.SECOND_FULL_SCREEN);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        NavigateActivity activity = (NavigateActivity) getActivity();

        loadCalculators();

        if (activity != null) {
            activity.showNavigationDrawer(true);
            activity.showNavigationAsArrow(true);
        }

        setHasOptionsMenu(true);
    }

    // newest release date first, then by label
    private void sortCalcsByDateAndName(ArrayList<CalcAdapter.CalculatorRef> calcsList) {
        // Passing the second item first reverses the comparison, so larger release-date text sorts
        // ahead of smaller.
        Collections.sort(calcsList, (calculatorRef1, calculatorRef2) -> {
            Collator collator1 = Collator.getInstance(Utils.PL);
            // TERTIARY strength tells apart case and accent differences, so fewer pairs compare
            // equal.
            collator1.setStrength(Collator.TERTIARY);
            int cmpReleaseDate = collator1.compare(calculatorRef2.getReleaseDate(), calculatorRef1.getReleaseDate());

            if (cmpReleaseDate == 0) {
                // Ties are broken by label text in ascending order; getString needs the fragment
                // to be attached while sorting.
                return collator1.compare(getString((calculatorRef1.getLabelId())), getString((calculatorRef2.getLabelId())));
            }

            return cmpReleaseDate;
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the first visible row is kept, not its pixel offset, so the list comes back aligned
        // to that row's top.
        outState.putInt(POSITION_KEY, binding.listViewGroups.getFirstVisiblePosition());
    }

    @Override
    protected void onRestoreFragmentState(Bundle savedInstanceState) {
        super.onRestoreFragmentState(savedInstanceState);
        // Falls back to 0, the top of the list, when the key is absent.
        position = savedInstanceState.getInt(POSITION_KEY, 0);
    }
}
