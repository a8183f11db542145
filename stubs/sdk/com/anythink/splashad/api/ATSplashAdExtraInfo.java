// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// Extra info of a dismissed splash ad; never made by the stand-in (it shows no ads).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
