// Stand-in for Luban 1.x (top.zibin:Luban is not served; the served fork has another listener API): image compression.
package top.zibin.luban;

import java.io.File;

/** Called on the main thread: onStart before work begins, then onSuccess or onError. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
