// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// Extra views for NativeAd.prepare; holds nothing.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
