package gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model;

/**
 * One element of a topic of the checklist: letter, description, optional note and
 * optional lines (each line is assessed on its own).
 */
public class Element {

    private int elementIdentifier;
    private String section;
    private String topic;
    private String elementLetter;
    private String elementDescription;
    private String elementNote;
    private String[] elementLines;

    // sectionNumber (1 or 2) is given by ElementProvider; the section's title is what is read
    public Element(int elementIdentifier, int sectionNumber, String section, String topic,
                   String elementLetter, String elementDescription, String elementNote,
                   String[] elementLines) {
        this.elementIdentifier = elementIdentifier;
        this.section = section;
        this.topic = topic;
        this.elementLetter = elementLetter;
        this.elementDescription = elementDescription;
        this.elementNote = elementNote;
        this.elementLines = elementLines;
    }

    public int getElementIdentifier() {
        return elementIdentifier;
    }

    public String getSection() {
        return section;
    }

    public String getTopic() {
        return topic;
    }

    public String getElementLetter() {
        return elementLetter;
    }

    public String getElementDescription() {
        return elementDescription;
    }

    public String getElementNote() {
        return elementNote;
    }

    public String[] getElementLines() {
        return elementLines;
    }
}
