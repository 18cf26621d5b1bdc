/*
 * Holds one employee's billing, payment and expense figures for a report row, plus a flag for
 * whether that row is shown expanded. The class only stores values: each setter keeps exactly what
 * it is given, and no getter computes anything from the other fields.
 */
package com.galvatro.odreporting.models;

public class FixedEmpWiseModel {

    /**
     * The ID and client name stay null until set, while every numeric field below starts at 0.0,
     * so an amount that was never set reads the same as a real zero.
     */
    private String empId;
    private String clientName;
    private double billing;
    private double payments;
    private double salary;
    private double convence;
    private double otherExpenses;
    private double basicDifference;
    /**
     * Total expenses, profit and percentage are stored values, not derived ones. The class never
     * sums salary, convence and the other costs into them, so whoever fills the row must keep them
     * consistent.
     */
    private double totalExpenses;
    private double profitNloss;
    private double percentage;
    /**
     * The flag starts false. Its setter is named setExpanded, not setIsExpanded, to pair with the
     * isExpanded() getter.
     */
    private boolean isExpanded;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public double getBilling() {
        return billing;
    }

    public void setBilling(double billing) {
        this.billing = billing;
    }

    public double getPayments() {
        return payments;
    }

    public void setPayments(double payments) {
        this.payments = payments;
    }

    public double getSalary() {
        return salary;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    public double getConvence() {
        return convence;
    }

    public void setConvence(double convence) {
        this.convence = convence;
    }

    public double getOtherExpenses() {
        return otherExpenses;
    }

    public void setOtherExpenses(double otherExpenses) {
        this.otherExpenses = otherExpenses;
    }

    public double getBasicDifference() {
        return basicDifference;
    }

    public void setBasicDifference(double basicDifference) {
        this.basicDifference = basicDifference;
    }

    public double getTotalExpenses() {
        return totalExpenses;
    }

    public void setTotalExpenses(double totalExpenses) {
        this.totalExpenses = totalExpenses;
    }

    public double getProfitNloss() {
        return profitNloss;
    }

    public void setProfitNloss(double profitNloss) {
        this.profitNloss = profitNloss;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }
}
