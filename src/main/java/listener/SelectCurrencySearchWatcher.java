/*
 * Live search for the select-currency screen. Only afterTextChanged acts: on each edit it swaps
 * the adapter's items and toggles the index bar and list header, which are hidden while a query is
 * active.
 */
package listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zalnotor.currency.entity.CurrencyItem;
import com.zalnotor.currency.ui.activity.SelectCurrencyActivity;

import java.util.ArrayList;

import adapter.SelectCurrencyAdapter;

public class SelectCurrencySearchWatcher implements TextWatcher {
    public final SelectCurrencyActivity activity;

    public SelectCurrencySearchWatcher(SelectCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // Filters by currency code or localized name; empty text restores the full list
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        SelectCurrencyAdapter adapter;
        // A non-empty query builds a fresh filtered list, so activity.currencyItems itself is
        // never changed.
        if (!TextUtils.isEmpty(text)) {
            int size = activity.currencyItems.size();
            ArrayList<CurrencyItem> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                CurrencyItem item = activity.currencyItems.get(i);
                // Items whose local name or code is empty are skipped. The code is compared as
                // stored against the upper-cased query, while the name is upper-cased too; for
                // example "eu" becomes "EU" and matches code "EUR".
                if (!TextUtils.isEmpty(item.getLocalName(activity)) && !TextUtils.isEmpty(item.getCode())
                        && (item.getCode().contains(text.toUpperCase())
                        || item.getLocalName(activity).toUpperCase().contains(text.toUpperCase()))) {
                    list.add(item);
                }
            }
            // The alphabetical index and header are hidden because the filtered list is not
            // grouped by letter.
            activity.indexBar.setVisibility(View.GONE);
            activity.listHeader.setVisibility(View.GONE);
            adapter = activity.adapter;
            adapter.showingAll = false;
            adapter.items = list;
        } else {
            // The index bar comes back only when there are items to index, but the header always
            // comes back.
            if (activity.currencyItems.size() > 0) {
                activity.indexBar.setVisibility(View.VISIBLE);
            }
            activity.listHeader.setVisibility(View.VISIBLE);
            adapter = activity.adapter;
            adapter.showingAll = true;
            // Restores the shared full list by reference, not a copy.
            adapter.items = activity.currencyItems;
        }
        // One full refresh covers both branches, and no item-level changes are worked out.
        adapter.notifyDataSetChanged();
    }
}
