/*
 * Backs the sort screen. Each row shows code, flag and name plus a delete button that reports the
 * row's current position and currency to listener. touchCallback lets rows be dragged up or down,
 * reorders items in place on each step, and reports drag start and end to stateListener. Both
 * listeners must be set before rows are bound or dragged.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.currency.entity.CurrencyItem;

import java.util.ArrayList;
import java.util.List;

import base.CurrencyAdapter;

// The rows of the sort screen: code, name and a delete button; rows are dragged into a new order.
public class RateAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder> {
    public List<CurrencyItem> items = new ArrayList<>();
    public RateAdapterListener listener;
    public ItemStateListener stateListener;

    /**
     * Swipe directions are 0, so onSwiped is never called.
     */
    public final ItemTouchHelper.Callback touchCallback =
            new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                              @NonNull RecyclerView.ViewHolder to) {
            int fromPosition = from.getAdapterPosition();
            int toPosition = to.getAdapterPosition();
            // Remove, then insert at the target: moving 2 to 0 in [A, B, C] gives [C, A, B], which
            // keeps the list in step with notifyItemMoved.
            items.add(toPosition, items.remove(fromPosition));
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // Only a drag start is sent here; its end comes through clearView.
                stateListener.onItemStateChanged(holder.itemView, true);
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
            super.clearView(recyclerView, holder);
            stateListener.onItemStateChanged(holder.itemView, false);
        }
    };

    @NonNull
    @Override
    public CurrencyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurrencyAdapter.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrencyAdapter.ViewHolder holder, int position) {
        CurrencyItem item = items.get(position);
        holder.bind(item);
        holder.delete.setVisibility(View.VISIBLE);
        // The position is read at tap time, since earlier moves or deletions may have shifted the
        // row after it was bound.
        holder.delete.setOnClickListener(v -> listener.onDelete(holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemStateListener {
        void onItemStateChanged(View view, boolean isChanged);
    }
}
