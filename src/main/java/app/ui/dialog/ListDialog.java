/*
 * Shows a ListView in a dialog styled ListDialog that closes on outside touch. Item clicks go to a
 * DialogItemClickListener that holds this dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

import com.zalnotor.currency.R;

public class ListDialog extends Dialog {
    public ListView listView;

    public ListDialog(Context context) {
        super(context, R.style.ListDialog);
        setContentView(R.layout.dialog_list);
        setCanceledOnTouchOutside(true);
        listView = findViewById(R.id.list);
        listView.setOnItemClickListener(new DialogItemClickListener(this));
    }
}
