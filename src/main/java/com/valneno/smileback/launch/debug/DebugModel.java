/*
 * DBFlow model for one saved server address and whether it is the selected one. DebugModel_Table
 * stores the rows and DebugActivity lists them.
 */
package com.valneno.smileback.launch.debug;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DebugModel extends BaseModel {

  public String url;
  public boolean selected;

  /**
   * Saves each built-in address, marking only the first as selected.
   */
  public static void init() {
    String[] DEBUGS = {
        "https://www.host-one.example/",
        "http://www.host-two.example/",
        "http://www.host-three.example/",
        "http://www.host-four.example/",
        "https://www.host-five.example/",
    };
    for (int i = 0; i < DEBUGS.length; i++) {
      DebugModel model = new DebugModel();
      model.url = DEBUGS[i];
      model.selected = i == 0;
      model.save();
    }
  }


  @Override
  public boolean equals(Object object) {
    boolean equals = super.equals(object);
    if (!equals && object instanceof DebugModel) {
      String other = ((DebugModel) object).url;
      equals = url == null ? other == null : url.equals(other);
    }
    return equals;
  }
}
