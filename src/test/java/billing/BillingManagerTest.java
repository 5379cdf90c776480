/*
 * Checks that the billing manager passes on only purchases whose signature verifies against the
 * public key it was given. The test makes a fresh RSA key pair and signs one purchase JSON with
 * SHA1withRSA. It then hands the manager three purchases: the altered JSON under the genuine
 * signature, the genuine purchase, and the original JSON with an empty signature. The callback
 * must receive only the genuine one.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.util.Base64;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /**
     * Written only by the callback's onPurchasesUpdated, so it stays null if handlePurchases never
     * calls back.
     */
    private List<Purchase> handed;

    @Test
    public void onlyPurchasesSignedWithTheAppKeyArePassedOn() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String json = "{\"orderId\":\"GPA.1\",\"productId\":\"com.dormevo.bloodpressure.standard.yearly\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(json.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager manager = new BillingManager(activity, new BillingManager.BillingCallback() {
            public void onBillingResult(String sku, BillingResult result) {
            }

            public void onPurchasesUpdated(List<Purchase> purchases) {
                handed = purchases;
            }

            public void onSetupFinished() {
            }
        }, Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT));
        Purchase genuine = new Purchase(json, signature);
        // Same signature over different bytes, so its verification has to fail.
        Purchase forged = new Purchase(json.replace("yearly", "monthly"), signature);
        manager.handlePurchases(Arrays.asList(forged, genuine, new Purchase(json, "")));
        assertNotNull(handed);
        // Exactly one element survives, and it is the genuine purchase.
        assertEquals(Arrays.asList(genuine), handed);
    }
}
