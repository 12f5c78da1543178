/*
 * Computes MD5 digests of strings as lowercase hexadecimal. digest encodes the text, hashes it and
 * passes the 16 raw bytes to toHex, which turns each byte into two digits through byteToHex.
 */
package com.zennerel.platform.wxapi;

import java.security.MessageDigest;

/**
 * @功能:实现信息摘要算法（MD5）加密
 */
public class MD5Util {
	public static final String HEX_DIGITS[] = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f",};

	/**
	 * 返回md5数据摘要字符串
	 * @param charset 编码格式，传null或空串时为平台默认
	 */
	public static String digest(String message, String charset) {
		String algResult = null;

		try {
			algResult = new String(message);

			/* 2.执行消息摘要 */
			MessageDigest mdAlg = MessageDigest.getInstance("MD5");

			/* 3.获取摘要 */
			if (charset != null && !"".equals(charset)) {
				algResult = toHex(mdAlg.digest(algResult.getBytes(charset)));
			} else {
				algResult = toHex(mdAlg.digest(algResult.getBytes()));
			}
		} catch (Exception e) {}

		/* 4.以字符串形式返回摘要 */
		return algResult;
	}

	/**
	 * 返回形式为数字跟字符串
	 */
	public static String byteToHex(byte bByte) {
		int iD1, iD2; // 高4位,低4位
		int iRet; // 返回

		iRet = bByte;
		// Java bytes are signed, so -1 becomes 255 here and maps to "ff" instead of giving a
		// negative index.
		if (iRet < 0) {
			iRet += 256;
		}

		// For 171 (0xab), this gives 10 and 11, which index "a" and "b".
		iD1 = iRet / 16;
		iD2 = iRet % 16;

		return HEX_DIGITS[iD1] + HEX_DIGITS[iD2];
	}

	/**
	 * 返回字节数组的16进制表示
	 * @param bByte 要转换的字节
	 */
	public static String toHex(byte[] bByte) {
		// The output is twice the input length, so a 16-byte MD5 digest gives 32 characters.
		StringBuffer sBuffer = new StringBuffer();

		for (int i = 0; i < bByte.length; ++i) {
			sBuffer.append(byteToHex(bByte[i]));
		}

		return sBuffer.toString();
	}
}
