/*
 * Builds a fixed, in-memory catalogue of checklist elements for two sections when the class is
 * first used, and then answers lookups over it. Every title, topic and description shown to the
 * user is read from the application's Android string resources. The static block appends elements
 * in a set order through addElement. As its last step it calls makeBySectionListAndMap, which
 * derives the section header list and the per-section topic lists from that order. All state is
 * static and shared by every caller. The query methods scan elementArrayList linearly and filter
 * by section, topic, letter or identifier. Identifiers 0 and 100 mark each section's leading
 * header entry, and 99 and 199 mark its closing note entry; the id-list methods leave these out in
 * different combinations.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.DentalCheckApplication;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * All members are static, and first use of the class runs the field initializers and then the
 * static block. Both need DentalCheckApplication.getContext() to already return a working context.
 * If anything throws during that phase, the JVM reports ExceptionInInitializerError on first use
 * and NoClassDefFoundError on every later use, so the whole catalogue becomes unavailable rather
 * than partly built.
 */
public class ElementProvider {

    /**
     * The section titles are resolved once, with whatever configuration the context has at that
     * moment, and are never refreshed because the fields are final. These two String objects are
     * passed as the section of every element, and elemsForSectionAndTopic and
     * getNoteElementForSection compare against them with ==. They must stay declared above the
     * static block, because Java runs static initializers in textual order and the block reads
     * SECTION_1 and SECTION_2.
     */
    final public static String SECTION_1 = DentalCheckApplication.getContext().getString(R.string.section1_main_title);
    final public static String SECTION_2 = DentalCheckApplication.getContext().getString(R.string.section2_main_title);

    /**
     * Equals the size of the list from getAllElementsIdsForChecklistComplete: identifiers 1 to 44
     * in section one plus 101 to 158 in section two gives 44 + 58 = 102. The value is a literal
     * and is not recomputed. It matches only as long as the static block keeps exactly that set of
     * scored identifiers.
     */
    final public static int UNIQUE_ELEMENTS_FOR_CHECKLIST_COMPLETE = 102;
    /**
     * Maps each section title to its topics in first-appearance order. Because it is a TreeMap,
     * its keys iterate in the titles' String order, which need not match sectionHeaders. It stays
     * null until makeBySectionListAndMap runs at the end of the static block.
     */
    private static TreeMap<String, List<String>> topicsPerSection;

    /**
     * Always holds exactly SECTION_1 followed by SECTION_2, so this list rather than
     * topicsPerSection's key order carries the fixed section order.
     */
    private static ArrayList<String> sectionHeaders;

    /**
     * Holds every element in the order the static block added it, including the header entries 0
     * and 100 and the note entries 99 and 199. That order drives the topic grouping in
     * makeBySectionListAndMap and the order of every list the query methods return.
     */
    private static ArrayList<Element> elementArrayList;

    /**
     * Returns the shared list itself, not a copy. A caller that adds to or removes from it changes
     * what every later caller sees.
     */
    public static List<String> getSectionHeaders(){
        return sectionHeaders;
    }

    /**
     * Returns the live map and its live topic lists. Changes made through the result affect all
     * callers and are not checked against elementArrayList.
     */
    public static TreeMap<String, List<String>> getTopicsPerSection(){
        return topicsPerSection;
    }

    /**
     * Returns the letter of every element in the given section and topic
     * @param section section for target topic
     * @param topic topic for which letter headers should be returned
     * @return list of letter headers, such as A, B, C
     */
    public static ArrayList<String> getLetterHeadersForTopic(String section, String topic) {
        ArrayList<String> letters = new ArrayList<>();
        // Compares section and topic with equals, so an equal string matches even if it is a
        // different object. Letters come back in insertion order. For sectionOneTopics[1], which
        // identifiers 1 to 5 use, the result is A, B, C, D, E, provided no other topic string
        // equals it. A header topic yields NA, a note topic yields Note, and an unknown pair
        // yields an empty list rather than null.
        for (Element elem : elementArrayList) {
            if (elem.getSection().equals(section) && elem.getTopic().equals(topic)) {
                letters.add(elem.getElementLetter());
            }
        }
        return letters;
    }

    /**
     * Maps each letter of the given section and topic to its element. The keys are ordered by
     * String comparison of the letters, not by insertion, so single capitals still come out A, B,
     * C. An unknown section or topic gives an empty map.
     */
    public static TreeMap<String, Element> getLetterHeadersElementTree(String section, String topic){
        ArrayList<String> letters = getLetterHeadersForTopic(section, topic);
        TreeMap<String, Element> elementsByLetter = new TreeMap<String, Element>();

        // For each collected letter the whole element list is rescanned, so the cost grows with
        // the number of letters times the number of elements. With 19 letters in
        // sectionTwoTopics[6], for example, that is 19 full passes over every element.
        for (String letter : letters) {
            for (Element elem : elementArrayList) {
                if (elem.getSection().equals(section) && elem.getTopic().equals(topic)) {
                    // If two elements of the same topic shared a letter, the later one in
                    // elementArrayList would replace the earlier under that key. The map would
                    // then hold fewer entries than getLetterHeadersForTopic returns letters.
                    if(letter.equals(elem.getElementLetter()))
                        elementsByLetter.put(letter, elem);
                }
            }
        }

        return elementsByLetter;
    }

    /**
     * Rebuilds both derived structures from elementArrayList as it stands. It therefore has to run
     * after the last addElement call, and the static block calls it once as its final step.
     */
    private static void makeBySectionListAndMap(){

        // Each call replaces the previous list object. Any caller still holding the old result of
        // getSectionHeaders keeps the old list.
        sectionHeaders = new ArrayList<>();
        sectionHeaders.add(SECTION_1);
        sectionHeaders.add(SECTION_2);
        ArrayList<String> sec1Topics = new ArrayList<>();
        ArrayList<String> sec2Topics = new ArrayList<>();
        // prev holds the topic of the last element seen, and it is shared across both sections. A
        // topic is recorded only when it differs from prev, which collapses each run of
        // consecutive same-topic elements into one entry. This depends on addElement being called
        // in topic-grouped order: a topic that reappears after a different one is listed again.
        // The starting value only needs to differ from the first element's topic.
        String prev = "no_prev";
        for(Element elem : elementArrayList){
            // Only an element whose section equals SECTION_1 is filed under section one. Every
            // other element, whatever its section string, falls to the else branch and is counted
            // as section two.
            if(elem.getSection().equals(SECTION_1)){
                // For example, element 0 adds sectionOneTopics[0]. Elements 1 to 5 all carry
                // sectionOneTopics[1], so only element 1 adds it. Element 6 then adds
                // sectionOneTopics[2]. This assumes neighbouring topic strings differ in text.
                if(!elem.getTopic().equals(prev)){
                    sec1Topics.add(elem.getTopic());
                    prev = elem.getTopic();
                }
            }
            else{
                if(!elem.getTopic().equals(prev)){
                    sec2Topics.add(elem.getTopic());
                    prev = elem.getTopic();
                }

            }
        }

        // Keyed by title text, so get(SECTION_1) and get(SECTION_2) work whichever title sorts
        // first. Iterating the map, however, follows that sort rather than section order.
        topicsPerSection = new TreeMap<>();
        topicsPerSection.put(SECTION_1, sec1Topics);
        topicsPerSection.put(SECTION_2, sec2Topics);

    }

    static {
        // Topic names come from two string-array resources and are indexed directly below. Section
        // one uses indices 0 to 13 and section two uses 0 to 9, so the arrays need at least 14 and
        // 10 entries. With fewer, an ArrayIndexOutOfBoundsException aborts class initialization.
        String[] sectionOneTopics =
                DentalCheckApplication.getContext().getResources().getStringArray(R.array.section_one);
        String[] sectionTwoTopics =
                DentalCheckApplication.getContext().getResources().getStringArray(R.array.section_two);

        // Created before the first addElement call, because addElement appends to this field
        // without checking whether it exists.
        elementArrayList = new ArrayList<>();
        Element element;
        // section, topic, letter and desc are reused by every element below. Each block reassigns
        // topic and letter before constructing its element. section changes only once, where
        // section two begins.
        String section = SECTION_1;
        String topic = sectionOneTopics[0];
        String letter = "NA";
        String desc = "NA";
        // Identifier 0 is the header entry for section one's first topic, with letter and
        // description NA and no notes. The second constructor argument is 1 for every section-one
        // element and 2 for every section-two element.
        element = new Element(0, 1, section, topic, letter, desc, null, null);
        addElement(element);
        // Each element's identifier is assigned explicitly. Identifiers are unique and rise in
        // insertion order, with gaps at 45 to 98 and 159 to 198, so they cannot serve as list
        // indices.
        int identifier;

        // Section one's second topic holds identifiers 1 to 5 with letters A to E. Letters restart
        // at A for each new topic, so a letter is unique only within one section and topic.
        topic = sectionOneTopics[1];
        identifier = 1;
        letter = "A";
        String sec1_admin_description1 = DentalCheckApplication.getContext().getString(R.string.sec1_admin_description1);
        // The seventh argument is a single note string and the eighth is an array of notes. Either
        // may be null: element 1 passes a note and no array, while element 3 passes neither.
        element = new Element(identifier, 1, section, topic, letter, sec1_admin_description1,
                DentalCheckApplication.getContext().getString(R.string.sec1_admin_description1_note1), null);
        addElement(element);


        // topic is reassigned to the same index in every block, so each block is self-contained.
        // Moving a block so that it sits between elements of another topic would make
        // makeBySectionListAndMap list its topic twice.
        topic = sectionOneTopics[1];
        identifier = 2;
        letter = "B";
        String sec1_admin_description2 = DentalCheckApplication.getContext().getString(R.string.sec1_admin_description2);
        element = new Element(identifier, 1, section, topic, letter, sec1_admin_description2,
                DentalCheckApplication.getContext().getString(R.string.sec1_admin_description2_note), null);
        addElement(element);

        topic = sectionOneTopics[1];
        identifier = 3;
        letter = "C";
        String sec1_admin_description3 = DentalCheckApplication.getContext().getString(R.string.sec1_admin_description3);
        // Element 3 has neither a note nor a notes array. It is still scored and listed like any
        // other element.
        element = new Element(identifier, 1, section, topic, letter, sec1_admin_description3, null, null);
        addElement(element);

        topic = sectionOneTopics[1];
        identifier = 4;
        letter = "D";
        String sec1_admin_description4 = DentalCheckApplication.getContext().getString(R.string.sec1_admin_description4);
        element = new Element(identifier, 1, section, topic, letter, sec1_admin_description4,
                DentalCheckApplication.getContext().getString(R.string.sec1_admin_description4_note), null);
        addElement(element);

        topic = sectionOneTopics[1];
        identifier = 5;
        letter = "E";
        String sec1_admin_description5 = DentalCheckApplication.getContext().getString(R.string.sec1_admin_description5);
        element = new Element(identifier, 1, section, topic, letter, sec1_admin_description5,
                DentalCheckApplication.getContext().getString(R.string.sec1_admin_description5_note), null);
        addElement(element);

        // Section one's third topic holds identifiers 6 and 7.
        topic = sectionOneTopics[2];
        identifier = 6;
        letter = "A";
        String sec1_infection_description1 = DentalCheckApplication.getContext().getString(R.string.sec1_infection_description1);
        String sec1_infection_description1_note = DentalCheckApplication.getContext().getString(R.string.sec1_infection_description1_note);
        // A four-entry notes array. Element 6 is one of three elements, with 28 and 150, that
        // receive both a single note and a notes array.
        String sec1_infection_description1_notes[] = {
                DentalCheckApplication.getContext().getString(R.string.sec1_infection_description1_note_a),
                DentalCheckApplication.getContext().getString(R.string.sec1_infection_description1_note_b),
                DentalCheckApplication.getContext().getString(R.string.sec1_infection_description1_note_c),
                DentalCheckApplication.getContext().getString(R.string.sec1_infection_description1_note_d)};
        element = new Element(identifier, 1, section, topic, letter, sec1_infection_description1,
                sec1_infection_description1_note, sec1_infection_description1_notes);
        addElement(element);

        topic = sectionOneTopics[2];
        identifier = 7;
        letter = "B";
        String sec1_infection_description2 = DentalCheckApplication.getContext().getString(R.string.sec1_infection_description2);
        element = new Element(identifier, 1, section, topic, letter, sec1_infection_description2, null, null);
        addElement(element);

        // Identifiers 8 to 18, letters A to K, all belong to sectionOneTopics[3]. With 11 elements
        // it is the largest topic in section one.
        topic = sectionOneTopics[3];
        identifier = 8;
        letter = "A";
        String sec1_dental_description1 = DentalCheckApplication.getContext().getString(R.string.sec1_dental_description1);
        element = new Element(identifier, 1, section, topic, letter, sec1_dental_description1,
                DentalCheckApplication.getContext().getString(R.string.sec1_dental_description1_note), null);
        addElement(element);

        topic = sectionOneTopics[3];
        identifier = 9;
        letter = "B";
        String sec1_dental_description2 = DentalCheckApplication.getContext().getString(R.string.sec1_dental_description2);
        // Java allows the trailing comma inside the braces and it adds no entry, so this array
        // holds two strings.
        String sec1_dental_description2_notes[] = {
                DentalCheckApplication.getContext().getString(R.string.sec1_dental_description2_note_a),
                DentalCheckApplication.getContext().getString(R.string.sec1_dental_description2_note_b),};
        // Element 9 has no single note, only the two-entry array.
        element = new Element(identifier, 1, section, topic, letter, sec1_dental_description2, null,
                sec1_dental_description2_notes);
        addElement(element);

        topic = sectionOneTopics[3];
        identifier = 10;
        letter = "C";
        String sec1_dental_description3 = DentalCheckApplication.getContext().getString(R.string.sec1_dental_description3);
        element = new Element(identifier, 1, section, topic, letter, sec1_dental_description3, null, null);
        addElement(element);

        topic = sectionOneTopics[3];
        identifier = 11;
        letter = "D";
        String sec1_dental_description4 = DentalCheckApplication.getContext().getString(R.string.sec1_dental_description4);
        element = new Element(identifier, 1, section, topic, letter, sec1_dental_description4, null, null);
        addElement(element);

        topic = sectionOneTopics[3];
        identifier = 12;
        letter = "E";
        String sec1_dental_description5 = DentalCheckApplication.getContext().getString(R.string.sec1_dental_description5);
        element = new Element(identifier, 1, section, topic, letter, sec1_dental_description5, null, null);
        addElement(element);

        topic = sectionOneTopics[3];
        identifier = 13;
        letter = "F";
        String sec1_dental_description6 = DentalCheckApplication.getContext().getString(R.string.sec1_dental_description6);
        element = new Element(identifier, 1, section, topic, letter, sec1_dental_description6,
                DentalCheckApplication.getContext().getString(R.string.sec1_dental_description6_note), null);
        addElement(element);

        topic = sectionOneTopics[3];
        identifier = 14;
        letter = "G";
        String sec1_dental_description7 = DentalCheckApplication.getContext().getString(R.string.sec1_dental_description7);
        element = new Element(identifier, 1, section, topic, letter, sec1_dental_description7, null, null);
        addElement(element);

        topic = sectionOneTopics[3];
        identifier = 15;
        letter = "H";
        String sec1_dental_description8 = DentalCheckApplication.getContext().getString(R.string.sec1_dental_description8);
        element = new Element(identifier, 1, section, topic, letter, sec1_dental_description8, null, null);
        addElement(element);

        topic = sectionOneTopics[3];
        identifier = 16;
        letter = "I";
        String sec1_dental_description9 = DentalCheckApplication.getContext().getString(R.string.sec1_dental_description9);
        element = new Element(identifier, 1, section, topic, letter, sec1_dental_description9, null, null);
        addElement(element);

        topic = sectionOneTopics[3];
        identifier = 17;
        letter = "J";
        String sec1_dental_description10 = DentalCheckApplication.getContext().getString(R.string.sec1_dental_description10);
        element = new Element(identifier, 1, section, topic, letter, sec1_dental_description10, null, null);
        addElement(element);

        topic = sectionOneTopics[3];
        identifier = 18;
        letter = "K";
        String sec1_dental_description11 = DentalCheckApplication.getContext().getString(R.string.sec1_dental_description11);
        // As with element 9, the trailing comma adds nothing, so element 18 gets a two-entry
        // array.
        String sec1_dental_description11_notes[] = {
                DentalCheckApplication.getContext().getString(R.string.sec1_dental_description11_note_a),
                DentalCheckApplication.getContext().getString(R.string.sec1_dental_description11_note_b),};
        element = new Element(identifier, 1, section, topic, letter, sec1_dental_description11, null,
                sec1_dental_description11_notes);
        addElement(element);

        // Identifiers 19 and 20, letters A and B, form section one's fifth topic. Neither has
        // notes.
        topic = sectionOneTopics[4];
        identifier = 19;
        letter = "A";
        String sec1_programeval_description1 = DentalCheckApplication.getContext().getString(R.string.sec1_programeval_description1);
        element = new Element(identifier, 1, section, topic, letter, sec1_programeval_description1, null, null);
        addElement(element);

        topic = sectionOneTopics[4];
        identifier = 20;
        letter = "B";
        String sec1_programeval_description2 = DentalCheckApplication.getContext().getString(R.string.sec1_programeval_description2);
        element = new Element(identifier, 1, section, topic, letter, sec1_programeval_description2, null, null);
        addElement(element);

        // Identifiers 21 and 22 form sectionOneTopics[5].
        topic = sectionOneTopics[5];
        identifier = 21;
        letter = "A";
        String sec1_hand_description1 = DentalCheckApplication.getContext().getString(R.string.sec1_hand_description1);
        // This array literal has two entries, and only the second is read from resources. Anything
        // that walks the array, such as a length count, sees two items.
        String sec1_hand_description1_notes[] = {
                "",
                DentalCheckApplication.getContext().getString(R.string.sec1_hand_description1_note_a)};
        element = new Element(identifier, 1, section, topic, letter, sec1_hand_description1, null,
                sec1_hand_description1_notes);
        addElement(element);

        topic = sectionOneTopics[5];
        identifier = 22;
        letter = "B";
        String sec1_hand_description2 = DentalCheckApplication.getContext().getString(R.string.sec1_hand_description2);
        element = new Element(identifier, 1, section, topic, letter, sec1_hand_description2,
                DentalCheckApplication.getContext().getString(R.string.sec1_hand_description2_note), null);
        addElement(element);

        // Identifiers 23 and 24 form sectionOneTopics[6], with no notes.
        topic = sectionOneTopics[6];
        identifier = 23;
        letter = "A";
        String sec1_ppe_description1 = DentalCheckApplication.getContext().getString(R.string.sec1_ppe_description1);
        element = new Element(identifier, 1, section, topic, letter, sec1_ppe_description1, null, null);
        addElement(element);

        topic = sectionOneTopics[6];
        identifier = 24;
        letter = "B";
        String sec1_ppe_description2 = DentalCheckApplication.getContext().getString(R.string.sec1_ppe_description2);
        element = new Element(identifier, 1, section, topic, letter, sec1_ppe_description2, null, null);
        addElement(element);

        // Identifiers 25 and 26 form sectionOneTopics[7].
        topic = sectionOneTopics[7];
        identifier = 25;
        letter = "A";
        String sec1_cough_description1 = DentalCheckApplication.getContext().getString(R.string.sec1_cough_description1);
        // Five entries, the longest notes array in section one.
        String sec1_cough_description1_notes[] = {
                DentalCheckApplication.getContext().getString(R.string.sec1_cough_description1_note_a),
                DentalCheckApplication.getContext().getString(R.string.sec1_cough_description1_note_b),
                DentalCheckApplication.getContext().getString(R.string.sec1_cough_description1_note_c),
                DentalCheckApplication.getContext().getString(R.string.sec1_cough_description1_note_d),
                DentalCheckApplication.getContext().getString(R.string.sec1_cough_description1_note_e)};
        element = new Element(identifier, 1, section, topic, letter, sec1_cough_description1, null,
                sec1_cough_description1_notes);
        addElement(element);

        topic = sectionOneTopics[7];
        identifier = 26;
        letter = "B";
        String sec1_cough_description2 = DentalCheckApplication.getContext().getString(R.string.sec1_cough_description2);
        element = new Element(identifier, 1, section, topic, letter, sec1_cough_description2, null, null);
        addElement(element);

        // Identifiers 27 and 28 form sectionOneTopics[8].
        topic = sectionOneTopics[8];
        identifier = 27;
        letter = "A";
        String sec1_sharps_description1 = DentalCheckApplication.getContext().getString(R.string.sec1_sharps_description1);
        element = new Element(identifier, 1, section, topic, letter, sec1_sharps_description1, null, null);
        addElement(element);

        topic = sectionOneTopics[8];
        identifier = 28;
        letter = "B";
        String sec1_sharps_description2 = DentalCheckApplication.getContext().getString(R.string.sec1_sharps_description2);
        String sec1_sharps_description2_note = DentalCheckApplication.getContext().getString(R.string.sec1_sharps_description2_note);
        String sec1_sharps_description2_notes[] = {
                DentalCheckApplication.getContext().getString(R.string.sec1_sharps_description2_note_a),
                DentalCheckApplication.getContext().getString(R.string.sec1_sharps_description2_note_b)};
        // Element 28 receives both the separate note and the two-entry array.
        element = new Element(identifier, 1, section, topic, letter, sec1_sharps_description2,
                sec1_sharps_description2_note, sec1_sharps_description2_notes);
        addElement(element);

        // Identifiers 29 and 30 form sectionOneTopics[9].
        topic = sectionOneTopics[9];
        identifier = 29;
        letter = "A";
        String sec1_safeinjection_description1 = DentalCheckApplication.getContext().getString(R.string.sec1_safeinjection_description1);
        element = new Element(identifier, 1, section, topic, letter, sec1_safeinjection_description1, null, null);
        addElement(element);

        topic = sectionOneTopics[9];
        identifier = 30;
        letter = "B";
        String sec1_safeinjection_description2 = DentalCheckApplication.getContext().getString(R.string.sec1_safeinjection_description2);
        element = new Element(identifier, 1, section, topic, letter, sec1_safeinjection_description2, null, null);
        addElement(element);

        // Identifiers 31 to 36, letters A to F, form sectionOneTopics[10].
        topic = sectionOneTopics[10];
        identifier = 31;
        letter = "A";
        String sec1_sterilization_description1 = DentalCheckApplication.getContext().getString(R.string.sec1_sterilization_description1);
        element = new Element(identifier, 1, section, topic, letter, sec1_sterilization_description1, null, null);
        addElement(element);

        topic = sectionOneTopics[10];
        identifier = 32;
        letter = "B";
        String sec1_sterilization_description2 = DentalCheckApplication.getContext().getString(R.string.sec1_sterilization_description2);
        element = new Element(identifier, 1, section, topic, letter, sec1_sterilization_description2, null, null);
        addElement(element);

        topic = sectionOneTopics[10];
        identifier = 33;
        letter = "C";
        String sec1_sterilization_description3 = DentalCheckApplication.getContext().getString(R.string.sec1_sterilization_description3);
        String sec1_sterilization_description3_notes[] = {
                DentalCheckApplication.getContext().getString(R.string.sec1_sterilization_description3_note_a),
                DentalCheckApplication.getContext().getString(R.string.sec1_sterilization_description3_note_b),
                DentalCheckApplication.getContext().getString(R.string.sec1_sterilization_description3_note_c)};
        // Element 33 has a three-entry array and no single note.
        element = new Element(identifier, 1, section, topic, letter, sec1_sterilization_description3, null,
                sec1_sterilization_description3_notes);
        addElement(element);

        topic = sectionOneTopics[10];
        identifier = 34;
        letter = "D";
        String sec1_sterilization_description4 = DentalCheckApplication.getContext().getString(R.string.sec1_sterilization_description4);
        element = new Element(identifier, 1, section, topic, letter, sec1_sterilization_description4,
                DentalCheckApplication.getContext().getString(R.string.sec1_sterilization_description4_note), null);
        addElement(element);

        topic = sectionOneTopics[10];
        identifier = 35;
        letter = "E";
        String sec1_sterilization_description5 = DentalCheckApplication.getContext().getString(R.string.sec1_sterilization_description5);
        String sec1_sterilization_description5_notes[] = {
                DentalCheckApplication.getContext().getString(R.string.sec1_sterilization_description5_note_a),
                DentalCheckApplication.getContext().getString(R.string.sec1_sterilization_description5_note_b)};
        // Element 35 has a two-entry array and no single note.
        element = new Element(identifier, 1, section, topic, letter, sec1_sterilization_description5, null,
                sec1_sterilization_description5_notes);
        addElement(element);

        topic = sectionOneTopics[10];
        identifier = 36;
        letter = "F";
        String sec1_sterilization_description6 = DentalCheckApplication.getContext().getString(R.string.sec1_sterilization_description6);
        element = new Element(identifier, 1, section, topic, letter, sec1_sterilization_description6, null, null);
        addElement(element);

        // Identifiers 37 to 41, letters A to E, form sectionOneTopics[11].
        topic = sectionOneTopics[11];
        identifier = 37;
        letter = "A";
        String sec1_environmental_description1 = DentalCheckApplication.getContext().getString(R.string.sec1_environmental_description1);
        element = new Element(identifier, 1, section, topic, letter, sec1_environmental_description1, null, null);
        addElement(element);

        topic = sectionOneTopics[11];
        identifier = 38;
        letter = "B";
        String sec1_environmental_description2 = DentalCheckApplication.getContext().getString(R.string.sec1_environmental_description2);
        String sec1_environmental_description2_notes[] = {
                DentalCheckApplication.getContext().getString(R.string.sec1_environmental_description2_note_a),
                DentalCheckApplication.getContext().getString(R.string.sec1_environmental_description2_note_b),
                DentalCheckApplication.getContext().getString(R.string.sec1_environmental_description2_note_c)};
        // Element 38 has a three-entry array and no single note.
        element = new Element(identifier, 1, section, topic, letter, sec1_environmental_description2, null,
                sec1_environmental_description2_notes);
        addElement(element);

        topic = sectionOneTopics[11];
        identifier = 39;
        letter = "C";
        String sec1_environmental_description3 = DentalCheckApplication.getContext().getString(R.string.sec1_environmental_description3);
        element = new Element(identifier, 1, section, topic, letter, sec1_environmental_description3, null, null);
        addElement(element);

        topic = sectionOneTopics[11];
        identifier = 40;
        letter = "D";
        String sec1_environmental_description4 = DentalCheckApplication.getContext().getString(R.string.sec1_environmental_description4);
        element = new Element(identifier, 1, section, topic, letter, sec1_environmental_description4, null, null);
        addElement(element);

        topic = sectionOneTopics[11];
        identifier = 41;
        letter = "E";
        String sec1_environmental_description5 = DentalCheckApplication.getContext().getString(R.string.sec1_environmental_description5);
        element = new Element(identifier, 1, section, topic, letter, sec1_environmental_description5, null, null);
        addElement(element);

        // Identifiers 42 to 44 form sectionOneTopics[12]. Element 44 is the last scored element of
        // section one, which is where the count of 44 in UNIQUE_ELEMENTS_FOR_CHECKLIST_COMPLETE
        // comes from.
        topic = sectionOneTopics[12];
        identifier = 42;
        letter = "A";
        String sec1_waterquality_description1 = DentalCheckApplication.getContext().getString(R.string.sec1_waterquality_description1);
        element = new Element(identifier, 1, section, topic, letter, sec1_waterquality_description1, null, null);
        addElement(element);

        topic = sectionOneTopics[12];
        identifier = 43;
        letter = "B";
        String sec1_waterquality_description2 = DentalCheckApplication.getContext().getString(R.string.sec1_waterquality_description2);
        element = new Element(identifier, 1, section, topic, letter, sec1_waterquality_description2,
                DentalCheckApplication.getContext().getString(R.string.sec1_waterquality_description2_note), null);
        addElement(element);

        topic = sectionOneTopics[12];
        identifier = 44;
        letter = "C";
        String sec1_waterquality_description3 = DentalCheckApplication.getContext().getString(R.string.sec1_waterquality_description3);
        element = new Element(identifier, 1, section, topic, letter, sec1_waterquality_description3, null, null);
        addElement(element);

        topic = sectionOneTopics[13];
        // Identifier 99 with letter Note sits alone in section one's last topic.
        // getNoteElementForSection finds it by this id. getAllElementsIdentifiers still lists it,
        // while getAllElementsIdsForChecklistComplete leaves it out.
        identifier = 99;
        letter = "Note";
        String summaryPolicies = DentalCheckApplication.getContext().getString(R.string.summary_policies_description);
        element = new Element(identifier, 1, section, topic, letter, summaryPolicies, null, null);
        addElement(element);

        // From here on, section is SECTION_2 for every remaining element, so
        // makeBySectionListAndMap files these under section two.
        section = SECTION_2;
        topic = sectionTwoTopics[0];
        // Identifier 100 mirrors identifier 0 as the header entry for section two's first topic,
        // and the same identifier checks skip it.
        identifier = 100;
        letter = "NA";
        desc = "NA";
        element = new Element(identifier, 2, section, topic, letter, desc, null, null);
        addElement(element);

        // Identifiers 101 to 106, letters A to F, form sectionTwoTopics[1]. Only element 106
        // carries a note.
        topic = sectionTwoTopics[1];
        identifier = 101;
        letter = "A";
        String sec2_hand_description1 = DentalCheckApplication.getContext().getString(R.string.sec2_hand_description1);
        element = new Element(identifier, 2, section, topic, letter, sec2_hand_description1, null, null);
        addElement(element);

        topic = sectionTwoTopics[1];
        identifier = 102;
        letter = "B";
        String sec2_hand_description2 = DentalCheckApplication.getContext().getString(R.string.sec2_hand_description2);
        element = new Element(identifier, 2, section, topic, letter, sec2_hand_description2, null, null);
        addElement(element);

        topic = sectionTwoTopics[1];
        identifier = 103;
        letter = "C";
        String sec2_hand_description3 = DentalCheckApplication.getContext().getString(R.string.sec2_hand_description3);
        element = new Element(identifier, 2, section, topic, letter, sec2_hand_description3, null, null);
        addElement(element);

        topic = sectionTwoTopics[1];
        identifier = 104;
        letter = "D";
        String sec2_hand_description4 = DentalCheckApplication.getContext().getString(R.string.sec2_hand_description4);
        element = new Element(identifier, 2, section, topic, letter, sec2_hand_description4, null, null);
        addElement(element);

        topic = sectionTwoTopics[1];
        identifier = 105;
        letter = "E";
        String sec2_hand_description5 = DentalCheckApplication.getContext().getString(R.string.sec2_hand_description5);
        element = new Element(identifier, 2, section, topic, letter, sec2_hand_description5, null, null);
        addElement(element);

        topic = sectionTwoTopics[1];
        identifier = 106;
        letter = "F";
        String sec2_hand_description6 = DentalCheckApplication.getContext().getString(R.string.sec2_hand_description6);
        element = new Element(identifier, 2, section, topic, letter, sec2_hand_description6,
                DentalCheckApplication.getContext().getString(R.string.sec2_hand_description6_note), null);
        addElement(element);

        // Identifiers 107 to 111, letters A to E, form sectionTwoTopics[2].
        topic = sectionTwoTopics[2];
        identifier = 107;
        letter = "A";
        String sec2_ppe_description1 = DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description1);
        element = new Element(identifier, 2, section, topic, letter, sec2_ppe_description1, null, null);
        addElement(element);

        topic = sectionTwoTopics[2];
        identifier = 108;
        letter = "B";
        String sec2_ppe_description2 = DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description2);
        element = new Element(identifier, 2, section, topic, letter, sec2_ppe_description2, null, null);
        addElement(element);

        topic = sectionTwoTopics[2];
        identifier = 109;
        letter = "C";
        String sec2_ppe_description3 = DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description3);
        // Element 109 has a three-entry array and no single note.
        String sec2_ppe_description3_notes[] = {
                DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description3_note_a),
                DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description3_note_b),
                DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description3_note_c)};
        element = new Element(identifier, 2, section, topic, letter, sec2_ppe_description3, null,
                sec2_ppe_description3_notes);
        addElement(element);

        topic = sectionTwoTopics[2];
        identifier = 110;
        letter = "D";
        String sec2_ppe_description4 = DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description4);
        // Six entries, the longest notes array in the whole catalogue.
        String sec2_ppe_description4_notes[] = {
                DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description4_note_a),
                DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description4_note_b),
                DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description4_note_c),
                DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description4_note_d),
                DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description4_note_e),
                DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description4_note_f)};
        element = new Element(identifier, 2, section, topic, letter, sec2_ppe_description4, null,
                sec2_ppe_description4_notes);
        addElement(element);

        topic = sectionTwoTopics[2];
        identifier = 111;
        letter = "E";
        String sec2_ppe_description5 = DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description5);
        // Element 111 has a two-entry array and no single note.
        String sec2_ppe_description5_notes[] = {
                DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description5_note_a),
                DentalCheckApplication.getContext().getString(R.string.sec2_ppe_description5_note_b)};
        element = new Element(identifier, 2, section, topic, letter, sec2_ppe_description5, null,
                sec2_ppe_description5_notes);
        addElement(element);

        // Identifiers 112 to 116, letters A to E, form sectionTwoTopics[3], with no notes.
        topic = sectionTwoTopics[3];
        identifier = 112;
        letter = "A";
        String sec2_cough_description1 = DentalCheckApplication.getContext().getString(R.string.sec2_cough_description1);
        element = new Element(identifier, 2, section, topic, letter, sec2_cough_description1, null, null);
        addElement(element);

        topic = sectionTwoTopics[3];
        identifier = 113;
        letter = "B";
        String sec2_cough_description2 = DentalCheckApplication.getContext().getString(R.string.sec2_cough_description2);
        element = new Element(identifier, 2, section, topic, letter, sec2_cough_description2, null, null);
        addElement(element);

        topic = sectionTwoTopics[3];
        identifier = 114;
        letter = "C";
        String sec2_cough_description3 = DentalCheckApplication.getContext().getString(R.string.sec2_cough_description3);
        element = new Element(identifier, 2, section, topic, letter, sec2_cough_description3, null, null);
        addElement(element);

        topic = sectionTwoTopics[3];
        identifier = 115;
        letter = "D";
        String sec2_cough_description4 = DentalCheckApplication.getContext().getString(R.string.sec2_cough_description4);
        element = new Element(identifier, 2, section, topic, letter, sec2_cough_description4, null, null);
        addElement(element);

        topic = sectionTwoTopics[3];
        identifier = 116;
        letter = "E";
        String sec2_cough_description5 = DentalCheckApplication.getContext().getString(R.string.sec2_cough_description5);
        element = new Element(identifier, 2, section, topic, letter, sec2_cough_description5, null, null);
        addElement(element);

        // Identifiers 117 to 122, letters A to F, form sectionTwoTopics[4], with no notes.
        topic = sectionTwoTopics[4];
        identifier = 117;
        letter = "A";
        String sec2_sharps_description1 = DentalCheckApplication.getContext().getString(R.string.sec2_sharps_description1);
        element = new Element(identifier, 2, section, topic, letter, sec2_sharps_description1, null, null);
        addElement(element);

        topic = sectionTwoTopics[4];
        identifier = 118;
        letter = "B";
        String sec2_sharps_description2 = DentalCheckApplication.getContext().getString(R.string.sec2_sharps_description2);
        element = new Element(identifier, 2, section, topic, letter, sec2_sharps_description2, null, null);
        addElement(element);

        topic = sectionTwoTopics[4];
        identifier = 119;
        letter = "C";
        String sec2_sharps_description3 = DentalCheckApplication.getContext().getString(R.string.sec2_sharps_description3);
        element = new Element(identifier, 2, section, topic, letter, sec2_sharps_description3, null, null);
        addElement(element);

        topic = sectionTwoTopics[4];
        identifier = 120;
        letter = "D";
        String sec2_sharps_description4 = DentalCheckApplication.getContext().getString(R.string.sec2_sharps_description4);
        element = new Element(identifier, 2, section, topic, letter, sec2_sharps_description4, null, null);
        addElement(element);

        topic = sectionTwoTopics[4];
        identifier = 121;
        letter = "E";
        String sec2_sharps_description5 = DentalCheckApplication.getContext().getString(R.string.sec2_sharps_description5);
        element = new Element(identifier, 2, section, topic, letter, sec2_sharps_description5, null, null);
        addElement(element);

        topic = sectionTwoTopics[4];
        identifier = 122;
        letter = "F";
        String sec2_sharps_description6 = DentalCheckApplication.getContext().getString(R.string.sec2_sharps_description6);
        element = new Element(identifier, 2, section, topic, letter, sec2_sharps_description6, null, null);
        addElement(element);

        // Identifiers 123 to 131, letters A to I, form sectionTwoTopics[5].
        topic = sectionTwoTopics[5];
        identifier = 123;
        letter = "A";
        String sec2_injection_description1 = DentalCheckApplication.getContext().getString(R.string.sec2_injection_description1);
        element = new Element(identifier, 2, section, topic, letter, sec2_injection_description1, null, null);
        addElement(element);

        topic = sectionTwoTopics[5];
        identifier = 124;
        letter = "B";
        String sec2_injection_description2 = DentalCheckApplication.getContext().getString(R.string.sec2_injection_description2);
        element = new Element(identifier, 2, section, topic, letter, sec2_injection_description2,
                DentalCheckApplication.getContext().getString(R.string.sec2_injection_description2_note), null);
        addElement(element);

        topic = sectionTwoTopics[5];
        identifier = 125;
        letter = "C";
        String sec2_injection_description3 = DentalCheckApplication.getContext().getString(R.string.sec2_injection_description3);
        element = new Element(identifier, 2, section, topic, letter, sec2_injection_description3, null, null);
        addElement(element);

        topic = sectionTwoTopics[5];
        identifier = 126;
        letter = "D";
        String sec2_injection_description4 = DentalCheckApplication.getContext().getString(R.string.sec2_injection_description4);
        element = new Element(identifier, 2, section, topic, letter, sec2_injection_description4, null, null);
        addElement(element);

        topic = sectionTwoTopics[5];
        identifier = 127;
        letter = "E";
        String sec2_injection_description5 = DentalCheckApplication.getContext().getString(R.string.sec2_injection_description5);
        element = new Element(identifier, 2, section, topic, letter, sec2_injection_description5, null, null);
        addElement(element);

        topic = sectionTwoTopics[5];
        identifier = 128;
        letter = "F";
        String sec2_injection_description6 = DentalCheckApplication.getContext().getString(R.string.sec2_injection_description6);
        element = new Element(identifier, 2, section, topic, letter, sec2_injection_description6, null, null);
        addElement(element);

        topic = sectionTwoTopics[5];
        identifier = 129;
        letter = "G";
        String sec2_injection_description7 = DentalCheckApplication.getContext().getString(R.string.sec2_injection_description7);
        element = new Element(identifier, 2, section, topic, letter, sec2_injection_description7, null, null);
        addElement(element);

        topic = sectionTwoTopics[5];
        identifier = 130;
        letter = "H";
        String sec2_injection_description8 = DentalCheckApplication.getContext().getString(R.string.sec2_injection_description8);
        // Element 130 has a three-entry array and no single note.
        String sec2_injection_description8_notes[] = {
                DentalCheckApplication.getContext().getString(R.string.sec2_injection_description8_note_a),
                DentalCheckApplication.getContext().getString(R.string.sec2_injection_description8_note_b),
                DentalCheckApplication.getContext().getString(R.string.sec2_injection_description8_note_c)};
        element = new Element(identifier, 2, section, topic, letter, sec2_injection_description8, null,
                sec2_injection_description8_notes);
        addElement(element);

        topic = sectionTwoTopics[5];
        identifier = 131;
        letter = "I";
        String sec2_injection_description9 = DentalCheckApplication.getContext().getString(R.string.sec2_injection_description9);
        element = new Element(identifier, 2, section, topic, letter, sec2_injection_description9, null, null);
        addElement(element);

        // Identifiers 132 to 150, letters A to S, all belong to sectionTwoTopics[6]. With 19
        // elements it is the largest topic in the catalogue.
        topic = sectionTwoTopics[6];
        identifier = 132;
        letter = "A";
        String sec2_sterilization_description1 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description1);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description1, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 133;
        letter = "B";
        String sec2_sterilization_description2 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description2);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description2,
                DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description2_note), null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 134;
        letter = "C";
        String sec2_sterilization_description3 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description3);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description3, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 135;
        letter = "D";
        String sec2_sterilization_description4 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description4);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description4, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 136;
        letter = "E";
        String sec2_sterilization_description5 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description5);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description5, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 137;
        letter = "F";
        String sec2_sterilization_description6 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description6);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description6, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 138;
        letter = "G";
        String sec2_sterilization_description7 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description7);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description7,
                DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description7_note), null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 139;
        letter = "H";
        String sec2_sterilization_description8 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description8);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description8, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 140;
        letter = "I";
        String sec2_sterilization_description9 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description9);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description9, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 141;
        letter = "J";
        String sec2_sterilization_description10 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description10);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description10, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 142;
        letter = "K";
        String sec2_sterilization_description11 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description11);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description11, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 143;
        letter = "L";
        String sec2_sterilization_description12 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description12);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description12, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 144;
        letter = "M";
        String sec2_sterilization_description13 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description13);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description13, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 145;
        letter = "N";
        String sec2_sterilization_description14 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description14);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description14, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 146;
        letter = "O";
        String sec2_sterilization_description15 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description15);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description15, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 147;
        letter = "P";
        String sec2_sterilization_description16 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description16);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description16, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 148;
        letter = "Q";
        String sec2_sterilization_description17 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description17);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description17, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 149;
        letter = "R";
        String sec2_sterilization_description18 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description18);
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description18, null, null);
        addElement(element);

        topic = sectionTwoTopics[6];
        identifier = 150;
        letter = "S";
        String sec2_sterilization_description19 = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description19);
        String sec2_sterilization_description19_note = DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description19_note);
        String sec2_sterilization_description19_notes[] = {
                DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description19_note_a),
                DentalCheckApplication.getContext().getString(R.string.sec2_sterilization_description19_note_b)};
        // Element 150 is the last of the three elements that receive both a single note and a
        // notes array.
        element = new Element(identifier, 2, section, topic, letter, sec2_sterilization_description19,
                sec2_sterilization_description19_note, sec2_sterilization_description19_notes);
        addElement(element);

        // Identifiers 151 to 155, letters A to E, form sectionTwoTopics[7].
        topic = sectionTwoTopics[7];
        identifier = 151;
        letter = "A";
        String sec2_environmental_description1 = DentalCheckApplication.getContext().getString(R.string.sec2_environmental_description1);
        element = new Element(identifier, 2, section, topic, letter, sec2_environmental_description1, null, null);
        addElement(element);

        topic = sectionTwoTopics[7];
        identifier = 152;
        letter = "B";
        String sec2_environmental_description2 = DentalCheckApplication.getContext().getString(R.string.sec2_environmental_description2);
        element = new Element(identifier, 2, section, topic, letter, sec2_environmental_description2, null, null);
        addElement(element);

        topic = sectionTwoTopics[7];
        identifier = 153;
        letter = "C";
        String sec2_environmental_description3 = DentalCheckApplication.getContext().getString(R.string.sec2_environmental_description3);
        element = new Element(identifier, 2, section, topic, letter, sec2_environmental_description3, null, null);
        addElement(element);

        topic = sectionTwoTopics[7];
        identifier = 154;
        letter = "D";
        String sec2_environmental_description4 = DentalCheckApplication.getContext().getString(R.string.sec2_environmental_description4);
        element = new Element(identifier, 2, section, topic, letter, sec2_environmental_description4, null, null);
        addElement(element);

        topic = sectionTwoTopics[7];
        identifier = 155;
        letter = "E";
        String sec2_environmental_description5 = DentalCheckApplication.getContext().getString(R.string.sec2_environmental_description5);
        element = new Element(identifier, 2, section, topic, letter, sec2_environmental_description5,
                DentalCheckApplication.getContext().getString(R.string.sec2_environmental_description5_note), null);
        addElement(element);

        // Identifiers 156 to 158 form sectionTwoTopics[8]. Element 158 is the last scored element,
        // closing the 58 section-two identifiers counted in
        // UNIQUE_ELEMENTS_FOR_CHECKLIST_COMPLETE.
        topic = sectionTwoTopics[8];
        identifier = 156;
        letter = "A";
        String sec2_waterquality_description1 = DentalCheckApplication.getContext().getString(R.string.sec2_waterquality_description1);
        element = new Element(identifier, 2, section, topic, letter, sec2_waterquality_description1, null, null);
        addElement(element);

        topic = sectionTwoTopics[8];
        identifier = 157;
        letter = "B";
        String sec2_waterquality_description2 = DentalCheckApplication.getContext().getString(R.string.sec2_waterquality_description2);
        element = new Element(identifier, 2, section, topic, letter, sec2_waterquality_description2, null, null);
        addElement(element);

        topic = sectionTwoTopics[8];
        identifier = 158;
        letter = "C";
        String sec2_waterquality_description3 = DentalCheckApplication.getContext().getString(R.string.sec2_waterquality_description3);
        element = new Element(identifier, 2, section, topic, letter, sec2_waterquality_description3,
                DentalCheckApplication.getContext().getString(R.string.sec2_waterquality_description3_note), null);
        addElement(element);

        topic = sectionTwoTopics[9];
        // Identifier 199 with letter Note is section two's counterpart to 99.
        // getNoteElementForSection returns it when passed SECTION_2.
        identifier = 199;
        letter = "Note";
        String sec2_summary_direct_obversations_description1 = DentalCheckApplication.getContext().getString(R.string.sec2_summary_direct_obversations_description1);
        element = new Element(identifier, 2, section, topic, letter, sec2_summary_direct_obversations_description1, null, null);
        addElement(element);
        // Must stay the final statement, because it reads elementArrayList as it is now. An
        // element added after this call would be missing from topicsPerSection until the method
        // ran again.
        makeBySectionListAndMap();
    }

    /**
     * Appends without checking for duplicate identifiers or letters. Uniqueness and ordering rest
     * entirely on the explicit values written in the static block.
     */
    private static void addElement(Element element) {
        elementArrayList.add(element);
    }

    /**
     * Lists, as strings, the identifier of every element except the two headers, each followed by
     * one suffixed id per entry of getElementLines(). The note entries 99 and 199 are included.
     * For example, an element 9 whose getElementLines() had two entries would contribute 9, 9_0
     * and 9_1, in that order. An element whose getElementLines() is null contributes only its bare
     * id.
     */
    public static ArrayList<String> getAllElementsIdentifiers(){

        ArrayList<String> all_ids = new ArrayList<>();

        for (Element e : elementArrayList) {
            if(e.getElementIdentifier()!=0 && e.getElementIdentifier()!=100){
                all_ids.add(String.valueOf(e.getElementIdentifier()));
                int i =0;
                if(e.getElementLines()!=null) {
                    // Runs i from 0 to length minus 1, the same bound as i less than length. An
                    // empty array adds no suffixed ids.
                    while (i<=e.getElementLines().length-1) {
                        all_ids.add(String.valueOf(e.getElementIdentifier()) + "_" + String.valueOf(i));
                        i++;
                    }
                }
            }
        }

        return all_ids;
    }

    /**
     * Returns the elements of one section and topic in insertion order, leaving out the header
     * entries 0 and 100. The note entries 99 and 199 are kept when their own topic is requested.
     */
    public static List<Element> elemsForSectionAndTopic(String section, String topic){
        List<Element> elems = new ArrayList<>();
        for(Element elem:elementArrayList){
            // section and topic are compared with ==, by object identity, unlike the equals used
            // in getLetterHeadersForTopic. Only the exact String objects the elements were built
            // with match, such as SECTION_1 or SECTION_2 for the section. An equal but separate
            // copy yields an empty list.
            if(elem.getElementIdentifier()!=0 && elem.getElementIdentifier()!=100 && elem.getSection()==section && elem.getTopic()==topic){
                elems.add(elem);
            }
        }

        return elems;
    }

    /**
     * Picks the closing note element of a section: 199 when the argument is the SECTION_2 object
     * itself, otherwise 99. Because the test is ==, any other argument selects section one's note,
     * including null or an equal copy of the section-two title.
     */
    public static Element getNoteElementForSection(String section){
        int id;
        if(section== SECTION_2)
            id = 199;
        else
            id = 99;

        // Returns the first element whose identifier matches. The static block adds both 99 and
        // 199, so with the current data the null fallback is not reached.
        for(Element element : elementArrayList){
            if(element.getElementIdentifier()==id)
                return element;
        }
        return null;
    }

    public static ArrayList<String> getAllElementsIdsForChecklistComplete(){
        ArrayList<String> all_ids = new ArrayList<>();

        for (Element e : elementArrayList) {
            // Unlike getAllElementsIdentifiers, this also drops 99 and 199 and never adds the
            // suffixed line ids. The two lists therefore differ in both membership and length.
            // Here the order is 1 to 44 followed by 101 to 158, 102 strings in all.
            if(e.getElementIdentifier()!=0 && e.getElementIdentifier()!=100 && e.getElementIdentifier()!=99 && e.getElementIdentifier()!=199){ // not topic or summary note
                all_ids.add(String.valueOf(e.getElementIdentifier()));
            }
        }

        return all_ids;
    }
}
