package app.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import java.util.Objects;

public class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final ListDialog dialog;

    public DialogItemClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Objects.requireNonNull(dialog);
        // Item clicks are not handled; this always fails with a NullPointerException.
        throw null;
    }
}
