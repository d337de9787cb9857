package com.ralrirel.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/** Number formatting, rounding and date helpers shared by all product calculators. */
public class CommonForAllProd {

	/** Plain decimal text of the value, never in exponent form. */
	public String getStringWithout_E(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return Double.toString(value);
		}
		return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
	}

	private String round(String value, int scale, RoundingMode mode) {
		return new BigDecimal(value.trim()).setScale(scale, mode).toPlainString();
	}

	/** Rounds half up to a whole number. */
	public String getRoundUp(String value) {
		return round(value, 0, RoundingMode.HALF_UP);
	}

	/** Rounds half up to a whole number. */
	public String getRound(String value) {
		return getRoundUp(value);
	}

	/** Rounds half up to two decimals. */
	public String getRoundOffLevel2(String value) {
		return round(value, 2, RoundingMode.HALF_UP);
	}

	/** Rounds half up to two decimals, first cutting the value to four decimals. */
	public String getRoundOffLevel2New(String value) {
		return round(round(value, 4, RoundingMode.DOWN), 2, RoundingMode.HALF_UP);
	}

	public String roundUp_Level2(String value) {
		return getRoundOffLevel2(value);
	}

	public String getRoundUp_Level2(String value) {
		return getRoundOffLevel2(value);
	}

	/** Rounds up (towards positive infinity) to two decimals. */
	public String roundUp_Level2_Ceil(String value) {
		return round(value, 2, RoundingMode.CEILING);
	}

	/** Rounds half up to four decimals. */
	public String roundUp_Level4(String value) {
		return round(value, 4, RoundingMode.HALF_UP);
	}

	/** Cuts the value down to the given number of decimals. */
	public double roundDown(double value, int decimals) {
		return new BigDecimal(Double.toString(value)).setScale(decimals, RoundingMode.FLOOR).doubleValue();
	}

	/** Cuts the value down to a whole thousand. */
	public double getRounDownMinus3(double value) {
		return new BigDecimal(Double.toString(value)).setScale(-3, RoundingMode.FLOOR).doubleValue();
	}

	/** Splits the text at each occurrence of the delimiter, taken literally. */
	public String[] split(String text, String delimiter) {
		ArrayList<String> parts = new ArrayList<String>();
		if (delimiter.isEmpty()) {
			parts.add(text);
		} else {
			int start = 0, at;
			while ((at = text.indexOf(delimiter, start)) >= 0) {
				parts.add(text.substring(start, at));
				start = at + delimiter.length();
			}
			parts.add(text.substring(start));
		}
		return parts.toArray(new String[0]);
	}

	/** Whole calendar days from the first date to the second (a daylight-saving hour does not cut a day off). */
	public long getDaysDiff(Date from, Date to) {
		ZoneId zone = ZoneId.systemDefault();
		return ChronoUnit.DAYS.between(from.toInstant().atZone(zone).toLocalDate(), to.toInstant().atZone(zone).toLocalDate());
	}

	/** Whole calendar months from the first date to the second; a month not yet complete is not counted. */
	public int getMonthDiff(Date from, Date to) {
		Calendar start = Calendar.getInstance();
		start.setTime(from);
		Calendar end = Calendar.getInstance();
		end.setTime(to);
		int months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
		if (months > 0 && end.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH)) {
			months--;
		} else if (months < 0 && end.get(Calendar.DAY_OF_MONTH) > start.get(Calendar.DAY_OF_MONTH)) {
			months++;
		}
		return months;
	}

	/** Blank when the payout date lies within the allowed days after the proposal date, else the reason. */
	public String getMessage(Date proposalDate, Date payoutDate, String mode, long allowedDays) {
		long days = getDaysDiff(proposalDate, payoutDate);
		if (days <= allowedDays) {
			return "";
		}
		return "For " + mode + " payout the annuity payout date must be within " + allowedDays
				+ " days of the proposal date";
	}
}
