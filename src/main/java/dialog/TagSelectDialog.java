/*
 * Searchable multi-select dialog over a private copy of the caller's tags. The constructor clones
 * and sorts the tags, checks each tag whose uid appears in the comma-separated selectedTags, and
 * connects the SearchView to TagAdapter's filter. The adapter shows visibleTags, a filtered view
 * of the same Tag objects held in allTags, so toggling a row flips that Tag's checked flag and the
 * check survives any later filtering. onPositive joins the uids of every checked tag, including
 * hidden ones, and refuses more than 10. onNeutral clears all checks, and onNegative does nothing.
 */
package dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import app.util.CommonUtils;

import com.dormevo.bloodpressure.R;
import app.resources.ResourceIds;
import app.solver.StringBuilderUtil;

import com.dormevo.sync.bean.Tag;


import sorting.TagComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class TagSelectDialog extends ActionDialog {

    /**
     * This cloned, sorted list is the same list the adapter keeps as allTags, so checks made in
     * the rows are what onPositive reads.
     */
    public final List<Tag> tags;
    public TagAdapter tagAdapter;

    public TagSelectDialog(Context context, List<Tag> tags, String selectedTags, boolean isAddButtonVisible) {
        super(context);
        // deep copy source List, so any change to this filter
        // list won't impact the caller's origin list.
        List<Tag> tempTags = new ArrayList<>(tags.size());
        for (Tag t : tags) {
            tempTags.add(t.clone());
        }
        this.tags = tempTags;
        // sort the tags
        Collections.sort(this.tags, new TagComparator(0));

        // tick the selected tags.
        if (!TextUtils.isEmpty(selectedTags)) {
            // The split does no trimming, so ids must equal getUid exactly. For example, "a,b"
            // checks uids "a" and "b", while "a, b" looks for " b".
            List<String> tagIdList = new ArrayList<>(Arrays.asList(selectedTags.split(",")));
            for (Tag t : this.tags) {
                if (tagIdList.contains(t.getUid())) {
                    t.setChecked(true);
                }
            }
        }

        builder.setTitle(ResourceIds.selectTags);
        builder.setPositiveButton(ResourceIds.btnConfirm, null);
        builder.setNeutralButton(ResourceIds.btnClear, null);

        // A negative (add) button is added only when isAddButtonVisible is true.
        if(isAddButtonVisible){
            builder.setNegativeButton(ResourceIds.btnAdd, null);
        }

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_select_search, null);
        builder.setView(v);
        SearchView searchView = v.findViewById(R.id.searchView);
        // These calls open the search view expanded and non-iconified, then clearFocus leaves the
        // query field unfocused when the dialog appears.
        searchView.setActivated(true);
        searchView.setQueryHint(context.getString(ResourceIds.menuSearch));
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView, since filtering already
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change refilters. tagAdapter is assigned further down in this
                // constructor, before any text can be typed.
                tagAdapter.getFilter().filter(newText);
                return false;
            }
        });

        ListView lv = v.findViewById(R.id.listView);
        tagAdapter = new TagAdapter(context, this.tags);
        lv.setAdapter(tagAdapter);

        dialog = builder.create();
    }

    @Override
    public void onPositive() {
        if (listener != null) {
            // At most 10 tags may be selected.
            int max = 10;
            int count = 0;
            String ids = "";
            for (Tag p : tags) {
                if (p.isChecked()) {
                    // Each uid is added after a comma separator, which is why the joined string
                    // goes through stripLeadingComma before it is reported.
                    ids = StringBuilderUtil.concat(ids, ",").append(p.getUid()).toString();
                    count++;
                }
            }
            // The count is checked after the loop. With 11 checked tags, a toast formatted with 10
            // appears and the dialog stays open with the selections kept.
            if (count > max) {
                String msg = String.format(context.getString(ResourceIds.error_range_over), max);
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            } else {

                listener.onResult(CommonUtils.stripLeadingComma(ids));
                dialog.dismiss();
            }

        }
    }

    @Override
    public void onNegative() {

    }

    @Override
    public void onNeutral() {
        // Clears every tag, including tags hidden by the current filter, then refreshes the rows
        // so the checkboxes reflect the change.
        for (Tag p : tags) {
            p.setChecked(false);
        }
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter whose rows are visibleTags, while allTags stays the full list that filtering starts
     * from. At construction both refer to the same list.
     */
    public static class TagAdapter extends BaseAdapter implements Filterable {

        public final Context context;
        public List<Tag> allTags;

        public List<Tag> visibleTags;
        public TagFilter tagFilter;

        public TagAdapter(Context context, List<Tag> tags) {
            this.context = context;
            this.allTags = tags;
            this.visibleTags = tags;
        }

        public int getCount() {
            return visibleTags.size();
        }

        public Object getItem(int position) {
            return visibleTags.get(position);
        }

        public long getItemId(int position) {
            // The id is just the position, so it changes whenever filtering changes the visible
            // list.
            return position;
        }

        @Override
        public Filter getFilter() {
            // One filter is created lazily and reused for every query.
            if (tagFilter == null) {
                tagFilter = new TagFilter();
            }
            return tagFilter;
        }

        public View getView(int position, View view, ViewGroup parent) {
            // reuse view
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dialog_choose_tag_item, parent, false);
            }
            // set the text view
            final Tag tag = visibleTags.get(position);

            TextView tv = view.findViewById(R.id.tvName);
            ImageView iv = view.findViewById(R.id.ivTag);
            CheckBox checkBox = view.findViewById(R.id.checkBox);

            // Every field is rebound on each call because a recycled view still shows the previous
            // tag's state.
            iv.setColorFilter(tag.getColor());
            tv.setText(tag.getName());
            checkBox.setChecked(tag.isChecked());

            // A new click listener is set on each bind, so a recycled row toggles the tag it now
            // shows, not the one it showed before.
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // change the checked state
                    tag.setChecked(!tag.isChecked());
                    // Refreshing redraws the checkbox from the tag's new checked flag.
                    notifyDataSetChanged();
                }
            });

            return view;
        }

        public class TagFilter extends Filter {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();
                List<Tag> filterList;

                // A null or empty query restores the full list.
                if (!TextUtils.isEmpty(constraint)) {

                    filterList = new ArrayList<>();

                    // Pattern.quote makes the query literal, and CASE_INSENSITIVE with find
                    // matches it anywhere in the name. For example, "pre" matches "Pressure", and
                    // "a.b" matches only a literal dot.
                    Pattern pattern = Pattern.compile(Pattern.quote(constraint.toString()), Pattern.CASE_INSENSITIVE);

                    for (Tag t : allTags) {

                        if (pattern.matcher(t.getName()).find()) {
                            filterList.add(t);
                        }

                    }
                    filterResults.count = filterList.size();
                    filterResults.values = filterList;

                } else {
                    filterResults.count = allTags.size();
                    filterResults.values = allTags;
                }

                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // publishResults runs on the UI thread, where swapping visibleTags and notifying
                // the list is safe to do.
                visibleTags = (List<Tag>) results.values;
                notifyDataSetChanged();
            }
        }
    }

}
