/*
 * Immutable price and product name of one payment; UnityActivity.pay fills them from the game's
 * JSON, with missing values as 0 and "".
 */
package com.ixsatec.unisdk;

public class PayParams {
    private final int price;
    private final String productName;

    public PayParams(int price, String productName) {
        this.price = price;
        this.productName = productName;
    }

    public int getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }
}
