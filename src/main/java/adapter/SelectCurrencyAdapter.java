package adapter;

import android.app.Activity;
import android.content.Intent;

import com.zalnotor.currency.entity.CurrencyItem;

// The same list with the base currency marked; a tap hands the currency back as the new base.
public class SelectCurrencyAdapter extends AddCurrencyAdapter {
    private final String baseCode;

    public SelectCurrencyAdapter(Activity activity, String baseCode) {
        super(activity);
        this.baseCode = baseCode;
    }

    @Override
    protected boolean isChecked(CurrencyItem item) {
        return item.getCode().equals(baseCode);
    }

    @Override
    protected void onPick(CurrencyItem item, int position) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", item));
        activity.finish();
    }
}
