/*
 * Adapter that shows a list of strings, one item_text row each, and reuses rows through a
 * ViewHolder stored as the view's tag.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnotor.currency.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends BaseAdapter {

    public List<String> items = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;

    public StringListAdapter(Context context, List<String> prop) {
        this.context = context;
        // The given list replaces the initial empty list and is used directly, so later changes to
        // it show after notifyDataSetChanged.
        this.items = prop;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_text, null);
            holder.textView = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position 2 is drawn in the menu_delete color. The color is set on every bind because a
        // recycled row keeps the color it had at its previous position.
        if(position == 2){
            holder.textView.setTextColor(context.getResources().getColor(R.color.menu_delete));
        }else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.menu_text));
        }
        String prop = items.get(position);
        holder.textView.setText(prop);
        return convertView;
    }

    public class ViewHolder {
        public TextView textView;
    }
}
