/*
 * Supplies the course module's light and dark theme styles to the shared skin configuration.
 */
package com.valneno.module.course

import com.valneno.smileback.R
import com.open.qskit.skin.QSBaseSkinConfig

class JDCourseSkinConfig : QSBaseSkinConfig() {

    override fun lightThemeStyle(): Int = R.style.AppThemeLight_Course

    override fun darkThemeStyle(): Int = R.style.AppThemeDark_Course

}
