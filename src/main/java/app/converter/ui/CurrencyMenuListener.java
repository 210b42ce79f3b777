package app.converter.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zalnotor.currency.entity.CurrencyItem;

import java.util.Objects;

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
        ConverterFragment converterFragment = this.fragment;
        CurrencyItem currencyItem = this.currency;
        int itemPosition = this.position;
        Dialog dialog = this.dialog;
        int flag = ConverterFragment.DEFAULT_FLAG;
        Objects.requireNonNull(converterFragment);
        switch (which) {
            default: {
                break;
            }
            case 2: {
                if (converterFragment.currencies.size() > 1) {
                    currencyItem.setIsSelected(-1);
                    currencyItem.setSortId(-1);
                    currencyItem.update(currencyItem.getId());
                    converterFragment.currencies.remove(currencyItem);
                    converterFragment.adapter.items = converterFragment.currencies;
                    converterFragment.adapter.notifyDataSetChanged();
                    break;
                }
                Toast.makeText(converterFragment.getActivity(), converterFragment.getResources().getString(2131755059), 1).show();
                break;
            }
            case 1: {
                converterFragment.setBaseCurrency(itemPosition);
                break;
            }
            case 0: {
                CurrencyItem currencyItem2 = converterFragment.currencies.get(0);
                int firstSortId = currencyItem2.getSortId();
                int sortId = currencyItem.getSortId();
                if (firstSortId == sortId) break;
                currencyItem.setSortId(firstSortId);
                currencyItem2.setSortId(sortId);
                currencyItem.update(currencyItem.getId());
                currencyItem2.update(currencyItem2.getId());
                converterFragment.refreshCurrencies();
            }
        }
        dialog.dismiss();
    }
}
