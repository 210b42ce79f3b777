package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import org.litepal.R;

public class ListDialog extends Dialog {
    public ListView listView;

    public ListDialog(Context context) {
        super(context, 2131821305);
        setContentView(2131492920);
        setCanceledOnTouchOutside(true);
        TextView title = (TextView) findViewById(R.id.title);
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(new DialogItemClickListener(this));
    }
}
