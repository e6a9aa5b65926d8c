// Stand-in for the Welretia SDK core (the host that loads this channel plug-in): not its real code.
package com.welretia.sdk;

public interface IExtraUser {
    void extMethodOne();

    void extMethodTwo();

    void extMethodThree();

    void extMethodFour();

    void extMethodFive();
}
