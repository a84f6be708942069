// Stand-in for EpMedia (com.github.yangjie10930:EpMedia, an FFmpeg video editor), which Maven does not serve.
// There is no FFmpeg here, so frames can't be re-encoded: a crop is reported as a failure. A clip
// (or a plain copy) is done for real by copying the samples of every track in the time range with
// Android's MediaExtractor and MediaMuxer, cutting at the key frame before the start; the output
// keeps the source's encoding, so OutputOption's frame rate and bit rate are not applied. Runs on a
// worker thread and reports progress, then success or failure, to the listener.
package VideoHandle;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;

public class EpEditor {

    public static class OutputOption {

        public String outPath;
        public int frameRate = 0;
        public int bitRate = 0;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener onEditorListener) {
        new Thread(() -> {
            if (epVideo.isCrop()) {
                onEditorListener.onFailure();
                return;
            }
            boolean ok;
            try {
                ok = remux(epVideo, outputOption.outPath, onEditorListener);
            } catch (Exception e) {
                ok = false;
            }
            if (ok) {
                onEditorListener.onProgress(1f);
                onEditorListener.onSuccess();
            } else {
                new File(outputOption.outPath).delete();
                onEditorListener.onFailure();
            }
        }, "EpEditor").start();
    }

    private static boolean remux(EpVideo video, String outPath, OnEditorListener listener) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(video.getVideoPath());
            int trackCount = extractor.getTrackCount();
            if (trackCount == 0) {
                return false;
            }
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] trackMap = new int[trackCount];
            int maxInput = 1024 * 1024;
            long durationUs = 0;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                trackMap[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    maxInput = Math.max(maxInput, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                }
            }
            long startUs = video.isClip() ? (long) (video.getClipStart() * 1_000_000L) : 0L;
            long endUs = video.isClip() ? startUs + (long) (video.getClipDuration() * 1_000_000L) : Long.MAX_VALUE;
            if (video.isClip() && (video.getClipDuration() <= 0f || (durationUs > 0 && startUs >= durationUs))) {
                return false;
            }
            long spanUs = Math.max(1L, Math.min(endUs, durationUs > 0 ? durationUs : endUs) - startUs);
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(maxInput);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            int written = 0;
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                long timeUs = extractor.getSampleTime();
                if (timeUs > endUs) {
                    extractor.advance();
                    continue;
                }
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                info.offset = 0;
                info.size = size;
                info.presentationTimeUs = Math.max(0L, timeUs - firstUs);
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(trackMap[extractor.getSampleTrackIndex()], buffer, info);
                written++;
                listener.onProgress(Math.min(1f, Math.max(0f, (timeUs - startUs) / (float) spanUs)));
                extractor.advance();
            }
            muxer.stop();
            return written > 0;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (IllegalStateException ignored) {
                    // already failed; the output is deleted by the caller
                }
            }
        }
    }
}
