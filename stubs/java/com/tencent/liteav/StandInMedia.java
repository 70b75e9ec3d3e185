// Stand-in helper for the Tencent LiteAV/UGC stand-ins (TXVodPlayer, TXUGCRecord, TXVideoEditer,
// TXVideoInfoReader). Not part of the SDK's surface: the real SDK's native media engine is replaced
// here by plain Java that writes and reads MP4 headers (ftyp + moov/mvhd/trak/tkhd) and JPEG covers.
package com.tencent.liteav;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StandInMedia {
    private StandInMedia() {
    }

    /** Duration (ms), width and height read from an MP4 header. */
    public static final class Info {
        public long durationMs;
        public int width;
        public int height;
    }

    private static final int[] MATRIX = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};

    /**
     * Writes an MP4 file that carries only the container header: one video track of the given
     * duration and size, no samples. The parent directory is created when missing.
     */
    public static void writeVideo(String path, long durationMs, int width, int height) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
        DataOutputStream m = new DataOutputStream(mvhd);
        m.writeInt(0);                 // version 0, flags
        m.writeInt(0);                 // creation time
        m.writeInt(0);                 // modification time
        m.writeInt(1000);              // timescale: ms
        m.writeInt((int) durationMs);  // duration
        m.writeInt(0x00010000);        // rate 1.0
        m.writeShort(0x0100);          // volume 1.0
        m.write(new byte[10]);
        for (int v : MATRIX) {
            m.writeInt(v);
        }
        m.write(new byte[24]);
        m.writeInt(2);                 // next track id

        ByteArrayOutputStream tkhd = new ByteArrayOutputStream();
        DataOutputStream t = new DataOutputStream(tkhd);
        t.writeInt(7);                 // version 0, flags enabled|in movie|in preview
        t.writeInt(0);
        t.writeInt(0);
        t.writeInt(1);                 // track id
        t.writeInt(0);
        t.writeInt((int) durationMs);
        t.write(new byte[8]);
        t.writeShort(0);               // layer
        t.writeShort(0);               // alternate group
        t.writeShort(0);               // volume (video track)
        t.writeShort(0);
        for (int v : MATRIX) {
            t.writeInt(v);
        }
        t.writeInt(width << 16);
        t.writeInt(height << 16);

        byte[] tkhdBox = box("tkhd", tkhd.toByteArray());
        byte[] trakBox = box("trak", tkhdBox);
        byte[] mvhdBox = box("mvhd", mvhd.toByteArray());
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        moov.write(mvhdBox);
        moov.write(trakBox);

        ByteArrayOutputStream ftyp = new ByteArrayOutputStream();
        DataOutputStream f = new DataOutputStream(ftyp);
        f.writeBytes("isom");
        f.writeInt(0x200);
        f.writeBytes("isom");
        f.writeBytes("mp41");

        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(box("ftyp", ftyp.toByteArray()));
            out.write(box("moov", moov.toByteArray()));
            out.write(box("mdat", new byte[0]));
        }
    }

    private static byte[] box(String type, byte[] body) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(8 + body.length);
        d.writeBytes(type);
        d.write(body);
        return out.toByteArray();
    }

    /** Reads the header of a local MP4 file; null when it is missing or not an MP4. */
    public static Info probe(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return probe(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Walks the top-level boxes of an MP4 stream up to moov; null when no mvhd is found. */
    public static Info probe(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        Info info = null;
        while (true) {
            long size;
            String type;
            try {
                size = in.readInt() & 0xffffffffL;
                type = readType(in);
            } catch (EOFException e) {
                return info;
            }
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            }
            if ("moov".equals(type)) {
                byte[] body = new byte[(int) (size - header)];
                in.readFully(body);
                return parseMoov(body);
            }
            if (size == 0) {
                return info;
            }
            skipFully(in, size - header);
        }
    }

    private static Info parseMoov(byte[] moov) {
        Info info = null;
        int pos = 0;
        while (pos + 8 <= moov.length) {
            int size = readInt(moov, pos);
            String type = new String(moov, pos + 4, 4);
            if (size < 8 || pos + size > moov.length) {
                break;
            }
            if ("mvhd".equals(type)) {
                info = info == null ? new Info() : info;
                int version = moov[pos + 8];
                long timescale;
                long duration;
                if (version == 1) {
                    timescale = readInt(moov, pos + 28) & 0xffffffffL;
                    duration = readLong(moov, pos + 32);
                } else {
                    timescale = readInt(moov, pos + 20) & 0xffffffffL;
                    duration = readInt(moov, pos + 24) & 0xffffffffL;
                }
                info.durationMs = timescale > 0 ? duration * 1000 / timescale : 0;
            } else if ("trak".equals(type)) {
                int inner = pos + 8;
                while (inner + 8 <= pos + size) {
                    int innerSize = readInt(moov, inner);
                    if (innerSize < 8) {
                        break;
                    }
                    if ("tkhd".equals(new String(moov, inner + 4, 4))) {
                        int version = moov[inner + 8];
                        int sizeAt = inner + (version == 1 ? 96 : 84);
                        int width = readInt(moov, sizeAt) >>> 16;
                        int height = readInt(moov, sizeAt + 4) >>> 16;
                        if (width > 0 && height > 0) {
                            info = info == null ? new Info() : info;
                            if (info.width == 0) {
                                info.width = width;
                                info.height = height;
                            }
                        }
                    }
                    inner += innerSize;
                }
            }
            pos += size;
        }
        return info;
    }

    private static String readType(DataInputStream in) throws IOException {
        byte[] b = new byte[4];
        in.readFully(b);
        return new String(b);
    }

    private static void skipFully(InputStream in, long n) throws IOException {
        while (n > 0) {
            long skipped = in.skip(n);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            n -= skipped;
        }
    }

    private static int readInt(byte[] b, int pos) {
        return ((b[pos] & 0xff) << 24) | ((b[pos + 1] & 0xff) << 16) | ((b[pos + 2] & 0xff) << 8) | (b[pos + 3] & 0xff);
    }

    private static long readLong(byte[] b, int pos) {
        return ((readInt(b, pos) & 0xffffffffL) << 32) | (readInt(b, pos + 4) & 0xffffffffL);
    }

    /**
     * A frame of the video at timeMs: the platform's decoder first; where it gives nothing (a file
     * written by this stand-in has no samples), a plain frame of the video's size.
     */
    public static Bitmap frame(String path, long timeMs) {
        Info info = probe(path);
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime(timeMs * 1000);
        } catch (RuntimeException e) {
            bitmap = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (bitmap != null) {
            return bitmap;
        }
        if (info == null || info.width <= 0 || info.height <= 0) {
            return null;
        }
        return plainFrame(info.width, info.height);
    }

    public static Bitmap plainFrame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.eraseColor(Color.DKGRAY);
        return bitmap;
    }

    /** Writes a JPEG cover at path; the parent directory is created when missing. */
    public static void writeCover(String path, int width, int height) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Bitmap bitmap = plainFrame(width, height);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            bitmap.recycle();
        }
    }
}
