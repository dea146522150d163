/*
 * Turns each checklist record into a list row showing its facility, formatted date and a
 * completion icon. Rows are recycled: a new row is inflated only when no old one is offered. Its
 * child views are cached in a holder stored as the row's tag, so a reused row skips the lookups.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDBItem;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.ElementProvider;

import java.util.ArrayList;

/**
 *
 * A simple Adapter used to fill the ListView with DB data.
 * Uses a ViewHolder to avoid repeated 'findViewById()' calls.
 *
 */
public class AllChecklistsArrayAdapter extends ArrayAdapter<ChecklistDBItem> {

    private Context _context;
    /**
     * This is the same list given to the superclass. getView reads it by position, so it must hold
     * the items the adapter counts.
     */
    private ArrayList<ChecklistDBItem> _allChecklists;

    static class ViewHolder {
        TextView facility;
        TextView date;
        ImageView isCompletedIV;
    }

    // Constructor
    public AllChecklistsArrayAdapter(
            Context context,
            int layoutResourceId,
            int textViewResourceId,
            ArrayList<ChecklistDBItem> allChecklists) {

        super(context, layoutResourceId, textViewResourceId, allChecklists);
        _context = context;
        _allChecklists = allChecklists;
    }

    @Override @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no row to recycle. The holder is created only here and
        // tagged onto the row, so later reuse can fetch it instead of searching the views again.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(_context);
            convertView = inflater.inflate(R.layout.allchecklists_item, parent, false);

            holder = new ViewHolder();
            holder.facility = convertView.findViewById(R.id.all_item_facility);
            holder.date = convertView.findViewById(R.id.all_item_date);
            holder.isCompletedIV = convertView.findViewById(R.id.all_item_isCompleted);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        /** Header Info */
        ChecklistDBItem checklistItem = _allChecklists.get(position);
        holder.facility.setText(checklistItem.getFacility());
        holder.date.setText(checklistItem.getDateFormattedStr());

        // A checklist counts as complete only when its stored value equals the constant exactly.
        // Both branches set visibility because a recycled row may still carry the icon state of
        // its previous item. INVISIBLE keeps the icon's space, so the rows stay aligned.
        if ( checklistItem.getIsCompletedInt() == ElementProvider.UNIQUE_ELEMENTS_FOR_CHECKLIST_COMPLETE) {
            holder.isCompletedIV.setVisibility(View.VISIBLE);
        } else {
            holder.isCompletedIV.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }
}
