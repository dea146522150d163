/*
 * Builds the rows of the first section's list: a header at position 0, topic rows in the middle,
 * and a notes row at the last position. Each row reuses one inflated layout through a holder kept
 * in the view's tag. Checkmarks come from a TreeMap keyed by row position, which the owning
 * fragment fills and refreshes in place. Because the adapter holds that map by reference,
 * rebuilding it and calling notifyDataSetChanged updates the checkmarks without a new adapter.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDBItem;
import java.util.List;
import java.util.TreeMap;

public class ChecklistSect_Adapter1 extends ArrayAdapter {

    LayoutInflater _layoutInflater;
    List<String> _section1List;
    /**
     * Keys are list positions and values are completion strings; a position with no key gets no
     * checkmark.
     */
    TreeMap<Integer, String> _section1_isCompleted_Tree;

    public ChecklistSect_Adapter1(Context context, int resource, int textViewResourceId,
                                  List<String> objects, TreeMap<Integer, String> isCompletedTree) {
        super(context, resource, textViewResourceId, objects);
        _section1List = objects;
        _section1_isCompleted_Tree = isCompletedTree;
        _layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate only when no recycled row is offered; the holder caches both child lookups so
        // recycled rows skip findViewById.
        if (convertView == null) {
            convertView = _layoutInflater.inflate(R.layout.sections_item, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.sectTitleTV = convertView.findViewById(R.id.sections_itemTV);
            viewHolder.sectCheckmark = convertView.findViewById(R.id.section_item_isCompleted);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Default setup actions
        viewHolder.sectCheckmark.setVisibility(View.INVISIBLE);
        // Color, focus and size are reset, like the checkmark just above, because a recycled row
        // may still carry header, checkmark or note-icon styling from the position it last showed.
        viewHolder.sectTitleTV.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        viewHolder.sectTitleTV.setFocusable(false);
        viewHolder.sectTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        viewHolder.sectTitleTV.setText(_section1List.get(position)); // set section title

        // Per-position styling
        if (position == 0) {
            // First item at zero position is the header
            viewHolder.sectTitleTV.setTextColor(ContextCompat.getColor(getContext(), R.color.secondaryText));
            viewHolder.sectTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            viewHolder.sectTitleTV.setFocusable(true);
            viewHolder.sectCheckmark.setVisibility(View.GONE);  // hide the checkmark
        }

        // For regular sections - maps to middle elements in the array list
        if (position != 0 && position != _section1List.size() - 1) {
            // Only middle positions reach this lookup: with five entries, positions 1 to 3 are
            // checked and positions 0 and 4 are not.
            if (_section1_isCompleted_Tree.get(position) != null) {
                if (_section1_isCompleted_Tree.get(position).equals(ChecklistDBItem.COMPLETED_YES)) {
                    viewHolder.sectCheckmark.setImageResource(R.drawable.ic_check_circle_24dp);
                    viewHolder.sectCheckmark.setVisibility(View.VISIBLE);
                }
            }
        }

        // Summary Notes at the last element
        if (position == _section1List.size() - 1) {
            // With a single-entry list, position 0 is both header and last, so this runs after the
            // header branch and the note icon ends up visible.
            viewHolder.sectCheckmark.setImageResource(R.drawable.sticky_note_o_fa_icon);
            viewHolder.sectCheckmark.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView sectTitleTV;
        ImageView sectCheckmark;
    }
}
