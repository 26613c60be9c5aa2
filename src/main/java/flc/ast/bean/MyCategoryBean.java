package flc.ast.bean;

/**
 * One tab of the saved remotes' category bar: the category name and whether it is the selected tab.
 */
public class MyCategoryBean {
    private final String name;
    private boolean select;

    public MyCategoryBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
