package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDBItem;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDataSource;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.UserNoteAssessmentDBItem;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The Expandable List Adapter for the <em>topics</em> screens.
 */
public class TopicsExpListAdapter extends BaseExpandableListAdapter
{
    // instance variables
    Context _context;
    /**
     * Group order follows this list, and each header is also the key into _dataMap, so every
     * header needs an element there or the lookups below return null.
     */
    List<String> _headers; // group header name list
    TreeMap<String, Element> _dataMap; // elements data map
    String _checklistID; // used for creating element ID strings
    ChecklistDataSource _checklistDataSource;

    LayoutInflater _layoutInflater;
    /**
     * Always points at the note field of the child view built most recently, whichever group that
     * was; saveElemToDB uses it only to hide the keyboard.
     */
    EditText currentEditText;  // so can grab in onclick
    /**
     * This and the two maps below are filled only by getChildView, so a group that was never
     * expanded has no entries in them.
     */
    SparseArray<EditText> userNoteET = new SparseArray<>();  // so can grab in onclick, by group

    // instance variable store for element db objects (no subelements), by group
    SparseArray<UserNoteAssessmentDBItem> elemDb = new SparseArray<>();
    // instance variable store for element db objects (for subelements), by group
    SparseArray<ArrayList<UserNoteAssessmentDBItem>> elemDbSubVector =
            new SparseArray<>();

    /**
     * Yes, No and N/A sit at these child positions of every radio group in the layout; the results
     * of getChildAt are cast to RadioButton, so any other view at 1, 3 or 5 throws
     * ClassCastException.
     */
    public static final int RADIO_BTN_INDEX_YES = 1; // yes radio button
    public static final int RADIO_BTN_INDEX_NO = 3; // no radio button
    public static final int RADIO_BTN_INDEX_N_A = 5; // N/A radio button





    /**
     * Expandable List Adapter for the <em>topics</em> screens.
     * @param context the context used for inflating views and the database
     * @param listHeaders the group header names
     * @param listChildData the elements, keyed by header name
     * @param checklistID the checklist ID used for element ID strings
     */
    public TopicsExpListAdapter(Context context,
                                List<String> listHeaders,
                                TreeMap<String,
                                        Element> listChildData,
                                String checklistID) {
        // The lists are held as passed, not copied, so later changes to them show on the next
        // rebuild.
        this._context = context;
        this._layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this._headers = listHeaders;
        this._dataMap = listChildData;
        this._checklistID = checklistID;

        _checklistDataSource = ChecklistDataSource.getInstance(context);
    }

    @Override
    public int getGroupCount() {
        return this._headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each topic has exactly one child view holding the whole element form, so childPosition
        // is always 0 in the methods below.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._headers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because every group has a single child.
        return this._dataMap.get(this._headers.get(groupPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // IDs are plain positions that are not tied to the data, so they are not stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // get the list header information for this element
        View view = convertView;
        // Reuse the recycled header view when one is given; every field below is set again, so
        // nothing from another group carries over.
        if (view == null)
        {
            view = _layoutInflater.inflate(
                    R.layout.topics_elem_group_header_view, null);
        }
        String headerTitle = this._headers.get(groupPosition);

        // set the header text
        TextView elemIDTextView = view.findViewById(R.id.group_header_text);
        elemIDTextView.setText(_context.getString(R.string.elements) + " " +
                headerTitle);

        // set the header indicator image whether expanded or collapsed
        ImageView headerImg = view.findViewById(R.id.group_header_img);
        if (isExpanded)
        {
            headerImg.setImageResource(R.drawable.ic_remove_black_24dp);
            headerImg.setContentDescription("expanded");
            // This is announced every time the header is bound, not only when the user toggles the
            // group.
            headerImg.announceForAccessibility(headerImg.getContentDescription());
        }
        else
        {
            headerImg.setImageResource(R.drawable.ic_add_black_24dp);
            headerImg.setContentDescription("collapsed");
            headerImg.announceForAccessibility(headerImg.getContentDescription());
        }

        // get the note (holding the complete value for this element)
        _checklistDataSource.open();
        // The DB key is the checklist ID, an underscore and the element identifier; e.g. checklist
        // "A" and element 158 give "A_158".
        String elementID = Integer.toString(
                this._dataMap.get(this._headers.get(groupPosition)).
                        getElementIdentifier());

        // get the user note for this element
        String elementDbID = this._checklistID + "_" + elementID;
        UserNoteAssessmentDBItem elemDb =
                _checklistDataSource.getUserNoteForId(elementDbID);

        // check for completion of the user note
        ImageView headerImgCheck =  view.findViewById(R.id.group_header_isCompleted);
        // matches tests the whole string as a regular expression, so only a value that fully
        // matches COMPLETED_YES shows the check mark.
        if (elemDb.getIsCompletedStr().matches(ChecklistDBItem.COMPLETED_YES))
        {
            headerImgCheck.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE keeps the image's space, so the header text does not shift between states.
            headerImgCheck.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView,
                             final ViewGroup parent)
    {
        // initialize a new list for each view
        View childView;
        // A fresh view is inflated on every call and convertView is ignored, so no listener or
        // checked state from an earlier bind stays attached.
        childView = _layoutInflater.inflate(R.layout.topics_element_view,
                null);
        // Reset this group's sub-element list so rebinding does not append duplicates; an element
        // without sub-elements keeps it empty, and saveElemToDB reads that as no sub-elements.
        elemDbSubVector.put(groupPosition, new ArrayList<>());
        /*
        get the elementID of this element, this will be used when updating the
        checklist database with any user notes for this element
        */
        final String elementID = Integer.toString(
                this._dataMap.get(this._headers.get(groupPosition)).
                        getElementIdentifier());

        //open the database
        _checklistDataSource.open();
        /*
        create UserNoteAssessmentDBItem object used to store and retrieve the
        note for the element on this page, the elementID is used in conjunction
        with the checklist ID to create a key used to identify the note in the DB
        */
        final String elementDbID = this._checklistID + "_" + elementID;
        // Cached per group so the radio listener, the note field and saveElemToDB all update the
        // same object.
        elemDb.put(groupPosition, _checklistDataSource.getUserNoteForId(elementDbID));

        //get the text for the description of this element
        String elementDescription = this._dataMap.get(
                this._headers.get(groupPosition)).getElementDescription();
        TextView description = childView.findViewById(R.id.element_description);
        description.setText(elementDescription);
        description.setContentDescription(elementDescription);

        //get the note for this element, if there is one
        String elementNote = this._dataMap.get(
                this._headers.get(groupPosition)).getElementNote();
        // The note view stays hidden unless the element has a note.
        if (!(elementNote == null)) {
            // set the element note visible
            TextView elementNoteTV = childView.findViewById(
                    R.id.element_note);
            elementNoteTV.setVisibility(View.VISIBLE);
            elementNoteTV.announceForAccessibility(elementNote);
            elementNoteTV.setContentDescription(elementNote);

            //set up to add italic to note
            SpannableString ss = new SpannableString(elementNote);
            // The offsets are fixed character positions in the note text, so editing a note shifts
            // its italics. Element 158's note needs at least 175 characters and any other note at
            // least 5, or setSpan throws. matches needs the whole ID, so "1580" does not take this
            // branch.
            if (elementID.matches("158")) {
                //add italic to two parts of the note
                ss.setSpan(new StyleSpan(Typeface.ITALIC), 5, 170, 0);
                ss.setSpan(new StyleSpan(Typeface.ITALIC), 175,
                        ss.length(), 0);
            } else {
                //add italic to any other element note
                ss.setSpan(new StyleSpan(Typeface.ITALIC), 5, ss.length(), 0);
            }
            //element NOTE 8 - add hyperlink
            if (elementID.matches("8")) {
                //put the url on the last part of the text
                ss.setSpan(new URLSpan("https://www.osha.gov/Publications/osha3186.pdf"),
                        ss.length() - 47,
                        ss.length() - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //make the url a clickable link
                elementNoteTV.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // For element 8 the link covers the last 47 characters except the final one; e.g. a
            // 120-character note links characters 73 to 118. The movement method set above is what
            // makes that span respond to taps.
            elementNoteTV.setText(ss);

        }

        //get the note element lines for this element, if there are any
        final String[] elementSubElems = this._dataMap.get(
                this._headers.get(groupPosition)).getElementLines();

        // Without sub-elements, the first radio group in the layout, tagged "elem_rg_0", holds the
        // element's own answer.
        if (elementSubElems == null)
        {
            //case where no sub-elements
            //set the element's radio button group contentDescription
            //and add handler for the group
            RadioGroup rg = childView.
                    findViewWithTag("elem_rg_0");
            rg.setContentDescription("Radio Button Group");

            /*  NOTE, create contentDescription string for radio buttons
             *  here; element description is already there, but this is
             *  explicitly called out after the Yes, No and N/A labels.
             */
            RadioButton yesRB = (RadioButton)rg.getChildAt(RADIO_BTN_INDEX_YES);
            // Each button reads its label followed by the element description, so a screen reader
            // names what is being answered.
            yesRB.setContentDescription("Yes" + ", " + elementDescription);
            RadioButton noRB = (RadioButton)rg.getChildAt(RADIO_BTN_INDEX_NO);
            noRB.setContentDescription("No" + ", " + elementDescription);
            RadioButton naRB = (RadioButton)rg.getChildAt(RADIO_BTN_INDEX_N_A);
            naRB.setContentDescription("Not Applicable" + ", " + elementDescription);

            //mark radio button for the elemDB.getAssessment value
            // for this element - Yes, No or N/A
            switch (elemDb.get(groupPosition).getAssessment()) {
                // An assessment matching none of these cases leaves every button unchecked.
                case UserNoteAssessmentDBItem.ASSESSMENT_YES:
                    ((RadioButton)rg.getChildAt(
                            RADIO_BTN_INDEX_YES)).setChecked(true);
                    break;
                case UserNoteAssessmentDBItem.ASSESSMENT_NO:
                    ((RadioButton)rg.getChildAt(
                            RADIO_BTN_INDEX_NO)).setChecked(true);
                    break;
                case UserNoteAssessmentDBItem.ASSESSMENT_N_A:
                    ((RadioButton)rg.getChildAt(
                            RADIO_BTN_INDEX_N_A)).setChecked(true);
                    break;
            }
            // Attached only after the saved answer is restored above; attached earlier, that
            // setChecked would mark the element completed and write it on every bind.
            rg.setOnCheckedChangeListener(new RadioGroup
                    .OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup rg, int checkedId)
                {
                    if (checkedId == rg.getChildAt(
                            RADIO_BTN_INDEX_YES).getId()) {
                        elemDb.get(groupPosition).setAssessment(UserNoteAssessmentDBItem.ASSESSMENT_YES);
                    } else if (checkedId == rg.getChildAt(
                            RADIO_BTN_INDEX_NO).getId()) {
                        elemDb.get(groupPosition).setAssessment(UserNoteAssessmentDBItem.ASSESSMENT_NO);
                    } else if (checkedId == rg.getChildAt(
                            RADIO_BTN_INDEX_N_A).getId()) {
                        elemDb.get(groupPosition).setAssessment(UserNoteAssessmentDBItem.ASSESSMENT_N_A);
                    }
                    /*
                    set completed and do DB update,
                    before the user presses the save button
                    */
                    elemDb.get(groupPosition).setIsCompletedStr(ChecklistDBItem.COMPLETED_YES);

                    // Any answer marks the element completed and writes it at once, so the choice
                    // persists even if the save button is never pressed.
                    _checklistDataSource.updateUserNoteForId(elemDb.get(groupPosition));
                }
            });
        }


        else
        {
            //case where sub-elements
            //BEFORE radio buttons done need to set sub-element lines as seen
            //add handler to radio group after each is built
            for (int n = 0; n <= elementSubElems.length - 1; n++)
            {
                TextView elemLine = childView.
                        findViewWithTag("elem_rg_line_" + n);
                // Lines the layout has no view for are skipped here, but the second loop looks up
                // "elem_rg_n" for every sub-element, so the layout needs a radio group for each
                // index.
                if ( elemLine != null ) {
                    elemLine.setVisibility(View.VISIBLE);
                    elemLine.setText(elementSubElems[n]);
                    elemLine.setContentDescription(elementSubElems[n]);
                    //this sets a default for all
                    elemLine.setAccessibilityTraversalAfter(R.id.assessment_heading);

                    //create controls for each one line sub-element
                    RadioGroup rgInLoop =  childView.
                            findViewWithTag("elem_rg_" + n);
                    rgInLoop.setVisibility(View.VISIBLE);
                    // Reading order: the line comes after the assessment heading, and its radio
                    // group is placed before the line.
                    rgInLoop.setAccessibilityTraversalBefore(childView.
                            findViewWithTag("elem_rg_line_" + n).getId());

                    // The period after the letter is dropped only in the spoken text; e.g. "c.
                    // Text" is read as "c Text" while the screen still shows "c. Text".
                    if (elementSubElems[n].startsWith("c. ")) {
                        elemLine.setContentDescription(
                                //read the line without the period after the letter
                                elementSubElems[n].substring(0,1) + elementSubElems[n].substring(2)
                        );
                    }
                }
            }

            //now we've set up the subelement lines above, need to do the yes/no/na "buttons"
            ArrayList<RadioGroup> radioGrpNamesVector = new ArrayList<>();
            for (int n = 0; n <= elementSubElems.length - 1; n++)
            {
                //create the properly formatted element ID string
                String elementDbSubID = this._checklistID + "_" + elementID +
                        "_" +
                        String.valueOf(n);

                //get the UserNoteAssessmentDBItem instance for this sub-element
                final UserNoteAssessmentDBItem
                        subElementDb = _checklistDataSource.getUserNoteForId(elementDbSubID);

                //add the new element to  the vector of elements of this group
                elemDbSubVector.get(groupPosition).add(subElementDb);

                //init radio group
                RadioGroup tmpRgJustBuilt =  childView.findViewWithTag(
                        "elem_rg_" + String.valueOf(n));
                tmpRgJustBuilt.setContentDescription("Radio Button Group");

                //add the Radiogroup object into a vector
                radioGrpNamesVector.add(tmpRgJustBuilt);

                //when the first sub-element line is empty, use the element description
                if(n == 0 && Objects.equals(elementSubElems[n], "")) {
                    // When the first line is empty the buttons use the element description so they
                    // still have spoken text; an empty later line gets no such fallback.
                    tmpRgJustBuilt.getChildAt(
                            RADIO_BTN_INDEX_YES).setContentDescription("Yes, " + elementDescription);
                    tmpRgJustBuilt.getChildAt(
                            RADIO_BTN_INDEX_NO).setContentDescription("No, " + elementDescription);
                    tmpRgJustBuilt.getChildAt(
                            RADIO_BTN_INDEX_N_A).setContentDescription("Not Applicable, " + elementDescription);
                } else {
                    tmpRgJustBuilt.getChildAt(
                            RADIO_BTN_INDEX_YES).setContentDescription("Yes, " + elementSubElems[n]);
                    tmpRgJustBuilt.getChildAt(
                            RADIO_BTN_INDEX_NO).setContentDescription("No, " + elementSubElems[n]);
                    tmpRgJustBuilt.getChildAt(
                            RADIO_BTN_INDEX_N_A).setContentDescription("Not Applicable, " + elementSubElems[n]);
                }

                //mark radio button for this element - Yes, No or N/A
                switch (subElementDb.getAssessment()) {
                    // As above, the saved answer is restored before the listener is attached, so
                    // this does not count as an answer or write to the database.
                    case UserNoteAssessmentDBItem.ASSESSMENT_YES:
                        ((RadioButton)tmpRgJustBuilt.getChildAt(RADIO_BTN_INDEX_YES)).setChecked(true);
                        break;
                    case UserNoteAssessmentDBItem.ASSESSMENT_NO:
                        ((RadioButton)tmpRgJustBuilt.getChildAt(RADIO_BTN_INDEX_NO)).setChecked(true);
                        break;
                    case UserNoteAssessmentDBItem.ASSESSMENT_N_A:
                        ((RadioButton)tmpRgJustBuilt.getChildAt(RADIO_BTN_INDEX_N_A)).setChecked(true);
                        break;
                }

                //add the click action to the  RadioGroup button
                //match the element db items with the buttons for the specific
                // control being built in this for loop
                tmpRgJustBuilt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup rg, int checkedId) {

                        // The listener captures this iteration's group and item, so each row
                        // updates only its own sub-element record.
                        if (checkedId == tmpRgJustBuilt.getChildAt(RADIO_BTN_INDEX_YES).getId()) {
                            subElementDb.setAssessment(UserNoteAssessmentDBItem.ASSESSMENT_YES);
                        } else if (checkedId == tmpRgJustBuilt.getChildAt(RADIO_BTN_INDEX_NO).getId()) {
                            subElementDb.setAssessment(UserNoteAssessmentDBItem.ASSESSMENT_NO);
                        } else if (checkedId == tmpRgJustBuilt.getChildAt(RADIO_BTN_INDEX_N_A).getId()) {
                            subElementDb.setAssessment(UserNoteAssessmentDBItem.ASSESSMENT_N_A);
                        }
                        //set complete regardless
                        subElementDb.setIsCompletedStr(ChecklistDBItem.COMPLETED_YES);
                        // Marks this sub-element completed whichever button was chosen and writes
                        // it at once; the parent element is marked only in saveElemToDB.
                        _checklistDataSource.updateUserNoteForId(subElementDb);
                    }
                });
                //end of add click action to a single radio button
            }
            //end of for loop to add radio groups to multi-line elements

            Log.d("apptag", elemDbSubVector.get(groupPosition).toString());
            Log.d("apptag", radioGrpNamesVector.toString());
        }

        //set up to create control for logic for entering a note
        userNoteET.put(groupPosition, childView.findViewById(R.id.topic_userNoteTV));
        // Shows the stored note; on save, the text of this field, not the DB item, is written
        // back.
        userNoteET.get(groupPosition).setText(elemDb.get(groupPosition).getUserNote());
        currentEditText = userNoteET.get(groupPosition); //set for scope

        //element save button
        Button save_elem_button =  childView.findViewById(R.id.element_save_button);
        save_elem_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Casting parent assumes the adapter is attached to an ExpandableListView;
                // collapsing also reaches onGroupCollapsed, which saves again.
                saveElemToDB(groupPosition);
                ((ExpandableListView) parent).collapseGroup(groupPosition);
            }
        });

        // With one child per group this is always true, so the focus event is sent every time a
        // child view is built.
        if (isLastChild)
        {
            childView.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable; input goes through the widgets inside them.
        return false;
    }

    @Override
    public void onGroupCollapsed(int groupPosition)
    {
        super.onGroupCollapsed(groupPosition);
        // elemDb has an entry only after getChildView ran for the group; without this check,
        // collapsing a group whose child was never built would reach a null item in saveElemToDB.
        if (elemDb.get(groupPosition) != null) // its element view was built
            saveElemToDB(groupPosition);
    }

    /***************************************************************************
     * Save the current state of this element to the database
     *
     * @param groupPosition The group whose UserNoteAssessmentDBItem object will be
     *                      used to store the user's note to the database.
     */
    private void saveElemToDB (int groupPosition) {
        // Precondition: getChildView has run for this group and filled elemDb, elemDbSubVector and
        // userNoteET; otherwise these lookups return null.
        UserNoteAssessmentDBItem userNote = elemDb.get(groupPosition);
        //case where we have sub-element(s);
        //make sure they are all complete before setting main completed
        ArrayList<UserNoteAssessmentDBItem> groupSubElemDbs = elemDbSubVector.get(groupPosition);
        // An empty list means no sub-elements, and the element's own radio listener has already
        // set its completion. This method only ever sets completion and never clears it.
        if (groupSubElemDbs.size() > 0) {
            boolean isAllElemsCompleted = true;
            for (int loopVar = 0; loopVar <= (groupSubElemDbs.
                    size() - 1);
                 loopVar++) {
                // A single sub-element that is not completed leaves the element's completion as it
                // was.
                if (!(groupSubElemDbs.get(loopVar).getIsCompletedStr().
                        matches(ChecklistDBItem.COMPLETED_YES))) {
                    isAllElemsCompleted = false;
                    break;
                }
            }
            if (isAllElemsCompleted) {
                //all the elements are marked completed,
                //mark the global DB items complete too
                userNote.setIsCompletedStr(
                        ChecklistDBItem.COMPLETED_YES);
            }
        }

        // add the note to the userNote object
        userNote.setUserNote(
                this.userNoteET.get(groupPosition).getText().toString());

        // update the database with this userNote object
        _checklistDataSource.updateUserNoteForId(userNote);

        // hide the keyboard if it's visible
        InputMethodManager imm =
                (InputMethodManager)_context.getSystemService
                        (Context.INPUT_METHOD_SERVICE);
        // The token comes from the most recently built note field, which may belong to a different
        // group than the one being saved.
        imm.hideSoftInputFromWindow(currentEditText.getWindowToken(), 0);
    }
}
