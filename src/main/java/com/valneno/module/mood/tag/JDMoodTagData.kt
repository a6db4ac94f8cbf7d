/*
 * Holds the tag groups in a single list, which may be null.
 */
package com.valneno.module.mood.tag

import com.valneno.module.mood.common.JDMoodTagGroup

class JDMoodTagData(val tagSortBeans: List<JDMoodTagGroup>?)
