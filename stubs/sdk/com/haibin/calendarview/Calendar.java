// Stand-in for com.haibin:calendarview (com.haibin.calendarview): the real library is not served by
// any registry. One day of the month grid, with the members the app calls (year/month/day, the
// festival and solar-term texts, and the scheme mark such as "休" with its colour).
package com.haibin.calendarview;

import java.io.Serializable;

public final class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private String lunar = "";
    private String solarTerm = "";
    private String gregorianFestival = "";
    private String traditionFestival = "";
    private String scheme;
    private int schemeColor;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public String getLunar() { return lunar; }
    public void setLunar(String lunar) { this.lunar = lunar; }
    public String getSolarTerm() { return solarTerm; }
    public void setSolarTerm(String solarTerm) { this.solarTerm = solarTerm; }
    public String getGregorianFestival() { return gregorianFestival; }
    public void setGregorianFestival(String gregorianFestival) { this.gregorianFestival = gregorianFestival; }
    public String getTraditionFestival() { return traditionFestival; }
    public void setTraditionFestival(String traditionFestival) { this.traditionFestival = traditionFestival; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    /**
     * Only the single scheme text counts here. The library's Calendar also counts a non-empty list
     * of schemes, and this stub keeps no such list.
     */
    public boolean hasScheme() { return scheme != null && scheme.length() > 0; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() { return (year * 100 + month) * 100 + day; }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
