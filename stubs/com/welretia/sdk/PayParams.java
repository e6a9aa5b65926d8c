// Stand-in for the Welretia SDK core (the host that loads this channel plug-in): not its real code.
package com.welretia.sdk;

/** What the game asks to be paid for: its own order id, the product and its price. */
public class PayParams {
    private final String cpOrderId;
    private final String productName;
    private final int price;

    public PayParams(String cpOrderId, String productName, int price) {
        this.cpOrderId = cpOrderId;
        this.productName = productName;
        this.price = price;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getProductName() {
        return productName;
    }

    public int getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "PayParams{cpOrderId=" + cpOrderId + ", productName=" + productName + ", price=" + price + "}";
    }
}
