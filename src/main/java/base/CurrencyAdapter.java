/*
 * Drives the converter list. Every row shows a currency's flag, code and local name, plus a value
 * computed from amount, baseRate and that currency's rate, and a tap goes to callback. Its
 * ViewHolder also serves the add, select and sort lists, each of which sets the parts bind leaves
 * alone.
 */
package base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.currency.R;
import com.zalnotor.currency.entity.CurrencyItem;

import java.util.ArrayList;
import java.util.List;

import app.currency.util.CurrencyUtils;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder> {
    public final Context context;
    public double amount;
    /**
     * amount and baseRate are read on every bind, so after changing them the owner must notify the
     * adapter. A baseRate of 0 gives Infinity or NaN, not an exception.
     */
    public double baseRate;
    public List<CurrencyItem> items = new ArrayList<>();
    public CurrencyItemCallback callback;

    public CurrencyAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CurrencyItem item = items.get(position);
        holder.bind(item);
        holder.amount.setText(CurrencyUtils.formatAmount(context, amount / baseRate * item.getRate() / 100));
        // The position is read at tap time, so it stays right after rows move.
        holder.itemView.setOnClickListener(v -> callback.onItemClick(item, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // a currency row: flag, code, name, a value and a delete button (hidden unless a list shows it)
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView code;
        public final TextView name;
        public final TextView amount;
        public final View delete;

        public ViewHolder(ViewGroup parent) {
            // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency, parent, false));
            flag = itemView.findViewById(R.id.flag);
            code = itemView.findViewById(R.id.code);
            name = itemView.findViewById(R.id.name);
            amount = itemView.findViewById(R.id.amount);
            delete = itemView.findViewById(R.id.delete);
        }

        public void bind(CurrencyItem item) {
            // Sets only the flag, code and name; amount, delete and the click listener are left to
            // each adapter.
            flag.setImageResource(CurrencyUtils.getResourceId(item.getCode()));
            code.setText(item.getCode());
            name.setText(item.getLocalName(itemView.getContext()));
        }
    }
}
