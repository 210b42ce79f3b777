/*
 * When an item's state changes, rebinds that row if its item is pinned.
 */
package listener;

import android.util.Log;
import android.view.View;

import com.zalnotor.currency.R;
import com.zalnotor.currency.ui.activity.RateSortActivity;

import adapter.RateAdapter;

public class RateSortItemListener implements RateAdapter.ItemStateListener {
    public final RateSortActivity activity;

    public RateSortItemListener(RateSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemStateChanged(View view, boolean isChanged) {
        // A value of -1 (RecyclerView.NO_POSITION) means the view has no adapter position. The
        // check stops the items lookup from being given an invalid index.
        final int position = activity.recyclerView.getChildAdapterPosition(view);
        if (position != -1 && activity.adapter.items.get(position).isPinned())
            activity.adapter.notifyItemChanged(position);

        if (view.getId() == R.id.container) {
            Log.e("@@", "ddd");
        }
    }
}
