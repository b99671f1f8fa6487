/*
 * List adapter that shows an array of arbitrary objects as plain padded TextViews. The constructor
 * copies the array, and getCount and getItem read it by position, which also serves as the item
 * id. getView reuses or builds a TextView and fills it with the item's text. Items implementing
 * ToStringContext are rendered through toString(Context); all others use toString().
 */
package com.draralia.drwidget_calcmed.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draralia.drwidget_calcmed.R;

import org.apache.commons.lang3.ArrayUtils;

public class TextViewListAdapter<T>
        extends BaseAdapter
{
  private final Context context;
  private Object[] items;

  public TextViewListAdapter(final Context context, final Object[] items) {
    this.context = context;

    // ArrayUtils.clone returns null for a null array, which the check below turns into an empty
    // list. The copy keeps later changes to the caller's array out of the adapter.
    this.items = ArrayUtils.clone(items);
    if (this.items == null) {
      this.items = new Object[0];
    }
  }

  @Override
  public int getCount() {
    return items.length;
  }

  @Override
  public Object getItem(final int position) {
    return items[position];
  }

  @Override
  public long getItemId(final int position) {
    return position;
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    View resultView = convertView;

    // Padding is applied only when a new view is created; a reused convertView is left as it
    // comes.
    if (resultView == null) {

      resultView = new TextView(context);

      final Resources resources = context.getResources();
      final int spinnerItemHorizontalPadding = resources.getDimensionPixelSize(R.dimen.spinner_item_horizontal_padding);
      final int spinnerItemVerticalPadding = resources.getDimensionPixelSize(R.dimen.spinner_item_vertical_padding);
      ((TextView)resultView).setPadding(
              spinnerItemHorizontalPadding,
              spinnerItemVerticalPadding,
              spinnerItemHorizontalPadding,
              spinnerItemVerticalPadding
      );
    }

    final Object item = getItem(position);
    // A null item gives null text. The ToStringContext branch below skips it, because instanceof
    // is false for null.
    CharSequence text = item == null ? null : item.toString();
    if (item instanceof ToStringContext && context != null) {
      final ToStringContext toStringContext = (ToStringContext) item;
      text = toStringContext.toString(context);
    }

    ((TextView)resultView).setText(text);

    return resultView;
  }


  /**
   * Interfejs obiektu udostępniającego tekst reprezentujący go, potrzebującego dostępu do
   * kontekstu
   */
  public static interface ToStringContext
  {
    CharSequence toString(final Context context);
  }
}
