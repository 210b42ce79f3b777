/*
 * One listener class serves three controls of the converter fragment and picks its behaviour from
 * an action number fixed at construction. Action 0 opens the currency picker with request code 6,
 * and action 1 opens the sort screen with request code 1; the fragment's onActivityResult handles
 * both codes. Any other value opens the fragment's action menu, at most once while it is marked
 * shown.
 */
package app.converter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalnotor.currency.ui.activity.MainActivity;
import com.zalnotor.currency.ui.activity.RateSortActivity;
import com.zalnotor.currency.ui.activity.SelectCurrencyActivity;

import java.io.Serializable;

import app.currency.util.ActionMenuHelper;

public final class ConvertClickListener implements View.OnClickListener {
    /**
     * 0 selects a new base currency, 1 sorts, and every other value, such as the 2 used for the
     * base row, opens the action menu.
     */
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
                Intent intent = new Intent(fragment.getActivity(), SelectCurrencyActivity.class);
                // The picker receives the current base code and a flag naming this screen as the
                // caller.
                intent.putExtra("code", fragment.baseCurrency.getCode());
                intent.putExtra("flag", "from_convert");
                fragment.startActivityForResult(intent, 6);
                break;
            case 1:
                Intent intent2 = new Intent(fragment.getActivity(), RateSortActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs the list's runtime class to implement Serializable; otherwise a
                // ClassCastException is thrown here, before the screen starts.
                bundle.putSerializable("data", (Serializable) fragment.currencies);
                bundle.putDouble("base", fragment.amount);
                intent2.putExtras(bundle);
                fragment.startActivityForResult(intent2, 1);
                break;
            default:
                // While menuShown is true, a second tap returns without doing anything, so the
                // menu is never opened on top of itself.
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
