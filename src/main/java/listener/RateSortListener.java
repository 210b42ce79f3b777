package listener;

import com.zalnotor.currency.ui.activity.RateSortActivity;

import adapter.RateAdapterListener;

public class RateSortListener implements RateAdapterListener {
    public final RateSortActivity activity;

    public RateSortListener(RateSortActivity activity) {
        this.activity = activity;
    }
}
