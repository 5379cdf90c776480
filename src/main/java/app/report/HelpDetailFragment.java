/*
 * Shows one section of the bundled help page in a WebView, choosing the page anchor from the
 * integer question argument.
 */
package app.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dormevo.bloodpressure.R;

public class HelpDetailFragment extends BaseAppFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_help_detail, container, false);
        WebView webView = view.findViewById(R.id.webView);

        // Bundle.getInt gives 0 for a missing key, so a bundle without question opens the add
        // section. The values 0, 1 and 2 pick add, share and analysis, matching the numbers
        // HelpFragment passes to Navigator.openHelpDetail. Any other value loads nothing.
        int question = getArguments().getInt("question");
        switch (question) {
            case 0:
                webView.loadUrl("file:///android_asset/help.html#add");
                break;
            case 1:
                webView.loadUrl("file:///android_asset/help.html#share");
                break;
            case 2:
                webView.loadUrl("file:///android_asset/help.html#analysis");
                break;
            default:
                break;
        }
        return view;
    }
}
