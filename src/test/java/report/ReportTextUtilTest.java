/*
 * Checks that appendResourceString looks up a string resource through the app context and appends
 * it to the builder, followed by the separator.
 */
package report;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dormevo.bloodpressure.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportTextUtilTest {

    @Test
    public void appendsTheResourceTextFromTheApk() {
        Context context = RuntimeEnvironment.getApplication();
        StringBuilder builder = new StringBuilder();
        ReportTextUtil.appendResourceString(context, R.string.app_name, builder, ": ");
        // app_name resolves to "Blood Pressure", then ": " is appended after it.
        assertEquals("Blood Pressure: ", builder.toString());
    }
}
