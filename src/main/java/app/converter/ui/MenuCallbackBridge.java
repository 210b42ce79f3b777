package app.converter.ui;

import app.currency.util.ActionMenuHelper;

public final class MenuCallbackBridge implements ActionMenuHelper.OnOpenListener, ActionMenuHelper.OnCloseListener {
    public final ConverterFragment fragment;

    public MenuCallbackBridge(ConverterFragment converterFragment, int n) {
        this.fragment = converterFragment;
    }

}
