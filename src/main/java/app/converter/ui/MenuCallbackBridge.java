/*
 * Receives the action menu's open and close callbacks for the converter fragment and keeps its
 * menuShown flag in step with the menu. On close, the amount field's text goes to setAmountText
 * and the main activity's navigation is shown again.
 */
package app.converter.ui;

import com.zalnotor.currency.ui.activity.MainActivity;

import app.currency.util.ActionMenuHelper;

public final class MenuCallbackBridge implements ActionMenuHelper.OnOpenListener, ActionMenuHelper.OnCloseListener {
    public final ConverterFragment fragment;

    public MenuCallbackBridge(ConverterFragment converterFragment, int n) {
        this.fragment = converterFragment;
    }

    @Override
    public void onOpen() {
        fragment.menuShown = true;
    }

    // the keypad's result becomes the amount
    @Override
    public void onClose() {
        fragment.menuShown = false;
        fragment.setAmountText(fragment.amountInput.getText().toString());
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).setNavigationVisible(true);
        }
    }

}
