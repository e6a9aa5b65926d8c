// Stand-in for the Welretia SDK core (the host that loads this channel plug-in): not its real code.
package com.welretia.sdk;

/** A payment that the channel reports to the host. */
public class PayResult {
    private final String orderId;
    private final String cpOrderId;
    private final String productName;
    private final String extension;

    public PayResult(String orderId, String cpOrderId, String productName, String extension) {
        this.orderId = orderId;
        this.cpOrderId = cpOrderId;
        this.productName = productName;
        this.extension = extension;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public String toString() {
        return "PayResult{orderId=" + orderId + ", cpOrderId=" + cpOrderId + ", productName=" + productName
                + ", extension=" + extension + "}";
    }
}
