/*
 * Accepts usernames of 6 to 16 ASCII letters, digits or underscores; this is the same rule as
 * CommonUtils.isValidUsername.
 */
package com.cynevel.hallo.util;

import java.util.regex.Pattern;

/**
 * 用户名校验器
 */
public class UsernameValidator {
	public static boolean isValidUsername(String username) {
		return Pattern.compile("^[a-zA-Z0-9_]{6,16}$").matcher(username)
				.matches();
	}
}
