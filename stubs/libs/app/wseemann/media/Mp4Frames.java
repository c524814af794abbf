/*
 * Part of the FFmpegMediaMetadataRetriever stand-in: the frames of an MP4 file whose video track is H.264
 * coded in uncompressed I_PCM macroblocks, as the CameraView stand-in's takes are (its VideoTake). It reads
 * the track's sample table (times, sizes, offsets), its rotation (tkhd matrix) and, from the stream's
 * parameter sets (avcC), the pictures' size; a picture is decoded when every macroblock of it is I_PCM (8-bit
 * 4:2:0, CAVLC, frames). Whatever else it meets it reports as an IOException, for the platform to read.
 */
package wseemann.media;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class Mp4Frames {
    private static final int I_PCM = 25;

    /** The rotation the track is shown at, in degrees (0, 90, 180 or 270). */
    final int rotation;
    private final RandomAccessFile file;
    private final long[] timesUs;
    private final long[] offsets;
    private final int[] sizes;
    private final int lengthSize;
    private final byte[] sps;
    private final byte[] pps;

    /** Reads the index of the file's first video track; fails where there is none this reader can use. */
    Mp4Frames(String path) throws IOException {
        file = new RandomAccessFile(path, "r");
        try {
            ByteBuffer moov = null;
            for (long at = 0; at + 8 <= file.length() && moov == null; ) {
                file.seek(at);
                long size = file.readInt() & 0xFFFFFFFFL;
                String type = type(file.readInt());
                int header = 8;
                if (size == 1) {
                    size = file.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = file.length() - at;
                }
                if (type.equals("moov")) {
                    byte[] b = new byte[(int) size - header];
                    file.readFully(b);
                    moov = ByteBuffer.wrap(b);
                }
                at += Math.max(size, 8);
            }
            ByteBuffer trak = null;
            for (int i = 0; moov != null && (trak = child(moov, "trak", i)) != null; i++) {
                ByteBuffer hdlr = child(child(trak, "mdia", 0), "hdlr", 0);
                if (hdlr != null && type(hdlr.getInt(8)).equals("vide")) {
                    break;
                }
            }
            if (trak == null) {
                throw new IOException("no video track");
            }
            ByteBuffer tkhd = child(trak, "tkhd", 0);
            int m = tkhd.get(0) == 1 ? 52 : 40; // the matrix {a, b, u, c, d, v, x, y, w}
            rotation = (int) ((Math.round(Math.toDegrees(Math.atan2(tkhd.getInt(m + 4), tkhd.getInt(m)))) + 360) % 360);

            ByteBuffer mdia = child(trak, "mdia", 0);
            ByteBuffer mdhd = child(mdia, "mdhd", 0);
            long timescale = mdhd.getInt(mdhd.get(0) == 1 ? 20 : 12) & 0xFFFFFFFFL;
            ByteBuffer stbl = child(child(mdia, "minf", 0), "stbl", 0);
            ByteBuffer stsd = child(stbl, "stsd", 0);
            stsd.position(8 + 8 + 78); // past the entry count, the first entry's header and visual fields: its boxes
            ByteBuffer avcc = child(stsd.slice(), "avcC", 0);
            if (avcc == null) {
                throw new IOException("not H.264");
            }
            lengthSize = (avcc.get(4) & 3) + 1;
            avcc.position(5);
            sps = first(avcc, avcc.get() & 0x1F);
            pps = first(avcc, avcc.get() & 0xFF);
            parameters();

            ByteBuffer stsz = child(stbl, "stsz", 0);
            int n = stsz.getInt(8);
            sizes = new int[n];
            for (int i = 0; i < n; i++) {
                sizes[i] = stsz.getInt(4) != 0 ? stsz.getInt(4) : stsz.getInt(12 + 4 * i);
            }
            timesUs = new long[n];
            ByteBuffer stts = child(stbl, "stts", 0);
            long t = 0;
            for (int e = 0, s = 0; e < stts.getInt(4); e++) {
                for (int k = 0; k < stts.getInt(8 + 8 * e) && s < n; k++, s++) {
                    timesUs[s] = t * 1000000 / timescale;
                    t += stts.getInt(12 + 8 * e) & 0xFFFFFFFFL;
                }
            }
            ByteBuffer stco = child(stbl, "stco", 0);
            ByteBuffer co64 = child(stbl, "co64", 0);
            ByteBuffer stsc = child(stbl, "stsc", 0);
            int chunks = (stco != null ? stco : co64).getInt(4);
            offsets = new long[n];
            for (int c = 0, s = 0, e = 0; c < chunks; c++) {
                while (e + 1 < stsc.getInt(4) && stsc.getInt(8 + 12 * (e + 1)) <= c + 1) {
                    e++;
                }
                long at = stco != null ? stco.getInt(8 + 4 * c) & 0xFFFFFFFFL : co64.getLong(8 + 8 * c);
                for (int k = 0; k < stsc.getInt(12 + 12 * e) && s < n; k++, s++) {
                    offsets[s] = at;
                    at += sizes[s];
                }
            }
        } catch (IOException | RuntimeException e) {
            file.close();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    /** The picture of the sample nearest to timeUs. */
    Bitmap frameAt(long timeUs) throws IOException {
        if (timesUs.length == 0) {
            throw new IOException("no frames");
        }
        int s = 0;
        // The sample nearest timeUs is decoded on its own, with no earlier pictures as references;
        // ties keep the earlier sample. FFmpeg with OPTION_CLOSEST decodes forward from the
        // preceding sync frame, so it can return a predicted picture that this reader fails on.
        for (int i = 1; i < timesUs.length; i++) {
            if (Math.abs(timesUs[i] - timeUs) < Math.abs(timesUs[s] - timeUs)) {
                s = i;
            }
        }
        byte[] sample = new byte[sizes[s]];
        file.seek(offsets[s]);
        file.readFully(sample);
        Picture picture = null;
        for (int at = 0; at + lengthSize <= sample.length; ) {
            int length = 0;
            for (int k = 0; k < lengthSize; k++) {
                length = (length << 8) | (sample[at++] & 0xFF);
            }
            if (length < 1 || at + length > sample.length) {
                throw new IOException("a broken sample");
            }
            byte[] nal = Arrays.copyOfRange(sample, at, at + length);
            at += length;
            int nalType = nal[0] & 0x1F;
            if (nalType == 1 || nalType == 5) { // a slice of a picture
                if (picture == null) {
                    picture = parameters();
                }
                picture.slice(new Bits(nal), nalType == 5, (nal[0] >> 5) & 3);
            }
        }
        if (picture == null || picture.decoded < picture.mbs.length) {
            throw new IOException("not a whole I_PCM picture");
        }
        return picture.bitmap();
    }

    void close() throws IOException {
        file.close();
    }

    /** The picture the current parameter sets describe (the sequence's size, cropping, slice header fields). */
    private Picture parameters() throws IOException {
        Picture p = new Picture();
        Bits b = new Bits(sps);
        int profile = b.u(8);
        b.u(16); // constraint flags, level
        b.ue(); // seq_parameter_set_id
        // Only 8-bit 4:2:0 streams with no scaling matrix pass; the check reads chroma_format_idc,
        // both bit depths, then two flags, of which the second (the scaling matrix) must be 0.
        // FFmpeg also decodes higher bit depths and 4:2:2 or 4:4:4 chroma.
        if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44 || profile == 83
                || profile == 86 || profile == 118 || profile == 128 || profile == 138 || profile == 139 || profile == 134
                || profile == 135) {
            // chroma_format_idc 4:2:0, 8-bit samples, (qpprime_y_zero_transform_bypass_flag,) no scaling matrix
            if (b.ue() != 1 || b.ue() != 0 || b.ue() != 0 || b.u(2) % 2 != 0) {
                throw new IOException("not 8-bit 4:2:0");
            }
        }
        p.frameNumBits = b.ue() + 4;
        p.pocType = b.ue();
        if (p.pocType == 0) {
            p.pocLsbBits = b.ue() + 4;
        } else if (p.pocType == 1) {
            p.deltaPocAlwaysZero = b.u(1) == 1;
            b.se();
            b.se();
            for (int i = b.ue(); i > 0; i--) {
                b.se();
            }
        }
        b.ue(); // max_num_ref_frames
        b.u(1); // gaps_in_frame_num_value_allowed_flag
        p.mbWidth = b.ue() + 1;
        p.mbHeight = b.ue() + 1;
        // Interlaced coding (frame_mbs_only_flag 0) is refused here, though FFmpeg decodes it; the
        // IOException sends the file to the platform retriever.
        if (b.u(1) == 0) {
            throw new IOException("fields");
        }
        b.u(1); // direct_8x8_inference_flag
        if (b.u(1) == 1) { // frame cropping, in units of two pixels for 4:2:0
            p.crop = new int[]{2 * b.ue(), 2 * b.ue(), 2 * b.ue(), 2 * b.ue()};
        }
        b = new Bits(pps);
        b.ue(); // pic_parameter_set_id
        b.ue(); // seq_parameter_set_id
        // CABAC streams are refused, though FFmpeg decodes them; only CAVLC's Exp-Golomb
        // macroblock types are read.
        if (b.u(1) == 1) {
            throw new IOException("CABAC");
        }
        p.bottomFieldPoc = b.u(1) == 1;
        if (b.ue() != 0) {
            throw new IOException("slice groups");
        }
        b.ue(); // num_ref_idx_l0_default_active_minus1
        b.ue(); // num_ref_idx_l1_default_active_minus1
        b.u(3); // weighted_pred_flag, weighted_bipred_idc
        b.se(); // pic_init_qp_minus26
        b.se(); // pic_init_qs_minus26
        b.se(); // chroma_qp_index_offset
        p.deblockingControl = b.u(1) == 1;
        b.u(1); // constrained_intra_pred_flag
        p.redundantPicCnt = b.u(1) == 1;
        p.mbs = new byte[p.mbWidth * p.mbHeight][];
        return p;
    }

    /** The first of count parameter sets, each with its 16-bit length, as avcC lists them. */
    private static byte[] first(ByteBuffer b, int count) {
        byte[] first = null;
        for (int i = 0; i < count; i++) {
            byte[] v = new byte[b.getShort() & 0xFFFF];
            b.get(v);
            first = first == null ? v : first;
        }
        return first;
    }

    /** The index-th child box of that type in a box's content, as its own content; null when there is none. */
    private static ByteBuffer child(ByteBuffer box, String type, int index) {
        if (box == null) {
            return null;
        }
        for (int at = 0; at + 8 <= box.limit(); ) {
            int size = box.getInt(at);
            if (size < 8 || at + size > box.limit()) {
                return null;
            }
            if (type(box.getInt(at + 4)).equals(type) && index-- == 0) {
                ByteBuffer b = box.duplicate();
                b.position(at + 8).limit(at + size);
                return b.slice();
            }
            at += size;
        }
        return null;
    }

    private static String type(int fourcc) {
        return new String(ByteBuffer.allocate(4).putInt(fourcc).array(), StandardCharsets.US_ASCII);
    }

    /** One picture being put together from its slices: per macroblock, its 384 I_PCM samples. */
    private static final class Picture {
        int frameNumBits, pocType, pocLsbBits, mbWidth, mbHeight, decoded;
        boolean deltaPocAlwaysZero, bottomFieldPoc, deblockingControl, redundantPicCnt;
        int[] crop = new int[4]; // left, right, top, bottom
        byte[][] mbs;

        void slice(Bits b, boolean idr, int refIdc) throws IOException {
            int mb = b.ue();
            if (b.ue() % 5 != 2) {
                throw new IOException("not an I slice");
            }
            b.ue(); // pic_parameter_set_id
            b.u(frameNumBits);
            if (idr) {
                b.ue(); // idr_pic_id
            }
            if (pocType == 0) {
                b.u(pocLsbBits);
                if (bottomFieldPoc) {
                    b.se();
                }
            } else if (pocType == 1 && !deltaPocAlwaysZero) {
                b.se();
                if (bottomFieldPoc) {
                    b.se();
                }
            }
            if (redundantPicCnt) {
                b.ue();
            }
            if (refIdc != 0) { // dec_ref_pic_marking
                if (idr) {
                    b.u(2);
                } else if (b.u(1) == 1) {
                    for (int op = b.ue(); op != 0; op = b.ue()) { // memory_management_control_operation
                        if (op != 5) {
                            b.ue();
                        }
                        if (op == 3) {
                            b.ue();
                        }
                    }
                }
            }
            b.se(); // slice_qp_delta
            if (deblockingControl && b.ue() != 1) {
                b.se();
                b.se();
            }
            for (; b.more(); mb++) {
                // Each macroblock must be I_PCM, whose 384 raw bytes are copied as they are; any
                // other type fails the whole picture, where FFmpeg decodes every macroblock type.
                if (b.ue() != I_PCM || mb >= mbs.length) {
                    throw new IOException("not I_PCM");
                }
                b.align();
                if (mbs[mb] == null) {
                    decoded++;
                }
                mbs[mb] = b.bytes(384); // 16x16 luma, then 8x8 Cb and 8x8 Cr
            }
        }

        Bitmap bitmap() {
            int w = mbWidth * 16 - crop[0] - crop[1];
            int h = mbHeight * 16 - crop[2] - crop[3];
            int[] argb = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int px = x + crop[0], py = y + crop[2];
                    byte[] m = mbs[(py / 16) * mbWidth + px / 16];
                    int c = 298 * ((m[(py % 16) * 16 + px % 16] & 0xFF) - 16);
                    int d = (m[256 + (py % 16 / 2) * 8 + px % 16 / 2] & 0xFF) - 128;
                    int e = (m[320 + (py % 16 / 2) * 8 + px % 16 / 2] & 0xFF) - 128;
                    argb[y * w + x] = 0xFF000000 | clip((c + 409 * e + 128) >> 8) << 16
                            | clip((c - 100 * d - 208 * e + 128) >> 8) << 8 | clip((c + 516 * d + 128) >> 8);
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(argb, 0, w, 0, 0, w, h);
            return bitmap;
        }

        private static int clip(int v) {
            return Math.max(0, Math.min(255, v));
        }
    }

    /** A NAL unit's payload (RBSP) read bit by bit, most significant first, with H.264's Exp-Golomb codes. */
    private static final class Bits {
        private final byte[] rbsp;
        private final int end; // the bit position of the stop bit
        private int at = 8; // past the NAL header byte

        Bits(byte[] nal) {
            byte[] b = new byte[nal.length];
            int n = 0;
            for (int i = 0, zeros = 0; i < nal.length; i++) {
                if (zeros == 2 && nal[i] == 3) { // an emulation prevention byte
                    zeros = 0;
                    continue;
                }
                b[n++] = nal[i];
                zeros = nal[i] == 0 ? zeros + 1 : 0;
            }
            while (n > 0 && b[n - 1] == 0) {
                n--;
            }
            rbsp = b;
            end = n == 0 ? 0 : n * 8 - 1 - Integer.numberOfTrailingZeros(b[n - 1]);
        }

        int u(int n) throws IOException {
            int v = 0;
            for (int i = 0; i < n; i++, at++) {
                if (at >= end) {
                    throw new IOException("past the end");
                }
                v = (v << 1) | ((rbsp[at >> 3] >> (7 - (at & 7))) & 1);
            }
            return v;
        }

        int ue() throws IOException {
            int zeros = 0;
            while (u(1) == 0) {
                zeros++;
            }
            if (zeros > 30) {
                throw new IOException("a code too long");
            }
            return (1 << zeros) - 1 + u(zeros);
        }

        int se() throws IOException {
            int v = ue();
            return (v & 1) == 1 ? (v + 1) / 2 : -(v / 2);
        }

        void align() {
            at = (at + 7) & ~7;
        }

        boolean more() {
            return at < end;
        }

        byte[] bytes(int n) throws IOException {
            if (at + 8 * n > end) {
                throw new IOException("past the end");
            }
            byte[] v = Arrays.copyOfRange(rbsp, at >> 3, (at >> 3) + n);
            at += 8 * n;
            return v;
        }
    }
}
