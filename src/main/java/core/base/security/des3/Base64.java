/*
 * Converts between bytes and standard Base64 text that uses the 64-character alphabet with '='
 * padding. encode packs each three input bytes into a 24-bit value and emits four 6-bit indices,
 * then pads a short tail. decodeToStream reverses this four characters at a time, mapping each
 * through decodeChar, and decode collects the result in memory.
 */
package core.base.security.des3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64
{
    public static final char alphabet[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    public Base64() { }
    /**
     * Maps one Base64 character to its 6-bit value by range arithmetic. '=' maps to 0 so that
     * padded groups can still be summed, and any other character throws a RuntimeException.
     */
    public static int decodeChar(char ch)
    {
        int i;
        int code;

        if (ch >= 'A' && ch <= 'Z') {
            i = ch - 65;
            return i;
        }
        if (ch >= 'a' && ch <= 'z')
            return 26 + (ch - 97);
        if (ch >= '0' && ch <= '9')
            return 52 + (ch - 48);
        switch(ch)
        {
        default:
            throw new RuntimeException((new StringBuilder()).append("unexpected code: ").append(ch).toString());

        case 61: // '='
            code = 0;
            break;

        case 43: // '+'
            code = 62;
            break;

        case 47: // '/'
            code = 63;
            break;
        }
        return code;
    }
    /**
     * Reads groups of four characters into one 24-bit value and writes up to three bytes, stopping
     * at the first '=' in the third or fourth position. Characters at or below space are skipped
     * only between groups. For example, "TWE=" gives 0x4D6100, so 0x4D and 0x61 are written and
     * the '=' ends decoding. A final group shorter than four characters makes charAt throw
     * StringIndexOutOfBoundsException.
     */
    public static void decodeToStream(String s, OutputStream out) throws IOException
    {
        int i = s.length();
        int j = 0;
        do
        {
            if(j >= i || s.charAt(j) > ' ')
            {
                if(j == i)
                    return;
                int k = decodeChar(s.charAt(j));
                j++;
                k <<= 18;
                k += decodeChar(s.charAt(j)) << 12;
                int l = ++j;
                k += decodeChar(s.charAt(l)) << 6;
                j++;
                k += decodeChar(s.charAt(j));
                out.write(0xff & k >> 16);
                if(s.charAt(l) == '=')
                    return;
                out.write(0xff & k >> 8);
                if(s.charAt(j) == '=')
                    break;
                out.write(0xff & k);
                j++;
            } else
            {
                j++;
            }
        } while(true);
    }
    public static byte[] decode(String s)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte ret[];
        try
        {
            decodeToStream(s, out);
        }
        catch(IOException e)
        {
            // Any IOException from the in-memory decode is rethrown as an unchecked
            // RuntimeException with no message.
            throw new RuntimeException();
        }
        ret = out.toByteArray();
        try
        {
            out.close();
        }
        catch(IOException e)
        {
            System.err.println((new StringBuilder()).append("Error while decoding BASE64: ").append(e.toString()).toString());
        }
        return ret;
    }
    public static String encode(byte raw[])
    {
        int rawLen = raw.length;
        StringBuffer buffer = new StringBuffer(raw.length * 3 / 2);
        // end is the last index where a full three-byte group can start; for arrays of zero to two
        // bytes it is negative, so the loop is skipped.
        int end = rawLen - 3;
        int i = 0;
        int n;
        for(; i <= end; i += 3)
        {
            n = (0xff & raw[i]) << 16 | (0xff & raw[i + 1]) << 8 | 0xff & raw[i + 2];
            buffer.append(alphabet[n >> 18 & 0x3f]);
            buffer.append(alphabet[n >> 12 & 0x3f]);
            buffer.append(alphabet[n >> 6 & 0x3f]);
            buffer.append(alphabet[n & 0x3f]);
        }

        i += 0;
        // Two leftover bytes give three characters plus '=', and one gives two characters plus
        // '=='; for example, the single byte 0x4D yields "TQ==".
        if(i == rawLen - 2)
        {
            n = (0xff & raw[i]) << 16;
            n |= (0xff & raw[++i]) << 8;
            buffer.append(alphabet[n >> 18 & 0x3f]);
            buffer.append(alphabet[n >> 12 & 0x3f]);
            buffer.append(alphabet[n >> 6 & 0x3f]);
            buffer.append("=");
        } else
        if(i == rawLen - 1)
        {
            n = (0xff & raw[i]) << 16;
            buffer.append(alphabet[n >> 18 & 0x3f]);
            buffer.append(alphabet[n >> 12 & 0x3f]);
            buffer.append("==");
        }
        return buffer.toString();
    }
}
