/*
 * Checks the app's background work under Robolectric: device registration for push messages when
 * MainActivity starts, the Play Services error path, push messages turned into notifications, and
 * the periodic sync scheduled at start and declared in the manifest. It also runs syncs through
 * the adapter's binder and through RestTask. Robolectric records started services without running
 * them, so the tests take each started intent with startedService and run the service by hand.
 * Results are then read from the WebServiceStandIn server, SecurePreferences, the
 * NotificationManager shadow and Realm. TestApp.newProcess runs both before and after every test.
 */
package com.almelix.comunicapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.PeriodicSync;
import android.content.SyncResult;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.preference.CheckBoxPreference;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.util.Xml;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.gcm.GCMReceiver;
import com.almelix.comunicapp.gcm.MyGcmListenerService;
import com.almelix.comunicapp.gcm.NotificationsManagement;
import com.almelix.comunicapp.gcm.RegistrationIntentService;
import com.almelix.comunicapp.rest.RestTask;
import com.almelix.comunicapp.rest.models.objects.New;
import com.almelix.comunicapp.rest.models.requests.UserRequest;
import com.almelix.comunicapp.sync.AuthenticatorService;
import com.almelix.comunicapp.sync.SyncAdapterService;
import com.almelix.comunicapp.sync.SyncProvider;
import com.almelix.comunicapp.stubs.webservice.WebServiceStandIn;
import com.almelix.comunicapp.utils.HelpersAccess;
import com.google.android.gms.iid.InstanceID;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.securepreferences.SecurePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.realm.Realm;

/** The background jobs: device registration from the start, push messages, the hourly sync. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * JUnit builds a new instance for each test, so this is the application of the running test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Running both before and after means each test starts from, and leaves behind, the state
     * TestApp.newProcess sets up.
     */
    @Before
    @After
    public void newProcess() throws Exception {
        TestApp.newProcess();
    }

    @Test
    @Config(instrumentedPackages = {"com.google.android.gms.common"}, shadows = AppStart.ShadowPlayServices.class)
    public void registersTheDeviceOfTheSignedInUserFromTheStart() throws Exception {
        UserRequest user = new UserRequest();
        user.setMail("vecino@example.com");
        // Only a mail and id 1 are stored; registration is expected to tie the device to this id.
        HelpersAccess.getInstance().storeUserData(user, 1, app);
        TestApp.startMain();
        // Taken from the recorded starts, because the service did not run on its own; it runs
        // below.
        Intent started = startedService(RegistrationIntentService.class);
        assertNotNull(started);
        AtomicReference<Intent> complete = new AtomicReference<>();
        // Listens for the local registrationComplete broadcast, so the test can check that
        // completion was announced.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                complete.set(intent);
            }
        }, new IntentFilter("registrationComplete"));

        // handleIntent runs onHandleIntent on the test thread, with the intent MainActivity
        // started.
        Robolectric.buildIntentService(RegistrationIntentService.class, started).create().handleIntent();

        // The token is asked for again to learn the key the server should hold; the test relies on
        // it matching the token the service sent.
        String token = InstanceID.getInstance(app).getToken(null, null, null);
        WebServiceStandIn server = TestApp.server();
        // Both are polled together, so the wait ends only when the server knows the device and the
        // google_id_sended flag is set in SecurePreferences.
        assertTrue("the service keeps the device id and MainActivity hears DEVICE_ID_OK", TestApp.waitUntil(() ->
                server.deviceUser(token) != null && new SecurePreferences(app).getBoolean("google_id_sended", false)));
        // The device is tied to the user id 1 stored above.
        assertEquals(Integer.valueOf(1), server.deviceUser(token));
        assertNotNull(complete.get());
    }

    @Test
    public void withoutPlayServicesTheErrorDialogShowsAndNothingRegisters() throws Exception {
        TestApp.startMain();
        // Without the shadow, Play Services are missing, so the start shows the install dialog and
        // starts no registration service.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(com.google.android.gms.R.string.common_google_play_services_install_title),
                shadowOf(dialog).getTitle().toString());
        assertNull(startedService(RegistrationIntentService.class));
    }

    @Test
    public void pushMessagesPostTheirNotificationUnlessTurnedOff() throws Exception {
        Notification news = push(NotificationsManagement.ACTION_CODE_NEW_NEWS, "Nueva noticia");
        assertEquals(R.drawable.ic_notification_new, news.getSmallIcon().getResId());
        assertEquals("Nueva noticia", news.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's PendingIntent opens NotificationsManagement, which in turn starts
        // MainActivity.
        Intent open = shadowOf(news.contentIntent).getSavedIntent();
        assertEquals(NotificationsManagement.class.getName(), open.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(NotificationsManagement.class, open).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());

        Notification survey = push(NotificationsManagement.ACTION_CODE_NEW_SURVEY, "Nueva encuesta");
        assertEquals(R.drawable.ic_notification_question, survey.getSmallIcon().getResId());

        // A bare activity hosts the settings fragment, so the preference can be changed through
        // its CheckBoxPreference; after unchecking it, the next push posts nothing.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsFragment settings = new SettingsFragment();
        host.getFragmentManager().beginTransaction().add(settings, null).commitNow();
        ((CheckBoxPreference) settings.findPreference(SettingsFragment.KEY_PUSH_NOTIFICATIONS)).setChecked(false);
        assertNull(push(NotificationsManagement.ACTION_CODE_NEW_NEWS, "Otra noticia"));
    }

    /** A c2dm message through GCMReceiver and the listener service; the notification it posts, or null. */
    private Notification push(String actionCode, String message) throws Exception {
        // Cleared first, so the last notification in the list belongs to this message; with none
        // posted the list is empty and null is returned.
        notifications().cancelAll();
        Intent c2dm = new Intent("com.google.android.c2dm.intent.RECEIVE");
        c2dm.putExtra("from", "123456789012").putExtra("action_code", actionCode).putExtra("message", message);
        // The receiver is called directly and hands the message on by starting
        // MyGcmListenerService, whose intent is collected next.
        new GCMReceiver().onReceive(app, c2dm);
        Intent handedOn = startedService(MyGcmListenerService.class);
        MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class, handedOn).create().get();
        // create() alone does not deliver the intent, so onStartCommand is called by hand.
        service.onStartCommand(handedOn, 0, 1);
        // The wait's result is ignored; if the service never stops itself, the check below still
        // reads whatever was posted so far.
        TestApp.waitUntil(() -> shadowOf(service).isStoppedBySelf());
        List<Notification> all = shadowOf(notifications()).getAllNotifications();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The next started service of that class (the ads library starts others), or null. */
    private Intent startedService(Class<?> service) {
        // Drains the queue of started services until one of this class turns up, dropping the
        // others and skipping intents without a component. Each call consumes what it reads, so an
        // intent passed over is gone for later calls.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(service.getName())) return next;
        }
        return null;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void theStartSchedulesTheHourlySyncThatTheManifestServes() throws Exception {
        TestApp.startMain();
        // The account type and authority come from the app's string resources, and the manifest
        // XML checked below has to carry the same values.
        String type = app.getString(R.string.account_type), authority = app.getString(R.string.provider);
        Account[] accounts = AccountManager.get(app).getAccountsByType(type);
        assertEquals(1, accounts.length);
        List<PeriodicSync> syncs = ContentResolver.getPeriodicSyncs(accounts[0], authority);
        // The period is in seconds, so 3600 is one hour.
        assertEquals(3600L, syncs.get(0).period);
        assertTrue(ContentResolver.getSyncAutomatically(accounts[0], authority));

        // The authority has to resolve to SyncProvider for the system to find the provider the
        // sync works on.
        assertEquals(SyncProvider.class.getName(), app.getPackageManager().resolveContentProvider(authority, 0).name);
        // The authenticator and the adapter must name the same account type, and the adapter's
        // authority must match the one the sync is scheduled for, or the schedule has no adapter
        // to run it.
        AttributeSet auth = metaData(AuthenticatorService.class, "android.accounts.AccountAuthenticator");
        assertEquals(type, attr(auth, android.R.attr.accountType));
        AttributeSet sync = metaData(SyncAdapterService.class, "android.content.SyncAdapter");
        assertEquals(authority, attr(sync, android.R.attr.contentAuthority));
        assertEquals(type, attr(sync, android.R.attr.accountType));
    }

    /** The attributes of the XML that the manifest names in the service's meta-data, as the system reads them. */
    private AttributeSet metaData(Class<?> service, String action) throws Exception {
        // Resolves the service answering the action within this package only, asking for meta-data
        // so the XML resource id stored under the action's name can be read.
        ServiceInfo info = app.getPackageManager().resolveService(new Intent(action).setPackage(app.getPackageName()),
                android.content.pm.PackageManager.GET_META_DATA).serviceInfo;
        assertEquals(service.getName(), info.name);
        XmlResourceParser xml = app.getResources().getXml(info.metaData.getInt(action));
        // Skips the XML declaration and other events before the root element, whose attributes
        // become the AttributeSet.
        while (xml.next() != XmlResourceParser.START_TAG) {
            // to the root element
        }
        return Xml.asAttributeSet(xml);
    }

    private String attr(AttributeSet set, int attr) {
        // obtainStyledAttributes resolves the value as the system does, so an attribute given as a
        // string resource reference comes back as its text.
        TypedArray values = app.obtainStyledAttributes(set, new int[] {attr});
        return values.getString(0);
    }

    @Test
    public void aSyncThroughTheAdapterBindingBringsTheNewsIntoTheStore() throws Exception {
        // The returned server is not kept; the call is made so a server is running before the
        // sync.
        TestApp.server();
        // Binds the service the way the system does, with the SyncAdapter action, and wraps the
        // binder in the ISyncAdapter proxy.
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(Robolectric.buildService(SyncAdapterService.class)
                .create().get().onBind(new Intent("android.content.SyncAdapter")));
        AtomicReference<SyncResult> finished = new AtomicReference<>();
        ShadowBinder.setCallingUid(Process.SYSTEM_UID); // the system's sync manager calls
        // The context only records the result; heartbeats are ignored.
        adapter.startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                finished.set(result);
            }
        }, app.getString(R.string.provider), new Account("default_account", app.getString(R.string.account_type)), new Bundle());

        assertFalse("the provider is found", TestApp.await(finished).databaseError);
        Realm realm = Realm.getInstance(app);
        // Polled, since the three news from the server may reach Realm after onFinished.
        assertTrue(TestApp.waitUntil(() -> realm.where(New.class).findAll().size() == 3));
        realm.close();
    }

    @Test
    public void aSyncThatCannotBeStoredKeepsNeitherItsDataNorItsDate() throws Exception {
        JsonObject seed;
        try (Reader in = new InputStreamReader(WebServiceStandIn.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        // The first news gets a title to look for, and the first business directory entry gets a
        // null category description, the record whose save is meant to fail.
        seed.getAsJsonArray("news").get(0).getAsJsonObject().addProperty("newsTitle", "Noticia que no se guarda");
        seed.getAsJsonArray("businessdirectory").get(0).getAsJsonObject().add("businessDirectoryCategoryDescription", JsonNull.INSTANCE);
        // The changed seed is written to a temp file and a second server is started from it on
        // port 0, a free port. The app is pointed at it through the comunicapp.host system
        // property.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("comunicapp.host", WebServiceStandIn.start(0, file.getPath()).url());

        AtomicReference<String> answered = new AtomicReference<>();
        // Only the answer code is kept; the rest of the sync data is ignored.
        RestTask.getInstance(app).setUpdateSyncAllData((code, dateNow, news, directory, schedules, locations, events,
                details, areas, users, surveys, selected, answers, companies) -> answered.set(code));
        RestTask.getInstance(app).syncAllData();
        // The save is taken to have ended once no thread named nanotasks is left, since the answer
        // alone can come before it.
        assertTrue("the sync answered and its save ended", TestApp.waitUntil(() -> "SYNC_ALL_OK".equals(answered.get())
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("nanotasks"))));
        // Idles the main looper so anything the save posted back has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Realm realm = Realm.getInstance(app);
        // A failure in a later record must undo the whole save, so the news written before it is
        // gone too.
        assertNull("the news saved before the failing record are rolled back",
                realm.where(New.class).equalTo("newsTitle", "Noticia que no se guarda").findFirst());
        realm.close();
        // dateApp is left unset after a failed save, so the next sync is not limited to changes
        // since this one.
        assertFalse("the next sync asks for everything again", new SecurePreferences(app).contains("dateApp"));
    }
}
