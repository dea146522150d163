/*
 * Builds a single HTML string of one saved checklist for printing. It first copies two font files
 * from assets into app storage so the stylesheet can point at them. It then walks the two sections
 * and their topics from ElementProvider, joins each model element with the notes and assessments
 * stored under IDs prefixed by the checklist ID, and appends the fragments built by HtmlTemplate.
 * The data source is opened and closed around each batch of lookups rather than held open. The
 * finished document is returned as a string; the font copies are the only files written.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck.html;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;
import android.widget.Toast;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.ChecklistDataSource;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.UserNoteAssessmentDBItem;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.Element;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.ElementProvider;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public class HtmlCreator {

    Context _context;
    ChecklistDataSource _checklistDataSource;
    /**
     * Maps a section name to its ordered topic list; it is read with the SECTION_1 and SECTION_2
     * names and fetched once, when the object is built.
     */
    private TreeMap<String, List<String>> topicsPerSection = ElementProvider.getTopicsPerSection();
    /**
     * checklistID prefixes every database key looked up; the other three values are printed in
     * each section header.
     */
    String checklistID;
    String checklistDate;
    String checklistFacilityName;
    String checklistCompletedBy;

    /**
     * The facility name comes before the date here, unlike the field order. The data source is
     * obtained but not opened; each lookup opens it.
     */
    public HtmlCreator(Context _context, String checklistID, String checklistFacilityName,
                       String checklistDate, String checklistCompletedBy) {
        this._context = _context;
        this._checklistDataSource = ChecklistDataSource.getInstance(_context);
        this.checklistID = checklistID;
        this.checklistDate = checklistDate;
        this.checklistFacilityName = checklistFacilityName;
        this.checklistCompletedBy = checklistCompletedBy;
    }

    /* ------------ PRIVATE FUNCTIONS -------------- */
    // For creating a single, joined object out of one element in the model and any of the
    // related elements in the db
    private List<JointElemsModelDb> joinDBElemsForModelElems(List<Element> listOfElements) {
        List<JointElemsModelDb> listOfObjects = new ArrayList<JointElemsModelDb>();
        // Opened once for the whole element list and closed after the loop, so every lookup below
        // shares one open session.
        _checklistDataSource.open();

        for (Element elem : listOfElements) {
            // Element-level key is checklistID_identifier; for example, checklist "5" and element
            // 12 give "5_12".
            String combIDforElemModel = checklistID + "_" + elem.getElementIdentifier();
            List<UserNoteAssessmentDBItem> listOfDBItems = new ArrayList<UserNoteAssessmentDBItem>();
            // Index 0 holds the element-level item; line items follow it in line order.
            listOfDBItems.add(_checklistDataSource
                    .getUserNoteForId(combIDforElemModel));

            // Elements without lines get only the element-level item, which makes noOfAssessments
            // return 1.
            if (elem.getElementLines() != null) {
                // Adds one item per line under key ..._i, so an element with 3 lines yields 4
                // items: 5_12, 5_12_0, 5_12_1 and 5_12_2.
                for (int i = 0; i <= elem.getElementLines().length - 1; i++) {
                    String combIDforElemModelLine = checklistID + "_" + elem.getElementIdentifier() +
                            "_" + i;
                    listOfDBItems.add(_checklistDataSource.getUserNoteForId(combIDforElemModelLine));
                }
            }
            listOfObjects.add(new JointElemsModelDb(elem, listOfDBItems));
        }
        _checklistDataSource.close();

        return listOfObjects;
    }

    /* ------------- PUBLIC FUNCTIONS -------------- */
    public String makeHtmlChecklist() {

        // Copy the fonts to internal storage so the @font-face rules can load them from there
        copyFileFromAssetsToInternal("LatoRegular.ttf");
        copyFileFromAssetsToInternal("RobotoSlabRegular.ttf");

        // The files directory is passed so the @font-face URLs point at the copies just written;
        // the copies therefore have to run first.
        String htmlStr = HtmlTemplate.htmlHeadWithStyle(_context.getFilesDir().toString());
        Log.d("apptag", _context.getFilesDir().toString());

        // Exactly two sections are rendered. sectionNum picks the section name, and a value of 2
        // also switches the header styling and the section note key.
        for (int sectionNum = 1; sectionNum <= 2; sectionNum++) {
            String sectionName = ElementProvider.SECTION_1;
            if (sectionNum == 2) {
                sectionName = ElementProvider.SECTION_2;
            }

            // Every section repeats the facility, completed-by and date header; for section 2 the
            // header also starts a new printed page.
            htmlStr += HtmlTemplate.sectionHeader(sectionNum, checklistFacilityName,
                    checklistCompletedBy, checklistDate);

            // the first and last entries of the topic list are skipped
            List<String> topicsList = topicsPerSection.get(sectionName);
            Log.d("apptag", "SECTION NO: " + sectionNum);

            // j runs from 1 to size-2 inclusive, so a list of 5 topics renders indexes 1, 2 and 3,
            // and a list of 2 or fewer renders none.
            for (int j = 1; j <= (topicsList.size() - 2); j++) {
                String curTopic = topicsList.get(j);
                Log.d("apptag", curTopic);
                // topicStarter opens a table body that topicEnd closes after this topic's
                // elements.
                htmlStr += HtmlTemplate.topicStarter(curTopic);

                List<Element> elemsListForATopic = ElementProvider.elemsForSectionAndTopic(
                        sectionName, curTopic);

                // Join element information from model and db together into data objects
                List<JointElemsModelDb> listOfAllAssessmentInfoForElementsOfSectionAndTopic =
                        joinDBElemsForModelElems(elemsListForATopic);

                // LOOP ON ELEMS OF THE SECTION AND TOPIC
                for (JointElemsModelDb elemModel : listOfAllAssessmentInfoForElementsOfSectionAndTopic) {

                    // A count of 1 means no line items were added, either because the element has
                    // no lines or because its line array is empty.
                    if (elemModel.noOfAssessments() == 1) {
                        // Just the one note and the one assessment
                        Element elem = elemModel.getElementModel();
                        UserNoteAssessmentDBItem dbUserInputItems = elemModel.
                                getUserNoteAssessmentDBItems().get(0);

                        // The assessment is inserted as it is; the template escapes only the user
                        // note.
                        htmlStr += HtmlTemplate.elementSingleAssessment(elem.getElementLetter(), elem
                                .getElementDescription(), elem.getElementNote(), dbUserInputItems
                                .getAssessment(), dbUserInputItems.getUserNote());
                    } else {
                        Log.d("apptag", elemModel.toString());
                        Element elem = elemModel.getElementModel();

                        // First item holds the element's user note; the rest hold the
                        // assessments of the element's lines
                        UserNoteAssessmentDBItem dbUserInputItems = elemModel.
                                getUserNoteAssessmentDBItems().get(0);

                        Log.d("apptag", elem.getElementIdentifier() + "");
                        Log.d("apptag", "usernote" + dbUserInputItems.getUserNote());
                        // This branch runs only when at least one line item was added, so
                        // elementLines has an index 0.
                        Log.d("apptag", "lines: " + elem.getElementLines()[0].toString());

                        List<String> listForArrayAssess = new ArrayList<String>();
                        // k starts at 1 to skip the element-level item, so entry i of the array is
                        // the assessment for elementLines[i].
                        for (int k = 1; k <= elemModel.getUserNoteAssessmentDBItems().size() - 1; k++) {
                            listForArrayAssess.add(elemModel.getUserNoteAssessmentDBItems().get(k)
                                    .getAssessment());
                            Log.d("apptag", elemModel.getUserNoteAssessmentDBItems().get(k)
                                    .getAssessment());
                        }
                        String[] arrayAssessments = listForArrayAssess.toArray(new String[0]);
                        Log.d("apptag", Arrays.toString(arrayAssessments));

                        htmlStr += HtmlTemplate.elementMultipleAssessments(elem.getElementLetter(),
                                elem.getElementDescription(), elem.getElementNote(), elem
                                        .getElementLines(), arrayAssessments, dbUserInputItems
                                        .getUserNote());
                    }
                }
                // Closes the table that topicStarter opened for this topic.
                htmlStr += HtmlTemplate.topicEnd;
            }

            // NOTE FOR SECTION
            String idForSectionNote = checklistID + "_99";
            // When sectionNum is 2, sectionName holds this very constant, so the reference
            // comparison picks the second key.
            if (sectionName == ElementProvider.SECTION_2) {
                idForSectionNote = checklistID + "_199";
            }

            // Opened again because joinDBElemsForModelElems closed the data source after its
            // lookups.
            _checklistDataSource.open();
            UserNoteAssessmentDBItem userNoteForSection = _checklistDataSource
                    .getUserNoteForId(idForSectionNote);
            _checklistDataSource.close();

            // notesForSection also closes the wrapper div that sectionHeader left open for the
            // section body.
            htmlStr += HtmlTemplate.notesForSection(sectionName, userNoteForSection.getUserNote());
        }
        // Closes the body and html elements opened by htmlHeadWithStyle.
        htmlStr += HtmlTemplate.htmlEnd;

        return htmlStr;
    }

    /**
     * Copies an asset byte for byte into the app's private files directory under the same name,
     * replacing any earlier copy. Failures are logged and shown as a toast rather than thrown, so
     * the HTML is still built even if a font could not be copied.
     */
    private void copyFileFromAssetsToInternal(String mFileName) {
        InputStream in = null;
        FileOutputStream out = null;
        AssetManager assetManager = _context.getAssets();

        try {
            in = assetManager.open(mFileName);
            out = _context.openFileOutput(mFileName, _context.MODE_PRIVATE);

            // Reads in 1024-byte chunks and writes only chunkSize bytes, so the last partial chunk
            // adds no stale buffer bytes.
            byte mBuffer[] = new byte[1024];
            int chunkSize;
            while ((chunkSize = in.read(mBuffer)) != -1) {
                out.write(mBuffer, 0, chunkSize);
            }
        } catch (Exception e) {
            Log.e("apptag", "copyFileFromAssetsToInternal, Exception", e);
            Toast.makeText(_context, "Error reading font", Toast.LENGTH_SHORT).show();
        } finally {
            // The streams are closed separately, so a failure closing the input still lets the
            // output close; the null checks cover an open that failed.
            if (in != null) {
                try {
                    in.close();
                    Log.d("apptag", "In.close has run");
                } catch (IOException error) {
                    Log.d("apptag", "In.close has an error");
                    Log.e("apptag", "copyFileFromAssetsToInternal, Exception", error);
                    Toast.makeText(_context, "Error reading font", Toast.LENGTH_SHORT).show();
                }
            }

            if (out != null) {
                try {
                    out.close();
                    Log.d("apptag", "Out.close has run");
                } catch (IOException error) {
                    Log.d("apptag", "Out.close has an error");
                    Log.e("apptag", "copyFileFromAssetsToInternal, Exception", error);
                    Toast.makeText(_context, "Error reading font", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
}
