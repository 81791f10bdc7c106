/*
 * Loads one news item from MainActivity.realm by the "newId" extra. It fills the image, title,
 * formatted publish date and HTML long text. The up arrow closes the screen.
 */
package com.almelix.comunicapp;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.rest.models.objects.New;
import com.almelix.comunicapp.utils.Helpers;

/**
 * Detalle de una noticia (extra "newId"): imagen, titulo, fecha y texto completo.
 */
public class NewsDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.news_detail_tool_bar);
        // With an empty title the toolbar shows no text, and the news title appears only in the
        // body.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        // A missing extra gives -1. If no news item has the id, result is null and the layout
        // stays empty.
        int newId = getIntent().getIntExtra("newId", -1);
        New result = MainActivity.realm.where(New.class).equalTo("newsId", newId).findFirst();
        if (result != null) {
            // If the news image fails to load, the ic_user drawable is shown in its place.
            Glide.with(this).load(result.getNewsImage())
                    .centerCrop()
                    .error(R.drawable.ic_user)
                    .into((ImageView) findViewById(R.id.news_detail_image));
            ((TextView) findViewById(R.id.news_detail_title)).setText(result.getNewsTitle());
            ((TextView) findViewById(R.id.news_detail_date)).setText(Helpers.getInstance().stringDateToFormat(result.getNewsDatePublish()));
            ((TextView) findViewById(R.id.news_detail_description)).setText(Html.fromHtml(result.getNewsDescriptionLong()));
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
