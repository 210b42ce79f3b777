/*
 * When the index bar reports a letter, scrolls the activity's currency list so that the first item
 * whose keyword equals that letter is at the top.
 */
package listener;

import com.zalnotor.currency.ui.activity.AddCurrencyActivity;
import com.zalnotor.currency.widget.IndexBar;

public final class AddCurrencyIndexListener implements IndexBar.OnIndexChangedListener {

    public final Object target;

    public AddCurrencyIndexListener(AddCurrencyActivity activity) {
        this.target = activity;
    }

    public AddCurrencyIndexListener(IndexBar indexBar) {
        this.target = indexBar;
    }

    @Override
    public void onIndexChanged(String letter) {
        AddCurrencyActivity activity = (AddCurrencyActivity) target;
        // A linear scan that stops at the first match; if no keyword matches, the list does not
        // move.
        for (int i = 0; i < activity.currencyItems.size(); i++) {
            if (letter.equals(activity.currencyItems.get(i).getKeyword())) {
                // An offset of 0 puts the item's top at the top of the list.
                activity.layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

}
