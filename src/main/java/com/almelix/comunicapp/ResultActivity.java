/*
 * Looks up a survey by the "surveyId" extra and shows its question. It then adds one row per
 * answer with the text, the vote count and the share of all votes, both as text and as a progress
 * bar. The answers are read from MainActivity.realm by answerSurveyId.
 */
package com.almelix.comunicapp;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.rest.models.objects.Answer;
import com.almelix.comunicapp.rest.models.objects.Survey;

import io.realm.RealmResults;

/**
 * Resultados de una encuesta (extra "surveyId"): la pregunta y, por respuesta, sus votos y su
 * porcentaje.
 */
public class ResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Toolbar toolbar = (Toolbar) findViewById(R.id.result_tool_bar);
        toolbar.setTitle(R.string.result_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        int surveyId = getIntent().getIntExtra("surveyId", -1);
        Survey survey = MainActivity.realm.where(Survey.class).equalTo("surveyId", surveyId).findFirst();
        // With an unknown survey id the screen returns after setting up the toolbar, leaving the
        // question and the list empty.
        if (survey == null) return;
        ((TextView) findViewById(R.id.result_question)).setText(survey.getSurveyQuestionText());

        RealmResults<Answer> answers = MainActivity.realm.where(Answer.class).equalTo("answerSurveyId", surveyId).findAll();
        int total = 0;
        // The answers are read twice because the total must be known before any percentage can be
        // computed.
        for (Answer answer : answers) total += answer.getAnswerVotes();

        LinearLayout list = (LinearLayout) findViewById(R.id.result_answers);
        for (Answer answer : answers) {
            // Each percentage is the answer's rounded share of the total. With votes 1, 1 and 1,
            // each row shows 33 (33.33 rounded), so the rows add up to 99. With votes 2 and 1 they
            // show 67 and 33. A total of 0 gives 0 for every row instead of dividing by zero.
            int percent = total > 0 ? Math.round(answer.getAnswerVotes() * 100f / total) : 0;
            // The row is inflated against list without attaching, so the layout params from its
            // XML apply; addView attaches it below.
            View row = LayoutInflater.from(this).inflate(R.layout.activity_result_item, list, false);
            ((TextView) row.findViewById(R.id.result_item_text)).setText(answer.getAnswerText());
            ((TextView) row.findViewById(R.id.result_item_votes))
                    .setText(getResources().getQuantityString(R.plurals.result_votes, answer.getAnswerVotes(), answer.getAnswerVotes(), percent));
            ((ProgressBar) row.findViewById(R.id.result_item_bar)).setProgress(percent);
            // Rows are added in the order the query returns the answers.
            list.addView(row);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
