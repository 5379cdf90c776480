package app.report;

import dialog2.MessageDialog;

import java.util.List;

/**
 * Finishes the host activity on confirm only if the list has as many entries as the fragment's
 * rows. Otherwise confirming does nothing.
 */
public class FinishWhenLoaded implements MessageDialog.ConfirmListener {
    public final RecordImportFragment fragment;
    public final List list;

    public FinishWhenLoaded(RecordImportFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onConfirm() {
        if (this.list.size() == this.fragment.rows.size()) {
            this.fragment.hostActivity.finish();
        }
    }
}
