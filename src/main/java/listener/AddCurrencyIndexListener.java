package listener;

import com.zalnotor.currency.ui.activity.AddCurrencyActivity;
import com.zalnotor.currency.widget.IndexBar;

import index.SectionIndexer;

public final class AddCurrencyIndexListener implements IndexBar.OnIndexChangedListener, SectionIndexer.Callback {

    public final Object target;

    public AddCurrencyIndexListener(AddCurrencyActivity activity) {
        this.target = activity;
    }

    public AddCurrencyIndexListener(SectionIndexer sectionIndexer) {
        this.target = sectionIndexer;
    }

    @Override
    public void onIndexChanged(String letter) {
        AddCurrencyActivity activity = (AddCurrencyActivity) target;
        for (int i = 0; i < activity.currencyItems.size(); i++) {
            if (letter.equals(activity.currencyItems.get(i).getKeyword())) {
                activity.layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

}
