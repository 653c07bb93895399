package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the backend stand-in (see {@link Backend}): the pictures it serves, written as PNG without
 * AWT: plain one-colour placeholders for stored image paths (/files/...), and the image captcha
 * (digits drawn with a 3x5 dot font).
 */
public final class Png {

    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private Png() {
    }

    /** A one-colour picture; the colour follows from the name, so each picture looks the same each time. */
    public static byte[] placeholder(String name, int width, int height) {
        int h = name.hashCode();
        int rgb = 0x404040 | (h & 0xBFBFBF);
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, rgb);
        return encode(width, height, pixels);
    }

    /** The captcha picture: the digits in dark grey on a light background. */
    public static byte[] captcha(String digits) {
        int scale = 6, pad = 6;
        int width = pad * 2 + digits.length() * 4 * scale;
        int height = pad * 2 + 5 * scale;
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, 0xEEF2F7);
        for (int d = 0; d < digits.length(); d++) {
            String glyph = DIGITS[digits.charAt(d) - '0'];
            for (int gy = 0; gy < 5; gy++) {
                for (int gx = 0; gx < 3; gx++) {
                    if (glyph.charAt(gy * 3 + gx) != '1') continue;
                    for (int y = 0; y < scale; y++) {
                        for (int x = 0; x < scale; x++) {
                            int px = pad + (d * 4 + gx) * scale + x;
                            int py = pad + gy * scale + y;
                            pixels[py * width + px] = 0x333333;
                        }
                    }
                }
            }
        }
        return encode(width, height, pixels);
    }

    static byte[] encode(int width, int height, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + width * 3];
                for (int y = 0; y < height; y++) {
                    row[0] = 0;
                    for (int x = 0; x < width; x++) {
                        int p = rgb[y * width + x];
                        row[1 + x * 3] = (byte) (p >> 16);
                        row[2 + x * 3] = (byte) (p >> 8);
                        row[3 + x * 3] = (byte) p;
                    }
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(data, "IHDR", ihdr.toByteArray());
            chunk(data, "IDAT", raw.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(body.length);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }
}
