/*
 * Receives a deleted row's position and currency from RateAdapter.
 */
package adapter;

import com.zalnotor.currency.entity.CurrencyItem;

public interface RateAdapterListener {
    void onDelete(int position, CurrencyItem item);
}
