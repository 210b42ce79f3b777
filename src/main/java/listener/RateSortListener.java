/*
 * Turns an adapter delete request into a confirmation dialog. The dialog's listener carries the
 * position, the item and the dialog itself.
 */
package listener;

import com.zalnotor.currency.entity.CurrencyItem;
import com.zalnotor.currency.ui.activity.RateSortActivity;

import adapter.RateAdapterListener;
import app.ui.dialog.DeleteConfirmDialog;

public class RateSortListener implements RateAdapterListener {
    public final RateSortActivity activity;

    public RateSortListener(RateSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int position, CurrencyItem item) {
        DeleteConfirmDialog dialog = new DeleteConfirmDialog(activity);
        // The listener is attached before show(), so it is already in place when the dialog
        // appears.
        dialog.listener = new CurrencyItemCallback(activity, position, item, dialog);
        dialog.show();
    }
}
