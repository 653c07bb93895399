/*
 * Converts strings to and from two compressed byte formats, with UTF-8 as the default text
 * encoding. gzipCompress and gunzip handle gzip, while deflate and inflate handle zlib-wrapped
 * deflate data. Checked failures are printed and reported as a null return, and unchecked
 * exceptions pass through. closeQuietly closes the gzip streams in finally blocks, so a failed
 * write or read still releases them.
 */
package com.pelratro.soft.httplibrary.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;

/**
 *
 * 字符串解压压缩工具类
 **/
public class CompressionUtils {
    private CompressionUtils() {
        // Throwing here blocks instantiation even through reflection.
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * A null argument is ignored. Checked exceptions from close are swallowed, while runtime
     * exceptions are rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    public static byte[] gzipCompress(String toCompress) {
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gzip = null;
        byte[] result = null;
        try {
            // The character count only sets the buffer's starting capacity, which grows as needed.
            // A null string throws NullPointerException here, outside the IOException catch.
            bos = new ByteArrayOutputStream(toCompress.length());
            gzip = new GZIPOutputStream(bos);
            gzip.write(toCompress.getBytes("UTF-8"));
            // 写出剩余的压缩数据和gzip尾部后再读取
            gzip.finish();
            result = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(gzip);
            closeQuietly(bos);
        }
        return result;
    }

    public static byte[] deflateString(String stringToCompress) {

        try {
            // Every Java platform must support UTF-8, so in practice this returns the deflated
            // bytes rather than null.
            return deflate(stringToCompress.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }


    public static byte[] deflate(byte[] bytesToCompress) {
        // The default Deflater uses the default compression level and writes the zlib header and
        // checksum, which the default Inflater in inflate expects.
        Deflater deflater = new Deflater();
        deflater.setInput(bytesToCompress);
        // finish marks the input as complete. Without it, deflate would keep returning 0 and
        // finished would never become true, so the loop below would not end.
        deflater.finish();
        // Each deflate call writes at most Short.MAX_VALUE (32767) bytes; calls repeat until the
        // deflater finishes and the written pieces are joined.
        byte[] bytesCompressed = new byte[Short.MAX_VALUE];
        ByteArrayOutputStream compressedOut = new ByteArrayOutputStream();
        while (!deflater.finished()) {
            int numberOfBytesAfterCompression = deflater.deflate(bytesCompressed);
            compressedOut.write(bytesCompressed, 0, numberOfBytesAfterCompression);
        }
        byte[] returnValues = compressedOut.toByteArray();
        return returnValues;
    }


    public static String gunzipToString(byte[] compressed) {
        return gunzip(compressed, "UTF-8");
    }

    public static String gunzip(byte[] compressed, String encode) {

        // The compressed length sizes both the GZIPInputStream buffer and the read buffer. An
        // empty array gives 0, which GZIPInputStream rejects with an IllegalArgumentException that
        // is not caught here.
        int size = compressed.length;
        ByteArrayInputStream bis = null;
        GZIPInputStream gis = null;
        String result = null;
        try {
            bis = new ByteArrayInputStream(compressed);
            gis = new GZIPInputStream(bis, size);
            StringBuilder stringBuilder = new StringBuilder();
            ByteArrayOutputStream decompressedOut = new ByteArrayOutputStream();
            byte[] byteArray = new byte[size];
            int bytesRead = 0;
            // read returns -1 at the end of the gzip data, and each pass appends only the bytes
            // actually read.
            while ((bytesRead = gis.read(byteArray)) != -1) {
                decompressedOut.write(byteArray, 0, bytesRead);
            }
            // An unknown encoding throws UnsupportedEncodingException, which is an IOException, so
            // it is caught and null is returned.
            stringBuilder.append(new String(decompressedOut.toByteArray(), encode));

            result = stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(gis);
            closeQuietly(bis);
        }

        return result;
    }


    public static byte[] inflate(byte[] bytesToDecompress) {

        Inflater decompressor = new Inflater();
        decompressor.setInput(bytesToDecompress, 0, bytesToDecompress.length);
        // Bytes are collected as boxed values and copied into an exact-size array after the loop.
        List<Byte> decompressedData = new ArrayList<>();
        byte[] buf = null;
        try {
            // Loops until the stream ends or the inflater needs more input or a dictionary; each
            // pass uses a buffer the size of the compressed input.
            while (!decompressor.finished() && !decompressor.needsInput() && !decompressor.needsDictionary()) {
                buf = new byte[bytesToDecompress.length];
                int decompressedCnt = decompressor.inflate(buf);
                for (int i = 0; i < decompressedCnt; i++) {
                    decompressedData.add(buf[i]);
                }
            }
            // Input that ends early stops the loop through needsInput, and only the bytes inflated
            // so far are returned. Empty input needs input at once, so the loop is skipped and an
            // empty array comes back.
            buf = new byte[decompressedData.size()];

            for (int i = 0; i < buf.length; i++) {
                buf[i] = decompressedData.get(i);
            }

        } catch (DataFormatException e) {
            // Malformed data makes the method return null.
            e.printStackTrace();
            buf = null;
        }


        // end runs on both paths because the catch does not return, and it releases the inflater's
        // native memory.
        decompressor.end();
        return buf;

    }

    public static String inflateToString(byte[] bytesToDecompress) {
        return inflateToString(bytesToDecompress, "UTF-8");
    }

    public static String inflateToString(byte[] bytesToDecompress, String charset) {

        byte[] bytes = inflate(bytesToDecompress);
        String returnString = null;
        // A null from inflate, meaning malformed data, is passed on as null.
        if (bytes == null) {
            return returnString;
        }
        try {
            // An unsupported charset name leaves null as the result.
            returnString = new String(bytes, 0, bytes.length, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return returnString;
    }
}
