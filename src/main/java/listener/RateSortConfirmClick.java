/*
 * On confirm, applies the current sort mode, puts the adapter's items into the activity's own
 * intent under "sort_list", returns that intent with RESULT_OK and finishes.
 */
package listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalnotor.currency.ui.activity.RateSortActivity;

import java.io.Serializable;

public class RateSortConfirmClick implements View.OnClickListener {
    public final RateSortActivity activity;

    public RateSortConfirmClick(RateSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent output = activity.getIntent();
        Bundle bundle = new Bundle();
        // Called before the items are read, so the bundle gets the list as it stands after this
        // call.
        activity.applySortMode(activity.sortMode);
        // The cast needs the items list to be Serializable at runtime.
        bundle.putSerializable("sort_list", (Serializable) activity.adapter.items);
        output.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, output);
        activity.finish();
    }
}
