/*
 * Mutable record of one purchase: ids, order and product strings, purchase and expiry times, an
 * auto-renew flag, a status string, a token and an int purchase state. The class only stores
 * values. Setters take any value, and nothing keeps its fields consistent with one another.
 */
package com.dormevo.sync.bean;

public class GooglePurchase {

    private long id;
    /**
     * A separate value from id; nothing here checks it against the id of an Account that lists
     * this purchase.
     */
    private long accountId;
    private String orderId;
    private String packageName;
    private String productId;
    /**
     * Both timestamps stay 0 until set, and nothing checks that expireTimestamp is later than
     * purchaseTimestamp.
     */
    private long purchaseTimestamp;
    private long expireTimestamp;
    /**
     * Defaults to false until setAutoRenewing is called.
     */
    private boolean autoRenewing;
    /**
     * status and purchaseState are independent: setting one never updates the other.
     */
    private String status;

    private String purchaseToken;
    /**
     * An int that stays 0 until set; this class gives no meaning to its values.
     */
    private int purchaseState;

    public long getAccountId() {
        return accountId;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public long getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        return productId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTimestamp() {
        return purchaseTimestamp;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Follows the JavaBeans is-prefix for boolean getters, so tools that map beans by their
     * getters see a property named autoRenewing.
     */
    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setExpireTimestamp(long expireTimestamp) {
        this.expireTimestamp = expireTimestamp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPurchaseTimestamp(long purchaseTimestamp) {
        this.purchaseTimestamp = purchaseTimestamp;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Every field is printed; status is the only string printed without quotes.
        return "GooglePurchase{" +
                "id=" + id +
                ", accountId=" + accountId +
                ", orderId='" + orderId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", productId='" + productId + '\'' +
                ", purchaseTimestamp=" + purchaseTimestamp +
                ", expireTimestamp=" + expireTimestamp +
                ", autoRenewing=" + autoRenewing +
                ", status=" + status +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", purchaseState=" + purchaseState +
                '}';
    }
}
