// Stand-in for EpMedia (com.github.yangjie10930:EpMedia, an FFmpeg video editor), which Maven does not serve.
// Told how an edit goes; called on the editor's worker thread.
package VideoHandle;

public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
