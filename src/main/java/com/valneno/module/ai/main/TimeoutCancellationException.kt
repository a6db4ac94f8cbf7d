package com.valneno.module.ai.main

import java.util.concurrent.CancellationException

/**
 * Cancels a send that got no answer in time, so the helper can tell a timeout from a user stop.
 */
internal class TimeoutCancellationException : CancellationException("思考超时")
