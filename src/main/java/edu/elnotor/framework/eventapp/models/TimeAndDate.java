/*
 * Holds a session's day and times both as display strings and as Date values. The three-string
 * constructor takes a raw date and 24-hour times and reformats them through setDate, setStartTime
 * and setEndTime. setTimeAndDate then parses those display strings back and combines the day with
 * each time into startDate and endDate. The five-argument constructor runs only that last step, on
 * strings already in display form. The seven-argument constructor stores everything as given. Each
 * parse failure is printed and leaves the affected field at its earlier value.
 */
package edu.elnotor.framework.eventapp.models;

import edu.elnotor.framework.eventapp.utils.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAndDate implements java.io.Serializable {
    private String id, weekDay, date, startTime, endTime;
    private Date startDate, endDate;

    public TimeAndDate() {
        this.id = "1";
        this.weekDay = "";
        this.date = "";
        this.startTime = "";
        this.endTime = "";
        this.startDate = null;
        this.endDate = null;
    }

    /**
     * Fields are reset first, so input that fails to parse leaves an empty string or a null Date.
     * The order matters because setTimeAndDate reads the reformatted date and times, so a bad date
     * leaves both Dates null.
     */
    public TimeAndDate(String dateString, String startTime, String endTime) {
        this.id = "1";
        this.weekDay = "";
        this.date = "";
        this.startTime = "";
        this.endTime = "";
        this.startDate = null;
        this.endDate = null;
        setDate(dateString);
        setStartTime(startTime);
        setEndTime(endTime);
        setTimeAndDate();
    }

    public TimeAndDate(String id, String weekDay, String date, String startTime,
                       String endTime) {
        this.id = id;
        this.weekDay = weekDay;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startDate = null;
        this.endDate = null;
        setTimeAndDate();
    }

    /**
     * Nothing is parsed here, so the strings and the Dates are not checked against each other.
     */
    public TimeAndDate(String id, String weekDay, String date, String startTime,
                       String endTime, Date startDate, Date endDate) {
        this.id = id;
        this.weekDay = weekDay;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Takes year, month and day from date, and hour, minute and second from time, dropping the
     * epoch day that a time-only parse yields.
     */
    private Date dateTime(Date date, Date time) {
        return new Date(date.getYear(), date.getMonth(), date.getDate(),
                time.getHours(), time.getMinutes(), time.getSeconds());
    }

    public String getId() {
        return id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns null when the stored date does not parse with the Constants.MMMM_DD_YYYY pattern.
     */
    public String getDateInSlashFormat() {

        // format date to m/d/yy
        SimpleDateFormat dateFormat = new SimpleDateFormat(Constants.MMMM_DD_YYYY);

        StringBuilder dateStr = new StringBuilder();
        try {
            Date d = dateFormat.parse(this.getDate());
            // Date.getMonth is zero-based, so one is added.
            dateStr.append(d.getMonth() + 1);
            dateStr.append('/');
            dateStr.append(d.getDate());
            dateStr.append('/');
            // getYear counts from 1900, so subtracting 100 gives two digits for years 2000 to
            // 2099. A date in 2019 has getYear 119 and prints 19, which gives for example 3/5/19
            // for the fifth of March.
            dateStr.append(d.getYear() - 100);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        return dateStr.toString();
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSessionGroupName() {
        return weekDay + " " + startTime;
    }

    /**
     * Empty string when startDate was never set, for example when the date failed to parse.
     */
    public String getNewsTime() {
        if (startDate != null) {
            SimpleDateFormat format = new SimpleDateFormat(
                    Constants.HMMA_EEEE_MMMMDDYYYY);
            return format.format(startDate);
        } else {
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * startDate and endDate are set independently, so a bad end time still leaves a valid
     * startDate.
     */
    private void setTimeAndDate() {
        SimpleDateFormat formatFullDate = new SimpleDateFormat(Constants.MMMM_DD_YYYY);
        SimpleDateFormat formatTime12Hrs = new SimpleDateFormat(Constants.H_MM_A);
        try {
            Date d = formatFullDate.parse(date);
            try {
                startDate = dateTime(d, formatTime12Hrs.parse(startTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                endDate = dateTime(d, formatTime12Hrs.parse(endTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    private void setDate(String date) {
        SimpleDateFormat formatFullDate = new SimpleDateFormat(Constants.MMMM_DD_YYYY);
        SimpleDateFormat formatFullDateIn = new SimpleDateFormat(Constants.YYYY_MM_DD);
        SimpleDateFormat formatDayName = new SimpleDateFormat(Constants.EEEE);
        // Strict parsing makes an out-of-range field throw instead of rolling over into the next
        // month.
        formatFullDateIn.setLenient(false);
        try {
            Date d = formatFullDateIn.parse(date);
            this.date = formatFullDate.format(d);
            setWeekDay(formatDayName.format(d));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts 24-hour input to the 12-hour display form; on failure startTime keeps its earlier
     * value, which is empty in the three-string constructor.
     */
    private void setStartTime(String startTime) {
        SimpleDateFormat formatTime12Hrs = new SimpleDateFormat(Constants.H_MM_A);
        SimpleDateFormat formatTime24Hrs = new SimpleDateFormat(Constants.KK_MM);
        Date startTimeDate = null;
        try {
            startTimeDate = formatTime24Hrs.parse(startTime);
            this.startTime = formatTime12Hrs.format(startTimeDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void setEndTime(String endTime) {
        SimpleDateFormat formatTime12Hrs = new SimpleDateFormat(Constants.H_MM_A);
        SimpleDateFormat formatTime24Hrs = new SimpleDateFormat(Constants.KK_MM);
        Date endTimeDate = null;
        try {
            endTimeDate = formatTime24Hrs.parse(endTime);
            this.endTime = formatTime12Hrs.format(endTimeDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
