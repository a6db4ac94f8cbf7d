package com.open.qskit

/**
 * The app's environments: env maps an env name to its label, release and debug name the default
 * env of release and debug builds; both must be keys of env.
 */
abstract class QSEnvConfig : QSConfig {

    abstract val env: Map<String, QSEnvData>

    abstract val release: String

    abstract val debug: String

    data class QSEnvData(val label: String, val des: String? = null)
}
