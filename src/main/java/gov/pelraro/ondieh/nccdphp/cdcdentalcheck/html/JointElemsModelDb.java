/*
 * Pairs one checklist model element with its stored user-input items, in the order HtmlCreator
 * builds them: index 0 is the element-level note and assessment, then one item for each element
 * line. The list reference is kept as passed, not copied.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck.html;

import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.db.UserNoteAssessmentDBItem;
import gov.pelraro.ondieh.nccdphp.cdcdentalcheck.model.Element;

import java.util.List;

public class JointElemsModelDb {

    private Element elementModel;
    private List<UserNoteAssessmentDBItem> userNoteAssessmentDBItems;

    public JointElemsModelDb(Element elementModel,
                             List<UserNoteAssessmentDBItem> userNoteAssessmentDBItems) {
        this.elementModel = elementModel;
        this.userNoteAssessmentDBItems = userNoteAssessmentDBItems;
    }

    /**
     * Counts every stored item including the element-level one, so an element with 3 lines gives
     * 4.
     */
    public int noOfAssessments(){
        return userNoteAssessmentDBItems.size();
    }

    public Element getElementModel() {
        return elementModel;
    }

    public void setElementModel(Element elementModel) {
        this.elementModel = elementModel;
    }

    public List<UserNoteAssessmentDBItem> getUserNoteAssessmentDBItems() {
        return userNoteAssessmentDBItems;
    }

    public void setUserNoteAssessmentDBItems(List<UserNoteAssessmentDBItem> userNoteAssessmentDBItems) {
        this.userNoteAssessmentDBItems = userNoteAssessmentDBItems;
    }

    @Override
    public String toString() {
        return "JointElemsModelDb{" +
                "elementModel=" + elementModel +
                ", userNoteAssessmentDBItems=" + userNoteAssessmentDBItems +
                '}';
    }
}
