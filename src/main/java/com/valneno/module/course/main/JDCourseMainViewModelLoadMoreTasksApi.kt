package com.valneno.module.course.main

import com.valneno.module.course.main.model.JDCourseMainTaskData

// Refills the cache when fewer than two tasks remain, then hands out up to two of them
suspend fun JDCourseMainViewModel.loadMoreTasksApi(): List<JDCourseMainTaskData> {
    if (tasksCache.size < 2) {
        // A null or empty fetch leaves the cache unchanged, so fewer than two may return.
        repository.tasks()?.also {
            if (it.isNotEmpty()) {
                tasksCache.addAll(it)
            }
        }
    }
    return arrayListOf<JDCourseMainTaskData>().also {
        // Separate guards: one cached task yields a one-item list, none an empty list.
        if(tasksCache.isNotEmpty()) {
            it.add(tasksCache.removeAt(0))
        }
        if(tasksCache.isNotEmpty()) {
            it.add(tasksCache.removeAt(0))
        }
    }
}
