/*
 * Confirmation dialog for removing a currency from the list. On confirm it casts its listener to
 * CurrencyItemCallback and uses that callback's activity, item, index and owner: it unselects and
 * persists the item, drops it from the activity's list and refreshes the adapter. Touching outside
 * does not close it. The public listener field must be set before confirm is pressed, or the click
 * does nothing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import listener.CurrencyItemCallback;

import com.zalnotor.currency.R;

public class DeleteConfirmDialog extends Dialog {
    public Listener listener;
    public Button confirm_button;
    public TextView title, message;

    public DeleteConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_delete);
        setCanceledOnTouchOutside(false);
        confirm_button = findViewById(R.id.confirm);
        title = findViewById(R.id.title);
        message = findViewById(R.id.message);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A listener of any type other than CurrencyItemCallback makes this cast
                    // throw.
                    CurrencyItemCallback callback = (CurrencyItemCallback) listener;
                    // At least two currencies must remain in the list
                    if (callback.activity.currencyList.size() > 2) {
                        // With three items the check passes and two remain. An item at index 0
                        // also loses its base-currency flag.
                        if (callback.index == 0) {
                            callback.item.setIsBaseCurrency(-1);
                        }
                        callback.item.setIsSelected(-1);
                        callback.item.setSortId(-1);
                        // Persists the cleared selection and sort id before the in-memory list
                        // changes.
                        callback.item.update(callback.item.getId());
                        callback.activity.currencyList.remove(callback.item);
                        callback.activity.adapter.items = callback.activity.currencyList;
                        callback.activity.adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(callback.activity, callback.activity.getResources().getString(R.string.keep_currencies), Toast.LENGTH_LONG).show();
                    }
                    // Dismisses the callback's owner whether or not the item was removed.
                    callback.owner.dismiss();
                }
            }
        });
    }

    public interface Listener {
    }
}
