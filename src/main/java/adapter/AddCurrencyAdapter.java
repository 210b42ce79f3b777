/*
 * Lists currency rows and section index rows, drawing both with the shared
 * CurrencyAdapter.ViewHolder. Index rows show their keyword as the code and ignore taps. A tapped
 * currency row flips its selected flag, saves it and redraws. SelectCurrencyAdapter overrides the
 * isChecked and onPick hooks.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.currency.entity.CurrencyItem;

import java.util.ArrayList;
import java.util.List;

import base.CurrencyAdapter;

// Every currency under its section's index row; a tap adds the currency to the converter's list or takes it off.
public class AddCurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder> {
    public final Activity activity;
    public List<CurrencyItem> items = new ArrayList<>();
    // false while the list shows search results
    public boolean showingAll = true;

    public AddCurrencyAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public CurrencyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurrencyAdapter.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrencyAdapter.ViewHolder holder, int position) {
        CurrencyItem item = items.get(position);
        holder.bind(item);
        // Holders are reused, so the flag, tick and click listener are reset on every bind, for
        // index and currency rows alike.
        holder.flag.setVisibility(item.isIndex() ? View.GONE : View.VISIBLE);
        if (item.isIndex()) {
            holder.code.setText(item.getKeyword());
        }
        holder.amount.setText(!item.isIndex() && isChecked(item) ? "✓" : null);
        holder.itemView.setOnClickListener(item.isIndex() ? null : v -> onPick(item, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected boolean isChecked(CurrencyItem item) {
        return item.getIsSelected() == 1;
    }

    protected void onPick(CurrencyItem item, int position) {
        // Unselected is -1, not 0, because LitePal's update leaves out fields at their default, so
        // 0 would never reach the row.
        item.setIsSelected(isChecked(item) ? -1 : 1);
        item.update(item.getId());
        notifyItemChanged(position);
    }
}
