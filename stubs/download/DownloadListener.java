/* Stand-in for the app-update library's download listener (the library is not served). */
package download;

import java.io.File;

public interface DownloadListener {
    void onStart();

    void onProgress(int progressPercent);

    void onDownloaded(File file);
}
