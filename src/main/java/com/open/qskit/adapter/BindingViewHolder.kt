/*
 * Gives each view type from 0 to 20 its own holder class, so each delegate that
 * BaseMultiTypeAdapter.addDelegate registers gets a distinct BindingViewHolder subclass.
 */
package com.open.qskit.adapter

fun getMultiTypeHolderClass(itemType: Int): Class<out BindingViewHolder> {
    // For example, the second delegate added after the not-support one gets index 2 and
    // MultiViewHolder2; an index outside 0..20 reaches the else branch and throws.
    return when (itemType) {
        0 -> MultiViewHolder0::class.java
        1 -> MultiViewHolder1::class.java
        2 -> MultiViewHolder2::class.java
        3 -> MultiViewHolder3::class.java
        4 -> MultiViewHolder4::class.java
        5 -> MultiViewHolder5::class.java
        6 -> MultiViewHolder6::class.java
        7 -> MultiViewHolder7::class.java
        8 -> MultiViewHolder8::class.java
        9 -> MultiViewHolder9::class.java
        10 -> MultiViewHolder10::class.java
        11 -> MultiViewHolder11::class.java
        12 -> MultiViewHolder12::class.java
        13 -> MultiViewHolder13::class.java
        14 -> MultiViewHolder14::class.java
        15 -> MultiViewHolder15::class.java
        16 -> MultiViewHolder16::class.java
        17 -> MultiViewHolder17::class.java
        18 -> MultiViewHolder18::class.java
        19 -> MultiViewHolder19::class.java
        20 -> MultiViewHolder20::class.java
        else -> throw RuntimeException("如需更多类型请在此处添加")
    }
}
