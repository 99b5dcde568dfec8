package ab.dialogs;

import ab.preferences.ISharedPreferences;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

/**
 * <p>
 * Presenter to tell when {@link RateDialogBuilder} should be shown automatically
 * <p>
 */
public class RateViewPresenter {
    /**
     * Fixed once per process, when the class loads. It is the fallback show time whenever the
     * preference is missing.
     */
    private static final long initTime = System.currentTimeMillis();

    private final ISharedPreferences preferences;

    public RateViewPresenter(ISharedPreferences preferences) {
        this.preferences = preferences;
        // Only the first construction schedules the first show, 10 days ahead. Later constructions
        // keep the stored date.
        boolean isInited = preferences.isSet("show_rate_dialog_on_date");

        if (isInited) {
            Timber.d("Rate dialog presenter is already init'ed");
        } else {
            postponeShowDate(10);
        }
    }

    /**
     * Returns true if current date is greater than that saved in preferences as 'show date', otherwise false
     */
    public boolean show() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long showOnTime = preferences.getLong("show_rate_dialog_on_date", initTime);
        // The dialog is due strictly after the stored time.
        return currentTime > showOnTime;
    }

    /**
     * Call when user rates the app
     */
    public void onRate() {
        postponeShowDate(365);
    }

    /**
     * Call when user want to send some feedback
     */
    public void onFeedback() {
        postponeShowDate(20);
    }

    /**
     * Call when user closes dialog without any interaction
     */
    public void onNoUserInteration() {
        postponeShowDate(10);
    }

    /**
     * Saves in preferences a new 'show date', that is incremented by passed number of days
     */
    private void postponeShowDate(int days) {
        // keeping a previous show date to compare with new value
        long currentShowOnTime = preferences.getLong("show_rate_dialog_on_date", initTime);
        Calendar nextShowTime = Calendar.getInstance();
        nextShowTime.add(Calendar.DAY_OF_YEAR, days);
        long nextShowOnTime = nextShowTime.getTimeInMillis();
        // The show date only ever moves forward. For example, after onRate (365 days), a later
        // onNoUserInteration (10 days) leaves the 365-day date in place.
        if (nextShowOnTime > currentShowOnTime) {
            preferences.setLong("show_rate_dialog_on_date", nextShowOnTime);
        } else {
            Timber.d("nextShowTime=%s is already less than set time=%s",
                    new Date(nextShowOnTime), new Date(currentShowOnTime));
        }
    }
}
