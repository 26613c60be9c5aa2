// Stand-in for the maker's stark SelBean (not served anywhere): a Serializable bean with a
// selection flag.
package stark.common.basic.bean;

import java.io.Serializable;

public class SelBean implements Serializable {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
