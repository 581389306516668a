/*
 * Stand-in for the billing SDK's order: the amount and product of one recharge.
 */
package cn.m4399.recharge;

public class RechargeOrder {
    public final String amount;
    public final String productName;

    public RechargeOrder(String amount, String productName) {
        this.amount = amount;
        this.productName = productName;
    }
}
