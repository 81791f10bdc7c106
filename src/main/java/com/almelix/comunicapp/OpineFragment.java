/*
 * Lists surveys from the local Realm database in an in-progress section and a finished section,
 * and runs a dialog for voting on one survey. The list is rebuilt on resume, on pull-to-refresh
 * and on bus message type 4. Type 1 opens the vote dialog and prepares the survey, answers, vote
 * rows and request that the later steps use, so it has to come before type 3 (pick an answer) or
 * the accept button. Type 2 opens the results screen. Accepting sends the vote through
 * OpineRestTask, which reports back through updateOpine; on success the chosen answer and comment
 * are stored on the survey.
 */
package com.almelix.comunicapp;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToSurveys;
import com.almelix.comunicapp.rest.OpineRestTask;
import com.almelix.comunicapp.rest.interfaces.UpdateOpineInterface;
import com.almelix.comunicapp.rest.models.objects.Answer;
import com.almelix.comunicapp.rest.models.objects.Survey;
import com.almelix.comunicapp.rest.models.objects.User;
import com.almelix.comunicapp.rest.models.requests.VoteRequest;
import com.almelix.comunicapp.ui.adapters.MyLinearLayoutManager;
import com.almelix.comunicapp.ui.adapters.SurveysAdapter;
import com.almelix.comunicapp.ui.adapters.VoteAdapter;
import com.almelix.comunicapp.ui.adapters.models.SurveyItem;
import com.almelix.comunicapp.ui.adapters.models.VoteItem;
import com.almelix.comunicapp.utils.Helpers;
import com.almelix.comunicapp.utils.HelpersAccess;
import com.almelix.comunicapp.utils.HelpersDate;
import com.squareup.otto.Subscribe;

import io.realm.RealmResults;

import java.util.ArrayList;

public class OpineFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, UpdateOpineInterface {
    public static final String TAG = "OpineSurveys";
    /**
     * Handed to SurveysAdapter; each change in loadDataFromLocalDatabase is followed by a matching
     * notify call.
     */
    private ArrayList<SurveyItem> items;

    @Bind(R.id.opine_surveys_content) protected RecyclerView mRecyclerView;
    @Bind(R.id.opine_surveys_swipe_refresh_layout) protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Survey of the dialog opened by the last type 1 message; updateOpine writes the accepted vote
     * into it.
     */
    private Survey survey;
    /**
     * Answers of that survey, in the same order as the first entries of voteItems.
     */
    private RealmResults<Answer> surveyAnswers;
    private VoteAdapter mVoteAdapter;
    /**
     * One row per answer followed by a final comment row, so its size is surveyAnswers.size() + 1.
     */
    private ArrayList<VoteItem> voteItems;
    private Dialog dialog;

    /**
     * Survey and user ids are set when the dialog opens, the answer by a type 3 message, and the
     * comment when the positive button is pressed.
     */
    VoteRequest voteRequest;
    /**
     * ******************************************************************************************************
     * LIFECYCLE METHODS
     * *******************************************************************************************************
     */

    @Override
    public void onCreate(Bundle savedStateInstance) {
        setHasOptionsMenu(true);
        super.onCreate(savedStateInstance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_opine, container, false);
        ButterKnife.bind(this, fragment);

        // Registers this fragment as the receiver of vote results in updateOpine.
        OpineRestTask.getInstance(this.getActivity()).setUpdateInterface(this);

        items = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        SurveysAdapter adapter = new SurveysAdapter(this.items);

        this.mRecyclerView.setAdapter(adapter);
        this.mRecyclerView.setLayoutManager(layoutManager);

        this.swipeRefreshLayout.setOnRefreshListener(this);

        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);

        // Relies on items and the adapter created in onCreateView.
        loadDataFromLocalDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!MainActivity.mDrawerStateOpen) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * ******************************************************************************************************
     * SwipeRefreshLayout METHODS
     * *******************************************************************************************************
     */

    @Override
    public void onRefresh() {
        loadDataFromLocalDatabase();
        // The rebuild runs synchronously, so the spinner can be hidden right after it.
        this.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * ******************************************************************************************************
     * SURVEYS DATABASE METHODS
     * *******************************************************************************************************
     */

    private void loadDataFromLocalDatabase() {
        // BORRAMOS EVENTUALES ANTERIORES
        this.items.clear();
        // Clearing and notifying first lets the inserts below start from position 0.
        this.mRecyclerView.getAdapter().notifyDataSetChanged();

        // EN CURSO
        boolean inProgressFound = false;
        // Type 2 is a section header and is always the first row.
        this.items.add(new SurveyItem(2, getString(R.string.module_opine_tab_title_in_progress)));
        this.mRecyclerView.getAdapter().notifyItemInserted(this.items.size() - 1);

        // Same query as the finished section; the split between the sections is made by date
        // inside each loop.
        RealmResults<Survey> inProgressSurveyResults = MainActivity.realm.where(Survey.class)
                .notEqualTo("surveyDeleted", 1)
                .findAll();
        if (inProgressSurveyResults != null && inProgressSurveyResults.size() > 0) {
            // This blank row is added whenever any non-deleted survey exists, even if none turns
            // out to be in progress, in which case the type 3 message row follows it.
            this.items.add(new SurveyItem());
            this.mRecyclerView.getAdapter().notifyItemInserted(this.items.size() - 1);
            for (int i = 0; i < inProgressSurveyResults.size(); i++) {
                Survey inProgressSurveyItem = inProgressSurveyResults.get(i);
                // A positive secondsToNow counts as in progress; zero or less counts as finished,
                // so each survey lands in exactly one section.
                if (inProgressSurveyItem != null && HelpersDate.getInstance().secondsToNow(inProgressSurveyItem.getSurveyFinishDate()) > 0) {
                    inProgressFound = true;
                    // The boolean is false for in-progress rows and true for finished ones.
                    this.items.add(new SurveyItem(inProgressSurveyItem.getSurveyId(),
                            false,
                            inProgressSurveyItem.getSurveyPublicTag(),
                            inProgressSurveyItem.getSurveyQuestionText(),
                            inProgressSurveyItem.getSurveyFinishDate()));
                    this.mRecyclerView.getAdapter().notifyItemInserted(this.items.size() - 1);
                    this.items.add(new SurveyItem());
                    this.mRecyclerView.getAdapter().notifyItemInserted(this.items.size() - 1);
                }
            }
        }

        if (!inProgressFound) {
            // Type 3 is a message row shown in place of an empty section.
            this.items.add(new SurveyItem(3, getString(R.string.module_opine_no_surveys_in_progress)));
            this.mRecyclerView.getAdapter().notifyItemInserted(this.items.size() - 1);
        }

        // FINALIZADAS
        boolean finishedFound = false;
        // With one open and one closed survey, the list ends as header, blank, open, blank,
        // header, blank, closed, blank: eight rows.
        this.items.add(new SurveyItem(2, getString(R.string.module_opine_tab_title_finished)));
        this.mRecyclerView.getAdapter().notifyItemInserted(this.items.size() - 1);

        RealmResults<Survey> finishedSurveyResults = MainActivity.realm.where(Survey.class)
                .notEqualTo("surveyDeleted", 1)
                .findAll();
        if (finishedSurveyResults != null && finishedSurveyResults.size() > 0) {
            this.items.add(new SurveyItem());
            this.mRecyclerView.getAdapter().notifyItemInserted(this.items.size() - 1);
            for (int i = 0; i < finishedSurveyResults.size(); i++) {
                Survey finishedSurveyItem = finishedSurveyResults.get(i);
                if (finishedSurveyItem != null && HelpersDate.getInstance().secondsToNow(finishedSurveyItem.getSurveyFinishDate()) <= 0) {
                    this.items.add(new SurveyItem(finishedSurveyItem.getSurveyId(),
                            true,
                            finishedSurveyItem.getSurveyPublicTag(),
                            finishedSurveyItem.getSurveyQuestionText(),
                            finishedSurveyItem.getSurveyFinishDate()));
                    this.mRecyclerView.getAdapter().notifyItemInserted(this.items.size() - 1);
                    this.items.add(new SurveyItem());
                    this.mRecyclerView.getAdapter().notifyItemInserted(this.items.size() - 1);
                    // Only stops the type 3 message row from being added below.
                    if (!finishedFound) {
                        finishedFound = true;
                    }
                }
            }
        }

        if (!finishedFound) {
            this.items.add(new SurveyItem(3, getString(R.string.module_opine_no_surveys_finished)));
            this.mRecyclerView.getAdapter().notifyItemInserted(this.items.size() - 1);
        }

    }

    @Subscribe
    public void receiveBusMessage(SendToSurveys sendToSurveys) {
        switch (sendToSurveys.getType()) {
            case 1:
                int surveyId = sendToSurveys.getId();
                // Ids of zero or less open no dialog and leave the earlier dialog state as it was.
                if (surveyId > 0) {
                    survey = MainActivity.realm.where(Survey.class).equalTo("surveyId", surveyId).findFirst();
                    surveyAnswers = MainActivity.realm.where(Answer.class).equalTo("answerSurveyId", surveyId).findAll();

                    // show() returns the dialog with its custom view already set, so the lookups
                    // further down can find views inside it.
                    this.dialog = new MaterialDialog.Builder(getActivity())
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    // Checks run in order: connection, an answer chosen, then a
                                    // change from the stored answer; each failure only shows a
                                    // toast. The dialog closes on either button (autoDismiss).
                                    if (Helpers.getInstance().isConnectingToInternet(OpineFragment.this.getActivity())) {
                                        // isValidVote needs a checked answer row, and
                                        // isModifiedVote needs that answer to differ from the
                                        // stored one.
                                        if (isValidVote()) {
                                            if (isModifiedVote()) {

                                                try {
                                                    // The comment is read from the dialog when the
                                                    // button is pressed and replaces whatever comment
                                                    // the request held.
                                                    EditText dialogEdit = (EditText) dialog.findViewById(R.id.dialog_vote_comment_edittext);
                                                    voteRequest.setAnswerComment(dialogEdit.getText().toString());

                                                    // The result comes back through updateOpine.
                                                    OpineRestTask
                                                            .getInstance(OpineFragment.this.getActivity())
                                                            .addVote(voteRequest);

                                                } catch (Exception e) {
                                                    // Any exception while reading the comment or sending
                                                    // shows the no-internet toast.
                                                    Toast.makeText(OpineFragment.this.getActivity(), R.string.module_opine_vote_not_internet, Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(OpineFragment.this.getActivity(), R.string.module_opine_vote_not_modificated, Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(OpineFragment.this.getActivity(), R.string.module_opine_vote_error, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(OpineFragment.this.getActivity(), R.string.module_opine_vote_not_internet, Toast.LENGTH_SHORT).show();
                                    }

                                }

                            })
                            .title(R.string.module_opine_vote)
                            .customView(R.layout.dialog_vote, false)
                            .positiveText(R.string.accept)
                            .negativeText(R.string.cancel)
                            .show();

                    this.voteItems = new ArrayList<>();
                    for (int i = 0; i < surveyAnswers.size(); i++) {
                        // The stored answer starts checked; 0 means no stored answer, so every row
                        // starts unchecked.
                        boolean isChecked = survey.getSurveyAnswerSelected() != 0 && survey.getSurveyAnswerSelected() == surveyAnswers.get(i).getAnswerId();
                        voteItems.add(new VoteItem(surveyAnswers.get(i).getAnswerId(), isChecked, surveyAnswers.get(i).getAnswerText(), ""));
                    }

                    RecyclerView mRecyclerView  = (RecyclerView) dialog.findViewById(R.id.activity_vote_survey_answers);

                    // The comment row is appended last, after all answer rows, and starts with the
                    // stored comment.
                    voteItems.add(new VoteItem(survey.getSurveyAnswerComment()));
                    this.mVoteAdapter = new VoteAdapter(this.voteItems);

                    mRecyclerView.setHasFixedSize(true);

                    MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    mRecyclerView.setLayoutManager(mLinearLayoutManager);
                    mRecyclerView.setAdapter(this.mVoteAdapter);
                    this.mVoteAdapter.notifyDataSetChanged();

                    User user = HelpersAccess.getInstance().retrieveUserData(getActivity());
                    // The answer is set only by type 3. The starting selection always equals the
                    // stored answer, so the accept path sends only after a type 3 message has
                    // changed it.
                    voteRequest = new VoteRequest();
                    voteRequest.setSurveyId(survey.getSurveyId());
                    voteRequest.setUserId(user.getUserId());
                }
                break;
            case 2:
                // The survey id travels under the key "surveyId".
                Intent intent = new Intent(getActivity().getApplicationContext(), ResultActivity.class);
                intent.putExtra("surveyId", sendToSurveys.getId());
                this.startActivity(intent);
                break;
            case 3:
                // only answer rows can be checked
                for (int i = 0; i < voteItems.size(); i++) {
                    if (voteItems.get(i).getType() == 1) {
                        voteItems.get(i).setChecked(false);
                        if (voteItems.get(i).getIdAnswer() == sendToSurveys.getId()) {
                            voteItems.get(i).setChecked(true);
                            voteRequest.setAnswerSelected(voteItems.get(i).getIdAnswer());
                        }
                        // Called for every answer row, because any of them may have changed state.
                        mVoteAdapter.notifyItemChanged(i);
                    }
                }
                break;
            case 4:
                loadDataFromLocalDatabase();
                break;
        }
    }

    /**
     * Looks only at the first surveyAnswers.size() rows, so the trailing comment row is skipped:
     * with three answers it checks indices 0 to 2 and never index 3.
     */
    final boolean isValidVote () {
        boolean isValid = false;
        for (int i = 0; i < surveyAnswers.size(); i ++) {
            if (voteItems.get(i).isChecked()) {
                isValid = true;
                break;
            }
        }
        return isValid;
    }

    /**
     * The first checked row decides; with no checked row the result is false.
     */
    final boolean isModifiedVote () {
        boolean isModificated = false;
        for (int i = 0; i < voteItems.size(); i ++) {
            if (voteItems.get(i).isChecked()) {
                if (voteItems.get(i).getIdAnswer() != survey.getSurveyAnswerSelected()) {
                    isModificated = true;
                }
                break;
            }
        }
        return isModificated;
    }


    @Override
    public void updateOpine(String response) {
        // Null once the user has left the screen: the vote is still kept, without a toast.
        Context context = getActivity();
        if ("ADD_VOTE_OK".equals(response)) {
            // Changes to a Realm object have to happen inside a transaction, so the write is
            // wrapped in begin and commit.
            MainActivity.realm.beginTransaction();
            this.survey.setSurveyAnswerSelected(voteRequest.getAnswerSelected());
            this.survey.setSurveyAnswerComment(voteRequest.getAnswerComment());
            MainActivity.realm.copyToRealmOrUpdate(this.survey);
            MainActivity.realm.commitTransaction();
            if (context != null) Toast.makeText(context, R.string.module_opine_vote_ok, Toast.LENGTH_SHORT).show();
            // The dialog has already closed itself on the button (autoDismiss); this is a no-op.
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if ("ADD_VOTE_UNTIMELY".equals(response)) {
            // Reports that the vote arrived when the survey no longer accepts it; the stored vote
            // is left unchanged.
            if (context != null) Toast.makeText(context, R.string.module_opine_vote_untimely, Toast.LENGTH_SHORT).show();
        } else if (context != null) {
            // Any other response, including null, shows a generic error.
            Toast.makeText(context, R.string.unknowErrorMessage, Toast.LENGTH_SHORT).show();
        }

    }
}
