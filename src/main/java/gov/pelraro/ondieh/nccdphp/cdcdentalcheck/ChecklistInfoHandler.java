package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the active checklist (the one the sections, topics and notes screens show)
 * and the last selected sections tab in the shared preferences.
 */
public class ChecklistInfoHandler {

    private static final String CHECKLIST_ID = "checklistID";
    private static final String CHECKLIST_FACILITY = "checklistFacility";
    private static final String CHECKLIST_DATE = "checklistDate";
    private static final String SECTIONS_ACTIVE_TAB = "sectionsActiveTab";

    private static SharedPreferences getStore(Context context) {
        return context.getSharedPreferences(HomeMainActivity.STORE, Context.MODE_PRIVATE);
    }

    // completedBy is not kept: the printed checklist reads it from the database
    public static void saveToStore(Context context, String checklistID, String facility,
                                   String date, String completedBy) {
        getStore(context).edit()
                .putString(CHECKLIST_ID, checklistID)
                .putString(CHECKLIST_FACILITY, facility)
                .putString(CHECKLIST_DATE, date)
                .apply();
    }

    public static void saveActiveTabToStore(Context context, int activeTab) {
        getStore(context).edit().putInt(SECTIONS_ACTIVE_TAB, activeTab).apply();
    }

    public static String getChecklistID(Context context) {
        return getStore(context).getString(CHECKLIST_ID, "");
    }

    public static String getChecklistFacility(Context context) {
        return getStore(context).getString(CHECKLIST_FACILITY, "");
    }

    public static String getChecklistDate(Context context) {
        return getStore(context).getString(CHECKLIST_DATE, "");
    }

    public static int getSectionsActiveTab(Context context) {
        return getStore(context).getInt(SECTIONS_ACTIVE_TAB, 0);
    }
}
