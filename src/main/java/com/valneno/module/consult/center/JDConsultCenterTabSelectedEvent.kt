/*
 * Wraps one nullable Bundle as the payload of a tab-selected event.
 */
package com.valneno.module.consult.center

import android.os.Bundle

class JDConsultCenterTabSelectedEvent(val bundle: Bundle?)
