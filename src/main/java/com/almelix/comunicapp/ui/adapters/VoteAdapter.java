/*
 * Rows of the vote dialog built from a VoteItem list: type 2 is the comment field, and every other
 * type is an answer shown as a radio button. Tapping an answer posts SendToSurveys with code 3 and
 * the answer id on the bus. The checked state comes only from each item when it is bound, so
 * moving the check means updating the items and notifying the adapter.
 */
package com.almelix.comunicapp.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.SendToSurveys;
import com.almelix.comunicapp.ui.adapters.models.VoteItem;

import java.util.ArrayList;

/**
 * Adapter del dialogo de voto: tipo 1 una respuesta (al pulsarla se elige), tipo 2 el comentario.
 */
public class VoteAdapter extends RecyclerView.Adapter<VoteAdapter.ViewHolder> {

    /**
     * The list is read live, not copied.
     */
    private final ArrayList<VoteItem> items;

    public VoteAdapter(ArrayList<VoteItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 2) {
            return new ViewHolder(inflater.inflate(R.layout.dialog_vote_comment, viewGroup, false), viewType);
        }
        View view = inflater.inflate(R.layout.dialog_vote_answer, viewGroup, false);
        final ViewHolder vh = new ViewHolder(view, viewType);
        // The whole row takes the tap, not only the radio button.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = vh.getAdapterPosition();
                // Clicks while the row has no adapter position are dropped.
                if (position != RecyclerView.NO_POSITION)
                    BusProvider.getInstance().post(new SendToSurveys(3, items.get(position).getIdAnswer()));
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VoteItem item = items.get(position);
        if (item.getType() == 2) {
            // The comment is written from the item on each bind; this adapter does not copy typed
            // text back into the item, so a rebind shows the item's comment.
            holder.comment.setText(item.getComment());
        } else {
            holder.answer.setText(item.getText());
            // Set on every bind, so a recycled row never keeps the check from the answer it showed
            // before.
            holder.answer.setChecked(item.isChecked());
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
        RadioButton answer;
        EditText comment;

        ViewHolder(View itemView, int viewType) {
            super(itemView);
            // Only the view of the holder's type is looked up; the other stays null.
            if (viewType == 2) comment = (EditText) itemView.findViewById(R.id.dialog_vote_comment_edittext);
            else answer = (RadioButton) itemView.findViewById(R.id.dialog_vote_answer);
        }
    }
}
