/*
 * Shows a list of licenses read from the bundled asset license.json and opens a license's link
 * when its row is tapped. onViewCreated moves the title view out of its layout and into the
 * adapter header, then reads the asset, parses it with Gson into License objects and gives them to
 * the adapter. onItemClick reads the tapped License back from that adapter and starts a view
 * intent for its url.
 */
package com.valneno.smileback.user.about;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

@Deprecated
@SensorsDataIgnoreTrackAppViewScreen
public class LicenseActivity extends JDBaseActivity implements BaseQuickAdapter.OnItemClickListener {

  @Override
  public Integer onCreateSubViewId() {
    return R.layout.activity_license;
  }

  private class License {
    public String title;

    public String url;
  }

  private Adapter adapter = new Adapter();

  @Override
  public void onViewCreated(View view) {
    super.onViewCreated(view);

    TextView licenseTitle = (TextView) findViewById(R.id.license_title);
    ((LinearLayout)findViewById(R.id.license_content)).removeView(licenseTitle);

    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.license_list);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter.bindToRecyclerView(recyclerView);
    adapter.setOnItemClickListener(this);
    adapter.addHeaderView(licenseTitle);

    String json = null;
    try {
      InputStream inputStream = getAssets().open("license.json");
      // The buffer is sized from available() and filled by a single read, and the bytes are
      // decoded with the platform default charset.
      int size = inputStream.available();
      byte[] buffer = new byte[size];
      // If nothing is read or opening fails, json stays null, so the isEmpty check below leaves
      // the list without data.
      if (inputStream.read(buffer) > 0) {
        json = new String(buffer);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    if (!TextUtils.isEmpty(json)) {
      Gson gson = new Gson();
      // The anonymous TypeToken keeps the generic List<License> type, so Gson builds License
      // elements rather than maps.
      Type type = new TypeToken<List<License>>() {}.getType();
      List<License> data = gson.fromJson(json, type);
      adapter.setNewData(data);
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    License license = (License) adapter.getItem(position);
    // Taps that yield no license, or a license with a null or empty url, do nothing.
    if (license != null && !TextUtils.isEmpty(license.url)) {
      // ACTION_VIEW with the parsed url lets the system pick an app to open the link.
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(license.url));
      startActivity(intent);
    }
  }

  private class Adapter extends BaseQuickAdapter<License, BaseViewHolder> {

    Adapter() {
      super(R.layout.license_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, License item) {
      helper.setText(R.id.license_item_title, item.title);
      helper.setText(R.id.license_item_url, item.url);
    }

  }

}
