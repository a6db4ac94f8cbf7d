/*
 * Caps a text field's content at mMax characters, trimming or dropping inserted text and showing
 * mToast when the insertion does not fully fit.
 */
package com.valneno.smileback.main.evaluate.view

import android.text.InputFilter
import android.text.Spanned

import com.open.qskit.utils.QSToastUtil

class TextLengthFilterUtils(private var mMax: Int, private var mToast: String) : InputFilter {



    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        //source:要输入的字符串 start：开始位置 end:结束位置 dest：当前显示的内容 dstart dend：要替换的位置
        var keep = mMax - (dest.length - (dend - dstart))
        //不符合
        if (keep < (end - start)) {
            QSToastUtil.show(mToast)
        }
        return when {
            //超过限制的字符串长度，返回空字符串
            keep <= 0 -> ""
            //未超过限制，保留原输入
            keep >= (end - start) -> null
            //截取一部分字符串返回
            else -> source.subSequence(start, start + keep)
        }
    }
}
