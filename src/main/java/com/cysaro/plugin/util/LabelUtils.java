package com.cysaro.plugin.util;

import android.content.Context;

import com.cysaro.host.utils.common.CheckUtils;
import com.cysaro.plugin.R;

public class LabelUtils {
	public static String getRelationshipLabel(Context context, int rela_num) {
		String[] arrRela = context.getResources().getStringArray(
				R.array.arrayRelationship);
		int rela_pos = rela_num - 1;
		if (rela_pos >= 0) {
			if (!CheckUtils.stringIsEmpty(arrRela[rela_pos])) {
				return arrRela[rela_pos];
			} else {
				return "保密";
			}
		} else {
			return "保密";
		}
	}

	// Female values start at 1, male values at 7.
	public static String getPersonalLabel(Context context, int gender,
			int personal_num) {
		if (gender == 0) {
			int personal_pos = personal_num - 1;
			if (personal_pos < 0) {
				personal_pos = -1;
			}
			String[] arrPersonal = context.getResources().getStringArray(
					R.array.arrayPersonalFemale);
			if (personal_pos == -1) {
				return "保密";
			} else {
				return arrPersonal[personal_pos];
			}
		} else {
			int personal_pos = personal_num - 7;
			if (personal_pos < 0) {
				personal_pos = -1;
			}
			String[] arrPersonal = context.getResources().getStringArray(
					R.array.arrayPersonalMale);
			if (personal_pos == -1) {
				return "保密";
			} else {
				return arrPersonal[personal_pos];
			}
		}
	}
}
