/*
 * Lists help topics as clickable labels. The three topic labels open the help detail screen with
 * question numbers 0, 1 and 2, and the email label starts a feedback email.
 */
package app.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chart.Navigator;
import com.dormevo.bloodpressure.R;

public class HelpFragment extends BaseAppFragment implements View.OnClickListener {

    public TextView addLabel;
    public TextView shareLabel;
    public TextView analysisLabel;
    public TextView emailLabel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);

        addLabel = view.findViewById(R.id.tvAdd);
        shareLabel = view.findViewById(R.id.tvShare);
        analysisLabel = view.findViewById(R.id.tvAnalysis);
        emailLabel = view.findViewById(R.id.tvEmail);

        // The fragment is the single listener for all four labels, and onClick tells them apart by
        // reference.
        addLabel.setOnClickListener(this);
        shareLabel.setOnClickListener(this);
        analysisLabel.setOnClickListener(this);
        emailLabel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view == addLabel) {
            Navigator.openHelpDetail(context, 0, false);
        } else if (view == shareLabel) {
            Navigator.openHelpDetail(context, 1, false);
        } else if (view == analysisLabel) {
            Navigator.openHelpDetail(context, 2, false);
        } else if (view == emailLabel) {
            // The subject is the app name, then a spaced hyphen, then the support menu title, all
            // taken from localized string resources.
            String feedbackSubject =
                getString(R.string.app_name) + " - " + getString(R.string.menuSupport);
            Navigator.sendFeedbackEmail(context, feedbackSubject);
        }
    }
}
