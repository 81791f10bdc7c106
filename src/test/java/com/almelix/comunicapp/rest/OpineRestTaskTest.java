package com.almelix.comunicapp.rest;

import static org.junit.Assert.assertEquals;

import com.almelix.comunicapp.TestApp;
import com.almelix.comunicapp.rest.models.requests.VoteRequest;
import com.almelix.comunicapp.stubs.webservice.WebServiceStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class OpineRestTaskTest {

    private static WebServiceStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    private static String vote(int surveyId, int answerId) throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        OpineRestTask task = OpineRestTask.getInstance(RuntimeEnvironment.getApplication());
        task.setUpdateInterface(result::set);
        task.addVote(new VoteRequest(surveyId, 1, answerId, "Comentario"));
        return TestApp.await(result);
    }

    @Test
    public void aVoteCountsAndAChangedVoteMoves() throws Exception {
        int first = server.votes(1);
        int second = server.votes(2);
        assertEquals("ADD_VOTE_OK", vote(1, 1));
        assertEquals(first + 1, server.votes(1));
        assertEquals("ADD_VOTE_OK", vote(1, 2));
        assertEquals(first, server.votes(1));
        assertEquals(second + 1, server.votes(2));
    }

    @Test
    public void aVoteOnAFinishedSurveyIsUntimely() throws Exception {
        int votes = server.votes(5);
        assertEquals("ADD_VOTE_UNTIMELY", vote(2, 5));
        assertEquals(votes, server.votes(5));
    }
}
