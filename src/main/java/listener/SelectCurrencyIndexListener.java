/*
 * When the index bar reports a letter, scrolls the select-currency list so that the first item
 * whose keyword equals that letter is at the top.
 */
package listener;

import com.zalnotor.currency.ui.activity.SelectCurrencyActivity;
import com.zalnotor.currency.widget.IndexBar;

public class SelectCurrencyIndexListener implements IndexBar.OnIndexChangedListener {
    public final SelectCurrencyActivity activity;

    public SelectCurrencyIndexListener(SelectCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(String letter) {
        // Stops at the first match; with no match the list stays where it is.
        for (int i = 0; i < activity.currencyItems.size(); i++) {
            if (letter.equals(activity.currencyItems.get(i).getKeyword())) {
                activity.layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

}
