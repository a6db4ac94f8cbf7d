/*
 * Phone-number edit field that regroups digits as 3-4-4 while typing, so 13812345678 shows as "138
 * 1234 5678". onTextChanged rebuilds the text, restores the cursor and re-enters itself through
 * setText. setInputLength enlarges the length filter to make room for the separators, and
 * noFormatText strips them back out for callers.
 */
package com.valneno.module.consult.intake.appointment.forest.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import com.valneno.qskit_umeng.JDCrashUtil
import com.open.qskit.skin.view.QSSkinEditText

class JDConsultAppointmentPhoneEdit : QSSkinEditText {
    private val SEPARATOR_CHARACTER = ' '
    private var mFormatPhone = true

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    // Regroups the digits with a separator before every fourth one and keeps the cursor after the edit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {
        super.onTextChanged(s, start, before, after)

        if (mFormatPhone) {
            if (s.isNullOrEmpty()) return
            // Separators already in the text are skipped, so the text is regrouped from scratch on
            // every change.
            val sb = StringBuilder()
            var separatorIndex = 0
            for (i in 0 until s.length) {
                if (s[i] != SEPARATOR_CHARACTER) {
                    separatorIndex++
                    if (separatorIndex % 4 == 0) {
                        sb.append(SEPARATOR_CHARACTER)
                    }
                    sb.append(s[i])
                }
            }
            // setText below fires onTextChanged again; the second pass finds the text already
            // formatted and stops here, which ends the recursion.
            if (sb.toString() != s.toString()) {
                var skip = start
                try {
                    when {
                        // On insertion the cursor goes after the typed characters plus one for
                        // each separator now among them, e.g. typing 4 after "138" gives "138 4"
                        // and cursor 5.
                        before == 0 -> {
                            skip = start + after
                            for (i in start until start + after) {
                                if (sb[i] == SEPARATOR_CHARACTER) {
                                    skip++
                                }
                            }
                        }
                        // On deletion the cursor stays at start, clamped to the shorter rebuilt
                        // text, and steps back over a separator so it sits right after a digit.
                        after == 0 -> {
                            if (skip > sb.length) skip = sb.length
                            else {
                                if (skip > 0 && sb[skip - 1] == SEPARATOR_CHARACTER) {
                                    skip -= 1
                                }
                            }
                        }
                        else -> {
                            skip = start + after
                            for (i in start until start + after) {
                                if (sb[i] == SEPARATOR_CHARACTER) {
                                    skip++
                                }
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // If indexing sb throws, the cursor falls back to the end and the inputs are
                    // passed to JDCrashUtil.generateCrash.
                    skip = sb.length
                    JDCrashUtil.generateCrash(
                        "s:$s, sb:$sb, start:$start, before:$before, after:$after, throwable:$throwable",
                        "try_catch_crash_string_info"
                    )
                }

                setText(sb.toString())
                // Clamped to the current text length so setSelection never gets an index past the
                // end.
                setSelection(skip.coerceAtMost(text?.length ?: 0))
            }
        }
    }

    fun setInputLength(length: Int) {
        var filterLength = length
        if (mFormatPhone) {
            // Adds one separator for each started group of four after the first three digits, e.g.
            // 11 becomes 13, which fits "138 1234 5678".
            if (filterLength > 3) {
                // room for the separators that formatting inserts
                val grouped = filterLength - 3
                filterLength += if (grouped % 4 == 0) grouped / 4 else grouped / 4 + 1
            }
        }
        filters = arrayOf(InputFilter.LengthFilter(filterLength))
    }

    /**
     * Empty when there is no text; otherwise the text with separators removed.
     */
    val noFormatText: String
        get() {
            val text = text ?: return ""
            return if (mFormatPhone) {
                text.toString().replace(SEPARATOR_CHARACTER.toString(), "")
            } else {
                text.toString()
            }
        }


    fun setSelectionLast() {
        setSelection(text?.length ?: 0)
    }
}
