package com.open.qskit.router

/**
 * How a route hands its parameters to the screen: named parameters become Int, Long or Boolean
 * extras (all others stay Strings), and transfer renames a parameter (link name to extra name).
 */
class QSExtraTypes {

    var intExtra: Array<String> = emptyArray()

    var longExtra: Array<String> = emptyArray()

    var booleanExtra: Array<String> = emptyArray()

    var transfer: Map<String, String> = emptyMap()
}
