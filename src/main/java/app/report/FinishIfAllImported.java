package app.report;

import dialog.MessageDialog;

import java.util.List;

/**
 * Finishes the host activity on confirm only if importedRecords has as many entries as the fragment's
 * rows. Otherwise confirming does nothing.
 */
public class FinishIfAllImported implements MessageDialog.ConfirmListener {
    public final RecordImportFragment fragment;
    public final List importedRecords;

    public FinishIfAllImported(RecordImportFragment fragment, List importedRecords) {
        this.fragment = fragment;
        this.importedRecords = importedRecords;
    }

    @Override
    public void onConfirm() {
        if (this.importedRecords.size() == this.fragment.rows.size()) {
            this.fragment.hostActivity.finish();
        }
    }
}
