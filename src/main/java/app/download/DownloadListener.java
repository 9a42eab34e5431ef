package app.download;

public abstract class DownloadListener {

    /**
     * 出错时调用
     * @param e 异常
     */
    public abstract void onError(Exception e);
}
