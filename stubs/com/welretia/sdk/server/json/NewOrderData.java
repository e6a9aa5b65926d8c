// Stand-in for the Welretia SDK core (the host that loads this channel plug-in): not its real code.
package com.welretia.sdk.server.json;

/** The order that the host's order server made for a PayParams. */
public class NewOrderData {
    private final String cpOrderId;

    public NewOrderData(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    @Override
    public String toString() {
        return "NewOrderData{cpOrderId=" + cpOrderId + "}";
    }
}
