/*
 * One parsed widget picture entry; its image, possibly null, is passed to Glide.
 */
package com.valneno.smile.widget.ai

class JDWidgetAiData(val image: String?)
