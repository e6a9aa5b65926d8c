// Stand-in for the Welretia SDK core (the host that loads this channel plug-in): not its real code.
package com.welretia.sdk;

import com.welretia.sdk.server.json.NewOrderData;

public interface INewOrderListener {
    void onSuccess(NewOrderData newOrderData);

    void onFailure(String message);
}
