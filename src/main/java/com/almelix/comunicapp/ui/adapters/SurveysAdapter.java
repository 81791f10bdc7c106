/*
 * Builds the surveys list from SurveyItem rows, using the item's type as the view type: 0 a
 * divider with no views, 1 a survey, and any other type the shared text layout. Tapping a survey
 * posts SendToSurveys on the bus with code 2 for a finished survey or 1 for a running one, plus
 * its id. A survey row shows either the date it ended or the time left, both worked out through
 * HelpersDate.
 */
package com.almelix.comunicapp.ui.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToSurveys;
import com.almelix.comunicapp.ui.adapters.models.SurveyItem;
import com.almelix.comunicapp.utils.HelpersDate;

import java.util.ArrayList;

/**
 * Adapter del listado de encuestas: 0 separador, 1 encuesta, 2 titulo de seccion y 3 texto de
 * seccion vacia. Una encuesta en curso abre la votacion y una finalizada sus resultados.
 */
public class SurveysAdapter extends RecyclerView.Adapter<SurveysAdapter.ViewHolder> {

    /**
     * The list is read live, not copied; callers must notify after changing it.
     */
    private final ArrayList<SurveyItem> items;

    public SurveysAdapter(ArrayList<SurveyItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 0) {
            // The divider has no views to bind.
            return new ViewHolder(inflater.inflate(R.layout.fragment_opine_divider, viewGroup, false), viewType);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.fragment_opine_item, viewGroup, false);
            final ViewHolder vh = new ViewHolder(view, viewType);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = vh.getAdapterPosition();
                    // A click that arrives while the row is being removed or laid out again is
                    // dropped.
                    if (position == RecyclerView.NO_POSITION) return;
                    SurveyItem item = items.get(position);
                    // The code is chosen at click time from the item, so a survey that finished
                    // after binding still sends 2.
                    BusProvider.getInstance().post(new SendToSurveys(item.isFinished() ? 2 : 1, item.getId()));
                }
            });
            return vh;
        }
        return new ViewHolder(inflater.inflate(R.layout.fragment_opine_text, viewGroup, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SurveyItem item = items.get(position);
        switch (item.getType()) {
            case 1:
                holder.tag.setText(item.getPublicTag());
                holder.question.setText(item.getQuestion());
                if (item.isFinished()) {
                    // Finished: the finish date text is formatted by HelpersDate and placed in the
                    // finished-on string.
                    holder.time.setText(holder.itemView.getContext().getString(R.string.module_opine_finished_on,
                            HelpersDate.getInstance().formatStringToDateTime(item.getFinishDate())));
                } else {
                    // Running: secondsToNow gives the seconds from now to the finish date, and
                    // convertTime turns them into the text of the time-left string. The text is
                    // set only on bind and does not count down while the row stays on screen.
                    holder.time.setText(holder.itemView.getContext().getString(R.string.module_opine_time_left,
                            HelpersDate.getInstance().convertTime(HelpersDate.getInstance().secondsToNow(item.getFinishDate()), "")));
                }
                break;
            case 2:
                // Bold is never reset, which holds because type 2 holders are reused only for type
                // 2 items.
                holder.text.setTypeface(null, Typeface.BOLD);
                holder.text.setText(item.getText());
                break;
            case 3:
                holder.text.setText(item.getText());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tag;
        TextView question;
        TextView time;
        TextView text;

        ViewHolder(View itemView, int viewType) {
            super(itemView);
            // Type 0 looks up nothing, so binding it must not touch any view.
            if (viewType == 1) {
                tag = (TextView) itemView.findViewById(R.id.opine_item_tag);
                question = (TextView) itemView.findViewById(R.id.opine_item_question);
                time = (TextView) itemView.findViewById(R.id.opine_item_time);
            } else if (viewType != 0) {
                text = (TextView) itemView.findViewById(R.id.opine_text);
            }
        }
    }
}
