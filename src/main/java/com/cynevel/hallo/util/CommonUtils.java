/*
 * Collects unrelated static helpers: regex-based string validators and cleaners, number, date and
 * IP formatting, and Android queries against system services for storage, keyboard, keyguard,
 * tasks, network and the APK's channel entry. Most methods stand alone. There are two pieces of
 * shared static state: the reflection handles m and f, rewritten by every stopListFling call, and
 * lastCheckTime, which isIntervalElapsed reads and updates for all callers. The private
 * formatIpAddress turns the packed Wi-Fi address into text for getLocalIpAddress.
 */
package com.cynevel.hallo.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.KeyguardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常用工具类
 * 
 */
public class CommonUtils {

	private static Method m = null;

	private static Field f = null;

	/**
	 * 判断外部存储器是否可用
	 * 
	 * @return
	 */
	public static boolean isExternalStorageMounted() {
		// Only the exact MEDIA_MOUNTED state counts, so read-only media returns false.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * 确保为http开头的URL
	 * 
	 * @param url
	 * @return
	 */
	public static String ensureHttpUrl(String url) {
		if (TextUtils.isEmpty(url)
				|| !(url.startsWith("http:") || url.startsWith("https:"))) {
			return "http://errurl";
		}

		return url;
	}

	/**
	 * 去除字符串中的制表符、换行(\r\n)，并将连续空格合并为一个
	 * 
	 * @param raw
	 *            原始字符串
	 */
	public static String compressWhitespace(String raw) {
		// Tabs, CR and LF are deleted, not turned into spaces, so "a\nb" becomes "ab"; afterwards
		// runs of two or more spaces collapse to one.
		return Pattern.compile("\t|\r|\n").matcher(raw).replaceAll("")
				.replaceAll(" {2,}", " ");
	}

	/**
	 * 从字符串中提取出连续的6位数字
	 * 
	 * @param raw
	 * @return
	 */
	public static String extractSixDigits(String raw) {
		// The bound length-5 keeps i+5 in range, and inputs shorter than 6 characters return "".
		// For "ab1234567", i=2 starts a run of six digits, so it returns "123456".
		for (int i = 0; i < raw.length() - 5; i++) {
			if (Character.isDigit(raw.charAt(i))) {
				boolean isValid = true;
				for (int j = 1; j < 6; j++) {
					if (!Character.isDigit(raw.charAt(i + j))) {
						isValid = false;
						break;
					}
				}
				if (isValid) {
					return raw.substring(i, i + 6);
				}
			}
		}
		return "";
	}

	/**
	 * 鉴定字符串是否为有效的email地址
	 * 
	 * @param email
	 * @return
	 */
	public static boolean isValidEmail(String email) {
		return Pattern
				.compile(
						"^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$")
				.matcher(email).matches();
	}

	/**
	 * 判断该json字符串是否能被解析
	 * 
	 * @param json
	 * @return
	 */
	public static boolean isValidJson(String json) {
		try {
			// Null or empty input becomes "", which JSONObject rejects, so the result is false.
			// Only a JSON object counts; an array text such as "[1]" also returns false.
			if (TextUtils.isEmpty(json)) {
				json = "";
			}
			new JSONObject(json);
		} catch (JSONException ex) {
			// e.g. json=”abc”
			return false;
		}
		return true;
	}

	/**
	 * 判断字符串是否全中文或者全字母
	 * 
	 * @param ch
	 * @return
	 */
	public static boolean isChineseOrAlphabetic(String ch) {
		// Both alternatives are anchored: a string made only of U+4E00..U+9FA5 characters, or only
		// ASCII letters. Mixed input like "张a" and the empty string return false.
		String regex = "(^[\u4e00-\u9fa5]+$)|(^[a-zA-Z]+$)";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(ch);
		if (matcher.find()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断字符串是否数字
	 * 
	 * @param ch
	 * @return
	 */
	public static boolean isNumeric(String ch) {
		// Because of the star, matches() accepts the empty string. Signs and decimal points are
		// rejected.
		String regex = "[0-9]*";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(ch);
		if (matcher.matches()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断用户名是否合法
	 * 
	 * @param username
	 * @return
	 */
	public static boolean isValidUsername(String username) {
		// Only 6 to 16 ASCII letters, digits or underscores are accepted; "abc_12" passes, while
		// "abc12" is too short.
		return Pattern.compile("^[a-zA-Z0-9_]{6,16}$").matcher(username)
				.matches();
	}

	/**
	 * 判断手机号码是否合法
	 * 
	 * @param username
	 * @return
	 */
	public static boolean isValidPhoneNumber(String username) {
		// The number must be exactly 11 digits with a leading 1, for example "13800000000".
		return Pattern.compile("^[1]\\d{10}$").matcher(username)
				.matches();
	}

	public static void toggleKeyboard(Activity context) {
		InputMethodManager im = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED with a toggle shows the keyboard if it is hidden and hides it if it is
		// shown.
		im.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	/**
	 * 拼接前后姓名。如果firstName或者lastName为空，直接返回另一个
	 * 
	 * @param firstName
	 * @param lastName
	 * @return
	 */
	public static String joinWithSpace(String firstName, String lastName) {
		// String concatenation turns a null argument into "null". The trim only drops the joining
		// space when one side is empty: ("", "Li") gives "Li".
		return (firstName + " " + lastName).trim();
	}

	public static String getTopActivityClassName(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only one running task is requested, and the class name of its top activity is returned.
		// An empty result list makes get(0) throw.
		List<RunningTaskInfo> rti = am.getRunningTasks(1);
		String name = rti.get(0).topActivity.getClassName();
		return name;
	}

	/**
	 * 停止ListView的滑动
	 */
	public static void stopListFling(ListView listView) {
		try {
			// Looks up the private fling runnable field on AbsListView and finds endFling on that
			// field's declared type. Any reflection failure leaves m null, so nothing is invoked.
			f = AbsListView.class.getDeclaredField("mFlingRunnable");
			f.setAccessible(true);
			Object obj = f.getType();
			m = ((Class<?>) obj).getDeclaredMethod("endFling");
			m.setAccessible(true);
		} catch (Exception e) {
			m = null;
		}

		if (null != m) {
			try {
				// Invokes endFling on this list view's own runnable instance; exceptions are
				// swallowed.
				m.invoke(f.get(listView));
			} catch (Exception ignored) {
				;
			}
		}
	}

	public static boolean isSameDay(Date day2, Date day1) {
		// A null date on either side makes the result false instead of throwing.
		if (day1 == null || day2 == null)
			return false;
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(day1);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(day2);
		// Year, month and day are compared using the default time zone's calendar, so the time of
		// day is ignored.
		if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
				&& cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
				&& cal1.get(Calendar.DAY_OF_MONTH) == cal2
						.get(Calendar.DAY_OF_MONTH)) {
			return true;
		}
		return false;
	}

	/**
	 * 判断是否处于锁屏状态
	 */
	@SuppressWarnings("deprecation")
	public static boolean isKeyguardLocked(Context context) {
		// True while the keyguard restricts input, meaning the screen is locked.
		return ((KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
	}

	/**
	 * 从渠道文件中读取渠道号
	 * 
	 * @param context
	 * @return
	 */
	public static String getChannelFromApk(Context context) {
		String apkPath = context.getApplicationInfo().sourceDir;
		String channelStr = null;
		ZipFile zipfile = null;
		try {
			zipfile = new ZipFile(apkPath);
			Enumeration<?> entries = zipfile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = ((ZipEntry) entries.nextElement());
				String name = entry.getName();
				// The first zip entry containing the prefix decides the channel. Its name with the
				// prefix removed is returned, e.g. "META-INF/channel_abc" gives "abc". The result
				// is null when nothing matches or reading fails.
				if (name.contains("META-INF/channel_")) {
					channelStr = name.replace("META-INF/channel_", "");
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return channelStr;
	}

	/**
	 * Shared by all callers and updated only when isIntervalElapsed returns true.
	 */
	static long lastCheckTime = 0L;

	public static Boolean isIntervalElapsed(long interval) {
		long now = System.currentTimeMillis();
		// Say interval is 1000: a call at t returns true, one at t+500 returns false, and one at
		// t+1500 returns true. The window is measured from the last accepted call. Using abs means
		// a clock jump backwards larger than the interval also counts as elapsed.
		if (Math.abs(now - lastCheckTime) > interval) {
			lastCheckTime = now;
			return true;
		} else {
			return false;
		}
	}

	public static Date parseDate(String date, String format) {
		if (TextUtils.isEmpty(date) || TextUtils.isEmpty(format))
			return null;
		// The pattern uses the default locale. A parse failure is logged and null is returned.
		SimpleDateFormat sd = new SimpleDateFormat(format);
		Date myDate = null;
		try {
			myDate = sd.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return myDate;
	}

	/**
	 * @param num
	 *            给定的double数字，转换成保留2位小数的double数字。如果整数，则返回整数。
	 * @return     保留两位小数后的字符串或整数字符串
	 */
	public static String formatNumber(double num) {
		// NaN is treated as 0, so it formats as "0".
		if (Double.isNaN(num)) {
			num = 0;
		}
		String newf1;
		// Whole values print without a decimal point, e.g. 3.0 gives "3". Other values are rounded
		// half-up to two places, e.g. 3.14159 gives "3.14". Going through doubleValue drops
		// trailing zeros: 2.5 gives "2.5", and 0.001 gives "0.0".
		if ((num % 1d)  == 0) {
			newf1 = String.valueOf((long) num);
		} else {
			BigDecimal b = new BigDecimal(num);
			b = b.setScale(2, RoundingMode.HALF_UP);
			newf1 = String.valueOf(b.doubleValue());
		}
		return newf1;
	}

	/**
	 * 将给定的intValue数值转换成正确的ip字符串
	 * @param i
	 * @return
	 */
	private static String formatIpAddress(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
	}

	/**
	 * 将给定的Double数按照输入的格式转换成字符串
	 * @param num 给定的Double数
	 * @param pattern1 创建格式化器时使用的初始样式,如:"#.00"
	 * @param pattern2 随后应用的输出样式,如:"#.##"，会覆盖pattern1
	 * @return 样式化输出的数值
	 */
	public static String formatWithPattern(Double num, String pattern1, String pattern2) {
		// The pattern1 value is only used to construct the formatter; applyPattern replaces it, so
		// pattern2 controls the output.
		DecimalFormat decimalFormat = new DecimalFormat(pattern1);
		decimalFormat.applyPattern(pattern2);
		//向下舍入
		decimalFormat.setRoundingMode(RoundingMode.FLOOR);

		// FLOOR rounds toward negative infinity. With "#.##", 1.239 gives "1.23" and -1.231 gives
		// "-1.24".
		return decimalFormat.format(num);
		
	}

	/**
	 * 根据view的LayoutParams设置View的margin值,并刷新
	 * @param v    view对象
	 * @param l    左边距离
	 * @param t    顶边距离
	 * @param r    右边距离
	 * @param b    底边距离
	 */
	public static void setViewMargins(View v, int l, int t, int r, int b) {
		// Views whose layout params do not support margins are left unchanged, with no error.
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v
					.getLayoutParams();
			p.setMargins(l, t, r, b);
			v.requestLayout();
		}
	}

	/**
	 * 补足两位数的数据
	 * @param i
	 * @return
	 */
	private static String padTwoDigits(int i) {
		String out = i + "";
		// Only one-character results are padded: 5 gives "05", while -5 stays "-5".
		if (out.length() == 1) {
			out = '0' + out;
		}
		return out;
	}

	/**
	 * 将字符串中的全角空格、全角英文字符、数字全部转成半角
	 * @param text
	 * @return
	 */
	public static String toHalfWidth(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// Ideographic space U+3000 becomes an ASCII space.
			if (chars[i] == 12288) {
				chars[i] = (char) 32;
				continue;
			}
			// Full-width forms U+FF01..U+FF5E move down by 65248 into ASCII 33..126; for example
			// 'Ａ' (65313) becomes 'A' (65).
			if (chars[i] > 65280 && chars[i] < 65375)
				chars[i] = (char) (chars[i] - 65248);
		}
		return new String(chars);
	}

	public static int compareDates(Date calendar, Date calendar2) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(calendar);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(calendar2);
		// Returns a negative number, zero or a positive number when the first date is earlier
		// than, equal to or later than the second.
		return cal1.compareTo(cal2);
	}

	public static String getFormattedString(Context context,Object[] args,int formatId) {
		// The args array is passed as the varargs of String.format, so each element fills one
		// placeholder of the resource string.
		return String.format(context.getResources().getString(formatId), args);
	}

	/**
	 * 获得本地ip地址,如果是WiFi网络，就返回内网ip；如果是移动网络，就返回移动网络ip；如果没有网络，返回空
	 */
	public static String getLocalIpAddress(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		String trafficIp = "";
		NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();// 获取当前激活的网络连接信息
		// With no active network, or one that is not connected, the result stays "".
		if (activeNetInfo != null && activeNetInfo.isConnected()) {
			try {
				// On mobile data it scans every interface in enumeration order and returns the
				// first non-loopback IPv4 address it finds.
				if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
						NetworkInterface intf = en.nextElement();
						for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
							InetAddress inetAddress = enumIpAddr.nextElement();
							if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
								trafficIp = inetAddress.getHostAddress();
								return trafficIp;
							}
						}
					}
				} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
					WifiInfo connectionInfo = wifiManager.getConnectionInfo();
					// On Wi-Fi the packed int from WifiInfo is turned into dotted form by
					// formatIpAddress.
					trafficIp = formatIpAddress(connectionInfo.getIpAddress());
					return trafficIp;
				} else {
					return trafficIp;
				}
			} catch (SocketException ex) {
				// Exceptions are logged and the current value of trafficIp is returned.
				ex.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return trafficIp;
	}
}
