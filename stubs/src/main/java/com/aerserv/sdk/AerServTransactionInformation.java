package com.aerserv.sdk;

/**
 * Stand-in for the AerServ SDK's transaction details, the argument of a transaction event.
 */
public class AerServTransactionInformation {
    private final String buyerName;
    private final double buyerPrice;
    private final String adomain;
    private final String dspId;
    private final String adSourceName;

    public AerServTransactionInformation(String buyerName, double buyerPrice, String adomain, String dspId,
                                         String adSourceName) {
        this.buyerName = buyerName;
        this.buyerPrice = buyerPrice;
        this.adomain = adomain;
        this.dspId = dspId;
        this.adSourceName = adSourceName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public double getBuyerPrice() {
        return buyerPrice;
    }

    public String getAdomain() {
        return adomain;
    }

    public String getDspId() {
        return dspId;
    }

    public String getAdSourceName() {
        return adSourceName;
    }
}
