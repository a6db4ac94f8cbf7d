/*
 * Binds each CourseEvaluateTags item into a filter row that shows the tag text next to its count
 * in parentheses. Creating a view holder only writes a log line.
 */
package com.valneno.module.course.detail.adapter

import android.util.Log
import com.valneno.module.course.evaluate.model.CourseEvaluateTags
import com.valneno.smileback.databinding.JdCourseEvaluateFilterItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder

class JDCourseDetailEvaluateTagAdapter : BaseSingleTypeAdapter<CourseEvaluateTags, JdCourseEvaluateFilterItemBinding>() {

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdCourseEvaluateFilterItemBinding
    ) {
        // ViewHolder 创建后的初始化操作
        Log.d("TagAdapter", "Creating ViewHolder")
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdCourseEvaluateFilterItemBinding,
        data: CourseEvaluateTags,
        position: Int
    ) {
        Log.d("TagAdapter", "Binding ViewHolder at position: $position with data: ${data.tag}")
        // A null tag shows as an empty label rather than the text "null".
        binding.textItemFilter.text = data.tag ?: ""
        // A count of 12 renders as "(12)", while a null count leaves the count label empty.
        binding.textItemFilterNum.text = data.num?.let { "($it)" } ?: ""
    }
}
