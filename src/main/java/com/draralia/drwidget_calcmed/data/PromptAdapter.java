/*
 * Shows search prompts as a compact list of group names, reusing GroupAdapter's ordering, starred
 * block, section index and drug-page listener while drawing its own single-text row. Its
 * groupsData is rebuilt with polpharmaDrugFirst, which resets the shared noOfStarred from the same
 * input, so row positions here match those in the superclass's list that the inherited listener
 * reads.
 */
package com.draralia.drwidget_calcmed.data;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draralia.drwidget_calcmed.databinding.RowSearchPromptPageBinding;

import java.util.ArrayList;
import java.util.Set;

/** Data adapter for listing prompts found */
public class PromptAdapter extends GroupAdapter {
  static class ViewHolder {
    private TextView resultName;
  }

  private final Activity context;
  private final ArrayList<Group> groupsData;

  private static class showSearchResult implements View.OnClickListener {
    String key;

    public showSearchResult(String key) { this.key = key; }

    @Override
    public void onClick(View v) {
    }
  }

  /** null-safe attr. */
  public PromptAdapter(Activity context, ArrayList<Group> groupsData, Set<Integer> specialGids) {
    super(context,groupsData,specialGids);
    this.context = context;
    this.groupsData = polpharmaDrugFirst(groupsData);
  }

  private ViewHolder createViewHolder() {
    ViewHolder holder = new ViewHolder();
    holder.resultName = binding.resultName;
    return holder;
  }

  private RowSearchPromptPageBinding binding;
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    ViewHolder holder;

    if (convertView == null){
      LayoutInflater inflater =
              (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

          //Optimization (ViewHolder pattern)
          binding = RowSearchPromptPageBinding.inflate(inflater);
      view = binding.getRoot();
      holder = createViewHolder();
      view.setTag(holder);

    } else{
      view = convertView;
      holder = (ViewHolder) convertView.getTag();
      if (holder == null) holder = createViewHolder();
    }

    // The listener is set in both branches, so a recycled row never keeps the previous group's
    // action.
    Group group = groupsData.get(position);
    holder.resultName.setText(group.getName());
    // A name that differs from its inn opens the group's drug page; when the two are equal, the
    // row gets a showSearchResult keyed by that name instead.
    if ( !(group.getName().equals(group.getInn())) )
      holder.resultName.setOnClickListener(new showVersionsViewClickListener(position));
    else
      holder.resultName.setOnClickListener(new showSearchResult(
          group.getName()));

    return view;
  }

}
