// Stand-in for FastFrame (com.fast.library, not served): base activity. onCreate reads the
// intent (getIntentData), shows the layout from setRootView() or the class's @ContentView, then
// calls onInit. Clicks on views it listens to go to clickView.
package com.fast.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fast.library.ui.ActivityStack;
import com.fast.library.ui.ContentView;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FastFrame.attach(this);
        ActivityStack.create().add(this);
        if (getIntent() != null) {
            getIntentData(getIntent());
        }
        int layout = setRootView();
        if (layout == 0) {
            ContentView contentView = getClass().getAnnotation(ContentView.class);
            if (contentView != null) {
                layout = contentView.value();
            }
        }
        if (layout != 0) {
            setContentView(layout);
        }
        onInit(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.create().remove(this);
        super.onDestroy();
    }

    /** Called once the content view is set. */
    public abstract void onInit(Bundle savedInstanceState);

    /** The layout to show; 0 uses the class's @ContentView. */
    protected int setRootView() {
        return 0;
    }

    /** Reads the starting intent, before the layout is set. */
    public void getIntentData(Intent intent) {
    }

    protected void clickView(View view, int id) {
    }

    @Override
    public void onClick(View v) {
        clickView(v, v.getId());
    }

    public void shortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void shortToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /** Starts cls and finishes this activity. */
    public void skipActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }
}
