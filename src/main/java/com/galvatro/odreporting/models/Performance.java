/*
 * Holds the current and previous period billing, payment, profit and loss for one performance type
 * as boxed Long values. It has no serialization annotations and no logic: values are set and read
 * through plain setters and getters.
 */
package com.galvatro.odreporting.models;

public class Performance {
    /**
     * Label that tells which kind of performance the values describe; it is free text and nothing
     * checks it.
     */
    private String type;
    /**
     * Each current value has a matching last value, and the pairs allow a side-by-side comparison.
     * All are boxed Long, so any unset value is null, and unboxing it for arithmetic throws
     * NullPointerException.
     */
    private Long currentBilling;
    private Long lastBilling;
    private Long currentPayment;
    private Long lastPayment;
    private Long currentProfit;
    private Long lastProfit;
    private Long currentLoss;
    private Long lastLoss;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getCurrentBilling() {
        return currentBilling;
    }

    public void setCurrentBilling(Long currentBilling) {
        this.currentBilling = currentBilling;
    }

    public Long getLastBilling() {
        return lastBilling;
    }

    public void setLastBilling(Long lastBilling) {
        this.lastBilling = lastBilling;
    }

    public Long getCurrentPayment() {
        return currentPayment;
    }

    public void setCurrentPayment(Long currentPayment) {
        this.currentPayment = currentPayment;
    }

    public Long getLastPayment() {
        return lastPayment;
    }

    public void setLastPayment(Long lastPayment) {
        this.lastPayment = lastPayment;
    }

    public Long getCurrentProfit() {
        return currentProfit;
    }

    public void setCurrentProfit(Long currentProfit) {
        this.currentProfit = currentProfit;
    }

    public Long getLastProfit() {
        return lastProfit;
    }

    public void setLastProfit(Long lastProfit) {
        this.lastProfit = lastProfit;
    }

    public Long getCurrentLoss() {
        return currentLoss;
    }

    public void setCurrentLoss(Long currentLoss) {
        this.currentLoss = currentLoss;
    }

    public Long getLastLoss() {
        return lastLoss;
    }

    public void setLastLoss(Long lastLoss) {
        this.lastLoss = lastLoss;
    }
}
