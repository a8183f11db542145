// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// Ad status of a placement; the stand-in never has an ad, so the top ad info is null.
package com.anythink.core.api;

public class ATAdStatusInfo {
    public ATAdInfo getATTopAdInfo() {
        return null;
    }
}
