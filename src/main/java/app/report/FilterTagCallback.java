/*
 * Receives the tag uid string chosen in the tag selection dialog, stores it in FilterFragment's
 * working filter and refreshes that fragment's tag label.
 */
package app.report;

import dialog.ActionDialog;

public class FilterTagCallback implements ActionDialog.ResultListener {

    public final FilterFragment fragment;

    public FilterTagCallback(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object object) {
        String tagUids = (String) object;
        this.fragment.filter.setTagUids(tagUids);
        this.fragment.updateTagLabel(fragment.filter.getTagUids());
    }
}
