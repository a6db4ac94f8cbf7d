package com.valneno.module.ai.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.valneno.module.ai.main.model.JDAiMainVoiceToken

/**
 * Hold-to-talk speech recognition. Recording needs a current temporary token from the server
 * (updateToken); start records until stop, which hands the recognised text to the result
 * callback, or cancel, which drops it. Recognition runs on the system speech recognizer.
 */
class JDAiMainAAIClient(private val context: Context) {

    private var token: JDAiMainVoiceToken? = null
    private var recognizer: SpeechRecognizer? = null

    fun updateToken(token: JDAiMainVoiceToken?) {
        this.token = token
    }

    /**
     * True with no token, or once its expiry time (epoch seconds) has passed.
     */
    fun isTokenExpired(): Boolean {
        val current = token ?: return true
        if (current.token.isNullOrEmpty()) return true
        val expiredTime = current.expiredTime ?: return false
        return expiredTime * 1000L <= System.currentTimeMillis()
    }

    /**
     * Starts a recording. Exactly one callback follows it unless cancel() comes first: onFail when
     * recognition fails or no recognizer is available, otherwise onResult with the best text (null
     * when nothing was heard).
     */
    fun start(onFail: () -> Unit, onResult: (String?) -> Unit) {
        if (isTokenExpired() || !SpeechRecognizer.isRecognitionAvailable(context)) {
            onFail()
            return
        }
        val current = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also { recognizer = it }
        current.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) = Unit
            override fun onBeginningOfSpeech() = Unit
            override fun onRmsChanged(rmsdB: Float) = Unit
            override fun onBufferReceived(buffer: ByteArray?) = Unit
            override fun onEndOfSpeech() = Unit
            override fun onPartialResults(partialResults: Bundle?) = Unit
            override fun onEvent(eventType: Int, params: Bundle?) = Unit

            override fun onError(error: Int) {
                // Silence counts as heard nothing rather than as a failure.
                if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                    onResult(null)
                } else {
                    onFail()
                }
            }

            override fun onResults(results: Bundle?) {
                onResult(results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull())
            }
        })
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN")
        current.startListening(intent)
    }

    /**
     * Ends the recording; the recognised text then arrives through start's result callback.
     */
    fun stop() {
        recognizer?.stopListening()
    }

    /**
     * Ends the recording and discards it; no callback follows.
     */
    fun cancel() {
        recognizer?.cancel()
    }

    /**
     * Releases the recognizer; the next start creates a new one.
     */
    fun destroy() {
        recognizer?.destroy()
        recognizer = null
    }
}
