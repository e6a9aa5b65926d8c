// Stand-in for the Hykb SDK (com.m3839.sdk), the platform's sign-in and billing SDK: not its real code.
package com.m3839.sdk.pay.bean;

public class HykbPayInfo {
    public String cpOrderId;
    public int money;
    public String ext;
    public String goodsName;

    @Override
    public String toString() {
        return "HykbPayInfo{cpOrderId=" + cpOrderId + ", money=" + money + ", ext=" + ext + ", goodsName=" + goodsName + "}";
    }
}
