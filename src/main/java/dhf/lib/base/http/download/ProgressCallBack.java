/*
 * Saves an OkHttp response body to a file and reports download progress, and can also stream the
 * same bytes to one local client over a ServerSocket as an HTTP response. The constructors record
 * the target file. The one that takes an offset, tag and server socket also starts a thread that
 * waits for a client, and both constructors subscribe to RxBus progress events that are forwarded
 * to the progress methods. saveFile copies the body in one pass, while saveRandomFile first
 * replays bytes already on disk, then writes new bytes at the offset and posts DownLoadStateBean
 * updates on the LiveDataBus channel named by tag.
 */
package dhf.lib.base.http.download;

import android.text.TextUtils;
import android.util.Log;

import dhf.lib.base.bus.RxBus;
import dhf.lib.base.bus.RxSubscriptions;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;

import okhttp3.ResponseBody;

/**
 * 类描述：进度回调
 */
public abstract class ProgressCallBack<T> implements MyProgressCallBack<T> {

    /**
     * Directory and file name are joined in both save methods, and the directory is created when
     * missing.
     */
    private String destFileDir;
    private String destFileName;

    /**
     * Subscription made by subscribeLoadProgress and removed by unsubscribe.
     */
    private Disposable mSubscription;

    /**
     * Byte offset at which saveRandomFile writes network data, and the amount added to the body
     * length for Content-Length; it stays 0 unless the five-argument constructor sets it.
     */
    private long alreadyDownloaded = 0;

    /**
     * Names the LiveDataBus channel for saveRandomFile progress and is carried in each
     * DownLoadStateBean.
     */
    private String tag;
    private ServerSocket serverSocket;

    /**
     * Volatile because the accept thread assigns it while the download thread reads it when
     * closing.
     */
    volatile Socket socket = null;
    /**
     * Set only by the five-argument constructor; it selects the tagged progress overload in
     * subscribeLoadProgress.
     */
    private boolean isnoise;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
        subscribeLoadProgress();
    }

    public ProgressCallBack(String destFileDir, String destFileName, long alreadyDownloaded, String tag, final ServerSocket serverSocket) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
        this.alreadyDownloaded = alreadyDownloaded;
        this.tag = tag;
        this.serverSocket = serverSocket;
        isnoise = true;
        // One background thread accepts a single client, so localSocket stays null until a client
        // connects; bytes read before then are written to the file and sent to it once it does.
        new Thread(new Runnable(){
            public void run() {
                try{
                    Log.e("aaaaaaaaaaa","连接建立开始" );
                    // The timeout is in milliseconds, so accept waits about 2.8 hours. On timeout,
                    // or when saveRandomFile closes the server socket, accept throws, the error is
                    // logged and localSocket stays null.
                    serverSocket.setSoTimeout(10000000);
                    socket = serverSocket.accept();
                    Log.e("aaaaaaaaaaa","连接建立成功" );
                    localSocket = new BufferedOutputStream(socket.getOutputStream());
                }catch (Exception e){
                    Log.e("aaaaaaaaaaa", "sssssssss" + e.toString());
                }
            }

        }).start();
        subscribeLoadProgress();
    }


    @Override
    public void onStart() {
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public abstract void onError(Throwable e);




    /**
     * Buffered stream to the accepted client, volatile for the same cross-thread reason; written
     * bytes may wait in memory until the buffer fills or the finally block in saveRandomFile
     * flushes it.
     */
    volatile OutputStream localSocket=null;
    /**
     * Becomes true once the HTTP header has gone to the client, so the header is written at most
     * once per instance.
     */
    private boolean headerSent;

    /**
     * Copies the whole body into the target file from its start in 2048-byte chunks, replacing any
     * existing content, and posts no progress. I/O errors are only printed, not passed to onError.
     */
    public void saveFile(ResponseBody responseBody) {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = responseBody.byteStream();
            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
                unsubscribe();
            } catch (IOException e) {
                KLog.d("saveFile", e.getMessage());
            }
        }
    }

    /**
     * Fetches the socket's input stream and drops it; nothing is read, and any exception from
     * getInputStream goes to the caller.
     */
    public void getTrueSocketRequestInfo(Socket socket) throws Exception {
        socket.getInputStream();
    }

    /**
     * Builds an HTTP/1.1 200 header block with \n line ends and a closing blank line. The type is
     * fixed, so Content-Type is always present; Content-Length is left out for a negative
     * argument, as saveRandomFile passes -1 when the body length is unknown.
     */
    private String newResponseHeaders(long totalContentLength) throws Exception {
        String mime = "audio/mp3";
        boolean mimeKnown = !TextUtils.isEmpty(mime);
        boolean hasContentLength = totalContentLength >= 0;

        return "HTTP/1.1 200 OK\n"
                + "Accept-Ranges: bytes\n"
                + (hasContentLength ? format("Content-Length: %d\n", totalContentLength) : "")
                + ""
                + (mimeKnown ? format("Content-Type: %s\n", mime) : "")
                + "\n";
    }

    /**
     * Locale.US keeps %d digits in ASCII whatever the device locale.
     */
    private String format(String pattern, Object... args) {
        return String.format(Locale.US, pattern, args);
    }

    /**
     * Streams the body into the file from alreadyDownloaded on and mirrors it to the local client.
     * Example: with 3000 bytes saved and a 5000-byte body, the header says Content-Length: 8000,
     * and the client gets the 3000 saved bytes, then the 5000 new ones, while the file is written
     * from offset 3000. I/O failures go to onError; a failure while building the header is
     * rethrown as a RuntimeException.
     */
    public void saveRandomFile(ResponseBody responseBody) {
        byte[] buf = new byte[2048];
        int len = 0;
        RandomAccessFile file = null;
        InputStream is = null;
        try {
            try {
                String responseHeaders;
                try {
                    responseHeaders = newResponseHeaders(responseBody.contentLength() >= 0 ? responseBody.contentLength() + alreadyDownloaded : -1);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // The header goes out now only if a client is already connected; otherwise the
                // loop below sends it when one appears.
                if(localSocket != null){
                    localSocket.write(responseHeaders.getBytes("UTF-8"));
                    headerSent = true;
                }
                Log.e("aaaaaaaaaaa","连接建立wanc");

                Log.e("aaaaaaaaaaa","开始保存");
                is = responseBody.byteStream();
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File destFile = new File(dir, destFileName);
                file = new RandomAccessFile(destFile, "rw");
                // Replays the file from its start to a connected client and posts progress for
                // these bytes; the loop reads to end of file, which is why seek below moves the
                // pointer back to alreadyDownloaded.
                if (alreadyDownloaded > 0) {
                    //第一次断点
                    while ((len = file.read(buf)) != -1) {
                        if(headerSent){
                            try {
                                localSocket.write(buf,0,len);
                                Log.e("aaaaaaaaaaa","本地fasong");
                            }catch (Exception e){
                                Log.e("aaaaaaaaaaa", ""+e.toString());
                            }
                        }
                        countsize = len + countsize;
                        LiveDataBus.get(tag).post(new DownLoadStateBean(responseBody.contentLength(), countsize, tag));
                    }
                }
                file.seek(alreadyDownloaded);
                // Counting restarts at zero, so later posts count only body bytes, in line with
                // responseBody.contentLength() given as the total.
                countsize = 0;
                while ((len = is.read(buf)) != -1) {
                    // Socket write errors are logged and swallowed, so a dropped client does not
                    // stop the file from being saved. A client that connected after the save began
                    // first gets the header and the bytes already saved.
                    if(localSocket != null){
                        try {
                            if (!headerSent) {
                                headerSent = true;
                                localSocket.write(responseHeaders.getBytes("UTF-8"));
                                // getFilePointer is read before the current chunk is written to
                                // the file, so the replay covers exactly the bytes saved so far,
                                // including the resumed prefix, and the current chunk then follows
                                // once.
                                try (InputStream saved = new FileInputStream(destFile)) {
                                    byte[] savedBuf = new byte[2048];
                                    long left = file.getFilePointer();
                                    int n;
                                    // Each read is capped by left, so no byte past the pointer is
                                    // sent twice.
                                    while (left > 0 && (n = saved.read(savedBuf, 0, (int) Math.min(savedBuf.length, left))) != -1) {
                                        localSocket.write(savedBuf, 0, n);
                                        left -= n;
                                    }
                                }
                            }
                            localSocket.write(buf,0,len);
                            Log.e("aaaaaaaaaaa","fasong");
                        }catch (Exception e){
                            Log.e("aaaaaaaaaaa", ""+e.toString());
                        }
                    }
                    // The file write follows the socket write, and a socket error cannot skip it
                    // because that error is caught above.
                    file.write(buf, 0, len);
                    countsize = len + countsize;
                    LiveDataBus.get(tag).post(new DownLoadStateBean(responseBody.contentLength(), countsize, tag));
                }
                file.close();
                is.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                onError(e);
            } catch (IOException e) {
                e.printStackTrace();
                onError(e);
            }
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (file != null) {
                    file.close();
                }
                // The client stream is flushed before close so buffered bytes still reach it. Then
                // both sockets are closed, and serverSocket is set to null so a later call does
                // not close it again.
                if (localSocket != null) {
                    try {
                        localSocket.flush();
                        localSocket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (serverSocket != null) {
                    try {
                        serverSocket.close();
                        serverSocket = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                unsubscribe();
            } catch (IOException e) {
                KLog.d("saveFile", e.getMessage());
            }
        }
    }

    /**
     * Running byte total for progress posts; as an instance field it carries over between calls on
     * the same instance.
     */
    private int countsize;

    /**
     * Listens on the RxBus for DownLoadStateBean events and delivers each on the Android main
     * thread to one progress overload. Beans are not filtered by tag, so every instance receives
     * every posted event; the subscription is registered in RxSubscriptions so unsubscribe can
     * remove it.
     */
    public void subscribeLoadProgress() {
        mSubscription = RxBus.getDefault().toObservable(DownLoadStateBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownLoadStateBean>() {
                    @Override
                    public void accept(DownLoadStateBean bean) throws Exception {
                        if (isnoise) {
                            progress(bean.getBytesLoaded(), bean.getTotal(), bean.getTag());
                        } else {
                            progress(bean.getBytesLoaded(), bean.getTotal());
                        }
                    }
                });
        RxSubscriptions.add(mSubscription);
    }

    /**
     * Removes the subscription from subscribeLoadProgress; both save methods call it in their
     * finally blocks.
     */
    public void unsubscribe() {
        RxSubscriptions.remove(mSubscription);
    }

    @Override
    public void onSuccess(T o) {
    }

    /**
     * Default no-op overloads; subclasses override the one that isnoise selects.
     */
    @Override
    public void progress(long bytesLoaded, long total) {
    }

    @Override
    public void progress(long bytesLoaded, long total, String tag) {
    }

}
