package flc.ast.bean;

/**
 * A security question and whether it is the chosen one.
 */
public class MyQuestionBean {
    private String question;
    private boolean select;

    public MyQuestionBean(String question, boolean select) {
        this.question = question;
        this.select = select;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
