package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import listener.CurrencyItemCallback;

import com.zalnotor.currency.entity.CurrencyItem;
import com.zalnotor.currency.ui.activity.RateSortActivity;

import org.litepal.R;

import adapter.RateAdapter;

public class DeleteConfirmDialog extends Dialog {
    public Listener listener;
    public Button confirm_button;
    public TextView title, message;

    public DeleteConfirmDialog(Context context) {
        super(context);
        setContentView(2131492921);
        setCanceledOnTouchOutside(false);
        confirm_button = (Button) findViewById(R.id.confirm);
        title = (TextView) findViewById(R.id.title);
        message = (TextView) findViewById(R.id.message);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    CurrencyItemCallback callback = (CurrencyItemCallback) listener;
                    // At least two currencies must remain in the list
                    if (callback.activity.currencyList.size() > 2) {
                        if (callback.index == 0) {
                            callback.item.setIsBaseCurrency(-1);
                        }
                        callback.item.setIsSelected(-1);
                        callback.item.setSortId(-1);
                        CurrencyItem item = callback.item;
                        item.update(item.getId());
                        callback.activity.currencyList.remove(callback.item);
                        RateSortActivity activity = callback.activity;
                        RateAdapter adapter = activity.adapter;
                        adapter.items = activity.currencyList;
                        adapter.notifyDataSetChanged();
                    } else {
                        AppCompatActivity activity = callback.activity;
                        Toast.makeText(activity, activity.getResources().getString(2131755059), 1).show();
                    }
                    callback.owner.dismiss();
                }
            }
        });
    }

    public interface Listener {
    }
}
