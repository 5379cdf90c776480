/*
 * Shows a list of strings in a dialog built from an inflated layout; tapping a row reports its
 * position through the inherited ResultListener and closes the dialog. ItemAdapter supplies the
 * rows, and no buttons are set here, so onPositive has nothing to do.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevo.bloodpressure.R;

public class ListSelectDialog extends ActionDialog {

    public ListSelectDialog(Context context, String[] items) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select, null);
        builder.setView(view);
        ListView listView = view.findViewById(R.id.listView);

        // ItemAdapter is an inner class, so its click handler reaches this dialog's listener and
        // dialog fields.
        ItemAdapter adapter = new ItemAdapter(context, items);
        listView.setAdapter(adapter);

        dialog = builder.create();
    }

    @Override
    public void onPositive() {}

    public class ItemAdapter extends BaseAdapter {
        public final Context context;
        public String[] items;

        public ItemAdapter(Context context, String[] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A recycled convertView is reused with its text and click handler replaced, so a
            // reused row reports its current position, not the one it was first built for.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.adapter_item, null);
            }

            TextView textView = view.findViewById(R.id.tvName);
            textView.setText(items[position]);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is passed as a boxed Integer; with no listener set, the tap
                        // is ignored and the dialog stays open.
                        listener.onResult(position);
                        dialog.dismiss();
                    }
                }
            });

            return view;
        }
    }

}
