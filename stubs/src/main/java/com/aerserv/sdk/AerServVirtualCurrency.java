package com.aerserv.sdk;

/**
 * Stand-in for the AerServ SDK's virtual currency, the argument of a VC event.
 */
public class AerServVirtualCurrency {
    private final String name;
    private final double amount;

    public AerServVirtualCurrency(String name, double amount) {
        this.name = name;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }
}
