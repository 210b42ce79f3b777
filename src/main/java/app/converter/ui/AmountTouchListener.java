/*
 * When the amount field is touched, hides the keyboard and the main activity's navigation, then
 * opens the fragment's action dialog on that field and marks the menu as shown.
 */
package app.converter.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zalnotor.currency.ui.activity.MainActivity;

import app.currency.util.ActionMenuHelper;

public class AmountTouchListener implements View.OnTouchListener {
    public final ConverterFragment fragment;

    public AmountTouchListener(ConverterFragment converterFragment) {
        this.fragment = converterFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Further touches while the menu is open do nothing.
        if (fragment.menuShown) {
            return false;
        }
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity)fragment.getActivity()).setNavigationVisible(false);
        }

        ActionMenuHelper.hideKeyboard(fragment.getActivity(), fragment.amountInput);
        fragment.actionDialog.open(fragment.amountInput);
        fragment.menuShown = true;
        // Returning false leaves the event unconsumed, so the view still runs its own touch
        // handling.
        return false;
    }
}
