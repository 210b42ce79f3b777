/*
 * Single shared dismiss listener with an empty callback, so dismissal triggers no action.
 */
package app.converter.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
