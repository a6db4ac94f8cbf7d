/*
 * Debug screen for choosing which server the app talks to. Typing a host derives matching web, api
 * and socket addresses, and the check box switches between plain and TLS schemes. Confirming saves
 * the web address to the DebugModel table as the only selected listed row, then offers to end the
 * app. Past entries are loaded from that table into a list, and tapping one reuses the confirm
 * path with that address. The current web base address from JDXLClient is shown at the top.
 */
package com.valneno.smileback.launch.debug;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.main.MainVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public class DebugActivity extends JDBaseActivity implements
    CompoundButton.OnCheckedChangeListener, TextWatcher, View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener {

  private TextView web;
  private TextView api;
  private TextView socket;
  private RadioButton httpButton;
  private EditText edit;
  private DebugAdapter adapter = new DebugAdapter();
  /**
   * The last derived web address, or null while the field is empty; onClick acts only when it is
   * set.
   */
  private String webUrl;

  @Override
  public Integer onCreateSubViewId() {
    return R.layout.activity_debug;
  }

  @Override
  public void onViewCreated(View contentView) {
    super.onViewCreated(contentView);

    setTitle(getString(R.string.debug_title));

    ((TextView) findViewById(R.id.debug_current_url)).setText(JDXLClient.BASE_URL(JDXLClient.URL_TYPE.WEB));

    web = findViewById(R.id.debug_web);
    api = findViewById(R.id.debug_api);
    socket = findViewById(R.id.debug_socket);
    httpButton = findViewById(R.id.debug_http);
    httpButton.setOnCheckedChangeListener(this);
    edit = findViewById(R.id.debug_edit);
    edit.addTextChangedListener(this);
    findViewById(R.id.debug_enter).setOnClickListener(this);

    RecyclerView history = findViewById(R.id.debug_history);
    history.setLayoutManager(new LinearLayoutManager(this));
    history.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
    adapter.setNewData(SQLite.select()
                             .from(DebugModel.class)
                             .queryList());
  }

  private void onUrlChanged(String url) {
    url = url.trim();
    if (TextUtils.isEmpty(url)) {
      webUrl = null;
      web.setText(null);
      api.setText(null);
      socket.setText(null);
      return;
    }

    String httpPrefix = httpButton.isChecked() ? "http://" : "https://";
    String socketPrefix = httpButton.isChecked() ? "ws://" : "wss://";
    if (!url.startsWith("www.")) {
      url = "www." + url;
    }
    if (!url.endsWith("/")) {
      url += "/";
    }
    webUrl = httpPrefix + url;
    String apiUrl = webUrl.replace("www.", "api.");
    // Only the scheme changes and "cable/" is appended, so the socket keeps the www host.
    String socketUrl = webUrl.replace(httpPrefix, socketPrefix) + "cable/";
    web.setText(webUrl);
    api.setText(apiUrl);
    socket.setText(socketUrl);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Re-derives the addresses from the current text, so switching the scheme takes effect without
    // retyping.
    onUrlChanged(edit.getText()
                     .toString());
    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    onUrlChanged(s.toString());
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void onClick(View view) {
    if (!TextUtils.isEmpty(webUrl)) {
      // Choosing the address equal to JDXLClient.URL_DEBUG does nothing beyond tracking the click.
      if (webUrl.equals(JDXLClient.URL_DEBUG)) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }

      // Clears the flag on every listed row in the database first, so only the new entry stays
      // selected among them.
      for (DebugModel model : adapter.getData()) {
        model.selected = false;
        model.update();
      }

      DebugModel model = new DebugModel();
      model.url = webUrl;
      model.selected = true;
      // exists looks up by url, the table's primary key, so a repeated address updates its row
      // instead of inserting another.
      if (model.exists()) {
        model.update();
      } else {
        model.save();
      }
      // indexOf relies on DebugModel.equals comparing urls. An existing entry is swapped in place
      // with the selected copy, and a new one is appended.
      int index = adapter.getData()
                         .indexOf(model);
      if (index >= 0 && index < adapter.getData()
                                       .size()) {
        adapter.getData()
               .remove(index);
        adapter.getData()
               .add(index, model);
      } else {
        adapter.getData()
               .add(model);
      }
      adapter.notifyDataSetChanged();
      new AlertDialog.Builder(this).setMessage(R.string.debug_hint)
                                   .setPositiveButton(R.string.common_enter, new DialogInterface.OnClickListener() {
                                     @Override
                                     public void onClick(DialogInterface dialog, int which) {
                                       // Finishes every activity through MainVM and then ends the
                                       // process.
                                       MainVM.getInstance().finishAll();
                                       System.exit(0);
                                       SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                     }
                                   })
                                   .setNegativeButton(R.string.common_cancel, null)
                                   .create()
                                   .show();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Takes the address from the tapped row instead of the text field, which keeps its text, and
    // then runs the same save-and-confirm path.
    webUrl = ((DebugModel) this.adapter.getItem(position)).url;
    onClick(view);
  }

  class DebugAdapter extends BaseQuickAdapter<DebugModel, BaseViewHolder> {

    DebugAdapter() {
      super(R.layout.debug_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugModel item) {
      // The selected row gets the reload suffix unless it is the URL_DEBUG address.
      helper.setText(R.id.debug_item, item.selected && !item.url.equals(JDXLClient.URL_DEBUG) ? item.url + getString(
          R.string.debug_reload) : item.url);
    }
  }
}
