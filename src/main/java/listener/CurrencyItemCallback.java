/*
 * Holds the activity, list position, item and dialog that one delete confirmation refers to;
 * RateSortListener builds it and sets it as the dialog's listener.
 */
package listener;

import com.zalnotor.currency.entity.CurrencyItem;
import com.zalnotor.currency.ui.activity.RateSortActivity;

import app.ui.dialog.DeleteConfirmDialog;

public class CurrencyItemCallback implements DeleteConfirmDialog.Listener {
    public final RateSortActivity activity;
    /**
     * Adapter position reported by onDelete when the delete was requested.
     */
    public final int index;
    public final CurrencyItem item;
    public final DeleteConfirmDialog owner;

    public CurrencyItemCallback(RateSortActivity activity, int index,
                                CurrencyItem item, DeleteConfirmDialog owner) {
        this.activity = activity;
        this.index = index;
        this.item = item;
        this.owner = owner;
    }

}
