/*
 * Receives a tapped converter row's currency and its position.
 */
package base;

import com.zalnotor.currency.entity.CurrencyItem;

public interface CurrencyItemCallback {
    void onItemClick(CurrencyItem item, int position);
}
