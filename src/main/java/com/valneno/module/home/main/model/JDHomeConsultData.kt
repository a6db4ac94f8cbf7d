/*
 * Holds the nullable, immutable data for a home consult screen, with optional cards, content
 * lists, a greeting section, today's practice and tools. Nested types are reused across sections:
 * Card appears at top level and in HelloCat, and Content lists appear in three places. The only
 * logic is the Content status and type helpers and Style's colour parsing.
 */
package com.valneno.module.home.main.model

import android.graphics.Color

data class JDHomeConsultData(
	val card: Card?,
	val contents: List<Content>?,
	val guide: Card?,
	val rule: Int?,
	val sayHelloData: HelloCat?,
	val todayPractice: ToadyPractice?,
	val tools: List<Tool?>?

) {

	/**
	 * count, image, moodType and subTitle are typed Any?, so callers must check the runtime type
	 * before using them.
	 */
	data class Tool(
		val count: Any?,
		val desc: String?,
		val desc2: String?,
		val desc3: List<String?>?,
		val headTitle: String?,
		val image: Any?,
		val link: String?,
		val moodType: Any?,
		val subTitle: Any?,
		val title: String?,
		val type: String?,
	)

	/**
	 * This is a plain class, not a data class, so two events with equal fields are still unequal.
	 */
	class JDHomeConsultAnchorEvent(
		val type: Int, val progressId: String?
	);

	/**
	 * Unlike the other fields, type has no default and must be passed, even if it is null.
	 */
	data class Content(
		val address: String? = null,
		val handleId: String? = null,
		val image: String? = null,
		val status: Int? = null,
		val title: String? = null,
		val section: String? = null,
		val type: Int?) {

		/**
		 * A null status or any value other than 1 gives false.
		 */
		fun isComplete(): Boolean {
			return status == 1
		}

		/**
		 * A null type also falls to the else branch.
		 */
		fun typeCn(): String {
			/**
			 * 2 视频
			 * 3 音频
			 * 其他 文章
			 */
			return when (type) {
				2 -> {
					"视频"
				}
				3 -> {
					"音频"
				}
				else -> {
					"文章"
				}
			}
		}
	}

	data class ToadyPractice(
		val progressId: String? = null,
		val title: String? = null,
		val buttonText: String? = null,
		val pushUrl: String? = null,
		val type: Int? = null,
		val journeyInfo: JourneyInfo? = null,
		val contents:List<Content>?=null
	)

	data class JourneyInfo(
		val journeyName: String? = null,
		val subtitle: String? = null,
		val count: Int? = null,
		val stageCount: Int? = null,
		val tagStatus: Int? = null,
		val pushUrl: String? = null,
		val icon: String? = null,
		val completedStatus: Boolean? = null,
	)

	data class HelloCat(
		val id: Int? = null,
		val sayHelloCopyWriting: String? = null,
		val subTitle: String? = null,
		val pushUrl: String? = null,
		val moods: List<Mood>? = null,
		val card: Card?=null,
		val contents:List<Content>? = null
	)

	data class Card2Button(
		val pushUrl: String? = null,
		val buttonText: String? = null
	)

	/**
	 * id, type and consultants have no defaults, so every constructor call must supply them.
	 */
	data class Card (
		val id: Int?,
		val type: Int?,
		val buttonText: String? = null,
		val title: String? = null,
		val subTitle: String? = null,
		val pushUrl: String? = null,
		val buttonChar: Style? = null,
		val buttonBackground: Style? = null,
		val titleChar: Style? = null,
		val consultants: List<JDHomeConsultMatchExpertVo>?,
		val schedules: List<JDHomeConsultScheduleVo>? = null,
		val button: Card2Button? = null
	)

	data class Style(val color: String? = null, val darkColor: String? = null) {
		/**
		 * Returns the light and dark colour ints as a pair. A null field throws from !!, and an
		 * unparseable string throws from Color.parseColor. Both are caught, so the result is null
		 * unless both colours are valid, for example "#FF0000" and "#000000".
		 */
		fun parseColor(): Pair<Int, Int>? {
			return try {
				Color.parseColor(color!!) to Color.parseColor(darkColor!!)
			} catch (e: Exception) {
				null
			}
		}
	}

	data class Mood(
		val type: Int? = null,
		val title: String? = null,
		val image: String? = null
	)
}
