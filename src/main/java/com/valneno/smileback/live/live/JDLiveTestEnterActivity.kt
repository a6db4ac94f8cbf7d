/*
 * Opens a live room either as anchor or as audience, using the id typed into a single text field
 * that starts with a sample value.
 */
package com.valneno.smileback.live.live

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.live.live.liveRoom.JDLiveAnchorActivity
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDLiveTestEnterActivity : JDBaseActivity() {

  override fun onCreateSubViewId(): Int? {
    return R.layout.jd_live_activity_test_enter
  }

  override fun onViewCreated(rootView: View) {
    super.onViewCreated(rootView)

    // The field starts filled, so either button works without typing.
    findViewById<AppCompatEditText>(R.id.etTest001).setText("20200714820619001")

    findViewById<QMUIRoundButton>(R.id.btnAnchor).setOnClickListener {
      // Both buttons read the field at click time and ignore an empty value; the text is passed as
      // a string to the chosen room activity.
      if (!findViewById<AppCompatEditText>(R.id.etTest001).text.isNullOrEmpty()) {
        JDLiveAnchorActivity.start(this, findViewById<AppCompatEditText>(R.id.etTest001).text.toString())
      }
    }
    findViewById<QMUIRoundButton>(R.id.btnAudience).setOnClickListener {
      if (!findViewById<AppCompatEditText>(R.id.etTest001).text.isNullOrEmpty()) {
        JDLiveAudienceActivity.start(this, findViewById<AppCompatEditText>(R.id.etTest001).text.toString())
      }
    }
  }

}
