package com.open.qskit.net

import androidx.lifecycle.ViewModel

/**
 * Base of the kit's view models.
 */
open class QSBaseVM : ViewModel()
