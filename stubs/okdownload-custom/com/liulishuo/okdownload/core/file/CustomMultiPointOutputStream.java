// Stand-in for the app-side okdownload class CustomMultiPointOutputStream (absent from the source): a MultiPointOutputStream made by CustomProcessFileStrategy.
package com.liulishuo.okdownload.core.file;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.breakpoint.DownloadStore;

/** The output stream of CustomProcessFileStrategy; writes exactly as okdownload's own stream. */
public class CustomMultiPointOutputStream extends MultiPointOutputStream {

    public CustomMultiPointOutputStream(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull DownloadStore store) {
        super(task, info, store);
    }
}
