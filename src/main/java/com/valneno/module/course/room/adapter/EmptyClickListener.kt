package com.valneno.module.course.room.adapter

import android.view.View

// Click handler that intentionally does nothing
val EmptyClickListener: (View) -> Unit = {}
