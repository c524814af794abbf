/*
 * Stand-in for the phone's video recorder that CameraView 1.x drives (see CameraView): one take written
 * as an MP4 file (ISO base media) with one H.264 video track, as a phone's camera writes it. The frames
 * are coded in the plainest form that H.264 (Constrained Baseline) has, uncompressed I_PCM macroblocks,
 * each frame an IDR picture; the file's index (moov) is written when the take ends. Any H.264 decoder
 * reads it.
 */
package com.otaliastudios.cameraview;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

final class VideoTake {
    private static final int TIMESCALE = 1000;

    private final int width;
    private final int height;
    private final int frameMs;
    private final RandomAccessFile out;
    private final byte[] sps;
    private final byte[] pps;
    private final List<long[]> samples = new ArrayList<>(); // offset, size
    private final long mdatStart;

    /** Starts a take of width x height (multiples of 16) into the file, one frame every frameMs. */
    VideoTake(File file, int width, int height, int frameMs) throws IOException {
        this.width = width;
        this.height = height;
        this.frameMs = frameMs;
        out = new RandomAccessFile(file, "rw");
        out.setLength(0);
        sps = nal(0x67, spsBits());
        pps = nal(0x68, ppsBits());
        ByteArrayOutputStream ftyp = new ByteArrayOutputStream();
        ftyp.write(ascii("isom"));
        ftyp.write(int32(512));
        ftyp.write(ascii("isomiso2avc1mp41"));
        out.write(box("ftyp", ftyp.toByteArray()));
        mdatStart = out.getFilePointer();
        out.write(int32(8));
        out.write(ascii("mdat"));
    }

    /** Codes one frame (ARGB pixels, row by row) as the next picture of the take. */
    void addFrame(int[] argb) throws IOException {
        Bits b = new Bits();
        b.ue(0); // first_mb_in_slice
        b.ue(7); // slice_type: I, as every slice of the picture
        b.ue(0); // pic_parameter_set_id
        b.u(0, 4); // frame_num
        b.ue(samples.size() % 2); // idr_pic_id, different from the picture before
        b.u(0, 1); // no_output_of_prior_pics_flag
        b.u(0, 1); // long_term_reference_flag
        b.se(0); // slice_qp_delta
        b.ue(1); // disable_deblocking_filter_idc
        for (int my = 0; my < height / 16; my++) {
            for (int mx = 0; mx < width / 16; mx++) {
                b.ue(25); // mb_type I_PCM
                b.align();
                for (int y = 0; y < 16; y++) {
                    for (int x = 0; x < 16; x++) {
                        b.u(luma(argb[(my * 16 + y) * width + mx * 16 + x]), 8);
                    }
                }
                for (int plane = 0; plane < 2; plane++) {
                    for (int y = 0; y < 8; y++) {
                        for (int x = 0; x < 8; x++) {
                            int p = (my * 16 + y * 2) * width + mx * 16 + x * 2;
                            b.u(chroma(plane, argb[p], argb[p + 1], argb[p + width], argb[p + width + 1]), 8);
                        }
                    }
                }
            }
        }
        byte[] slice = nal(0x65, b);
        samples.add(new long[]{out.getFilePointer(), 4 + slice.length});
        out.write(int32(slice.length));
        out.write(slice);
    }

    /** Ends the take: the media data's size and the index of its frames. */
    void finish() throws IOException {
        long end = out.getFilePointer();
        out.seek(mdatStart);
        out.write(int32((int) (end - mdatStart)));
        out.seek(end);
        int n = samples.size();
        int duration = n * frameMs;
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};

        ByteArrayOutputStream avcc = new ByteArrayOutputStream();
        avcc.write(new byte[]{1, sps[1], sps[2], sps[3], (byte) 0xFF, (byte) 0xE1});
        avcc.write(int16(sps.length));
        avcc.write(sps);
        avcc.write(1);
        avcc.write(int16(pps.length));
        avcc.write(pps);
        ByteArrayOutputStream avc1 = new ByteArrayOutputStream();
        avc1.write(new byte[6]);
        avc1.write(int16(1)); // data_reference_index
        avc1.write(new byte[16]);
        avc1.write(int16(width));
        avc1.write(int16(height));
        avc1.write(int32(0x480000)); // 72 dpi
        avc1.write(int32(0x480000));
        avc1.write(int32(0));
        avc1.write(int16(1)); // frame_count
        avc1.write(new byte[32]); // compressorname
        avc1.write(int16(0x18)); // depth
        avc1.write(int16(-1));
        avc1.write(box("avcC", avcc.toByteArray()));

        ByteArrayOutputStream stsz = new ByteArrayOutputStream();
        ByteArrayOutputStream stco = new ByteArrayOutputStream();
        stsz.write(ints(0, 0, n));
        stco.write(ints(0, n));
        for (long[] s : samples) {
            stsz.write(int32((int) s[1]));
            stco.write(int32((int) s[0]));
        }
        byte[] stbl = box("stbl",
                box("stsd", ints(0, 1), box("avc1", avc1.toByteArray())),
                box("stts", ints(0, 1, n, frameMs * TIMESCALE / 1000)),
                box("stsc", ints(0, 1, 1, 1, 1)),
                box("stsz", stsz.toByteArray()),
                box("stco", stco.toByteArray()));
        byte[] minf = box("minf",
                box("vmhd", ints(1, 0, 0)),
                box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))),
                stbl);
        byte[] mdia = box("mdia",
                box("mdhd", ints(0, 0, 0, TIMESCALE, duration * TIMESCALE / 1000), int32(0x55C40000)), // language "und"
                box("hdlr", ints(0, 0), ascii("vide"), ints(0, 0, 0), ascii("VideoHandler\0")),
                minf);
        byte[] tkhd = box("tkhd", ints(3, 0, 0, 1, 0, duration, 0, 0, 0, 0), ints(matrix), ints(width << 16, height << 16));
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, duration, 0x10000), int16(0x100), new byte[10], ints(matrix),
                new byte[24], int32(2));
        out.write(box("moov", mvhd, box("trak", tkhd, mdia)));
        out.close();
    }

    /** Closes the file where its index could not be written: the take stays unreadable. */
    void abandon() {
        try {
            out.close();
        } catch (IOException e) {
            // nothing more can be written to it either way
        }
    }

    private static int luma(int c) {
        int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, bl = c & 0xFF;
        return 16 + ((66 * r + 129 * g + 25 * bl + 128) >> 8);
    }

    /** The averaged Cb (plane 0) or Cr (plane 1) of four pixels, in video range. */
    private static int chroma(int plane, int... px) {
        int r = 0, g = 0, bl = 0;
        for (int c : px) {
            r += (c >> 16) & 0xFF;
            g += (c >> 8) & 0xFF;
            bl += c & 0xFF;
        }
        r /= 4;
        g /= 4;
        bl /= 4;
        return plane == 0 ? 128 + ((-38 * r - 74 * g + 112 * bl + 128) >> 8)
                : 128 + ((112 * r - 94 * g - 18 * bl + 128) >> 8);
    }

    private Bits spsBits() {
        Bits b = new Bits();
        b.u(66, 8); // profile_idc: Baseline
        b.u(0xC0, 8); // constraint_set0 and 1: Constrained Baseline
        b.u(31, 8); // level 3.1
        b.ue(0); // seq_parameter_set_id
        b.ue(0); // log2_max_frame_num_minus4
        b.ue(2); // pic_order_cnt_type: output in decoding order
        b.ue(1); // max_num_ref_frames
        b.u(0, 1); // gaps_in_frame_num_value_allowed_flag
        b.ue(width / 16 - 1);
        b.ue(height / 16 - 1);
        b.u(1, 1); // frame_mbs_only_flag
        b.u(1, 1); // direct_8x8_inference_flag
        b.u(0, 1); // frame_cropping_flag
        b.u(0, 1); // vui_parameters_present_flag
        return b;
    }

    private static Bits ppsBits() {
        Bits b = new Bits();
        b.ue(0); // pic_parameter_set_id
        b.ue(0); // seq_parameter_set_id
        b.u(0, 1); // entropy_coding_mode_flag: CAVLC
        b.u(0, 1); // bottom_field_pic_order_in_frame_present_flag
        b.ue(0); // num_slice_groups_minus1
        b.ue(0); // num_ref_idx_l0_default_active_minus1
        b.ue(0); // num_ref_idx_l1_default_active_minus1
        b.u(0, 1); // weighted_pred_flag
        b.u(0, 2); // weighted_bipred_idc
        b.se(0); // pic_init_qp_minus26
        b.se(0); // pic_init_qs_minus26
        b.se(0); // chroma_qp_index_offset
        b.u(1, 1); // deblocking_filter_control_present_flag
        b.u(0, 1); // constrained_intra_pred_flag
        b.u(0, 1); // redundant_pic_cnt_present_flag
        return b;
    }

    /** A NAL unit: its header byte, then the payload with its stop bit, emulation-prevented. */
    private static byte[] nal(int header, Bits payload) {
        payload.u(1, 1);
        payload.align();
        byte[] rbsp = payload.toByteArray();
        ByteArrayOutputStream o = new ByteArrayOutputStream(rbsp.length + rbsp.length / 64 + 1);
        o.write(header);
        int zeros = 0;
        for (byte v : rbsp) {
            if (zeros == 2 && (v & 0xFF) <= 3) {
                o.write(3);
                zeros = 0;
            }
            o.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return o.toByteArray();
    }

    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] p : parts) {
            size += p.length;
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream(size);
        o.write(int32(size), 0, 4);
        o.write(ascii(type), 0, 4);
        for (byte[] p : parts) {
            o.write(p, 0, p.length);
        }
        return o.toByteArray();
    }

    private static byte[] ints(int... values) {
        byte[] b = new byte[values.length * 4];
        for (int i = 0; i < values.length; i++) {
            System.arraycopy(int32(values[i]), 0, b, i * 4, 4);
        }
        return b;
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] int16(int v) {
        return new byte[]{(byte) (v >>> 8), (byte) v};
    }

    private static byte[] ascii(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** A bit writer, most significant bit first, with H.264's Exp-Golomb codes. */
    private static final class Bits {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int current;
        private int count;

        void u(int value, int n) {
            if (count == 0 && n == 8) {
                bytes.write(value);
                return;
            }
            for (int i = n - 1; i >= 0; i--) {
                current = (current << 1) | ((value >>> i) & 1);
                if (++count == 8) {
                    bytes.write(current);
                    current = 0;
                    count = 0;
                }
            }
        }

        void ue(int value) {
            int v = value + 1;
            int len = 32 - Integer.numberOfLeadingZeros(v);
            u(0, len - 1);
            u(v, len);
        }

        void se(int value) {
            ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        void align() {
            while (count != 0) {
                u(0, 1);
            }
        }

        byte[] toByteArray() {
            return bytes.toByteArray();
        }
    }
}
