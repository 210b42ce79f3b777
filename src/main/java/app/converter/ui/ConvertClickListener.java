package app.converter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalnotor.currency.ui.activity.MainActivity;
import com.zalnotor.currency.ui.activity.RateSortActivity;
import com.zalnotor.currency.ui.activity.SelectCurrencyActivity;

import java.io.Serializable;
import java.util.Objects;

import app.currency.util.ActionMenuHelper;

public final class ConvertClickListener implements View.OnClickListener {
    public final int action;
    public final ConverterFragment fragment;

    public ConvertClickListener(ConverterFragment converterfragment, int action) {
        this.action = action;
        this.fragment = converterfragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ConverterFragment converterFragment = fragment;
                int i = ConverterFragment.DEFAULT_FLAG;
                Objects.requireNonNull(converterFragment);
                Intent intent = new Intent(converterFragment.getActivity(), SelectCurrencyActivity.class);
                intent.putExtra("code", converterFragment.baseCurrency.getCode());
                intent.putExtra("flag", "from_convert");
                converterFragment.startActivityForResult(intent, 6);
                break;
            case 1:
                converterFragment = fragment;
                i = ConverterFragment.DEFAULT_FLAG;
                Objects.requireNonNull(converterFragment);
                Intent intent2 = new Intent(converterFragment.getActivity(), RateSortActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) converterFragment.currencies);
                bundle.putDouble("base", converterFragment.amount);
                intent2.putExtras(bundle);
                converterFragment.startActivityForResult(intent2, 1);
                break;
            default:
                if (!fragment.menuShown) {
                    if (fragment.getActivity() instanceof MainActivity) {
                        ((MainActivity)fragment.getActivity()).setNavigationVisible(false);
                    }
                    ActionMenuHelper.hideKeyboard(fragment.getActivity(), fragment.amountInput);
                    fragment.actionDialog.open(fragment.amountInput);
                    fragment.menuShown = true;
                    break;
                }
                return;
        }
    }
}
