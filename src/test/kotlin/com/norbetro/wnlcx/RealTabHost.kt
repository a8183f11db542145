package com.norbetro.wnlcx

import android.widget.TabHost
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Robolectric's own TabHost shadow keeps tabs in a list and never puts their indicators into the
 * TabWidget; this one replaces it (robolectric.properties) so the real TabHost code runs.
 */
@Implements(TabHost::class)
class RealTabHost : ShadowViewGroup()

/** The same for the tab specs Robolectric's TabHost shadow made. */
@Implements(TabHost.TabSpec::class)
class RealTabSpec
