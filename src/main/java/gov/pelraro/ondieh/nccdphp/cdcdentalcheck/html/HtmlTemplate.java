/*
 * Supplies the HTML fragments that HtmlCreator joins into a printable checklist: a head with
 * inline CSS and two @font-face rules, a header for each section, a three-column table for each
 * topic, rows for each element, a section note block and the closing tags. The tags balance only
 * in this order: head, then for each section the header, the topics (starter, rows, topicEnd) and
 * the notes, then htmlEnd. This order matters because sectionHeader leaves a wrapper div open that
 * notesForSection closes. Labels come from string resources through the application context.
 * User-entered text is escaped; element text, topic names and assessments are inserted unchanged.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck.html;

import android.text.TextUtils;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.DentalCheckApplication;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.R;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.ElementProvider;

public class HtmlTemplate {
    /**
     * Encodes HTML special characters with TextUtils.htmlEncode; a null input is returned as null.
     */
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    static String htmlHeadWithStyle(String fontFilesDir) {
        // The Sect2 classes swap the accent color #00B5AC for #015DAB, and #newPage forces a page
        // break before the element that carries that id.
        return "<!DOCTYPE html>" +
                "<html lang=\"en\">" +
                "<head>" +
                "<title>" + DentalCheckApplication.getContext().getResources().getString(R.string
                .pdf_print_title) + "</title>" +
                "<style>" +
                "@font-face {" +
                "font-family:CustomFontSans;" +
                "src: url('file://" + fontFilesDir + "/LatoRegular.ttf');" +
                "}" +
                "@font-face {" +
                "font-family:CustomFontSerif;" +
                "src: url('file://" + fontFilesDir + "/RobotoSlabRegular.ttf');" +
                "}" +
                ".sharedWidth,.wrap100{box-sizing:border-box}table td.checkbox,table tr>td:first-child" +
                "{vertical-align:text-top}html,body{font-family:CustomFontSans, sans-serif;" +
                "}h1,h2{font-family:CustomFontSerif, serif}" +
                ".wrap100{overflow:hidden;width:100%;margin:0 auto;padding:5px}" +
                ".sharedWidth{float:left}" +
                "div.width60 p,div.wrap100 h1,div.wrap100 h2,div.wrap100 h3{color:#00B5AC}" +
                ".bordered{border:1px solid #00B5AC;padding:10px}" +
                "table td,table th{padding:5px}" +
                ".width60{width:60%;padding:5px}" +
                ".width40{width:40%}" +
                ".underline{text-decoration:underline;text-decoration-style:dotted}" +
                "table{width:100%;table-layout:fixed}" +
                "table th{background-color:#00B5AC;color:#FFF}" +
                "table tr.elFinish td{border-bottom:1px solid #CCC;border-collapse:collapse}" +
                "table tr.elInset td:first-child{padding-left:15px}" +
                "table tr>th:first-child{text-align:left}" +
                "table td.checkbox{text-align:center}" +
                "td.userInput{vertical-align: text-top}" +
                "div.width60Sect2 p,div.wrap100Sect2 h1,div.wrap100Sect2 h2,div.wrap100Sect2 h3{color:#015DAB}" +
                "div.wrap100Sect2 table th{background-color:#015DAB}.borderedSect2{border:1px solid #015DAB}" +
                "#newPage{page-break-before: always}" +
                "</style>" +
                "</head>" +
                "<body>";
    }

    /**
     * Builds the title block and the boxed facility details for one section; any sectNum other
     * than 2 gets section 1 styling and the numeral I.
     */
    static String sectionHeader(int sectNum, String name, String completedBy, String date) {
        String classSection = "";
        String idSection = "";
        String classForWrap100 = "";
        String classForBordered = "";
        String classForWidth60 = "";
        String sectString = ElementProvider.SECTION_1.toUpperCase();
        String sectNumeral = "I:";


        // Section 2 adds the newPage id for the page break and the Sect2 class suffixes, so the
        // wrapper class becomes "wrap100 wrap100Sect2".
        if (sectNum == 2) {
            idSection = "id=\"newPage\" ";
            sectString = ElementProvider.SECTION_2.toUpperCase();
            sectNumeral = "II:";
            classForWrap100 = " wrap100Sect2";
            classForWidth60 = " width60Sect2";
            classForBordered = " borderedSect2";
        }
        classSection = "class=\"wrap100" + classForWrap100 + "\"";

        // The trailing wrap100 div is left open to hold the topics and is closed by
        // notesForSection.
        return "<div " + idSection + classSection + "><div class=\"sharedWidth width60" +
                classForWidth60 + "\"><h2>" + DentalCheckApplication.getContext().getResources()
                .getString
                (R
                .string.pdf_print_title) + "</h2><h2>" + DentalCheckApplication.getContext()
                .getResources().getString(R.string.topnav_sections) + sectNumeral + " " +
                sectString + "</h2></div><div class=\"sharedWidth width40 bordered" +
                classForBordered + "\"><p>" + DentalCheckApplication.getContext().getResources()
                .getString
                (R
                .string.facility_name) + ": <span class=\"underline" +
                "\">" + escapeHtml(name) + "</span></p><p>" + DentalCheckApplication.getContext().getResources
                ().getString
                (R
                .string.completed_by) + ": <span class=\"underline\">" + escapeHtml(completedBy) + "</span></p><p>" + DentalCheckApplication.getContext().getResources
                ().getString
                (R
                .string.date) + ": <span class=\"underline\">" + escapeHtml(date) + "</span></p></div></div> " +
                "<div class=\"wrap100" + classForWrap100 + "\">";
    }

    /**
     * Closes the tbody and table opened by topicStarter.
     */
    public static final String topicEnd = " </tbody> </table> ";

    /**
     * Writes the topic heading and a table with 45, 17 and 38 percent columns for the element, its
     * assessment and notes, followed by the header row.
     */
    static String topicStarter(String topicName) {
        return "<h3>" + topicName + "</h3> <table> " +
                "<colgroup><col style=\"width:45%\"><col style=\"width:17%\"><col style=\"width:38" +
                "%\"></colgroup>" +
                " <tbody> <tr><th>" + DentalCheckApplication.getContext().getResources().getString
                (R
                .string.pdf_print_elements_to_be_assessed) + "</th><th>" + DentalCheckApplication
                .getContext()
                .getResources().getString(R.string.assessment) + "</th><th>" +
                DentalCheckApplication.getContext().getResources().getString(R.string
                .notes_areas_for_improvement) + "</th></tr>";
    }

    /**
     * Renders a single row for an element without lines; a null elementNote is left out.
     */
    static String elementSingleAssessment(String elementLetter,
                                          String elementDescription,
                                          String elementNote,
                                          String assessment,
                                          String userNote) {


        if (elementNote == null) {
            elementNote = "";
        }
        else {
            // Each occurrence of the pdf_print_note text is bolded and moved onto a new line.
            elementNote = elementNote.replace(DentalCheckApplication.getContext().getResources().getString(R.string.pdf_print_note), "<br><b>" + DentalCheckApplication.getContext().getResources().getString(R.string.pdf_print_note) + "</b>");

        }
        // elFinish draws the bottom border that separates this element from the next one.
        return "<tr class=\"elFinish\">" +
                "<td><b>" + elementLetter + ".</b> " + elementDescription +
                " " + elementNote +
                "</td><td class=\"checkbox\">" + assessment + "</td>" +
                "<td class=\"userInput\">" + escapeHtml(userNote) + "</td>" +
                "</tr>";
    }

    /**
     * Renders an element with lines as a first row holding the description and user note, then one
     * inset row for each line with its assessment, then an optional row for the element note.
     */
    static String elementMultipleAssessments(
            String elementLetter,
            String elementDescription,
            String elementNote,
            String[] elementLines,
            String[] assessments,
            String userNote) {
        String resultTR = "";
        String closingTR = "";
        String middle = "";
        String note = "";

        if (elementNote == null) {
            note = "";
        }
        else {
            note = elementNote.replace(DentalCheckApplication.getContext().getResources().getString(R.string.pdf_print_note), "<br><b>" + DentalCheckApplication.getContext().getResources().getString(R.string.pdf_print_note) + "</b>");

        }



        String firstTR = "<tr><td><b>" + elementLetter + ".</b> " + elementDescription +
                "</td>" +
                "<td></td><td class=\"userInput\">" + escapeHtml(userNote) + "</td></tr>";

        resultTR = firstTR;

        // assessments needs at least as many entries as elementLines, since assessments[i] is read
        // for each line.
        for (int i = 0; i <= elementLines.length - 1; i++) {
            middle = "<tr class=\"elInset";
            // The bottom border goes on the last line row only when no note row follows; for
            // example, 3 lines and no note make row 2 "elInset elFinish" while rows 0 and 1 stay
            // "elInset".
            if (i == elementLines.length - 1
                    && note.isEmpty()) {
                middle += " elFinish";
            }
            middle += "\">";
            // Line text gets the same bolding of the note label as the element note.
            middle += "<td>" + elementLines[i].replace(DentalCheckApplication.getContext().getResources().getString(R.string.pdf_print_note), "<br><b>" + DentalCheckApplication.getContext().getResources().getString(R.string.pdf_print_note) + "</b>") + "" + "</td>" +
                    "<td class=\"checkbox\">" + assessments[i] + "</td><td></td></tr>";

            resultTR += middle;
        }
        if (!note.isEmpty()) {
            closingTR = "<tr class=\"elFinish\"><td>" + note + "</td><td></td><td></td></tr>";
            resultTR += closingTR;
        }

        return resultTR;
    }

    /**
     * Also closes the wrap100 div opened at the end of sectionHeader.
     */
    static String notesForSection(String sectionName, String sectionNotesText) {
        return "<h3>" + DentalCheckApplication.getContext().getResources().getString(R.string
                .pdf_print_notes_for) + " " + sectionName + "</h3>" +
                "<p>" + escapeHtml(sectionNotesText) + "</p> </div>";
    }

    /**
     * Closes the body and html elements opened by htmlHeadWithStyle.
     */
    public static final String htmlEnd = "</body></html>";
}
