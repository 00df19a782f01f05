/*
 * Hashes a string with SHA-256, returned as 64 lowercase hex characters.
 */
package cn.renberia.cfpd.tool.common;

public class DigestUtils {
	public static String encrypt(String input){
		return org.apache.commons.codec.digest.DigestUtils.sha256Hex(input);
	}
}
