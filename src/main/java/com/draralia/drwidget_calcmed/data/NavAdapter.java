/*
 * Backs the main menu: each string from the menuOptions array is shown with the icon at the same
 * index in icons, and taps are forwarded to CalcActivity.onMenuItemChoose with the view and the
 * position. Rows are reused through a tag-held ViewHolder, and every field and listener is rebound
 * on each call.
 */
package com.draralia.drwidget_calcmed.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.draralia.drwidget_calcmed.CalcActivity;
import com.draralia.drwidget_calcmed.R;
import com.draralia.drwidget_calcmed.databinding.RowMenuBinding;

/** Data adapter for main menu listing */
public class NavAdapter extends ArrayAdapter<String> {
  private final String[] data;

  static class ViewHolder {
    private TextView textView;
    private View separator;
  }

  private final CalcActivity parent;

  /**
   * Matched to menuOptions by index, so both must keep the same order, and the array may have no
   * more entries than this one, or getView throws for the extra rows.
   */
  private final static int[] icons = {R.drawable.ic_drugs, R.drawable.ic_calcs, R.drawable.ic_settings, com.weldanor.utils.R.drawable.ic_info, R.drawable.ic_quit};

  public NavAdapter(CalcActivity parent) {
    super(parent, R.layout.row_menu, parent.getResources().getStringArray(R.array.menuOptions));
    this.parent = parent;
    data = parent.getResources().getStringArray(R.array.menuOptions);
  }

  private ViewHolder createViewHolder() {
    ViewHolder holder = new ViewHolder();
    holder.textView = binding.text1;
    holder.separator = binding.menuRowSeparator;
    return holder;
  }

  private RowMenuBinding binding;
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    if (convertView == null){
      LayoutInflater inflater = LayoutInflater.from(this.parent);
      //Optimization (ViewHolder pattern)
      binding = RowMenuBinding.inflate(inflater);
      convertView = binding.getRoot();
      holder = createViewHolder();
      convertView.setTag(holder);

    } else{
      holder = (ViewHolder) convertView.getTag();
      if (holder == null) holder = createViewHolder();
    }

    holder.textView.setText(data[position]);
    holder.textView.setCompoundDrawablesWithIntrinsicBounds(icons[position],0,0,0);
    holder.textView.setOnClickListener(v -> this.parent.onMenuItemChoose(v,position));
    // Set visible on every row, so a recycled row cannot keep a hidden separator.
    holder.separator.setVisibility(View.VISIBLE);

    return convertView;
  }
}
