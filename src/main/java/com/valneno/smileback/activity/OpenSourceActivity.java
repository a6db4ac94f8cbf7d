/*
 * Lists open-source projects by inflating one row for each entry of two parallel string arrays
 * (names and links) into a container, under a toolbar whose back arrow calls performBack. Tapping
 * a row opens its link through an ACTION_VIEW intent. ButterKnife.bind in onCreate must run before
 * the toolbar and renderMenu touch the bound fields.
 */
package com.valneno.smileback.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.sensors.SensorsUtils;

public class OpenSourceActivity extends JDXLActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.menu_container) LinearLayout mMenuContainer;
  @BindArray(R.array.open_source_project_name) String[] projectName;
  /**
   * Read by the same index as projectName, so it needs at least as many entries, or renderMenu
   * fails with an index out of bounds.
   */
  @BindArray(R.array.open_source_project_link) String[] projectLink;
  private String title = "开源许可";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_open_source);
    ButterKnife.bind(this);
    toolbar.setTitle(title);
    toolbar.setNavigationIcon(R.drawable.back);
    toolbar.setTitleTextColor(getResources().getColor(R.color.colorToolbarText));
    setSupportActionBar(toolbar);

    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        performBack();
      }
    });

    renderMenu();
  }

  @Override public String getUrl() {
    return null;
  }

  private void renderMenu() {
    for (int i = 0; i < projectName.length; i++) {
      LayoutInflater inflater =
          (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflating with a null parent means the row's root layout_ attributes are ignored, and
      // addView gives it the container's default parameters.
      View menu = inflater.inflate(R.layout.item_open_source, null);
      if (menu != null & mMenuContainer != null) {
        LinearLayout itemMenu = (LinearLayout) menu.findViewById(R.id.item_open_source);
        TextView project_name = (TextView) menu.findViewById(R.id.project_name_tv);
        TextView project_link = (TextView) menu.findViewById(R.id.project_link_tv);
        project_name.setText(projectName[i]);
        project_link.setText(projectLink[i]);
        mMenuContainer.addView(menu);
        // The index is copied into a final local so that each listener opens its own row's link.
        final int position = i;
        itemMenu.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(projectLink[position]);
            intent.setData(content_url);
            // If no installed app handles the URL, startActivity throws ActivityNotFoundException.
            startActivity(intent);
          }
        });
      }
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // The screen view is reported with the same fixed title shown in the toolbar.
    SensorsUtils.trackAppViewScreen(this, title);
  }
}
