/*
 * Turns a list of blood pressure records into a RecyclerView list where each distinct record date
 * gets one header row, followed by that date's records. The constructor builds the flat items list
 * once. getItemViewType reads each entry's dataType, onCreateViewHolder picks a row or header
 * layout from it, and onBindViewHolder fills the views from the record, the category holder,
 * preferences and the tag map. When selectable is true the activity must be a RecordListActivity.
 * The click handlers then run multi-select through its actionMode and selectedRecords, together
 * with each entry's picked flag.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import app.util.CommonUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.RecordListActivity;
import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.health.bean.CategoryBloodPressure;
import com.dormevo.health.bean.CategoryWeight;
import com.dormevo.sync.bean.Tag;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chart.Navigator;
import app.chart.PreferenceReader;
import app.health.db.TagRepository;
import app.res.StringResources;
import app.settings.HealthCategoryHolder;
import app.settings.HealthPreferences;
import app.solver.ColorHelper;
import app.util.DateFormatter;
import app.util.PeriodUtils;
import app.util.AppUtils;

public class BloodPressureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Flat list of header and record entries, filled only by the constructor; an index here is the
     * adapter position.
     */
    public List<BloodPressure> items = new ArrayList<>();

    public Activity activity;
    /**
     * Passed to the record editor when rows are not selectable.
     */
    public String selectedDate;
    public Resources resources;
    public HealthCategoryHolder categories;
    public PreferenceReader preferences;
    public HealthPreferences prefs;

    public String[] siteNames;
    public int[] siteValues;
    public String[] positionNames;
    public int[] positionValues;
    public String dateFormat;
    public String timeFormat;
    public String shortDateFormat;
    public ColorHelper colorHelper;
    /**
     * When true, onCreateViewHolder casts the activity to RecordListActivity, and the adapter
     * enables selection handling and header dates.
     */
    public boolean selectable;
    /**
     * Read only when binding headers, where 40 selects the full date format.
     */
    public int periodType;
    /**
     * Loaded once here, so a tag created afterwards shows no chip until a new adapter is built.
     */
    public Map<String, Tag> tagMap;

    public BloodPressureAdapter(
            Activity activity, List<BloodPressure> records, boolean selectable, String selectedDate, int periodType) {
        this.activity = activity;
        this.selectable = selectable;
        this.selectedDate = selectedDate;
        this.periodType = periodType;

        this.resources = activity.getResources();
        // The holder gives binding the blood pressure scheme, the weight scheme and the context
        // used to load name strings.
        this.categories = new HealthCategoryHolder(activity, 0);
        this.preferences = new PreferenceReader(activity);
        this.prefs = new HealthPreferences(activity);
        this.colorHelper = new ColorHelper(activity);

        this.dateFormat = preferences.getDateFormat();
        this.timeFormat = preferences.getTimeFormatPattern();
        // Derived once from dateFormat; non-period-40 headers append a weekday pattern to it.
        this.shortDateFormat = PeriodUtils.getShortDateFormat(resources, dateFormat);

        // Names and values come as parallel arrays, and binding passes each pair together with an
        // id to AppUtils.getNameForValue to get the shown name.
        this.siteNames = resources.getStringArray(R.array.sitesList);
        this.siteValues = resources.getIntArray(R.array.sitesListValue);
        this.positionNames = resources.getStringArray(R.array.positionList);
        this.positionValues = resources.getIntArray(R.array.positionListValue);
        this.tagMap = new TagRepository(activity).getTagMap();

        // keyList keeps dates in first-seen order because HashMap iteration order is not defined;
        // the two maps give each date its records and its header.
        List<String> keyList = new ArrayList<>();
        Map<String, List<BloodPressure>> recordsByDate = new HashMap<>();
        Map<String, BloodPressure> headerMap = new HashMap<>();

        // Records are grouped, not sorted. For input dated A, B, A the result is header A, first
        // A, second A, header B, B, so same-date records that were apart in the input end up
        // together under one header.
        for (BloodPressure record : records) {
            String key = record.getRecordDate();
            List<BloodPressure> dayRecords = recordsByDate.get(key);
            if (dayRecords == null) {
                // add header
                dayRecords = new ArrayList<>();
                // The header is a fresh BloodPressure carrying only the date and dataType 1, which
                // getItemViewType turns into the header layout.
                BloodPressure headerBp = new BloodPressure();
                headerBp.setRecordDate(record.getRecordDate());
                headerBp.setDataType(1);
                headerMap.put(key, headerBp);
                recordsByDate.put(key, dayRecords);
                keyList.add(key);
            }
            dayRecords.add(record);
        }

        // Each header is added right before its records, so items.size() equals the record count
        // plus the number of distinct dates.
        for (String key : keyList) {
            List<BloodPressure> dayRecords = recordsByDate.get(key);
            items.add(headerMap.get(key));
            items.addAll(dayRecords);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only dataType 0 gets the record layout; any other value, including the headers' 1, gets
        // the header layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_record_item, parent, false);
            holder = new RecordViewHolder(view);

            if (selectable) {
                RecordListActivity recordList = (RecordListActivity) this.activity;
                // Listeners are set once per holder and reused across bindings. The record is
                // therefore looked up from the holder's current adapter position at click time
                // rather than captured.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        BloodPressure bp = items.get(holder.getAdapterPosition());
                        // While an action mode is open, a tap toggles the record's picked flag and
                        // its place in the selection; otherwise it opens the editor with null and
                        // 0.
                        if (recordList.actionMode != null) {
                            if (!bp.isPicked()) {
                                bp.setPicked(true);
                                recordList.addSelectedRecord(bp);
                            } else {
                                bp.setPicked(false);
                                // Removal rewrites the title here with the reduced count, for
                                // example from three selected to two; the picking branch sets no
                                // title itself.
                                recordList.selectedRecords.remove(bp);
                                recordList.actionMode.setTitle(
                                    String.format(recordList.resources.getQuantityString(R.plurals.rowSelect, recordList.selectedRecords.size()), recordList.selectedRecords.size()));
                            }
                            // Rebinds every row so each background matches its picked flag.
                            notifyDataSetChanged();
                        } else {
                            Navigator.openRecordEditor(activity, bp, 2, null, 0);
                        }
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        BloodPressure bp = items.get(holder.getAdapterPosition());
                        // A long press starts selection only when no action mode is open. The
                        // title starts at a count of 0, and the pressed record is then picked and
                        // added.
                        if (recordList.actionMode == null) {
                            RecordListActivity.SelectionCallback callback = recordList.new SelectionCallback();
                            recordList.actionMode = recordList.startSupportActionMode(callback);
                            recordList.actionMode.setTitle(String.format(recordList.resources.getQuantityString(R.plurals.rowSelect, 0), 0));
                            bp.setPicked(true);
                            recordList.addSelectedRecord(bp);
                            notifyDataSetChanged();
                        }
                        // Returning true consumes the long press in every case, so no click
                        // follows it; a long press during an active action mode changes nothing.
                        return true;
                    }
                });
            } else {
                // Outside selection mode the editor is opened with selectedDate and 10 instead of
                // null and 0.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        BloodPressure bp = items.get(holder.getAdapterPosition());
                        Navigator.openRecordEditor(activity, bp, 2, selectedDate, 10);
                    }
                });
            }
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_record_header, parent, false);
            holder = new HeaderViewHolder(view);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // dataType doubles as the view type that onCreateViewHolder receives.
        return items.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BloodPressure bp = items.get(position);
        if (bp.getDataType() == 0) {
            RecordViewHolder holder = (RecordViewHolder) viewHolder;
            // The time pattern was read from preferences at construction, so a changed setting
            // shows only in a new adapter.
            holder.dateTimeView.setText(DateFormatter.reformatTime(bp.getRecordTime(), timeFormat));
            holder.sysDiaView.setText(bp.getSysValue() + "/" + bp.getDiaValue());
            holder.pulseView.setText(bp.getPulseValue() + "");
            // show different category name for different category type
            int categoryId = bp.getCategoryId();
            // The name for a category id depends on the scheme type. Ids missing from a type's
            // switch fall back to the normal name: type 2 with id 5 and type 0 with id 1 both show
            // categoryNormal.
            CategoryBloodPressure categoryBloodPressure = (CategoryBloodPressure) categories.bloodPressureCategory;
            Context context = (Context) categories.context;
            String categoryName;
            if (categoryBloodPressure.getType() == 1) {
                switch (categoryId) {
                    case 1: categoryName = context.getString(StringResources.optimal); break;
                    case 2: categoryName = context.getString(StringResources.highNormal); break;
                    case 3: categoryName = context.getString(StringResources.grade1); break;
                    case 4: categoryName = context.getString(StringResources.grade2); break;
                    case 5: categoryName = context.getString(StringResources.grade3); break;
                    default: categoryName = context.getString(StringResources.categoryNormal); break;
                }
            } else if (categoryBloodPressure.getType() == 2) {
                switch (categoryId) {
                    case 2: categoryName = context.getString(StringResources.pre); break;
                    case 3: categoryName = context.getString(StringResources.stage1); break;
                    case 4: categoryName = context.getString(StringResources.stage2); break;
                    default: categoryName = context.getString(StringResources.categoryNormal); break;
                }
            } else if (categoryBloodPressure.getType() == 0) {
                switch (categoryId) {
                    case 2: categoryName = context.getString(StringResources.elevated); break;
                    case 3: categoryName = context.getString(StringResources.stage1); break;
                    case 4: categoryName = context.getString(StringResources.stage2); break;
                    case 5: categoryName = context.getString(StringResources.stage3); break;
                    default: categoryName = context.getString(StringResources.categoryNormal); break;
                }
            } else if (categoryBloodPressure.getType() == 4) {
                switch (categoryId) {
                    case 2: categoryName = context.getString(StringResources.highNormal); break;
                    case 3: categoryName = context.getString(StringResources.grade1); break;
                    case 4: categoryName = context.getString(StringResources.grade2); break;
                    default: categoryName = context.getString(StringResources.categoryNormal); break;
                }
            } else {
                // custom category type uses the user-defined names
                switch (categoryId) {
                    case 1: categoryName = categoryBloodPressure.getNameOptimal(); break;
                    case 2: categoryName = categoryBloodPressure.getNameHigh(); break;
                    case 3: categoryName = categoryBloodPressure.getNameGrade1(); break;
                    case 4: categoryName = categoryBloodPressure.getNameGrade2(); break;
                    case 5: categoryName = categoryBloodPressure.getNameGrade3(); break;
                    default: categoryName = categoryBloodPressure.getNameNormal(); break;
                }
            }
            holder.categoryView.setText(categoryName);
            // The color comes from the id alone, whichever scheme type chose the name.
            int categoryColor = categories.getCategoryColor(bp.getCategoryId());
            holder.categoryIcon.setColorFilter(categoryColor);
            // Each id is resolved with its own names/values pair, and the two names are joined as
            // site/position.
            holder.sitePositionView.setText(AppUtils.getNameForValue(siteNames, siteValues, bp.getSiteId())
                + "/" + AppUtils.getNameForValue(positionNames, positionValues, bp.getPositionId()));
            holder.weightView.setText(CommonUtils.toRoundedText(bp.getWeightValue()));
            // weight unit 0 is lb, otherwise kg
            holder.weightUnitView.setText(CommonUtils.parseInt(prefs.sharedPreferences.getString("prefUnitWeight", "1")) == 0
                    ? prefs.context.getString(StringResources.lb)
                    : prefs.context.getString(StringResources.kg));

            // A BMI of 0 hides the BMI and weight-category views. Both branches set visibility
            // because a recycled row keeps whatever the previous binding left.
            if (bp.getBmi() == 0) {
                holder.weightCategoryView.setVisibility(View.GONE);
                holder.weightCategoryIcon.setVisibility(View.GONE);
                holder.bmiView.setVisibility(View.GONE);
                holder.bmiUnitView.setVisibility(View.GONE);
            } else {
                holder.weightCategoryView.setVisibility(View.VISIBLE);
                holder.weightCategoryIcon.setVisibility(View.VISIBLE);
                holder.bmiView.setVisibility(View.VISIBLE);
                holder.bmiUnitView.setVisibility(View.VISIBLE);

                CategoryWeight categoryWeight = (CategoryWeight) categories.weightCategory;
                // Weight category ids 0, 2 and 3 map to their own level, and every other id,
                // including 1, uses level 1. The same rule picks the color below.
                switch (bp.getCategoryIdWeight()) {
                    case 0: categoryName = categoryWeight.getNameLevel0(); break;
                    case 2: categoryName = categoryWeight.getNameLevel2(); break;
                    case 3: categoryName = categoryWeight.getNameLevel3(); break;
                    default: categoryName = categoryWeight.getNameLevel1(); break;
                }
                holder.weightCategoryView.setText(categoryName);
                holder.bmiView.setText(bp.getBmi() + "");
                categoryWeight = (CategoryWeight) categories.weightCategory;
                switch (bp.getCategoryIdWeight()) {
                    case 0: categoryColor = categoryWeight.getColorLevel0(); break;
                    case 2: categoryColor = categoryWeight.getColorLevel2(); break;
                    case 3: categoryColor = categoryWeight.getColorLevel3(); break;
                    default: categoryColor = categoryWeight.getColorLevel1(); break;
                }
                holder.weightCategoryIcon.setColorFilter(categoryColor);

            }

            // Visibility is set in both branches for the same recycling reason as above.
            if (TextUtils.isEmpty(bp.getNotes())) {
                holder.noteView.setVisibility(View.GONE);
            } else {
                holder.noteView.setVisibility(View.VISIBLE);
                holder.noteView.setText(bp.getNotes());
            }

            // Clears chips left by the holder's previous binding before adding this record's.
            holder.tagLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(activity);
            if (!TextUtils.isEmpty(bp.getTagUids())) {
                // Tag uids are comma-separated, and a uid not in tagMap is skipped, so "a,b" with
                // only a known yields one chip.
                String[] tags = bp.getTagUids().split(",");
                for (String tagUid : tags) {
                    Tag tag = tagMap.get(tagUid);
                    if (tag != null) {
                        View view = inflater.inflate(R.layout.fragment_record_tag_item, holder.tagLayout, false);
                        TextView tvName = view.findViewById(R.id.tvName);
                        tvName.setText(tag.getName());
                        // colorHelper derives the text color from the tag's background color.
                        tvName.setTextColor(colorHelper.getTextColor(tag.getColor()));
                        tvName.setBackgroundColor(tag.getColor());
                        holder.tagLayout.addView(view);
                    }
                }
            }

            // The background reflects the picked flag that the click handlers toggle before
            // calling notifyDataSetChanged.
            if (bp.isPicked()) {
                holder.itemLayout.setBackgroundColor(resources.getColor(R.color.selected_background_color));
            } else {
                holder.itemLayout.setBackgroundColor(resources.getColor(R.color.transparent));
            }

            // Runs after the BMI block so hiding wins over the VISIBLE set there. When the
            // preference is true, these views keep the state set above.
            if (!prefs.sharedPreferences.getBoolean("prefShowCategory", true)) {
                holder.categoryView.setVisibility(View.GONE);
                holder.categoryIcon.setVisibility(View.GONE);
                holder.weightCategoryView.setVisibility(View.GONE);
                holder.weightCategoryIcon.setVisibility(View.GONE);
            }

        } else {

            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            String date;
            // Header dates are shown only in selectable lists. periodType 40 uses the full
            // dateFormat, and other types use the short pattern with " E" appended.
            if (selectable) {
                if (this.periodType == 40) {
                    date = DateFormatter.reformatDate(bp.getRecordDate(), dateFormat);
                } else {
                    date = DateFormatter.reformatDate(bp.getRecordDate(), (shortDateFormat + " E"));
                }
                holder.dateView.setText(date);
            } else {
                // selectable is fixed per adapter, so a recycled header here never needs the date
                // shown again.
                holder.dateView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the date view of a header row.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tvDate);
        }
    }

    /**
     * Caches the views of a record row, found once per inflated layout, so binding does not search
     * the row for them each time.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {

        public final ImageView categoryIcon;
        public final TextView dateTimeView;
        public final TextView sysDiaView;
        public final TextView pulseView;
        public final TextView categoryView;
        public final ImageView weightCategoryIcon;
        public final TextView weightCategoryView;
        public final TextView noteView;
        public final TextView sitePositionView;
        public final TextView weightView;
        public final TextView bmiView;
        public final TextView weightUnitView;
        public final TextView bmiUnitView;
        public final FlexboxLayout tagLayout;
        public final LinearLayout itemLayout;


        public RecordViewHolder(View itemView) {
            super(itemView);
            categoryIcon = itemView.findViewById(R.id.ivCategory);
            dateTimeView = itemView.findViewById(R.id.tvDateTime);
            sysDiaView = itemView.findViewById(R.id.tvSysDia);
            pulseView = itemView.findViewById(R.id.tvPulse);
            categoryView = itemView.findViewById(R.id.tvCategory);
            noteView = itemView.findViewById(R.id.tvNote);
            sitePositionView = itemView.findViewById(R.id.tvSitePosition);
            weightView=itemView.findViewById(R.id.tvWeight);
            weightUnitView=itemView.findViewById(R.id.tvWeightUnit);
            weightCategoryIcon=itemView.findViewById(R.id.ivWeightCategory);
            weightCategoryView=itemView.findViewById(R.id.tvWeightCategory);
            bmiView=itemView.findViewById(R.id.tvBmi);
            bmiUnitView=itemView.findViewById(R.id.tvBmiUnit);
            tagLayout = itemView.findViewById(R.id.layoutTag);
            itemLayout = itemView.findViewById(R.id.llListItem);
        }

    }

}
