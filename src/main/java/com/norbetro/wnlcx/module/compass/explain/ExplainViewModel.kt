/*
 * An empty view model for the explain page that adds nothing to its base.
 */
package com.norbetro.wnlcx.module.compass.explain

import android.app.Application
import com.norbetro.wnlcx.module.base.MYBaseViewModel

class ExplainViewModel(app: Application) : MYBaseViewModel(app) {

}
