/*
 * Shows a dialog of chips for measurement site, body position and time of day, plus a tag picker,
 * all set from the saved filter. When the filter button is pressed, it saves the edited filter and
 * reloads the visible record page. onCreateView binds the widgets, and onActivityCreated loads the
 * stored Filter into the chips and builds the tag map. onClick either opens the tag selection
 * dialog or copies the chip states into the shared filter object, writes every field to shared
 * preferences and reloads the current pager page. The filter object and tag map are shared with
 * FilterTagCallback, which updates them while the dialog is open.
 */
package app.report;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.chart.PreferenceReader;
import app.health.db.TagRepository;
import app.util.AppUtils;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.bean.Filter;
import com.dormevo.sync.bean.Tag;
import com.google.android.material.chip.Chip;
import dialog.TagSelectDialog;
import dialog.ActionShowListener;

import java.util.ArrayList;
import java.util.Map;

public class FilterFragment extends BaseDialogFragment implements View.OnClickListener {

    public Button filterButton;
    /**
     * Working copy of the saved filter, loaded in onActivityCreated. Chip states are copied into
     * it only when the filter button is pressed, while the tag picker writes its uids into it at
     * once through FilterTagCallback.
     */
    public Filter filter;
    public Chip leftArmChip;
    public Chip rightArmChip;
    public Chip leftWristChip;
    public Chip rightWristChip;
    public Chip leftLegChip;
    public Chip rightLegChip;
    public Chip seatedChip;
    public Chip uprightChip;
    public Chip horizontalChip;
    public Chip morningChip;
    public Chip afternoonChip;
    public Chip nightChip;
    public Chip midnightChip;
    public LinearLayout tagLayout;
    public TextView tagText;
    /**
     * Tags keyed by uid, loaded in onActivityCreated. Its values feed the tag picker, and it turns
     * stored uids back into names for the label.
     */
    public Map<String, Tag> tagsByUid;

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_dialog_filter, container, false);
        leftArmChip = view.findViewById(R.id.chipLeftArm);
        rightArmChip = view.findViewById(R.id.chipRightArm);
        leftWristChip = view.findViewById(R.id.chipLeftWrist);
        rightWristChip = view.findViewById(R.id.chipRightWrist);
        leftLegChip = view.findViewById(R.id.chipLeftLeg);
        rightLegChip = view.findViewById(R.id.chipRightLeg);

        seatedChip = view.findViewById(R.id.chipSeated);
        uprightChip = view.findViewById(R.id.chipUpRight);
        horizontalChip = view.findViewById(R.id.chipHorizontal);

        morningChip = view.findViewById(R.id.chipMorning);
        afternoonChip = view.findViewById(R.id.chipAfternoon);
        nightChip = view.findViewById(R.id.chipNight);
        midnightChip = view.findViewById(R.id.chipMidnight);

        filterButton = view.findViewById(R.id.btnFilter);
        // One listener serves both the button and the tag row; onClick tells them apart by
        // reference.
        filterButton.setOnClickListener(this);

        tagLayout = view.findViewById(R.id.layoutTag);
        tagText = view.findViewById(R.id.tvTag);
        tagLayout.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The reader is kept in the inherited field because onClick later writes through its
        // prefs.
        preferenceReader = new PreferenceReader(this.context);
        filter = preferenceReader.getFilter();
        leftArmChip.setChecked(filter.isLeftArm());
        rightArmChip.setChecked(filter.isRightArm());
        leftWristChip.setChecked(filter.isLeftWrist());
        rightWristChip.setChecked(filter.isRightWrist());
        leftLegChip.setChecked(filter.isLeftLeg());
        rightLegChip.setChecked(filter.isRightLeg());

        seatedChip.setChecked(filter.isSeated());
        uprightChip.setChecked(filter.isUpright());
        horizontalChip.setChecked(filter.isHorizontal());

        morningChip.setChecked(filter.isMorning());
        afternoonChip.setChecked(filter.isAfternoon());
        nightChip.setChecked(filter.isNight());
        midnightChip.setChecked(filter.isMidnight());

        TagRepository tagRepository = new TagRepository(context);
        tagsByUid = tagRepository.getTagMap();
        // With no stored tag uids the label keeps the text from the layout instead of being set to
        // the all string.
        if (!TextUtils.isEmpty(filter.getTagUids())) {
            updateTagLabel(filter.getTagUids());
        }
    }

    /**
     * Turns a uid string into display names using tagsByUid. When that yields an empty string, the
     * label shows the localized all string instead.
     */
    public final void updateTagLabel(String tagUids) {
        String displayName = AppUtils.getTagNames(this.tagsByUid, tagUids);
        if (TextUtils.isEmpty(displayName)) {
            displayName = getString(R.string.all);
        }
        tagText.setText(displayName);
    }

    @Override
    public void onClick(View v) {
        if (v == tagLayout) {
            // The picker receives every known tag and the currently selected uids, so its starting
            // selection matches the filter.
            ArrayList<Tag> tags = new ArrayList<>(tagsByUid.values());
            TagSelectDialog dialog = new TagSelectDialog(
                context,
                tags,
                filter.getTagUids(),
                false
            );
            // The chosen uids come back through FilterTagCallback, which only updates the
            // in-memory filter and the label. Nothing is stored until the filter button is
            // pressed.
            dialog.listener = new FilterTagCallback(this);
            dialog.dialog.setOnShowListener(new ActionShowListener(dialog));
            dialog.dialog.show();
        } else if (v == filterButton) {
            // Without a callback the press does nothing: the chips are not read, nothing is saved
            // and the dialog stays open.
            if (callback == null) {
                return;
            }

            filter.setLeftArm(leftArmChip.isChecked());
            filter.setRightArm(rightArmChip.isChecked());
            filter.setLeftWrist(leftWristChip.isChecked());
            filter.setRightWrist(rightWristChip.isChecked());
            filter.setLeftLeg(leftLegChip.isChecked());
            filter.setRightLeg(rightLegChip.isChecked());

            filter.setSeated(seatedChip.isChecked());
            filter.setUpright(uprightChip.isChecked());
            filter.setHorizontal(horizontalChip.isChecked());

            filter.setMorning(morningChip.isChecked());
            filter.setAfternoon(afternoonChip.isChecked());
            filter.setNight(nightChip.isChecked());
            filter.setMidnight(midnightChip.isChecked());

            Filter currentFilter = filter;
            // Every field, including tag uids set by the picker, is written under its own key.
            // commit writes synchronously, so the stored filter is in place before the page reload
            // below runs.
            SharedPreferences.Editor editor = preferenceReader.prefs.edit();
            editor.putString(Filter.prefTagUids, currentFilter.getTagUids());
            editor.putBoolean(Filter.prefSiteLeftArm, currentFilter.isLeftArm());
            editor.putBoolean(Filter.prefSiteRightArm, currentFilter.isRightArm());
            editor.putBoolean(Filter.prefSiteLeftWrist, currentFilter.isLeftWrist());
            editor.putBoolean(Filter.prefSiteRightWrist, currentFilter.isRightWrist());
            editor.putBoolean(Filter.prefSiteLeftLeg, currentFilter.isLeftLeg());
            editor.putBoolean(Filter.prefSiteRightLeg, currentFilter.isRightLeg());
            editor.putBoolean(Filter.prefPositionSeated, currentFilter.isSeated());
            editor.putBoolean(Filter.prefPositionUpright, currentFilter.isUpright());
            editor.putBoolean(Filter.prefPositionHorizontal, currentFilter.isHorizontal());
            editor.putBoolean(Filter.prefTimeMorning, currentFilter.isMorning());
            editor.putBoolean(Filter.prefTimeAfternoon, currentFilter.isAfternoon());
            editor.putBoolean(Filter.prefTimeNight, currentFilter.isNight());
            editor.putBoolean(Filter.prefTimeMidnight, currentFilter.isMidnight());
            editor.commit();

            // Refresh the page currently shown in the report pager
            RecordPagerFragment pager = ((RecordPagerFragment.PagerCallback) callback).pager;
            // The cast above needs the callback to be a RecordPagerFragment.PagerCallback. The
            // adapter is asked for the item at the pager's current position, which must be a
            // RecordListFragment, and only that page is reloaded.
            ViewPager viewPager = pager.viewPager;
            ((RecordListFragment) pager.pagerAdapter.instantiateItem(
                viewPager, viewPager.getCurrentItem())).loadRecords();
            // Dismissal comes last, after the filter is saved and the page reloaded.
            dismiss();
        }
    }
}
