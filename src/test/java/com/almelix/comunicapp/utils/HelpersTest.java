/*
 * Covers the helper singletons: HelpersDate for time left and date conversions, Helpers for a
 * display date, and HelpersAccess for storing, reading, updating and clearing the signed-in user
 * in preferences. Times are built relative to now in the app's yyyyMMddHHmmss format. The user
 * test checks that the password never appears as a plain value in the default preferences.
 */
package com.almelix.comunicapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.almelix.comunicapp.rest.models.objects.User;
import com.almelix.comunicapp.rest.models.requests.UserRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private static String inSeconds(long seconds) {
        // The default locale and the same pattern as the stored dates; seconds may be negative for
        // the past.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + seconds * 1000));
    }

    @Test
    public void timeLeftOfASurvey() {
        HelpersDate dates = HelpersDate.getInstance();
        // The format drops milliseconds, so at most 7200 seconds are left; the lower bound allows
        // up to 10 s between formatting and reading.
        long left = dates.secondsToNow(inSeconds(7200));
        assertTrue(left > 7190 && left <= 7200);
        assertTrue(dates.secondsToNow(inSeconds(-60)) < 0);
        // A text that does not parse gives 0, not an error.
        assertEquals(0, dates.secondsToNow("no es una fecha"));

        // Each case shows only the largest whole unit: 177800 s gives 2 days, 10859 s gives 3
        // hours, 330 s gives 5 minutes.
        assertEquals("2 dias", dates.convertTime(2 * 86400L + 5000, "finalizada"));
        assertEquals("3 horas", dates.convertTime(3 * 3600L + 59, "finalizada"));
        assertEquals("5 mins", dates.convertTime(5 * 60L + 30, "finalizada"));
        assertEquals("42 segs", dates.convertTime(42L, "finalizada"));
        // Zero or fewer seconds give the fallback text passed in.
        assertEquals("finalizada", dates.convertTime(0L, "finalizada"));
        assertEquals("finalizada", dates.convertTime(-90000L, "finalizada"));
    }

    @Test
    public void dateFormats() {
        HelpersDate dates = HelpersDate.getInstance();
        assertEquals("2015-10-05", dates.formatStringToDateEvent("20151005"));
        assertEquals("20151005", dates.formatStringToDateEventSelected("2015-10-05"));
        assertEquals("05/10/2015 12:30:45", dates.formatStringToDateTime("20151005123045"));
        // Compared only to the minute: both sides are formatted down to yyyyMMddHHmm.
        assertEquals(inSeconds(0).substring(0, 12),
                new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault())
                        .format(dates.formatStringToDate(inSeconds(0))));
        assertEquals("20/09/2015", Helpers.getInstance().stringDateToFormat("20150920120000"));
    }

    @Test
    public void signedInUserIsKeptReadAndCleared() {
        Context context = RuntimeEnvironment.getApplication();
        HelpersAccess access = HelpersAccess.getInstance();
        // Before anything is stored, the user id reads as 0.
        assertEquals(0, access.retrieveUserData(context).getUserId());

        UserRequest request = new UserRequest();
        request.setMail("ana@example.com");
        request.setPass("secreta");
        request.setIdTwitter("");
        // The id 7 is stored alongside the request's fields.
        access.storeUserData(request, 7, context);
        User user = access.retrieveUserData(context);
        assertEquals(7, user.getUserId());
        assertEquals("ana@example.com", user.getMail());
        assertEquals("secreta", user.getPass());
        SharedPreferences plain = PreferenceManager.getDefaultSharedPreferences(context);
        // Neither the password nor, below, the new one appears among the plain preference values.
        assertFalse("the password is kept encrypted", plain.getAll().containsValue("secreta"));

        // Empty values and a zero id leave what is kept as it was.
        User update = new User();
        // The empty mail keeps the stored mail, and the id left unset (0) keeps 7, while the
        // non-empty password and screen name replace theirs.
        update.setMail("");
        update.setPass("nueva");
        update.setIdTwitter("");
        update.setTwitterScreenName("ana_tw");
        access.updateUserData(update, context);
        user = access.retrieveUserData(context);
        assertEquals(7, user.getUserId());
        assertEquals("ana@example.com", user.getMail());
        assertEquals("nueva", user.getPass());
        assertFalse(plain.getAll().containsValue("nueva"));
        assertEquals("ana_tw", user.getTwitterScreenName());

        // After clearing, the id is 0 and each text is empty.
        access.clearUserData(context);
        user = access.retrieveUserData(context);
        assertEquals(0, user.getUserId());
        assertEquals("", user.getMail());
        assertEquals("", user.getPass());
        assertEquals("", user.getTwitterScreenName());
    }
}
