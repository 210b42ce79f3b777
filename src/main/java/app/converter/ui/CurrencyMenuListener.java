/*
 * Acts on the choice made in the per-currency menu dialog for one row. Index 0 swaps the row's
 * sortId with the first row's, index 1 makes the row the base currency through the fragment, and
 * index 2 deselects and removes it unless it is the only one left. Every path, including indices
 * with no action, reaches the dismiss at the end.
 */
package app.converter.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zalnotor.currency.R;
import com.zalnotor.currency.entity.CurrencyItem;

import app.ui.dialog.ListDialog;

public final class CurrencyMenuListener implements AdapterView.OnItemClickListener {
    public final CurrencyItem currency;
    public final ListDialog dialog;
    public final ConverterFragment fragment;
    public final int position;

    public CurrencyMenuListener(ConverterFragment converterFragment, CurrencyItem currencyItem, int n, ListDialog listDialog) {
        this.fragment = converterFragment;
        this.currency = currencyItem;
        this.position = n;
        this.dialog = listDialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int which, long id) {
        switch (which) {
            default: {
                break;
            }
            case 2: {
                // At least one non-base currency must stay listed; with a single row, the removal
                // is refused with a toast.
                if (fragment.currencies.size() > 1) {
                    currency.setIsSelected(-1);
                    currency.setSortId(-1);
                    currency.update(currency.getId());
                    // The in-memory list is edited directly instead of reloaded, so the other rows
                    // keep their sortIds until the next refreshCurrencies renumbers them.
                    fragment.currencies.remove(currency);
                    fragment.adapter.items = fragment.currencies;
                    fragment.adapter.notifyDataSetChanged();
                    break;
                }
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.keep_currencies), Toast.LENGTH_LONG).show();
                break;
            }
            case 1: {
                fragment.setBaseCurrency(position);
                break;
            }
            case 0: {
                // Moves the row to the top by swapping sortIds with the first row, for example 1
                // and 4 become 4 and 1, then reloading. Equal ids mean the tapped row is already
                // first. get(0) is safe because the tapped row is in the list.
                CurrencyItem first = fragment.currencies.get(0);
                int firstSortId = first.getSortId();
                int sortId = currency.getSortId();
                if (firstSortId == sortId) break;
                currency.setSortId(firstSortId);
                first.setSortId(sortId);
                currency.update(currency.getId());
                first.update(first.getId());
                fragment.refreshCurrencies();
            }
        }
        dialog.dismiss();
    }
}
