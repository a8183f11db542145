// Stand-in for AndroidAutoSize (me.jessyan.autosize): the real library is not served by any
// registry. Per-activity adapt info; never made by the stand-in.
package me.jessyan.autosize.external;

public class ExternalAdaptInfo {
}
