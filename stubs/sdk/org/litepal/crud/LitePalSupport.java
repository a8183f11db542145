// Stand-in for LitePal (org.litepal): the real library is not served by any registry.
// Base class of LitePal models; adds nothing.
package org.litepal.crud;

public class LitePalSupport {
}
