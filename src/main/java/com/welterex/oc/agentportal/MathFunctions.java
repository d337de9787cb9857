/*
 * Static date, rounding and power helpers, plus lookups that turn payment-mode and relationship
 * strings into names or month factors. Most date arithmetic goes through "d/m/y" strings. getDate
 * splits such a string and convert builds a Date from it, so dateAdd, dateSubtract, calcEOM and
 * calcDummyFUPDate return dates whose time of day is the current clock time. The rounding and
 * compounding helpers (roundValue, futureValue, fv) all rest on the home-made pow. The class holds
 * no state; results depend only on the arguments, the default Calendar and the current time.
 */
package com.welterex.oc.agentportal;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MathFunctions {
    /**
     * Rounds to the nearest whole number by reading the decimal text of |val|. The part after the
     * point is parsed as a fraction, and only a fraction above 0.5 rounds up: 2.5 gives 2, 2.51
     * gives 3, and -2.7 gives -3 because the sign is put back at the end. The integer part goes
     * through Integer.parseInt, so magnitudes beyond the int range throw NumberFormatException.
     */
    public static long roundOF(double val) {

        String valstrns = BigDecimal.valueOf(Math.abs(val)).toPlainString();
        // For large whole values toPlainString has no decimal point, so ".0" is appended to keep
        // both substring calls below valid.
        String value = valstrns.indexOf('.') < 0 ? valstrns + ".0" : valstrns;
        String str1 = value.substring(0, value.indexOf("."));
        String str2 = value.substring(value.indexOf("."), value.length());
        double dbl = Double.parseDouble(str2);
        long res = Integer.parseInt(str1) + ((dbl > 0.5) ? 1 : 0);
        return val < 0 ? -res : res;
    }

    /**
     * Rounds halves toward positive infinity: 2.5 gives 3 and -2.5 gives floor(-2.0) = -2. The int
     * cast limits the result to the int range before it is widened to long.
     */
    public static long normalround(double d) {
        return (int) Math.floor(d + 0.5);
    }

    /**
     * Reads the first four characters of rate as a number with one decimal, so "0456" becomes
     * 45.6. It rounds that with roundOF and appends the result, zero-padded to three digits, to
     * the age text: age "30" gives 30046. When rounding carries to four digits (999.6 becomes
     * 1000), it instead adds one to age followed by the original three digits, e.g. "25" + "999" =
     * 25999 + 1 = 26000. rate needs at least four characters.
     */
    public static long roundOfWith4thDigit(String age, String rate) {
        String str1 = rate.substring(0, 3);
        String str2 = rate.substring(3, 4);
        String str3 = str1 + "." + str2;
        double dbl = Double.parseDouble(str3);
        long millisecs = MathFunctions.roundOF(dbl);
        String rate1 = Long.toString(millisecs);
        int len = rate1.length();
        String str = "";
        if (len == 3) {
            str = age + millisecs;
        } else {
            if (len == 2) {
                str = age + "0" + millisecs;
            } else if (len == 1) {
                str = age + "00" + millisecs;
            } else if (len == 4) {
                String str4 = age + str1;
                long ab = Long.parseLong(str4) + 1;
                str = Long.toString(ab);
            }
        }
        return Long.parseLong(str);
    }

    /**
     * Splits text at its first and last slash and returns {day, month, year} as parsed ints, with
     * no range checks. Text without a slash fails at substring(0, -1) with
     * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    public static int[] getDate(String enddate) {


        int i = 0, j = 0;
        int end_date;

        end_date = Integer.parseInt(enddate.substring(i, enddate.indexOf("/")));
        i = enddate.indexOf("/") + 1;
        j = enddate.lastIndexOf('/');
        int end_month;
        end_month = Integer.parseInt(enddate.substring(i, j));
        j++;
        int end_year;
        end_year = Integer.parseInt(enddate.substring(j));
        int arr[] = {end_date, end_month, end_year};
        return arr;

    }

    /**
     * Callers test the code numerically; calcDummyFUPDate, for example, treats anything below 2 as
     * "not after". The string version comparedates uses the reverse meaning, where 1 marks the
     * later first date.
     */
    public static int compareDates(java.util.Date creatdt, java.util.Date trandt) {
        if (creatdt.getTime() < trandt.getTime()) {
            // first date earlier than second
            return 1;
        } else if (creatdt.getTime() > trandt.getTime()) {
            // first date later than second
            return 2;
        }

        // Only equal millisecond values reach this point, so the expression evaluates to 0.
        return (creatdt.getTime() < trandt.getTime() ? -1 : (creatdt.getTime() == trandt.getTime() ? 0 : 1));
    }

    /**
     * Uses a Calendar that starts at the current instant and sets only year, month and day, so
     * hours, minutes, seconds and milliseconds keep the current clock values. The default Calendar
     * is lenient, so out-of-range parts roll over: day 31 of month 4 becomes the 1st of month 5.
     */
    public static java.util.Date convert(String bdate) {
        int arr[] = getDate(bdate);

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, arr[2]);
        // Calendar months are zero-based, so the 1-based month from the string is shifted down by
        // one.
        cal.set(Calendar.MONTH, arr[1] - 1);
        cal.set(Calendar.DAY_OF_MONTH, arr[0]);

        return cal.getTime();

    }


    /**
     * Returns the difference from start to end in whole days ("d"), calendar months ("m") or
     * calendar years ("y"), negative when end is earlier; any other option gives 0. Only "d" looks
     * at the time of day; "m" and "y" compare month and year fields and ignore the day of month.
     */
    public static int dateDiff(java.util.Date start, java.util.Date end, String option) {
        if (option.equals("d")) {
            // The millisecond gap divided by 86,400,000 is rounded with normalround, so a
            // daylight-saving hour or differing clock times still land on the nearest whole day;
            // 36 hours gives 1.5, which rounds to 2.
            return (int) MathFunctions.normalround(((double) (end.getTime() - start.getTime())) / (1000 * 60 * 60 * 24));
        } else if (option.equals("m")) {

            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();

            startCalendar.setTime(start);
            endCalendar.setTime(end);

            int diffYear = (endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR));
            // diffMonth and diffMonth2 count the months left in each year. Every branch below
            // works out to 12 * diffYear + (endMonth - startMonth). From month 11 of one year to
            // month 2 of the next, that gives 12 - (10 - 1) = 3.
            int diffMonth = 12 - (startCalendar.get(Calendar.MONTH) + 1);
            int diffMonth2 = 12 - (endCalendar.get(Calendar.MONTH) + 1);
            if (diffMonth > diffMonth2) {
                return (12 * diffYear) + (diffMonth - diffMonth2);
            } else if (diffMonth2 > diffMonth) {
                diffMonth2 = diffMonth2 - diffMonth;
                return (12 * diffYear) - (diffMonth2);
            } else {
                return (12 * diffYear);
            }
        } else if (option.equals("y")) {
            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();

            startCalendar.setTime(start);
            endCalendar.setTime(end);

            // Only the year fields are subtracted, so two dates a day apart across a year boundary
            // give 1.
            int diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);

            return (diffYear);
        }
        return 0;
    }

    /**
     * Month is 1-based; February defers to checkIfLeapYear, and any value outside 1..12 returns 0.
     */
    public static int daysInMonth(int month, int year) {
        int num_days;
        num_days = 0;
        switch (month) {
            case 1:
                num_days = 31;
                break;
            case 2:

                if (checkIfLeapYear(year)) {
                    num_days = 29;
                } else {
                    num_days = 28;
                }
                break;
            case 3:
                num_days = 31;
                break;
            case 4:
                num_days = 30;
                break;
            case 5:
                num_days = 31;
                break;
            case 6:
                num_days = 30;
                break;
            case 7:
                num_days = 31;
                break;
            case 8:
                num_days = 31;
                break;
            case 9:
                num_days = 30;
                break;
            case 10:
                num_days = 31;
                break;
            case 11:
                num_days = 30;
                break;
            case 12:
                num_days = 31;
                break;
            default:
                num_days = 0;
        }
        return num_days;
    }

    /**
     * A year divisible by 4 is leap unless it is also divisible by 100, in which case it must also
     * be divisible by 400.
     */
    public static boolean checkIfLeapYear(int year) {

        int mod4 = year % 4;
        int mod100 = year % 100;
        int mod400 = year % 400;
        if (mod4 == 0) {
            if (mod100 != 0) {
                return true;
            } else if (mod400 == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * Adds no_int days, months or years ("d", "m", "y") and rebuilds the result through convert,
     * so the returned time of day is the current clock time rather than start_date's. Any other
     * interval falls through to convert(""), which throws from getDate.
     */
    public static java.util.Date dateAdd(String interval, java.util.Date start_date, int no_int) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(start_date);
        java.util.Date temp;
        long tmilli = start_date.getTime();

        if (interval.equals("d")) {
            // The constant ends in L, so the product is computed as a long and large day counts do
            // not overflow int; negative counts move backwards, as calcEOM does with -1.
            tmilli = tmilli + (no_int * (24 * 60 * 60 * 1000L));
            temp = new java.util.Date(tmilli);
            cal.setTime(temp);

            return MathFunctions.convert(Integer.toString(cal.get(Calendar.DAY_OF_MONTH)) + "/" + Integer.toString(cal.get(Calendar.MONTH) + 1) + "/" + Integer.toString(cal.get(Calendar.YEAR)));
        } else if (interval.equals("m")) {
            // Month arithmetic works on 1-based numbers and carries whole years while the month
            // exceeds 12: month 11 plus 14 gives 25, then 13, then 1, with two years added.
            int e_date = cal.get(Calendar.DATE);
            int e_month = cal.get(Calendar.MONTH) + 1;
            e_month = e_month + no_int;
            int e_year = cal.get(Calendar.YEAR);

            if (e_month > 12) {
                int add = 0;

                while (e_month > 12) {
                    add = add + 1;
                    e_month = e_month - 12;
                }

                e_year = e_year + add;
            }
            // The day is clamped to the target month's length, so the 31st plus one month becomes
            // the 28th or 29th of February. Later steps from that result keep the clamped day.
            int temp_days = MathFunctions.daysInMonth(e_month, e_year);
            if (e_date <= temp_days) {
                e_date = e_date;
            } else {
                e_date = temp_days;
            }
            return MathFunctions.convert(e_date + "/" + e_month + "/" + e_year);
        } else if (interval.equals("y")) {
            // Only the year field changes; through the lenient convert, the 29th of February moved
            // into a year that is not leap becomes the 1st of March.
            return MathFunctions.convert(Integer.toString(cal.get(Calendar.DAY_OF_MONTH)) + "/" + Integer.toString(cal.get(Calendar.MONTH) + 1) + "/" + Integer.toString(cal.get(Calendar.YEAR) + no_int));
        }
        return convert("");

    }


    /**
     * Handles only interval "m"; anything else reaches convert(""), which throws. The month is
     * borrowed back into range a year at a time: month 3 minus 15 gives -12, the loop makes it 0
     * with one year taken, and the check below turns that into month 12 one more year back.
     */
    public static java.util.Date dateSubtract(String interval, java.util.Date start_date, int no_int) {
        Calendar cal = Calendar.getInstance();
        int e_month, e_year, e_date;
        if (interval.equals("m")) {
            cal.setTime(start_date);
            e_date = cal.get(Calendar.DATE);
            e_month = cal.get(Calendar.MONTH) + 1;
            e_month = e_month - no_int;
            e_year = cal.get(Calendar.YEAR);

            if (e_month < 0) {
                int sub = 0;
                while (e_month < 0) {
                    sub = sub + 1;
                    e_month = e_month + 12;
                }
                e_year = e_year - sub;
            }
            // A month of exactly 0 means December of the previous year, including when the loop
            // above stops at 0.
            if (e_month == 0) {
                e_year = e_year - 1;
                e_month = 12;
            }
            // Unlike dateAdd, the day is not clamped, so the lenient convert carries an overlong
            // day forward: the 31st moved into a 30-day month becomes the 1st of the following
            // month.
            return convert(e_date + "/" + e_month + "/" + e_year);
        }
        else {
            return convert("");
        }
    }

    /**
     * Looks only at the first digit after the decimal point in the double's text. Digits 6 to 9
     * add one to the truncated value, and 0 to 5 just truncate, so 2.59 gives 2 and 2.6 gives 3.
     */
    public static long round(double a)
            throws Exception {
        try {
            String num = "" + a;
            // For finite values Double.toString always contains a point. In exponent form such as
            // 1.5E10, the digit read is the mantissa's first decimal.
            int digit = Integer.parseInt(num.substring(num.indexOf(".") + 1, num.indexOf('.') + 2));
            if (digit > 0) {
                if (digit > 5) {
                    return ((long) a + 1);
                } else {
                    return ((long) a);
                }
            } else if (digit == 0) {
                return ((long) a);
            }
        } catch (Exception e) {
            throw e;
        }
        return 0;
    }

    // Raises a to roughly b * 2^n by repeated multiplication, then takes n square roots
    public static double pow(double a, double b) {
        // These reductions leave the main loop with b > 0 and, for positive bases, a >= 1. There
        // the product only grows, so overflow is the one outcome to detect.
        if (b == 0) return 1;
        if (b < 0) return 1 / pow(a, -b);
        if (a > 0 && a < 1) return 1 / pow(1 / a, b);

        // m = 1024 * b, truncated to int, approximates b * 2^n with n = 10 and k = 2^n; the inner
        // loop forms a^m using m - 1 multiplications.
        final double P = 1024;
        int m = (int) (P * b);
        int n = 10;
        int k = 1024;
        double a1 = Double.MAX_VALUE;

        // Each overflow to infinity halves k, lowers n and recomputes m, trading precision in b
        // (steps of 1/2^n) for range; retries stop at n = 1. pow(10, 2) overflows at m = 2048,
        // 1024 and 512, succeeds at m = 256 with n = 7, and seven square roots take 1e256 back to
        // about 100.
        while (a1 >= Double.MAX_VALUE && n > 1) {
            a1 = a;

            for (int i = 1; i < m; i++)
                a1 = a1 * a;

            if (a1 >= Double.MAX_VALUE) {

                n = n - 1;
                k = k >> 1;
                m = (int) (k * b);
            }

        }

        // Each square root halves the exponent, so the result is a^(m / 2^n), close to a^b but
        // inexact in the last bits.
        for (int i = 0; i < n; i++)
            a1 = Math.sqrt(a1);

        return a1;
    }
    /**
     * Compounds sumAssured at ROI per period over tenure periods and rounds to a whole number:
     * 1000 at 0.1 for 2 periods gives 1210.
     */
    public static double futureValue(double ROI, int tenure, double totalPremium, double sumAssured)
            throws Exception {
        double fv = sumAssured * (MathFunctions.pow(1.0D + ROI, tenure));

        return MathFunctions.roundValue(fv, 0);
    }

    /**
     * Compounds a periodic payment and a lump sum at rate_interest over tenure periods and returns
     * the total negated: -(PremiumAmt * ((1 + r)^n - 1) / r + sumAssured * (1 + r)^n). With
     * PremiumAmt 100, r 0.1, n 2 and sumAssured 0, the factor is (1.21 - 1) / 0.1 = 2.1, giving
     * -210.
     */
    public static double fv(double rate_interest, int tenure, double PremiumAmt, double sumAssured, int permit)
            throws Exception {
        double fr = 1.0D + rate_interest;

        double tempfv = -((PremiumAmt * ((MathFunctions.pow(fr, tenure)) - (1.0D)) / rate_interest) + (sumAssured * (MathFunctions.pow(fr, tenure))));
        // The magnitude is rounded and the sign put back, because roundValue's
        // add-0.5-and-truncate rounds half up only for non-negative values.
        return (tempfv < 0) ? -MathFunctions.roundValue(-tempfv, 6) : MathFunctions.roundValue(tempfv, 6);
    }

    /**
     * Scales by 10^place from pow, adds 0.5, truncates to long and scales back: 1.25 at one place
     * gives 12.5 + 0.5 = 13, then 1.3. Truncation goes toward zero, so negative values are meant
     * to be rounded by magnitude, as fv does.
     */
    public static double roundValue(double value, int place)
            throws Exception {
        double x = 0;
        try {
            x = MathFunctions.pow(10, place);
        } catch (Exception e) {
            throw e;
        }

        return (long) ((value * x) + 0.5) / x;
    }
    /**
     * Takes the 1st of the next month and subtracts one day. December needs its own branch so that
     * the next month is January of the following year. Calendar.MONTH is zero-based, so + 2 gives
     * the next month's 1-based number.
     */
    public static java.util.Date calcEOM(java.util.Date ano) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(ano);
        int cuur_month = cal.get(Calendar.MONTH) + 1;
        if (cuur_month == 12) {
            return MathFunctions.dateAdd("d", convert("01/01/" + Integer.toString(cal.get(Calendar.YEAR) + 1)), -1);
        } else {
            return MathFunctions.dateAdd("d", convert("01/" + Integer.toString(cal.get(Calendar.MONTH) + 2) + "/" + Integer.toString(cal.get(Calendar.YEAR))), -1);
        }
    }

    /**
     * Moves pdt's day and month into physicalissdt's year and returns the first such date strictly
     * after physicalissdt. It steps by a year for "Yearly" and by getDiviFact(PackMode) months
     * otherwise. Quarterly, with pdt on the 15th of month 3 and physicalissdt on the 10th of month
     * 6: a year is added, then taken back, and one 3-month step reaches the 15th of month 6, which
     * is later.
     */
    public static java.util.Date calcDummyFUPDate(java.util.Date pdt, java.util.Date physicalissdt, String PackMode) {
        Calendar March31 = Calendar.getInstance();
        Calendar IssDate = Calendar.getInstance();
        Calendar pDate = Calendar.getInstance();
        IssDate.setTime(pdt);
        pDate.setTime(physicalissdt);
        java.util.Date result = MathFunctions.calcEOM(convert("01/" + Integer.toString(IssDate.get(Calendar.MONTH) + 1) + "/" + Integer.toString(pDate.get(Calendar.YEAR))));
        March31.setTime(result);
        // March31 holds the month end for pdt's month in the target year. If pdt's day does not
        // exist there, such as the 29th of February in a year that is not leap, the month end is
        // used; otherwise the same day is used.
        if (IssDate.get(Calendar.DATE) > March31.get(Calendar.DATE)) {
            result = MathFunctions.calcEOM(convert("01/" + Integer.toString(IssDate.get(Calendar.MONTH) + 1) + "/" + Integer.toString(pDate.get(Calendar.YEAR))));

        } else {
            result = convert(Integer.toString(IssDate.get(Calendar.DATE)) + "/" + Integer.toString(IssDate.get(Calendar.MONTH) + 1) + "/" + Integer.toString(pDate.get(Calendar.YEAR)));

        }

        // Both values carry clock times (result's from convert), so on the same calendar day this
        // comparison depends on the time of day.
        if (result.getTime() <= physicalissdt.getTime()) {
            result = MathFunctions.dateAdd("y", result, 1);
        }

        // Every mode other than "Yearly", "Single" included, steps back a year and walks forward
        // in getDiviFact months until result is later. An unknown mode gives a step of 0, which
        // never advances, so PackMode must be one getDiviFact recognises. Month steps keep any day
        // dateAdd clamped, so a month-end start can drift to an earlier day.
        if (!"Yearly".equals(PackMode)) {

            result = dateAdd("y", result, -1);
            do {
                result = dateAdd("m", result, MathFunctions.getDiviFact(PackMode));
            } while (MathFunctions.compareDates(result, physicalissdt) < 2);
        }
        return result;
    }

    /**
     * Maps a count of months between payments to its mode name; any other string gives "". The
     * "Half Yearly" spelling it returns is recognised by getDiviFact and getMultFact but not by
     * getAnnualModeFactor.
     */
    public static String getModeName(String mopstr) {
        if (mopstr.equals("12")) {
            return "Yearly";
        } else if (mopstr.equals("6")) {
            return "Half Yearly";
        } else if (mopstr.equals("3")) {
            return "Quarterly";
        } else if (mopstr.equals("1")) {
            return "Monthly";
        } else if (mopstr.equals("0")) {
            return "Single";
        }

        return "";
    }

    /**
     * Codes are case-sensitive, and anything unmatched returns "".
     */
    public static String getRelation(String relstr) {
        if (relstr.equals("W")) {
            return "Wife";
        } else if (relstr.equals("H")) {
            return "Husband";
        } else if (relstr.equals("B")) {
            return "Brother";
        } else if (relstr.equals("S")) {
            return "Son";
        } else if (relstr.equals("M")) {
            return "Mother";
        } else if (relstr.equals("F")) {
            return "Father";
        }
        return "";
    }

    /**
     * Returns the months between payments. The short codes Yly, Hly, Qly and Mly match in any
     * case, while the full names must match exactly, and unknown modes return 0. For every
     * recognised mode, getDiviFact times getMultFact is 12.
     */
    public static int getDiviFact(String mop) {

        if (mop.equals("Yearly") || mop.equals("Single") || mop.equals("All") || mop.equalsIgnoreCase("Yly") || mop.equals("Sng")) {

            return 12;
        } else if (mop.equals("Half Yearly") || mop.equals("Half-Yearly") || mop.equalsIgnoreCase("Hly")) {

            return 6;
        } else if (mop.equals("Quarterly") || mop.equalsIgnoreCase("Qly")) {
            return 3;
        } else if (mop.equals("Monthly") || mop.equals("SSS") || mop.equalsIgnoreCase("Mly")) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns payments per year for the same spellings as getDiviFact, e.g. 4 for "Quarterly" or
     * "qly"; unknown modes return 0.
     */
    public static int getMultFact(String mop) {

        if (mop.equals("Yearly") || mop.equals("Single") || mop.equals("All") || mop.equalsIgnoreCase("Yly") || mop.equals("Sng")) {

            return 1;
        } else if (mop.equals("Half Yearly") || mop.equals("Half-Yearly") || mop.equalsIgnoreCase("Hly")) {

            return 2;
        } else if (mop.equals("Quarterly") || mop.equalsIgnoreCase("Qly")) {

            return 4;
        } else if (mop.equals("Monthly") || mop.equals("SSS") || mop.equalsIgnoreCase("Mly")) {
            return 12;
        }
        return 0;
    }

    /**
     * Returns {years, months, days} between two dates in either order. Whole months come from
     * dateDiff "m", less an incomplete last month; years and months split that count by 12. Days
     * run from dt1 plus the whole months to dt2. From the 15th of month 1 to the 10th of month 3 a
     * year later, 14 months become 13 because 15 > 10, so the result is {1, 1, d}, where d counts
     * the days from the 15th of month 2 to the 10th of month 3.
     */
    public static int[] getDiffInYMD(java.util.Date mDate, java.util.Date Edate) {
        Calendar nwstrtDt = Calendar.getInstance();
        Calendar nwendDt = Calendar.getInstance();
        java.util.Date dt1, dt2, temp;

        // Equal instants short-circuit to zeros; otherwise the dates are ordered so dt1 is never
        // later than dt2.
        if (mDate.getTime() == Edate.getTime()) {
            return new int[]{0, 0, 0};
        } else {
            if (mDate.getTime() > Edate.getTime()) {
                dt1 = Edate;
                dt2 = mDate;

            } else {
                dt1 = mDate;
                dt2 = Edate;
            }
            nwstrtDt.setTime(dt1);
            nwendDt.setTime(dt2);
            int totalDiffInMonths = MathFunctions.dateDiff(dt1, dt2, "m");

            // an incomplete last month is not counted unless both dates fall on a month end
            if ((nwstrtDt.get(Calendar.DAY_OF_MONTH) > nwendDt.get(Calendar.DAY_OF_MONTH))) {
                if ((nwstrtDt.get(Calendar.DAY_OF_MONTH) != daysInMonth(nwstrtDt.get(Calendar.MONTH) + 1, nwstrtDt.get(Calendar.YEAR)))
                        || (nwendDt.get(Calendar.DAY_OF_MONTH) != daysInMonth(nwendDt.get(Calendar.MONTH) + 1, nwendDt.get(Calendar.YEAR)))) {
                    totalDiffInMonths = totalDiffInMonths - 1;
                }
            }

            // With no whole month, the days are the direct difference between the two dates. The
            // double cast on the integer division leaves the year count unchanged.
            if (totalDiffInMonths == 0) {
                int[] ymd = new int[3];
                ymd[0] = (int) ((double) (totalDiffInMonths / 12));
                ymd[1] = totalDiffInMonths - (ymd[0] * 12);
                ymd[2] = dateDiff(dt1, dt2, "d");

                return ymd;
            } else {
                int[] ymd = new int[3];
                ymd[0] = (int) ((double) (totalDiffInMonths / 12));
                ymd[1] = totalDiffInMonths - (ymd[0] * 12);
                // dateAdd clamps temp to the final month's length, so ymd[2] counts only the days
                // left after the whole months.
                temp = MathFunctions.dateAdd("m", dt1, totalDiffInMonths);
                ymd[2] = dateDiff(temp, dt2, "d");

                return ymd;
            }
        }
    }

    /**
     * Gives the same payments-per-year counts as getMultFact, but only for the exact names listed.
     * "Half Yearly" with a space and short codes such as Qly return 0.
     */
    public static int getAnnualModeFactor(String mop) {
        int anmodefact = 0;
        if (mop.equals("Yearly") || mop.equals("Single") || mop.equals("All")) {
            anmodefact = 1;
        } else if (mop.equals("Half-Yearly")) {
            anmodefact = 2;
        } else if (mop.equals("Quarterly")) {
            anmodefact = 4;
        } else if (mop.equals("Monthly") || mop.equals("SSS")) {
            anmodefact = 12;
        }

        return anmodefact;
    }

    /*
    Comparison constants
    return	0 - for equal dates
            1 - for Date greater than
            2 - for date1lessthan date2
    */

    public static int comparedates(String fromdate, String todate) {
        // Compares unseparated day-month-year strings numerically, field by field: year (index 4
        // to the end) first, then month (2-4), then day (0-2). todate is also cut at fromdate's
        // length, so both strings must have the same length, for example both ddmmyyyy.
        String pFromyy, pToyy;
        int mFromyy, mToyy, mTomm, mFrommm, mTodd, mFromdd;
        pFromyy = fromdate.substring(4, fromdate.length());
        pToyy = todate.substring(4, fromdate.length());
        mFromyy = Integer.parseInt(pFromyy);
        mToyy = Integer.parseInt(pToyy);
        if (mFromyy > mToyy) {
            return 1;
        } else if (mFromyy < mToyy) {

            return 2;
        } else {
        pFromyy = fromdate.substring(2, 4);
            pToyy = todate.substring(2, 4);
            mFromyy = Integer.parseInt(pFromyy);
            mToyy = Integer.parseInt(pToyy);

            if (mFromyy > mToyy) {
                return 1;
            } else if (mFromyy < mToyy) {

                return 2;
            } else {
            pFromyy = fromdate.substring(0, 2);
                pToyy = todate.substring(0, 2);
                mFromyy = Integer.parseInt(pFromyy);
                mToyy = Integer.parseInt(pToyy);

                if (mFromyy > mToyy) {
                    return 1;
                } else if (mFromyy < mToyy) {

                    return 2;
                } else {

                    return 0;
                }

            }


        }
    }

    /**
     * Formats today's date in the default time zone as six characters, day and month zero-padded
     * followed by the last two year digits; day 5 of month 3 starts with "0503".
     */
    public static String getTodayDate() {

        String cdate = "";
        String cdd = "";
        String cmm = "";
        String cyy = "";

        Calendar calendar = Calendar.getInstance();

        cdd = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
        cmm = Integer.toString(calendar.get(Calendar.MONTH) + 1);
        cyy = Integer.toString(calendar.get(Calendar.YEAR));

        if (cdd.length() == 1) {
            cdd = "0" + cdd;
        }
        if (cmm.length() == 1) {
            cmm = "0" + cmm;
        }
        cdate = cdd + cmm + cyy.substring(2, 4);

        return cdate;
    }


    /**
     * Same as getTodayDate but keeps the full year, giving eight characters for a four-digit year.
     */
    public static String getTodayDateDDMMYYYY() {

        String cdate = "";
        String cdd = "";
        String cmm = "";
        String cyy = "";

        Calendar calendar = Calendar.getInstance();

        cdd = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
        cmm = Integer.toString(calendar.get(Calendar.MONTH) + 1);
        cyy = Integer.toString(calendar.get(Calendar.YEAR));

        if (cdd.length() == 1) {
            cdd = "0" + cdd;
        }
        if (cmm.length() == 1) {
            cmm = "0" + cmm;
        }
        cdate = cdd + cmm + cyy;

        return cdate;
    }

    /**
     * Drops separators by position, not by character: characters 0-1, 3-4 and 6 to the end are
     * kept, so "dd/mm/yyyy" and "dd-mm-yyyy" both become ddmmyyyy. Day and month must be two
     * digits each, and text shorter than six characters throws.
     */
    public static String dateWithoutslash(String date) {
        String cdd = "";
        String cmm = "";
        String cyy = "";
        String cdate = "";
        cdd = date.substring(0, 2);
        cmm = date.substring(3, 5);
        cyy = date.substring(6, date.length());
        cdate = cdd + cmm + cyy;
        return cdate;
    }

    /**
     * Matches full English month names or three-letter abbreviations in any case; unmatched text
     * returns "1", a single digit unlike the two-digit matches.
     */
    public static String getMonthinNumericString(String month) {
        if (month.equalsIgnoreCase("January") || month.equalsIgnoreCase("Jan")) {
            return "01";
        } else if (month.equalsIgnoreCase("February") || month.equalsIgnoreCase("Feb")) {
            return "02";
        } else if (month.equalsIgnoreCase("March") || month.equalsIgnoreCase("Mar")) {
            return "03";
        } else if (month.equalsIgnoreCase("April") || month.equalsIgnoreCase("Apr")) {
            return "04";
        } else if (month.equalsIgnoreCase("May") || month.equalsIgnoreCase("May")) {
            return "05";
        } else if (month.equalsIgnoreCase("June") || month.equalsIgnoreCase("Jun")) {
            return "06";
        } else if (month.equalsIgnoreCase("July") || month.equalsIgnoreCase("Jul")) {
            return "07";
        } else if (month.equalsIgnoreCase("August") || month.equalsIgnoreCase("Aug")) {
            return "08";
        } else if (month.equalsIgnoreCase("September") || month.equalsIgnoreCase("Sep")) {
            return "09";
        } else if (month.equalsIgnoreCase("October") || month.equalsIgnoreCase("Oct")) {
            return "10";
        } else if (month.equalsIgnoreCase("November") || month.equalsIgnoreCase("Nov")) {
            return "11";
        } else if (month.equalsIgnoreCase("December") || month.equalsIgnoreCase("Dec")) {
            return "12";
        }

        return "1";
    }

    /**
     * Reorders a date into yyyy-mm-dd once its separators are removed: text with dashes is read as
     * year-month-day and text with slashes as day/month/year. Each branch prints the year to
     * standard output. A substring failure is printed and gives "", and text with neither
     * separator also gives "".
     */
    public static String getyyyymmdd(String date) {
        String strDate;

//Does the value contain a '-' symbol?
        if (date.contains("-")) {
            strDate = date.replace("-", "").toString().trim();
            String yyyy, dd, nn;
            try {
                // Once the dashes are gone, an eight-character yyyymmdd string splits into year
                // 0-4, month 4-6 and day 6-8.
                dd = strDate.substring(6, 8);
                nn = strDate.substring(4, strDate.length() - 2);
                yyyy = strDate.substring(0, strDate.length() - 4);
                System.out.println("Year" + yyyy);
                strDate = yyyy + "-" + nn + "-" + dd;
            } catch (Exception ex) {
                ex.printStackTrace();
                strDate = "";
            }
        }
        //Does the value contain a '/' symbol?
        else if (date.contains("/")) {
            //Remove the symbols
            strDate = date.replace("/", "").toString().trim();
            String yyyy, dd, nn;
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            try {
                // Day and month must have two digits. A six-character remainder from d/m/yyyy
                // makes substring(4, 8) fail, so the result is "".
                dd = strDate.substring(0, strDate.length() - 6);
                nn = strDate.substring(2, strDate.length() - 4);
                yyyy = strDate.substring(4, 8);
                System.out.println("Year" + yyyy);
                strDate = yyyy + "-" + nn + "-" + dd;
            } catch (Exception ex) {
                ex.printStackTrace();
                strDate = "";
            }
        } else {
            //No date
            strDate = "";
        }
        return strDate;
    }

    /**
     * Months outside 1..12 return null, not an empty string.
     */
    public static String getMonthInString(int mm) {


        if (mm == 1) {
            return "Jan";
        } else if (mm == 2) {
            return "Feb";
        } else if (mm == 3) {
            return "Mar";
        } else if (mm == 4) {
            return "Apr";
        } else if (mm == 5) {
            return "May";
        } else if (mm == 6) {
            return "Jun";
        } else if (mm == 7) {
            return "Jul";
        } else if (mm == 8) {
            return "Aug";
        } else if (mm == 9) {
            return "Sep";
        } else if (mm == 10) {
            return "Oct";
        } else if (mm == 11) {
            return "Nov";
        } else if (mm == 12) {
            return "Dec";
        }

        return null;
    }

    /**
     * Integer power by |b| multiplications, with the reciprocal taken at the end for negative b:
     * pow1(2, -3) builds 8 and returns 0.125. A zero base returns 0 even for negative b, and a
     * base of 1 returns 1.
     */
    public static double pow1(double a, int b) {

        double prod = 1;
        if (b == 1)
            return a;
        else {
            if (b == 0) return 1;
            else {
                if (a == 1) return prod;
                else {
                    if (a == 0) return 0;
                    else {
                        if (a > 0 || a < 0) {
                            if (b > 0) {
                                for (int i = 0; i < b; i++)
                                    prod = prod * a;
                            } else prod = 1;
                            if (b < 0) {
                                while (b < 0) {

                                    prod = prod * a;
                                    b++;
                                }
                                prod = 1 / prod;
                            }
                        }
                    }
                }
            }
        }
        return prod;
    }
}
