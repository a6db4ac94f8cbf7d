/*
 * Receives page load events from JDWebViewClient; empty defaults let implementers override only
 * the events they need.
 */
package com.valneno.module.common.web.web

interface OnWebViewClientListener {

    fun onPageStarted(url: String?) {

    }

    fun onPageFinished(url: String?) {

    }

    fun onPageError(url: String?) {

    }

    fun onPageCommitVisible(url: String?) {

    }
}
