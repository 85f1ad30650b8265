package com.cysaro.plugin.util;

import android.text.TextUtils;

import com.cysaro.host.utils.ImageData;
import com.cysaro.host.utils.common.FileUtil;

import java.util.ArrayList;

public class UrlUtils {
	public static boolean equalsIgnoreCase(String str1, String str2) {
		if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
			str1 = str1.toLowerCase();
			str2 = str2.toLowerCase();
			return str1.equals(str2);
		} else {
			return false;
		}
	}

	// Result: [0] and [2] are file names of the urls in [1] and [3].
	public static String[] splitFileNames(String picUrls) {
		String[] results = null;
		
		if (!TextUtils.isEmpty(picUrls)) {
			if(!picUrls.contains("|")){
				results = new String[4];
				results[0] = FileUtil.getFileName(picUrls);
				results[1] = picUrls;

				results[2] = FileUtil.getFileName(picUrls);
				results[3] = picUrls;
			}else{
				int urlLength = 4;
				results = new String[urlLength];
				String[] urls = picUrls.split("\\|");
				if(urls.length == 2){
					results[1] = urls[0];
					results[3] = urls[1];
				}else{
					results[1] = urls[1];
					results[3] = urls[2];
				}
				
				results[0] = FileUtil.getFileName(results[1]);
				results[2] = FileUtil.getFileName(results[3]);
			}
		}
		
		return results;
	}
	
	

	public static String ensureHttpUrl(String originUrl) {
		String newUrl = "http://errurl";
		if (!TextUtils.isEmpty(originUrl)
				&& (originUrl.startsWith("http:") || originUrl.startsWith("https:"))) {
			newUrl = originUrl;
		}
		return newUrl;
	}

	public static ArrayList<String> extractPicUrls(
			ArrayList<ImageData> imageDatas) {
		ArrayList<String> picUrls = new ArrayList<String>();
		if (imageDatas != null && imageDatas.size() != 0) {
			int size = imageDatas.size();
			for (int i = 0; i < size; i++) {
				picUrls.add(imageDatas.get(i).getPicUrl());
			}
		}
		return picUrls;
	}
}
