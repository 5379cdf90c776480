package app.report;

import dialog2.ActionDialog;

/**
 * Stores the tag uid string chosen in the dialog on the filter and updates the tag label.
 */
public class FilterTagCallback implements ActionDialog.ResultListener {

    public final FilterFragment filter;

    public FilterTagCallback(FilterFragment filter) {
        this.filter = filter;
    }

    @Override
    public void onResult(Object object) {
        String tagUids = (String) object;
        this.filter.filter.setTagUids(tagUids);
        // The label is rebuilt from the value the filter now holds.
        this.filter.updateTagLabel(filter.filter.getTagUids());
    }
}
