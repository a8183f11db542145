// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// Info of a shown ad; the stand-in shows no ads, so none is ever made by it.
package com.anythink.core.api;

public class ATAdInfo {
    public double getEcpm() {
        return 0;
    }
}
