/*
 * Holds one purchase: the prop and price fields that the game fills through setters before paying,
 * plus the order id, charge type and channel data read from the charge server's answer.
 * praseToChargeInfo builds a fresh object carrying only propId, currencyType and the server's
 * fields. Name, description, count, price and coin fields are therefore null on what it returns.
 */
package brasaria.android.info;

import org.json.JSONObject;

/**
 * What the game sells in one pay, and the order that the charge server made for it.
 */
public class ChargeInfo {
    private String propId;
    private String propName;
    private String propDes;
    private String propCount;
    private String currencyPrice;
    private String currencyType;
    private String virtualCoin;
    private String virtualCoinUnit;
    private String orderId;
    private String chargeType;
    private JSONObject channelData;

    /**
     * Reads the charge server's answer: its order id, charge type and channel data.
     * Returns null when the answer can't be read.
     */
    public static ChargeInfo praseToChargeInfo(String propId, String currencyType, JSONObject res) {
        try {
            ChargeInfo info = new ChargeInfo();
            info.propId = propId;
            info.currencyType = currencyType;
            // getString throws when the key is absent, so an answer like {"code":21000} with no
            // orderId ends in the catch and yields null.
            info.orderId = res.getString("orderId");
            info.chargeType = res.getString("chargeType");
            // optJSONObject gives null rather than throwing when channelData is missing or not an
            // object, so only orderId and chargeType are required.
            info.channelData = res.optJSONObject("channelData");
            return info;
        } catch (Exception e) {
            // A null res also lands here through the NullPointerException, so callers must check
            // for null.
            return null;
        }
    }

    public String getPropId() {
        return propId;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getPropDes() {
        return propDes;
    }

    public void setPropDes(String propDes) {
        this.propDes = propDes;
    }

    public String getPropCount() {
        return propCount;
    }

    public void setPropCount(String propCount) {
        this.propCount = propCount;
    }

    public String getCurrencyPrice() {
        return currencyPrice;
    }

    public void setCurrencyPrice(String currencyPrice) {
        this.currencyPrice = currencyPrice;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setVirtualCoin(String virtualCoin) {
        this.virtualCoin = virtualCoin;
    }

    public void setVirtualCoinUnit(String virtualCoinUnit) {
        this.virtualCoinUnit = virtualCoinUnit;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getChargeType() {
        return chargeType;
    }

    public JSONObject getChannelData() {
        return channelData;
    }
}
