/*
 * Converts a string to gzip-compressed text and back. The compressed bytes are carried as
 * characters through ISO-8859-1, whose one-to-one byte-to-char mapping lets binary data survive
 * inside a String. Null or empty input is returned unchanged by both methods.
 */
package net.prireno.hrmestv.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils
{

    //压缩
    public static String gzipCompress(String string) throws IOException {

        if(string == null || string.length() <= 0){
            return string;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(string.getBytes());
        // Closing the gzip stream writes its trailer into out, so it must happen before out is
        // read.
        gzip.close();
        string = out.toString("ISO-8859-1");

        if(out != null){
            out.close();
        }

        return string;

    }

    //解压
    public static String gzipDecompress(String gzipedStr) throws IOException {

        if(gzipedStr == null || gzipedStr.length() <= 0){
            return gzipedStr;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(gzipedStr.getBytes("ISO-8859-1"));
        GZIPInputStream gunzip = new GZIPInputStream(in);
        byte[] buffer = new byte[1024];
        int offset = -1;
        // Reads in 1024-byte chunks until read returns -1 at end of stream, appending only the
        // valid length of each chunk.
        while ((offset = gunzip.read(buffer)) >= 0) {
            out.write(buffer, 0, offset);
        }
        gunzip.close();
        in.close();
        gzipedStr = out.toString("UTF-8");

        if(out != null){
            out.close();
        }

        return gzipedStr;

    }

}
