/*
 * Converts Chinese characters in a string to pinyin with pinyin4j and leaves other characters
 * unchanged, using the first reading when a character has several. One output format object, built
 * without tone marks, is shared by all calls, and the three-argument method resets its case on
 * every call. The shorter overloads delegate with Type.UPPERCASE and an empty or given separator.
 */
package com.dravivan.sdklib.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * <PRE>
 *  汉字转拼音
 * </PRE>
 */
public class PinyinTool {
	
	/**
	 * 输出格式
	 */
	HanyuPinyinOutputFormat format = null;
	
	/**
	 * 构造
	 */
	public PinyinTool() {
		format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}
	

	
	/**
	 * 将字符串中的中文转化为拼音,其他字符不变
	 *
	 * @param inputString
	 */
	public String toPinYin(String inputString) throws BadHanyuPinyinOutputFormatCombination {
		return toPinYin(inputString, "", PinyinTool.Type.UPPERCASE);
	}

	/**
	 * 将字符串中的中文转化为拼音,其他字符不变
	 *
	 * @param inputString
	 * @param separator
	 */
	public String toPinYin(String inputString, String separator) throws BadHanyuPinyinOutputFormatCombination {
		return toPinYin(inputString, separator, PinyinTool.Type.UPPERCASE);
	}

	/**
	 * 将字符串中的中文转化为拼音,其他字符不变
	 *
	 * @param inputString
	 * @return String
	 */

	public String toPinYin(String inputString, String separator, int formater) throws BadHanyuPinyinOutputFormatCombination {
		char[] input = null;
		// Null, empty or whitespace-only input returns "" before the format is touched.
		if (inputString == null || "".equals(inputString.trim())) {
			return "";
		}

		if (formater == PinyinTool.Type.UPPERCASE) {
			format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		} else {
			// LOWERCASE and FIRSTUPPER both take this branch; FIRSTUPPER capitalises afterwards.
			format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		}

		String output = "";
		input = inputString.toCharArray();
		for (int i = 0; i < inputString.length(); i++) {

			char curchar = input[i];

			// Characters up to 128 are copied as they are, without a pinyin lookup.
			if (curchar <= 128) {
				output += curchar;
				continue;
			}

			String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
			// pinyin4j gives null for characters it has no reading for; they are kept unchanged.
			if (temp == null) {
				output += curchar;
			} else {
				//第一个
				String val = temp[0];

				//首字母大写
				if (formater == PinyinTool.Type.FIRSTUPPER) {
					// With the lowercase format, "zhong" becomes "Zhong".
					char c = temp[0].toUpperCase().charAt(0);
					val = c + val.substring(1);
				}

				// The separator follows each converted character unless it is the last input
				// character; "中国" with " " gives "ZHONG GUO".
				output += val + (i == inputString.length() - 1 ? "" : separator);
			}
		}

		return output.trim();

	}


	/**
	 * Values for formater; any value other than UPPERCASE selects lowercase output.
	 */
	interface Type {
		//大写
		int UPPERCASE = 0;
		//小写
		int LOWERCASE = 1;
		//首字母大写
		int FIRSTUPPER = 2;
	}

}
