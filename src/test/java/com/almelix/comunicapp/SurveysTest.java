/*
 * Drives the surveys screen of a logged-in MainActivity against the shared web service and checks
 * what the user sees and what the server counts. Each test starts as a new process, logs in and
 * opens the surveys entry. The helpers below read the list rows, tap a question, open its vote
 * dialog, pick answer rows and accept, returning the toast that answers the vote. Tests change the
 * local Realm copy of a survey (finish date, deleted flag) inside a transaction and then call
 * onRefresh so the lists are rebuilt. They compare server.votes before and after each vote.
 */
package com.almelix.comunicapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.rest.models.objects.Survey;
import com.almelix.comunicapp.stubs.webservice.WebServiceStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Surveys: the two sections, voting with its checks, and the results of a finished survey. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SurveysTest {

    /**
     * The question of survey 1, which the server gives a future finish date, so it starts in the
     * in-progress section.
     */
    private static final String OPEN = "¿Qué horario prefiere para los comercios los sábados?";
    /**
     * The question of survey 2, which starts in the finished section.
     */
    private static final String FINISHED = "¿Qué evento le gustó más el mes pasado?";
    /**
     * Static so it is set once per class by startServer and read by every test.
     */
    private static WebServiceStandIn server;
    private MainActivity main;
    private OpineFragment opine;

    @BeforeClass
    public static void startServer() throws Exception {
        // TestApp.server also points the host property at this sandbox's server, so the app's REST
        // client reaches it.
        server = TestApp.server();
    }

    @Before
    public void openSurveys() throws Exception {
        // Clears the REST singletons, so they do not keep the previous test's context or endpoint.
        TestApp.newProcess();
        main = AccessTest.loggedIn(AccessTest.freshMail(), "encuesta");
        opine = (OpineFragment) AccessTest.open(main, AccessTest.OPINE, OpineFragment.class);
    }

    /** Lets the lists lay out their rows. */
    private static void idle() {
        // The main looper is paused under Robolectric: advancing it 100 ms runs the posted layout
        // passes, without which the RecyclerView may still have no children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String string(int id) {
        // Resolves through the app's resources, so expectations follow whatever the string
        // resources hold.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The texts of the rows in order: section titles, empty-section texts and survey questions. */
    private List<String> rows() {
        idle();
        List<String> texts = new ArrayList<>();
        RecyclerView list = opine.mRecyclerView;
        // getChildCount covers only rows that are laid out; the tall h1200dp screen keeps all rows
        // laid out at once.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.opine_item_question);
            // Section titles and empty-section texts have no question view, so the plain text view
            // is tried next; a child with neither is skipped.
            if (text == null) text = (TextView) list.getChildAt(i).findViewById(R.id.opine_text);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    private void tap(String question) {
        idle();
        RecyclerView list = opine.mRecyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.opine_item_question);
            // Clicks every row whose question matches; a question not on screen clicks nothing.
            if (text != null && question.equals(text.getText().toString())) list.getChildAt(i).performClick();
        }
    }

    /** Opens the vote dialog of a survey and taps the answers at the given rows. */
    private MaterialDialog vote(String question, int... rows) {
        tap(question);
        // The tap is expected to have shown a MaterialDialog, which is the latest dialog
        // Robolectric recorded.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle();
        RecyclerView answers = (RecyclerView) dialog.findViewById(R.id.activity_vote_survey_answers);
        // Rows are zero-based adapter positions; findViewHolderForAdapterPosition needs the idle
        // above to find them. Passing no rows leaves the dialog with nothing picked.
        for (int row : rows) answers.findViewHolderForAdapterPosition(row).itemView.performClick();
        return dialog;
    }

    /** Accepts the dialog and returns the toast that answers it. */
    private String accept(MaterialDialog dialog) {
        // The count is read first so the wait ends on a new toast, not on one left by an earlier
        // vote. The toast comes only after the server answers on the main looper.
        int toasts = ShadowToast.shownToastCount();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(TestApp.waitUntil(() -> ShadowToast.shownToastCount() > toasts));
        return ShadowToast.getTextOfLatestToast();
    }

    private static Survey survey(int id) {
        // The returned survey is managed, so its setters must run inside a Realm transaction.
        return MainActivity.realm.where(Survey.class).equalTo("surveyId", id).findFirst();
    }

    private static String daysFromNow(int days) {
        // Same pattern as the stored finish dates; 86400000L makes the product a long. For
        // example, -1 gives the moment 24 hours before now.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    @Test
    public void surveysAreSplitByTheirFinishDate() {
        String inProgress = string(R.string.module_opine_tab_title_in_progress);
        String finished = string(R.string.module_opine_tab_title_finished);
        // At the start: in-progress title, survey 1, finished title, survey 2.
        assertEquals(Arrays.asList(inProgress, OPEN, finished, FINISHED), rows());

        MainActivity.realm.beginTransaction();
        // Finishing survey 1 yesterday moves it to the finished section, and the deleted flag
        // removes survey 2, so the in-progress section shows its empty text.
        survey(1).setSurveyFinishDate(daysFromNow(-1));
        survey(2).setSurveyDeleted(1);
        MainActivity.realm.commitTransaction();
        opine.onRefresh();
        List<String> deletedLeftOut = Arrays.asList(inProgress, string(R.string.module_opine_no_surveys_in_progress), finished, OPEN);
        assertEquals(deletedLeftOut, rows());

        MainActivity.realm.beginTransaction();
        // A future finish date does not bring the deleted survey back: it stays out of both
        // sections.
        survey(2).setSurveyFinishDate(daysFromNow(1));
        MainActivity.realm.commitTransaction();
        opine.onRefresh();
        assertEquals(deletedLeftOut, rows());
    }

    @Test
    public void aVoteOnAnOpenSurveyCountsAtTheServer() {
        // Read for 2, the number survey 1 stores as its selected answer after answer row 1 is
        // picked.
        int votes = server.votes(2);
        MaterialDialog dialog = vote(OPEN, 1);
        assertEquals(string(R.string.module_opine_vote_ok), accept(dialog));
        assertEquals(votes + 1, server.votes(2));
        assertEquals(2, survey(1).getSurveyAnswerSelected());
        // A vote that went through closes its dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aVoteAnsweredAfterTheScreenIsLeftIsStillKept() {
        MaterialDialog dialog = vote(OPEN, 1);
        // Accepts without waiting for the answer and removes the fragment at once with commitNow.
        // The answer must still reach the local store with no fragment on screen.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        main.getFragmentManager().beginTransaction().remove(opine).commitNow();
        assertTrue(TestApp.waitUntil(() -> survey(1).getSurveyAnswerSelected() == 2));
    }

    /** No connection, no answer and the stored answer send nothing. */
    @Test
    public void voteChecks() {
        int votes = server.votes(1);
        // Offline, the vote with answer row 0 picked is refused with the no-internet toast and
        // nothing is sent.
        AccessTest.setConnected(false);
        assertEquals(string(R.string.module_opine_vote_not_internet), accept(vote(OPEN, 0)));
        AccessTest.setConnected(true);
        // Online but with no answer picked, the error toast is shown.
        assertEquals(string(R.string.module_opine_vote_error), accept(vote(OPEN)));
        assertEquals(votes, server.votes(1));

        assertEquals(string(R.string.module_opine_vote_ok), accept(vote(OPEN, 0)));
        // Once an answer is stored, accepting with nothing picked, or with the same row again,
        // gives the not-modified toast. Only the first vote is counted.
        assertEquals(string(R.string.module_opine_vote_not_modificated), accept(vote(OPEN)));
        assertEquals(string(R.string.module_opine_vote_not_modificated), accept(vote(OPEN, 0)));
        assertEquals(votes + 1, server.votes(1));
    }

    /** The local copy still shows the survey open, the server has closed it. */
    @Test
    public void aVoteAfterTheFinishIsUntimely() {
        MainActivity.realm.beginTransaction();
        // The local copy now shows survey 2 as open, so its tap opens the vote dialog, while the
        // server still treats it as finished.
        survey(2).setSurveyFinishDate(daysFromNow(1));
        MainActivity.realm.commitTransaction();
        opine.onRefresh();
        int votes = server.votes(5);
        assertEquals(string(R.string.module_opine_vote_untimely), accept(vote(FINISHED, 1)));
        assertEquals(votes, server.votes(5));
        // The refused vote leaves the stored answer at 0.
        assertEquals(0, survey(2).getSurveyAnswerSelected());
    }

    @Test
    public void aFinishedSurveyOpensItsResults() {
        tap(FINISHED);
        // getNextStartedActivity takes the intent the tap started; Robolectric does not launch it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("surveyId", 0));
        // The result screen is built from that intent, so it reads the surveyId extra 2.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals(FINISHED, ((TextView) result.findViewById(R.id.result_question)).getText().toString());
        ViewGroup answers = (ViewGroup) result.findViewById(R.id.result_answers);
        assertEquals(2, answers.getChildCount());
        // Of 12 + 9 = 21 votes, 12/21 is 57.1% and 9/21 is 42.9%, shown rounded as 57% and 43%.
        assertEquals("El concierto: 12 votos (57%)", answer(answers.getChildAt(0)));
        assertEquals("El mercado: 9 votos (43%)", answer(answers.getChildAt(1)));
    }

    private static String answer(View row) {
        // Joins the answer text and its votes label as "text: votes".
        return ((TextView) row.findViewById(R.id.result_item_text)).getText() + ": "
                + ((TextView) row.findViewById(R.id.result_item_votes)).getText();
    }
}
