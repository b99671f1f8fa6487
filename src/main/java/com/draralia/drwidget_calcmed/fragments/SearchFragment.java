/*
 * Lets the user filter a list of groups loaded once from the database, shows the matches in a list
 * view, and remembers the last query across screens. Typing in the edit text, the search button
 * and the toolbar search view all lead to doSearch. doSearch turns an empty query into null and
 * hands off to showData. showData narrows the previous results when the new query extends the old
 * one, and otherwise restarts from the full table, then filters through searchForGroups and
 * rebuilds the adapter. onResume and onCreateOptionsMenu replay the stored query, the INN switch
 * value from the last build and the saved scroll row.
 */
package com.draralia.drwidget_calcmed.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;

import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.draralia.drwidget_calcmed.CalcActivity;
import com.draralia.drwidget_calcmed.QueryListener;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.data.CalcUtils;
import com.draralia.drwidget_calcmed.data.DB;
import com.draralia.drwidget_calcmed.data.Group;
import com.draralia.drwidget_calcmed.data.GroupAdapter;
import com.draralia.drwidget_calcmed.data.QueryMode;
import com.draralia.drwidget_calcmed.databinding.SearchFragmentBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class SearchFragment extends BaseFragment {
    private static final String POSITION_KEY = "POSITION_KEY";

    /**
     * Current result list and the base for the next narrowing search. It starts as the same list
     * object as originalData, and each showData call replaces it with a new list rather than
     * changing it in place.
     */
    private ArrayList<Group> searchResult;
    /**
     * Full table loaded in onCreate; after that the code here only reads it, so a reset can point
     * searchResult back at it without copying.
     */
    private final ArrayList<Group> originalData = new ArrayList<>(0);
    /**
     * Group ids fetched in onCreate and handed to every GroupAdapter that showSearchResults
     * builds.
     */
    private final Set<Integer> specialGids = new HashSet<>();
    private boolean innSettingsOnLastSearch; // Сохраняет последнее принятое значение, после которого произошла сборка данных для отображения

    private SearchFragmentBinding binding;
    /**
     * Row index restored from saved state and applied by showSearchResults to every new adapter;
     * it stays 0 when nothing was saved.
     */
    private int position = 0;

    private SearchView mSearchView;
    private String forceSearchString;
    /**
     * Filter used by the last showData call (null for an empty query); it drives incremental
     * narrowing and decides whether Back clears the query or leaves.
     */
    private String previousSearchQuery = null;

    /**
     * The no-argument constructor supplies an empty bundle, while the other constructor may pass
     * null, which onResume checks for.
     */
    private final Bundle extras;

    public SearchFragment() {
        super();
        this.extras = new Bundle();
        // Makes the host call onCreateOptionsMenu and onPrepareOptionsMenu here, which set up the
        // toolbar search view.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void init() {
        DB.getInstance(getActivity());

        final EditText textEdit = binding.textEdit;

        setEditTextOptions(textEdit);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding is already set when init attaches the text watcher.
        this.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = SearchFragmentBinding.inflate(inflater);

        // Clearing the text fires the text watcher; when search-as-you-type is on, that searches
        // with an empty query and so shows the full table.
        binding.hideBtn.setOnClickListener(v -> {
            binding.textEdit.setText("");
            forceSearchString = null;
        });

        // Counts as a submit, so results are shown and the prompt list is hidden even without an
        // exact INN match.
        binding.searchBtn.setOnClickListener(v -> doSearch(binding.textEdit.getText().toString(), true));

        return binding.getRoot();
    }

    public SearchFragment(Bundle extras) {
        super();
        this.extras = extras;
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // Remembered so onResume can tell whether the INN switch changed since the results
            // were built; the default matches every other read of this key.
            innSettingsOnLastSearch = sharedPreferences.getBoolean("search_inINN", true);

            // всю табличку один раз спокойно грузим
            originalData.addAll(DB.getInstance(getActivity()).loadData(getActivity(), QueryMode.createAll()));
            // Same list object, not a copy; see searchResult.
            searchResult = originalData;
            specialGids.addAll(DB.getInstance(getActivity()).getSpecialGids(getActivity()));
        }
        forceSearchString = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back in onRestoreFragmentState, so a recreated fragment reopens the list at the
        // same row.
        final int firstVisiblePosition = binding.listViewGroups.getFirstVisiblePosition();
        outState.putInt(POSITION_KEY, firstVisiblePosition);
    }

    @Override
    protected void onRestoreFragmentState(Bundle savedInstanceState) {
        super.onRestoreFragmentState(savedInstanceState);

        position = savedInstanceState.getInt(POSITION_KEY, 0);
        if (getActivity() != null)
            ((NavigateActivity) getActivity()).hideInvisibleSections(((NavigateActivity) getActivity()).getCurrentLevel(false));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Each time the menu is prepared for this screen, search and add-drug are shown and the
        // calc item is hidden.
        menu.findItem(R.id.search).setVisible(true);
        menu.findItem(R.id.noDrugButt).setVisible(true);
        menu.findItem(R.id.noCalcButt).setVisible(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        final MenuItem noDrugButtonItem = menu.findItem(R.id.noDrugButt);
        noDrugButtonItem.setVisible(true);
        // Opens the add-drug screen; returning false leaves the click unconsumed.
        noDrugButtonItem.setOnMenuItemClickListener(menuItem -> {
            if (getActivity() != null)
                ((NavigateActivity) getActivity()).navigate(new AddDrugFragment(), NavigationLevel.SECOND_FULL_SCREEN);
            return false;
        });

        // Search
        final MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchMenuItem.setVisible(true);

        mSearchView = (SearchView) searchMenuItem.getActionView();
        // The listener's submit flag is passed through, so pressing enter counts as a submit in
        // showData.
        final QueryListener queryListener = new QueryListener(getActivity()) {
            @Override
            public void afterTextChangedDelayed(String query) {
                // The search view collapsing while another screen opens sends empty text to a
                // screen that has already lost its activity.
                if (isResumed()) doSearch(query, this.getIsSubmit());
            }
        };
        setupSearchView(mSearchView, queryListener);

        // Expands the field, then takes and drops focus and hides the keyboard, so the search view
        // is open without the keyboard popping up.
        mSearchView.setIconified(false);
        mSearchView.requestFocus();
        mSearchView.clearFocus();

        Utils.hideKeyboard(mSearchView, getActivity());

        // A stored query is submitted (second argument true), which runs a search through the
        // listener and restores the last results. Posted, so it comes after the rebuilt menu
        // gives the search view back its old (empty) text.
        if (!CalcUtils.getLastSearch(requireContext()).isEmpty()) {
            final String lastSearch = CalcUtils.getLastSearch(requireContext());
            searchMenuItem.expandActionView();
            mSearchView.post(() -> mSearchView.setQuery(lastSearch, true));
        }
    }

    private static void setupSearchView(SearchView searchView, QueryListener queryListener) {
        searchView.setQueryHint(searchView.getContext().getString(R.string.hint_group));
        searchView.setOnQueryTextListener(queryListener);
        searchView.setIconified(false);
        searchView.requestFocus();
    }

    @Override
    public void onStop() {
        super.onStop();

        final CalcActivity activity = (CalcActivity) getActivity();
        if ((activity != null) && activity.getActivityBinding().slidingLayout.isPaneVisible())
            // Collapse the sliding pane when the fragment stops
            ((CalcActivity) getActivity()).getActivityBinding().slidingLayout.collapsePane();
    }

    @Override
    public void onResume() {
        super.onResume();

        final NavigateActivity activity = (NavigateActivity) getActivity();
        if (activity != null)
            activity.showNavigationAsArrow(false);

        // Same key and default as in onCreate.
        final boolean inn = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("search_inINN", true);
        if (innSettingsOnLastSearch == inn) {
            // Если настройки поиска не менялись, принимаем последний, сохраненный запрос
            // Other search settings may have changed, so the stored query is searched over the full table.
            resetSearchData();
            // With a FORCE_SEARCH extra, the stored query is shown first and the extra is then
            // typed into the edit text, whose watcher searches for it if it differs from the
            // stored query.
            if (extras != null && extras.getString("FORCE_SEARCH") != null) {
                Log.d("WIDGET_INFO", "onResume (force) -> showData");
                forceSearchString = extras.getString("FORCE_SEARCH");
                showData(CalcUtils.getLastSearch(requireContext()), true);
                forceSearch(forceSearchString);
            }
            // Переход после возврата со второго окна
            if ((CalcUtils.getLastSearch(requireContext()) != null) && (!CalcUtils.getLastSearch(requireContext()).isEmpty())) {
                Log.d("WIDGET_INFO", "onResume (window return) -> showData");
                showData(CalcUtils.getLastSearch(requireContext()), true);
            }
            if (CalcUtils.getPopSV(requireContext()) && mSearchView != null)
                mSearchView.setIconified(false);
            if (mSearchView != null) {
                mSearchView.setIconified(false);
                mSearchView.requestFocus();
                mSearchView.clearFocus();

                Utils.hideKeyboard(mSearchView, activity);
            }
        } else {
            // Настройки поиска по МНН изменились: сбрасываем запрос
            forceSearch("");
            // Stored after clearing, so the next onResume with the same setting takes the replay
            // branch.
            innSettingsOnLastSearch = inn;
        }
    }

    public void onBackPressed() {
        // Первое нажатие "назад" очищает непустой запрос, иначе выполняется обычный возврат
        if (CalcUtils.checkSearch(requireContext()) ||
                (previousSearchQuery == null || previousSearchQuery.isEmpty())
        ) {
            CalcUtils.disableSearch(requireContext());
            super.onBackPressed();
            return;
        }

        forceSearch("");
    }

    private void forceSearch(String search) {
        // When the text would equal the stored query nothing changes, so no repeated search runs;
        // otherwise setting the text fires the watcher, and the cursor is moved to the end.
        if (!StringUtils.equals(search, CalcUtils.getLastSearch(requireContext()))) {
            if (search != null) {
                binding.textEdit.setText(search);
                binding.textEdit.setSelection(binding.textEdit.getText().toString().length());
            }
        }
    }

    private void setEditTextOptions(EditText textEdit) {
        textEdit.setSingleLine();
        textEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches as you type only while the search_onKeyDown switch is on (default on),
                // and hides the keyboard after each change.
                if (PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("search_onKeyDown", true)) {
                    String query = s.toString();
                    doSearch(query, false);

                    Utils.hideKeyboard(binding.getRoot(), getActivity());
                }
            }
        });
        // Set after the watcher is added, so restoring the stored query also runs its search when
        // search-as-you-type is on.
        textEdit.setText(CalcUtils.getLastSearch(requireContext()));
    }

    private void doSearch(String filter, boolean isSubmit) {
        Log.d("WIDGET_INFO", "doSearch -> showData");
        // Empty text becomes null, so showData resets to the full table and shows every group.
        if (filter.isEmpty())
            // пустой запрос: показываем все группы
            showData(null, isSubmit);
        else
            // иначе покажем группы
            showData(filter, isSubmit);
    }

    private void resetSearchData() {
        searchResult = originalData;
    }

    private void showData(final String filter, boolean isSubmit) {
        try {
            // Предыдущие результаты используются, пока новый запрос продолжает предыдущий
            if ((filter == null) || ((previousSearchQuery != null) && (!filter.startsWith(previousSearchQuery)))) {
                // For example, after "asp" the query "aspi" filters the "asp" results, while "as"
                // or an empty query restarts from the full table; a non-null filter after a null
                // previous query keeps the current list, which is then the full table.
                resetSearchData();
            }

            ArrayList<Group> groups_new = new ArrayList<>();
            final Set<String> founded = new HashSet<>();

            Boolean exactMatchFound = false;

            // An empty string (possible from a stored query in onResume) also skips filtering and
            // keeps the current list.
            if (filter != null && !filter.isEmpty())
                exactMatchFound = searchForGroups(searchResult, groups_new, founded, filter);
            else
                groups_new = searchResult;

            Log.i("WIDGET_INFO", String.format("showData (filter: %s, searchResult.size: %d)", filter, searchResult.size()));

            // Запоминаем запрос; пустой фильтр сохраняется, только если строка SearchView пуста
            if (filter != null || (mSearchView != null && mSearchView.getQuery().toString().isEmpty())) {
                if (getContext() != null)
                    CalcUtils.commitLastSearch(getContext(), filter);
            }

            // Empty queries, exact INN matches and submits refresh the list and hide the prompt
            // list; other typed queries refresh the list but leave the prompt list as it is.
            if (filter == null || exactMatchFound || isSubmit) {
                showSearchResults(groups_new);
                binding.listViewPrompts.setVisibility(View.GONE);
            } else {
                if (!filter.isEmpty())
                    showSearchResults(groups_new);
            }
            // Saved last, so the next call can tell whether it extends this query.
            previousSearchQuery = filter;
            searchResult = groups_new;
        } catch (SQLiteException e) {
            showError();
        }
    }

    private void showError() {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.error))
                .setMessage(getString(R.string.appWillBeClosed))
                .setNeutralButton(getString(R.string.ok), (dialog, which) -> {
                    // Clears the stored query, so the failing search is not replayed on the next
                    // resume.
                    CalcUtils.commitLastSearch(requireContext(), null);
                })
                .show();
    }

    private void showSearchResults(final ArrayList<Group> listGr) {
        // A new adapter is built on each call, and the saved row is reapplied each time.
        final GroupAdapter ga = new GroupAdapter(getActivity(), listGr, specialGids);

        // Установка адаптера
        binding.listViewGroups.setAdapter(ga);

        ga.notifyDataSetChanged();
        binding.listViewGroups.setSelection(position);
    }

    private void setSearchIcon() {
        // Скрывает кнопку поиска
        binding.searchBtn.setVisibility(View.GONE);
    }

    private Boolean searchForGroups(ArrayList<Group> dataIn, ArrayList<Group> dataOut, Set<String> foundedInn, String filter) {
        Log.i("WIDGET_INFO", String.format("searchForDrug %s", filter));
        ArrayList<Group> newData = new ArrayList<>();
        Set<String> foundedInn_tmp = new HashSet<>();

        // For example, " Ibu + " becomes "ibu +" and then "ibu", so a query ending in '+' matches
        // like one without it.
        filter = filter.toLowerCase().trim();
        while (filter.endsWith("+")) filter = StringUtils.removeEnd(filter, "+").trim();

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        final boolean searchInNames = sharedPreferences.getBoolean("search_inNames", true);
        final boolean searchInInn = sharedPreferences.getBoolean("search_inINN", true);
        final boolean searchInATC = sharedPreferences.getBoolean("search_inATC", false);
        final boolean searchInCompany = sharedPreferences.getBoolean("search_inCompany", false);

        // True when any group's INN equals the cleaned filter while INN search is on; showData
        // uses it to decide whether to refresh the list.
        boolean exactInnMatchFound = false;
        for (final Group grDrug : dataIn) {
            final String grDrugInnLower = grDrug.getInn().toLowerCase();
            if (searchInInn && grDrugInnLower.equals(filter))
                exactInnMatchFound = true;

            final String grDrugNameLower = grDrug.getName().toLowerCase();

            // A group matches when an enabled field's lowercased value starts with the filter; INN
            // is tried only when name, ATC and company all fail.
            if ((searchInNames && grDrugNameLower.startsWith(filter))
                    || (searchInATC && grDrug.getAtc().toLowerCase().startsWith(filter))
                    || (searchInCompany && grDrug.getCompany().toLowerCase().startsWith(filter))) {
                newData.add(grDrug);
            } else if (searchInInn) {
                // Группы с уже найденным МНН добавляются сразу
                if (grDrugInnLower.startsWith(filter) || foundedInn_tmp.contains(grDrugInnLower)) {
                    newData.add(grDrug);
                    foundedInn_tmp.add(grDrugInnLower);
                } else {
                    // Составные МНН ищутся по каждому компоненту
                    String[] grDrugInnWords = grDrugInnLower.split(".\\+.");
                    for (String grDrugInnWord : grDrugInnWords) {
                        if (grDrugInnWord.trim().startsWith(filter)) {
                            newData.add(grDrug);
                            foundedInn_tmp.add(grDrugInnLower);
                            break;
                        }
                    }
                }
            }
        }

        // Matches are only appended to dataOut here; dataIn is only read, so the caller's previous
        // list stays intact.
        dataOut.addAll(newData);
        foundedInn.addAll(foundedInn_tmp);
        return exactInnMatchFound;
    }
}
