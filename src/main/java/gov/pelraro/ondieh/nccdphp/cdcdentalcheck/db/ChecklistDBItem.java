/*
 * Holds one checklist row in memory: a uuid key, a facility, who completed it, a date in epoch
 * milliseconds and an integer completion value. toValues maps the fields to ChecklistTable columns
 * for insert and update. getDateFormattedStr renders the date for display.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db;

import android.content.ContentValues;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChecklistDBItem {

    /**
     * These are the values for the per-element completion string stored in the notes table, not
     * for isCompletedInt; ChecklistDataSource compares note rows against COMPLETED_YES.
     */
    public static final String COMPLETED_YES = "completed_yes";
    public static final String COMPLETED_NO = "not_completed";
    private String uuid;
    private String facility;
    private String completedBy;
    private long dateLong;
    private int isCompletedInt;

    public ChecklistDBItem() {
    }

    public ChecklistDBItem(String uuid,String facility, String completedBy,long dateLong, int isCompleted) {
        super();
        this.uuid = uuid;
        this.facility = facility;
        this.completedBy = completedBy;
        this.dateLong = dateLong;
        this.isCompletedInt = isCompleted;
    }



    /**
     * Puts all five fields, including the uuid, so an update also rewrites the key column with the
     * same value; null strings are stored as SQL NULL.
     */
    public ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put(ChecklistTable.COLUMN_ID, uuid);
        values.put(ChecklistTable.COLUMN_FACILITY, facility);
        values.put(ChecklistTable.COLUMN_COMPLETEDBY, completedBy);
        values.put(ChecklistTable.COLUMN_DATELONG, dateLong);
        values.put(ChecklistTable.COLUMN_ISCOMPLETED, isCompletedInt);
        return values;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public String getCompletedBy() {
        return completedBy;
    }

    public void setCompletedBy(String completedBy) {
        this.completedBy = completedBy;
    }

    public long getDateLong() {
        return dateLong;
    }

    public void setDateLong(long dateLong) {
        this.dateLong = dateLong;
    }

    public int getIsCompletedInt() {
        return isCompletedInt;
    }

    public void setIsCompletedInt(int isCompletedInt) {
        this.isCompletedInt = isCompletedInt;
    }

    @Override
    public String toString() {
        return "ChecklistDBItem{" +
                "uuid='" + uuid + '\'' +
                ", facility='" + facility + '\'' +
                ", completedBy='" + completedBy + '\'' +
                ", dateLong=" + dateLong +
                ", isCompletedInt=" + isCompletedInt +
                '}';
    }

    /**
     * Formats in the device's default time zone, so the shown day can differ between zones; for
     * example 86400000 ms gives 01/02/1970 in UTC.
     */
    public String getDateFormattedStr() {
        Date date = new Date(dateLong);
        SimpleDateFormat df2 = new SimpleDateFormat("MM/dd/yyyy");
        String dateText = df2.format(date);
        return dateText;
    }
}
