package app.common;

import com.welledor.huanhuan.App;

import java.io.File;

import download.DownloadListener;

/**
 * 升级下载回调实现
 * 用于处理应用升级下载完成后的操作
 */
public final class UpgradeCallback implements DownloadListener {
    
    /** 下载完成后是否调用 scheduleFinishAll */
    public final boolean refresh;
    
    /**
     * 构造函数
     * @param refresh 下载完成后是否调用 scheduleFinishAll
     */
    public UpgradeCallback(boolean refresh) {
        this.refresh = refresh;
    }
    
    /**
     * 下载开始回调
     */
    @Override
    public void onStart() {
    }
    
    /**
     * 下载完成回调
     * @param file 下载完成的文件
     */
    @Override
    public void onDownloaded(File file) {
        // Only flows started with refresh call scheduleFinishAll once the file is downloaded. The
        // task that uses this callback is also set to auto-install.
        if (refresh) {
            App.Companion.getInstance().scheduleFinishAll(0L);
        }
    }
    
    /**
     * 下载进度回调
     * @param progressPercent 下载进度百分比
     */
    @Override
    public void onProgress(int progressPercent) {
    }
}
