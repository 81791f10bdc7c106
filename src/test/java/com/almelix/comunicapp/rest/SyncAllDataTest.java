package com.almelix.comunicapp.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.almelix.comunicapp.TestApp;
import com.almelix.comunicapp.rest.models.objects.EventDetail;
import com.almelix.comunicapp.rest.models.requests.SyncAllDataRequest;
import com.almelix.comunicapp.rest.models.responses.SyncAllDataResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@RunWith(RobolectricTestRunner.class)
public class SyncAllDataTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.server();
    }

    private static SyncAllDataResponse sync(String dateApp, int idUser) throws Exception {
        AtomicReference<SyncAllDataResponse> result = new AtomicReference<>();
        RetroClient.getInstance(RuntimeEnvironment.getApplication()).getRestService().syncAllData(
                new SyncAllDataRequest(2, dateApp, idUser, 2, dateApp), new Callback<SyncAllDataResponse>() {
                    @Override
                    public void success(SyncAllDataResponse response, Response raw) {
                        result.set(response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        throw error;
                    }
                });
        return TestApp.await(result);
    }

    @Test
    public void firstSyncBringsAllThenOnlyNewerChanges() throws Exception {
        SyncAllDataResponse all = sync("20100101000000", 1);
        assertEquals("SYNC_ALL_OK", all.getCode());
        assertEquals("Informacion App", all.getBusinessdirectory().get(0).getBusinessDirectoryCategoryDescription());
        assertEquals(3, all.getNews().size());
        assertEquals(2, all.getCompanies().size());
        EventDetail today = all.getEventsdetail().get(0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 18:00",
                new SimpleDateFormat("yyyy-MM-dd HH:mm").format(today.getEventsDetailDateEvent()));
        assertEquals(1, all.getUser().get(0).getUserId());
        assertFalse(all.getSurveysselected().isEmpty());

        SyncAllDataResponse next = sync(all.getDateNow().replaceAll("[-: ]", ""), 1);
        assertEquals(0, next.getNews().size());
        assertEquals(0, next.getEventsdetail().size());
        assertEquals(0, next.getUser().size());
        assertEquals(5, sync("20100101000000", 0).getAnswers().size());
        assertEquals(0, sync("20100101000000", 0).getUser().size());
    }
}
