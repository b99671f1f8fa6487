/*
 * Search box listener that sends both typing and submitting to afterTextChangedDelayed. isSubmit
 * is set before that call, so a subclass can read getIsSubmit inside it to know which one
 * happened. A submit also stores the query through commitLastSearch. Both handlers return false,
 * so SearchView still performs its default action.
 */
package com.draralia.drwidget_calcmed;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

import com.draralia.drwidget_calcmed.data.CalcUtils;

public abstract class QueryListener implements SearchView.OnQueryTextListener {
    private boolean isSubmit = false;
    private final Context context;

    public QueryListener(Context context) {
        this.context = context;
    }

    public boolean getIsSubmit() {
        return isSubmit;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        isSubmit = true;
        CalcUtils.commitLastSearch(context, query);
        afterTextChangedDelayed(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        isSubmit = false;
        afterTextChangedDelayed(newText);
        return false;
    }

    public abstract void afterTextChangedDelayed(String newtext);
}
