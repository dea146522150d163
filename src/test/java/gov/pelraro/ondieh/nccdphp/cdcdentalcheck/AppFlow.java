package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.CheckListDBHelper;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDataSource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Drives the app the way a user does: from the launcher, one screen to the next.
 */
class AppFlow {

    /** A new app session: Robolectric keeps static fields from test to test. */
    static void newSession() throws Exception {
        // Nulls each static field whose type is the class itself, so the next getInstance builds a
        // new instance.
        for (Class<?> singleton : new Class<?>[]{ChecklistDataSource.class, CheckListDBHelper.class}) {
            for (Field field : singleton.getDeclaredFields()) {
                if (field.getType() == singleton) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // Lets the intro open again, as on a first launch.
        DentalCheckApplication.introScreenWasSeenInSession = false;
    }

    static HomeMainActivity startHome() {
        // The same intent the launcher would use for this package.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(HomeMainActivity.class, launch).setup().get();
    }

    /** Starts the activity that the given one asked to start. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // Idling first lets a start posted to the main looper be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Unchecked: the caller's T must match the started class, or the caller gets a
        // ClassCastException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view whose android:onClick names the given handler. */
    static void clickHandler(Activity activity, String handler) throws Exception {
        View view = find(activity.getWindow().getDecorView(), handler);
        assertNotNull("no view with onClick " + handler, view);
        view.performClick();
    }

    private static View find(View view, String handler) throws Exception {
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        // Matched by simple name, because the listener class that android:onClick installs is not
        // public.
        if (listener != null && listener.getClass().getSimpleName().equals("DeclaredOnClickListener")) {
            // the listener that android:onClick sets keeps the method's name
            Field methodName = listener.getClass().getDeclaredField("mMethodName");
            methodName.setAccessible(true);
            if (handler.equals(methodName.get(listener))) {
                return view;
            }
        }
        // Depth-first over the view tree; the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), handler);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From home, past the intro: New checklist, fill it in, save; returns the sections screen. */
    static ChecklistSectionsActivity createChecklist(HomeMainActivity home, String facility,
                                                     String completedBy) throws Exception {
        // Drops the intro's start, if any, so next(home) below gets the new checklist screen.
        shadowOf(home).getNextStartedActivity(); // the intro, if it opened
        clickHandler(home, "newChecklist");
        NewChecklistActivity newChecklist = next(home);
        ((EditText) newChecklist.findViewById(R.id.newFacilityName)).setText(facility);
        ((EditText) newChecklist.findViewById(R.id.newCompletedBy)).setText(completedBy);
        clickHandler(newChecklist, "newChecklistSave");
        return next(newChecklist);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
