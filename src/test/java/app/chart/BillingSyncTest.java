/*
 * Checks that BillingSync.toGooglePurchases sets each purchase's expiry from its product. A
 * monthly product expires 30 days after purchase, a yearly one 365 days after, and any other
 * product at the purchase time itself. The status of the first entry must be purchased.
 */
package app.chart;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.Purchase;
import com.dormevo.sync.bean.GooglePurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingSyncTest {

    /**
     * Builds a billing library Purchase from JSON that names the product and purchase time and
     * marks it auto-renewing.
     */
    private static Purchase purchase(String sku, long time) throws Exception {
        return new Purchase("{\"orderId\":\"o-" + sku + "\",\"productId\":\"" + sku + "\",\"purchaseTime\":" + time
                + ",\"autoRenewing\":true}", "sig");
    }

    @Test
    public void expiryFollowsTheProduct() throws Exception {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.JANUARY, 15, 10, 0, 0);
        long t = c.getTimeInMillis();
        List<GooglePurchase> list = BillingSync.toGooglePurchases(Arrays.asList(
                purchase("com.dormevo.bloodpressure.standard.monthly", t),
                purchase("com.dormevo.bloodpressure.standard.yearly", t),
                purchase("com.dormevo.other", t)));
        c.add(Calendar.DATE, 30);
        assertEquals(c.getTimeInMillis(), list.get(0).getExpireTimestamp());
        // Adding 335 days to the 30 already added gives 365 days after the purchase, with Calendar
        // handling month lengths.
        c.add(Calendar.DATE, 335);
        assertEquals(c.getTimeInMillis(), list.get(1).getExpireTimestamp());
        assertEquals(t, list.get(2).getExpireTimestamp());
        assertEquals("purchased", list.get(0).getStatus());
    }
}
